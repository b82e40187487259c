/*
 * Two fixed plain-HTTP endpoint strings on Baidu hosts for the speech code to call.
 */
package app.speech;

public class BaiduApiUrls {
    public static final String ASR_URL = "http://vop.baidu.com/server_api";
    public static final String TTS_URL = "http://tsn.baidu.com/text2audio";
}
