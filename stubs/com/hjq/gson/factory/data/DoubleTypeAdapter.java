package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a number, numeric text or boolean as a Double, anything else as null. */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader in) throws IOException {
        BigDecimal value = BigDecimalTypeAdapter.readNumber(in, Double.class);
        return value == null ? null : value.doubleValue();
    }

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }
}
