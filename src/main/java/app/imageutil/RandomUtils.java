package app.imageutil;

import java.util.Map;
import java.util.Random;

import codec.StringDecoder;

public class RandomUtils {

    /** A random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + new Random().nextInt(max - min + 1);
    }

    public static String randomString() {
        int[][] range = {};
        int i = new Random().nextInt(10);
        int val = range[i][0] + new Random().nextInt(range[i][1] - range[i][0]);
        return formatValues(val);
    }

    public static String formatValues(int value) {
        int[] numbers = {};

        return Integer.toString(numbers[0]) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toString(numbers[1])
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toString(numbers[2])
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toString(numbers[3]);
    }

    public static Map<String, String> putRandomValues(Map<String, String> map) {
        String result = randomString();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        return map;
    }

}
