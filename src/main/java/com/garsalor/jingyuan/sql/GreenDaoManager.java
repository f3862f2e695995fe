/*
 * Keeps the self-defined control layout as rows of one SQLite table, one row per openControlBean,
 * through a single shared instance built lazily on the application context. addBean writes a bean
 * as an insert-or-replace keyed on its id, and deleteAll empties the table. getALL and getById
 * turn cursor rows back into beans through read, which depends on the column order in COLUMNS.
 * getChannelType asks the reverse question: which element drives a channel. DbHelper creates the
 * table on first open, and on a version change it drops the table and recreates it, so every
 * stored row is lost.
 */
package com.garsalor.jingyuan.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garsalor.jingyuan.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the self-defined control layout (openControlBean rows, ids 1..24) in an SQLite table.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "open_control.db";
    /**
     * Raising this makes DbHelper.onUpgrade run on the next open, which drops the table with all
     * saved layout rows.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "open_control";
    /**
     * The order is load-bearing: read fetches by position, so index 0 is id and index 10 is
     * state_three. Reordering this array without changing read would silently put values into the
     * wrong bean fields.
     */
    private static final String[] COLUMNS = {"id", "type", "channel", "icon", "min", "middle", "max",
            "default_x", "state_one", "state_two", "state_three"};

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance, not a half-constructed one.
     */
    private static volatile GreenDaoManager instance;
    private final DbHelper helper;

    private GreenDaoManager(Context context) {
        helper = new DbHelper(context);
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a helper.
                if (instance == null) {
                    instance = new GreenDaoManager(App.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Stores bean under its id, replacing a row with the same id.
     */
    public void addBean(openControlBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("type", bean.getType());
        values.put("channel", bean.getChannel());
        values.put("icon", bean.getIcon());
        values.put("min", bean.getMin());
        values.put("middle", bean.getMiddle());
        values.put("max", bean.getMax());
        values.put("default_x", bean.getDefaultX());
        values.put("state_one", bean.getState_one());
        values.put("state_two", bean.getState_two());
        values.put("state_three", bean.getState_three());
        // id is the INTEGER PRIMARY KEY, so CONFLICT_REPLACE overwrites. Saving a bean with id 5
        // twice leaves one row holding the latest values. A failed insert returns -1 here and is
        // not reported.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAll() {
        // A null where-clause deletes every row but keeps the table.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Every row, ordered by id.
     */
    public List<openControlBean> getALL() {
        List<openControlBean> list = new ArrayList<>();
        // Rows come back ordered by id ascending, and an empty table gives an empty list.
        // try-with-resources closes the cursor even if read throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    /**
     * The row with this id, or null.
     */
    public openControlBean getById(long id) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // id is the primary key, so at most one row can match.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /**
     * Id of the element (1..24) that drives this output channel, the lowest one if several do;
     * 0 when none does.
     */
    public int getChannelType(int channel) {
        // Ordering by id with limit "1" returns the lowest id. If ids 3 and 9 both use channel 2,
        // the result is 3. The cast from long is lossless for small ids.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "channel = ?",
                new String[]{String.valueOf(channel)}, null, null, "id", "1")) {
            return cursor.moveToFirst() ? (int) cursor.getLong(0) : 0;
        }
    }

    private static openControlBean read(Cursor cursor) {
        openControlBean bean = new openControlBean();
        bean.setId(cursor.getLong(0));
        bean.setType(cursor.getInt(1));
        bean.setChannel(cursor.getInt(2));
        bean.setIcon(cursor.getInt(3));
        bean.setMin(cursor.getInt(4));
        bean.setMiddle(cursor.getInt(5));
        bean.setMax(cursor.getInt(6));
        bean.setDefaultX(cursor.getInt(7));
        bean.setState_one(cursor.getInt(8));
        bean.setState_two(cursor.getInt(9));
        bean.setState_three(cursor.getInt(10));
        return bean;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, type INTEGER NOT NULL DEFAULT 0,"
                    + " channel INTEGER NOT NULL DEFAULT 0, icon INTEGER NOT NULL DEFAULT 0,"
                    + " min INTEGER NOT NULL DEFAULT 0, middle INTEGER NOT NULL DEFAULT 0,"
                    + " max INTEGER NOT NULL DEFAULT 0, default_x INTEGER NOT NULL DEFAULT 0,"
                    + " state_one INTEGER NOT NULL DEFAULT 0, state_two INTEGER NOT NULL DEFAULT 0,"
                    + " state_three INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the table and rebuilds it empty; stored rows are not migrated.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
