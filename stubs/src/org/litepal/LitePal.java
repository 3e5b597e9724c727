// Stand-in for LitePal 1.x (org.litepal), which no registry here serves: the app hands it its context at start.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context context) {
        if (database == null) {
            // Fixed file name; LitePal takes it from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
    }

    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return database;
    }
}
