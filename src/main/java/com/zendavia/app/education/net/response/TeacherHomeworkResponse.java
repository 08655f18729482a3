/*
 * Parses one page of a homework list and caches it for students only. data holds the page's
 * entries, its index in number and, in last, whether it is the final page. Each entry bundles the
 * homework itself, its class, two attachment lists and the student's relation to it. saveInfo
 * keeps a per-user LitePal cache of HomeworkRecordCache rows built from getJsonData().
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.entity.HomeworkRecordCache;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TeacherHomeworkResponse extends BaseHttpResponse {
	private TeacherHomeworkBack data;

	public TeacherHomeworkBack getData() {
		return data;
	}

	public void setData(TeacherHomeworkBack data) {
		this.data = data;
	}

	/** Keeps a student's list as last shown: page 0 replaces the kept pages, a later page is added. */
	@Override
	public Object saveInfo(BaseHttpResponse response) {
		// Teachers skip the whole block, so only student replies are cached; the response is
		// returned either way.
		if (MyApplication.getInstance().isStudent()) {
			// Rows are keyed by the logged-in user's id, so two accounts on one device keep
			// separate caches.
			String custId = MyApplication.getInstance().getUserInfo().getId();
			// data must already be set here, because getNumber is read on it. For example, loading
			// pages 0, 1 and 2 leaves three rows; a refresh back to page 0 deletes them and leaves
			// one.
			if (data.getNumber() == 0) {
				// deleteAll with this condition and argument removes only this user's rows; other
				// users' rows stay.
				DataSupport.deleteAll(HomeworkRecordCache.class, "custId=?", custId);
			}
			HomeworkRecordCache record = new HomeworkRecordCache();
			record.setCustId(custId);
			// Each page is stored as one row holding getJsonData(), not split into entries.
			record.setData(getJsonData());
			record.save();
		}
		// The argument is returned, not this object, so the caller gets back what it passed in.
		return response;
	}

	public static class TeacherHomeworkBack {
		private ArrayList<HomeworkAllInfo> content;
		/**
		 * This is the page index; in saveInfo, only page 0 resets the cache.
		 */
		private int number;
		/**
		 * This is a primitive, so it reads false when not set.
		 */
		private boolean last;

		public ArrayList<HomeworkAllInfo> getContent() {
			return content;
		}

		public void setContent(ArrayList<HomeworkAllInfo> content) {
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

		/**
		 * It is Serializable, so a whole entry can be put into an intent, as the overdue detail
		 * listener does.
		 */
		public static class HomeworkAllInfo implements Serializable {
			private static final long serialVersionUID = 1L;
			private BusyworkInfo busyworkInfo;
			private ClassesInfo classesInfo;
			/**
			 * These are two separate lists of the same attachment type, and either may be null
			 * when not set.
			 */
			private List<AttachmentInfo> listAttachmentInfowork;
			private List<AttachmentInfo> listAttachmentInfoANSWER;
			/**
			 * There is no setter for this field, so only code that writes the field directly can
			 * fill it.
			 */
			private WorkTHomeworkRelation workTHomeworkRelation;
			private boolean isCheckDelete;

			public BusyworkInfo getBusyworkInfo() {
				return busyworkInfo;
			}

			public void setBusyworkInfo(BusyworkInfo busyworkInfo) {
				this.busyworkInfo = busyworkInfo;
			}

			public ClassesInfo getClassesInfo() {
				return classesInfo;
			}

			public void setClassesInfo(ClassesInfo classesInfo) {
				this.classesInfo = classesInfo;
			}

			public List<AttachmentInfo> getListAttachmentInfowork() {
				return listAttachmentInfowork;
			}

			public void setListAttachmentInfowork(List<AttachmentInfo> listAttachmentInfowork) {
				this.listAttachmentInfowork = listAttachmentInfowork;
			}

			public List<AttachmentInfo> getListAttachmentInfoANSWER() {
				return listAttachmentInfoANSWER;
			}

			public void setListAttachmentInfoANSWER(List<AttachmentInfo> listAttachmentInfoANSWER) {
				this.listAttachmentInfoANSWER = listAttachmentInfoANSWER;
			}

			public WorkTHomeworkRelation getWorkTHomeworkRelation() {
				return workTHomeworkRelation;
			}

			public boolean isCheckDelete() {
				return isCheckDelete;
			}

			public void setIsCheckDelete(boolean isCheckDelete) {
				this.isCheckDelete = isCheckDelete;
			}
		}

		/**
		 * 学生与这份作业的关系：id 及老师的评价（0 未评价，1..5 优秀..差）
		 */
		public static class WorkTHomeworkRelation implements Serializable {
			private static final long serialVersionUID = 1L;
			private String id;
			/**
			 * This is a primitive int, so an unset status reads 0, the same as the not-evaluated
			 * value.
			 */
			private int appraiseStatus;
			private String appraiseDesc;

			public String getId() {
				return id;
			}

			public int getAppraiseStatus() {
				return appraiseStatus;
			}

			public String getAppraiseDesc() {
				return appraiseDesc;
			}
		}

		/**
		 * The dates and publish fields are Strings and are passed on without parsing.
		 */
		public static class BusyworkInfo implements Serializable {
			private static final long serialVersionUID = 1L;
			private String id;
			private String courseId;
			private String startDate;
			private String endDate;
			private String busyworkMessage;
			private String publishMode;
			private String publishTime;
			private String viewCondition;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getCourseId() {
				return courseId;
			}

			public void setCourseId(String courseId) {
				this.courseId = courseId;
			}

			public String getStartDate() {
				return startDate;
			}

			public void setStartDate(String startDate) {
				this.startDate = startDate;
			}

			public String getEndDate() {
				return endDate;
			}

			public void setEndDate(String endDate) {
				this.endDate = endDate;
			}

			public String getBusyworkMessage() {
				return busyworkMessage;
			}

			public void setBusyworkMessage(String busyworkMessage) {
				this.busyworkMessage = busyworkMessage;
			}

			public String getPublishMode() {
				return publishMode;
			}

			public void setPublishMode(String publishMode) {
				this.publishMode = publishMode;
			}

			public String getPublishTime() {
				return publishTime;
			}

			public void setPublishTime(String publishTime) {
				this.publishTime = publishTime;
			}

			public String getViewCondition() {
				return viewCondition;
			}

			public void setViewCondition(String viewCondition) {
				this.viewCondition = viewCondition;
			}
		}

		/**
		 * It is Serializable, because it sits inside the serializable entry lists.
		 */
		public static class AttachmentInfo implements Serializable {
			private static final long serialVersionUID = 1L;
			private String id;
			private String attachmentName;
			private String attachmentType;
			private String docType;
			private String storagePath;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getAttachmentName() {
				return attachmentName;
			}

			public void setAttachmentName(String attachmentName) {
				this.attachmentName = attachmentName;
			}

			public String getAttachmentType() {
				return attachmentType;
			}

			public void setAttachmentType(String attachmentType) {
				this.attachmentType = attachmentType;
			}

			public String getDocType() {
				return docType;
			}

			public void setDocType(String docType) {
				this.docType = docType;
			}

			public String getStoragePath() {
				return storagePath;
			}

			public void setStoragePath(String storagePath) {
				this.storagePath = storagePath;
			}
		}
	}
}
