// Stand-in for LitePal's org.litepal.crud.DataSupport, over Android's SQLite: each model class has
// a table of its simple name, with an "id" key and one column per String, int, long, boolean or
// double field (a field named id reads the key). Tables are made when first used.
// Conditions are LitePal's: a where clause with ? marks, then its values.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {
    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        try {
            return db.delete(modelClass.getSimpleName(), conditions.length == 0 ? null : conditions[0], args(conditions));
        } finally {
            db.close();
        }
    }

    public boolean save() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = open(getClass());
            try {
                ContentValues values = new ContentValues();
                for (Field f : fields(getClass())) {
                    if (!isId(f)) {
                        values.putObject(f.getName(), f.get(this));
                    }
                }
                if (baseObjId != 0) {
                    values.put("id", baseObjId);
                }
                // This stub saves with SQLite REPLACE, so saving an already saved object swaps its
                // whole row where LitePal updates it.
                long id = db.replace(getClass().getSimpleName(), null, values);
                if (id == -1) {
                    return false;
                }
                baseObjId = id;
                for (Field f : fields(getClass())) {
                    if (isId(f)) {
                        f.set(this, f.getType() == long.class ? (Object) id : (Object) (int) id);
                    }
                }
                return true;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                db.close();
            }
        }
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        try (Cursor c = db.query(modelClass.getSimpleName(), null, conditions.length == 0 ? null : conditions[0], args(conditions), null, null, null)) {
            List<T> rows = new ArrayList<T>();
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields(modelClass)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (!c.isNull(i)) {
                        f.set(row, t == String.class ? c.getString(i)
                                : t == int.class || t == Integer.class ? (Object) c.getInt(i)
                                : t == long.class || t == Long.class ? (Object) c.getLong(i)
                                : t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
                                : (Object) c.getDouble(i));
                    }
                }
                rows.add(row);
            }
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
    }

    private static SQLiteDatabase open(Class<?> modelClass) {
        // The database is always "litepal.db", opened from the context that LitePalApplication
        // keeps, and no litepal.xml is read, unlike LitePal, which takes the database name and
        // version from that file.
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", 0, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(modelClass)) {
            if (!isId(f)) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT"
                        : f.getType() == double.class || f.getType() == Double.class ? " REAL" : " INTEGER");
            }
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private static List<Field> fields(Class<?> modelClass) {
        // Only these field types get a column; LitePal also stores fields such as float and Date,
        // and associations to other models, all of which this stub skips.
        List<Class<?>> stored = Arrays.<Class<?>>asList(String.class, int.class, Integer.class, long.class, Long.class,
                boolean.class, Boolean.class, double.class, Double.class);
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (stored.contains(f.getType()) && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") && (f.getType() == int.class || f.getType() == long.class);
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
