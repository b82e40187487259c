package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a boolean, a number (not 0 is true) or the text "true"/"1" as a Boolean, anything else as null. */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return new BigDecimal(in.nextString()).signum() != 0;
            case STRING:
                String text = in.nextString().trim();
                return "true".equalsIgnoreCase(text) || "1".equals(text);
            case NULL:
                in.nextNull();
                return null;
            default:
                BigDecimalTypeAdapter.skipUnexpected(in, Boolean.class, token);
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
