/*
 * Robolectric tests for the message centre, class notices, personal conversations, the compose
 * screens and the teacher's application tasks, run against the test server. Each test first seeds
 * data: a teacher, a class and a student through classWithStudent, then notices, letters or
 * applications sent through the API or written straight into server.store. Only after that does it
 * set the app's user and start the screens. Asynchronous loads are awaited with waitFor. Rows are
 * built through the adapters' getView and checked as joined texts, where each string is followed
 * by "|". The refusal helper checks the server's own rules by reading the body of a refused call.
 */
package com.zendavia.app.education.ui.normal.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.net.response.CreateGetClassNoticePersonResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.net.response.MessageCountResponse;
import com.zendavia.app.education.net.response.MyTasksResponse;
import com.zendavia.app.education.server.Store;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.student.message.CreateNewMessageStudentActivity;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;
import com.zendavia.app.education.ui.teacher.message.CreateNewMessageTeacherActivity;
import com.zendavia.app.education.ui.teacher.message.MyTasksTeacherActivity;
import com.zendavia.app.education.ui.teacher.message.MyTasksTeacherDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: message centre, class notices, personal messages, compose, teacher tasks. */
public class MessageJobsTest extends AppTest {

    /**
     * Per-test state set by classWithStudent; JUnit makes a fresh instance for each test method,
     * so nothing carries over between tests.
     */
    private UserInfo teacher;
    private UserInfo student;
    private String classId;
    private String className;

    /** A teacher ("老师0001") with a class of one student ("小明"); nobody logged in. */
    private void classWithStudent() {
        teacher = newTeacher("13800000001");
        classId = newClass(teacher);
        // The new class is taken as the last entry of the store's class list, so this relies on
        // newClass appending to that list.
        Store.SchoolClass schoolClass = server.store.classes.get(server.store.classes.size() - 1);
        // The class name that rows and compose screens are expected to show is gradeId followed
        // directly by classedId.
        className = schoolClass.gradeId + schoolClass.classedId;
        // newStudents returns the created users in argument order, so index 0 is 小明.
        student = newStudents(classId, "小明").get(0);
    }

    /**
     * Only sets the app's current user; no login request is made, so the server data seeded
     * earlier is what the screens load.
     */
    private void logIn(UserInfo user) {
        MyApplication.getInstance().setUserInfo(user);
    }

    private void notice(String content) {
        // The title is built as the teacher's name, " : ", then the content, the same form job 9
        // expects the teacher's compose screen to produce.
        call(ApiEndpoint.Url_Send2Class, BaseHttpResponse.class, "from", teacher.getId(), "to", classId,
                "content", content, "title", "老师0001 : " + content);
    }

    private void letter(UserInfo from, UserInfo to, String content) {
        // Personal letters go out with an empty title and type "个人", whichever side sends them.
        call(ApiEndpoint.Url_send2Teacher, BaseHttpResponse.class, "from", from.getId(), "to", to.getId(),
                "content", content, "title", "", "type", "个人");
    }

    /** The user's newest conversation, as the personal page gets it. */
    private ClassNotic newestConversation(UserInfo user) {
        // Reads the first row of page "0" with size 10, which the tests treat as the newest
        // conversation; get(0) throws if the user has none.
        return call(ApiEndpoint.Url_findSysInfo, ClassNoticeResponse.class, "receiveId", user.getId(),
                "page", "0", "size", "10").getData().getContent().get(0);
    }

    /** What the list's row at the position shows. */
    private static String row(ListView list, int position) {
        // A null convertView makes the adapter inflate and bind a fresh row, so the texts reflect
        // the current data and not a recycled view.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** Whether the row shows as unread (its background; the bold paint flag is not kept under Robolectric). */
    private static boolean unread(ListView list, int position) {
        // Unread is judged by the row container's background colour equalling
        // R.color.unread_message; the cast assumes that background is a ColorDrawable.
        View row = list.getAdapter().getView(position, null, list);
        return ((ColorDrawable) row.findViewById(R.id.container).getBackground()).getColor()
                == row.getResources().getColor(R.color.unread_message);
    }

    private static ListView list(android.support.v4.app.Fragment page) {
        // Both the class-notice and the personal page use the id class_notice_list, so one helper
        // serves both fragments.
        return (ListView) page.getView().findViewById(R.id.class_notice_list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of a call the server refuses. */
    private String refusal(ApiEndpoint endpoint, Object... keyValues) {
        // Arguments are alternating key and value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i].toString(), keyValues[i + 1]);
        }
        // Posts with HttpUtils and empty headers, then parses the body itself, so a refused reply
        // can be inspected instead of failing the call.
        BaseHttpResponse response = GsonUtil.fromJson(HttpUtils.post(endpoint.getUrl(),
                new HashMap<String, String>(), params).getBody(), BaseHttpResponse.class);
        // A code of "1" is required here, so a call the server accepts fails the test.
        assertEquals("1", response.getCode());
        return response.getMessage();
    }

    private String nextStarted(Activity activity) {
        // Peeking leaves the started intent queued, so a later getNextStartedActivity can still
        // consume it.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    // ---- job 1: the centre's two pages follow their radios and the radios follow the pages
    @Test
    public void messageCentreKeepsPagesAndRadiosInStep() {
        classWithStudent();
        logIn(student);
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        // The centre opens on page 0, the class notices.
        assertEquals(0, centre.viewPager.getCurrentItem());
        centre.personNoticeRadio.performClick();
        assertEquals(1, centre.viewPager.getCurrentItem());
        // Moving the pager directly checks the other direction: the class radio follows the page.
        centre.viewPager.setCurrentItem(0);
        assertTrue(centre.classNoticeRadio.isChecked());
        // With a student logged in, the title bar's add button starts the student compose screen.
        centre.findViewById(R.id.title_bar_add_button).performClick();
        assertEquals(CreateNewMessageStudentActivity.class.getName(), nextStarted(centre));
    }

    // ---- job 2: class notices, newest first, unread bold; pull down refreshes, pull up loads the next page
    @Test
    public void classNoticesShowNewestFirstAndPage() {
        classWithStudent();
        // Sixteen notices are one more than the first page of 15, so exactly one is left for the
        // next page.
        for (int i = 1; i <= 16; i++) {
            notice("通知" + i);
        }
        logIn(student);
        ClassNoticeFragment page = start(MessageCenterActivity.class).classNoticeFragment;
        waitFor(() -> page.notices.size() == 15);
        // Newest first: row 0 is 通知16 and shows the class name, a date-time and the title.
        assertTrue(row(list(page), 0), row(list(page), 0).matches(className + "\\|[-0-9: ]+\\|老师0001 : 通知16\\|"));
        assertTrue(unread(list(page), 0));
        // Loading more brings the one remaining notice, the oldest, 通知1, to index 15.
        page.onFooterRefresh(page.refreshView);
        waitFor(() -> page.notices.size() == 16);
        assertTrue(row(list(page), 15).endsWith("|老师0001 : 通知1|"));
        // A header refresh reloads only the first page, so the list drops back from 16 to 15 rows.
        page.onHeaderRefresh(page.refreshView);
        waitFor(() -> page.notices.size() == 15);
    }

    // ---- job 3: tapping a notice marks it read and opens its details
    @Test
    public void openingANoticeMarksItReadAndShowsIt() {
        classWithStudent();
        notice("明天考试");
        logIn(student);
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        ClassNoticeFragment page = centre.classNoticeFragment;
        waitFor(() -> page.notices.size() == 1);
        // The click passes a null view at position 0; the row is marked read in the list at once,
        // before any server round trip is awaited.
        list(page).performItemClick(null, 0, 0);
        assertFalse(unread(list(page), 0));
        // getNextStartedActivity consumes the intent the click queued, and the details screen is
        // started with it.
        MessageDetailsActivity details = start(MessageDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        // Details show the title, a date formatted yyyy-MM-dd HH:mm and then the content.
        assertTrue(texts(details), texts(details).matches(".*\\|老师0001 : 明天考试\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|明天考试\\|"));
        // The server's unread class-notice count for the student falls to "0" once the read mark
        // has been sent.
        waitFor(() -> "0".equals(call(ApiEndpoint.Url_SysInfoCount, MessageCountResponse.class, "id", student.getId())
                .getData().getCountClass()));
    }

    // ---- job 4: one row per conversation with the other person's name, pages of 10
    @Test
    public void personalMessagesShowOneRowPerConversationAndPage() {
        classWithStudent();
        // Ten more students each write to the teacher, and then the teacher writes to 小明. That
        // makes 11 conversations, newest first: 小明, then 癸 down to 甲. The first page of 10
        // therefore ends at 乙, and 甲 comes in on the second page.
        List<UserInfo> students = newStudents(classId, "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸");
        for (UserInfo other : students) {
            letter(other, teacher, other.getCustName() + "的问题");
        }
        letter(teacher, student, "你好");
        logIn(teacher);
        PersonNoticeFragment page = start(MessageCenterActivity.class).personNoticeFragment;
        waitFor(() -> page.notices.size() == 10);
        // The row names the other person (小明) even though the teacher sent the letter; the date
        // has no time.
        assertTrue(row(list(page), 0), row(list(page), 0).matches("小明\\|\\d{4}-\\d\\d-\\d\\d\\|你好\\|"));
        // A conversation whose newest letter the teacher sent is expected to show as read.
        assertFalse(unread(list(page), 0));
        assertTrue(row(list(page), 1).startsWith("癸|"));
        assertTrue(unread(list(page), 1));
        page.onFooterRefresh(page.refreshView);
        waitFor(() -> page.notices.size() == 11);
        assertTrue(row(list(page), 10).startsWith("甲|"));
        page.onHeaderRefresh(page.refreshView);
        waitFor(() -> page.notices.size() == 10);
    }

    // ---- job 5: a conversation: read mark, history as bubbles, replies seen by both sides
    @Test
    public void conversationShowsHistoryAndSendsReplies() {
        classWithStudent();
        // Two letters from the same student form one conversation, hence one row.
        letter(student, teacher, "老师好");
        letter(student, teacher, "作业交到哪里");
        logIn(teacher);
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        PersonNoticeFragment page = centre.personNoticeFragment;
        waitFor(() -> page.notices.size() == 1);
        list(page).performItemClick(null, 0, 0);
        // The intent is kept so the student side can open the same conversation after switching
        // users.
        Intent open = shadowOf(centre).getNextStartedActivity();
        MessagePersonDetailsActvity chat = start(MessagePersonDetailsActvity.class, open);
        waitFor(() -> chat.messages.size() == 2);
        assertTrue(texts(chat).contains("|小明|"));
        // History is oldest first: bubble 0 is 老师好.
        assertTrue(texts(chat.adapter.getView(0, null, chat.listView)).endsWith("|老师好|"));
        // A message from the other person is shown in the left layout.
        assertEquals(View.VISIBLE, chat.adapter.getView(1, null, chat.listView).findViewById(R.id.left_layout).getVisibility());
        // Opening the conversation marks it read on the server, so its readStatus becomes "1".
        waitFor(() -> "1".equals(newestConversation(teacher).getReadStatus()));
        // Sending with an empty input only shows a toast and adds no message.
        chat.findViewById(R.id.send_button).performClick();
        assertEquals("发送的信息不能为空", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edit_input, "交到办公室");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> chat.messages.size() == 3);
        View reply = chat.adapter.getView(2, null, chat.listView);
        // The user's own reply is appended as the third bubble, on the right.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.right_layout).getVisibility());
        assertEquals("交到办公室", ((TextView) reply.findViewById(R.id.rightMessage)).getText().toString());
        // The input is cleared after a successful send.
        assertEquals("", text(chat, R.id.edit_input));
        logIn(student);
        // Reopened as the student, the same conversation shows the teacher's name, and the reply
        // appears on the left.
        MessagePersonDetailsActvity other = start(MessagePersonDetailsActvity.class, open);
        waitFor(() -> other.messages.size() == 3);
        assertTrue(texts(other).contains("|老师0001|"));
        View received = other.adapter.getView(2, null, other.listView);
        assertEquals("交到办公室", ((TextView) received.findViewById(R.id.leftMessage)).getText().toString());
        assertEquals(View.VISIBLE, received.findViewById(R.id.left_layout).getVisibility());
    }

    // ---- job 6: mark all read
    @Test
    public void markAllReadReloadsBothPagesWithoutUnreadRows() {
        classWithStudent();
        notice("开学通知");
        letter(teacher, student, "请来办公室");
        logIn(student);
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        waitFor(() -> centre.classNoticeFragment.notices.size() == 1 && centre.personNoticeFragment.notices.size() == 1);
        assertTrue(unread(list(centre.classNoticeFragment), 0) && unread(list(centre.personNoticeFragment), 0));
        // The title bar's right button marks every message read and reloads both pages.
        centre.findViewById(R.id.title_bar_rightButton).performClick();
        waitForToast("消息已全部标为已读");
        waitFor(() -> "1".equals(centre.classNoticeFragment.notices.get(0).getReadStatus())
                && "1".equals(centre.personNoticeFragment.notices.get(0).getReadStatus()));
        assertFalse(unread(list(centre.classNoticeFragment), 0) || unread(list(centre.personNoticeFragment), 0));
    }

    // ---- job 7: unread counts and the newest notice in both home headers
    @Test
    public void homeHeadersShowUnreadCountsAndNewestNotice() {
        classWithStudent();
        // The teacher sent both notices and is not a receiver of them, so the teacher's class
        // count is expected to be (0).
        notice("旧通知");
        notice("新通知");
        letter(student, teacher, "老师好");
        logIn(teacher);
        TeacherMainActivity teacherHome = start(TeacherMainActivity.class);
        waitFor(() -> texts(teacherHome).contains("新通知"));
        assertEquals("(0)", text(teacherHome, R.id.class_account_text));
        // The student's one letter gives the teacher one unread personal message and shows the red
        // dot.
        assertEquals("(1)", text(teacherHome, R.id.person_account_text));
        assertEquals(View.VISIBLE, teacherHome.findViewById(R.id.red_dot).getVisibility());
        logIn(student);
        StudentMainActivity studentHome = start(StudentMainActivity.class);
        waitFor(() -> texts(studentHome).contains("新通知"));
        // The student has two unread notices and no unread personal message, since the only letter
        // came from the student.
        assertEquals("(2)", text(studentHome, R.id.tv_class_text));
        assertEquals("(0)", text(studentHome, R.id.tv_class_time));
        assertEquals(View.VISIBLE, studentHome.findViewById(R.id.iv_class_image).getVisibility());
        // Each home screen's message entry opens the message centre.
        teacherHome.findViewById(R.id.message_text).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(teacherHome));
        studentHome.findViewById(R.id.rl_title).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(studentHome));
    }

    // ---- job 8: a student writes to a teacher of the class
    @Test
    public void studentWritesToATeacher() {
        classWithStudent();
        logIn(student);
        CreateNewMessageStudentActivity compose = start(CreateNewMessageStudentActivity.class);
        // The compose screen loads the class's teachers and preselects the first, 老师0001.
        waitFor(() -> "老师0001".equals(text(compose, R.id.teacherNameView)));
        compose.findViewById(R.id.teacherNameView).performClick();
        // The teacher picker is the latest popup window shown anywhere in the application.
        ListView teachers = (ListView) shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.expDmListView);
        assertTrue(row(teachers, 0).contains("老师0001"));
        teachers.performItemClick(null, 0, 0);
        compose.findViewById(R.id.sendButton).performClick();
        // Sending without content is refused by a toast before any request is made.
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        type(compose, R.id.contentEdit, "老师，我想请假");
        compose.findViewById(R.id.sendButton).performClick();
        waitForToast("消息发送成功");
        assertTrue(compose.isFinishing());
        // The letter reaches the teacher as the newest conversation, from 小明.
        assertEquals("老师，我想请假", newestConversation(teacher).getSendContent());
        assertEquals("小明", newestConversation(teacher).getFromName());
    }

    // ---- job 9: a teacher writes to a class, every student of it sees the notice
    @Test
    public void teacherWritesToAClass() {
        classWithStudent();
        // A second student proves the class notice reaches each member of the class.
        UserInfo second = newStudents(classId, "小红").get(0);
        logIn(teacher);
        CreateNewMessageTeacherActivity compose = start(CreateNewMessageTeacherActivity.class);
        // The teacher's only class is preselected once loaded.
        waitFor(() -> className.equals(text(compose, R.id.class_text)));
        compose.findViewById(R.id.send_button).performClick();
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        type(compose, R.id.content_edit, "周五下午开家长会");
        compose.findViewById(R.id.send_button).performClick();
        waitForToast("发送成功");
        assertTrue(compose.isFinishing());
        for (UserInfo reader : new UserInfo[] {student, second}) {
            // Each student's first class notice carries the content, a title prefixed with the
            // teacher's name, and readStatus "0".
            ClassNotic notice = call(ApiEndpoint.Url_findClassSysInfo, ClassNoticeResponse.class, "receiveId",
                    reader.getId(), "page", "1", "size", "15").getData().getContent().get(0);
            assertEquals("周五下午开家长会", notice.getSendContent());
            assertEquals("老师0001 : 周五下午开家长会", notice.getSendTitle());
            assertEquals("0", notice.getReadStatus());
        }
    }

    // ---- job 10: a teacher writes to one student of a class
    @Test
    public void teacherWritesToOneStudent() {
        classWithStudent();
        logIn(teacher);
        CreateNewMessageTeacherActivity compose = start(CreateNewMessageTeacherActivity.class);
        ((android.widget.RadioButton) compose.findViewById(R.id.person_rb)).performClick();
        // The preselected student is shown as the name followed by the custCode in parentheses.
        waitFor(() -> text(compose, R.id.user_name).equals("小明(" + student.getCustCode() + ")"));
        assertEquals(className, text(compose, R.id.class_name));
        compose.findViewById(R.id.person_send_button).performClick();
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        type(compose, R.id.notice_content, "请带家长签字");
        compose.findViewById(R.id.person_send_button).performClick();
        waitForToast("发送成功");
        assertTrue(compose.isFinishing());
        ClassNotic row = newestConversation(student);
        assertEquals("老师0001", row.getFromName());
        assertEquals("请带家长签字", row.getSendContent());
        assertEquals("0", row.getReadStatus());
    }

    /** A student of another class of the teacher who applies to join the first class; nobody logged in. */
    private UserInfo applicant() {
        // The applicant is a student in a second class of the same teacher. The application to the
        // first class is written straight into the store, not sent through the API.
        UserInfo applicant = newStudents(newClass(teacher), "小红").get(0);
        server.store.addApply(applicant.getId(), classId, "班级申请", "姓名:小红  申请加入" + className);
        return applicant;
    }

    private MyTasksResponse.MyTasksInfo task() {
        // Returns the teacher's first task; after a second application is added, the reject step
        // expects index 0 to be the new one.
        return call(ApiEndpoint.Url_findAppyByCustId, MyTasksResponse.class, "custId", teacher.getId()).getData().get(0);
    }

    // ---- job 11: the teacher's tasks and the today-work title icon
    @Test
    public void teacherSeesWaitingTasks() {
        classWithStudent();
        applicant();
        logIn(teacher);
        TeacherMainActivity home = start(TeacherMainActivity.class);
        TextView icon = (TextView) home.findViewById(R.id.title_bar_rightButton);
        // Compound drawable index 2 is the right-hand drawable; it stays null until the tasks have
        // loaded.
        waitFor(() -> icon.getCompoundDrawables()[2] != null);
        assertEquals(R.drawable.title_btn_waiting_icon, shadowOf(icon.getCompoundDrawables()[2]).getCreatedFromResId());
        icon.performClick();
        assertEquals(MyTasksTeacherActivity.class.getName(), nextStarted(home));
        MyTasksTeacherActivity tasks = start(MyTasksTeacherActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.message_list_view);
        // The adapter may still be null before the first load, so it is checked before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // A pending task row shows its type, a yyyy-MM-dd date and 未处理.
        assertTrue(texts(row), texts(row).matches("班级申请\\|\\d{4}-\\d\\d-\\d\\d\\|未处理\\|"));
        row.performClick();
        assertEquals(MyTasksTeacherDetailsActivity.class.getName(), nextStarted(tasks));
    }

    // ---- job 12: agree or reject an application; a handled task shows its status
    @Test
    public void auditingAnApplication() {
        classWithStudent();
        UserInfo applicant = applicant();
        logIn(teacher);
        Intent intent = new Intent(MyApplication.getInstance(), MyTasksTeacherDetailsActivity.class)
                .putExtra("MY_TASK_TEARCHER_TAG", task());
        MyTasksTeacherDetailsActivity details = start(MyTasksTeacherDetailsActivity.class, intent);
        assertTrue(texts(details), texts(details).contains("班级申请|"));
        assertTrue(texts(details).contains("|姓名:小红  申请加入" + className + "|"));
        // No choice is clicked, so submitting uses the screen's default choice, which the test
        // expects to be agree.
        details.findViewById(R.id.submit_button).performClick();
        waitForToast("已同意");
        assertTrue(details.isFinishing());
        assertEquals("已同意", task().getAuditStatus());
        List<UserInfo> members = call(ApiEndpoint.Url_FindStudent, CreateGetClassNoticePersonResponse.class,
                "id", classId).getData();
        // An agreed applicant is expected as the last member of the class.
        assertEquals("小红", members.get(members.size() - 1).getCustName());
        // A copy of the intent with the refreshed task shows the handled state: no choices, no
        // submit button, and the status text.
        MyTasksTeacherDetailsActivity handled = start(MyTasksTeacherDetailsActivity.class,
                new Intent(intent).putExtra("MY_TASK_TEARCHER_TAG", task()));
        assertEquals(View.GONE, handled.findViewById(R.id.choice_group).getVisibility());
        assertEquals(View.GONE, handled.findViewById(R.id.submit_button).getVisibility());
        assertEquals("已同意", text(handled, R.id.status_value));
        String other = newClass(teacher);
        // A new application from 小明 to another, empty class becomes the task that is rejected.
        server.store.addApply(student.getId(), other, "班级申请", "姓名:小明  申请加入");
        MyTasksTeacherDetailsActivity reject = start(MyTasksTeacherDetailsActivity.class,
                new Intent(intent).putExtra("MY_TASK_TEARCHER_TAG", task()));
        reject.findViewById(R.id.reject_radio).performClick();
        reject.findViewById(R.id.submit_button).performClick();
        waitForToast("已拒绝");
        assertTrue(reject.isFinishing());
        assertEquals("已拒绝", task().getAuditStatus());
        // A rejected applicant is not added, so that class still has no students.
        assertTrue(call(ApiEndpoint.Url_FindStudent, CreateGetClassNoticePersonResponse.class, "id", other)
                .getData().isEmpty());
    }

    // ---- rules and refusals the jobs rest on
    @Test
    public void checksAndRefusals() {
        classWithStudent();
        // This teacher has no class, so the class picker, class send and person send each stop at
        // a toast.
        UserInfo lonely = newTeacher("13800000002");
        logIn(lonely);
        CreateNewMessageTeacherActivity compose = start(CreateNewMessageTeacherActivity.class);
        compose.findViewById(R.id.class_text).performClick();
        assertEquals("暂无可选的班级", ShadowToast.getTextOfLatestToast());
        type(compose, R.id.content_edit, "通知");
        compose.findViewById(R.id.send_button).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        compose.findViewById(R.id.person_send_button).performClick();
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        // With one empty class, starting compose warns that the class has no students.
        newClass(lonely);
        start(CreateNewMessageTeacherActivity.class);
        waitForToast("该班级暂无学生");
        // A student with no class, logged in through the server, has no teacher to write to.
        Store.User alone = server.store.addUser(Store.STUDENT, "S0", "123456", "小刚");
        logIn(login(alone.loginName, "123456"));
        CreateNewMessageStudentActivity write = start(CreateNewMessageStudentActivity.class);
        type(write, R.id.contentEdit, "你好");
        write.findViewById(R.id.sendButton).performClick();
        assertEquals("请选择接收老师", ShadowToast.getTextOfLatestToast());
        // A teacher may only notify classes the teacher teaches.
        assertEquals("只能给自己任教的班级发通知", refusal(ApiEndpoint.Url_Send2Class, "from", lonely.getId(),
                "to", classId, "content", "通知", "title", "t"));
        // Content of only a space is refused as empty.
        assertEquals("内容不能为空", refusal(ApiEndpoint.Url_send2Student, "from", teacher.getId(),
                "to", student.getId(), "content", " ", "title", ""));
        assertEquals("班级不存在", refusal(ApiEndpoint.Url_FindStudent, "id", "x"));
        assertEquals("通知不存在", refusal(ApiEndpoint.Url_SysInfoUpdate, "id", "x", "custId", student.getId()));
        UserInfo applicant = applicant();
        logIn(teacher);
        Intent intent = new Intent(MyApplication.getInstance(), MyTasksTeacherDetailsActivity.class)
                .putExtra("MY_TASK_TEARCHER_TAG", task());
        // The intent was built while the application was pending; auditing it through the API
        // first leaves the screen holding a stale task.
        call(ApiEndpoint.Url_AduitApply, BaseHttpResponse.class, "applyId", task().getId(), "applyStatus", "2",
                "custId", applicant.getId());
        MyTasksTeacherDetailsActivity stale = start(MyTasksTeacherDetailsActivity.class, intent);
        stale.findViewById(R.id.submit_button).performClick();
        waitForToast("该申请已处理");
        // A refused audit leaves the details screen open.
        assertFalse(stale.isFinishing());
        // The same application with another student's custId is refused as not existing.
        assertEquals("申请不存在", refusal(ApiEndpoint.Url_AduitApply, "applyId", task().getId(), "applyStatus", "1",
                "custId", student.getId()));
    }
}
