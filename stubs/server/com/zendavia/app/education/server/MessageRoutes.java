// Part of the backend replacement (see ApiServer): class notices, personal messages, the unread
// counts, and the class applications a teacher audits (the teacher's tasks).
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps class notices and personal messages in two in-memory lists, in the order they were sent,
 * owned by the one MessageRoutes that each register call makes, and reads users, classes,
 * teachings and applications from the shared Store. Each listing route turns the Store's class
 * membership into the notices a user can see, reverses that list for newest first, and pages it
 * with slice, where class notices and a conversation's history count pages from 1 and the
 * conversation list counts from 0. Notices track who has read them in a set of user ids that
 * starts with the sender, while each letter has a single read flag; the unread-count and read-all
 * routes work from both. Class applications stay in the Store: auditing one changes its
 * auditStatus, and agreeing also adds the applicant to the class.
 */
final class MessageRoutes {
    /** Notices and messages in the order they were sent. */
    private final List<Notice> notices = new ArrayList<Notice>();
    private final List<Letter> letters = new ArrayList<Letter>();
    private final Store store;

    private MessageRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        Store store = s.store;
        MessageRoutes m = new MessageRoutes(store);
        // Class notices: pages count from 1, newest first.
        s.on(ApiEndpoint.Url_findClassSysInfo, r -> content(slice(m.noticesOf(r.require("receiveId")), r, 1)));
        s.on(ApiEndpoint.Url_SysInfoUpdate, r -> {
            m.notice(r.require("id")).readers.add(store.user(r.require("custId")).id);
            return null;
        });
        s.on(ApiEndpoint.Url_Send2Class, r -> {
            Store.User from = store.user(r.require("from"));
            Store.SchoolClass schoolClass = store.schoolClass(r.require("to"));
            if (!store.classesOfTeacher(from.id).contains(schoolClass)) {
                throw new ApiError("只能给自己任教的班级发通知");
            }
            m.notices.add(new Notice(store.newId(), from, schoolClass, r.str("title"), text(r)));
            return null;
        });
        // Personal messages: one row per conversation (its newest message), pages count from 0.
        s.on(ApiEndpoint.Url_findSysInfo, r -> content(slice(m.conversationsOf(r.require("receiveId")), r, 0)));
        s.on(ApiEndpoint.Url_PersonInfoUpdate, r -> {
            String fromId = r.require("fromId");
            String toId = r.require("toId");
            for (Letter letter : m.letters) {
                letter.read |= letter.from.id.equals(fromId) && letter.to.id.equals(toId);
            }
            return null;
        });
        // A conversation's history, newest first; pages count from 1.
        s.on(ApiEndpoint.Url_PersonMessageDetail, r -> {
            String fromId = r.require("fromId");
            String toId = r.require("toId");
            List<ClassNotic> history = new ArrayList<ClassNotic>();
            for (Letter letter : m.newest(m.letters)) {
                if (letter.between(fromId, toId)) {
                    history.add(letter.info());
                }
            }
            return slice(history, r, 1);
        });
        s.on(ApiEndpoint.Url_send2Teacher, m::send);
        s.on(ApiEndpoint.Url_send2Student, m::send);
        s.on(ApiEndpoint.Url_MessageReadAll, r -> {
            String id = store.user(r.require("custId")).id;
            for (Notice notice : m.noticesTo(id)) {
                notice.readers.add(id);
            }
            for (Letter letter : m.letters) {
                letter.read |= letter.to.id.equals(id);
            }
            return null;
        });
        s.on(ApiEndpoint.Url_SysInfoCount, r -> {
            String id = store.user(r.require("id")).id;
            int countClass = 0;
            int countPerson = 0;
            int auditCount = 0;
            for (Notice notice : m.noticesTo(id)) {
                countClass += notice.readers.contains(id) ? 0 : 1;
            }
            for (Letter letter : m.letters) {
                countPerson += letter.to.id.equals(id) && !letter.read ? 1 : 0;
            }
            for (Store.Apply apply : m.appliesTo(id)) {
                auditCount += Store.PENDING.equals(apply.auditStatus) ? 1 : 0;
            }
            List<Notice> newest = m.newest(m.noticesTo(id));
            Map<String, Object> count = new LinkedHashMap<String, Object>();
            count.put("auditCount", auditCount);
            count.put("countClass", String.valueOf(countClass));
            count.put("countPerson", String.valueOf(countPerson));
            count.put("sysInfo", newest.isEmpty() ? new HashMap<String, String>() : newest.get(0).sysInfo(id));
            return count;
        });
        // Whom a student may write to: the teachers of the student's classes.
        s.on(ApiEndpoint.Url_getTeacher, r -> {
            List<UserInfo> teachers = new ArrayList<UserInfo>();
            Set<String> seen = new HashSet<String>();
            for (Store.SchoolClass schoolClass : store.classesOfStudent(store.user(r.require("id")).id)) {
                for (Store.Teaching teaching : store.teachingsOf(schoolClass.id)) {
                    if (seen.add(teaching.teacherId)) {
                        teachers.add(store.userInfo(store.user(teaching.teacherId)));
                    }
                }
            }
            return Collections.singletonMap("teacher", teachers);
        });
        s.on(ApiEndpoint.Url_FindClassInfoBy, r -> {
            List<Object> classes = new ArrayList<Object>();
            for (Store.SchoolClass schoolClass : store.classesOfTeacher(store.user(r.require("id")).id)) {
                classes.add(store.classesInfo(schoolClass, r.str("id")));
            }
            return classes;
        });
        s.on(ApiEndpoint.Url_FindStudent, r -> {
            List<UserInfo> students = new ArrayList<UserInfo>();
            for (Store.User student : store.studentsOf(store.schoolClass(r.require("id")).id)) {
                students.add(store.userInfo(student));
            }
            return students;
        });
        // The teacher's tasks: applications to join the classes the teacher teaches, newest first.
        s.on(ApiEndpoint.Url_findAppyByCustId, r -> m.newest(m.appliesTo(store.user(r.require("custId")).id)));
        // "1" agrees (the applicant joins the class), "2" rejects; only a pending application. The
        // result is the reply's message.
        s.on(ApiEndpoint.Url_AduitApply, r -> {
            String status = r.require("applyStatus");
            for (Store.Apply apply : store.applies) {
                if (apply.id.equals(r.require("applyId")) && apply.applyCustId.equals(r.require("custId"))) {
                    if (!Store.PENDING.equals(apply.auditStatus)) {
                        throw new ApiError("该申请已处理");
                    } else if (!"1".equals(status) && !"2".equals(status)) {
                        throw new ApiError("请选择处理结果");
                    } else if ("1".equals(status)) {
                        store.join(apply.classId, apply.applyCustId);
                    }
                    apply.auditStatus = "1".equals(status) ? "已同意" : "已拒绝";
                    ApiServer.Body body = new ApiServer.Body();
                    body.put("message", apply.auditStatus);
                    return body;
                }
            }
            throw new ApiError("申请不存在");
        });
    }

    /** A personal message; both send paths keep one. */
    private Object send(Request r) throws ApiError {
        letters.add(new Letter(store.newId(), store.user(r.require("from")), store.user(r.require("to")), text(r)));
        return null;
    }

    private static String text(Request r) throws ApiError {
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("内容不能为空");
        }
        return content;
    }

    private Notice notice(String id) throws ApiError {
        for (Notice notice : notices) {
            if (notice.id.equals(id)) {
                return notice;
            }
        }
        throw new ApiError("通知不存在");
    }

    /** Notices sent to the classes the user learns or teaches in, in sending order. */
    private List<Notice> noticesTo(String userId) throws ApiError {
        List<Store.SchoolClass> classes = store.classesOfStudent(userId);
        classes.addAll(store.classesOfTeacher(userId));
        List<Notice> result = new ArrayList<Notice>();
        for (Notice notice : notices) {
            if (classes.contains(store.schoolClass(notice.classId))) {
                result.add(notice);
            }
        }
        return result;
    }

    private List<ClassNotic> noticesOf(String userId) throws ApiError {
        List<ClassNotic> result = new ArrayList<ClassNotic>();
        for (Notice notice : newest(noticesTo(store.user(userId).id))) {
            result.add(notice.info(userId));
        }
        return result;
    }

    /** The newest message with each other person; unread while any message from that person is. */
    private List<ClassNotic> conversationsOf(String userId) throws ApiError {
        String id = store.user(userId).id;
        Map<String, ClassNotic> rows = new LinkedHashMap<String, ClassNotic>();
        for (Letter letter : newest(letters)) {
            if (letter.from.id.equals(id) || letter.to.id.equals(id)) {
                String peer = id.equals(letter.from.id) ? letter.to.id : letter.from.id;
                if (!rows.containsKey(peer)) {
                    rows.put(peer, letter.info());
                    rows.get(peer).setReadStatus("1");
                }
                if (letter.to.id.equals(id) && !letter.read) {
                    rows.get(peer).setReadStatus("0");
                }
            }
        }
        return new ArrayList<ClassNotic>(rows.values());
    }

    private List<Store.Apply> appliesTo(String teacherId) throws ApiError {
        List<Store.Apply> result = new ArrayList<Store.Apply>();
        for (Store.Apply apply : store.applies) {
            if (store.classesOfTeacher(teacherId).contains(store.schoolClass(apply.classId))) {
                result.add(apply);
            }
        }
        return result;
    }

    private <T> List<T> newest(List<T> list) {
        List<T> result = new ArrayList<T>(list);
        Collections.reverse(result);
        return result;
    }

    /** The page asked for by "page" (counted from first) and "size". */
    private static <T> List<T> slice(List<T> list, Request r, int first) throws ApiError {
        int size = Integer.parseInt(r.require("size"));
        int from = Math.max(0, (Integer.parseInt(r.require("page")) - first) * size);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static Map<String, Object> content(List<ClassNotic> page) {
        return Collections.singletonMap("content", (Object) new ArrayList<ClassNotic>(page));
    }

    /** A notice to every student of a class, with the users who have read it (the sender has). */
    static class Notice {
        final String id;
        final Store.User from;
        final String classId;
        final String className;
        final String title;
        final String content;
        final long date = System.currentTimeMillis();
        final Set<String> readers = new HashSet<String>();

        Notice(String id, Store.User from, Store.SchoolClass schoolClass, String title, String content) {
            this.id = id;
            this.from = from;
            this.classId = schoolClass.id;
            this.className = schoolClass.gradeId + schoolClass.classedId;
            this.title = title;
            this.content = content;
            readers.add(from.id);
        }

        /** The class list shows sendDate as it comes, so it is sent as date text. */
        ClassNotic info(String userId) {
            ClassNotic info = new ClassNotic();
            info.setId(id);
            info.setSendCustId(from.id);
            info.setFromName(from.custName);
            info.setToId(classId);
            info.setToName(className);
            info.setSendTitle(title);
            info.setSendContent(content);
            info.setSendDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date)));
            info.setCreateDate(String.valueOf(date));
            info.setReadStatus(readers.contains(userId) ? "1" : "0");
            return info;
        }

        Map<String, String> sysInfo(String userId) {
            Map<String, String> info = new LinkedHashMap<String, String>();
            info.put("id", id);
            info.put("createDate", String.valueOf(date));
            info.put("createUser", from.id);
            info.put("receiveTargetType", "班级");
            info.put("sendContent", content);
            info.put("sendCustId", from.id);
            info.put("sendDate", String.valueOf(date));
            info.put("sendTitle", title);
            info.put("readStatus", readers.contains(userId) ? "1" : "0");
            return info;
        }
    }

    /** A personal message from one user to another. */
    static class Letter {
        final String id;
        final Store.User from;
        final Store.User to;
        final String content;
        final long date = System.currentTimeMillis();
        boolean read;

        Letter(String id, Store.User from, Store.User to, String content) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.content = content;
        }

        boolean between(String one, String other) {
            return from.id.equals(one) && to.id.equals(other) || from.id.equals(other) && to.id.equals(one);
        }

        ClassNotic info() {
            ClassNotic info = new ClassNotic();
            info.setId(id);
            info.setSendCustId(from.id);
            info.setFromName(from.custName);
            info.setToId(to.id);
            info.setToName(to.custName);
            info.setSendContent(content);
            info.setSendDate(String.valueOf(date));
            info.setCreateDate(String.valueOf(date));
            info.setReadStatus(read ? "1" : "0");
            return info;
        }
    }
}
