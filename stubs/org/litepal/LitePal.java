package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelTable;

/** Stand-in for LitePal (org.litepal, not served): models that extend LitePalSupport kept in one SQLite database of the app. */
public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        ModelTable.open(context);
    }

    /** conditions[0] is the where clause with a ? for each of the values that follow it. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
