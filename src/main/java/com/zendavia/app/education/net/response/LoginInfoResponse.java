/*
 * Carries the parsed login reply, whose data is a single user record. The record holds account,
 * contact and class fields, the user's school as a SearchSchoolInfo and a list of SubjectInfo
 * entries. It is Serializable, so it can be written out as one object. The same UserInfo type is
 * also the entry type of the teacher list in CreateNewMessageTeacherResponse.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.AllSubjectsResponse.SubjectInfo;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;

import java.io.Serializable;
import java.util.List;

public class LoginInfoResponse extends BaseHttpResponse {
	private UserInfo data;

	public UserInfo getData() {
		return data;
	}

	public void setData(UserInfo data) {
		this.data = data;
	}

	/**
	 * Because the record is Serializable, every field it holds must be serializable too when an
	 * instance is written; SearchSchoolInfo is.
	 */
	public static class UserInfo implements Serializable {
		/**
		 * This is fixed at 1L so that instances serialized earlier stay readable after edits to
		 * this class; changing it makes reading them fail with InvalidClassException.
		 */
		private static final long serialVersionUID = 1L;
		private String id;
		private String loginName;
		private String loginPassword;
		private String custCode;
		private String custName;
		private String custType;
		private String mobile;
		private String email;
		private String icon;
		private String version;
		private String classesId;
		private String parentName;
		private String parentMobile;
		/**
		 * This shares its type with the entries of a school search, so the school's id, name and
		 * address fields are read the same way here.
		 */
		private SearchSchoolInfo schoolInfo;
		private List<SubjectInfo> paramList;
		/**
		 * This is a primitive, so it reads false rather than null until setToDelete(true) is
		 * called.
		 */
		private boolean toDelete;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLoginName() {
			return loginName;
		}

		public void setLoginName(String loginName) {
			this.loginName = loginName;
		}

		public String getLoginPassword() {
			return loginPassword;
		}

		public void setLoginPassword(String loginPassword) {
			this.loginPassword = loginPassword;
		}

		public String getCustCode() {
			return custCode;
		}

		public void setCustCode(String custCode) {
			this.custCode = custCode;
		}

		public String getCustName() {
			return custName;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getCustType() {
			return custType;
		}

		public void setCustType(String custType) {
			this.custType = custType;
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

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getClassesId() {
			return classesId;
		}

		public void setClassesId(String classesId) {
			this.classesId = classesId;
		}

		public String getParentName() {
			return parentName;
		}

		public void setParentName(String parentName) {
			this.parentName = parentName;
		}

		public String getParentMobile() {
			return parentMobile;
		}

		public void setParentMobile(String parentMobile) {
			this.parentMobile = parentMobile;
		}

		public SearchSchoolInfo getSchoolInfo() {
			return schoolInfo;
		}

		public void setSchoolInfo(SearchSchoolInfo schoolInfo) {
			this.schoolInfo = schoolInfo;
		}

		public List<SubjectInfo> getParamList() {
			return paramList;
		}

		public void setParamList(List<SubjectInfo> paramList) {
			this.paramList = paramList;
		}

		public boolean isToDelete() {
			return toDelete;
		}

		public void setToDelete(boolean toDelete) {
			this.toDelete = toDelete;
		}
	}
}
