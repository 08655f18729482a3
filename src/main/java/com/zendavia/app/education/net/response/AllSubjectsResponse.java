/*
 * Carries a list of subjects, each an id paired with a display name in paramName.
 */
package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AllSubjectsResponse extends BaseHttpResponse {
	private ArrayList<SubjectInfo> data;

	public ArrayList<SubjectInfo> getData() {
		return data;
	}

	public void setData(ArrayList<SubjectInfo> data) {
		this.data = data;
	}

	public static class SubjectInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		/**
		 * ClassNameUtils keeps its own fixed names for subject ids "1" to "9" rather than reading
		 * these.
		 */
		private String paramName;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getParamName() {
			return paramName;
		}

		public void setParamName(String paramName) {
			this.paramName = paramName;
		}
	}
}
