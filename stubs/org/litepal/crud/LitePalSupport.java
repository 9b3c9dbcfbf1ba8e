// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served): save() inserts the model's
// fields as one row of the table named after its class.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LitePalSupport {
    public long baseObjId;

    public boolean save() {
        String table = createTable(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                // The column's affinity turns number text back into a number.
                if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Each call inserts a new row, while the library updates the stored row when the model was
        // saved before.
        baseObjId = LitePal.getDatabase().insert(table, null, values);
        return baseObjId != -1;
    }

    /** The persisted fields: every non-static, non-transient field of the model class. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    public static String createTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("create table if not exists " + table + " (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            // Other types get an integer column here; the library maps no column for unsupported
            // types.
            String column = type == String.class ? "text" : type == float.class || type == double.class
                    || type == Float.class || type == Double.class ? "real" : "integer";
            sql.append(", ").append(field.getName()).append(' ').append(column);
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }
}
