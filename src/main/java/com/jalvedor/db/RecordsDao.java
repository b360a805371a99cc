/*
 * Keeps a per-user search history in a local SQLite table. Every row carries the username given to
 * the constructor, so several users share one database file without seeing each other's keywords.
 * Writes go through addRecords and deleteUsernameAllRecords, and each then fires the optional
 * NotifyDataChanged listener. getRecordsByNumber reads the history newest first, ordered by the
 * autoincrement id.
 */
package com.jalvedor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（SQLite），按用户名分开保存。同一关键词只留一条，再次搜索时移到最前
 */
public class RecordsDao {
    private static final String DB_NAME = "search_records.db";
    private static final String TABLE = "records";

    private final SQLiteOpenHelper helper;
    private final String username;
    private NotifyDataChanged notifyDataChanged;

    public RecordsDao(Context context, String username) {
        this.username = username;
        // Schema version 1 with an empty onUpgrade; the table is created the first time the
        // database is opened.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, keyword TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 添加一条搜索记录，已有的同名记录先删掉，新记录排在最前
     */
    public void addRecords(String record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting any earlier row for the same keyword before the insert keeps one row per
        // keyword and gives it a new, higher _id, which moves it to the front. Example: with
        // history b, a, adding a again yields a, b.
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, record});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", record);
        db.insert(TABLE, null, values);
        notifyChanged();
    }

    /**
     * @return 最新的number条记录，新的在前
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"keyword"},
                "username = ?", new String[]{username}, null, null, "_id DESC");
        try {
            // Reading stops after number rows, so a number of 0 or less returns an empty list.
            while (list.size() < number && cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 删除该用户的全部记录
     */
    public void deleteUsernameAllRecords() {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        notifyChanged();
    }

    public void closeDatabase() {
        helper.close();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        notifyDataChanged = null;
    }

    private void notifyChanged() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }

    /**
     * 记录有增删时回调
     */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }
}
