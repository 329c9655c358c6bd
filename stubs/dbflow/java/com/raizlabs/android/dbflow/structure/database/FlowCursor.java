/* Stand-in for DBFlow (not served here): a cursor read by column name; a column the query did not select reads
 * as the default (null or 0). */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String column) {
        int i = getColumnIndex(column);
        return i == -1 || isNull(i) ? null : getString(i);
    }

    public int getIntOrDefault(String column) {
        int i = getColumnIndex(column);
        return i == -1 || isNull(i) ? 0 : getInt(i);
    }

    public long getLongOrDefault(String column) {
        int i = getColumnIndex(column);
        return i == -1 || isNull(i) ? 0 : getLong(i);
    }

    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }
}
