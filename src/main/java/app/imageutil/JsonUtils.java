package app.imageutil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonUtils {

    private static Gson gson = new Gson();

    private JsonUtils() {

    }

    /**
     * Converts the given object to a json String
     */
    public static String toJson(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }

    /**
     * Converts the given string to type T
     */
    public static <T> T fromJson(String string, Class<T> clas) {
        if (gson != null) {
            return gson.fromJson(string, clas);
        }
        return null;
    }

    /**
     * Converts the given string to a list of type T
     */
    public static <T> ArrayList<T> fromJsonList(String string, Class<T> clas) {
        ArrayList<T> list = new ArrayList<>();
        if (gson != null) {
            JsonArray array = new JsonParser().parse(string).getAsJsonArray();
            for (final JsonElement json : array) {
                final T entity = gson.fromJson(json, clas);
                list.add(entity);
            }
        }
        return list;
    }

}
