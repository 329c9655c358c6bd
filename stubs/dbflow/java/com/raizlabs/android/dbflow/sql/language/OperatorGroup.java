/* Stand-in for DBFlow (not served here): conditions joined by AND (an empty group is true). */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Values become ? parameters in args; DBFlow writes them into the SQL itself.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (conditions.isEmpty()) {
            query.append('1');
            return;
        }
        query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) query.append(" AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        query.append(')');
    }
}
