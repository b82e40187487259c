package app.imageutil;

import org.json.JSONException;
import org.json.h_2;

import codec.StringDecoder;

public class JsonFieldUtils {

    public static String getJsonValue(String body, String value) {
        String result;
        if (body == null || body.trim().length() < 1){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            h_2 jsonValue = new h_2(body);
            result = jsonValue.p(value);
        } catch (JSONException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String getJsonValueSafe(h_2 jsonValue, String value) {

        String result;
        if (jsonValue == null)
            return "";
        try {
            result = jsonValue.p(value);
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonValue.toString());
            e.printStackTrace();
            result = "";
        }
        return result;
    }

}
