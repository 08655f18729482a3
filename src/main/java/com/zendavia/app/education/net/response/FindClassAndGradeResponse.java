/*
 * Response holder whose data wraps a list of strings in the field gradle, read through
 * getData().getGradle().
 */
package com.zendavia.app.education.net.response;

import java.util.ArrayList;

public class FindClassAndGradeResponse extends BaseHttpResponse {

	private FindClassAndGrade data;

	public FindClassAndGrade getData() {
		return data;
	}

	public void setData(FindClassAndGrade data) {
		this.data = data;
	}

	public class FindClassAndGrade {
		/**
		 * The list is null until set, and the getter returns the stored list itself, not a copy.
		 */
		private ArrayList<String> gradle;

		public ArrayList<String> getGradle() {
			return gradle;
		}

		public void setGradle(ArrayList<String> gradle) {
			this.gradle = gradle;
		}

	}

}
