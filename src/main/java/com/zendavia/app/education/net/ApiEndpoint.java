/*
 * Maps each server operation to a relative REST path and builds absolute request URLs from it.
 * Each constant holds only its path. getUrl prefixes that path with the base from getServer and
 * the fixed "/rest" segment on every call. The full URL is therefore never cached and always
 * follows the current value of the education.server property. The request classes each pick one
 * constant and call getUrl when asked for their URL, while toString returns just the path.
 */
package com.zendavia.app.education.net;

/**
 * Paths are stored exactly as written and are never normalized. Some end in '/' and some do not,
 * and the URL keeps or lacks that trailing slash to match, so editing a path changes the request
 * URL character for character.
 */
public enum ApiEndpoint {
    Url_common("/test/"),
    Url_register("/cust/register/"),
    Url_login("/cust/login/"),
    Url_logout("/cust/quite/"),
    Url_checkUpdatePwd("/cust/checkUpdatePwd/"),
    Url_updatePwdStudentAndTeacher("/cust/updatePwdStudentAndTeacher/"),
    Url_checkUpdatePhone("/cust/updatePhone/"),
    Url_getAllSubject("/classInfo/findParam"),
    Url_createClasses("/classInfo/addClasse"),
    Url_updateClasses("/classInfo/updateClasses"),
    Url_quitClasses("/classInfo/exitClasses"),
    Url_sameSujectTeachers("/classInfo/findCustInfoBySchoolAndCourseId"),
    Url_findClasses("/classInfo/findClassesByTeacher"),
    Url_findTeachers("/classInfo/findCustInfoCourseByClassesId"),
    Url_transferSubject("/classInfo/exchangeClasses"),

    Url_addStudents("/cust/saveStudent"),
    Url_addStudentsById("/student/addStudentByCustCode"),
    Url_findStudents("/cust/findStudentByClassesId"),
    Url_deleteStudents("/cust/deleteStudent"),
    Url_updateStudentPwd("/cust/updatePwd/"),

    Url_assignHomework("/busyworkInfo/upload"),
    Url_assignAnswer("/busyworkInfo/uploadAnswer"),
    Url_assignMultipleAnswer("/busyworkInfo/uploadAnswerNew"),
    Url_updateHomework("/busyworkInfo/modifyHomeWork"),
    Url_deleteAttachment("/busyworkInfo/deleteAttachmentInfo"),
    Url_findHomeworkByTeachId("/busyworkInfo/findBusyWorkByTeacher"),
    Url_findHomeworkByStudentId("/busyworkInfo/findBusyWorkByStudent"),
    Url_findHomeworkByStudentIdNew("/busyworkInfo/findBusyWorkByStudentNew"),

    Url_BindEmail("/cust/bindMail/"),
    Url_ModifyCust("/cust/modifyCust/"),
    Url_ModifyCustOnly("/cust/modifyCustOnly/"),
    Url_FindSchoolLiks("/school/findSchoolLike/"),
    Url_FileUpload("/file/upload/"),
    Url_downloadStudentList("/student/download"),

    Url_ClassApply("/classApply/apply/"),
    Url_FindClassAndGrade("/classInfo/findClassAndGrade/"),
    Url_FindClassInfo("/classInfo/findClassInfo/"),
    Url_findSysInfo("/sysInfo/findSysInfo/"),
    Url_findClassSysInfo("/sysInfo/findClassSysInfo/"),
    Url_getTeacher("/cust/getTeacher/"),
    Url_send2Teacher("/sysInfo/send2Teacher/"),
    Url_Send2Class("/sysInfo/send2Class/"),
    Url_FindClassInfoBy("/classInfo/findClassInfoBy/"),
    Url_send2Student("/sysInfo/send2Student/"),
    Url_FindStudent("/classInfo/findStudent/"),

    Url_PersonMessageDetail("/sysInfo/searchHistory"),

    Url_findAppyByCustId("/classApply/findAppyByCustId/"),
    Url_AduitApply("/classApply/aduitApply/"),

    Url_SysInfoCount("/sysInfo/count/"),
    Url_SysInfoUpdate("/sysInfo/update/"),
    Url_PersonInfoUpdate("/sysInfo/updateStatus"),
    Url_MessageReadAll("/sysInfo/updateBatchSysInfo"),
    Url_forgetPwd("/cust/resetPwd"),
    Url_FindCustInfo("/cust/findCustInfo"),

    Url_getCommonCourse("/busyworkInfo/getCommonCourse"),
    Url_getAllProvince("/school/getAllProvince"),
    Url_getChildAddress("/school/getChildAddress"),


    Url_getSchoolByCountyNew("/school/getSchoolByCountyNew"),
    Url_ifUpload("/busyworkInfo/ifUpload"),
    Url_studentUploadAnswer("/busyworkInfo/uploadByStudent"),
    Url_studentEvaluateHomework("/student/stuEvaluateHw"),
    Url_getEvaluateInfo("/student/getEvaluateInfo"),
    Url_modifyViewStatus("/busyworkInfo/modifyViewStatus"),
    Url_updateHomeWorkStatus("/homework/updateHomeWork"),
    Url_studentAnswer("/file/download"),
    Url_viewStudent("/cust/viewStudent"),
    Url_viewStudentNew("/cust/viewStudentNew"),
    Url_updateStudentPhone("/cust/updateMobileById"),
    Url_auditHomeWork("/teacher/auditHomeWork"),

    Url_auditHomeWorkNew("/teacher/auditHomeWorkNew"),
    Url_valuationStuHomeWork("/homework/valuationStuHomeWork"),
    Url_showAuditInfo("/homework/showAuditInfo"),
    Url_showAuditInfoNew("/homework/showAuditInfoNew"),

    Url_CheckVersion("/version/get"),

    Url_Feedback("/suggest/saveSuggest"),
    Url_BatchUpdHomeWork("/busyworkInfo/batchUpdHomeWork");

    /**
     * Set once by the constructor and never reassigned. It holds the part that follows "/rest",
     * and every path here begins with '/'.
     */
    private String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

    /**
     * The server address: the system property education.server, read at each call.
     */
    public static String getServer() {
        // When the property is unset, the built-in default base is returned. A configured value
        // should not end in '/', because getUrl appends "/rest" directly and a trailing slash
        // would produce a double slash.
        return System.getProperty("education.server", "http://203.0.113.10:10005/education");
    }

    /**
     * Joins base, "/rest" and path with no separator handling. With a base B, Url_login gives B +
     * "/rest/cust/login/" and Url_getAllSubject gives B + "/rest/classInfo/findParam".
     */
    public String getUrl() {
        return getServer() + "/rest" + path;
    }

    /**
     * Returns only the relative path, not the full URL. Concatenating or logging a constant such
     * as Url_login therefore shows "/cust/login/" with no server part.
     */
    @Override
    public String toString() {
        return path;
    }
}
