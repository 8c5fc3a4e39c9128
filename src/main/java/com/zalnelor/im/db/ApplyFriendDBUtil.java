/*
 * Stores friend-apply messages in the FRIEND_APPLY table of the per-user database. insertMessage
 * skips the insert when a row for the same sender already exists. buildContentValues and
 * fillMessageBeen map rows to and from message objects. Rows are read in pages below a given _id,
 * flagged by _id, and removed by sender when an apply is agreed or cancelled. Each method opens
 * the shared helper's database, takes a reference and closes it in finally, and exceptions are
 * printed and turned into -1, null or an empty list.
 */
package com.zalnelor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnelor.im.been.ApplyFriendMessageBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the FRIEND_APPLY table through the helper that
 * DataBaseHelper.getInstance returns for this userId. Each method takes its own reference to the
 * shared database and releases it when done.
 */
public class ApplyFriendDBUtil {

	/**
	 * Column names used by both mappings; addedFlag is the only flag column, and
	 * updateReceivedFlag writes it.
	 */
	public static String _ID = "_id";
	public static String TABLE_NAME = "FRIEND_APPLY";
	public static String TARGET_ID = "targetId";
	public static String TARGET_NAME = "targetName";
	public static String TARGET_AVATAR = "targetAvatar";
	public static String TARGET_LEVEL = "targetLevel";
	public static String CONTENT = "content";
	public static String SEND_TIME = "sendTime";
	public static String ADDED_FLAG = "addedFlag";
	public static String CONTENT_TYPE = "contentType";

	public SQLiteOpenHelper openHelper;
	public String userId;

	public ApplyFriendDBUtil(Context context, String userId) {
		this.openHelper = DataBaseHelper.getInstance(context, userId);
		this.userId = userId;
	}

	/**
	 * _id is left out so SQLite assigns it; the sender fields go into the target columns.
	 */
	private ContentValues buildContentValues(
			ApplyFriendMessageBeen messageBeen) {
		ContentValues values = new ContentValues();
		values.put(CONTENT, messageBeen.getContent());
		values.put(ADDED_FLAG, messageBeen.getAddedFlag());
		values.put(CONTENT_TYPE, messageBeen.getContentType());
		values.put(SEND_TIME, messageBeen.getSendTime());
		values.put(TARGET_AVATAR, messageBeen.getSenderAvatar());
		values.put(TARGET_ID, messageBeen.getSenderId());
		values.put(TARGET_LEVEL, messageBeen.getSenderLevel());
		values.put(TARGET_NAME, messageBeen.getSenderName());
		return values;
	}

	private ApplyFriendMessageBeen fillMessageBeen(Cursor cursor) {
		ApplyFriendMessageBeen messageBeen = new ApplyFriendMessageBeen();
		messageBeen.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
		messageBeen.setAddedFlag(cursor.getInt(cursor
				.getColumnIndex(ADDED_FLAG)));
		messageBeen.setContentType(cursor.getInt(cursor
				.getColumnIndex(CONTENT_TYPE)));
		messageBeen.setSendTime(cursor.getLong(cursor
				.getColumnIndex(SEND_TIME)));
		messageBeen.setSenderAvatar(cursor.getString(cursor
				.getColumnIndex(TARGET_AVATAR)));
		messageBeen.setSenderId(cursor.getString(cursor
				.getColumnIndex(TARGET_ID)));
		messageBeen.setSenderLevel(cursor.getInt(cursor
				.getColumnIndex(TARGET_LEVEL)));
		messageBeen.setSenderName(cursor.getString(cursor
				.getColumnIndex(TARGET_NAME)));
		// rowId simply mirrors id here, both taken from the _id column.
		messageBeen.setId(cursor.getLong(cursor.getColumnIndex(_ID)));
		messageBeen.setRowId(messageBeen.getId());
		return messageBeen;
	}

	public long insertMessage(ApplyFriendMessageBeen messageBeen) {
		// Content-less messages are refused before any database work.
		if (messageBeen.getContent() == null) {
			return -1;
		}

		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = this.openHelper.getWritableDatabase();
			db.acquireReference();
			// If a row for the same sender exists, the method returns -1 without inserting, and
			// finally still closes both the cursor and the database.
			cursor = db.query(TABLE_NAME, null, " targetId=? ",
					new String[] { messageBeen.getSenderId() }, null, null,
					null);
			if (cursor.moveToNext())
				return -1;
			ContentValues values = buildContentValues(messageBeen);
			// The new row id, or -1 if insert failed.
			long rowid = db.insert(TABLE_NAME, null, values);
			return rowid;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return -1;
	}

	/**
	 * First row for this sender, or null if there is none or an exception occurs; fillMessageBeen
	 * runs before finally closes the cursor, so the returned bean is complete.
	 */
	private ApplyFriendMessageBeen queryMessageByUserId(String userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.openHelper.getReadableDatabase();
			db.acquireReference();
			cursor = db.query(TABLE_NAME, null, " targetId=? ",
					new String[] { userId }, null, null, null);
			if (cursor.moveToNext())
				return fillMessageBeen(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return null;
	}

	public List<ApplyFriendMessageBeen> queryMessageList(long maxId,
			int pageSize) {
		List<ApplyFriendMessageBeen> messageBeens = new ArrayList<ApplyFriendMessageBeen>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.openHelper.getReadableDatabase();
			db.acquireReference();
			// Rows with _id below maxId, newest sendTime first, then higher _id; the limit is just
			// pageSize, e.g. "20", which reads the same as "0,20" in the call table.
			cursor = db.query(TABLE_NAME, null, "_id<? ",
					new String[] { String.valueOf(maxId) }, null, null,
					" sendTime desc,_id desc ", String.valueOf(pageSize));
			while (cursor.moveToNext()) {
				messageBeens.add(fillMessageBeen(cursor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return messageBeens;
	}

	/**
	 * Writes flag into the addedFlag column of the row with this _id; returns the rows changed, 0
	 * if there is none, or -1 if the update threw.
	 */
	public int updateReceivedFlag(long id, int flag) {
		SQLiteDatabase db = null;
		try {
			db = this.openHelper.getWritableDatabase();
			db.acquireReference();
			ContentValues values = new ContentValues();
			values.put(ADDED_FLAG, flag);
			int rows = db.update(TABLE_NAME, values, " _id=? ",
					new String[] { String.valueOf(id) });
			return rows;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return -1;
	}

	private int delete(String userId) {
		SQLiteDatabase db = null;
		try {
			db = this.openHelper.getWritableDatabase();
			db.acquireReference();
			ContentValues values = new ContentValues();
			values.put(ADDED_FLAG, 1);
			// Deletes every row whose targetId matches and returns how many were removed, or -1 if
			// the delete threw.
			int rows = db
					.delete(TABLE_NAME, TARGET_ID + "=? ", new String[] { userId });
			return rows;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return -1;
	}

	/**
	 * Agreeing removes the sender's apply row; the return value is delete's row count.
	 */
	public int agreeFriendApply(String userId) {
		return delete(userId);
	}
	
	/**
	 * Same removal as agreeFriendApply, with the count dropped.
	 */
	public void cancelApply(String userId){
		delete(userId);
	}

}
