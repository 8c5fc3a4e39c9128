/*
 * Moves im_logs rows between the database and IMLogEntity objects: fillLogBeen maps a cursor row
 * to an entity and buildValuesLogBeen maps an entity to insert values, both using the same column
 * names. The query, insert and clear methods fetch the helper through DataBaseHelper.getInstance
 * with the user id as the database name, so calling with an id other than the last one used closes
 * and replaces the shared helper.
 */
package com.zalnelor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelor.im.been.IMLogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the im_logs table in the per-user database. Each call takes its own reference
 * to the shared database and releases it when done. Errors are only printed, never rethrown.
 */
public class IMLogDBUtil {

    /**
     * 将表中的数据转为logBeen
     */
    public static IMLogEntity fillLogBeen(Cursor cursor) {
        // Expects the cursor to be positioned on a row already; _id is not copied. Every field is
        // read by column name, so the names must match the im_logs columns.
        IMLogEntity logBeen = new IMLogEntity();
        logBeen.device = cursor.getString(cursor.getColumnIndex("device"));
        logBeen.errorCode = cursor.getString(cursor.getColumnIndex("errorCode"));
        logBeen.errorMsg = cursor.getString(cursor.getColumnIndex("errorMsg"));
        logBeen.ip = cursor.getString(cursor.getColumnIndex("ip"));
        logBeen.method = cursor.getString(cursor.getColumnIndex("method"));
        logBeen.platform = cursor.getString(cursor.getColumnIndex("platform"));
        logBeen.sdkVersion = cursor.getString(cursor.getColumnIndex("sdkVersion"));
        logBeen.time = cursor.getString(cursor.getColumnIndex("time"));
        logBeen.token = cursor.getString(cursor.getColumnIndex("token"));
        logBeen.version = cursor.getString(cursor.getColumnIndex("version"));
        logBeen.sdkLogError = cursor.getString(cursor.getColumnIndex("sdkLogError"));
        return logBeen;

    }

    /**
     * 从数据库中读取最近的100条日志
     */
    public static List<IMLogEntity> queryLatestLogList(Context ctx, String userId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<IMLogEntity> list = new ArrayList<>();


        try {
            db = DataBaseHelper.getInstance(ctx, userId).getReadableDatabase();
            db.acquireReference();
            String TABLE_NAME = "im_logs";

            // Orders by _id descending with a limit of "100", so up to the 100 newest rows come
            // back newest first, since autoincrement ids grow with each insert.
            cursor = db.query(TABLE_NAME, null, null, null, null, null, " _id desc ", "100");
            while (cursor.moveToNext()) {
                IMLogEntity logBeen = fillLogBeen(cursor);
                list.add(logBeen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            // This releases only the reference taken above; the shared helper's database stays
            // open.
            if (db != null)
                db.close();
        }

        // After a failure the list holds whatever rows were read before it, possibly none; it is
        // never null.
        return list;
    }

    /**
     * 将一条日志对应的ContentValues插入至数据库中
     */
    public static void insertLog(Context ctx, String userId, IMLogEntity logBeen) {
        SQLiteDatabase db = null;

        // A null entity returns before the database is touched, so nothing is inserted.
        if (logBeen == null) {
            return;
        }

        try {
            db = DataBaseHelper.getInstance(ctx, userId).getReadableDatabase();
            db.acquireReference();
            String TABLE_NAME = "im_logs";
            // insertOrThrow reports a failed insert as an exception, which lands in the catch
            // below rather than coming back as a return value.
            db.insertOrThrow(TABLE_NAME, null, buildValuesLogBeen(logBeen));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * logBeen转换成ContentValues
     */
    public static ContentValues buildValuesLogBeen(IMLogEntity logBeen) {
        // _id is left out so SQLite assigns the next autoincrement id; null fields are stored as
        // SQL NULL.
        ContentValues cv = new ContentValues();
        cv.put("device", logBeen.device);
        cv.put("errorCode", logBeen.errorCode);
        cv.put("errorMsg", logBeen.errorMsg);
        cv.put("ip", logBeen.ip);
        cv.put("method", logBeen.method);
        cv.put("platform", logBeen.platform);
        cv.put("sdkVersion", logBeen.sdkVersion);
        cv.put("time", logBeen.time);
        cv.put("token", logBeen.token);
        cv.put("version", logBeen.version);
        cv.put("sdkLogError", logBeen.sdkLogError);

        return cv;
    }

    /**
     * 清空日志表
     */
    public static void clearLog(Context ctx, String userId) {
        SQLiteDatabase db = null;
        try {
            db = DataBaseHelper.getInstance(ctx, userId).getReadableDatabase();
            db.acquireReference();
            String TABLE_NAME = "im_logs";
            // A null where clause deletes every row; the table itself stays.
            db.delete(TABLE_NAME, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }
}
