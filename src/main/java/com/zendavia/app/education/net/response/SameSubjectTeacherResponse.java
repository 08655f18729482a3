package com.zendavia.app.education.net.response;

/**
 * 同校同科老师分页列表，与班级学生列表同形
 */
public class SameSubjectTeacherResponse extends ClassStudentsResponse {
}
