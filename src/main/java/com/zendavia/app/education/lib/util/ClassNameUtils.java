package com.zendavia.app.education.lib.util;

import com.zendavia.app.education.R;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;

/**
 * Labels for classes and courses. Course ids are the server's subject ids, "1" to "9" in the
 * order of COURSE_NAMES; any other id is shown as another course.
 */
public class ClassNameUtils {
    private static final String[] COURSE_NAMES = {"语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理"};
    private static final int[] COURSE_BACKGROUNDS = {R.drawable.bg_chinese_item, R.drawable.bg_math_item,
            R.drawable.bg_english_item, R.drawable.bg_physics_item, R.drawable.bg_chemistry_item,
            R.drawable.bg_biology_item, R.drawable.bg_politics_item, R.drawable.bg_history_item,
            R.drawable.bg_geography_item};

    /**
     * Grade and class joined, e.g. "初一" and "2班" give "初一2班".
     */
    public static String getClassName(ClassesInfo classInfo) {
        return classInfo.getGradeId() + classInfo.getClassedId();
    }

    /**
     * "" for an unknown course id.
     */
    public static String getCourseName(String courseId) {
        int index = courseIndex(courseId);
        return index < 0 ? "" : COURSE_NAMES[index];
    }

    public static int getCourseBackground(String courseId) {
        int index = courseIndex(courseId);
        return index < 0 ? R.drawable.bg_others_item : COURSE_BACKGROUNDS[index];
    }

    private static int courseIndex(String courseId) {
        try {
            int index = Integer.parseInt(courseId) - 1;
            return index >= 0 && index < COURSE_NAMES.length ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
