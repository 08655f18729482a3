/*
 * Holds app-wide state for the logged-in session and does one-time setup when the process starts.
 * onCreate stores the static instance, builds the gesture-lock helper, configures the image
 * loader, sets the push agent's notification click handler, then copies the area database from
 * assets if it is not already on storage. Screens read and write the user, subjects and teacher
 * classes through the getters and setters. Setting a new user drops the cached classes, so classes
 * must be set after the user.
 */
package com.zendavia.app.education;

import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zendavia.app.education.common.EducationApplication;
import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.common.paths.StoragePaths;
import com.zendavia.app.education.lib.gesture.LockPatternUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.AllSubjectsResponse.SubjectInfo;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 应用全局状态：当前登录用户、科目、老师所教班级和手势密码
 */
public class MyApplication extends EducationApplication {
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * framework has created the application.
     */
    private static MyApplication instance;

    private UserInfo userInfo;
    private List<SubjectInfo> subjects;
    private List<ClassesInfo> teacherClasses;
    private LockPatternUtils gestureLock;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gestureLock = new LockPatternUtils(this);
        // Uses the default configuration and is set up once here, so every screen can display
        // images without configuring the loader again.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        PushAgent.getInstance(this).setNotificationClickHandler(new PushClickHandler(this));
        copyCityDatabase();
    }

    /**
     * 省市数据库从 assets 复制到 StoragePaths.dbPath，已存在时不覆盖
     */
    private void copyCityDatabase() {
        File dbFile = new File(StoragePaths.dbPath);
        if (dbFile.exists()) {
            return;
        }
        // The folder must exist first, because FileOutputStream does not create missing parent
        // directories.
        dbFile.getParentFile().mkdirs();
        try {
            InputStream in = getAssets().open("sl.s3db");
            OutputStream out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the asset, which ends the loop. Each pass writes only
            // the count bytes just read, so a short last chunk is not padded.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Logger.error("MyApplication", "copy sl.s3db failed: " + e.getMessage());
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 换用户或退出登录时，上一位老师缓存的班级一并清除
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.teacherClasses = null;
    }

    public List<SubjectInfo> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectInfo> subjects) {
        this.subjects = subjects;
    }

    public List<ClassesInfo> getTeacherClasses() {
        return teacherClasses;
    }

    public void setTeacherClasses(List<ClassesInfo> teacherClasses) {
        this.teacherClasses = teacherClasses;
    }

    public LockPatternUtils getGestureLock() {
        return gestureLock;
    }

    /**
     * 老师以外的用户都按学生处理
     */
    public boolean isStudent() {
        // Compares against the teacher customer type, so any other value, null included, makes the
        // user a student. userInfo must be set before this is called.
        return !"老师".equals(userInfo.getCustType());
    }

    /**
     * 学生不绑定邮箱
     */
    public boolean isEmailBindingHidden() {
        return isStudent();
    }

    public void showToast(int resId) {
        // Uses the application context, so a toast can be shown from code that has no activity at
        // hand.
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
