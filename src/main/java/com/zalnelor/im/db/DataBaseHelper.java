/*
 * Keeps one process-wide SQLite open helper for the IM store, named by a string whose MD5 becomes
 * the database file name. getInstance hands out the cached helper and swaps it when a different
 * name is requested, closing the old one; closeDB closes the current one. onCreate makes the
 * version-1 conversation and message tables, then runs the same onUpgrade chain that existing
 * databases take, so new and old installs end at VERSION with the same tables. Each upgrade step
 * is keyed by the version it leaves, from 1 through 5.
 */
package com.zalnelor.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.zalnelor.im.util.MD5ForIM;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * 会话表
     */
    public static final String RECENT_CONTACT = "RECENT_CONTACTS";

    /**
     * 消息表
     */
    public static final String MESSAGE = "MESSAGE";
    /**
     * 当前版本号
     */
    public static int VERSION = 6;

    /**
     * @param context 上下文
     * @param name    数据库名字，文件名取其MD5
     */

    public DataBaseHelper(Context context, String name) {
        // The file name is the MD5 of the given name, not the name itself; the raw name goes into
        // the static dbName so getInstance can compare against it later.
        super(context, MD5ForIM.stringToMD5(name), null, VERSION);
        dbName = name;
    }

    /**
     * Shares the class lock with getInstance. Closes the cached helper if there is one, leaving
     * the instance field and dbName as they are; any exception from close is printed and
     * swallowed.
     */
    public static synchronized void closeDB() {
        try {

            if (instance != null) {
                instance.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 会话表格设计:
     * 列名	 类型      备注
     * id	         Integer	主键
     * targetName	 String     会话对象的名字
     * targetId	     String	    会话对象的id
     * targetAvatar  String   	图像地址
     * targetLevel  Integer   	会话对象的等级
     * conversationType  Integer	当前跟这个人的会话类型
     * content	     String	    根据contentType,做不同的显示
     * sendTime	     Integer	发送的时间
     * direction	 Integer	方向
     * unreadCount	 Integer	未读的条数
     */
    public static final String RECENT_CONTACT_TABLE = "create table " + RECENT_CONTACT + "(_id integer primary key autoincrement,"
            + RecentContactsDBUtil.DIRECTION + " integer default 0,"
            + RecentContactsDBUtil.TARGET_AVATAR + " TEXT,"
            + RecentContactsDBUtil.CONVERSATION_TYPE + " integer default 0,"
            + RecentContactsDBUtil.TARGET_LEVEL + " integer,"
            + RecentContactsDBUtil.TARGET_NAME + " TEXT,"
            + RecentContactsDBUtil.CONTENT + " TEXT,"
            + RecentContactsDBUtil.SEND_TIME + " integer,"
            + RecentContactsDBUtil.TARGET_ID + " TEXT,"
            + RecentContactsDBUtil.CONTENT_TYPE + " integer default 0,"
            + RecentContactsDBUtil.FOLLOW_FLAG + " integer default 0,"
            + RecentContactsDBUtil.RECEIVED_FLAG + " integer default 0 ,"
            + RecentContactsDBUtil.UN_READ_COUNT + " integer default 0)";

    /**
     * 收到的呼叫申请列表
     */
    public static final String CALL_APPLY_TABLE = "create table " + ApplyCallDBUtil.TABLE_NAME + "("
            + BaseColumns._ID + " integer primary key autoincrement,"
            + ApplyFriendDBUtil.CONTENT_TYPE + " integer default 412,"
            + ApplyCallDBUtil.TARGET_AVATAR + " TEXT,"
            + ApplyCallDBUtil.TARGET_LEVEL + " integer,"
            + ApplyCallDBUtil.TARGET_NAME + " TEXT,"
            + ApplyCallDBUtil.CONTENT + " TEXT,"
            + ApplyCallDBUtil.SEND_TIME + " integer,"
            + ApplyCallDBUtil.TARGET_ID + " TEXT,"
            + ApplyCallDBUtil.RECEIVED_FLAG + " integer default 0,"
            + ApplyCallDBUtil.TYPE + " integer default 0 ,"
            + ApplyCallDBUtil.RELATION + " TEXT," +//关系
            ApplyCallDBUtil.PRICE + " text default '0'," +//价格
            ApplyCallDBUtil.UNIT + " text)";
    /**
     * 收到的好友申请列表
     */
    public static final String FRIEND_APPLY_TABLE = "create table " + ApplyFriendDBUtil.TABLE_NAME + "("
            + BaseColumns._ID + " integer primary key autoincrement,"
            + ApplyFriendDBUtil.CONTENT_TYPE + " integer default 411,"
            + ApplyFriendDBUtil.TARGET_AVATAR + " TEXT,"
            + ApplyFriendDBUtil.TARGET_LEVEL + " integer,"
            + ApplyFriendDBUtil.TARGET_NAME + " TEXT,"
            + ApplyFriendDBUtil.CONTENT + " TEXT,"
            + ApplyFriendDBUtil.SEND_TIME + " integer,"
            + ApplyFriendDBUtil.TARGET_ID + " TEXT,"
            + ApplyFriendDBUtil.ADDED_FLAG + " integer default 0)";//是否已添加
    /**
     * 数据库名字
     */
    public static String dbName;

    public static DataBaseHelper instance;


    /**
     * @param context 上下文
     * @param dbName  数据库名字，与当前不同时重新创建实例
     */
    public static synchronized DataBaseHelper getInstance(Context context, String dbName) {
        // Only a known name that differs from the requested one forces a switch; on the first call
        // dbName is null and this is skipped, and TextUtils.equals treats two nulls as equal.
        // Example: after getInstance(ctx, "u1"), a call with "u2" closes and drops the u1 helper,
        // and the constructor below records "u2".
        if (DataBaseHelper.dbName != null && !TextUtils.equals(DataBaseHelper.dbName, dbName)) {
            if (instance != null) {
                instance.close();
            }
            instance = null;
        }
        // Same name as before: the cached helper is reused and the context passed on this call is
        // ignored.
        if (instance != null) {
            return instance;
        }

        if (instance == null) {
            // The new helper keeps the context given on this call, and its constructor overwrites
            // dbName.
            instance = new DataBaseHelper(context, dbName);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the version-1 tables directly; later columns such as msgContentType are added by
        // the upgrade chain.
        db.execSQL(RECENT_CONTACT_TABLE);
        /**
         * 消息表格设计:
         *
         *  long		_id;					//主键
         *  String 	userIdFrom;				//消息发送者
         *  String	userIdTo;				//消息接收者
         *  String 	content;				//消息内容
         *  int	contentType;				//消息类型
         *  String	contentDescription;	//文字描述
         *  int	conversationType;			//会话类型
         *  long	sendTime;				//发送时间
         *  int 	status;					//状态
         */
        db.execSQL("CREATE table `MESSAGE`(_id integer primary key autoincrement,userIdFrom text,userIdTo text,content text,contentType integer,contentDescription text,conversationType integer, sendTime integer,status integer)");
        // Running steps 2 to VERSION here gives a fresh database the same schema an old one
        // reaches by upgrading; on an empty database the version-2 cleanup deletes nothing.
        onUpgrade(db, 1, VERSION);

    }

    @Override
    public void onOpen(SQLiteDatabase db) {

        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Step i migrates from version i to i+1, so steps run in ascending order, each once.
        // Example: oldVersion 3 and newVersion 6 run i = 3, 4, 5, which calls upgradeVersion4, 5
        // and 6. Values with no case pass through without effect.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    upgradeVersion2(db);
                    break;
                case 2:
                    upgradeVersion3(db);
                    break;
                case 3:
                    upgradeVersion4(db);
                    break;
                case 4:
                    upgradeVersion5(db);
                    break;
                case 5:
                    upgradeVersion6(db);
                    break;
            }
        }

    }

    /**
     * 删除会话类型为0且目标id或名字为空的会话
     *
     * @param db
     */
    private void upgradeVersion2(SQLiteDatabase db) {
        // Treats both SQL NULL and the empty string as missing, for the id or the name; rows of
        // any other conversation type are kept.
        String str = "delete from " + RECENT_CONTACT + " where " + RecentContactsDBUtil.CONVERSATION_TYPE + "=0 and ("
                + RecentContactsDBUtil.TARGET_ID + " is null "
                + " or " + RecentContactsDBUtil.TARGET_NAME + " is null "
                + "or " + RecentContactsDBUtil.TARGET_ID + " ='' " + " or " + RecentContactsDBUtil.TARGET_NAME + " ='' " + ")";

        db.execSQL(str);
    }

    private void upgradeVersion3(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run when im_logs already exists; these column names are the ones
        // IMLogDBUtil reads and writes by string.
        String sql = "CREATE TABLE IF NOT EXISTS im_logs ("
                + "_id integer primary key autoincrement, "
                + "platform varchar, "
                + "version varchar, "
                + "sdkVersion varchar, "
                + "ip varchar, "
                + "device varchar ,"
                + "time varchar,"
                + "token text,"
                + "method text,"
                + "errorCode text,"
                + "errorMsg text,"
                + "sdkLogError text)";

        db.execSQL(sql);

    }

    private void upgradeVersion4(SQLiteDatabase db) {
        // Same statement as the version-3 step; when that step has run, IF NOT EXISTS turns this
        // into a no-op.
        String sql = "CREATE TABLE IF NOT EXISTS im_logs ("
                + "_id integer primary key autoincrement, "
                + "platform varchar, "
                + "version varchar, "
                + "sdkVersion varchar, "
                + "ip varchar, "
                + "device varchar ,"
                + "time varchar,"
                + "token text,"
                + "method text,"
                + "errorCode text,"
                + "errorMsg text,"
                + "sdkLogError text)";

        db.execSQL(sql);

    }

    /**
     * 给消息表和会话表增加一列 msgContentType  integer default 0，并用contentType填充
     *
     * @param db
     */
    private void upgradeVersion5(SQLiteDatabase db) {
        // Each ALTER must run before its UPDATE because the copy needs the new column; the default
        // 0 applies to rows inserted later without a value.
        db.execSQL(" alter table " + MESSAGE + " add `msgContentType` integer default 0 ");
        db.execSQL(" update " + MESSAGE + " set `msgContentType`=`contentType` ");

        db.execSQL(" alter table " + RECENT_CONTACT + " add `msgContentType` integer default 0 ");
        db.execSQL(" update " + RECENT_CONTACT + " set `msgContentType`=`contentType` ");

    }

    /**
     * 创建呼叫申请列表和好友申请列表
     *
     * @param db
     */
    private void upgradeVersion6(SQLiteDatabase db) {
        // These CREATE statements have no IF NOT EXISTS, so this step depends on running once per
        // database, which the version loop provides.
        db.execSQL(CALL_APPLY_TABLE);
        db.execSQL(FRIEND_APPLY_TABLE);
    }
}
