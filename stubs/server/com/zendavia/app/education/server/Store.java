// Part of the backend replacement (see ApiServer): everything it keeps, in memory. The seed is only
// what no request can create: the subjects, and a few areas (province, city, district) with
// schools, their grades and classes. Users, class membership, teaching and class applications are
// made by requests (and by tests through the public members).
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.AllSubjectsResponse.SubjectInfo;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final String TEACHER = "老师";
    public static final String STUDENT = "学生";
    /** An application's auditStatus until its class's teacher audits it. */
    static final String PENDING = "未处理";
    /** Ids "1".."9", which the app's ClassNameUtils maps to course names. */
    final List<SubjectInfo> subjects = new ArrayList<SubjectInfo>();
    final List<Area> areas = new ArrayList<Area>();
    public final List<School> schools = new ArrayList<School>();
    public final List<SchoolClass> classes = new ArrayList<SchoolClass>();
    /** Uploaded files by the path they are served at, after "/education". */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final List<User> users = new ArrayList<User>();
    /** Which student is in which class. */
    final List<Member> members = new ArrayList<Member>();
    /** Which teacher teaches which subject in which class: one teacher per subject of a class. */
    final List<Teaching> teachings = new ArrayList<Teaching>();
    final List<Apply> applies = new ArrayList<Apply>();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    Store() {
        String[] subjectNames = {"语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理"};
        for (int i = 0; i < subjectNames.length; i++) {
            SubjectInfo subject = new SubjectInfo();
            subject.setId(String.valueOf(i + 1));
            subject.setParamName(subjectNames[i]);
            subjects.add(subject);
        }
        String[][] areaSeed = {
            {"110000", "北京市", null}, {"110100", "北京市", "110000"}, {"110101", "东城区", "110100"},
            {"110102", "西城区", "110100"}, {"110105", "朝阳区", "110100"}, {"110108", "海淀区", "110100"},
            {"310000", "上海市", null}, {"310100", "上海市", "310000"}, {"310101", "黄浦区", "310100"},
            {"310104", "徐汇区", "310100"}, {"310115", "浦东新区", "310100"},
            {"320000", "江苏省", null}, {"320100", "南京市", "320000"}, {"320102", "玄武区", "320100"},
            {"320104", "秦淮区", "320100"}, {"320106", "鼓楼区", "320100"}, {"320500", "苏州市", "320000"},
            {"320506", "吴中区", "320500"}, {"320508", "姑苏区", "320500"},
            {"330000", "浙江省", null}, {"330100", "杭州市", "330000"}, {"330102", "上城区", "330100"},
            {"330106", "西湖区", "330100"}, {"330108", "滨江区", "330100"}, {"330200", "宁波市", "330000"},
            {"330203", "海曙区", "330200"}, {"330205", "江北区", "330200"},
            {"440000", "广东省", null}, {"440100", "广州市", "440000"}, {"440104", "越秀区", "440100"},
            {"440105", "海珠区", "440100"}, {"440106", "天河区", "440100"}, {"440300", "深圳市", "440000"},
            {"440303", "罗湖区", "440300"}, {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"}};
        for (String[] area : areaSeed) {
            areas.add(new Area(area[0], area[1], area[2]));
        }
        school("海淀实验中学", "北京市", "北京市", "110108", "中关村大街1号", "100080", "初中", "初一", "初二", "初三");
        school("海淀第一小学", "北京市", "北京市", "110108", "学院路5号", "100083", "小学", "一年级", "二年级", "三年级");
        school("天河第一中学", "广东省", "广州市", "440106", "天河路2号", "510620", "高中", "高一", "高二", "高三");
        school("南山第二小学", "广东省", "深圳市", "440305", "南山大道3号", "518052", "小学", "一年级", "二年级", "三年级");
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Six random digits, for passwords the server makes. */
    String newPassword() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** A new account; a student also gets a custCode (letters and digits) of its own. */
    public synchronized User addUser(String custType, String loginName, String loginPassword, String custName) {
        User user = new User(newId(), custType);
        user.loginName = loginName;
        user.loginPassword = loginPassword;
        user.custName = custName;
        if (STUDENT.equals(custType)) {
            user.custCode = "S" + (10000 + Long.parseLong(user.id));
        }
        users.add(user);
        return user;
    }

    public synchronized User userByLogin(String loginName) {
        for (User user : users) {
            if (user.loginName != null && user.loginName.equals(loginName)) {
                return user;
            }
        }
        return null;
    }

    User user(String id) throws ApiError {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        throw new ApiError("用户不存在");
    }

    School school(String id) throws ApiError {
        for (School school : schools) {
            if (school.id.equals(id)) {
                return school;
            }
        }
        throw new ApiError("学校不存在");
    }

    public SchoolClass schoolClass(String id) throws ApiError {
        for (SchoolClass schoolClass : classes) {
            if (schoolClass.id.equals(id)) {
                return schoolClass;
            }
        }
        throw new ApiError("班级不存在");
    }

    SubjectInfo subject(String id) throws ApiError {
        for (SubjectInfo subject : subjects) {
            if (subject.getId().equals(id)) {
                return subject;
            }
        }
        throw new ApiError("科目不存在");
    }

    /** Puts the student in the class, once. */
    public synchronized void join(String classId, String studentId) {
        for (Member member : members) {
            if (member.classId.equals(classId) && member.studentId.equals(studentId)) {
                return;
            }
        }
        members.add(new Member(classId, studentId));
    }

    /** Makes the teacher the one who teaches the subject in the class, in place of any other. */
    public synchronized void teach(String classId, String teacherId, String courseId) {
        for (Teaching teaching : teachings) {
            if (teaching.classId.equals(classId) && teaching.courseId.equals(courseId)) {
                teaching.teacherId = teacherId;
                return;
            }
        }
        teachings.add(new Teaching(classId, teacherId, courseId));
    }

    List<SchoolClass> classesOfTeacher(String teacherId) {
        List<SchoolClass> result = new ArrayList<SchoolClass>();
        for (SchoolClass schoolClass : classes) {
            for (Teaching teaching : teachingsOf(schoolClass.id)) {
                if (teaching.teacherId.equals(teacherId)) {
                    result.add(schoolClass);
                    break;
                }
            }
        }
        return result;
    }

    List<SchoolClass> classesOfStudent(String studentId) throws ApiError {
        List<SchoolClass> result = new ArrayList<SchoolClass>();
        for (Member member : members) {
            if (member.studentId.equals(studentId)) {
                result.add(schoolClass(member.classId));
            }
        }
        return result;
    }

    List<User> studentsOf(String classId) throws ApiError {
        List<User> result = new ArrayList<User>();
        for (Member member : members) {
            if (member.classId.equals(classId)) {
                result.add(user(member.studentId));
            }
        }
        return result;
    }

    List<Teaching> teachingsOf(String classId) {
        List<Teaching> result = new ArrayList<Teaching>();
        for (Teaching teaching : teachings) {
            if (teaching.classId.equals(classId)) {
                result.add(teaching);
            }
        }
        return result;
    }

    /** The user as LoginInfoResponse.UserInfo reads it. */
    UserInfo userInfo(User user) throws ApiError {
        UserInfo info = new UserInfo();
        info.setId(user.id);
        info.setLoginName(user.loginName);
        info.setLoginPassword(user.loginPassword);
        info.setCustCode(user.custCode);
        info.setCustName(user.custName);
        info.setCustType(user.custType);
        info.setMobile(user.mobile);
        info.setEmail(user.email);
        info.setIcon(user.icon);
        info.setVersion(String.valueOf(user.version));
        List<SchoolClass> classes = classesOfStudent(user.id);
        info.setClassesId(classes.isEmpty() ? null : classes.get(0).id);
        info.setParentName(user.parentName);
        info.setParentMobile(user.parentMobile);
        info.setSchoolInfo(user.schoolId == null ? null : schoolInfo(school(user.schoolId), new SearchSchoolInfo()));
        List<SubjectInfo> paramList = new ArrayList<SubjectInfo>();
        for (String courseId : user.courseIds) {
            paramList.add(subject(courseId));
        }
        info.setParamList(paramList);
        return info;
    }

    /** Fills the school's fields of the info (a SearchSchoolInfo, or a profile that extends it). */
    <T extends SearchSchoolInfo> T schoolInfo(School school, T info) {
        info.setId(school.id);
        info.setSchoolName(school.schoolName);
        info.setProvince(school.province);
        info.setCity(school.city);
        info.setDetailAddress(school.detailAddress);
        info.setZipCode(school.zipCode);
        return info;
    }

    /** The class as ClassesInfo reads it; teachersource lists the subjects the asking teacher teaches in it. */
    ClassesInfo classesInfo(SchoolClass schoolClass, String teacherId) throws ApiError {
        ClassesInfo info = new ClassesInfo();
        info.setId(schoolClass.id);
        info.setEducationStage(schoolClass.educationStage);
        info.setEducationYear(schoolClass.educationYear);
        info.setGradeId(schoolClass.gradeId);
        info.setClassedId(schoolClass.classedId);
        info.setStudentTotal(String.valueOf(studentsOf(schoolClass.id).size()));
        List<String> teachers = new ArrayList<String>();
        List<String> teachersource = new ArrayList<String>();
        for (Teaching teaching : teachingsOf(schoolClass.id)) {
            if (!teachers.contains(teaching.teacherId)) {
                teachers.add(teaching.teacherId);
            }
            if (teaching.teacherId.equals(teacherId)) {
                teachersource.add(teaching.courseId + "-" + subject(teaching.courseId).getParamName());
            }
        }
        info.setTeacherTotal(String.valueOf(teachers.size()));
        info.setTeachersource(teachersource);
        return info;
    }

    /** Keeps an uploaded file and gives the path it is served at. */
    String saveFile(String fileName, byte[] content) {
        String path = "/upload/" + newId() + "/" + fileName.replaceAll("[^\\w.-]", "_");
        files.put(path, content);
        return path;
    }

    /** A school with classes 1班 and 2班 in each grade. */
    private void school(String schoolName, String province, String city, String county, String detailAddress,
            String zipCode, String educationStage, String... grades) {
        School school = new School(newId(), schoolName, province, city, county, detailAddress, zipCode, grades);
        schools.add(school);
        for (String grade : grades) {
            for (String classedId : new String[] {"1班", "2班"}) {
                classes.add(new SchoolClass(newId(), school.id, educationStage, "2024", grade, classedId));
            }
        }
    }

    /** A teacher or a student account. */
    public static class User {
        public final String id;
        /** TEACHER or STUDENT. */
        public final String custType;
        public String loginName;
        public String loginPassword;
        public String custName;
        /** A student's own code. */
        public String custCode;
        public String mobile;
        public String email;
        public String icon;
        public String gender;
        public String signature;
        public String parentName;
        public String parentMobile;
        public String schoolId;
        /** A teacher's subject ids. */
        public final List<String> courseIds = new ArrayList<String>();
        public int version = 1;

        User(String id, String custType) {
            this.id = id;
            this.custType = custType;
        }
    }

    static class Member {
        final String classId;
        final String studentId;

        Member(String classId, String studentId) {
            this.classId = classId;
            this.studentId = studentId;
        }
    }

    static class Teaching {
        final String classId;
        String teacherId;
        final String courseId;

        Teaching(String classId, String teacherId, String courseId) {
            this.classId = classId;
            this.teacherId = teacherId;
            this.courseId = courseId;
        }
    }

    /** A student's application to join a class, named as MyTasksResponse.MyTasksInfo reads it. */
    static class Apply {
        final String id;
        final String applyCustId;
        final String classId;
        final String applyTitle;
        final String applyContent;
        /** Epoch milliseconds. */
        final String applyDate;
        /** PENDING, then the result text. */
        String auditStatus = PENDING;

        Apply(String id, String applyCustId, String classId, String applyTitle, String applyContent) {
            this.id = id;
            this.applyCustId = applyCustId;
            this.classId = classId;
            this.applyTitle = applyTitle;
            this.applyContent = applyContent;
            this.applyDate = String.valueOf(System.currentTimeMillis());
        }
    }

    static class Area {
        final String code;
        final String name;
        /** The code of the province (for a city) or city (for a district); null for a province. */
        final String pcode;

        Area(String code, String name, String pcode) {
            this.code = code;
            this.name = name;
            this.pcode = pcode;
        }
    }

    /** Named as the app's SearchSchoolInfo reads it; county is the district code. */
    public static class School {
        public final String id;
        public final String schoolName;
        final String province;
        final String city;
        final String county;
        final String detailAddress;
        final String zipCode;
        final String[] grades;

        School(String id, String schoolName, String province, String city, String county, String detailAddress,
                String zipCode, String[] grades) {
            this.id = id;
            this.schoolName = schoolName;
            this.province = province;
            this.city = city;
            this.county = county;
            this.detailAddress = detailAddress;
            this.zipCode = zipCode;
            this.grades = grades;
        }
    }

    /** Named as the app's ClassesInfo and CreateClassesRequest name them. */
    public static class SchoolClass {
        public final String id;
        public final String schoolId;
        final String educationStage;
        final String educationYear;
        public final String gradeId;
        public final String classedId;

        SchoolClass(String id, String schoolId, String educationStage, String educationYear, String gradeId,
                String classedId) {
            this.id = id;
            this.schoolId = schoolId;
            this.educationStage = educationStage;
            this.educationYear = educationYear;
            this.gradeId = gradeId;
            this.classedId = classedId;
        }
    }

    /** Files a student's application to join a class; the class's teachers see it as a task. */
    public synchronized void addApply(String applyCustId, String classId, String applyTitle, String applyContent) {
        applies.add(new Apply(newId(), applyCustId, classId, applyTitle, applyContent));
    }

    /** The feedback users sent (CentreRoutes). */
    public final List<CentreRoutes.Suggest> suggests = new ArrayList<CentreRoutes.Suggest>();
}
