package com.hjq.gson.factory.element;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Stand-in for GsonFactory (com.hjq.gson.factory, not served): Gson's field-by-field adapters for the app's own classes, reading a value that is no object as null. */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final TypeAdapterFactory delegate;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingPolicy fieldNamingPolicy, Excluder excluder) {
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor,
                fieldNamingPolicy, excluder, new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor));
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Registered ahead of Gson's own adapters, so platform types, enums and arrays are left to those
        Class<? super T> raw = type.getRawType();
        String name = raw.getName();
        if (raw.isInterface() || raw.isArray() || raw.isEnum() || raw.isPrimitive()
                || name.startsWith("java") || name.startsWith("android")) {
            return null;
        }
        TypeAdapter<T> adapter = delegate.create(gson, type);
        return adapter == null ? null : new ExpectedTokenAdapter<>(adapter, type, JsonToken.BEGIN_OBJECT);
    }
}
