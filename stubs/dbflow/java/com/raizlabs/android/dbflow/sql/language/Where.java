/* Stand-in for DBFlow (not served here): the WHERE and ORDER BY parts of a query, and running it. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Select select;
    private final Class<T> table;
    private final OperatorGroup conditions;
    private String orderBy = "";

    Where(Select select, Class<T> table, OperatorGroup conditions) {
        this.select = select;
        this.table = table;
        this.conditions = conditions;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy += (orderBy.isEmpty() ? " ORDER BY " : ",") + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    /** The rows as models, built by the adapter's newInstance and loadFromCursor. */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(FlowManager.getDatabaseForTable(table).getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** True when a count query counts more than 0, or any other query gives a row. */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && (!select.count || cursor.getLong(0) > 0);
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("SELECT ").append(select.columns).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        conditions.appendConditionToQuery(sql, args);
        return wrapper.rawQuery(sql.append(orderBy).toString(), args.toArray());
    }
}
