package com.hjq.gson.factory.data;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import gsonfactory.GsonProvider;
import gsonfactory.JsonTokenCallback;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): reads a number, numeric text or boolean as a BigDecimal, other text or null as null; an array or object is skipped, read as null and told to GsonProvider's token callback. */
public class BigDecimalTypeAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        return readNumber(in, BigDecimal.class);
    }

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }

    static BigDecimal readNumber(JsonReader in, Class<?> type) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NUMBER:
            case STRING:
                try {
                    return new BigDecimal(in.nextString().trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            case BOOLEAN:
                return in.nextBoolean() ? BigDecimal.ONE : BigDecimal.ZERO;
            case NULL:
                in.nextNull();
                return null;
            default:
                skipUnexpected(in, type, token);
                return null;
        }
    }

    public static void skipUnexpected(JsonReader in, Type type, JsonToken token) throws IOException {
        String path = in.getPath();
        in.skipValue();
        JsonTokenCallback callback = GsonProvider.getTokenCallback();
        if (callback != null) {
            callback.onToken(TypeToken.get(type), path, token);
        }
    }
}
