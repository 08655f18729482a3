/*
 * Carries a personal info reply whose data is one object extending the school type. getId and the
 * school fields come from SearchSchoolInfo, while this class adds the user's own profile and
 * contact fields plus a list of class names. Every field stays null until its setter is called.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;

import java.util.List;

// data is the user's school (its id is the school's, which the school screen loads grades by)
// with the user's own fields.
public class UserPersonalInfoResponse extends BaseHttpResponse {
	private UserPersonalInfo data;

	public UserPersonalInfo getData() {
		return data;
	}

	public void setData(UserPersonalInfo data) {
		this.data = data;
	}

	/**
	 * Inheritance makes the reply one flat object, so an instance can be passed wherever a
	 * SearchSchoolInfo is expected.
	 */
	public static class UserPersonalInfo extends SearchSchoolInfo {
		/**
		 * Each class in a Serializable hierarchy keeps its own serialVersionUID; this one covers
		 * the class declared here, separately from the parent's.
		 */
		private static final long serialVersionUID = 1L;
		private String custName;
		private String custCode;
		private String gender;
		private String signature;
		private String mobile;
		private String email;
		/**
		 * One user can carry several class names; the list is null, not empty, when none was set.
		 */
		private List<String> className;

		public String getCustName() {
			return custName;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getCustCode() {
			return custCode;
		}

		public void setCustCode(String custCode) {
			this.custCode = custCode;
		}

		public String getGender() {
			return gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getSignature() {
			return signature;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public List<String> getClassName() {
			return className;
		}

		public void setClassName(List<String> className) {
			this.className = className;
		}
	}
}
