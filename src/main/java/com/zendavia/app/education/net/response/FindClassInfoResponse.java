/*
 * Holds the parsed reply of a class lookup: data wraps a list of classes, and each class carries a
 * code and a name. Every level stays null until its setter runs, so reading
 * getData().getClassInfo() needs a null check at each step.
 */
package com.zendavia.app.education.net.response;

import java.util.ArrayList;

public class FindClassInfoResponse extends BaseHttpResponse {
	private FindClassInfo data;

	public FindClassInfo getData() {
		return data;
	}

	public void setData(FindClassInfo data) {
		this.data = data;
	}

	public static class FindClassInfo {
		private ArrayList<FindClass> classInfo;

		public ArrayList<FindClass> getClassInfo() {
			return classInfo;
		}

		public void setClassInfo(ArrayList<FindClass> classInfo) {
			this.classInfo = classInfo;
		}

		public static class FindClass {
			private String code;
			private String name;

			public String getCode() {
				return code;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}
		}
	}
}
