package com.hjq.gson.factory.element;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.hjq.gson.factory.data.BigDecimalTypeAdapter;

import java.io.IOException;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): hands on to Gson's adapter when the value starts as expected, else skips it, reads null and tells GsonProvider's token callback. */
class ExpectedTokenAdapter<T> extends TypeAdapter<T> {

    private final TypeAdapter<T> delegate;
    private final TypeToken<T> type;
    private final JsonToken expected;

    ExpectedTokenAdapter(TypeAdapter<T> delegate, TypeToken<T> type, JsonToken expected) {
        this.delegate = delegate;
        this.type = type;
        this.expected = expected;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == expected || token == JsonToken.NULL) {
            return delegate.read(in);
        }
        BigDecimalTypeAdapter.skipUnexpected(in, type.getType(), token);
        return null;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
