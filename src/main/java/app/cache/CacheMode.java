/*
 * Five preset cache policies, each pairing an int code with flags saying whether the cache may be
 * read and written; VALUES holds them in code order, so VALUES[i].code equals i.
 */
package app.cache;

public class CacheMode {
    public static final CacheMode AUTO = new CacheMode(0, true, false);

    /**
     * ALL_LEGACY is the only preset with writable set.
     */
    @Deprecated
    public static final CacheMode ALL_LEGACY = new CacheMode(1, true, true);

    public static final CacheMode NONE = new CacheMode(2, false, false);

    public static final CacheMode DATA = new CacheMode(3, true, false);

    public static final CacheMode RESOURCE = new CacheMode(4, true, false);

    public static final CacheMode[] VALUES = {AUTO, ALL_LEGACY, NONE, DATA, RESOURCE};
    public final boolean readable;
    public final boolean writable;
    public final int code;

    public CacheMode(int code, boolean readable, boolean writable) {
        this.code = code;
        this.readable = readable;
        this.writable = writable;
    }
}
