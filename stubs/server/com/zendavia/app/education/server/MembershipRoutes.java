// Part of the backend replacement (see ApiServer): teachers taking classes and the students put in them.
package com.zendavia.app.education.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zendavia.app.education.net.ApiEndpoint;

import java.util.ArrayList;
import java.util.List;

final class MembershipRoutes {

    static void register(ApiServer s) {
        Store store = s.store;
        // A JSON array of classes; an existing class of the school is taken, else made. Nothing is
        // kept when one of the subjects already has another teacher in its class.
        s.on(ApiEndpoint.Url_createClasses, r -> {
            JsonArray vos = r.body.getAsJsonArray();
            List<Store.SchoolClass> targets = new ArrayList<Store.SchoolClass>();
            for (JsonElement element : vos) {
                JsonObject vo = element.getAsJsonObject();
                Store.SchoolClass target = classOf(store, vo);
                String teachId = store.user(vo.get("teachId").getAsString()).id;
                for (JsonElement course : vo.getAsJsonArray("courses")) {
                    store.subject(course.getAsString());
                    for (Store.Teaching teaching : store.teachingsOf(target.id)) {
                        if (teaching.courseId.equals(course.getAsString()) && !teaching.teacherId.equals(teachId)) {
                            throw new ApiError(target.gradeId + target.classedId + "的"
                                    + store.subject(teaching.courseId).getParamName() + "已有老师");
                        }
                    }
                }
                targets.add(target);
            }
            for (int i = 0; i < targets.size(); i++) {
                if (!store.classes.contains(targets.get(i))) {
                    store.classes.add(targets.get(i));
                }
                JsonObject vo = vos.get(i).getAsJsonObject();
                for (JsonElement course : vo.getAsJsonArray("courses")) {
                    store.teach(targets.get(i).id, vo.get("teachId").getAsString(), course.getAsString());
                }
            }
            return null;
        });
        // Names separated by commas, each maybe followed by "t" or "T" and a date; every student
        // gets a code (its login name) and a password made here.
        s.on(ApiEndpoint.Url_addStudents, r -> {
            Store.SchoolClass schoolClass = store.schoolClass(r.require("classesId"));
            for (String entry : r.require("studentNames").split(",")) {
                String name = entry.contains("t") ? entry.split("t")[0] : entry.contains("T") ? entry.split("T")[0] : entry;
                if (!name.isEmpty()) {
                    Store.User student = store.addUser(Store.STUDENT, null, store.newPassword(), name);
                    student.loginName = student.custCode;
                    store.join(schoolClass.id, student.id);
                }
            }
            return null;
        });
    }

    /** The school's class named as the ClassInfoVo names it, or a new one not yet kept. */
    private static Store.SchoolClass classOf(Store store, JsonObject vo) throws ApiError {
        String schoolId = store.school(vo.get("schoolId").getAsString()).id;
        String educationStage = vo.get("educationStage").getAsString();
        String educationYear = vo.get("educationYear").getAsString();
        String gradeId = vo.get("gradeId").getAsString();
        String classedId = vo.get("classedId").getAsString();
        for (Store.SchoolClass schoolClass : store.classes) {
            if (schoolClass.schoolId.equals(schoolId) && schoolClass.educationStage.equals(educationStage)
                    && schoolClass.educationYear.equals(educationYear) && schoolClass.gradeId.equals(gradeId)
                    && schoolClass.classedId.equals(classedId)) {
                return schoolClass;
            }
        }
        return new Store.SchoolClass(store.newId(), schoolId, educationStage, educationYear, gradeId, classedId);
    }
}
