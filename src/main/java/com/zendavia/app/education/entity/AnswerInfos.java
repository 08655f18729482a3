/*
 * Plain serializable holder of the assignment fields. No field is checked or derived, so every
 * value arrives as the sender set it.
 */
package com.zendavia.app.education.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The homework just assigned, as the multiple-answer screen shows it; travels in an Intent.
 */
public class AnswerInfos implements Serializable {

    /**
     * Fixed so that a serialized copy keeps matching this class; change it only when the fields
     * change in an incompatible way.
     */
    private static final long serialVersionUID = 1L;

    //作业ID，多个以逗号分隔
    private String id;
    //开始日期
    private String createDate;
    //结束日期
    private String endDate;
    //年级
    private String grade;
    //班级
    private List<String> classes;
    //科目
    private String subject;
    //作业要求
    private String requirement;
    //发布时间
    private String assignTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<String> getClasses() {
        return classes;
    }

    /**
     * The list is stored as given, not copied. For serialization to work, its runtime class must
     * be serializable, as ArrayList is.
     */
    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }
}
