/*
 * Lays out each model class as a table in one app database, and writes and reads the model's
 * fields by reflection. LitePal creates the tables named in its litepal.xml and alters them when
 * the configured version rises. Here, instead, a table is created the first time a class is used
 * after open, and an existing table is never altered, so a field added later gets no column.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for LitePal (org.litepal, not served): maps a model class to a table named after it, with an id key and a column for each of its fields (String, boolean or long). */
public final class ModelTable {
    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";
    private static final Set<Class<?>> created = new HashSet<>();
    private static Context context;
    private static SQLiteDatabase database;

    private ModelTable() {
    }

    public static synchronized void open(Context appContext) {
        Context app = appContext.getApplicationContext();
        if (database != null && app == context) {
            return;
        }
        if (database != null) {
            database.close();
        }
        context = app;
        created.clear();
        database = app.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized void save(LitePalSupport model) {
        Class<?> type = model.getClass();
        SQLiteDatabase db = database(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            if (model.baseObjId > 0) {
                db.update(table(type), values, ID + " = ?", new String[]{String.valueOf(model.baseObjId)});
            } else {
                model.baseObjId = db.insertOrThrow(table(type), null, values);
                Field id = idField(type);
                if (id != null) {
                    id.setLong(model, model.baseObjId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized <T> List<T> find(Class<T> type, String[] conditions, String orderBy) {
        SQLiteDatabase db = database(type);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.query(table(type), null, selection, args, null, null, TextUtils.isEmpty(orderBy) ? null : orderBy)) {
            List<Field> columns = columns(type);
            Field id = idField(type);
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                long rowId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                ((LitePalSupport) model).baseObjId = rowId;
                if (id != null) {
                    id.setLong(model, rowId);
                }
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        read(cursor, index, field, model);
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    private static SQLiteDatabase database(Class<?> type) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                String sqlType = field.getType() == String.class ? "TEXT" : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName();
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(ID) && field.getType() == long.class) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** The fields kept as columns: those of the model classes that are not static, transient or the id. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getName().equalsIgnoreCase(ID)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> kind = field.getType();
        if (kind == String.class) {
            field.set(model, cursor.getString(index));
        } else if (kind == boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else {
            field.set(model, cursor.getLong(index));
        }
    }
}
