/*
 * Holds one download's request and display fields, plus optional app metadata, and moves them
 * between components as a Parcel. Both Parcelable pairs write and read their fields in one fixed
 * order, so each writeToParcel and its createFromParcel must change together. The outer item
 * writes a 1 or 0 flag before the nested AppDetail so the reader knows whether to rebuild it.
 * getDateMillis parses the date string lazily and caches the result, and compareTo sorts by that
 * value with the newest first.
 */
package com.cysavo.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Date;

public class DownloadItem implements Comparable<DownloadItem>,Parcelable{

	public String url;
	public String hint;
	public int destination;
	public int control = 0;
	public long lastModified = 0;
	public String title;
	public String description;
	public String referer;
	public String userAgent;
	public String savePath;
	public String mimeType;
	public int status = 0;
	public String date;
	/**
	 * -1 means the date has not been parsed yet, and getDateMillis fills it in. It is never
	 * written to the parcel, so a rebuilt item parses its date again.
	 */
	public long dateMillis = -1;
	public int visibility;
	public String apkId;
	/**
	 * Null unless a caller sets it or it is read back from a parcel whose presence flag is
	 * nonzero.
	 */
	public AppDetail appDetail;

	/**
	 * Its parcel layout is the fields in declaration order, with versionCode and fileSize as ints
	 * between md5 and downloadUrl.
	 */
	public static class AppDetail implements Parcelable {

		public String packageName;// 软件包名
		public String appName;// 软件名
		public String versionName;// 版本名称
		public String iconUrl;// 图标url
		public String md5;// 安装包的md5
		public int versionCode;// 版本号
		public int fileSize;// 大小
		public String downloadUrl;// 下载地址
		public String developer;// 开发商
		public String permissions;// 权限
		public String signature;// 签名

		@Override
		public int describeContents() {
			return 0;
		}
        
		@Override
		public void writeToParcel(Parcel dest, int flag) {
			dest.writeString(packageName);
			dest.writeString(appName);
			dest.writeString(versionName);
			dest.writeString(iconUrl);
			dest.writeString(md5);
			dest.writeInt(versionCode);
			dest.writeInt(fileSize);
			dest.writeString(downloadUrl);
			dest.writeString(developer);
			dest.writeString(permissions);
			dest.writeString(signature);
		}
		
		public static final Parcelable.Creator<AppDetail> CREATOR = new Creator<AppDetail>() {
			  
	        @Override  
	        public AppDetail[] newArray(int size) {  
	            return new AppDetail[size];  
	        }  
	      
	        @Override  
	        public AppDetail createFromParcel(Parcel source) {
	        	// Reads must follow the exact order of writeToParcel above, because a swapped line
	        	// would shift every later field.
	        	AppDetail appDetail = new AppDetail();
	        	appDetail.packageName = source.readString();
	        	appDetail.appName = source.readString();
	        	appDetail.versionName = source.readString();
	        	appDetail.iconUrl = source.readString();
	        	appDetail.md5 = source.readString();
	        	appDetail.versionCode = source.readInt();
	        	appDetail.fileSize = source.readInt();
	        	appDetail.downloadUrl = source.readString();
	        	appDetail.developer = source.readString();
	        	appDetail.permissions = source.readString();
	        	appDetail.signature = source.readString();  
	            return appDetail;  
	        }  
	    }; 
	}
	
	/**
	 * Each static setter assigns the field on obj and returns the value now stored there, so a
	 * caller can set it and use it in one expression.
	 */
	public static String setUrl(DownloadItem obj,String url){
		obj.url = url;
		return obj.url;
	}
	
	public static String setHint(DownloadItem obj,String hint){
		obj.hint = hint;
		return obj.hint;
	}

	public static int setControl(DownloadItem obj,int control){
		obj.control = control;
		return obj.control;
	}
	
	public static String setMimeType(DownloadItem obj,String mimeType){
		obj.mimeType = mimeType;
		return obj.mimeType;
	}
	
	public static String setSavePath(DownloadItem obj,String savePath){
		obj.savePath = savePath;
		return obj.savePath;
	}
	
	public static String setUserAgent(DownloadItem obj,String userAgent){
		obj.userAgent = userAgent;
		return obj.userAgent;
	}
	
	public static String setReferer(DownloadItem obj,String referer){
		obj.referer = referer;
		return obj.referer;
	}
	
	public static String setDate(DownloadItem obj,String date){
		obj.date = date;
		return obj.date;
	}
	
	public static String setTitle(DownloadItem obj,String title){
		obj.title = title;
		return obj.title;
	}
	
	public static String setDescription(DownloadItem obj,String desc){
		obj.description = desc;
		return obj.description;
	}
	
	public static int setStatus(DownloadItem obj,int status){
		obj.status = status;
		return obj.status;
	}
	
	public static int setVisibility(DownloadItem obj,int visibility){
		obj.visibility = visibility;
		return obj.visibility;
	}
	
	public static String setApkId(DownloadItem obj,String apkId){
		obj.apkId = apkId;
		return obj.apkId;
	}

	public static int setDestination(DownloadItem obj,int destination){
		obj.destination = destination;
		return obj.destination;
	}
	
	public static long setLastModified(DownloadItem obj,long lastModified){
		obj.lastModified = lastModified;
		return obj.lastModified;
	}
	
	/**
	 * Sets the string fields other than apkId to empty strings instead of null. apkId and
	 * appDetail stay null, and dateMillis keeps -1 so the date is parsed on first use.
	 */
	public DownloadItem() {
		this.control = 0;
		this.url = "";
		this.hint = "";
		this.mimeType = "";
		this.savePath = "";
		this.userAgent = "";
		this.date = "";
		this.referer = "";
		this.title = "";
		this.description = "";
		this.lastModified = 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(url);
		dest.writeString(hint);
		dest.writeString(mimeType);
		dest.writeInt(destination);
		dest.writeString(savePath);
		dest.writeString(userAgent);
		dest.writeString(referer);
		dest.writeString(date);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeInt(status);
		dest.writeInt(visibility);
		dest.writeInt(control);
		dest.writeLong(lastModified);
		dest.writeString(apkId);
		// A 1 flag is followed by the nested AppDetail fields and a 0 flag by nothing;
		// createFromParcel reads this int back to decide whether to read them.
		if(appDetail != null){
			dest.writeInt(1);
			appDetail.writeToParcel(dest, flag);
		}else{
			dest.writeInt(0);
		}
	}

	  public static final Parcelable.Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {  
		  
	        @Override  
	        public DownloadItem[] newArray(int size) {  
	            return new DownloadItem[size];  
	        }  
	  
	        @Override  
	        public DownloadItem createFromParcel(Parcel source) {
	            DownloadItem mDlItem = new DownloadItem();  
	            mDlItem.url = source.readString();
	            mDlItem.hint = source.readString();
	            mDlItem.mimeType = source.readString();
	            mDlItem.destination = source.readInt();
	            mDlItem.savePath = source.readString();
	            mDlItem.userAgent = source.readString();
	            mDlItem.referer = source.readString();
	            mDlItem.date = source.readString();
	            mDlItem.title = source.readString();
	            mDlItem.description = source.readString();
	            mDlItem.status = source.readInt();
	            mDlItem.visibility = source.readInt();
	            mDlItem.control = source.readInt();
	            mDlItem.lastModified = source.readLong();
	            mDlItem.apkId = source.readString();
	            // Any nonzero flag rebuilds appDetail from the bytes that follow; on 0 it stays
	            // null.
	            if(source.readInt() != 0){
	            	mDlItem.appDetail = AppDetail.CREATOR.createFromParcel(source);
	            }
	        	return mDlItem;  
	        }  
	    };  

	/**
	 * Expects date as three dash-separated numbers: year, then month, then day of month. It
	 * returns the local-time millis of that day, and the first success is cached in dateMillis.
	 */
	public long getDateMillis() {
		if (dateMillis == -1) {
			try {
				String[] splited = this.date.split("-");
				int day = Integer.parseInt(splited[2]);
				int month = Integer.parseInt(splited[1]);
				int year = Integer.parseInt(splited[0]);
				// Date(0) gives a known starting point. The day is set to 1 before the year and
				// month, so that a starting day absent in the target month cannot roll the result
				// into the next month; the real day is applied last.
				Date mDate = new Date(0);
				mDate.setDate(1);
				// java.util.Date counts years from 1900 and months from 0, hence the two offsets:
				// year 2000 is stored as 100 and month 1 as 0.
				mDate.setYear(year - 1900);
				mDate.setMonth(month - 1);
				mDate.setDate(day);

				dateMillis = mDate.getTime();
			} catch (Exception e) {
				// not cached, so the date is parsed again next time
				return 0;
			}
		}
		return dateMillis;

	}

	@Override
	public int compareTo(DownloadItem another) {
		// The sign of the difference is mapped to -1 or 1 instead of casting it to int, because a
		// long millis gap can exceed the int range.
		long mtime = getDateMillis() - another.getDateMillis();
		if(mtime == 0){
			return 0;
		}
		// A later date compares as smaller, so sorting puts the newest items first. An unparsable
		// date counts as 0 and sorts after any later date.
		return mtime<0?1:-1;

	}

}
