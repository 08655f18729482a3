/*
 * Response holder whose data wraps one url string, read as getData().getUrl(); if data was never
 * set, that chain throws.
 */
package com.zendavia.app.education.net.response;

public class DownloadStudentListResponse extends BaseHttpResponse {

	private DownLoadUrl data;

	public DownLoadUrl getData() {
		return data;
	}

	public void setData(DownLoadUrl data) {
		this.data = data;
	}

	public class DownLoadUrl {
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
}
