/*
 * Carries a data object whose only field is a list of id strings.
 */
package com.zendavia.app.education.net.response;

import java.util.List;

public class AssignHomeworkResponse extends BaseHttpResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		/**
		 * A list, so one response can hold several ids.
		 */
		private List<String> id;

		public List<String> getId() {
			return id;
		}

		public void setId(List<String> id) {
			this.id = id;
		}
	}
}
