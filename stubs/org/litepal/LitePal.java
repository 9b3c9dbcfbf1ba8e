// Stand-in for LitePal's org.litepal.LitePal (not served): one SQLite database for the app, a table
// per model class made from its fields.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        // The database name is fixed here, while the library reads the database name and version
        // from assets/litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String table = LitePalSupport.createTable(modelClass);
        StringBuilder where = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "id in (?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        if (ids.length > 0) where.append(')');
        List<T> models = new ArrayList<>();
        try (Cursor cursor = database.query(table, null, ids.length > 0 ? where.toString() : null,
                ids.length > 0 ? args : null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : LitePalSupport.columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) continue;
                    // Fields of other types keep their default values here, though the library
                    // also reads types such as Date.
                    Class<?> type = field.getType();
                    if (type == String.class) field.set(model, cursor.getString(index));
                    else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                    else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                    else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                    else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
                    else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(index));
                }
                if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
