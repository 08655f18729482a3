/*
 * Response holder whose data field wraps a single flag for whether the user has uploaded, read
 * through getData().isUploaded().
 */
package com.zendavia.app.education.net.response;

public class CheckUserUploadResponse extends BaseHttpResponse {

	private CheckResult data;

	public CheckResult getData() {
		return this.data;
	}

	public void setData(CheckResult data) {
		this.data = data;
	}

	public class CheckResult {

		private boolean uploaded;

		public boolean isUploaded() {
			return this.uploaded;
		}

		public void setUploaded(boolean uploaded) {
			this.uploaded = uploaded;
		}

	}

}
