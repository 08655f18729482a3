/*
 * Response holder for a homework check list: data holds StudentCheckInfo entries, and the top
 * level adds integer counters and summary values kept as strings, such as readAccuracy. Each entry
 * carries an appraise status and description, plus a separate appraiseStatusLocalCheck value that
 * starts at 0. Every member is a plain getter or setter with no checks.
 */
package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.List;

public class HomeworkCheckNewResponse extends BaseHttpResponse {
	/**
	 * Null until set; the getter returns the stored list itself, so changes made through it change
	 * this response.
	 */
	private List<StudentCheckInfo> data;
	/**
	 * Because this is an int, an absent value reads as 0 rather than null, unlike the String
	 * summary fields.
	 */
	private int count;
	private String countPNStr;
	private String countPYStr;
	private String countNDSZStr;

	/**
	 * This is held as a String rather than a number, so it must be parsed before any arithmetic.
	 */
	private String readAccuracy;
	private int countRead;
	private String pianxiaoStr;
	private String shizhongZYRWLStr;
	private String piandaoStr;

	public int getCountRead() {
		return countRead;
	}

	public void setCountRead(int countRead) {
		this.countRead = countRead;
	}

	public String getReadAccuracy() {
		return readAccuracy;
	}

	public void setReadAccuracy(String readAccuracy) {
		this.readAccuracy = readAccuracy;
	}

	public String getPiandaoStr() {
		return piandaoStr;
	}

	public void setPiandaoStr(String piandaoStr) {
		this.piandaoStr = piandaoStr;
	}

	public String getShizhongZYRWLStr() {
		return shizhongZYRWLStr;
	}

	public void setShizhongZYRWLStr(String shizhongZYRWLStr) {
		this.shizhongZYRWLStr = shizhongZYRWLStr;
	}

	public String getCountPNStr() {
		return countPNStr;
	}

	public void setCountPNStr(String countPNStr) {
		this.countPNStr = countPNStr;
	}

	public String getPianxiaoStr() {
		return pianxiaoStr;
	}

	public void setPianxiaoStr(String pianxiaoStr) {
		this.pianxiaoStr = pianxiaoStr;
	}

	public String getCountNDSZStr() {
		return countNDSZStr;
	}

	public void setCountNDSZStr(String countNDSZStr) {
		this.countNDSZStr = countNDSZStr;
	}

	public String getCountPYStr() {
		return countPYStr;
	}

	public void setCountPYStr(String countPYStr) {
		this.countPYStr = countPYStr;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<StudentCheckInfo> getData() {
		return data;
	}

	public void setData(List<StudentCheckInfo> data) {
		this.data = data;
	}

	/**
	 * 审核列表项目
	 */
	public class StudentCheckInfo implements Serializable{
		/**
		 * Fixed serialization id; serialized entries stay compatible only while this id and the
		 * field layout agree.
		 */
		private static final long serialVersionUID = 6570580195725111775L;
		private String id;
		private String custCode;
		private String lastUpdateDate;
		private String custName;
		private String workTHomeworkRelationId;
		private boolean aduit;
		/**
		 * Appraise status from the payload, kept apart from appraiseStatusLocalCheck; it is an
		 * int, so 0 when not set.
		 */
		private int appraiseStatus;
		private String appraiseDesc;

		/**
		 * A second status that changes only through its setter. The constructor starts it at 0,
		 * the same as Java's default, and nothing here copies it from appraiseStatus.
		 */
		private int appraiseStatusLocalCheck;

		/**
		 * Kept as a String, unlike the integer statuses above.
		 */
		private String viewStatus;

		/**
		 * No-argument constructor; because the class is not static, it needs an enclosing response
		 * instance.
		 */
		public StudentCheckInfo() {
			appraiseStatusLocalCheck = 0;
		}

		public int getAppraiseStatus() {
			return appraiseStatus;
		}

		public void setAppraiseStatus(int appraiseStatus) {
			this.appraiseStatus = appraiseStatus;
		}

		public String getAppraiseDesc() {
			return appraiseDesc;
		}

		public void setAppraiseDesc(String appraiseDesc) {
			this.appraiseDesc = appraiseDesc;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getCustCode() {
			return custCode;
		}

		public void setCustCode(String custCode) {
			this.custCode = custCode;
		}

		public String getCustName() {
			return custName;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getLastUpdateDate() {
			return lastUpdateDate;
		}

		public void setLastUpdateDate(String lastUpdateDate) {
			this.lastUpdateDate = lastUpdateDate;
		}

		public boolean isAduit() {
			return aduit;
		}

		public void setAduit(boolean aduit) {
			this.aduit = aduit;
		}

		public String getWorkTHomeworkRelationId() {
			return workTHomeworkRelationId;
		}

		public void setWorkTHomeworkRelationId(String workTHomeworkRelationId) {
			this.workTHomeworkRelationId = workTHomeworkRelationId;
		}

		public String getViewStatus() {
			return viewStatus;
		}

		public void setViewStatus(String viewStatus) {
			this.viewStatus = viewStatus;
		}

		public int getAppraiseStatusLocalCheck() {
			return appraiseStatusLocalCheck;
		}

		/**
		 * Setting this does not touch appraiseStatus, so the two can disagree until both are
		 * updated.
		 */
		public void setAppraiseStatusLocalCheck(int appraiseStatusLocalCheck) {
			this.appraiseStatusLocalCheck = appraiseStatusLocalCheck;
		}
	}
}
