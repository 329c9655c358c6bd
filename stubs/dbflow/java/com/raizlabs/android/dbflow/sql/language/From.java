/* Stand-in for DBFlow (not served here): the FROM part of a query. */
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator c : conditions) group.and(c);
        return new Where<>(select, table, group);
    }
}
