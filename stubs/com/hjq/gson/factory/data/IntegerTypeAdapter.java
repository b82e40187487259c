package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a number, numeric text or boolean as an Integer, anything else as null. */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader in) throws IOException {
        BigDecimal value = BigDecimalTypeAdapter.readNumber(in, Integer.class);
        return value == null ? null : value.intValue();
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }
}
