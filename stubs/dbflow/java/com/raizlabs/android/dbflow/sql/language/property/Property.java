/* Stand-in for DBFlow (not served here): a typed column of a model's table. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String query;

    public Property(Class<?> table, String columnName) {
        // The table argument is ignored here. DBFlow's Property keeps it for getTable().
        query = "`" + columnName + "`";
    }

    @Override
    public String getQuery() {
        return query;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(query, value);
    }
}
