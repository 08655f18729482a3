/*
 * Response holder whose data wraps a single file path string, read through
 * getData().getFileRealPath(); the inner object is null until set.
 */
package com.zendavia.app.education.net.response;

public class IconImageShowResponse extends BaseHttpResponse {

	private IconShow data;

	public IconShow getData() {
		return data;
	}

	public void setData(IconShow data) {
		this.data = data;
	}

	public class IconShow {
		private String fileRealPath;

		public String getFileRealPath() {
			return fileRealPath;
		}

		public void setFileRealPath(String fileRealPath) {
			this.fileRealPath = fileRealPath;
		}

	}

}
