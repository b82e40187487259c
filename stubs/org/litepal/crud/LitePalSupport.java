package org.litepal.crud;

/** Stand-in for LitePal (org.litepal, not served): the base of a model kept in its own table; save inserts it once and updates it after. */
public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        try {
            ModelTable.save(this);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
