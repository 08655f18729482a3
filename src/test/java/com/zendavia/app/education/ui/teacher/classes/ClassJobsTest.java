/*
 * Robolectric tests that drive the teacher's class screens end to end against the test server held
 * in server.store: they seed teachers, classes, students and homework through the store or direct
 * API calls, start activities, tap their views and check texts, toasts, started intents and server
 * state. teacher() must run first in each test, because it logs in and sets the app's user before
 * any screen starts. Screens are not chained for the test: next() takes the intent an activity
 * started, the test starts that activity by hand, and shadowOf(...).receiveResult hands a result
 * back. List helpers read through the wrapped adapter, so pull-to-refresh headers and footers
 * never count as rows, and loads that finish later are awaited with waitFor or waitForRows.
 */
package com.zendavia.app.education.ui.teacher.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.view.OnFooterRefreshListener;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.common.ui.view.PullToRefreshView;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.server.Store;
import com.zendavia.app.education.ui.normal.ForgetPasswordSecondActivity;
import com.zendavia.app.education.ui.normal.notice.MessageCenterActivity;
import com.zendavia.app.education.ui.student.main.StudentCentreFragment;
import com.zendavia.app.education.ui.teacher.homework.AssignHomeworkActivity;
import com.zendavia.app.education.ui.teacher.homework.HomeworkDetailActivity;
import com.zendavia.app.education.ui.teacher.homework.HomeworkManagerActivity;
import com.zendavia.app.education.ui.teacher.homework.ViewHomeworkAllActivity;
import com.zendavia.app.education.ui.teacher.main.ClassManagementFragment;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;
import com.zendavia.app.education.ui.teacher.main.TodayWorkFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 7: the teacher's classes (list, create, change, leave), their teachers and students. */
public class ClassJobsTest extends AppTest {

    // ---- job 1: home
    @Test
    public void homeTabsSwitchTheirFragmentsAndBackAsksBeforeLeaving() {
        teacher("13800000001");
        TeacherMainActivity main = start(TeacherMainActivity.class);
        // Today's work is the tab shown at start; each tab click must change both the fragment in
        // fragmentFrame and the title bar text.
        assertTab(main, TodayWorkFragment.class, "今日作业");
        click(main, R.id.radio_class_management);
        assertTab(main, ClassManagementFragment.class, "班级管理");
        click(main, R.id.radio_personal_centre);
        assertTab(main, StudentCentreFragment.class, "个人中心");
        click(main, R.id.radio_today_work);
        assertTab(main, TodayWorkFragment.class, "今日作业");

        // A back press on the main screen does not finish it at once but raises a dialog; its
        // decor view texts come in layout order, title and message first, then the two buttons.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出|确定要退出程序吗？|确定|取消|", texts(dialog.getWindow().getDecorView()));
        // Tapping secend_button must close the dialog and leave the main activity running.
        dialog.findViewById(R.id.secend_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    // ---- job 2: today's work
    @Test
    public void todaysWorkShowsCountsNewestNoticeAndOpenHomeworkWithItsShortcuts() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        UserInfo student = newStudents(classId, "张三").get(0);
        // A second teacher who teaches subject 3 in the class sends the class notice, the student
        // sends a personal message, and one open homework is assigned, so each count in the header
        // has exactly one item.
        Store.User english = server.store.addUser(Store.TEACHER, "13800000002", "123456", "英语老师");
        server.store.teach(classId, english.id, "3");
        call(ApiEndpoint.Url_Send2Class, BaseHttpResponse.class, "from", english.id, "to", classId,
                "title", "通知", "content", "明天春游");
        call(ApiEndpoint.Url_send2Teacher, BaseHttpResponse.class, "from", student.getId(), "to", teacher.getId(),
                "content", "老师好");
        assignHomework(teacher, classId, "背诵课文", "2099-12-31");
        TeacherMainActivity main = start(TeacherMainActivity.class);
        AdapterView<?> list = waitForRows(main, R.id.homework_list, "背诵课文");
        View header = header(list, R.id.class_account_text);
        // The header's notice text can arrive after the homework rows, so it is awaited on its own
        // before the whole header is compared.
        waitFor(() -> texts(header).contains("明天春游"));
        assertEquals("作业管理|布置作业|消息中心|班级通知|(1)|个人消息|(1)|明天春游|进行中的作业|", texts(header));
        assertEquals(View.VISIBLE, header.findViewById(R.id.red_dot).getVisibility());

        // Each shortcut is checked by the intent it starts; next() consumes that intent, so every
        // click needs its own next() before the following click.
        row(list, 0).findViewById(R.id.deletHomeworKxVIEW).performClick();
        next(main, ViewHomeworkAllActivity.class);
        row(list, 0).findViewById(R.id.downLoadHomeworkKxVIEW).performClick();
        next(main, HomeworkDetailActivity.class);
        header.findViewById(R.id.linear_assign_homework).performClick();
        next(main, HomeworkManagerActivity.class);
        header.findViewById(R.id.linear_homework_manager).performClick();
        next(main, AssignHomeworkActivity.class);
        header.findViewById(R.id.linear_message_center).performClick();
        next(main, MessageCenterActivity.class);
        // message_text is a second way into the message centre, separate from the
        // linear_message_center tile.
        header.findViewById(R.id.message_text).performClick();
        next(main, MessageCenterActivity.class);
    }

    @Test
    public void todaysHomeworkComesInPagesRefreshesAndLeavesOutEndedHomework() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        // One ended homework plus 16 open ones named 作业A to 作业P; with a page size of 15 the first
        // page holds 15 rows including 作业B, while 作业A only arrives with page two.
        assignHomework(teacher, classId, "已截止", "2020-01-01");
        for (int i = 0; i < 16; i++) {
            assignHomework(teacher, classId, "作业" + (char) ('A' + i), "2099-12-31");
        }
        TeacherMainActivity main = start(TeacherMainActivity.class);
        PullToRefreshListView list = waitForRows(main, R.id.homework_list, "作业B|");
        // adapter() unwraps the list, so 15 counts only homework rows and not the pull-to-refresh
        // header or footer.
        assertEquals(15, adapter(list).getCount());
        // Reporting the whole list, header and footer included, as visible and then going idle is
        // how the list itself notices the end was reached and loads the next page.
        list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list).contains("作业A|"));
        // 15 rows from page one plus 1 from page two gives 16.
        assertEquals(16, adapter(list).getCount());

        assignHomework(teacher, classId, "新作业", "2099-12-31");
        ((OnRefreshListener) ReflectionHelpers.getField(list, "refreshListener")).onRefresh();
        waitFor(() -> rows(list).contains("新作业|"));
        // The refresh reloads from page one: 17 open homework now exist, but only the first 15 are
        // shown, so the earlier second page is not kept.
        assertEquals(15, adapter(list).getCount());
        // The homework that ended on 2020-01-01 appeared in neither load.
        assertFalse(rows(list).contains("已截止"));
    }

    // ---- job 3: class list
    @Test
    public void classListShowsCountsAndItsRowsOpenStudentsTeachersAndSettings() throws Exception {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        newStudents(classId, "张三", "李四");
        TeacherMainActivity main = start(TeacherMainActivity.class);
        // today's counts set the title button: let them come before the tab changes
        waitFor(() -> ((TextView) main.findViewById(R.id.title_bar_rightButton)).getCompoundDrawables()[2] != null);
        click(main, R.id.radio_class_management);
        AdapterView<?> list = waitForRows(main, R.id.list, "学生：|2|");
        // The expected name joins a fixed prefix with the classedId the store gave this class,
        // which is only known after newClass ran.
        String name = "初中2025初一" + server.store.schoolClass(classId).classedId;
        // One row: the class name, the change link, 2 students, and 1 teacher, the logged-in one.
        assertEquals(name + "|修改班级|学生：|2|老师：|1|", rows(list));

        View row = row(list, 0);
        row.findViewById(R.id.listitem_class_manager_student_list).performClick();
        // The student list gets only the class id as a string extra, while the teacher and change
        // screens get the whole ClassesInfo as a serializable extra.
        assertEquals(classId, next(main, StudentListActivity.class).getStringExtra("StudentListActivity.CLASS_ID"));
        row.findViewById(R.id.listitem_class_manager_teacher_manager).performClick();
        assertEquals(classId, ((ClassesInfo) next(main, TeacherManagerActivity.class)
                .getSerializableExtra("TeacherManagerActivity.CLASS_INFO")).getId());
        row.findViewById(R.id.listitem_class_manager_change_class_layout).performClick();
        assertEquals(classId, ((ClassesInfo) next(main, ChangeClassActivity.class)
                .getSerializableExtra("ChangeClassActivity.CHANGE_CLASS_CLASS_INFO")).getId());
        // The title bar's right button on the class tab opens EnterClassActivity.
        click(main, R.id.title_bar_rightButton);
        next(main, EnterClassActivity.class);
    }

    // ---- job 4: create classes
    @Test
    public void enteredClassesWithTheirSubjectsAreCreatedAndListed() throws Exception {
        UserInfo teacher = teacher("13800000001");
        String existing = newClass(teacher);
        EnterClassActivity enter = startEnterClass();
        // Classes the teacher already has are shown in existingClassGroup on the entry screen.
        assertTrue(texts(enter.findViewById(R.id.existingClassGroup))
                .contains("初一" + server.store.schoolClass(existing).classedId));
        // The stage, year and grade options plus box 2 and the typed number 12 pick two classes, 2
        // and 12 of the same grade.
        click(enter, R.id.stageOption2);
        click(enter, R.id.yearOption4);
        click(enter, R.id.gradeOption2);
        ((CheckBox) enter.findViewById(R.id.classBox2)).setChecked(true);
        type(enter, R.id.customClassNumberEdit, "12");
        click(enter, R.id.confirmButton);
        Intent intent = next(enter, ConfirmClassActivity.class);
        // The confirm screen is started from the very intent the entry screen sent, so it receives
        // the chosen classes.
        ConfirmClassActivity confirm = start(ConfirmClassActivity.class, intent);
        assertEquals("初中二年级2班|请选择任教科目|数学|初中二年级12班|请选择任教科目|数学|",
                texts(confirm.findViewById(R.id.add_class_container)));
        // Ticking every check box in the container gives each chosen class a subject, which the
        // confirm step requires.
        for (CheckBox subject : subjectBoxes(confirm.findViewById(R.id.add_class_container))) {
            subject.setChecked(true);
        }
        click(confirm, R.id.btn_confirm);
        waitFor(confirm::isFinishing);
        assertEquals("班级创建成功", ShadowToast.getTextOfLatestToast());
        // The confirm screen's result code is handed back to the entry screen, which must finish
        // on it.
        shadowOf(enter).receiveResult(intent, shadowOf(confirm).getResultCode(), null);
        assertTrue(enter.isFinishing());

        TeacherMainActivity main = start(TeacherMainActivity.class);
        click(main, R.id.radio_class_management);
        String list = rows(waitForRows(main, R.id.list, "12班"));
        // The first argument puts the actual rows into the failure message.
        assertTrue(list, list.contains("初中四年制二年级2班|修改班级|学生：|0|老师：|1|初中四年制二年级12班|"));
    }

    @Test
    public void enteringClassesChecksChoiceNumberLimitAndSubjects() {
        UserInfo teacher = teacher("13800000001");
        // Nine classes exist before the entry screen opens; the limit the screen enforces is 10.
        for (int i = 0; i < 9; i++) {
            newClass(teacher);
        }
        int classes = server.store.classes.size();
        EnterClassActivity enter = startEnterClass();
        click(enter, R.id.confirmButton);
        assertEquals("请选择或输入班级", ShadowToast.getTextOfLatestToast());
        // 00 is refused as a class number.
        type(enter, R.id.customClassNumberEdit, "00");
        click(enter, R.id.confirmButton);
        assertEquals("请输入正确的班级号", ShadowToast.getTextOfLatestToast());
        // Box 1 plus the typed 3 would make 9 + 2 = 11 classes, over the limit, so no screen is
        // started.
        type(enter, R.id.customClassNumberEdit, "3");
        ((CheckBox) enter.findViewById(R.id.classBox1)).setChecked(true);
        click(enter, R.id.confirmButton);
        assertEquals("每位老师最多管理10个班级", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enter).getNextStartedActivity());

        // With the typed number cleared only class 1 remains, 9 + 1 = 10, which is allowed and
        // moves on to confirmation.
        type(enter, R.id.customClassNumberEdit, "");
        click(enter, R.id.confirmButton);
        ConfirmClassActivity confirm = start(ConfirmClassActivity.class, next(enter, ConfirmClassActivity.class));
        click(confirm, R.id.btn_confirm);
        // With no subject ticked the toast names the class, the loading dialog is not left showing
        // and the store gains no class.
        assertEquals("请选择1班的任教科目", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.loadingDialog.isShowing());
        assertEquals(classes, server.store.classes.size());

        // A confirm screen started without extras has no classes, and confirming it creates
        // nothing.
        ConfirmClassActivity nothingEntered = start(ConfirmClassActivity.class);
        click(nothingEntered, R.id.btn_confirm);
        assertFalse(nothingEntered.loadingDialog.isShowing());
        assertEquals(classes, server.store.classes.size());
    }

    // ---- job 5: change a class's subjects
    @Test
    public void changedSubjectsAreSavedForTheClass() {
        // The teacher may teach subjects 2 and 3; box 0 is 数学 (2) and box 1 is 英语 (3), as the
        // saved lists below show.
        UserInfo teacher = teacher("13800000001", "2", "3");
        String classId = newClass(teacher);
        ChangeClassActivity change = startChangeClass(teacher, classId);
        List<CheckBox> subjects = subjectBoxes(change.findViewById(R.id.subjects));
        assertTrue(subjects.get(0).isChecked());
        subjects.get(0).setChecked(false);
        click(change, R.id.btn_save);
        // Saving with no subject ticked is refused locally and the screen stays open.
        assertEquals("请至少选择一个科目", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // Now only 英语 is ticked, and the saved class subjects become just 3-英语.
        subjects.get(1).setChecked(true);
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        assertEquals("班级修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[3-英语]", classInfo(teacher, classId).getTeachersource().toString());

        ClassesInfo noSubjects = classInfo(teacher, classId);
        // The passed ClassesInfo claims no subjects while the server still holds 英语; after ticking
        // 数学 the saved list is 英语 then 数学, so this save did not clear the subject missing from the
        // passed info.
        noSubjects.setTeachersource(new ArrayList<String>());
        ChangeClassActivity again = start(ChangeClassActivity.class, new Intent(MyApplication.getInstance(),
                ChangeClassActivity.class).putExtra("ChangeClassActivity.CHANGE_CLASS_CLASS_INFO", noSubjects));
        subjectBoxes(again.findViewById(R.id.subjects)).get(0).setChecked(true);
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        assertEquals("[3-英语, 2-数学]", classInfo(teacher, classId).getTeachersource().toString());
    }

    // ---- job 6: leave a class
    @Test
    public void leavingAClassAfterConfirmingTakesItOffTheList() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        ChangeClassActivity change = startChangeClass(teacher, classId);
        // The change screen's title bar right button offers leaving the class; the dialog names
        // the class and first_button confirms.
        click(change, R.id.title_bar_rightButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除初一"));
        dialog.findViewById(R.id.first_button).performClick();
        waitFor(change::isFinishing);
        assertEquals("已退出班级", ShadowToast.getTextOfLatestToast());

        TeacherMainActivity main = start(TeacherMainActivity.class);
        click(main, R.id.radio_class_management);
        // With no class left the tab shows a toast and rows() gives an empty string for the empty
        // list.
        waitForToast("您还没有班级");
        assertEquals("", rows(main.findViewById(R.id.list)));
    }

    // ---- job 7: teachers of a class
    @Test
    public void teachersOfTheClassAreListedWithTransferOnlyOnOwnSubject() {
        // The other teacher is made before the logged-in one, and teach() then gives them subject
        // 3 in the class.
        UserInfo english = newTeacher("13800000002");
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        server.store.teach(classId, english.getId(), "3");
        TeacherManagerActivity manager = startTeacherManager(teacher, classId);
        AdapterView<?> grid = waitForRows(manager, R.id.teacherGrid, "英语");
        // One grid row per subject; only the subject taught by the logged-in teacher, 数学, carries
        // the 移交 button.
        assertEquals("数学|老师0001|移交|英语|老师0002|", rows(grid));
        // No students were added, so the total is 0.
        assertEquals("0", text(manager, R.id.studentTotal));
    }

    // ---- job 8: hand a subject over
    @Test
    public void subjectIsHandedToThePickedTeacherOfTheSameSubject() {
        newTeacher("13800000002");
        UserInfo teacher = teacher("13800000001", "2", "3");
        String classId = newClass(teacher);
        // The logged-in teacher teaches both 数学 and 英语 in this class, while the other teacher
        // teaches neither.
        server.store.teach(classId, teacher.getId(), "3");
        TeacherManagerActivity manager = startTeacherManager(teacher, classId);
        AdapterView<?> grid = waitForRows(manager, R.id.teacherGrid, "数学");
        // Row 0 is 数学, so its ClassItem_Btn starts the transfer of that subject.
        row(grid, 0).findViewById(R.id.ClassItem_Btn).performClick();
        Intent intent = next(manager, ClassTransferActivity.class);
        ClassTransferActivity transfer = start(ClassTransferActivity.class, intent);
        AdapterView<?> candidates = waitForRows(transfer, R.id.list_candidator, "老师0002");
        // Transferring before picking a teacher gives a toast and opens no dialog.
        click(transfer, R.id.btn_transfer);
        assertEquals("请选择接收班级的老师", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Tapping a candidate row picks it; the next transfer tap raises a dialog naming that
        // teacher.
        row(candidates, 0).findViewById(R.id.user_list_item_layout).performClick();
        click(transfer, R.id.btn_transfer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定将班级转给老师0002吗？"));
        dialog.findViewById(R.id.first_button).performClick();
        waitFor(transfer::isFinishing);
        // RESULT_OK handed back makes the manager finish, and a freshly started manager shows the
        // new state.
        shadowOf(manager).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(manager.isFinishing());

        TeacherManagerActivity again = startTeacherManager(teacher, classId);
        // 数学 now belongs to 老师0002 and the 移交 button moved to 英语, the subject this teacher still
        // has.
        assertEquals("数学|老师0002|英语|老师0001|移交|", rows(waitForRows(again, R.id.teacherGrid, "数学")));
    }

    @Test
    public void sameSubjectTeachersComeInPages() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        for (int i = 0; i < 16; i++) {
            // Sixteen colleagues with phones 13900001000 to 13900001015, named 同事0 to 同事15, in the
            // store's first school and teaching course 2, so all are candidates for 数学.
            Store.User other = server.store.addUser(Store.TEACHER, "1390000" + (1000 + i), "123456", "同事" + i);
            other.schoolId = server.store.schools.get(0).id;
            other.courseIds.add("2");
        }
        ClassTransferActivity transfer = start(ClassTransferActivity.class, new Intent(MyApplication.getInstance(),
                ClassTransferActivity.class).putExtra("ClassTransferActivity.CLASS_INFO", classInfo(teacher, classId))
                .putExtra("ClassTransferActivity.CHOOSED_COUSED_ID", "2")
                .putExtra("ClassTransferActivity.CHOOSED_COUSED_NAME", "数学"));
        // The first page holds 15 candidates, 同事0 to 同事14.
        AdapterView<?> candidates = waitForRows(transfer, R.id.list_candidator, "同事14|");
        assertEquals(15, candidates.getAdapter().getCount());
        PullToRefreshView refresh = transfer.findViewById(R.id.refreshView);
        // The private footerListener is read by reflection and called as a pull-up at the bottom
        // would.
        OnFooterRefreshListener more = ReflectionHelpers.getField(refresh, "footerListener");
        more.onFooterRefresh(refresh);
        waitFor(() -> candidates.getAdapter().getCount() == 16);
        // The 16th candidate, 同事15, is appended after the first page.
        assertTrue(rows(candidates).endsWith("数学|同事15|"));
    }

    // ---- job 9: student list, its pages and modes
    @Test
    public void studentListComesInPagesAndItsModesLeaveWithBack() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        String[] names = new String[16];
        for (int i = 0; i < names.length; i++) {
            // Sixteen students named 学生A to 学生P.
            names[i] = "学生" + (char) ('A' + i);
        }
        newStudents(classId, names);
        StudentListActivity students = startStudentList(classId);
        // 学生O is the 15th name, the last row of the first page.
        PullToRefreshListView list = waitForRows(students, R.id.listView, "学生O|");
        assertEquals(15, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // The same end-of-list scroll loads page two with 学生P.
        list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list).contains("学生P|"));

        assertEquals("学生管理", text(students, R.id.title_bar_title));
        // setAccountType puts the list into the mode titled 删除学生, where every row shows its
        // chxRemove box; a back press leaves the mode and hides the boxes again.
        popup(students, R.id.setAccountType);
        assertEquals("删除学生", text(students, R.id.title_bar_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.chxRemove).getVisibility());
        students.onBackPressed();
        assertEquals("学生管理", text(students, R.id.title_bar_title));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.chxRemove).getVisibility());
        // removeStudent enters the mode titled 重置密码 with a ForgetBtn on each row; the title bar's
        // left button also leaves a mode.
        popup(students, R.id.removeStudent);
        assertEquals("重置密码", text(students, R.id.title_bar_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ForgetBtn).getVisibility());
        click(students, R.id.title_bar_leftButton);
        // downloadTable enters the mode titled 修改手机号码 with a ChangeNumBtn on each row.
        popup(students, R.id.downloadTable);
        assertEquals("修改手机号码", text(students, R.id.title_bar_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ChangeNumBtn).getVisibility());
        // In a mode the first back press only leaves the mode; the second, with no mode, finishes
        // the screen.
        students.onBackPressed();
        assertFalse(students.isFinishing());
        students.onBackPressed();
        assertTrue(students.isFinishing());
    }

    // ---- job 10: add students by name
    @Test
    public void studentsAddedByNameGetAccountsTheyLogInWith() {
        UserInfo teacher = teacher("13800000001");
        String classId = newClass(teacher);
        StudentListActivity students = startStudentList(classId);
        popup(students, R.id.addStudent);
        // The intent is kept so the add screen's result can be handed back to the list.
        Intent intent = next(students, AddStudentActivity.class);
        AddStudentActivity add = start(AddStudentActivity.class, intent);
        // One student per line; the text after t is checked as a date, as the later refusal of
        // 2010-13-01 shows.
        type(add, R.id.input_by_name, "王小明\n李华t2010-05-01");
        click(add, R.id.btn_submit_by_name);
        waitFor(add::isFinishing);
        assertEquals("添加学生成功", ShadowToast.getTextOfLatestToast());
        // Handing the result back makes the list load the new students.
        shadowOf(students).receiveResult(intent, shadowOf(add).getResultCode(), null);
        AdapterView<?> list = waitForRows(students, R.id.listView, "李华");
        // In this test the teacher was stored first, so users 1 and 2 are the two new students;
        // each row must show the account and password the store holds, and that pair must log in.
        for (Store.User student : server.store.users.subList(1, 3)) {
            assertTrue(rows(list).contains(student.custName + "|手机：|账号：|" + student.custCode + "|密码：|"
                    + student.loginPassword + "|"));
            assertEquals(student.custName, login(student.custCode, student.loginPassword).getCustName());
        }
    }

    @Test
    public void addingStudentsChecksEachEntryAndTheServerChecksCodes() {
        UserInfo teacher = teacher("13800000001");
        // A student in another class of the same teacher supplies a real student code for the
        // checks below.
        UserInfo other = newStudents(newClass(teacher), "张三").get(0);
        String classId = newClass(teacher);
        AddStudentActivity add = startAddStudent(classId);
        // A batch stops at its first bad line, and the toast names that line; 3号 is not taken as a
        // name.
        type(add, R.id.input_by_name, "王小明\n3号");
        click(add, R.id.btn_submit_by_name);
        assertEquals("3号：姓名格式不正确", ShadowToast.getTextOfLatestToast());
        // Month 13 makes the date part invalid.
        type(add, R.id.input_by_name, "李华t2010-13-01");
        click(add, R.id.btn_submit_by_name);
        assertEquals("李华t2010-13-01：日期格式不正确", ShadowToast.getTextOfLatestToast());

        // tab_id switches to adding by student code.
        click(add, R.id.tab_id);
        // S10001 passes the code format while S-2 does not; the refusal is local, so the loading
        // dialog is not left showing.
        type(add, R.id.input_by_id, "S10001\nS-2");
        click(add, R.id.btn_submit_by_id);
        assertEquals("S-2：学号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.loadingDialog.isShowing());
        // Both codes pass the format, but the server names the unknown one; the screen stays open
        // and the class still has 0 students, so the known code in the same batch was not added
        // either.
        type(add, R.id.input_by_id, other.getCustCode() + "\nS99999");
        click(add, R.id.btn_submit_by_id);
        waitForToast("学号不存在：S99999");
        assertFalse(add.isFinishing());
        assertEquals("0", classInfo(teacher, classId).getStudentTotal());
    }

    // ---- job 11: add students by code
    @Test
    public void studentsAddedByCodeJoinTheClassWithTheServersMessage() {
        UserInfo teacher = teacher("13800000001");
        List<UserInfo> others = newStudents(newClass(teacher), "张三", "李四");
        String classId = newClass(teacher);
        AddStudentActivity add = startAddStudent(classId);
        click(add, R.id.tab_id);
        // Codes of the two students of the other class, one per line.
        type(add, R.id.input_by_id, others.get(0).getCustCode() + "\n" + others.get(1).getCustCode());
        click(add, R.id.btn_submit_by_id);
        waitFor(add::isFinishing);
        // The toast carries the count of students the batch added.
        assertEquals("已添加2名学生", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // A freshly started list of the target class shows both students.
        assertTrue(rows(waitForRows(startStudentList(classId), R.id.listView, "李四")).contains("张三"));
    }

    // ---- job 12: delete students
    @Test
    public void tickedStudentsAreDeletedAfterConfirming() {
        String classId = newClass(teacher("13800000001"));
        newStudents(classId, "张三", "李四");
        StudentListActivity students = startStudentList(classId);
        AdapterView<?> list = waitForRows(students, R.id.listView, "李四");
        // In delete mode, the title bar right button with nothing ticked gives a toast and no
        // dialog.
        popup(students, R.id.setAccountType);
        click(students, R.id.title_bar_rightButton);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((CheckBox) row(list, 0).findViewById(R.id.chxRemove)).setChecked(true);
        click(students, R.id.title_bar_rightButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        waitForToast("删除成功");
        waitFor(() -> !rows(list).contains("张三"));
        assertTrue(rows(list).contains("李四"));
    }

    // ---- job 13: change a student's phone
    @Test
    public void studentsPhoneIsCheckedThenChangedAndListed() {
        String classId = newClass(teacher("13800000001"));
        newStudents(classId, "张三");
        StudentListActivity students = startStudentList(classId);
        AdapterView<?> list = waitForRows(students, R.id.listView, "张三");
        popup(students, R.id.downloadTable);
        // The row's ChangeNumBtn opens the phone screen for that student.
        row(list, 0).findViewById(R.id.ChangeNumBtn).performClick();
        Intent intent = next(students, ChangeStudentPhoneActivity.class);
        ChangeStudentPhoneActivity phone = start(ChangeStudentPhoneActivity.class, intent);
        click(phone, R.id.submit);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A value with a letter is refused locally, and the loading dialog is not left showing.
        type(phone, R.id.phone, "1380000a");
        click(phone, R.id.submit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.loadingDialog.isShowing());
        // A well-formed 11-digit number is saved; the result handed back makes the list reload and
        // show it.
        type(phone, R.id.phone, "13912345678");
        click(phone, R.id.submit);
        waitFor(phone::isFinishing);
        assertEquals("手机号码修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(students).receiveResult(intent, shadowOf(phone).getResultCode(), null);
        waitFor(() -> rows(list).contains("张三|手机：|13912345678|"));
    }

    // ---- job 14: set a student's password
    @Test
    public void studentsNewPasswordIsCheckedThenSetAndLogsIn() {
        String classId = newClass(teacher("13800000001"));
        UserInfo student = newStudents(classId, "张三").get(0);
        StudentListActivity students = startStudentList(classId);
        AdapterView<?> list = waitForRows(students, R.id.listView, "张三");
        popup(students, R.id.removeStudent);
        // The row's ForgetBtn opens ForgetPasswordSecondActivity to set that student's password.
        row(list, 0).findViewById(R.id.ForgetBtn).performClick();
        ForgetPasswordSecondActivity pwd = start(ForgetPasswordSecondActivity.class,
                next(students, ForgetPasswordSecondActivity.class));
        // Refused in turn: empty, 5 characters (at least 6 are needed), and two entries that
        // differ; the last call passes null, so it only submits a valid pair.
        assertPasswordRefused(pwd, "", "", "新密码不能为空");
        assertPasswordRefused(pwd, "12345", "12345", "新密码不能少于6位");
        assertPasswordRefused(pwd, "654321", "654322", "两次输入的密码不一致");
        assertPasswordRefused(pwd, "654321", "654321", null);
        waitFor(pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password now logs the student in.
        assertEquals("张三", login(student.getCustCode(), "654321").getCustName());
    }

    // ---- job 15: download the student list
    @Test
    public void studentListIsDownloadedIntoTheDownloadFolder() throws Exception {
        // External storage is reported as mounted for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String classId = newClass(teacher("13800000001"));
        UserInfo student = newStudents(classId, "张三").get(0);
        StudentListActivity students = startStudentList(classId);
        // updateStudent starts the download: one toast at once, a second with the saved path when
        // the file is written.
        popup(students, R.id.updateStudent);
        assertEquals("正在下载学生名单，请稍候", ShadowToast.getTextOfLatestToast());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("学生名单已保存："));
        // The file path is the part of the toast after its fixed prefix.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("学生名单已保存：".length()));
        // The file lies under the external storage directory's download folder, named after the
        // class id.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "acme/education/download/students-"
                + classId + ".csv"), file);
        // UTF-8 CSV with a header line and one line per student; phone and parent columns are
        // empty for a student added by name alone.
        assertEquals("姓名,学号,密码,手机,家长姓名,家长手机\n张三," + student.getCustCode() + ","
                + student.getLoginPassword() + ",,,\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // ---- rules the class paths keep
    @Test
    public void serverRefusesTakenSubjectsStrangersUnknownsAndStaleVersions() throws Exception {
        UserInfo teacher = teacher("13800000001", "2", "3");
        Store.User english = server.store.addUser(Store.TEACHER, "13800000002", "123456", "英语老师");
        // The 英语 teacher joins the same school and teaches subject 3 in the class before the
        // change screen opens.
        english.schoolId = teacher.getSchoolInfo().getId();
        english.courseIds.add("3");
        String classId = newClass(teacher);
        server.store.teach(classId, english.id, "3");
        ChangeClassActivity change = startChangeClass(teacher, classId);
        // Ticking 英语 as well asks for a subject that already has a teacher here; the server
        // refuses, naming the class and subject, and the screen stays open.
        subjectBoxes(change.findViewById(R.id.subjects)).get(1).setChecked(true);
        click(change, R.id.btn_save);
        waitForToast("初一" + server.store.schoolClass(classId).classedId + "的英语已有老师");
        assertFalse(change.isFinishing());

        // Direct posts skip the screens' own checks, so each server rule is tested alone: a
        // teacher not in the class leaving it, and a transfer of course 2 by a teacher who does
        // not teach it there.
        assertRefused(ApiEndpoint.Url_quitClasses, "您不是该班级的老师", "teachId", "nobody", "classesId", classId);
        assertRefused(ApiEndpoint.Url_transferSubject, "您不是该班级此科目的老师", "newTeachId", teacher.getId(),
                "teachId", english.id, "classesId", classId, "courseId", "2");
        // Transfer to a teacher who lacks course 2, a class id of 0 that no class has, and a
        // password update carrying version 0, which the server refuses as changed data.
        assertRefused(ApiEndpoint.Url_transferSubject, "该老师不教此科目", "newTeachId", english.id,
                "teachId", teacher.getId(), "classesId", classId, "courseId", "2");
        assertRefused(ApiEndpoint.Url_findStudents, "班级不存在", "classesId", "0", "page", "0", "size", "15");
        UserInfo student = newStudents(classId, "张三").get(0);
        assertRefused(ApiEndpoint.Url_updateStudentPwd, "信息已被修改，请刷新后重试", "id", student.getId(),
                "pwd", "654321", "version", "0");

    }

    // ---- helpers

    /** A registered teacher of 数学 (or of the subjects given), logged in as the app's user. */
    private UserInfo teacher(String phone, String... courseIds) {
        // When subjects are given they replace the stored course ids; this happens before login,
        // so the record holds them when the teacher logs in.
        newTeacher(phone);
        if (courseIds.length > 0) {
            server.store.userByLogin(phone).courseIds.clear();
            server.store.userByLogin(phone).courseIds.addAll(List.of(courseIds));
        }
        UserInfo teacher = login(phone, "123456");
        // The logged-in info becomes the app's user, which screens started afterwards read.
        MyApplication.getInstance().setUserInfo(teacher);
        return teacher;
    }

    private void assignHomework(UserInfo teacher, String classId, String memo, String endDate) {
        // Course 2 and the start date are fixed; only endDate decides whether the homework counts
        // as open or ended.
        call(ApiEndpoint.Url_assignHomework, BaseHttpResponse.class, "custId", teacher.getId(), "courseId", "2",
                "classesId", classId, "startDate", "2025-09-01", "endDate", endDate, "memo", memo,
                "assignStatus", "立即发布");
    }

    private static void assertTab(TeacherMainActivity main, Class<?> fragment, String title) {
        // Running the main looper lets pending fragment transactions commit before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.fragmentFrame).getClass());
        assertEquals(title, text(main, R.id.title_bar_title));
    }

    /** The list's header view that holds the view. */
    private static View header(AdapterView<?> list, int id) {
        // The cast holds only for lists with headers or footers; for a header position
        // HeaderViewListAdapter.getView returns that header's own view, so both calls give the
        // same view, and null means no header holds the id.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getHeadersCount(); i++) {
            if (adapter.getView(i, null, list).findViewById(id) != null) {
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }

    /** The class as the teacher's class list has it. */
    private ClassesInfo classInfo(UserInfo teacher, String classId) {
        // Only the first page of 15 classes is searched, with a fresh call each time, so the
        // result reflects the server now; null means the class was not on that page.
        for (ClassesInfo info : call(ApiEndpoint.Url_findClasses, AllClassesByTeacherResponse.class,
                "teachId", teacher.getId(), "page", "0", "size", "15").getData()) {
            if (info.getId().equals(classId)) {
                return info;
            }
        }
        return null;
    }

    private void assertRefused(ApiEndpoint endpoint, String message, Object... keyValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Arguments alternate key and value; an odd count throws when i + 1 runs past the end.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i].toString(), keyValues[i + 1]);
        }
        // The post sends no headers and compares only the message field of the parsed reply.
        assertEquals(message, GsonUtil.fromJson(HttpUtils.post(endpoint.getUrl(), new HashMap<String, String>(), params)
                .getBody(), BaseHttpResponse.class).getMessage());
    }

    private EnterClassActivity startEnterClass() {
        EnterClassActivity enter = start(EnterClassActivity.class);
        // The confirm button becomes visible once the screen is ready, so taps before that would
        // be lost.
        waitFor(() -> enter.findViewById(R.id.confirmButton).getVisibility() == View.VISIBLE);
        return enter;
    }

    private ChangeClassActivity startChangeClass(UserInfo teacher, String classId) {
        // The ClassesInfo extra is read from the server at this moment, so later server changes
        // are not in it.
        return start(ChangeClassActivity.class, new Intent(MyApplication.getInstance(), ChangeClassActivity.class)
                .putExtra("ChangeClassActivity.CHANGE_CLASS_CLASS_INFO", classInfo(teacher, classId)));
    }

    private AddStudentActivity startAddStudent(String classId) {
        return start(AddStudentActivity.class, new Intent(MyApplication.getInstance(), AddStudentActivity.class)
                .putExtra("AddStudentActivity.CLASS_ID", classId));
    }

    private TeacherManagerActivity startTeacherManager(UserInfo teacher, String classId) {
        return start(TeacherManagerActivity.class, new Intent(MyApplication.getInstance(), TeacherManagerActivity.class)
                .putExtra("TeacherManagerActivity.CLASS_INFO", classInfo(teacher, classId)));
    }

    private StudentListActivity startStudentList(String classId) {
        return start(StudentListActivity.class, new Intent(MyApplication.getInstance(), StudentListActivity.class)
                .putExtra("StudentListActivity.CLASS_ID", classId));
    }

    /** Opens the student list's menu from the title bar and taps the item. */
    private static void popup(StudentListActivity students, int item) {
        click(students, R.id.title_bar_rightButton);
        // The menu is the private popupWindow field, read by reflection; after an item is tapped
        // the menu must be closed.
        PopupWindow popup = ReflectionHelpers.getField(students, "popupWindow");
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
    }

    private void assertPasswordRefused(ForgetPasswordSecondActivity pwd, String password, String confirm, String message) {
        type(pwd, R.id.set_pwd_input, password);
        type(pwd, R.id.confirm_pwd_input, confirm);
        // Clearing toasts first keeps an earlier step's toast from passing the check.
        ShadowToast.reset();
        click(pwd, R.id.set_pwd_submit_button);
        // With a null message the submit goes ahead unchecked, and the caller waits for the
        // result.
        if (message != null) {
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            assertFalse(pwd.loadingDialog.isShowing());
        }
    }

    private static List<CheckBox> subjectBoxes(View root) {
        List<CheckBox> boxes = new ArrayList<CheckBox>();
        // getTouchables walks the view tree in order, so boxes come in layout order and index 0 is
        // the first subject.
        for (View view : root.getTouchables()) {
            if (view instanceof CheckBox) {
                boxes.add((CheckBox) view);
            }
        }
        return boxes;
    }

    private static Intent next(Activity activity, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next one; when nothing was started it is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        // The id is looked up in the activity's own views, so views inside dialogs or popups need
        // their own lookup.
        activity.findViewById(id).performClick();
    }

    /**
     * setText runs the field's text watchers as typing would, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the list (looked up again each time) shows the text, and gives it. */
    @SuppressWarnings("unchecked")
    private <T extends AdapterView<?>> T waitForRows(Activity activity, int id, String text) {
        try {
            // The view is found again on each check, because the list can be replaced while data
            // loads.
            waitFor(() -> rows(activity.findViewById(id)).contains(text));
        } catch (AssertionError e) {
            // On timeout the failure shows the latest toast and the current rows, which often
            // tells why the expected row never came.
            throw new AssertionError(ShadowToast.getTextOfLatestToast() + " / " + rows(activity.findViewById(id)));
        }
        return (T) activity.findViewById(id);
    }

    /** The texts of every row the list's own adapter makes, in order. */
    private static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // A missing list or adapter gives an empty string instead of failing, so an empty screen
        // compares as "".
        for (int i = 0; list != null && list.getAdapter() != null && i < adapter(list).getCount(); i++) {
            out.append(texts(row(list, i)));
        }
        return out.toString();
    }

    private static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a fresh row each time; the position counts
        // data rows only, since the adapter is unwrapped.
        return adapter(list).getView(position, null, list);
    }

    private static Adapter adapter(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // Unwrapping keeps counts and positions off the pull-to-refresh header and footer rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
