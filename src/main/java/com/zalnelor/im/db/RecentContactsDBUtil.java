package com.zalnelor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.RecentContactBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * The RECENT_CONTACTS table of one user's database: one row per conversation with its latest
 * message and unread count. A private conversation (type 0) has one row per other party; every
 * other conversation type has one row for the type. The shared database is left open here (the
 * helper closes it on logout), as other threads may use it at the same time.
 */
public class RecentContactsDBUtil {

    public static final String TABLE_NAME = DataBaseHelper.RECENT_CONTACT;
    public static final String DIRECTION = "direction";
    public static final String TARGET_AVATAR = "targetAvatar";
    public static final String CONVERSATION_TYPE = "conversationType";
    public static final String TARGET_LEVEL = "targetLevel";
    public static final String TARGET_NAME = "targetName";
    public static final String CONTENT = "content";
    public static final String SEND_TIME = "sendTime";
    public static final String TARGET_ID = "targetId";
    public static final String CONTENT_TYPE = "contentType";
    public static final String FOLLOW_FLAG = "followFlag";
    public static final String RECEIVED_FLAG = "receivedFlag";
    public static final String UN_READ_COUNT = "unreadCount";
    public static final String MSG_CONTENT_TYPE = "msgContentType";

    public DataBaseHelper databaseHelper;
    public String userId;

    public RecentContactsDBUtil(Context context, String userId) {
        this.databaseHelper = DataBaseHelper.getInstance(context, userId);
        this.userId = userId;
    }

    /**
     * Stores the message as the latest of its conversation. A message this user sent keys on its
     * target and keeps the unread count; a received one keys on its sender and adds one to it. A
     * message older than the stored one only counts as unread; the same message again changes
     * nothing. Returns the row id, or -1 on failure.
     */
    public long insertOrUpdateRecentMessage(PrivateMessageBeen message, int followFlag) {
        if (message == null) {
            return -1;
        }
        boolean own = TextUtils.equals(message.getSenderId(), userId);
        ContentValues values = new ContentValues();
        if (own) {
            values.put(DIRECTION, RecentContactBeen.DIRECTION_SELF_IS_SENDER);
            values.put(TARGET_ID, message.getTargetId());
            values.put(TARGET_NAME, message.getTargetName());
            values.put(TARGET_AVATAR, message.getTargetAvatar());
            values.put(TARGET_LEVEL, message.getTargetLevel());
        } else {
            values.put(DIRECTION, RecentContactBeen.DIRECTION_TARGET_IS_SENDER);
            values.put(TARGET_ID, message.getSenderId());
            values.put(TARGET_NAME, message.getSenderName());
            values.put(TARGET_AVATAR, message.getSenderAvatar());
            values.put(TARGET_LEVEL, message.getSenderLevel());
            values.put(RECEIVED_FLAG, 1);
        }
        values.put(CONVERSATION_TYPE, message.getConversationType());
        values.put(CONTENT, message.getContent());
        values.put(SEND_TIME, message.getSendTime());
        values.put(CONTENT_TYPE, message.getContentType());
        values.put(MSG_CONTENT_TYPE, message.getMsgContentType());
        values.put(FOLLOW_FLAG, followFlag);

        String[] key = keyOf(message.getConversationType(), values.getAsString(TARGET_ID));
        Cursor cursor = null;
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            cursor = db.query(TABLE_NAME, new String[]{BaseColumns._ID, SEND_TIME, CONTENT, UN_READ_COUNT},
                    key[0], selectionArgs(key), null, null, null);
            if (!cursor.moveToNext()) {
                values.put(UN_READ_COUNT, own ? 0 : 1);
                return db.insert(TABLE_NAME, null, values);
            }
            long id = cursor.getLong(0);
            long storedTime = cursor.getLong(1);
            String storedContent = cursor.getString(2);
            int unread = cursor.getInt(3);
            if (storedTime == message.getSendTime() && TextUtils.equals(storedContent, message.getContent())) {
                return id;
            }
            ContentValues update = values;
            if (storedTime > message.getSendTime()) {
                update = new ContentValues();
            }
            if (!own) {
                update.put(UN_READ_COUNT, unread + 1);
            }
            if (update.size() > 0) {
                db.update(TABLE_NAME, update, BaseColumns._ID + "=?", new String[]{String.valueOf(id)});
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Private conversations, newest first.
     */
    public List<RecentContactBeen> queryRecentMessageList() {
        return queryList(CONVERSATION_TYPE + "=?", new String[]{"0"});
    }

    /**
     * The official notice (15) and customer service (7) conversations, newest first.
     */
    public List<RecentContactBeen> querySystemRecentMessageList() {
        return queryList(CONVERSATION_TYPE + " in (?,?)", new String[]{"15", "7"});
    }

    /**
     * Sum of the unread counts over the conversations that show a badge (all but type 5).
     */
    public int queryTotalUnreadCount() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            cursor = db.rawQuery("select sum(" + UN_READ_COUNT + ") from " + TABLE_NAME + " where " + CONVERSATION_TYPE + "<>?",
                    new String[]{"5"});
            if (cursor.moveToNext()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Sets the unread count of every row of this conversation type to 0. Returns the rows changed,
     * or -1 on failure.
     */
    public int clearUnReadMessageByConversation(int conversationType) {
        return clearUnread(CONVERSATION_TYPE + "=?", new String[]{String.valueOf(conversationType)});
    }

    /**
     * Sets the unread count of the private conversation with this party to 0. Returns the rows
     * changed, or -1 on failure.
     */
    public int clearP2PUnreadCount(String targetId) {
        return clearUnread(CONVERSATION_TYPE + "=? and " + TARGET_ID + "=?", new String[]{"0", targetId});
    }

    /**
     * Rewrites the preview when the message is still the latest of its conversation (an uploaded
     * image's url replacing its local path). Returns the rows changed, or -1 on failure.
     */
    public int updateMessageContent(PrivateMessageBeen message) {
        String targetId = TextUtils.equals(message.getSenderId(), userId) ? message.getTargetId() : message.getSenderId();
        String[] key = keyOf(message.getConversationType(), targetId);
        String[] args = selectionArgs(key);
        String[] withTime = new String[args.length + 1];
        System.arraycopy(args, 0, withTime, 0, args.length);
        withTime[args.length] = String.valueOf(message.getSendTime());
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(CONTENT, message.getContent());
            values.put(MSG_CONTENT_TYPE, message.getMsgContentType());
            return db.update(TABLE_NAME, values, key[0] + " and " + SEND_TIME + "=?", withTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * [selection, args...]: a private conversation is keyed by type and party, any other by type.
     */
    private String[] keyOf(int conversationType, String targetId) {
        if (conversationType == 0) {
            return new String[]{CONVERSATION_TYPE + "=? and " + TARGET_ID + "=?", "0", targetId == null ? "" : targetId};
        }
        return new String[]{CONVERSATION_TYPE + "=?", String.valueOf(conversationType)};
    }

    private String[] selectionArgs(String[] key) {
        String[] args = new String[key.length - 1];
        System.arraycopy(key, 1, args, 0, args.length);
        return args;
    }

    private int clearUnread(String selection, String[] args) {
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(UN_READ_COUNT, 0);
            return db.update(TABLE_NAME, values, selection, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private List<RecentContactBeen> queryList(String selection, String[] args) {
        List<RecentContactBeen> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            cursor = db.query(TABLE_NAME, null, selection, args, null, null, SEND_TIME + " desc," + BaseColumns._ID + " desc");
            while (cursor.moveToNext()) {
                list.add(fillContact(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private RecentContactBeen fillContact(Cursor cursor) {
        RecentContactBeen contact = new RecentContactBeen();
        contact.setDirection(cursor.getInt(cursor.getColumnIndex(DIRECTION)));
        contact.setTargetAvatar(cursor.getString(cursor.getColumnIndex(TARGET_AVATAR)));
        contact.setConversationType(cursor.getInt(cursor.getColumnIndex(CONVERSATION_TYPE)));
        contact.setTargetLevel(cursor.getInt(cursor.getColumnIndex(TARGET_LEVEL)));
        contact.setTargetName(cursor.getString(cursor.getColumnIndex(TARGET_NAME)));
        contact.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
        contact.setSendTime(cursor.getLong(cursor.getColumnIndex(SEND_TIME)));
        contact.setTargetId(cursor.getString(cursor.getColumnIndex(TARGET_ID)));
        contact.setContentType(cursor.getInt(cursor.getColumnIndex(CONTENT_TYPE)));
        contact.setFollowFlag(cursor.getInt(cursor.getColumnIndex(FOLLOW_FLAG)));
        contact.setReceivedFlag(cursor.getInt(cursor.getColumnIndex(RECEIVED_FLAG)));
        contact.setUnreadCount(cursor.getInt(cursor.getColumnIndex(UN_READ_COUNT)));
        contact.setMsgContentType(cursor.getInt(cursor.getColumnIndex(MSG_CONTENT_TYPE)));
        return contact;
    }
}
