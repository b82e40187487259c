/*
 * Turns JSON text from detection responses into display strings and maps tag names onto normalized
 * names and onto detect-result model classes. Every key, label and tag it compares or looks up
 * comes from StringDecoder.decode at the point of use, so the literal values are never held in
 * fields. The parse methods take raw JSON text, walk a fixed path of keys and collect strings.
 * buildDisplayList walks the ordered table from buildKeyMap. The normalize and resolve methods are
 * independent lookups that callers can run on the collected tags. None of the methods share state,
 * so they can be called in any order.
 */
package com.belnofen.ai.tools.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnofen.ai.tools.model.detect.AdvancedGeneralDetectResultModel;
import com.belnofen.ai.tools.model.detect.BaseDetectResultModel;
import com.belnofen.ai.tools.model.detect.CatDetectResultModel;
import com.belnofen.ai.tools.model.detect.DetectResultBase;
import com.belnofen.ai.tools.model.detect.DishDetectResultModel;
import com.belnofen.ai.tools.model.detect.LogoDetectResultModel;
import codec.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only static methods and no fields, so calls hold no state between them and can run from any
 * thread without setup.
 */
public class DetectResultParser {

    /**
     * Walks root object, then an array, then a nested object in each element, and collects one
     * string per element in array order. The array key, nested-object key and string key are each
     * decoded anew on every use.
     */
    public static ArrayList<String> parseNestedStrings(String s) {
        ArrayList<String> temp = new ArrayList<>();
        try {
            JSONObject objects = (JSONObject) JSON.parse(s);
            // If the root is not a JSON object, the cast throws. If the array key is absent,
            // result is null and result.size() throws. Both land in the catch below, so the caller
            // gets an empty list.
            JSONArray result = objects.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (int i = 0; i < result.size(); i++) {
                JSONObject obj = result.getJSONObject(i);
                // An element without the nested object leaves nested null, and the next line
                // throws. The loop stops there and keeps only the strings from the elements before
                // it.
                JSONObject nested = obj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                temp.add(nested.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        } catch (Exception ex) {
            // Errors are only printed, never rethrown. The method returns whatever was collected
            // before the failure, so an empty list can mean either no elements or a failure at the
            // first element.
            ex.printStackTrace();
        }
        return temp;
    }

    /**
     * Same walk as parseNestedStrings, but one level shallower: it reads the string straight from
     * each array element.
     */
    public static ArrayList<String> parseStrings(String s) {
        ArrayList<String> temp = new ArrayList<>();
        try {
            JSONObject objects = (JSONObject) JSON.parse(s);
            JSONArray result = objects.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (int i = 0; i < result.size(); i++) {
                JSONObject obj = result.getJSONObject(i);
                // fastjson's getString returns null for an absent key, so an element missing the
                // key adds a null entry instead of stopping the loop.
                temp.add(obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return temp;
    }

    /**
     * Produces exactly one line per entry of buildKeyMap, in its insertion order, whether or not
     * the body holds that key. For example, if the map has 23 distinct keys and the body holds 2
     * of them, the list has 23 strings, and 2 of them carry appended values.
     */
    public static ArrayList<String> buildDisplayList(String s) {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONObject root = (JSONObject) JSON.parse(s);
            JSONObject body = root.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The map is rebuilt on every call, so every lookup in the loop decodes its keys
            // fresh.
            Map<String, String> keyMap = buildKeyMap();

            for (Map.Entry<String, String> e : keyMap.entrySet()) {
                // containsKey is true even for a key whose JSON value is null. In that case
                // getString returns null, and the concatenation appends the text "null".
                if (body.containsKey(e.getKey())) {
                    // 情况1：有key，追加对应的值
                    result.add(e.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + body.getString(e.getKey()));
                } else {
                    // 情况2：没有key，只保留映射名称
                    result.add(e.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, the method returns whatever result holds when it
            // leaves the try/catch. A failure on parsing or on a missing body object yields an
            // empty list, and a failure midway yields the lines built so far.
            return result;
        }
    }

    //映射名称，未匹配时返回默认值
    public static String normalizeType(String tagName) {

        // Checks run top to bottom and the first equal tag wins, so reordering lines changes the
        // result if two decoded tags are equal. A null tagName throws a NullPointerException on
        // the first check.
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any tag that matches none of the checks above gets this one decoded default, so unknown
        // tags all collapse to the same value.
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    //映射名称，未匹配时返回原值
    public static String normalizeName(String tagName) {

        // Same first-match-wins chain as normalizeType. It differs only in the fallback: an
        // unmatched tag comes back unchanged instead of becoming a default.
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});

        // One last tag is mapped here. Any other input is returned as the same object, so callers
        // can compare by reference to tell whether a mapping happened.
        return tagName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tagName;

    }

    /**
     * Picks the detect-result model class for a type string, by equality checks in order. Null
     * type throws on the first equals.
     */
    public static Class<? extends DetectResultBase> resolveModelClass(String type) {
        // Three different types share BaseDetectResultModel. Each later branch maps one type to
        // its own model class.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return BaseDetectResultModel.class;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return DishDetectResultModel.class;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return CatDetectResultModel.class;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return LogoDetectResultModel.class;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return AdvancedGeneralDetectResultModel.class;
        }
        // No match returns null, so callers must check before using the class, for example before
        // instantiating it or passing it to a JSON converter.
        return null;
    }

    /**
     * Builds the ordered key-to-label table behind buildDisplayList. LinkedHashMap keeps the put
     * order, and that order becomes the order of the display lines.
     */
    private static Map<String, String> buildKeyMap() {
        Map<String, String> map = new LinkedHashMap<>();
        // There are 23 puts. If two decoded keys are equal, the later put replaces the label but
        // keeps the earlier position, and the table shrinks by one line.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A new mutable map is returned on each call, so changes made by a caller do not reach
        // other calls.
        return map;
    }
}
