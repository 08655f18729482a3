/*
 * Response holder whose data carries an evaluation made of an integer appraise status and a text
 * description, the same pair that AuditHomeworkRequest sends.
 */
package com.zendavia.app.education.net.response;

public class GetEvaluateStudentAnswerResponse extends BaseHttpResponse {
	private EvaluateInfo data;


	public EvaluateInfo getData() {
		return data;
	}

	public void setData(EvaluateInfo data) {
		this.data = data;
	}

	public class EvaluateInfo {
		/**
		 * This is 0 when the value is never set.
		 */
		private int appraiseStatus;
		private String appraiseDesc;

		public void setAppraiseStatus(int appraiseStatus) {
			this.appraiseStatus = appraiseStatus;
		}

		public void setAppraiseDesc(String appraiseDesc) {
			this.appraiseDesc = appraiseDesc;
		}

		public int getAppraiseStatus() {
			return appraiseStatus;
		}

		public String getAppraiseDesc() {
			return appraiseDesc;
		}
	}
}
