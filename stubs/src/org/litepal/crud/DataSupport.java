// Stand-in for LitePal 1.x's DataSupport: each subclass is a table in SQLite, one column a field
// (numbers, booleans, strings and dates); save() inserts the row, deleteAll() removes rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    /** The tables made since the database was opened. */
    private static final Set<Class<?>> created = new HashSet<>();
    private long id;

    public synchronized boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Each call inserts a new row, even for an object that was saved before, whereas LitePal
        // updates the row of an object it has already saved.
        id = table(getClass()).insert(getClass().getSimpleName().toLowerCase(), null, values);
        return id > 0;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, Math.min(1, conditions.length), args, 0, args.length);
        return table(modelClass).delete(modelClass.getSimpleName().toLowerCase(), where, args);
    }

    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        // A class's table is made only once, with CREATE TABLE IF NOT EXISTS, so a field added
        // later gets no column, unlike LitePal, which upgrades its tables when the version in
        // litepal.xml goes up.
        if (!created.add(modelClass)) {
            return db;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName().toLowerCase())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName()).append(type == double.class || type == float.class ? " REAL"
                    : type.isPrimitive() || type == Date.class ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
