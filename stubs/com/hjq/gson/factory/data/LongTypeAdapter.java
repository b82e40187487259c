package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a number, numeric text or boolean as a Long, anything else as null. */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader in) throws IOException {
        BigDecimal value = BigDecimalTypeAdapter.readNumber(in, Long.class);
        return value == null ? null : value.longValue();
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }
}
