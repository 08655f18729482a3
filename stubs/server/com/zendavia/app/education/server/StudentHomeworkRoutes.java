// Part of the backend replacement (see ApiServer): the student's homework paths, over the homework
// model of HomeworkRoutes (a homework per class, one relation per student).
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.server.HomeworkRoutes.Homework;
import com.zendavia.app.education.server.HomeworkRoutes.Relation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StudentHomeworkRoutes {
    static void register(ApiServer s) {
        Store store = s.store;
        HomeworkRoutes m = HomeworkRoutes.of(store);
        // The published homework assigned to the student, newest first, with the student's relation.
        s.on(ApiEndpoint.Url_findHomeworkByStudentIdNew, r -> {
            String studentId = store.user(r.require("studentId")).id;
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (int i = m.homeworks.size() - 1; i >= 0; i--) {
                Homework homework = m.homeworks.get(i);
                Relation relation = m.relation(homework.id, studentId);
                if (relation != null && homework.published()) {
                    found.add(m.info(homework, relation));
                }
            }
            return HomeworkRoutes.page(found, Integer.parseInt(r.require("page")), Integer.parseInt(r.require("size")));
        });
        // Status 1: the homework was viewed, 2: its answer was viewed; a status is never lowered.
        s.on(ApiEndpoint.Url_updateHomeWorkStatus, r -> {
            Relation relation = m.relation(r.require("workHomeworkRelationId"));
            String status = r.require("status");
            if (!status.matches("[12]")) {
                throw new ApiError("作业状态不对");
            }
            if (status.compareTo(relation.viewStatus) > 0) {
                relation.viewStatus = status;
            }
            return null;
        });
        s.on(ApiEndpoint.Url_getEvaluateInfo, r -> {
            Relation relation = m.relation(r.require("id"));
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("busyWorkSize", relation.busyWorkSize);
            info.put("busyWorkSizeComplex", relation.busyWorkSizeComplex);
            return info;
        });
        // The files become the student's answer (no type) or corrected answer (the type sent).
        s.on(ApiEndpoint.Url_studentUploadAnswer, r -> {
            Relation relation = own(m, r.require("homeWorkId"), r.require("custId"));
            String type = r.str("attachmentType");
            if (r.files.isEmpty()) {
                throw new ApiError("请上传作答附件");
            }
            relation.files.addAll(m.attachments(r, type == null || type.isEmpty() ? HomeworkRoutes.UPLOADED : type));
            relation.viewStatus = "3";
            relation.lastUpdateDate = String.valueOf(System.currentTimeMillis());
            return Collections.singletonMap("homeworkRelationId", relation.id);
        });
        // The student's own workload and difficulty vote on the homework (id = relation id).
        s.on(ApiEndpoint.Url_studentEvaluateHomework, r -> {
            Relation relation = m.relation(r.require("id"));
            String size = r.require("busyWorkSize");
            String complex = r.require("busyWorkSizeComplex");
            if (!relation.studentId.equals(r.require("custId"))) {
                throw new ApiError("只能评价自己的作业");
            }
            if (!Arrays.asList("偏多", "适中", "偏少").contains(size) || !Arrays.asList("偏难", "适中", "偏易").contains(complex)) {
                throw new ApiError("评价内容不对");
            }
            relation.busyWorkSize = size;
            relation.busyWorkSizeComplex = complex;
            return null;
        });
        s.on(ApiEndpoint.Url_ifUpload, r -> Collections.singletonMap("uploaded",
                !own(m, r.require("workId"), r.require("custId")).files.isEmpty()));
    }

    /** The student's relation to the homework, or a refusal when it was not assigned to the student. */
    private static Relation own(HomeworkRoutes m, String homeworkId, String studentId) throws ApiError {
        Relation relation = m.relation(m.homework(homeworkId).id, studentId);
        if (relation == null) {
            throw new ApiError("这份作业没有布置给您");
        }
        return relation;
    }
}
