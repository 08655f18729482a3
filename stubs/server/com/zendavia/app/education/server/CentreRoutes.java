// Part of the backend replacement (see ApiServer): the personal centre's paths (avatar, logout,
// profile, school and class application, password, phone, email and feedback).
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse.UserPersonalInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CentreRoutes {

    static void register(ApiServer s) {
        Store store = s.store;
        s.on(ApiEndpoint.Url_FileUpload, r -> {
            Store.User user = store.user(r.require("custId"));
            if (r.files.isEmpty()) {
                throw new ApiError("请选择图片");
            }
            user.icon = r.files.get(0).path;
            return Collections.singletonMap("fileRealPath", user.icon);
        });
        s.on(ApiEndpoint.Url_logout, r -> {
            store.user(r.require("id"));
            return null;
        });
        s.on(ApiEndpoint.Url_FindCustInfo, r -> personalInfo(store, store.user(r.require("id"))));
        s.on(ApiEndpoint.Url_ModifyCustOnly, r -> {
            Store.User user = store.user(r.require("id"));
            user.custName = r.require("custName");
            setProfile(user, r);
            return null;
        });
        s.on(ApiEndpoint.Url_ModifyCust, r -> {
            Store.User user = store.user(r.require("id"));
            user.custName = r.require("name");
            setProfile(user, r);
            return null;
        });
        s.on(ApiEndpoint.Url_FindClassAndGrade, r -> {
            Store.School school = store.school(r.require("schoolId"));
            List<String> grades = new ArrayList<String>(Arrays.asList(school.grades));
            for (Store.SchoolClass schoolClass : store.classes) {
                if (schoolClass.schoolId.equals(school.id) && !grades.contains(schoolClass.gradeId)) {
                    grades.add(schoolClass.gradeId);
                }
            }
            return Collections.singletonMap("gradle", grades);
        });
        s.on(ApiEndpoint.Url_FindClassInfo, r -> {
            String schoolId = store.school(r.require("schoolId")).id;
            String gradeName = r.require("gradeName");
            List<Map<String, String>> classInfo = new ArrayList<Map<String, String>>();
            for (Store.SchoolClass schoolClass : store.classes) {
                if (schoolClass.schoolId.equals(schoolId) && schoolClass.gradeId.equals(gradeName)) {
                    Map<String, String> found = new LinkedHashMap<String, String>();
                    found.put("code", schoolClass.id);
                    found.put("name", schoolClass.classedId);
                    classInfo.add(found);
                }
            }
            return Collections.singletonMap("classInfo", classInfo);
        });
        // The application waits in the store until a teacher of the class audits it ("my tasks").
        s.on(ApiEndpoint.Url_ClassApply, r -> {
            Store.User user = store.user(r.require("id"));
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classId"));
            if (!schoolClass.schoolId.equals(r.require("schoolId"))) {
                throw new ApiError("班级不属于该学校");
            }
            if (store.classesOfStudent(user.id).contains(schoolClass)) {
                throw new ApiError("你已经在该班级中");
            }
            for (Store.Apply apply : store.applies) {
                if (apply.applyCustId.equals(user.id) && apply.classId.equals(schoolClass.id)
                        && Store.PENDING.equals(apply.auditStatus)) {
                    throw new ApiError("已提交过申请，请等待老师审核");
                }
            }
            store.addApply(user.id, schoolClass.id, r.require("title"), r.require("content"));
            return null;
        });
        s.on(ApiEndpoint.Url_updatePwdStudentAndTeacher, r -> {
            Store.User user = checkPassword(store, r.require("id"), r.require("oldPwd"), "原密码错误");
            user.loginPassword = r.require("pwd");
            return null;
        });
        s.on(ApiEndpoint.Url_checkUpdatePwd, r -> {
            checkPassword(store, r.require("id"), r.require("pwd"), "登录密码错误");
            return null;
        });
        s.on(ApiEndpoint.Url_checkUpdatePhone, r -> {
            store.user(r.require("id")).mobile = r.require("phone");
            return null;
        });
        s.on(ApiEndpoint.Url_BindEmail, r -> {
            store.user(r.require("id")).email = r.require("email");
            return null;
        });
        s.on(ApiEndpoint.Url_Feedback, r -> {
            Store.User user = store.user(r.require("sendCustId"));
            store.suggests.add(new Suggest(user.id, r.str("sendTitle"), r.require("suggestContent")));
            return null;
        });
    }

    private static void setProfile(Store.User user, Request r) {
        user.gender = r.str("gender");
        user.signature = r.str("signature");
        user.mobile = r.str("mobile");
    }

    private static Store.User checkPassword(Store store, String id, String password, String error) throws ApiError {
        Store.User user = store.user(id);
        if (!user.loginPassword.equals(password)) {
            throw new ApiError(error);
        }
        return user;
    }

    /** The profile; its id is the user's school (given, or else that of the student's first class). */
    private static UserPersonalInfo personalInfo(Store store, Store.User user) throws ApiError {
        boolean teacher = Store.TEACHER.equals(user.custType);
        List<Store.SchoolClass> classes = teacher ? store.classesOfTeacher(user.id) : store.classesOfStudent(user.id);
        List<String> classNames = new ArrayList<String>();
        for (Store.SchoolClass schoolClass : classes) {
            classNames.add(schoolClass.gradeId + schoolClass.classedId);
        }
        String schoolId = user.schoolId != null || classes.isEmpty() ? user.schoolId : classes.get(0).schoolId;
        UserPersonalInfo info = new UserPersonalInfo();
        info.setCustName(user.custName);
        info.setCustCode(user.custCode);
        info.setGender(user.gender);
        info.setSignature(user.signature);
        info.setMobile(user.mobile);
        info.setEmail(user.email);
        info.setClassName(classNames);
        return schoolId == null ? info : store.schoolInfo(store.school(schoolId), info);
    }

    /** Feedback as a user sent it. */
    public static class Suggest {
        public final String sendCustId;
        public final String sendTitle;
        public final String suggestContent;

        Suggest(String sendCustId, String sendTitle, String suggestContent) {
            this.sendCustId = sendCustId;
            this.sendTitle = sendTitle;
            this.suggestContent = suggestContent;
        }
    }
}
