/*
 * Builds and caches one Gson configured with custom adapters for strings, booleans, numbers,
 * BigDecimal, collections and reflective objects. The shared factory list and instance-creator map
 * are static and read only when createGsonBuilder runs. So registrations must happen before the
 * first getGson call, or the cached instance must be replaced through setGson. A token callback is
 * stored alongside for JSON parsing code to fetch.
 */
package gsonfactory;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.hjq.gson.factory.data.LongTypeAdapter;
import com.hjq.gson.factory.data.StringTypeAdapter;
import com.hjq.gson.factory.element.ReflectiveTypeAdapterFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GsonProvider {

    /**
     * Static-only holder; instances are not meant to be created.
     */
    private GsonProvider() {}

    /**
     * Json 解析时的 Token 回调
     */
    private static JsonTokenCallback tokenCallback;

    public static JsonTokenCallback getTokenCallback() {
        return tokenCallback;
    }

    /**
     * Volatile so the double-checked lock in getGson publishes a fully built instance to other
     * threads.
     */
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    // Built once under the class lock; later calls return this cached instance
                    // without locking.
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    /**
     * Returns a new builder each call, so callers can add settings without touching the cached
     * instance.
     */
    public static GsonBuilder createGsonBuilder() {
        final GsonBuilder builder = new GsonBuilder();
        // 添加通用的 TypeAdapterFactory 对象
        for (TypeAdapterFactory factory : typeAdapterFactories) {
            // User factories are registered before the built-in adapters below.
            builder.registerTypeAdapterFactory(factory);
        }

        // Object construction draws on the instance creators registered so far.
        final ConstructorConstructor constructorConstructor = new ConstructorConstructor(instanceCreators);
        return builder
                // 基础数据类型的类型适配器
                .registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class,
                        new com.hjq.gson.factory.data.BooleanTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class,
                        new com.hjq.gson.factory.data.IntegerTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new LongTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class,
                        new com.hjq.gson.factory.data.FloatTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class,
                        new com.hjq.gson.factory.data.DoubleTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(BigDecimal.class,
                        new com.hjq.gson.factory.data.BigDecimalTypeAdapter()))

                .registerTypeAdapterFactory(new com.hjq.gson.factory.element.CollectionTypeAdapterFactory(constructorConstructor))

                .registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(constructorConstructor, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
    }

    private final static HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<>(0);

    /**
     * 注册类型实例构建器
     */
    public static void registerInstanceCreator(Type type, InstanceCreator<?> typeAdapter) {
        // A second registration for the same type replaces the earlier creator.
        instanceCreators.put(type, typeAdapter);
    }

    private final static List<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();

    public static void registerTypeAdapterFactory(TypeAdapterFactory factory) {
        // Duplicates are not filtered; adding the same factory twice registers it twice.
        typeAdapterFactories.add(factory);
    }

    public static void setTokenCallback(JsonTokenCallback tokenCallback) {
        GsonProvider.tokenCallback = tokenCallback;
    }

    public static void setGson(Gson gson) {
        // Passing null makes the next getGson rebuild from the current registrations.
        GsonProvider.gson = gson;
    }
}
