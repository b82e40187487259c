package com.hjq.gson.factory.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): Gson's collection adapters, reading a value that is no array as null. */
public class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final TypeAdapterFactory delegate;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        delegate = new com.google.gson.internal.bind.CollectionTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> adapter = delegate.create(gson, type);
        return adapter == null ? null : new ExpectedTokenAdapter<>(adapter, type, JsonToken.BEGIN_ARRAY);
    }
}
