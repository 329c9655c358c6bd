/* Stand-in for DBFlow (not served here): a condition that writes its SQL with ? placeholders and adds the values. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
