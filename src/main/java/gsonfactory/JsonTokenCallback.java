package gsonfactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * Json 解析时的 Token 回调接口
 */
public interface JsonTokenCallback {

    /**
     * Json 解析时的 Token 回调
     *
     * @param type      类型
     * @param fieldName 字段名称
     * @param token     当前 Token 值
     */
    void onToken(TypeToken<?> type, String fieldName, JsonToken token);
}
