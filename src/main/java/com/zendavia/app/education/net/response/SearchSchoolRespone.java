/*
 * Carries a paged school search reply: data holds one page of schools in content and the page
 * count in totalPages. SearchSchoolInfo is the shared school type; the login user record also uses
 * it, and the personal info reply extends it.
 */
package com.zendavia.app.education.net.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchSchoolRespone extends BaseHttpResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private ArrayList<SearchSchoolInfo> content;
		/**
		 * This is a primitive int, so it reads 0 when no value was set, never null.
		 */
		private int totalPages;

		public ArrayList<SearchSchoolInfo> getContent() {
			return content;
		}

		public void setContent(ArrayList<SearchSchoolInfo> content) {
			this.content = content;
		}

		public int getTotalPages() {
			return totalPages;
		}

		public void setTotalPages(int totalPages) {
			this.totalPages = totalPages;
		}

		/**
		 * It is Serializable, so any subclass, and any holder such as UserInfo, can carry a school
		 * inside a serialized object.
		 */
		public static class SearchSchoolInfo implements Serializable {
			private static final long serialVersionUID = 1L;
			private String id;
			private String schoolName;
			private String province;
			private String city;
			private String detailAddress;
			/**
			 * The zip code is a String, so leading zeros stay as given.
			 */
			private String zipCode;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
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
		}
	}
}
