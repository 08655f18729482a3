/*
 * Response whose payload is a list of AttachmentInfo items, reusing the attachment type nested in
 * TeacherHomeworkResponse; null until set.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;

import java.util.List;

public class StudentAnswerResponse extends BaseHttpResponse {
    private List<AttachmentInfo> data;

    public List<AttachmentInfo> getData() {
        return data;
    }

    public void setData(List<AttachmentInfo> data) {
        this.data = data;
    }
}
