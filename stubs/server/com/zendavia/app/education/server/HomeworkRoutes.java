// Part of the backend replacement (see ApiServer): the teacher's homework paths, and the homework
// model that the student's homework paths share (HomeworkRoutes.of(store)).
package com.zendavia.app.education.server;

import com.google.gson.JsonElement;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.AllSubjectsResponse.SubjectInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeworkRoutes {
    /** publishMode of a homework published at once (the app's radio text). */
    public static final String NOW = "立即发布";
    /** attachmentType of a homework's own files, of the teacher's answer files, of a student's files. */
    public static final String WORK = "作业", ANSWER = "答案", UPLOADED = "学生上传答案", CORRECTED = "学生修正答案";

    private static final Map<Store, HomeworkRoutes> MODELS = new WeakHashMap<Store, HomeworkRoutes>();

    final Store store;
    /** Every homework, oldest first; one per class it was assigned to. */
    public final List<Homework> homeworks = new ArrayList<Homework>();
    /** One per student of a homework's class when it was assigned. */
    public final List<Relation> relations = new ArrayList<Relation>();

    private HomeworkRoutes(Store store) {
        this.store = store;
    }

    /** The homework model of a server's store (made on first use). */
    public static synchronized HomeworkRoutes of(Store store) {
        HomeworkRoutes model = MODELS.get(store);
        if (model == null) {
            model = new HomeworkRoutes(store);
            MODELS.put(store, model);
        }
        return model;
    }

    static void register(ApiServer s) {
        Store store = s.store;
        HomeworkRoutes m = of(store);
        // The subjects the teacher teaches in every one of the classes (none for no class).
        s.on(ApiEndpoint.Url_getCommonCourse, r -> {
            String teacherId = r.require("teacherId");
            String classIds = r.str("classIds");
            Map<String, String> courses = new LinkedHashMap<String, String>();
            for (SubjectInfo subject : store.subjects) {
                boolean all = classIds != null && !classIds.isEmpty();
                for (String classId : all ? classIds.split(",") : new String[0]) {
                    all &= teaches(store, classId, teacherId, subject.getId());
                }
                if (all) {
                    courses.put(subject.getId(), subject.getParamName());
                }
            }
            return courses;
        });
        // One homework per class, with a relation for every student of it.
        s.on(ApiEndpoint.Url_assignHomework, r -> {
            String teacherId = store.user(r.require("custId")).id;
            String courseId = store.subject(r.require("courseId")).getId();
            String[] classIds = r.require("classesId").split(",");
            for (String classId : classIds) {
                Store.SchoolClass schoolClass = store.schoolClass(classId);
                if (!teaches(store, classId, teacherId, courseId)) {
                    throw new ApiError("您在" + schoolClass.gradeId + schoolClass.classedId + "不教这门课");
                }
            }
            List<String> ids = new ArrayList<String>();
            for (String classId : classIds) {
                Homework homework = new Homework(store.newId(), teacherId, classId);
                homework.courseId = courseId;
                m.edit(homework, r);
                m.homeworks.add(homework);
                for (Store.User student : store.studentsOf(classId)) {
                    m.relations.add(new Relation(store.newId(), homework.id, student.id));
                }
                ids.add(homework.id);
            }
            return Collections.singletonMap("id", ids);
        });
        s.on(ApiEndpoint.Url_assignMultipleAnswer, r -> m.answer(r));
        s.on(ApiEndpoint.Url_assignAnswer, r -> m.answer(r));
        s.on(ApiEndpoint.Url_deleteAttachment, r -> {
            String attachId = r.require("attachId");
            for (Homework homework : m.homeworks) {
                if (homework.work.removeIf(a -> a.id.equals(attachId)) | homework.answers.removeIf(a -> a.id.equals(attachId))) {
                    return null;
                }
            }
            throw new ApiError("附件不存在");
        });
        s.on(ApiEndpoint.Url_updateHomework, r -> {
            m.edit(m.homework(r.require("homeWorkId")), r);
            return null;
        });
        // The teacher's homework, newest first.
        s.on(ApiEndpoint.Url_findHomeworkByTeachId, r -> {
            String teacherId = r.require("teacherId");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (int i = m.homeworks.size() - 1; i >= 0; i--) {
                if (m.homeworks.get(i).teacherId.equals(teacherId)) {
                    found.add(m.info(m.homeworks.get(i), null));
                }
            }
            return page(found, Integer.parseInt(r.require("page")), Integer.parseInt(r.require("size")));
        });
        // Removes the homework with its students' relations.
        s.on(ApiEndpoint.Url_BatchUpdHomeWork, r -> {
            for (String id : r.require("busyWorkIds").split(",")) {
                Homework homework = m.homework(id);
                m.homeworks.remove(homework);
                m.relations.removeIf(relation -> relation.homeworkId.equals(homework.id));
            }
            return null;
        });
        // Each student's state, and beside data the class's counts: read, workload and difficulty votes.
        s.on(ApiEndpoint.Url_viewStudentNew, r -> {
            Homework homework = m.homework(r.require("workId"));
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            Map<String, Integer> votes = new HashMap<String, Integer>();
            int read = 0;
            for (Relation relation : m.relations) {
                if (relation.homeworkId.equals(homework.id)) {
                    Store.User student = store.user(relation.studentId);
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("id", student.id);
                    row.put("custCode", student.custCode);
                    row.put("custName", student.custName);
                    row.put("lastUpdateDate", relation.lastUpdateDate);
                    row.put("workTHomeworkRelationId", relation.id);
                    row.put("aduit", relation.aduit);
                    row.put("appraiseStatus", relation.appraiseStatus);
                    row.put("appraiseDesc", relation.appraiseDesc);
                    row.put("viewStatus", relation.viewStatus);
                    rows.add(row);
                    read += "0".equals(relation.viewStatus) ? 0 : 1;
                    votes.merge("size" + relation.busyWorkSize, 1, Integer::sum);
                    votes.merge("complex" + relation.busyWorkSizeComplex, 1, Integer::sum);
                }
            }
            ApiServer.Body body = new ApiServer.Body();
            body.put("data", rows);
            body.put("count", rows.size());
            body.put("countRead", read);
            body.put("readAccuracy", rows.isEmpty() ? "0%" : read * 100 / rows.size() + "%");
            body.put("piandaoStr", String.valueOf(votes.getOrDefault("size偏多", 0)));
            body.put("shizhongZYRWLStr", String.valueOf(votes.getOrDefault("size适中", 0)));
            body.put("pianxiaoStr", String.valueOf(votes.getOrDefault("size偏少", 0)));
            body.put("countPNStr", String.valueOf(votes.getOrDefault("complex偏难", 0)));
            body.put("countNDSZStr", String.valueOf(votes.getOrDefault("complex适中", 0)));
            body.put("countPYStr", String.valueOf(votes.getOrDefault("complex偏易", 0)));
            return body;
        });
        // Levels by relation id, from evaluating all at once.
        s.on(ApiEndpoint.Url_valuationStuHomeWork, r -> {
            for (Map.Entry<String, JsonElement> level : r.params.getAsJsonObject("data").entrySet()) {
                Relation relation = m.relation(level.getKey());
                relation.appraiseStatus = level(level.getValue().getAsString());
                relation.aduit = true;
            }
            return null;
        });
        s.on(ApiEndpoint.Url_auditHomeWorkNew, r -> {
            Relation relation = m.relation(r.require("workHomeworkRelationId"));
            relation.appraiseStatus = level(r.require("appraiseStatus"));
            relation.appraiseDesc = r.str("appraiseDesc");
            relation.aduit = true;
            return null;
        });
        s.on(ApiEndpoint.Url_showAuditInfoNew, r -> {
            Relation relation = m.relation(r.require("workHomeworkRelationId"));
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("appraiseStatus", relation.appraiseStatus);
            info.put("appraiseDesc", relation.appraiseDesc);
            return info;
        });
        // The student's uploaded and corrected files of the homework.
        s.on(ApiEndpoint.Url_studentAnswer, r -> {
            Relation relation = m.relation(m.homework(r.require("workId")).id, r.require("custId"));
            return relation == null ? new ArrayList<Attachment>() : relation.files;
        });
    }

    private static boolean teaches(Store store, String classId, String teacherId, String courseId) {
        for (Store.Teaching teaching : store.teachingsOf(classId)) {
            if (teaching.teacherId.equals(teacherId) && teaching.courseId.equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    /** An evaluation level 0..5 as sent. */
    private static int level(String value) throws ApiError {
        if (!value.matches("[0-5]")) {
            throw new ApiError("评价等级不对");
        }
        return Integer.parseInt(value);
    }

    /** Dates, requirement and publishing as AssignHomeworkRequest and UpdateHomeworkRequest send them, and new files. */
    private void edit(Homework homework, Request r) throws ApiError {
        homework.startDate = r.require("startDate");
        homework.endDate = r.require("endDate");
        homework.busyworkMessage = r.require("memo");
        homework.publishMode = r.require("assignStatus");
        try {
            homework.publishTime = NOW.equals(homework.publishMode) ? null
                    : String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.require("assignTime")).getTime());
        } catch (ParseException e) {
            throw new ApiError("发布时间格式不对");
        }
        homework.work.addAll(attachments(r, WORK));
    }

    /** Adds the answer files and sets the view condition of each homework in homeWorkId (ids joined by commas). */
    private Object answer(Request r) throws ApiError {
        String viewCondition = r.require("viewCondition");
        for (String id : r.require("homeWorkId").split(",")) {
            Homework homework = homework(id);
            homework.answers.addAll(attachments(r, ANSWER));
            homework.viewCondition = viewCondition;
        }
        return null;
    }

    /** A file of a homework or of a student's answer, named as the app's AttachmentInfo reads it. */
    public static class Attachment {
        public final String id;
        public final String attachmentName;
        public final String attachmentType;
        /** The file extension, lower case ("jpg", "pdf"). */
        public final String docType;
        /** Served at the server address + storagePath. */
        public final String storagePath;

        public Attachment(String id, String attachmentName, String attachmentType, String storagePath) {
            this.id = id;
            this.attachmentName = attachmentName;
            this.attachmentType = attachmentType;
            this.docType = attachmentName.substring(attachmentName.lastIndexOf('.') + 1).toLowerCase();
            this.storagePath = storagePath;
        }
    }

    /** One homework of one class; its plain fields are named as the app's BusyworkInfo reads them. */
    public static class Homework {
        public final String id;
        public String courseId;
        /** "yyyy-MM-dd". */
        public String startDate;
        public String endDate;
        public String busyworkMessage;
        /** NOW, or the app's timed radio text. */
        public String publishMode;
        /** Epoch milliseconds, or null when published at once. */
        public String publishTime;
        /** Null until an answer is assigned. */
        public String viewCondition;
        // Not part of BusyworkInfo (transient: left out when Gson writes a Homework).
        public final transient String teacherId;
        public final transient String classId;
        public final transient List<Attachment> work = new ArrayList<Attachment>();
        public final transient List<Attachment> answers = new ArrayList<Attachment>();

        Homework(String id, String teacherId, String classId) {
            this.id = id;
            this.teacherId = teacherId;
            this.classId = classId;
        }

        /** Students see it once published: at once, or from publishTime on. */
        public boolean published() {
            return publishTime == null || Long.parseLong(publishTime) <= System.currentTimeMillis();
        }
    }

    /** One student's part in one homework (the app's workTHomeworkRelation). */
    public static class Relation {
        public final String id;
        public final String homeworkId;
        public final String studentId;
        /** "0" not viewed, "1" homework viewed, "2" answer viewed, "3" answer uploaded. */
        public String viewStatus = "0";
        /** Epoch milliseconds of the student's last upload, or null. */
        public String lastUpdateDate;
        /** The student's files: attachmentType UPLOADED or CORRECTED. */
        public final List<Attachment> files = new ArrayList<Attachment>();
        /** Set once the teacher has evaluated (one by one or all at once). */
        public boolean aduit;
        /** The teacher's evaluation: 0 none, 1..5; and its comment. */
        public int appraiseStatus;
        public String appraiseDesc;
        /** The student's own vote: workload 偏多/适中/偏少, difficulty 偏难/适中/偏易; null until given. */
        public String busyWorkSize;
        public String busyWorkSizeComplex;

        Relation(String id, String homeworkId, String studentId) {
            this.id = id;
            this.homeworkId = homeworkId;
            this.studentId = studentId;
        }
    }

    public Homework homework(String id) throws ApiError {
        for (Homework homework : homeworks) {
            if (homework.id.equals(id)) {
                return homework;
            }
        }
        throw new ApiError("作业不存在");
    }

    public Relation relation(String id) throws ApiError {
        for (Relation relation : relations) {
            if (relation.id.equals(id)) {
                return relation;
            }
        }
        throw new ApiError("作业记录不存在");
    }

    /** The student's relation to the homework, or null when it was not assigned to the student. */
    public Relation relation(String homeworkId, String studentId) {
        for (Relation relation : relations) {
            if (relation.homeworkId.equals(homeworkId) && relation.studentId.equals(studentId)) {
                return relation;
            }
        }
        return null;
    }

    /** Stores the uploaded files as attachments of the given type. */
    public List<Attachment> attachments(Request r, String attachmentType) {
        List<Attachment> result = new ArrayList<Attachment>();
        for (Request.Upload upload : r.files) {
            result.add(new Attachment(store.newId(), upload.fileName, attachmentType, upload.path));
        }
        return result;
    }

    /**
     * The homework as the app's HomeworkAllInfo reads it; with the student's relation (or null) as
     * workTHomeworkRelation {id, appraiseStatus, appraiseDesc}.
     */
    public Map<String, Object> info(Homework homework, Relation relation) throws ApiError {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("busyworkInfo", homework);
        info.put("classesInfo", store.classesInfo(store.schoolClass(homework.classId), homework.teacherId));
        info.put("listAttachmentInfowork", homework.work);
        info.put("listAttachmentInfoANSWER", homework.answers);
        if (relation != null) {
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("id", relation.id);
            r.put("appraiseStatus", relation.appraiseStatus);
            r.put("appraiseDesc", relation.appraiseDesc);
            info.put("workTHomeworkRelation", r);
        }
        return info;
    }

    /** A page as TeacherHomeworkBack reads it: number 0-based, last when no more follow. */
    public static Map<String, Object> page(List<?> all, int page, int size) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        int from = Math.min(page * size, all.size());
        result.put("content", new ArrayList<Object>(all.subList(from, Math.min(from + size, all.size()))));
        result.put("number", page);
        result.put("last", from + size >= all.size());
        return result;
    }
}
