/*
 * Carries one gift event for display: who sent it, which gift, how many, its kind and price, and
 * flags that steer how it is shown. The int constants give values for giftType, and the string
 * constants name guard levels. This class never compares any field against either set of
 * constants. The copy constructor clones an event field by field, except num, which it resets.
 * Fields are public and can also be reached through getters and setters.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class GiftSuccessBackBeen implements Serializable {
	/**
	 * With no setter call, giftType stays at the int default 0, which equals GIFT_TYPE_NORMAL, so
	 * an unset event reads as a normal gift.
	 */
	public static final int GIFT_TYPE_NORMAL = 0; // 普通礼物
	public static final int GIFT_TYPE_COMBO = 1; // 连击礼物
	public static final int GIFT_TYPE_LARGE = 2; // 巨型礼物
	public static final String GUARD_MONTH_ENTER = "silver_jc";//silver月守护--二次进房
	public static final String GUARD_MONTH_OPEN = "silver";//silver月守护--首次开通
	public static final String GUARD_YEAR_ENTER = "gold_jc";//gold年守护--二次进房
	public static final String GUARD_YEAR_OPEN = "gold";//gold年守护--首次开通

	/**
	 * Starts true, unlike the other boolean fields, which start false. The copy constructor
	 * carries its current value over.
	 */
	public boolean needShowText = true;// 是否显示普通的gift文字内容
	public String liveid;
	public String giftId;
	public String uid;
	public String avatar;
	public String userName;
	public String unipueId;
	public int num;
	public String giftImg;
	public int giftType;
	public String total_frame;
	public String giftName;
	/**
	 * doublehit = 2 暴击, doublehit = 1 正常
	 */
	public int doublehit;

	public boolean isdownSend;//本礼物是否是由下圆礼物发出
	public String consume; //礼物价格

	public boolean FaceUErrorTips = false;

	public String getAvatar() {
		return avatar;
	}

	public String getConsume() {
		return consume;
	}

	public int getDoublehit() {
		return doublehit;
	}

	public String getGiftId() {
		return giftId;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public String getGiftName() {
		return giftName;
	}

	public int getGiftType() {
		return giftType;
	}

	public String getLiveid() {
		return liveid;
	}

	public int getNum() {
		return num;
	}

	public String getTotal_frame() {
		return total_frame;
	}

	public String getUid() {
		return uid;
	}

	public String getUnipueId() {
		return unipueId;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isdownSend() {
		return isdownSend;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setConsume(String consume) {
		this.consume = consume;
	}

	public void setDoublehit(int doublehit) {
		this.doublehit = doublehit;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	public void setIsdownSend(boolean isdownSend) {
		this.isdownSend = isdownSend;
	}

	public void setLiveid(String liveid) {
		this.liveid = liveid;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setTotal_frame(String total_frame) {
		this.total_frame = total_frame;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnipueId(String unipueId) {
		this.unipueId = unipueId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}


	public boolean isFaceUErrorTips() {
		return FaceUErrorTips;
	}

	public void setFaceUErrorTips(boolean faceUErrorTips) {
		FaceUErrorTips = faceUErrorTips;
	}

	public boolean isNeedShowText() {
		return needShowText;
	}

	public void setNeedShowText(boolean needShowText) {
		this.needShowText = needShowText;
	}

	/**
	 * Leaves every field at its initial value: needShowText is true, FaceUErrorTips is false, and
	 * the rest are zero, false or null.
	 */
	public GiftSuccessBackBeen() {
	}

	// 复制另一条礼物消息，数量固定为1
	public GiftSuccessBackBeen(GiftSuccessBackBeen been) {
		// Reads the source through its getters, so a null been throws NullPointerException here
		// before any field is set. Every field other than num is copied, and the string fields
		// refer to the same String objects as the source.
		this.liveid = been.getLiveid();
		this.giftId = been.getGiftId();
		this.uid = been.getUid();
		this.avatar = been.getAvatar();
		this.userName = been.getUserName();
		this.unipueId = been.getUnipueId();

		this.num = 1;
		this.giftImg = been.getGiftImg(); // 礼物图片
		this.giftType = been.getGiftType();
		this.total_frame = been.getTotal_frame();
		this.giftName = been.getGiftName();
		this.doublehit = been.getDoublehit();
		this.isdownSend = been.isdownSend();
		this.consume = been.getConsume();
		this.needShowText = been.isNeedShowText();
		this.FaceUErrorTips = been.isFaceUErrorTips();
	}


}
