/*
 * Serves download records from one SQLite table behind the dreamdownloads authority; the matcher
 * returns 1 for the whole collection and 2 for a single row addressed by numeric id. insert
 * accepts only the collection URI and fills server-side defaults before writing, while delete and
 * update accept both forms and add an _id clause for single rows. Each successful write notifies
 * observers of the request URI, and inserts, as well as updates that carry control, start
 * DownloadService. DownloadDbHelper creates the schema through createTables on first open.
 */
package com.cysavo.download;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;

import base.download.common.DownloadConstants;

public class DownloadProvider extends ContentProvider {
	/**
	 * match returns -1 for any URI not registered in the static block below.
	 */
	public static final UriMatcher URI_MATCHER = new UriMatcher(-1);
	public SQLiteOpenHelper dbHelper = null;

	/**
	 * Forwards window-filling calls to the wrapped cursor so results can be paged across
	 * processes. The constructor cast requires the wrapped cursor to implement CrossProcessCursor,
	 * otherwise it throws ClassCastException.
	 */
	public class CrossProcessCursorWrapper extends CursorWrapper
			implements CrossProcessCursor {
		public CrossProcessCursor cursor;

		public CrossProcessCursorWrapper(Cursor cursor) {
			super(cursor);
			this.cursor = (CrossProcessCursor) cursor;
		}

		public void fillWindow(int position, CursorWindow window) {
			this.cursor.fillWindow(position, window);
		}

		public CursorWindow getWindow() {
			return this.cursor.getWindow();
		}

		public boolean onMove(int oldPosition, int newPosition) {
			return this.cursor.onMove(oldPosition, newPosition);
		}
	}

	/**
	 * Copies the key only when from holds a value convertible to Integer, so absent keys never
	 * become explicit nulls in to.
	 */
	public static final void copyInteger(String key, ContentValues from,
			ContentValues to) {
		final Integer i = from.getAsInteger(key);
		if (i != null)
			to.put(key, i);
	}

	public static final void copyBoolean(String key, ContentValues from,
			ContentValues to) {
		final Boolean b = from.getAsBoolean(key);
		if (b != null)
			to.put(key, b);
	}

	public static final void copyString(String key, ContentValues from,
			ContentValues to) {
		final String s = from.getAsString(key);
		if (s != null)
			to.put(key, s);
	}

	public static final void copyBytes(String key, ContentValues from,
			ContentValues to) {
		final byte[] b = from.getAsByteArray(key);
		if (b != null)
			to.put(key, b);
	}

	/**
	 * Builds the full table and then adds relativepath with ALTER TABLE, so a fresh database
	 * already has that column. A failure is logged and rethrown to the caller.
	 */
	public final void createTable(SQLiteDatabase db) throws SQLException {
		try {

			db.execSQL("CREATE TABLE DownloadTable("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "uri TEXT, " + "method INTEGER, " + "entity TEXT, "
					+ "no_integrity BOOLEAN, " + "hint TEXT, "
					+ "otaupdate BOOLEAN, " + "savepath TEXT, "
					+ "mimetype TEXT, " + "destination INTEGER, "
					+ "no_system BOOLEAN, " + "visibility INTEGER, "
					+ "control INTEGER, " + "status INTEGER, "
					+ "numfailed INTEGER, " + "lastmod BIGINT, "
					+ "notificationpackage TEXT, "
					+ "notificationclass TEXT, "
					+ "notificationextras TEXT, "
					+ "cookiedata TEXT, " + "useragent TEXT, "
					+ "referer TEXT, " + "total_bytes INTEGER, "
					+ "current_bytes INTEGER, " + "etag TEXT, "
					+ "uid INTEGER, " + "otheruid INTEGER, "
					+ "title TEXT, " + "description TEXT, " + "apkid TEXT, "   // used to mark APP
					+ "downloadicon BLOB, "                                     // 保存下载app图标
					+ "completed INTEGER, " + "reserve1 TEXT, "
					+ "reserve2 TEXT, " + "scanned BOOLEAN);");
			db.execSQL("alter table DownloadTable add relativepath text ");
		} catch (SQLException localSQLException) {
			Log.e("downloadManager", "couldn't create table in downloads database");
			throw localSQLException;
		}
	}

	public final void createTables(SQLiteDatabase db) {
		try {
			Log.d("cb", "create db");
			createTable(db);
			return;
		} catch (SQLException localSQLException) {
			throw localSQLException;
		}
	}

	/**
	 * IF EXISTS lets the drop succeed even when the table is missing.
	 */
	public final void dropTable(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE IF EXISTS DownloadTable");
		} catch (SQLException localSQLException) {
			Log.e("DownloadManager", "couldn't drop table in downloads database");
			throw localSQLException;
		}
	}

	/**
	 * Unknown URIs are only logged and report 0 rows instead of throwing, unlike query and update.
	 */
	public int delete(Uri uri,String selection, String[] selectionArgs) {
		int n = 0;
		switch (URI_MATCHER.match(uri)) {
		case 1:
		case 2:
			n = deleteRows(uri, selection, selectionArgs);
			break;
		default:
			Log.w("DownloadManager", "deleting unknown/invalid URI: " + uri);
		}
		return n;
	}

	/**
	 * Returns the dir type for the collection URI, the item type for a single row, and null for
	 * anything else.
	 */
	public String getType(Uri uri) {
		switch (URI_MATCHER.match(uri)) {
		case 1:
			return "vnd.android.cursor.dir/dreamdownloads";
		case 2:
			return "vnd.android.cursor.item/dreamdownloads";
		}
		Log.w("DownloadManager", "calling getType on an unknown URI: " + uri);
		return null;
	}

	/**
	 * Only the collection URI accepts inserts; a single-row URI returns null just like an unknown
	 * one.
	 */
	public Uri insert(Uri uri, ContentValues values) {
		switch (URI_MATCHER.match(uri)) {
		case 1:
			break;
		default:
			Log.w("DownloadManager", "calling insert on an unknown/invalid URI: " + uri);
			return null;
		}
		return insertRow(uri, values);
	}

	public boolean onCreate() {
		this.dbHelper = new DownloadDbHelper(getContext());
		return true;
	}

	/**
	 * A single-row URI adds _id=<segment> as a builder WHERE term, which the builder ANDs with any
	 * caller selection. The cursor is wrapped for cross-process use and watches the request URI,
	 * so the notifyChange calls in the write paths reach it. Query errors are printed and yield
	 * null rather than propagating.
	 */
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();

		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

		switch (URI_MATCHER.match(uri)) {
		case 1:
			builder.setTables("DownloadTable");
			break;
		case 2:
			builder.setTables("DownloadTable");
			builder.appendWhere("_id=");
			// Segment 1 is the id, since segment 0 is download; the # pattern guarantees digits.
			builder.appendWhere(uri.getPathSegments().get(1));
			break;
		default:
			Log.v("DownloadProvider", "querying unknown URI: " + uri);
			throw new IllegalArgumentException(
					"Unknown URI: " + uri);

		}
		try {
			Cursor ret = null;
			ret = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);

			if (ret != null)
				ret = new CrossProcessCursorWrapper(ret);
			if (ret != null)
				ret.setNotificationUri(getContext().getContentResolver(), uri);
			else {
				Log.v("DownloadProvider", "query failed in downloads database");
			}
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * Unlike delete, an unknown URI throws here instead of returning 0.
	 */
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = 0;
		switch (URI_MATCHER.match(uri)) {
		case 1:
		case 2:
			count = updateRows(uri, values, selection, selectionArgs);
			break;
		default:
			Log.d("DownloadProvider", "updating unknown/invalid URI: " + uri);
			
			throw new UnsupportedOperationException(
					"Cannot update URI: " + uri);
		
		}
		return count;
	}

	static{
		// 历史下载数据的API接口
		URI_MATCHER.addURI("dreamdownloads", "download", 1);
		// 下载的单个项目的API接口。
		URI_MATCHER.addURI("dreamdownloads", "download/#", 2);
	}

	/**
	 * Builds the WHERE clause by wrapping the caller's selection in parentheses and, for a
	 * single-row URI, ANDing an _id term parsed from the path. For download/7 with selection
	 * title=? the clause is ( title=? ) AND ( _id = 7 ). For the collection URI with no selection
	 * the clause stays empty, so every row is deleted.
	 */
	public final int deleteRows(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		
		String finalSelection = "";
		int match = URI_MATCHER.match(uri);
		if (selection != null) {

			if (match == 1) {
				finalSelection = "( "+selection+" )";
			}else {
				finalSelection = "( "+selection+" ) AND";
			}
		}
		
		if (match == 2) {
			String segment = uri.getPathSegments().get(1);
			finalSelection += " ( _id = " + Long.parseLong(segment) + " ) ";
		}
		int nums = 0;
		
		try{
			nums = db.delete("DownloadTable", finalSelection, selectionArgs);
			// Observers are notified only after the delete returns; a failure is logged and
			// rethrown without notifying.
			getContext().getContentResolver().notifyChange(uri, null);
		}catch(Exception ex){
			Log.d("cj", "delete failed", ex);
			throw ex;
		}
		
		return nums;
	}

	/**
	 * Builds a fresh ContentValues from only the keys the provider accepts, so other caller keys
	 * never reach the table. It then adds fixed columns the caller cannot set: status 190,
	 * completed 0, and lastmod as the current wall-clock millis.
	 */
	public final Uri insertRow(Uri uri, ContentValues values) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues vals = new ContentValues();

		copyString("apkid", values, vals);
		copyString("uri", values, vals);//存下请求网络的url
		copyString("entity", values, vals);
		copyBoolean("no_integrity", values, vals);
		copyString("hint", values, vals);
		copyString("mimetype", values, vals);
		copyString("savepath", values, vals);
		Integer dest = values.getAsInteger("destination");

		if (dest != null) {
			vals.put("destination", dest);
		}
		// Without an explicit visibility, an absent or 0 destination gives 1 and any other
		// destination gives 2; for example, destination 3 gets visibility 2.
		Integer vis = values.getAsInteger("visibility");
		if (vis == null) {
			if (dest == null || dest.intValue() == 0)
				vals.put("visibility", Integer.valueOf(1));
			else
				vals.put("visibility", Integer.valueOf(2));
		}
		else {
			vals.put("visibility", vis);
		}
		copyInteger("control", values, vals);
		vals.put("status", Integer.valueOf(190));
		
		vals.put("lastmod", Long.valueOf(new java.util.Date().getTime()));
		String pckg = values.getAsString("notificationpackage");
		String clazz = values.getAsString("notificationclass");
		
		// The notification target is stored only as a pair; one value without the other is
		// dropped.
		if ((pckg != null) && (clazz != null)) {
			vals.put("notificationpackage", pckg);
			vals.put("notificationclass", clazz);
		}
		copyString("notificationextras", values, vals);
		copyString("cookiedata", values, vals);
		copyString("useragent", values, vals);
		copyString("referer", values, vals);
		copyInteger("otheruid", values, vals);
		vals.put("uid", Integer.valueOf(Binder.getCallingUid()));
		copyInteger("uid", values, vals);
		copyString("title", values, vals);
		copyString("description", values, vals);
		copyInteger("total_bytes", values, vals);
		// download icon
		copyBytes("downloadicon", values, vals);
		vals.put("completed", Integer.valueOf(0));
		copyString("reserve1", values, vals);
		copyString("reserve2", values, vals);
		copyString("relativepath", values, vals);
		
		Context ctx = this.getContext();
		
		
		Intent in = new Intent(ctx,DownloadService.class);
		ctx.startService(in);
		
		// insert returns -1 on failure, in which case null is returned and no change is notified.
		long rowId = db.insert("DownloadTable", null, vals);
		
		if(rowId != -1){
			Intent start = new Intent(ctx,DownloadService.class);
			ctx.startService(start);
			// The returned URI points at the new row under DownloadConstants.CONTENT_URI, while
			// the change is announced on the collection URI that was passed in.
			Uri myUri = Uri.parse(DownloadConstants.CONTENT_URI + "/" + rowId);
			getContext().getContentResolver().notifyChange(uri, null);
			return myUri;
		}
		return null;
	}

	/**
	 * Builds its clause the same way as deleteRows. When values carries a control key,
	 * DownloadService is started after the update and the notification.
	 */
	public final int updateRows(Uri uri, ContentValues values, String selection,String[] selectionArgs) {
		String finalSelection = "";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Integer control = values.getAsInteger("control");
		boolean startService = false;
		if (control != null) {
			values.put("control", control);
			startService = true;
		}
		
		int n = 0;
		int match = URI_MATCHER.match(uri);
		if (selection != null) {
			if (match == 1) {
				finalSelection = "( "+selection+" )";
			}else {
				finalSelection = "( "+selection+" ) AND ";
			}
		}
		
		if (match == 2) {
			Long rowID = Long.parseLong(uri.getPathSegments().get(1));
			finalSelection += " ( _id = "+ rowID +" ) ";
		}
		// SQLiteDatabase.update rejects empty values with an exception, so an empty update is
		// skipped and reports 0 rows, though observers are still notified.
		if (values.size() > 0)
			n = db.update("DownloadTable", values, finalSelection, selectionArgs);
		else {
			n = 0;
		}
		getContext().getContentResolver().notifyChange(uri, null);
		if (startService) {
			Context ctx = getContext();
			Intent startListener = new Intent(ctx,DownloadService.class);
			ctx.startService(startListener);
		}
		return n;
	}

	/**
	 * Opens DreamLivingDownloads.db at schema version 104; onCreate routes through the outer
	 * provider's createTables.
	 */
	public final class DownloadDbHelper extends SQLiteOpenHelper {
		public DownloadDbHelper(Context context) {
			super(context, "DreamLivingDownloads.db", null, 104);
		}

		public void onCreate(SQLiteDatabase db) {
			DownloadProvider.createTableFor(DownloadProvider.this,db);
		}

		/**
		 * A database below version 104 has its table dropped and recreated, so every stored
		 * download is lost.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
			Log.i("DownloadProvider", "Upgrading downloads database from version "
							+ oldV + " to " + newV + ", which will destroy all old data");
			if (oldV < 104) {
				DownloadProvider.dropTableFor(DownloadProvider.this, db);
				DownloadProvider.createTableFor(DownloadProvider.this,db);
			}else if(oldV == 104){
				db.execSQL("alter table DownloadTable add relativepath text ");
			}
		}
	}

	/**
	 * These static bridges let the nested helper call table methods on the provider instance that
	 * created it.
	 */
	public static void createTableFor(DownloadProvider downloadProvider,
			SQLiteDatabase db) {
		downloadProvider.createTables(db);
		
	}

	public static void dropTableFor(DownloadProvider downloadProvider, SQLiteDatabase db) {
		downloadProvider.dropTable(db);
	}
}
