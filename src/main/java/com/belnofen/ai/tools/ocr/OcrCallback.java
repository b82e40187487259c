/*
 * Delivers recognition results as an array of WordResult, each holding one recognized text with
 * its box as integer left, top, width and height.
 */
package com.belnofen.ai.tools.ocr;

import codec.StringDecoder;

public interface OcrCallback {
    void onResult(final OcrCallback.WordResult[] result);

    static class WordResult {
        public int width;
        public int top;
        public int height;
        public int left;
        public String text;

        @Override
        public String toString() {
            return width + StringDecoder.decode(new byte[]{-39}, new byte[]{-11, 19}) + top
                    + StringDecoder.decode(new byte[]{109}, new byte[]{}) + height + "," + left
                    + StringDecoder.decode(new byte[]{-71}, new byte[]{-107, 104}) + text;
        }
    }
}
