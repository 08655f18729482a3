// Part of the backend replacement (see ApiServer): a teacher's classes, their teachers and subjects,
// and the students of a class (list, add by code, remove, phone, password, download).
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.ClassTeacherResponse.ClassTeacher;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static java.nio.charset.StandardCharsets.UTF_8;

final class ClassRoutes {

    static void register(ApiServer s) {
        Store store = s.store;
        // The page asked for of the teacher's classes, as a plain list.
        s.on(ApiEndpoint.Url_findClasses, r -> {
            List<ClassesInfo> classes = new ArrayList<ClassesInfo>();
            for (Store.SchoolClass schoolClass : store.classesOfTeacher(r.require("teachId"))) {
                classes.add(store.classesInfo(schoolClass, r.str("teachId")));
            }
            return page(classes, r).get("content");
        });
        // cours: the teacher's subjects in the class from now on; oldcours: those it had.
        s.on(ApiEndpoint.Url_updateClasses, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classesId"));
            String teacherId = store.user(r.require("custId")).id;
            List<String> courses = Arrays.asList(r.require("cours").split(","));
            for (String courseId : courses) {
                Store.Teaching teaching = teaching(store, schoolClass.id, store.subject(courseId).getId());
                if (teaching != null && !teaching.teacherId.equals(teacherId)) {
                    throw new ApiError(schoolClass.gradeId + schoolClass.classedId + "的"
                            + store.subject(courseId).getParamName() + "已有老师");
                }
            }
            for (String courseId : Objects.toString(r.str("oldcours"), "").split(",")) {
                Store.Teaching teaching = teaching(store, schoolClass.id, courseId);
                if (teaching != null && teaching.teacherId.equals(teacherId) && !courses.contains(courseId)) {
                    store.teachings.remove(teaching);
                }
            }
            for (String courseId : courses) {
                store.teach(schoolClass.id, teacherId, courseId);
            }
            return null;
        });
        s.on(ApiEndpoint.Url_quitClasses, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classesId"));
            if (!store.teachings.removeIf(t -> t.classId.equals(schoolClass.id) && t.teacherId.equals(r.str("teachId")))) {
                throw new ApiError("您不是该班级的老师");
            }
            return null;
        });
        s.on(ApiEndpoint.Url_findTeachers, r -> {
            List<ClassTeacher> teachers = new ArrayList<ClassTeacher>();
            for (Store.Teaching teaching : store.teachingsOf(store.schoolClass(r.require("classesId")).id)) {
                ClassTeacher teacher = new ClassTeacher();
                teacher.setCustId(teaching.teacherId);
                teacher.setCustName(store.user(teaching.teacherId).custName);
                teacher.setCourseId(teaching.courseId);
                teacher.setCourseName(store.subject(teaching.courseId).getParamName());
                teachers.add(teacher);
            }
            return teachers;
        });
        // The other teachers of the school who teach the subject.
        s.on(ApiEndpoint.Url_sameSujectTeachers, r -> {
            String schoolId = store.school(r.require("schoolId")).id;
            String courseId = store.subject(r.require("courseId")).getId();
            List<UserInfo> teachers = new ArrayList<UserInfo>();
            for (Store.User user : store.users) {
                if (Store.TEACHER.equals(user.custType) && schoolId.equals(user.schoolId)
                        && user.courseIds.contains(courseId) && !user.id.equals(r.str("userId"))) {
                    teachers.add(store.userInfo(user));
                }
            }
            return page(teachers, r);
        });
        s.on(ApiEndpoint.Url_transferSubject, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classesId"));
            Store.Teaching teaching = teaching(store, schoolClass.id, r.require("courseId"));
            if (teaching == null || !teaching.teacherId.equals(r.str("teachId"))) {
                throw new ApiError("您不是该班级此科目的老师");
            }
            Store.User newTeacher = store.user(r.require("newTeachId"));
            if (!Store.TEACHER.equals(newTeacher.custType) || !newTeacher.courseIds.contains(teaching.courseId)) {
                throw new ApiError("该老师不教此科目");
            }
            teaching.teacherId = newTeacher.id;
            return null;
        });
        s.on(ApiEndpoint.Url_findStudents, r -> {
            List<UserInfo> students = new ArrayList<UserInfo>();
            for (Store.User student : store.studentsOf(store.schoolClass(r.require("classesId")).id)) {
                students.add(store.userInfo(student));
            }
            return page(students, r);
        });
        // custCodeStr: student codes separated by commas; all must exist, or none is added.
        s.on(ApiEndpoint.Url_addStudentsById, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classesId"));
            List<Store.User> students = new ArrayList<Store.User>();
            for (String code : r.require("custCodeStr").split(",")) {
                Store.User student = null;
                for (Store.User user : store.users) {
                    if (code.trim().equals(user.custCode)) {
                        student = user;
                    }
                }
                if (student == null) {
                    throw new ApiError("学号不存在：" + code);
                }
                students.add(student);
            }
            int added = 0;
            for (Store.User student : students) {
                added += store.studentsOf(schoolClass.id).contains(student) ? 0 : 1;
                store.join(schoolClass.id, student.id);
            }
            return message("已添加" + added + "名学生");
        });
        // studentNames: the ids of the students who leave the class.
        s.on(ApiEndpoint.Url_deleteStudents, r -> {
            String classId = store.schoolClass(r.require("classesId")).id;
            List<String> ids = Arrays.asList(r.require("studentNames").split(","));
            store.members.removeIf(m -> m.classId.equals(classId) && ids.contains(m.studentId));
            return null;
        });
        s.on(ApiEndpoint.Url_updateStudentPhone, r -> {
            student(store, r).mobile = r.require("mobile");
            return null;
        });
        s.on(ApiEndpoint.Url_updateStudentPwd, r -> {
            student(store, r).loginPassword = r.require("pwd");
            return null;
        });
        // A CSV file of the class's students, kept with the uploaded files.
        s.on(ApiEndpoint.Url_downloadStudentList, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("id"));
            StringBuilder csv = new StringBuilder("姓名,学号,密码,手机,家长姓名,家长手机\n");
            for (Store.User student : store.studentsOf(schoolClass.id)) {
                for (String value : new String[] {student.custName, student.custCode, student.loginPassword,
                        student.mobile, student.parentName, student.parentMobile}) {
                    csv.append(value == null ? "" : value).append(',');
                }
                csv.setCharAt(csv.length() - 1, '\n');
            }
            Map<String, String> url = new HashMap<String, String>();
            url.put("url", store.saveFile("students-" + schoolClass.id + ".csv", csv.toString().getBytes(UTF_8)));
            return url;
        });
    }

    /** The teaching of the subject in the class, or null. */
    private static Store.Teaching teaching(Store store, String classId, String courseId) {
        for (Store.Teaching teaching : store.teachingsOf(classId)) {
            if (teaching.courseId.equals(courseId)) {
                return teaching;
            }
        }
        return null;
    }

    /** The student named by "id", after its "version" (when sent) is checked; the change makes a new version. */
    private static Store.User student(Store store, Request r) throws ApiError {
        Store.User student = store.user(r.require("id"));
        if (r.str("version") != null && !r.str("version").equals(String.valueOf(student.version))) {
            throw new ApiError("信息已被修改，请刷新后重试");
        }
        student.version++;
        return student;
    }

    /** The page asked for by "page" (from 0) and "size": { content, number, last }. */
    private static Map<String, Object> page(List<?> all, Request r) throws ApiError {
        int page = Integer.parseInt(r.require("page"));
        int size = Integer.parseInt(r.require("size"));
        int from = Math.min(page * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("content", new ArrayList<Object>(all.subList(from, to)));
        result.put("number", page);
        result.put("last", to == all.size());
        return result;
    }

    /** An answer with no data whose message is the text. */
    private static ApiServer.Body message(String text) {
        ApiServer.Body body = new ApiServer.Body();
        body.put("message", text);
        return body;
    }
}
