/*
 * Stores and reads call-apply messages in the CALL_APPLY table of a per-user SQLite database.
 * buildContentValues maps a message object to columns for writing and fillMessageBeen maps a
 * cursor row back, so the two must stay in step with the column constants. Every method opens the
 * database from the shared helper, takes an extra reference with acquireReference and calls close
 * in finally, which on Android releases only that reference. Exceptions are caught and printed, so
 * callers get an empty or partial list, 0 or -1 instead of an exception.
 */
package com.zalnelor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnelor.im.been.ApplyCallMessageBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the CALL_APPLY table through the helper that DataBaseHelper.getInstance
 * returns for this userId. Each method takes its own reference to the shared database and
 * releases it when done.
 */
public class ApplyCallDBUtil {

	/**
	 * Column and table names shared by every query and by both mappings, so changing one renames
	 * the column on the write side and the read side at once.
	 */
	public static String ID = "_id";
	public static String TABLE_NAME = "CALL_APPLY";
	public static String TARGET_ID = "targetId";
	public static String TARGET_NAME = "targetName";
	public static String TARGET_AVATAR = "targetAvatar";
	public static String TARGET_LEVEL = "targetLevel";
	public static String CONTENT = "content";
	public static String SEND_TIME = "sendTime";
	public static String RECEIVED_FLAG = "receivedFlag";
	public static String CONTENT_TYPE = "contentType";
	public static String TYPE = "type";
	public static String UNIT = "unit";
	public static String RELATION = "relation";
	public static String PRICE = "price";

	/**
	 * Helper from DataBaseHelper.getInstance for this userId; every method opens its database
	 * through it.
	 */
	public SQLiteOpenHelper openHelper;
	public String userId;

	public ApplyCallDBUtil(Context context, String userId) {
		this.openHelper = DataBaseHelper.getInstance(context, userId);
		this.userId = userId;
	}

	/**
	 * _id is left out so SQLite assigns it on insert; the bean's linkType, diamond and sender
	 * fields land in the type, price and target columns.
	 */
	private ContentValues buildContentValues(ApplyCallMessageBeen messageBeen) {
		ContentValues values = new ContentValues();
		values.put(CONTENT, messageBeen.getContent());
		values.put(RECEIVED_FLAG, messageBeen.getReceivedFlag());
		values.put(CONTENT_TYPE, messageBeen.getContentType());
		values.put(SEND_TIME, messageBeen.getSendTime());
		values.put(TYPE, messageBeen.getLinkType());
		values.put(UNIT, messageBeen.getUnit());
		values.put(PRICE, messageBeen.getDiamond());
		values.put(TARGET_AVATAR, messageBeen.getSenderAvatar());
		values.put(TARGET_ID, messageBeen.getSenderId());
		values.put(TARGET_LEVEL, messageBeen.getSenderLevel());
		values.put(TARGET_NAME, messageBeen.getSenderName());
		values.put(RELATION, messageBeen.getRelation());
		return values;
	}

	/**
	 * Reverse of buildContentValues; it relies on the queries selecting all columns (null
	 * projection), since getColumnIndex gives -1 for a column that is not in the cursor.
	 */
	private ApplyCallMessageBeen fillMessageBeen(Cursor cursor) {
		ApplyCallMessageBeen messageBeen = new ApplyCallMessageBeen();
		messageBeen.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
		messageBeen.setReceivedFlag(cursor.getInt(cursor
				.getColumnIndex(RECEIVED_FLAG)));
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
		messageBeen.setLinkType(cursor.getInt(cursor.getColumnIndex(TYPE)));
		messageBeen.setDiamond(cursor.getInt(cursor.getColumnIndex(PRICE)));
		messageBeen.setUnit(cursor.getString(cursor.getColumnIndex(UNIT)));
		// _id is read twice, as a long into id and as an int into rowId, which receiveMessage
		// later uses to find the row.
		messageBeen.setId(cursor.getLong(cursor.getColumnIndex(ID)));
		messageBeen.setRowId(cursor.getInt(cursor.getColumnIndex(ID)));
		messageBeen
				.setRelation(cursor.getString(cursor.getColumnIndex(RELATION)));
		return messageBeen;
	}

	// The new row's id, or -1 when nothing was written.
	public int insertMessage(ApplyCallMessageBeen messageBeen) {
		// A message without content is refused before the database is opened.
		if (messageBeen.getContent() == null) {
			return -1;
		}

		SQLiteDatabase db = null;
		long rowId = -1;
		try {
			db = this.openHelper.getWritableDatabase();
			// Paired with close in finally, which drops only this reference and leaves the shared
			// database open for other callers.
			db.acquireReference();
			ContentValues values = buildContentValues(messageBeen);
			// insert itself returns -1 on a write or constraint error, so both failure paths yield
			// -1.
			rowId = db.insert(TABLE_NAME, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		// The long row id is narrowed to int for the caller.
		return (int) rowId;
	}

	public List<ApplyCallMessageBeen> queryMessageList(long maxId, int pageSize) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<ApplyCallMessageBeen> messageBeens = new ArrayList<ApplyCallMessageBeen>();
		try {
			db = this.openHelper.getReadableDatabase();
			db.acquireReference();
			// Pages backward: only rows with _id below maxId, newest sendTime first and ties
			// broken by higher _id; the limit "0," + pageSize means offset 0, so pageSize 20 gives
			// "0,20" and at most 20 rows.
			cursor = db.query(TABLE_NAME, null, " _id<? ",
					new String[] { String.valueOf(maxId) }, null, null,
					" sendTime desc,_id desc ", "0," + pageSize);
			// Each row is mapped and added in cursor order; if an exception occurs midway, the
			// rows read so far are still returned.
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

	public int queryReceiveFlag(String targetId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int receivedFlag = 0;
		try {
			db = this.openHelper.getReadableDatabase();
			db.acquireReference();
			// Only the first matching row counts; with no row for targetId, or on an exception,
			// the result stays 0.
			cursor = db.query(TABLE_NAME, new String[] { RECEIVED_FLAG },
					" targetId=? ", new String[] { targetId }, null, null, null);
			if (cursor.moveToNext()) {
				receivedFlag = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return receivedFlag;
	}

	public int receiveMessage(ApplyCallMessageBeen messageBeen) {
		SQLiteDatabase db = null;
		try {
			db = this.openHelper.getWritableDatabase();
			db.acquireReference();
			ContentValues values = new ContentValues();
			// Marks the row as received by setting the flag to 1, matched on the bean's rowId.
			values.put(RECEIVED_FLAG, 1);
			int rows = db.update(TABLE_NAME, values, ID + "=?",
					new String[] { String.valueOf(messageBeen.getRowId()) });
			// Number of rows changed, 0 when no row has that rowId; the finally block still closes
			// the reference after this return.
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
	 * Like receiveMessage, but with a caller-chosen flag and a raw _id; returns the rows changed,
	 * or -1 if the update threw.
	 */
	public int updateReceivedFlag(long id, int flag) {
		SQLiteDatabase db = null;
		try {
			db = this.openHelper.getWritableDatabase();
			db.acquireReference();
			ContentValues values = new ContentValues();
			values.put(RECEIVED_FLAG, flag);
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

}
