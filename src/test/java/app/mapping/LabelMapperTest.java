/*
 * Checks that picker labels map to API codes, and that unknown labels fall back: languages to
 * auto_detect, styles to an empty string.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LabelMapperTest {

    @Test
    public void pickerLabelsMapToTheirApiCodes() {
        assertEquals("CHN_ENG", LabelMapper.toLanguageCode("中英混合"));
        assertEquals("auto_detect", LabelMapper.toLanguageCode("克林贡语"));
        assertEquals("gothic", LabelMapper.toStyleCode("哥特油画"));
        assertEquals("", LabelMapper.toStyleCode("水彩"));
    }
}
