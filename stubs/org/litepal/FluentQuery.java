package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.List;

/** Stand-in for LitePal (org.litepal, not served): a query built by LitePal.where, run by find. */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.find(modelClass, conditions, orderBy);
    }
}
