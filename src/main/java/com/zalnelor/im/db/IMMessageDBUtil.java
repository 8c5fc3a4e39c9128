/*
 * Stores and reads chat messages in the SQLite table MESSAGE, using the helper that
 * DataBaseHelper.getInstance returns for a context and database name. Messages are written from
 * PrivateMessageBeen by buildMessageValues and read back by fillMessageBeen. Inserts are skipped
 * when an exact match already exists. Reads page backwards through a conversation by _ID. Deletes
 * and status or content updates target a row by its rowId. Every data method opens the database,
 * runs one statement, closes what it opened, and turns any exception into a printed stack trace
 * plus a fallback result: -1, 0 or the list built so far.
 */
package com.zalnelor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.zalnelor.im.been.PrivateMessageBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * A method that closes the database first takes its own reference to the shared helper's
 * database, so its close releases only that reference and other threads keep using it.
 */
public class IMMessageDBUtil {

    public static final String USER_ID_FROM = "userIdFrom";
    public static final String USER_ID_TO = "userIdTo";
    public static final String CONTENT = "content";                    //信息内容
    public static final String CONTENT_TYPE = "contentType";            //信息类型
    public static final String CONTENT_DESCRIPTION = "contentDescription";  //信息描述
    public static final String CONVERSATION_TYPE = "conversationType"; //会话类型
    public static final String STATUS = "status";                        //状态
    public static final String MSG_CONTENT_TYPE = "msgContentType";
    public static final String SEND_TIME = "sendTime";                    //发送时间
    /**
     * The helper that all methods open the database through; nothing here ever replaces it after
     * construction.
     */
    public DataBaseHelper databaseHelper;

    /**
     * Only fetches the helper; no database is opened until a data method runs.
     */
    public IMMessageDBUtil(Context context, String dbName) {
        databaseHelper = DataBaseHelper.getInstance(context, dbName);
    }

    /**
     * Maps nine message fields to columns. _ID and rowId are left out, so an insert never takes
     * them from the message.
     */
    private ContentValues buildMessageValues(PrivateMessageBeen msg) {
        ContentValues values = new ContentValues();
        values.put(USER_ID_FROM, msg.getSenderId());
        values.put(USER_ID_TO, msg.getTargetId());
        values.put(CONTENT, msg.getContent());
        values.put(CONTENT_TYPE, msg.getContentType());
        values.put(CONTENT_DESCRIPTION, msg.getContentDescription());
        values.put(CONVERSATION_TYPE, msg.getConversationType());
        values.put(STATUS, msg.getStatus());
        values.put(SEND_TIME, msg.getSendTime());
        values.put(MSG_CONTENT_TYPE, msg.getMsgContentType());
        return values;
    }

    /**
     * The cursor must expose every column read here, including one named rowId, which the query
     * methods get by aliasing rowid. A result without those columns makes getColumnIndex return -1
     * and the read fail.
     */
    private PrivateMessageBeen fillMessageBeen(Cursor cursor) {
        PrivateMessageBeen msg = new PrivateMessageBeen();
        msg.setId(cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));
        msg.setRowId(cursor.getLong(cursor.getColumnIndex("rowId")));
        msg.setSenderId(cursor.getString(cursor.getColumnIndex(USER_ID_FROM)));
        msg.setTargetId(cursor.getString(cursor.getColumnIndex(USER_ID_TO)));
        msg.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
        msg.setContentType(cursor.getInt(cursor.getColumnIndex(CONTENT_TYPE)));
        msg.setContentDescription(cursor.getString(cursor.getColumnIndex(CONTENT_DESCRIPTION)));
        msg.setConversationType(cursor.getInt(cursor.getColumnIndex(CONVERSATION_TYPE)));
        msg.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS)));
        msg.setSendTime(cursor.getLong(cursor.getColumnIndex(SEND_TIME)));
        msg.setMsgContentType(cursor.getInt(cursor.getColumnIndex(MSG_CONTENT_TYPE)));
        return msg;
    }

    /**
     * Treats a row as a duplicate when sender, target, content, contentType, conversationType and
     * sendTime all match. Description, status and msgContentType are not compared, so a resend
     * that differs only in those is still skipped.
     */
    private boolean repeatMessage(SQLiteDatabase db, PrivateMessageBeen msg) {
        Cursor cursor = null;
        try {
            cursor = db.query("MESSAGE"
                    , null, USER_ID_FROM + "=? and " + USER_ID_TO + "=? and " + CONTENT + "=? and " + CONTENT_TYPE +
                    "=? and " + CONVERSATION_TYPE + "=? and " + SEND_TIME + "=? "
                    , new String[]{msg.getSenderId(), msg.getTargetId(), msg.getContent(), String.valueOf(msg.getContentType()), String.valueOf(msg.getConversationType()), String.valueOf(msg.getSendTime())}
                    , null, null, null);
            // True as soon as one matching row exists; the count of matches is never used.
            return cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception, so a failed check counts as no duplicate and the insert
        // goes ahead.
        return false;
    }

    /**
     * Returns the number of rows removed, 0 when no row has that rowId, or -1 when the delete
     * throws.
     */
    public int deleteMessageById(long rowId) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            db.acquireReference();
            int count = db.delete("MESSAGE", "rowId=?", new String[]{String.valueOf(rowId)});
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return -1;
    }

    /**
     * Removes both directions of the chat, A to B and B to A, which is why the two ids are bound
     * twice in swapped order.
     */
    public int deleteMessageP2P(String senderId, String targetId) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            db.acquireReference();
            int count = db.delete("MESSAGE", "(" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)or(" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)"
                    , new String[]{senderId, targetId, targetId, senderId});
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return -1;
    }

    /**
     * Returns the new rowId, or -1 both for a duplicate and for a failed insert, so callers cannot
     * tell those two apart.
     */
    public long insertMessage(PrivateMessageBeen msg) {
        long rowId = -1;
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            db.acquireReference();
            // skip messages that are already stored
            if (repeatMessage(db, msg)) {
                // On this path the message keeps whatever rowId it had, since setRowId is never
                // reached.
                return rowId;
            }
            rowId = db.insertOrThrow("MESSAGE", null, buildMessageValues(msg));
            // Writes the new rowId back into the message so later update calls, which all match on
            // rowId, can find the row.
            msg.setRowId(rowId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return rowId;
    }

    /**
     * Returns at most count messages of one conversationType older than lastRowId, oldest first;
     * an empty list means no older rows or a failed query.
     */
    public List<PrivateMessageBeen> queryMessageByConversation(int conversationType, long lastRowId, int count) {
        List<PrivateMessageBeen> messages = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = databaseHelper.getReadableDatabase();
            // The inner select takes the newest count rows with _ID below lastRowId, newest first,
            // and the outer select turns them back to oldest first. For example, with _ID 1 to 10
            // in send order, lastRowId 8 and count 3, the inner picks 7, 6, 5 and the list comes
            // back as 5, 6, 7. Both selects order by _ID, the same key that bounds the page, so
            // consecutive pages leave no message out.
            String sql = "select * from("
                    + "       select rowid as " + "rowId" + "," + BaseColumns._ID + ","
                    + USER_ID_FROM + "," + USER_ID_TO + "," + CONTENT + "," + CONTENT_TYPE + "," + MSG_CONTENT_TYPE +
                    "," + CONTENT_DESCRIPTION + "," + CONVERSATION_TYPE + "," + STATUS + "," + SEND_TIME
                    + "        from " + "MESSAGE"
                    + "        where " + CONVERSATION_TYPE + "=? and " + BaseColumns._ID + "<?"
                    + "        order by " + BaseColumns._ID + " desc"
                    + "        limit ?)" +
                    "   order by " + BaseColumns._ID + " ";
            // Arguments bind in placeholder order: conversationType, the _ID bound, then the
            // limit. The limit is also passed as a string.
            cursor = database.rawQuery(sql, new String[]{String.valueOf(conversationType), String.valueOf(lastRowId), String.valueOf(count)});
            while (cursor.moveToNext()) {
                PrivateMessageBeen msg = fillMessageBeen(cursor);
                messages.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return messages;
    }

    /**
     * Same backward paging as queryMessageByConversation, but limited to messages between two
     * users in either direction. The _id parameter is the exclusive upper bound on _ID.
     */
    public List<PrivateMessageBeen> queryMessageP2P(String userIdFrom, String userIdTo, long _id, int count) {
        List<PrivateMessageBeen> messages = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = databaseHelper.getReadableDatabase();
            String sql = "select * from("
                    + "       select rowid as rowId," + BaseColumns._ID + ","
                    + USER_ID_FROM + "," + USER_ID_TO + "," + CONTENT + "," + CONTENT_TYPE + "," + MSG_CONTENT_TYPE +
                    "," + CONTENT_DESCRIPTION + "," + CONVERSATION_TYPE + "," + STATUS + "," + SEND_TIME
                    + "        from " + "MESSAGE"
                    + "        where ((" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)or(" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)) and " + BaseColumns._ID + "<?"
                    + "        order by " + BaseColumns._ID + " desc"
                    + "        limit ?)" +
                    "   order by " + BaseColumns._ID + " ";
            // The two user ids appear twice, swapped, to match both directions. For example, users
            // A and B with _id 20 and count 10 return up to ten of their rows with _ID below 20,
            // oldest first.
            cursor = database.rawQuery(sql, new String[]{userIdFrom, userIdTo, userIdTo, userIdFrom, String.valueOf(_id), String.valueOf(count)});
            while (cursor.moveToNext()) {
                PrivateMessageBeen msg = fillMessageBeen(cursor);
                messages.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return messages;
    }

    /**
     * Returns every message between the two users in either direction whose msgContentType is 1,
     * with no paging. Rows are sorted by sendTime, and _ID breaks ties between equal send times.
     */
    public List<PrivateMessageBeen> queryPrivateMessageImageList(String userIdFrom, String userIdTo) {
        List<PrivateMessageBeen> messages = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = databaseHelper.getReadableDatabase();
            String sql = "select rowid as rowId," + BaseColumns._ID + ","
                    + USER_ID_FROM + "," + USER_ID_TO + "," + CONTENT + "," + CONTENT_TYPE + "," + MSG_CONTENT_TYPE +
                    "," + CONTENT_DESCRIPTION + "," + CONVERSATION_TYPE + "," + STATUS + "," + SEND_TIME
                    + "    from " + "MESSAGE"
                    + "    where ((" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)or(" + USER_ID_FROM + "=? and " + USER_ID_TO + "=?)) and " + MSG_CONTENT_TYPE + "=? " +
                    "  order by " + SEND_TIME + "," + BaseColumns._ID + " ";
            // The msgContentType filter value 1 is bound as the string "1".
            cursor = database.rawQuery(sql, new String[]{userIdFrom, userIdTo, userIdTo, userIdFrom, String.valueOf(1)});
            while (cursor.moveToNext()) {
                PrivateMessageBeen msg = fillMessageBeen(cursor);
                messages.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return messages;
    }

    /**
     * Changes only the content column of the row matching the message's rowId. Returns the number
     * of rows updated, so 0 means either no match or a failure.
     */
    public int updateMessageContent(PrivateMessageBeen msg) {
        int result = 0;
        SQLiteDatabase database = null;
        try {
            database = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(CONTENT, msg.getContent());
            result = database.update("MESSAGE", contentValues,
                    " rowId=? ", new String[]{String.valueOf(msg.getRowId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * Writes whatever status the caller passes, not a fixed value, to the row with this rowId.
     * Returns the number of rows changed, or 0.
     */
    public int updateMessageSendFailed(long rowId, int status) {
        int result = 0;
        SQLiteDatabase database = null;
        try {
            database = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(STATUS, status);
            result = database.update("MESSAGE", contentValues,
                    " rowId=? ", new String[]{String.valueOf(rowId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * Needs a message whose rowId and sendTime are already set; the usual source of the rowId is
     * insertMessage. Returns the number of rows changed, or 0.
     */
    public int updateMessageSendSuccess(PrivateMessageBeen msg) {
        int result = 0;
        SQLiteDatabase database = null;
        try {
            database = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // Status 2 marks the message as sent. sendTime is overwritten too, which can move the
            // message within the sendTime ordering used by the image list query.
            contentValues.put(STATUS, 2);
            contentValues.put(SEND_TIME, msg.getSendTime());
            result = database.update("MESSAGE", contentValues,
                    " rowId=? ", new String[]{String.valueOf(msg.getRowId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * Sets status 1 on the row matching the message's rowId and leaves every other column
     * untouched. Returns the number of rows changed, or 0.
     */
    public int updateMessageToSending(PrivateMessageBeen msg) {
        int result = 0;
        SQLiteDatabase database = null;
        try {
            database = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(STATUS, 1);
            result = database.update("MESSAGE", contentValues,
                    " rowId=? ", new String[]{String.valueOf(msg.getRowId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

}
