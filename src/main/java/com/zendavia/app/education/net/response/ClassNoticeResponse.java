/*
 * Carries one data object whose content list holds notice entries; each entry pairs a sender id
 * and name with a recipient id and name, and holds a title, body, send and create dates, and a
 * read status, all as strings.
 */
package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassNoticeResponse extends BaseHttpResponse {
	private ClassNoticeInfo data;

	public ClassNoticeInfo getData() {
		return data;
	}

	public void setData(ClassNoticeInfo data) {
		this.data = data;
	}

	public static class ClassNoticeInfo {
		private ArrayList<ClassNotic> content;

		public ArrayList<ClassNotic> getContent() {
			return content;
		}

		public void setContent(ArrayList<ClassNotic> content) {
			this.content = content;
		}

		/**
		 * Serializable, unlike ClassNoticeInfo, so a single notice can be passed on by itself.
		 */
		public static class ClassNotic implements Serializable {
			private static final long serialVersionUID = 1L;
			private String id;
			/**
			 * sendCustId and fromName describe the sender; toId and toName describe the recipient.
			 */
			private String sendCustId;
			private String fromName;
			private String toId;
			private String toName;
			private String sendTitle;
			private String sendContent;
			/**
			 * Dates are kept as text; where they follow "yyyy-MM-dd HH:mm:ss", DateUtils.parse
			 * turns them into a Date and gives null otherwise.
			 */
			private String sendDate;
			private String createDate;
			/**
			 * readStatus is kept as raw text; its codes are not interpreted here.
			 */
			private String readStatus;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getSendCustId() {
				return sendCustId;
			}

			public void setSendCustId(String sendCustId) {
				this.sendCustId = sendCustId;
			}

			public String getFromName() {
				return fromName;
			}

			public void setFromName(String fromName) {
				this.fromName = fromName;
			}

			public String getToId() {
				return toId;
			}

			public void setToId(String toId) {
				this.toId = toId;
			}

			public String getToName() {
				return toName;
			}

			public void setToName(String toName) {
				this.toName = toName;
			}

			public String getSendTitle() {
				return sendTitle;
			}

			public void setSendTitle(String sendTitle) {
				this.sendTitle = sendTitle;
			}

			public String getSendContent() {
				return sendContent;
			}

			public void setSendContent(String sendContent) {
				this.sendContent = sendContent;
			}

			public String getSendDate() {
				return sendDate;
			}

			public void setSendDate(String sendDate) {
				this.sendDate = sendDate;
			}

			public String getCreateDate() {
				return createDate;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public String getReadStatus() {
				return readStatus;
			}

			public void setReadStatus(String readStatus) {
				this.readStatus = readStatus;
			}
		}
	}
}
