/*
 * Carries the parsed reply of an application list: data is a list of entries, and each entry
 * describes one application with its applicant, text, date and audit state. Every field is a
 * String, so dates and statuses are passed on as received, without parsing.
 */
package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTasksResponse extends BaseHttpResponse {
	private ArrayList<MyTasksInfo> data;

	public ArrayList<MyTasksInfo> getData() {
		return data;
	}

	public void setData(ArrayList<MyTasksInfo> data) {
		this.data = data;
	}

	/**
	 * It is Serializable, so an entry can be handed to another screen or stored as one object.
	 */
	public static class MyTasksInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String applyCustId;
		private String applyTitle;
		private String applyContent;
		private String applyDate;
		/**
		 * The status is kept as a String, so any comparison against a status must match its exact
		 * text.
		 */
		private String auditStatus;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getApplyCustId() {
			return applyCustId;
		}

		public void setApplyCustId(String applyCustId) {
			this.applyCustId = applyCustId;
		}

		public String getApplyTitle() {
			return applyTitle;
		}

		public void setApplyTitle(String applyTitle) {
			this.applyTitle = applyTitle;
		}

		public String getApplyContent() {
			return applyContent;
		}

		public void setApplyContent(String applyContent) {
			this.applyContent = applyContent;
		}

		public String getApplyDate() {
			return applyDate;
		}

		public void setApplyDate(String applyDate) {
			this.applyDate = applyDate;
		}

		public String getAuditStatus() {
			return auditStatus;
		}

		public void setAuditStatus(String auditStatus) {
			this.auditStatus = auditStatus;
		}
	}
}
