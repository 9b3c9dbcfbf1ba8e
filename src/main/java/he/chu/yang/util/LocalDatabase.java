/*
 * Reads movie, wallpaper and other content rows from a prepackaged SQLite file and maps each row
 * into an entity object. Every static query first builds a throwaway instance to call
 * openDatabase, which copies the bundled asset into place on first use and then hands back the
 * shared static connection. Each query binds its arguments through rawQuery, walks the cursor with
 * moveToFirst/moveToNext, fills one model per row and closes the cursor before returning. An empty
 * result gives an empty list, or, for the by-id lookups, a model with only default field values.
 */
package he.chu.yang.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import he.chu.yang.App;
import he.chu.yang.entity.BzModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.entity.WallpaperModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class LocalDatabase {
    /**
     * Static, so the separate instances each query creates all reach the same handle; no method
     * here closes it, so it stays open between queries.
     */
    private static SQLiteDatabase database;

    /**
     * Lists every moviemodel row, newest id first, mapping the otherTitles column into des. On an
     * empty table moveToFirst returns false and the list comes back empty. The Range suppression
     * covers getColumnIndex, which returns -1 for a column the table lacks.
     */
    @SuppressLint("Range")
    public static List<DataModel> getAllMovies() {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from moviemodel order by id desc", null);
        List<DataModel> gameList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("otherTitles")));//otherTitles
                model.setMovieType(cursor.getString(cursor.getColumnIndex("movieType")));
                model.setDirectors(cursor.getString(cursor.getColumnIndex("directors")));
                model.setActors(cursor.getString(cursor.getColumnIndex("actors")));
                gameList.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return gameList;
    }

    @SuppressLint("Range")
    public static List<DataModel> getRandomMovies() {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        int cursorPos = new Random().nextInt(100);
        String[] args = {
                String.valueOf(cursorPos),
                String.valueOf(cursorPos + 3)
        };
        Cursor cursor = db.rawQuery("SELECT * FROM moviemodel WHERE id BETWEEN ? AND ?", args);
        List<DataModel> gameList = new ArrayList<>();
        // Only the cursor walk is inside the class lock; openDatabase and the query run before it,
        // outside it.
        synchronized (LocalDatabase.class) {
            if (cursor.moveToFirst()) {
                do {
                    DataModel model = new DataModel();
                    model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                    model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                    model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    model.setDes(cursor.getString(cursor.getColumnIndex("otherTitles")));
                    model.setMovieType(cursor.getString(cursor.getColumnIndex("movieType")));
                    model.setDirectors(cursor.getString(cursor.getColumnIndex("directors")));
                    model.setActors(cursor.getString(cursor.getColumnIndex("actors")));
                    // Gives each row a 1-based position in the returned list, so the first row
                    // gets 1, the second 2, and so on.
                    model.setNum(gameList.size() + 1);
                    gameList.add(model);
                } while (cursor.moveToNext());
            }
            //释放资源
            cursor.close();
        }

        return gameList;
    }

    @SuppressLint("Range")
    public static DataModel getMovieById(long id) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from moviemodel where id like ?", new String[]{id + ""});
        DataModel model = new DataModel();
        if (cursor.moveToFirst()) {
            do {
                model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("otherTitles")));
                model.setMovieType(cursor.getString(cursor.getColumnIndex("movieType")));
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return model;
    }

    @SuppressLint("Range")
    public static List<DataModel> searchMoviesByName(String name) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from moviemodel where name like ?", new String[]{"%" + name + "%"});
        List<DataModel> goods = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("otherTitles")));
                model.setMovieType(cursor.getString(cursor.getColumnIndex("movieType")));
                model.setDirectors(cursor.getString(cursor.getColumnIndex("directors")));
                model.setActors(cursor.getString(cursor.getColumnIndex("actors")));
                model.setNum(goods.size() + 1);
                goods.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return goods;
    }
    @SuppressLint("Range")
    public static List<DataModel> searchMoviesByType(String name) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from moviemodel where movieType like ?", new String[]{"%" + name + "%"});
        List<DataModel> goods = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("otherTitles")));
                model.setMovieType(cursor.getString(cursor.getColumnIndex("movieType")));
                model.setDirectors(cursor.getString(cursor.getColumnIndex("directors")));
                model.setActors(cursor.getString(cursor.getColumnIndex("actors")));
                goods.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return goods;
    }

    @SuppressLint("Range")
    public static List<WallpaperModel> searchWallpapersByTags(String tags) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from staticmodel where tags like ?", new String[]{"%" + tags + "%"});
        List<WallpaperModel> goods = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                WallpaperModel model = new WallpaperModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                model.setBigPicture(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setSmallPictureUrl(cursor.getString(cursor.getColumnIndex("smallpicture")));
                goods.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return goods;
    }

    @SuppressLint("Range")
    public static Collection<? extends WallpaperModel> searchWallpapersByType(String type2) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from staticmodel where type2 like ?", new String[]{"%" + type2 + "%"});
        List<WallpaperModel> goods = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // The size is checked before each add, so the list is capped at twelve. After the
                // twelfth add, the next row sees a size of 12, which is greater than 11, and the
                // method returns. The cursor is closed on this early exit as well.
                if (goods.size() > 11) {
                    cursor.close();
                    return goods;
                }
                WallpaperModel model = new WallpaperModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                model.setBigPicture(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setSmallPictureUrl(cursor.getString(cursor.getColumnIndex("smallpicture")));
                goods.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return goods;
    }

    @SuppressLint("Range")
    public static List<BzModel> getAllBzModels() {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from datamodel order by id desc", null);
        List<BzModel> gameList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                BzModel model = new BzModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                gameList.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return gameList;
    }
    @SuppressLint("Range")
    public static List<BzModel> getFirstBzModels() {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from datamodel order by id desc", null);
        List<BzModel> gameList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Applies the same twelve-item cap as searchWallpapersByType, so it returns the
                // twelve highest ids, or fewer if the table is smaller.
                if(gameList.size()>11){
                    cursor.close();
                    return gameList;
                }
                BzModel model = new BzModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                gameList.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return gameList;
    }

    @SuppressLint("Range")
    public static BzModel getBzModelById(long id) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from datamodel where id like ?", new String[]{id + ""});
        BzModel model = new BzModel();
        if (cursor.moveToFirst()) {
            do {
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return model;
    }

    @SuppressLint("Range")
    public static List<BzModel> searchDreamsByTitle(String title) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from dreammodel where title like ?", new String[]{"%" + title + "%"});
        List<BzModel> goods = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                BzModel model = new BzModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                goods.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return goods;
    }
    @SuppressLint("Range")
    public static List<BzModel> searchDreamsByType(String type) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from dreammodel where type like ?", new String[]{type+""});// type
        List<BzModel> gameList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                BzModel model = new BzModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                gameList.add(model);
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return gameList;
    }

    @SuppressLint("Range")
    public static BzModel getDreamById(long id) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getInstance());
        //cursor 游标 就是指向某个数据的一个指针对象
        Cursor cursor = db.rawQuery("select * from dreammodel where id like ?", new String[]{id + ""});
        BzModel model = new BzModel();
        if (cursor.moveToFirst()) {
            do {
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
            } while (cursor.moveToNext());
        }
        //释放资源
        cursor.close();
        return model;
    }


    /**
     * Uses the database file under /data/data/<package>/databases/m1_data.db. On first use it
     * copies the bundled asset there, then calls itself once more to open the copy. An existing
     * file is never replaced, so a newer asset does not reach installs that already have a copy.
     * Every query shares one connection, opened again only if it was closed.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // The path is built from the package name, not from a Context directory call. The file
        // checked below must match the place the copy is written.
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String pathName = pathStr + "/m1_data.db";
        File file = new File(pathName);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            // The file is reopened only when no handle exists or the last one was closed.
            // Otherwise every call gets the same open connection.
            if (database == null || !database.isOpen()) database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            File filePath = new File(pathStr);
            Log.i("test", "pathStr=" + filePath);
            // mkdir creates only the last directory and returns false if it already exists. A
            // failure is only logged, and the copy is still attempted.
            boolean mkdir = filePath.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            //获取输入流
            try {
                InputStream open = context.getAssets().open("m1_data.db");
                Log.i("test", "" + open);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream, which stops the loop. Each write copies only
                // count bytes, so the final short chunk of the 1024-byte buffer carries no stale
                // data.
                while ((count = open.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                // Both streams are closed only on the success path. If an IOException is thrown,
                // whatever was already opened is left to the garbage collector.
                fos.close();
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
                // If the copy fails, this returns null, and the static query methods call rawQuery
                // on the result directly.
                return null;
            }
            // The file now exists, so this second call takes the first branch, opens the copy and
            // returns the shared handle.
            return openDatabase(context);
        }
    }
}
