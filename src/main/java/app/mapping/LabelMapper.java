/*
 * Translates fixed display labels into the short codes used for language and painting-style
 * settings, using a chain of exact string comparisons.
 */
package app.mapping;

public class LabelMapper {
    // Maps a language display label to its language code
    public static String toLanguageCode(String label) {
        // Matching is exact and case-sensitive. A null label throws NullPointerException because
        // equals is called on it.
        if (label.equals("自动检测")) {
            return "auto_detect";
        } else if (label.equals("中英混合")) {
            return "CHN_ENG";
        } else if (label.equals("纯英文")) {
            return "ENG";
        } else if (label.equals("日语")) {
            return "JAP";
        } else if (label.equals("韩语")) {
            return "KOR";
        } else if (label.equals("法语")) {
            return "FRE";
        } else if (label.equals("西班牙语")) {
            return "SPA";
        } else if (label.equals("葡萄牙语")) {
            return "POR";
        } else if (label.equals("德语")) {
            return "GER";
        } else if (label.equals("意大利语")) {
            return "ITA";
        } else if (label.equals("俄语")) {
            return "RUS";
        } else if (label.equals("丹麦语")) {
            return "DAN";
        } else if (label.equals("荷兰语")) {
            return "DUT";
        } else if (label.equals("马来语")) {
            return "MAL";
        } else if (label.equals("瑞典语")) {
            return "SWE";
        } else if (label.equals("印尼语")) {
            return "IND";
        } else if (label.equals("波兰语")) {
            return "POL";
        } else if (label.equals("罗马尼亚语")) {
            return "ROM";
        } else if (label.equals("土耳其语")) {
            return "TUR";
        } else if (label.equals("希腊语")) {
            return "GRE";
        } else if (label.equals("匈牙利语")) {
            return "HUN";
        } else if (label.equals("泰语")) {
            return "THA";
        } else if (label.equals("越南语")) {
            return "VIE";
        } else if (label.equals("阿拉伯语")) {
            return "ARA";
        } else if (label.equals("印地语")) {
            return "HIN";
        } else {
            // Any unlisted label, for example "English", falls back to "auto_detect", the same
            // code as the first entry.
            return "auto_detect";
        }
    }

    // Maps a painting style label to its style code, empty when unknown
    public static String toStyleCode(String label) {
        // Same exact matching as above, so a null label also throws here; for example "铅笔" returns
        // "pencil".
        if (label.equals("卡通画")) {
            return "cartoon";
        } else if (label.equals("铅笔")) {
            return "pencil";
        } else if (label.equals("彩色铅笔画")) {
            return "color_pencil";
        } else if (label.equals("彩色糖块油画")) {
            return "warm";
        } else if (label.equals("神奈川冲浪里油画")) {
            return "wave";
        } else if (label.equals("薰衣草油画")) {
            return "lavender";
        } else if (label.equals("奇异油画")) {
            return "mononoke";
        } else if (label.equals("呐喊油画")) {
            return "scream";
        } else if (label.equals("哥特油画")) {
            return "gothic";
        } else {
            // Unlike toLanguageCode there is no fallback code, so callers must handle the empty
            // result themselves.
            return "";
        }
    }
}
