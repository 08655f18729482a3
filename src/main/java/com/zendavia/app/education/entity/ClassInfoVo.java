/*
 * Serializable value holder for one class assignment: school, stage, year, grade and class
 * identifiers, a teacher identifier and a list of course strings. Nothing is checked or derived;
 * callers fill each field through its setter and read it back unchanged.
 */
package com.zendavia.app.education.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassInfoVo implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 2197825480881665035L;

    //学校
    private String schoolId;
    //学段
    private String educationStage;
    //学年
    private String educationYear;
    //年级
    private String gradeId;
    //班级
    private String classedId;
    //老师
    private String teachId;
    //多个科目
    private ArrayList<String> courses = new ArrayList<String>();

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getEducationStage() {
        return educationStage;
    }

    public void setEducationStage(String educationStage) {
        this.educationStage = educationStage;
    }

    public String getEducationYear() {
        return educationYear;
    }

    public void setEducationYear(String educationYear) {
        this.educationYear = educationYear;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassedId() {
        return classedId;
    }

    public void setClassedId(String classedId) {
        this.classedId = classedId;
    }

    public String getTeachId() {
        return teachId;
    }

    public void setTeachId(String teachId) {
        this.teachId = teachId;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object; after
     * setCourses(null) it returns null.
     */
    public ArrayList<String> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<String> courses) {
        this.courses = courses;
    }

    @Override
    public String toString() {
        // The text covers stage, year, grade, class, teacher and courses; schoolId is not part of
        // it, and classedId is printed as classId.
        return "NewClassEntity [educationStage=" + educationStage
                + ", educationYear=" + educationYear + ", gradeId=" + gradeId
                + ", classId=" + classedId + ", teachId=" + teachId
                + ", courses=" + courses + "]";
    }


}
