/*
 * Robolectric tests for the student's home screen and homework flows: tabs, homework list paging,
 * viewing, answer upload and self-evaluation, viewing and changing the answer, attachment limits
 * and the server's rules. classWithStudent creates a teacher and a class of two, and makes the
 * first student the app's user. assign and answer then play the teacher's part by posting or
 * uploading straight to the server. The tests start student screens, drive them through clicks and
 * delivered activity results, and check both the rendered texts and the server's homework
 * relation, read through HomeworkRoutes.of(server.store). pick simulates choosing an attachment
 * from the camera, the gallery or a file.
 */
package com.zendavia.app.education.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.umeng.message.PushAgent;
import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.AssignHomeworkResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.server.ApiServer;
import com.zendavia.app.education.server.HomeworkRoutes;
import com.zendavia.app.education.server.HomeworkRoutes.Relation;
import com.zendavia.app.education.ui.student.homework.StudentAssignAnswerActivity;
import com.zendavia.app.education.ui.student.homework.StudentViewAnswerActivity;
import com.zendavia.app.education.ui.student.homework.StudentViewHomeworkActivity;
import com.zendavia.app.education.ui.normal.notice.MessageCenterActivity;
import com.zendavia.app.education.ui.student.main.StudentCentreFragment;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.student.main.StudentMainFragment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9: the student's home and homework: tabs, list, view, upload, self-evaluation, answer, change. */
public class StudentHomeworkJobsTest extends AppTest {
    /**
     * Set per test by classWithStudent; me is 小明, the logged-in student.
     */
    private UserInfo teacher;
    private String classId;
    private UserInfo me;

    // ---- job 1: home
    @Test
    public void homeSwitchesTabsAsksBeforeLeavingAndTagsTheClass() {
        // The push agent is shared across tests, so its tags are reset; otherwise a class id left
        // from another test could satisfy the wait.
        PushAgent.getInstance(MyApplication.getInstance()).getTagManager().reset();
        classWithStudent();
        StudentMainActivity home = start(StudentMainActivity.class);
        // The tag set is private, so it is read by reflection; the home screen is expected to add
        // the class id to it.
        Set<String> tags = ReflectionHelpers.getField(PushAgent.getInstance(home).getTagManager(), "tags");
        waitFor(() -> tags.contains(classId));
        assertTrue(fragment(home) instanceof StudentMainFragment);
        home.findViewById(R.id.centre_radio_btn).performClick();
        waitFor(() -> fragment(home) instanceof StudentCentreFragment);
        home.findViewById(R.id.home_radio_btn).performClick();
        waitFor(() -> fragment(home) instanceof StudentMainFragment);
        // Back on the home screen asks for confirmation instead of finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要退出程序吗？"));
        // The dialog's second button dismisses it and leaves the home screen running.
        dialog.findViewById(R.id.secend_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    // ---- job 2: homework list, header, paging, refresh, kept list
    @Test
    public void homeworkListPagesRefreshesShowsTheNoticeAndIsKeptForTheNextStart() throws Exception {
        classWithStudent();
        // Homework for another class and a scheduled one due tomorrow at 08:00 must both stay out
        // of the list. That leaves 16 visible, one more than a page of 15.
        assign(newClass(teacher), "别班作业", "立即发布", "");
        assign(classId, "明天的作业", "定时发布", LocalDate.now().plusDays(1) + " 08:00:00");
        for (int i = 1; i <= 16; i++) {
            assign(classId, "作业" + i, "立即发布", "");
        }
        // A class notice gives the header its newest content and the counts (1) and (0).
        call(ApiEndpoint.Url_Send2Class, BaseHttpResponse.class, "from", teacher.getId(), "to", classId,
                "title", "通知", "content", "明天带尺子", "type", "班级");
        StudentMainActivity home = start(StudentMainActivity.class);
        waitFor(() -> count(home) == 15 && texts(home).contains("明天带尺子"));
        assertTrue(texts(home).contains("(1)") && texts(home).contains("(0)"));
        assertTrue(texts(row(home, 0)).contains("作业16"));
        assertTrue(texts(row(home, 14)).contains("作业2"));
        // a tap on the answer button (a homework with an answer to upload first) leaves load-more working
        String last = assign(classId, "作业17", "立即发布", "");
        answer(last, "上传作业照片", file("key.pdf", 10));
        PullToRefreshListView list = home.findViewById(R.id.listview);
        // Pull to refresh brings 作业17 to the top of the first page.
        pull(list);
        waitFor(() -> texts(row(home, 0)).contains("作业17"));
        row(home, 0).findViewById(R.id.upDateHomeworkBtn).performClick();
        waitForToast("请先上传您的作业！");
        // Reporting the last row visible and then an idle scroll triggers load more. The first
        // page now holds 作业17 to 作业3 (15 rows), so the second adds 作业2 and 作业1, giving 17. Load
        // more must still work after the answer-button tap.
        list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> count(home) == 17);
        assertTrue(texts(row(home, 16)).contains("作业1"));
        home.findViewById(R.id.tv_message).performClick();
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the next start shows the kept list (both pages) while the server cannot be reached
        ApiServer gone = ApiServer.start(0);
        gone.stop();
        System.setProperty("education.server", gone.baseUrl());
        StudentMainActivity next = start(StudentMainActivity.class);
        // Without the server, the next start shows the kept list, both pages and all 17 rows.
        assertEquals(17, count(next));
        assertTrue(texts(row(next, 0)).contains("作业17"));
    }

    // ---- job 3: view a homework
    @Test
    public void viewHomeworkMarksItViewedAndShowsAnswerAndBothEvaluations() throws Exception {
        classWithStudent();
        // The homework has a teacher attachment, task.doc, which the teacher grid shows.
        String id = assign(classId, "背课文", "立即发布", "", file("task.doc", 10));
        Relation relation = HomeworkRoutes.of(server.store).relation(id, me.getId());
        StudentViewHomeworkActivity view = start(StudentViewHomeworkActivity.class, viewIntent());
        // Opening the homework raises the student's viewStatus to "1".
        waitFor(() -> "1".equals(relation.viewStatus));
        assertTrue(texts(view).contains("背课文"));
        assertEquals("task.doc|", gridTexts(view, R.id.teacher_attachment_grid));
        assertEquals(View.VISIBLE, view.findViewById(R.id.answer_button).getVisibility());
        // Before any upload the answer button shows and the evaluation area is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.appraise_layout).getVisibility());
        // after the student's upload and vote and the teacher's evaluation
        upload(ApiEndpoint.Url_studentUploadAnswer, List.of(file("mine.pdf", 10)), "custId", me.getId(), "homeWorkId", id,
                "attachmentType", "");
        // The student's self-evaluation, followed by the teacher's audit with appraiseStatus "1".
        call(ApiEndpoint.Url_studentEvaluateHomework, BaseHttpResponse.class, "custId", me.getId(), "id", relation.id,
                "busyWorkSize", "偏多", "busyWorkSizeComplex", "偏难");
        call(ApiEndpoint.Url_auditHomeWorkNew, BaseHttpResponse.class, "workHomeworkRelationId", relation.id,
                "appraiseStatus", "1", "appraiseDesc", "写得好");
        StudentViewHomeworkActivity again = start(StudentViewHomeworkActivity.class, viewIntent());
        // The evaluation line joins the two values with a full-width space.
        waitFor(() -> texts(again).contains("作业量：偏多　难度：偏难") && gridTexts(again, R.id.student_answer_grid).equals("mine.pdf|"));
        assertEquals("mine.pdf|", gridTexts(again, R.id.student_answer_grid));
        assertEquals(View.GONE, again.findViewById(R.id.answer_button).getVisibility());
        // The teacher's evaluation is expected to read 优秀 and then the description.
        assertTrue(texts(again).contains("优秀|写得好|"));
        // After the upload and the evaluation, viewStatus reads "3".
        assertEquals("3", relation.viewStatus);
    }

    // ---- job 4: upload an answer, then the self-evaluation
    @Test
    public void uploadAnswerAndSelfEvaluationReachTheTeacher() throws Exception {
        classWithStudent();
        String id = assign(classId, "做练习", "立即发布", "");
        StudentViewHomeworkActivity view = start(StudentViewHomeworkActivity.class, viewIntent());
        view.findViewById(R.id.answer_button).performClick();
        // The answer button starts the upload screen for a result; its intent is reused to build
        // that screen.
        Intent intent = shadowOf(view).getNextStartedActivityForResult().intent;
        // Built through a controller so the screen can later be taken through pause, stop and
        // destroy.
        ActivityController<StudentAssignAnswerActivity> controller = Robolectric.buildActivity(StudentAssignAnswerActivity.class, intent).setup();
        StudentAssignAnswerActivity assign = controller.get();
        pick(assign, 2, Uri.fromFile(file("mine.pdf", 100)));
        assign.findViewById(R.id.submit_button).performClick();
        // After a successful submit, a self-evaluation dialog appears; answering it sends the
        // evaluation and finishes the screen.
        waitForToast("作业提交成功");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_radio_more).performClick();
        dialog.findViewById(R.id.second_radio_easy).performClick();
        dialog.findViewById(R.id.cofirm_radio_button).performClick();
        waitForToast("评价已提交");
        assertTrue(assign.isFinishing());
        // Picking from a file started an ACTION_GET_CONTENT request, which is still queued.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(assign).getNextStartedActivity().getAction());
        assertEquals(Activity.RESULT_OK, shadowOf(assign).getResultCode());
        controller.pause().stop().destroy();
        HomeworkCheckNewResponse check = call(ApiEndpoint.Url_viewStudentNew, HomeworkCheckNewResponse.class, "workId", id);
        // The teacher's check view reflects the upload and evaluation: both counters read "1" and
        // viewStatus reads "3".
        assertEquals("1", check.getPiandaoStr());
        assertEquals("1", check.getCountPYStr());
        assertEquals("3", check.getData().get(0).getViewStatus());
        Relation relation = HomeworkRoutes.of(server.store).relation(id, me.getId());
        assertEquals("mine.pdf", relation.files.get(0).attachmentName);
        // An answer sent from this screen is stored with attachment type 学生上传答案.
        assertEquals("学生上传答案", relation.files.get(0).attachmentType);
    }

    // ---- job 5: the list's answer button
    @Test
    public void answerButtonOpensUploadUntilUploadedThenTheAnswer() throws Exception {
        classWithStudent();
        // 先交后看 needs an upload before its answer can be viewed; 直接看 does not. Newest first, 直接看 is
        // row 0 and 先交后看 is row 1.
        String later = assign(classId, "先交后看", "立即发布", "");
        answer(later, "上传作业照片", file("key.pdf", 10));
        String direct = assign(classId, "直接看", "立即发布", "");
        answer(direct, "直接查看", file("key.pdf", 10));
        StudentMainActivity home = start(StudentMainActivity.class);
        waitFor(() -> count(home) == 2);
        assertEquals(View.VISIBLE, row(home, 1).findViewById(R.id.upDateHomeworkBtn).getVisibility());
        // Before uploading, the tap shows a toast and opens the upload screen.
        row(home, 1).findViewById(R.id.upDateHomeworkBtn).performClick();
        waitForToast("请先上传您的作业！");
        assertOpened(home, StudentAssignAnswerActivity.class, "先交后看");
        upload(ApiEndpoint.Url_studentUploadAnswer, List.of(file("mine.pdf", 10)), "custId", me.getId(), "homeWorkId", later,
                "attachmentType", "");
        row(home, 1).findViewById(R.id.upDateHomeworkBtn).performClick();
        // After the upload, the button checks the server before opening, so the started activity
        // is awaited.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertOpened(home, StudentViewAnswerActivity.class, "先交后看");
        row(home, 0).findViewById(R.id.upDateHomeworkBtn).performClick();
        assertOpened(home, StudentViewAnswerActivity.class, "直接看");
    }

    // ---- job 6: view the answer
    @Test
    public void viewAnswerShowsTheTeachersAnswerAndMarksItViewed() throws Exception {
        classWithStudent();
        String id = assign(classId, "直接看", "立即发布", "");
        answer(id, "直接查看", file("key.pdf", 10));
        StudentViewAnswerActivity answer = start(StudentViewAnswerActivity.class, answerIntent());
        Relation relation = HomeworkRoutes.of(server.store).relation(id, me.getId());
        // Viewing the answer sets viewStatus to "2" and, once loaded, shows the change button.
        waitFor(() -> "2".equals(relation.viewStatus) && answer.findViewById(R.id.change_button).getVisibility() == View.VISIBLE);
        assertEquals("key.pdf|", gridTexts(answer, R.id.my_attachment));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.change_button).getVisibility());
        // The student's own answer section stays hidden while nothing has been uploaded.
        assertEquals(View.GONE, answer.findViewById(R.id.student_answer).getVisibility());
    }

    // ---- job 7: change the answer
    @Test
    public void changeAnswerStoresCorrectedFilesAndShowsThem() throws Exception {
        classWithStudent();
        String id = assign(classId, "直接看", "立即发布", "");
        answer(id, "直接查看", file("key.pdf", 10));
        StudentViewAnswerActivity answer = start(StudentViewAnswerActivity.class, answerIntent());
        answer.findViewById(R.id.change_button).performClick();
        Intent intent = shadowOf(answer).getNextStartedActivityForResult().intent;
        StudentAssignAnswerActivity change = start(StudentAssignAnswerActivity.class, intent);
        pick(change, 2, Uri.fromFile(file("fixed.pdf", 10)));
        change.findViewById(R.id.submit_button).performClick();
        waitForToast("作业提交成功");
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Delivering the change screen's result makes the answer screen reload and show fixed.pdf,
        // with the change button hidden.
        shadowOf(answer).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> gridTexts(answer, R.id.student_answer_list).equals("fixed.pdf|"));
        assertEquals(View.GONE, answer.findViewById(R.id.change_button).getVisibility());
        // the teacher sees it as corrected
        assertEquals("学生修正答案", HomeworkRoutes.of(server.store).relation(id, me.getId()).files.get(0).attachmentType);
    }

    // ---- the answer's files: none, too large, wrong type, at most 9; from camera, gallery or file
    @Test
    public void answerFilesKeepTheirLimitsAndMessages() throws Exception {
        classWithStudent();
        assign(classId, "做练习", "立即发布", "");
        StudentAssignAnswerActivity assign = start(StudentAssignAnswerActivity.class, new Intent()
                .putExtra(StudentAssignAnswerActivity.HOMEWORK_INFO, homework(0)));
        assign.findViewById(R.id.submit_button).performClick();
        // Submitting with no attachment is refused.
        waitForToast("请至少添加一个附件");
        File big = file("big.pdf", 0);
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over the 10M limit.
            raf.setLength(10 * 1024 * 1024 + 1);
        }
        pick(assign, 2, Uri.fromFile(big));
        waitForToast("文件大小不能超过10M");
        pick(assign, 2, Uri.fromFile(file("tool.exe", 10)));
        waitForToast("不支持该文件格式");
        // The camera source reads a temp file in the image directory, so it is written first and a
        // null uri is returned.
        Files.write(new File(StorageDirs.getImageDir(), "tmp_camera.jpg").toPath(), new byte[10]);
        pick(assign, 0, null);
        pick(assign, 1, Uri.fromFile(file("photo.jpg", 10)));
        // Camera, gallery and seven files make 9 attachments; with the add tile the grid holds 10
        // items.
        for (int i = 0; i < 7; i++) {
            pick(assign, 2, Uri.fromFile(file("page" + i + ".pdf", 10)));
        }
        AdapterView<?> grid = assign.findViewById(R.id.attachment_pick);
        assertEquals(10, grid.getAdapter().getCount());
        // The camera temp file is removed once it has been taken in.
        assertFalse(new File(StorageDirs.getImageDir(), "tmp_camera.jpg").exists());
        addTile(assign).performClick();
        // A tenth attachment is refused.
        waitForToast("最多只能添加9个附件");
    }

    // ---- the server's rules for the student's paths
    @Test
    public void serverRefusesWhatIsNotTheStudentsOwn() throws Exception {
        classWithStudent();
        String id = assign(classId, "做练习", "立即发布", "");
        HomeworkRoutes model = HomeworkRoutes.of(server.store);
        Relation mine = model.relation(id, me.getId());
        // The test takes the store's second relation as the classmate's.
        String classmate = model.relations.get(1).studentId;
        String other = assign(newClass(teacher), "别班作业", "立即发布", "");
        // Uploading an answer to another class's homework is refused.
        assertEquals("这份作业没有布置给您", refusal(upload(ApiEndpoint.Url_studentUploadAnswer, List.of(file("a.pdf", 1)),
                "custId", me.getId(), "homeWorkId", other, "attachmentType", "")));
        assertEquals("请上传作答附件", refusal(post(ApiEndpoint.Url_studentUploadAnswer, "custId", me.getId(), "homeWorkId", id)));
        assertEquals("作业不存在", refusal(post(ApiEndpoint.Url_ifUpload, "custId", me.getId(), "workId", "999")));
        assertEquals("只能评价自己的作业", refusal(post(ApiEndpoint.Url_studentEvaluateHomework, "custId", classmate,
                "id", mine.id, "busyWorkSize", "偏多", "busyWorkSizeComplex", "偏难")));
        assertEquals("评价内容不对", refusal(post(ApiEndpoint.Url_studentEvaluateHomework, "custId", me.getId(),
                "id", mine.id, "busyWorkSize", "很多", "busyWorkSizeComplex", "偏难")));
        // Status "3" is refused through this status route.
        assertEquals("作业状态不对", refusal(post(ApiEndpoint.Url_updateHomeWorkStatus, "workHomeworkRelationId", mine.id, "status", "3")));
        assertEquals("作业记录不存在", refusal(post(ApiEndpoint.Url_getEvaluateInfo, "id", "999")));
        // a status is never lowered
        call(ApiEndpoint.Url_updateHomeWorkStatus, BaseHttpResponse.class, "workHomeworkRelationId", mine.id, "status", "2");
        call(ApiEndpoint.Url_updateHomeWorkStatus, BaseHttpResponse.class, "workHomeworkRelationId", mine.id, "status", "1");
        assertEquals("2", mine.viewStatus);
    }

    // ---- helpers

    /** A teacher, a class with the student (the app's user) and a classmate. */
    private void classWithStudent() {
        teacher = newTeacher("13800000009");
        classId = newClass(teacher);
        me = newStudents(classId, "小明", "小红").get(0);
        // Makes the first student the app's user without a login request.
        MyApplication.getInstance().setUserInfo(me);
    }

    /** Homework for the class (数学, from today for a week), with its own files; its id. */
    private String assign(String classId, String memo, String assignStatus, String assignTime, File... files) {
        // Every homework is for course "2" and runs from today to seven days later; assignTime is
        // used only for scheduled homework.
        Object[] params = {"custId", teacher.getId(), "courseId", "2", "classesId", classId, "startDate",
                LocalDate.now().toString(), "endDate", LocalDate.now().plusDays(7).toString(), "memo", memo,
                "assignStatus", assignStatus, "assignTime", assignTime};
        // With files the request is a multipart upload; otherwise it is a plain post.
        String body = files.length == 0 ? post(ApiEndpoint.Url_assignHomework, params)
                : upload(ApiEndpoint.Url_assignHomework, Arrays.asList(files), params);
        // The reply's data carries a list of ids, and the first is returned.
        return GsonUtil.fromJson(body, AssignHomeworkResponse.class).getData().getId().get(0);
    }

    /** The teacher's answer files and view condition for the homework. */
    private void answer(String homeworkId, String viewCondition, File... files) {
        Object[] params = {"custId", teacher.getId(), "homeWorkId", homeworkId, "viewCondition", viewCondition};
        // The teacher's answer must be accepted, which refusal reports as null.
        assertNull(refusal(files.length == 0 ? post(ApiEndpoint.Url_assignAnswer, params)
                : upload(ApiEndpoint.Url_assignAnswer, Arrays.asList(files), params)));
    }

    private String post(ApiEndpoint endpoint, Object... keyValues) {
        return HttpUtils.post(endpoint.getUrl(), new HashMap<String, String>(), map(keyValues)).getBody();
    }

    private String upload(ApiEndpoint endpoint, List<File> files, Object... keyValues) {
        return HttpUtils.upload(endpoint.getUrl(), new HashMap<String, String>(), map(keyValues), files).getBody();
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Keys are cast to String, so a non-string key throws ClassCastException.
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /** The message of a refused reply, or null when it succeeded. */
    private static String refusal(String body) {
        BaseHttpResponse response = GsonUtil.fromJson(body, BaseHttpResponse.class);
        // Any code other than "0" counts as refused and returns the server's message.
        return "0".equals(response.getCode()) ? null : response.getMessage();
    }

    private File file(String name, int size) throws IOException {
        // Each file gets its own temp directory, so repeated names never collide; the contents are
        // zero bytes of the given size.
        File file = new File(Files.createTempDirectory("answer").toFile(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** The student's homework at the index of the server's list, as the app reads it. */
    private HomeworkAllInfo homework(int index) {
        // Reads the student's first page of 15 in server order, which tests treat as newest first.
        String body = HttpUtils.get(ApiEndpoint.Url_findHomeworkByStudentIdNew.getUrl(), new HashMap<String, String>(),
                map("studentId", me.getId(), "page", "0", "size", "15")).getBody();
        return GsonUtil.fromJson(body, com.zendavia.app.education.net.response.TeacherHomeworkResponse.class)
                .getData().getContent().get(index);
    }

    private Intent viewIntent() {
        // The view and answer screens read the homework under different extra keys.
        return new Intent().putExtra("StudentViewHomeworkActivity.HOMEWORK_INFO", homework(0));
    }

    private Intent answerIntent() {
        return new Intent().putExtra("ViewHomeworkActivity.HOMEWORK_INFO", homework(0));
    }

    private static Fragment fragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_student_student);
    }

    /** The number of homework rows of the list. */
    private static int count(Activity home) {
        ListView list = home.findViewById(R.id.listview);
        // Header and footer views count in the adapter, so they are subtracted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The homework row at the index, as the list's adapter makes it. */
    private static View row(Activity home, int index) {
        ListView list = home.findViewById(R.id.listview);
        // Row indexes are offset by the header count to reach homework rows.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** The texts of the grid's items, as its adapter makes them. */
    private static String gridTexts(Activity activity, int gridId) {
        AdapterView<?> grid = activity.findViewById(gridId);
        StringBuilder out = new StringBuilder();
        // An adapter that is not yet set yields an empty string.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            out.append(texts(grid.getAdapter().getView(i, null, grid)));
        }
        return out.toString();
    }

    /** At the top of the list, drags its header down past the threshold and lets go. */
    private static void pull(PullToRefreshListView list) {
        // The list must first report it is scrolled to the top for a drag to count as a pull; the
        // move to 3000 then goes far past the pull distance before release.
        list.onScroll(list, 0, list.getChildCount(), list.getAdapter().getCount());
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 30, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 3000, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 3000, 0));
    }

    /** The answer screen's add tile. */
    private static View addTile(StudentAssignAnswerActivity assign) {
        AdapterView<?> grid = assign.findViewById(R.id.attachment_pick);
        // The add tile is the grid's item 0.
        return grid.getAdapter().getView(0, null, grid).findViewById(R.id.container);
    }

    /** Taps the add tile, picks the source (0 camera, 1 gallery, 2 file) and returns the picked uri. */
    private void pick(StudentAssignAnswerActivity assign, int source, Uri uri) {
        addTile(assign).performClick();
        PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.widget_popup_cities_view);
        // Picks from the popup by position: 0 camera, 1 gallery, 2 file.
        items.performItemClick(null, source, source);
        Intent request = shadowOf(assign).getNextStartedActivityForResult().intent;
        // The result carries the uri as its data; the camera path passes null.
        shadowOf(assign).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void assertOpened(Activity from, Class<? extends Activity> type, String memo) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The homework is read from the first extra, whatever its key, since the two screens use
        // different keys.
        HomeworkAllInfo info = (HomeworkAllInfo) next.getExtras().get(next.getExtras().keySet().iterator().next());
        assertEquals(memo, info.getBusyworkInfo().getBusyworkMessage());
    }
}
