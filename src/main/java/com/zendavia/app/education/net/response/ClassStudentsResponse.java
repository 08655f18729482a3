/*
 * Carries one page of UserInfo entries with its page number and a flag marking the final page.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.util.ArrayList;

public class ClassStudentsResponse extends BaseHttpResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private ArrayList<UserInfo> content;
		private int number;
		/**
		 * A caller loading page after page can stop once last is true instead of counting entries.
		 */
		private boolean last;

		public ArrayList<UserInfo> getContent() {
			return content;
		}

		public void setContent(ArrayList<UserInfo> content) {
			this.content = content;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public boolean isLast() {
			return last;
		}

		public void setLast(boolean last) {
			this.last = last;
		}
	}
}
