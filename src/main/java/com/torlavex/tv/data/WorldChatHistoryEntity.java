/*
 * Holds a list of chat history messages. Each message carries its raw content, a liveid, a parsed
 * content type and body, a local id, and a status that starts at 2. Messages are equal when their
 * localMsgId matches, and parseToLocal fills msgContent and msgContentType by reading content as a
 * JSON object.
 */
package com.torlavex.tv.data;

import java.util.List;

import org.json.JSONObject;

public class WorldChatHistoryEntity{

	public List<HistoryMessage> list;
	
	public List<HistoryMessage> getList() {
		return list;
	}

	public void setList(List<HistoryMessage> list) {
		this.list = list;
	}

	public static class HistoryMessage extends UserInfoBeen{
		// 消息的内容 content
		public String content;
		// 消息对应的直播间 liveid
		public String liveid;
		// 消息类型内的消息 msgContent
		public String msgContent;
		// 消息类型内的消息类型 msgContentType
		public int msgContentType;
		
		public int getMsgContentType() {
			return msgContentType;
		}
		public void setMsgContentType(int msgContentType) {
			this.msgContentType = msgContentType;
		}
		public long localMsgId;
		public int status = 2;
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getLiveid() {
			return liveid;
		}
		public void setLiveid(String liveid) {
			this.liveid = liveid;
		}
		public long getLocalMsgId() {
			return localMsgId;
		}
		public void setLocalMsgId(long localMsgId) {
			this.localMsgId = localMsgId;
		}
		public String getMsgContent() {
			return msgContent;
		}
		public void setMsgContent(String msgContent) {
			this.msgContent = msgContent;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		/**
		 * Equality ignores content and status, so two objects with the same localMsgId are
		 * interchangeable in sets and in list contains or remove.
		 */
		@Override
		public boolean equals(Object object) {
			if(!(object instanceof HistoryMessage)){
				return false;
			}
			HistoryMessage msg = (HistoryMessage)object;
			return msg.localMsgId == this.localMsgId;
		}
		@Override
		public int hashCode() {
			// Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
			// consistent with equals.
			return (int) (localMsgId ^ (localMsgId >>> 32));
		}
		/**
		 * Must run after content is set. A missing key gives msgContentType 0 and an empty
		 * msgContent, via optInt and optString. Content that is not a JSON object leaves both
		 * fields unchanged.
		 */
		public void parseToLocal() {
			try {
				JSONObject jsonObject = new JSONObject(content);
				msgContentType = jsonObject.optInt("contentType");
				msgContent = jsonObject.optString("content");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
