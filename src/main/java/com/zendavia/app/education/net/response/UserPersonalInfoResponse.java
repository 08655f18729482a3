package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.List;

// data.id is the id of the user's school, which the school screen loads grades by.
public class UserPersonalInfoResponse extends BaseHttpResponse {
	private UserPersonalInfo data;

	public UserPersonalInfo getData() {
		return data;
	}

	public void setData(UserPersonalInfo data) {
		this.data = data;
	}

	public static class UserPersonalInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String custName;
		private String custCode;
		private String gender;
		private String signature;
		private String mobile;
		private String email;
		private String schoolName;
		private String province;
		private String city;
		private String detailAddress;
		private String zipCode;
		private List<String> className;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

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

		public String getSchoolName() {
			return schoolName;
		}

		public void setSchoolName(String schoolName) {
			this.schoolName = schoolName;
		}

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getDetailAddress() {
			return detailAddress;
		}

		public void setDetailAddress(String detailAddress) {
			this.detailAddress = detailAddress;
		}

		public String getZipCode() {
			return zipCode;
		}

		public void setZipCode(String zipCode) {
			this.zipCode = zipCode;
		}

		public List<String> getClassName() {
			return className;
		}

		public void setClassName(List<String> className) {
			this.className = className;
		}
	}
}
