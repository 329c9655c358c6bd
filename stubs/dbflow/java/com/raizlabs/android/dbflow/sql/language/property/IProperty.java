/* Stand-in for DBFlow (not served here): a column of a table. */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The quoted column name, as it goes into SQL. */
    String getQuery();
}
