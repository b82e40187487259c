package app.imageutil;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

public class JsonFieldUtils {

    public static String getJsonValue(String body, String key) {
        String result;
        if (body == null || body.trim().length() < 1){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            JSONObject jsonValue = new JSONObject(body);
            result = jsonValue.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String getJsonValueSafe(JSONObject jsonValue, String key) {

        String result;
        if (jsonValue == null)
            return "";
        try {
            result = jsonValue.getString(key);
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonValue.toString());
            e.printStackTrace();
            result = "";
        }
        return result;
    }

}
