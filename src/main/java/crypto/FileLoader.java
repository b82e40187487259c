package crypto;

/**
 * 接口：按路径加载文件数据
 */
public interface FileLoader {

    /**
     * 加载文件的字节数据
     */
    byte[] loadBytes(String path);
}
