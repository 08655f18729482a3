/*
 * Describes a POST to the assign-homework endpoint that sends one homework, with its course,
 * dates, memo, assign time and status, to several classes. The constructor keeps all eight values,
 * and fillParams joins the class ids into a single classesId value.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.List;
import java.util.Map;

public class AssignHomeworkRequest extends ApiRequest {
    private String custId;// 老师id
    private List<String> classIds;
    private String courseId;// 课程ID
    private String startDate;// 开始确认时间
    private String endDate;// 作业完成时间
    private String memo;// 作业说明
    private String assignTime;
    private String assignStatus;


    public AssignHomeworkRequest(String custId, List<String> classIds,
                                 String courseId, String startDate, String endDate, String memo, String assignTime, String assignStatus) {
        this.custId = custId;
        this.classIds = classIds;
        this.courseId = courseId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.memo = memo;
        this.assignTime = assignTime;
        this.assignStatus = assignStatus;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_assignHomework.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> paramsMap) {
        paramsMap.put("custId", custId);
        StringBuilder sBuilder = new StringBuilder("");
        // Joins the ids with commas and no trailing separator. For ["7","9"], index 0 appends "7,"
        // and index 1, the last, appends "9" and breaks, giving "7,9". An empty list gives "" and
        // a null list throws.
        for (int i = 0; i < classIds.size(); i++) {
            if (i == classIds.size() - 1) {
                sBuilder.append(classIds.get(i));
                break;
            }
            sBuilder.append(classIds.get(i));
            sBuilder.append(",");
        }
        paramsMap.put("classesId", sBuilder.toString());
        paramsMap.put("startDate", startDate);
        paramsMap.put("endDate", endDate);
        paramsMap.put("courseId", courseId);
        paramsMap.put("memo",memo);
        paramsMap.put("assignTime", assignTime);
        paramsMap.put("assignStatus", assignStatus);


    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
