package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a number, numeric text or boolean as a Float, anything else as null. */
public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public Float read(JsonReader in) throws IOException {
        BigDecimal value = BigDecimalTypeAdapter.readNumber(in, Float.class);
        return value == null ? null : value.floatValue();
    }

    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }
}
