/* Stand-in for DBFlow (not served here): the SELECT part of a query. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    final String columns;
    final boolean count;

    Select(String columns, boolean count) {
        this.columns = columns;
        this.count = count;
    }

    static String join(IProperty[] properties) {
        StringBuilder s = new StringBuilder();
        for (IProperty p : properties) s.append(s.length() == 0 ? "" : ",").append(p.getQuery());
        return s.toString();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
