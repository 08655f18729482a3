/*
 * Robolectric tests that drive the teacher's homework screens against an in-process server, whose
 * Store and HomeworkRoutes model the tests read and change directly. Each test first seeds
 * homework, answers or evaluations through real HTTP calls made by helpers at the bottom. It then
 * opens an activity, clicks its views, and checks the toast, the next started intent or the
 * server's model, waiting with waitFor wherever the screen loads asynchronously. setUp must run
 * before every test: it logs the teacher in and builds the classes and students that all later ids
 * and counts rely on. The file and date helpers fake the add-tile popup, activity results and
 * dialogs, so no real picker is used.
 */
package com.zendavia.app.education.ui.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.entity.AnswerInfos;
import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.AssignHomeworkResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.server.HomeworkRoutes;
import com.zendavia.app.education.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 8: the teacher's homework: assign, answers, attachments, edit, manager, checking and evaluating. */
public class HomeworkJobsTest extends AppTest {
    /**
     * Logged-in teacher; its id is the custId and teacherId in every seeding call, so the screens
     * and the helpers see the same homework.
     */
    private LoginInfoResponse.UserInfo teacher;
    private Store.SchoolClass class1;
    private Store.SchoolClass class2;
    /**
     * View of the server's store, rebuilt in each setUp; its homeworks and relations lists are the
     * server's own records, so tests can assert on them or change them directly between calls.
     */
    private HomeworkRoutes model;

    /** A teacher of 数学 in two classes and of 语文 in the first, which holds 张三 and 李四. */
    @Before
    public void setUp() throws Exception {
        // The teacher must be set on MyApplication before any activity starts, because the screens
        // read the current user from there.
        teacher = newTeacher("13900000001");
        MyApplication.getInstance().setUserInfo(teacher);
        // Both classes are created for the same teacher. Only class1 gets an extra course and
        // students, so the two classes differ in the subjects they offer and in how many relations
        // a homework creates.
        class1 = server.store.schoolClass(newClass(teacher));
        class2 = server.store.schoolClass(newClass(teacher));
        // Registers course "1" in class1 only. Class1 then offers two subjects and class2 one,
        // which job 1 relies on when it narrows the subject list.
        server.store.teach(class1.id, teacher.getId(), "1");
        // Two students, so each homework for class1 yields exactly two relations, and
        // relations.get(0) and get(1) are 张三 and 李四 in later tests.
        newStudents(class1.id, "张三", "李四");
        // Built after the classes exist, so it sees the whole seeded store.
        model = HomeworkRoutes.of(server.store);
    }

    // ---- job 1: assign homework
    @Test
    public void assignHomeworkMakesOneHomeworkPerClassAndOffersAnswers() {
        AssignHomeworkActivity activity = start(AssignHomeworkActivity.class);
        SlRadioGroup classes = activity.findViewById(R.id.radioGroup2);
        SlRadioGroup subjects = activity.findViewById(R.id.radioGroup3);
        // Subjects load after the classes do, so the test waits until class1's two subjects appear
        // before reading any group.
        waitFor(() -> subjects.getChildCount() == 2);
        assertEquals(2, MyApplication.getInstance().getTeacherClasses().size());
        assertTrue(((TextView) activity.findViewById(R.id.tvStartDate)).getText().toString().contains("星期"));
        // texts joins each view's text with a trailing bar. This one assertion covers the grade
        // group, the two class ids and the subject names in display order.
        assertEquals("初中初一|" + class1.classedId + "|" + class2.classedId + "|语文|数学|", texts(activity.findViewById(R.id.radioGroup1)) + texts(classes) + texts(subjects));
        ((CheckBox) classes.getChildAt(1)).setChecked(true);
        // With class2 also checked, only subjects common to both classes remain: class1 has two,
        // class2 has one, so exactly one subject survives.
        waitFor(() -> subjects.getChildCount() == 1);
        assertEquals("数学|", texts(subjects));
        // Submitting with an empty requirement must only toast and never reach the server; the
        // empty homework list proves nothing was saved.
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        assertEquals("请输入作业要求", ShadowToast.getTextOfLatestToast());
        assertTrue(model.homeworks.isEmpty());
        ((EditText) activity.findViewById(R.id.edtRequirement)).setText("练习册第5页");
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        // The confirm dialog appears only after the save, so the test waits for a dialog that has
        // a first button before it checks the model.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.first_button) != null);
        // One homework per checked class: two classes give two records, in the order the classes
        // were checked.
        assertEquals(2, model.homeworks.size());
        HomeworkRoutes.Homework first = model.homeworks.get(0);
        // The chosen subject is stored as course "2". Immediate publishing carries no publish
        // time.
        assertEquals(Arrays.asList(class1.id, "2", "练习册第5页", "立即发布", null),
                Arrays.asList(first.classId, first.courseId, first.busyworkMessage, first.publishMode, first.publishTime));
        // Two relations come from class1's two students; class2 has no students, so its homework
        // adds none.
        assertEquals(2, model.relations.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要布置这项作业吗？"));
        // Confirming hands every new homework id to the answer screen and closes the assign form.
        dialog.findViewById(R.id.first_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssignMultipleAnswerActivity.class.getName(), next.getComponent().getClassName());
        // The ids are joined with a comma in the order the homeworks were stored, which is the
        // format the answer screen splits.
        assertEquals(first.id + "," + model.homeworks.get(1).id,
                ((AnswerInfos) next.getSerializableExtra("AssignMultipleAnswerActivity")).getId());
        assertTrue(activity.isFinishing());
    }

    // ---- job 2: assign answers to the new homework right away
    @Test
    public void assignMultipleAnswerStoresTheFileOnEveryHomework() throws Exception {
        // Two homeworks in different classes, so one answer upload must reach both ids carried in
        // AnswerInfos.
        String first = assign(class1, "2099-01-01");
        String second = assign(class2, "2099-01-01");
        AnswerInfos infos = new AnswerInfos();
        // The comma-joined id list, built as the assign screen builds it in job 1.
        infos.setId(first + "," + second);
        infos.setGrade("初一");
        infos.setClasses(Arrays.asList("1班", "2班"));
        AssignMultipleAnswerActivity activity = start(AssignMultipleAnswerActivity.class,
                AssignMultipleAnswerActivity.createIntent(application(), infos));
        // The header joins the grade with the class names, which are separated by commas.
        assertTrue(texts(activity).contains("初一 1班,2班"));
        // Submitting with no file must toast and send nothing.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传答案", ShadowToast.getTextOfLatestToast());
        // Popup item 2 is the file source. The chosen file's Uri comes back as the activity
        // result.
        pickFile(activity, R.id.gridFile, file("答案.pdf", 100));
        ((RadioButton) activity.findViewById(R.id.viewRadio)).setChecked(true);
        activity.findViewById(R.id.btnSubmit).performClick();
        waitForToast("答案发布成功");
        // Every id in the list must get the same attachment and the same view condition; docType
        // is taken from the file's extension.
        for (String id : Arrays.asList(first, second)) {
            HomeworkRoutes.Homework homework = homework(id);
            assertEquals("直接查看", homework.viewCondition);
            assertEquals("答案.pdf", homework.answers.get(0).attachmentName);
            assertEquals("pdf", homework.answers.get(0).docType);
        }
        assertTrue(activity.isFinishing());
    }


    // ---- job 3: assign one homework's answer, then change it
    @Test
    public void assignAnswerThenUpdateAnswerChangesTheCondition() throws Exception {
        // A future deadline keeps the homework open, so answers can still be assigned to it.
        String id = assign(class1, "2099-01-01");
        AssignAnswerActivity assign = start(AssignAnswerActivity.class,
                new Intent().putExtra("AssignAnswerActivity.HOMEWORK_INFO", info(id)));
        // The condition radio is left alone here, so the saved condition must be the form's
        // default, which is not direct viewing.
        pickFile(assign, R.id.gridFile, file("one.doc", 10));
        assign.findViewById(R.id.btnSubmit).performClick();
        waitForToast("答案发布成功");
        assertEquals("上传作业照片", homework(id).viewCondition);
        UpdateAnswerActivity update = start(UpdateAnswerActivity.class,
                new Intent().putExtra("UpdateAnswerActivity.HOMEWORK_INFO", info(id)));
        // The update screen must restore the saved condition and list the file that is already
        // stored.
        assertTrue(((RadioButton) update.findViewById(R.id.answer_condition_other)).isChecked());
        assertTrue(texts(update.findViewById(R.id.answer_file)).contains("one.doc"));
        ((RadioButton) update.findViewById(R.id.answer_condition_direct)).setChecked(true);
        // New files are appended, so the stored list keeps one.doc first and adds two.txt after
        // it.
        pickFile(update, R.id.answer_upload_files, file("two.txt", 10));
        update.findViewById(R.id.answer_submit).performClick();
        waitForToast("答案修改成功");
        assertEquals("直接查看", homework(id).viewCondition);
        assertEquals("one.doc,two.txt", names(homework(id).answers));
    }

    // ---- job 4: attach files: camera or file; 9 at most, 10 MB at most, known types; the badge removes one
    @Test
    public void attachFilesKeepsTheirRules() throws Exception {
        String id = assign(class1, "2099-01-01");
        // Built with a controller rather than start, so the test can destroy the activity at the
        // end and check that the thumbnail is released.
        ActivityController<AssignAnswerActivity> controller = Robolectric.buildActivity(AssignAnswerActivity.class,
                new Intent().putExtra("AssignAnswerActivity.HOMEWORK_INFO", info(id))).setup();
        AssignAnswerActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.gridFile);
        // 11 MB is over the 10 MB limit and is rejected with a toast; a count of 1 later shows the
        // grid holds only its add tile.
        pickFile(activity, R.id.gridFile, file("big.pdf", 11 * 1024 * 1024));
        assertEquals("文件大小不能超过10M", ShadowToast.getTextOfLatestToast());
        // An unknown extension is refused like an oversized file, so neither reaches the grid.
        pickFile(activity, R.id.gridFile, file("tool.exe", 10));
        assertEquals("不支持该文件格式", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.container).performClick();
        // Popup item 1 must start a pick from the images content Uri. That request is left
        // unanswered, so no file is added.
        ListView sources = shadowOf(application()).getLatestPopupWindow().getContentView().findViewById(R.id.widget_popup_cities_view);
        sources.performItemClick(null, 1, 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity).getNextStartedActivityForResult().intent.getData());
        // The camera source reads this fixed temporary file instead of the result intent. The test
        // writes an 800 by 600 JPEG there before choosing item 0 with a null result.
        File photo = new File(StorageDirs.getImageDir() + "tmp_camera.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        choose(activity, R.id.gridFile, 0, null);
        // After the photo is taken into the list, the temporary file must have been deleted.
        assertFalse(photo.exists());
        View row = grid.getAdapter().getView(1, null, grid);
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.icon_delete)).getDrawable()).getBitmap();
        // The grid keeps a scaled thumbnail: the 800-pixel-wide photo shows up 100 pixels wide.
        assertEquals(100, thumbnail.getWidth());
        // Eight more files bring the total to nine attachments, so the grid's count becomes 10
        // including the add tile.
        for (int i = 2; i <= 9; i++) {
            pickFile(activity, R.id.gridFile, file(i + ".pdf", 10));
        }
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.container).performClick();
        // With nine attached, tapping the add tile only toasts and opens no popup.
        assertEquals("最多只能添加9个附件", ShadowToast.getTextOfLatestToast());
        // The badge on position 9 (the file 9.pdf) removes that one file, which drops the count
        // from 10 to 9.
        grid.getAdapter().getView(9, null, grid).findViewById(R.id.icon_badge).performClick();
        assertEquals(9, grid.getAdapter().getCount());
        activity.findViewById(R.id.btnSubmit).performClick();
        waitForToast("答案发布成功");
        List<HomeworkRoutes.Attachment> answers = homework(id).answers;
        // Eight answers remain, in the order they were added: the camera jpg first, then 2.pdf
        // onward.
        assertEquals(8, answers.size());
        assertEquals("jpg", answers.get(0).docType);
        assertTrue(answers.get(0).attachmentName.endsWith(".jpg"));
        assertEquals("2.pdf", answers.get(1).attachmentName);
        controller.destroy();
        // Destroying the activity must recycle the thumbnail bitmap it created.
        assertTrue(thumbnail.isRecycled());
    }

    // ---- job 5: delete an attachment in edit mode
    @Test
    public void deleteAttachmentRemovesItOnTheServer() throws Exception {
        String id = assign(class1, "2099-01-01");
        // Two answers, so deleting the first must leave exactly b.pdf.
        answer(id, "a.pdf", "b.pdf");
        UpdateAnswerActivity activity = start(UpdateAnswerActivity.class,
                new Intent().putExtra("UpdateAnswerActivity.HOMEWORK_INFO", info(id)));
        GridView grid = activity.findViewById(R.id.answer_file_files);
        // The delete icon asks for confirmation first; nothing is removed until the dialog's first
        // button is pressed.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_attachment_delete_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除这个附件吗？"));
        dialog.findViewById(R.id.first_button).performClick();
        // The delete runs as a server call, so the test waits on the model rather than asserting
        // at once.
        waitFor(() -> homework(id).answers.size() == 1);
        assertEquals("b.pdf", homework(id).answers.get(0).attachmentName);
        // The grid here has no add tile, so one remaining file gives a count of 1.
        assertEquals(1, grid.getAdapter().getCount());
    }

    // ---- job 6: edit homework
    @Test
    public void editHomeworkChecksThenSaves() throws Exception {
        String id = assign(class1, "2099-01-01");
        UpdateHomeworkActivity activity = start(UpdateHomeworkActivity.class,
                new Intent().putExtra("UpdateAnswerActivity.HOMEWORK_INFO", info(id)));
        // A homework assigned with immediate publishing must open with the publish-now radio
        // checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.publishNowRadio)).isChecked());
        // Months are zero-based, so 0 is January. An end of 2019-01-01 lies before the stored
        // start of 2020-01-01, so the start-after-end check fires first.
        pickDate(activity, R.id.endDateView, 2019, 0, 1);
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("开始时间不能晚于截止时间", ShadowToast.getTextOfLatestToast());
        // A start of 2018-12-01 fixes the order but leaves the end in the past. The next check,
        // end before now, fires only once the first has passed.
        pickDate(activity, R.id.startDateView, 2018, 11, 1);
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("截止时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        pickDate(activity, R.id.endDateView, 2099, 11, 31);
        ((RadioButton) activity.findViewById(R.id.publishLaterRadio)).setChecked(true);
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("请选择发布时间", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.publishTimeView).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The time dialog is confirmed without changing it. Its time is not later than now, so the
        // screen toasts and falls back to publishing now.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted toast and radio update before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("由于您选择的发布时间早于当前时间，所以默认为立即发布", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) activity.findViewById(R.id.publishNowRadio)).isChecked());
        ((EditText) activity.findViewById(R.id.messageEdit)).setText("改为第6页");
        // The homework's work files are uploaded with the edit, so its work list becomes new.pdf.
        pickFile(activity, R.id.uploadGrid, file("new.pdf", 10));
        activity.findViewById(R.id.submitButton).performClick();
        waitForToast("作业修改成功");
        HomeworkRoutes.Homework homework = homework(id);
        // The saved start and end are the picked days. The message is replaced, and the mode is
        // immediate after the fallback above.
        assertEquals(Arrays.asList("2018-12-01", "2099-12-31", "改为第6页", "立即发布", "new.pdf"), Arrays.asList(homework.startDate,
                homework.endDate, homework.busyworkMessage, homework.publishMode, names(homework.work)));
        // A timed homework is created straight through the API, so its stored publish time can be
        // checked on the edit screen.
        String timed = call(ApiEndpoint.Url_assignHomework, AssignHomeworkResponse.class, "custId", teacher.getId(),
                "classesId", class1.id, "courseId", "2", "startDate", "2020-01-01", "endDate", "2099-01-01", "memo", "预习",
                "assignTime", "2099-01-01 08:30:00", "assignStatus", "定时发布").getData().getId().get(0);
        UpdateHomeworkActivity later = start(UpdateHomeworkActivity.class,
                new Intent().putExtra("UpdateAnswerActivity.HOMEWORK_INFO", info(timed)));
        assertTrue(((RadioButton) later.findViewById(R.id.publishLaterRadio)).isChecked());
        // The stored time comes back formatted to the minute, so the seconds of 08:30:00 are
        // dropped.
        assertEquals("2099-01-01 08:30", ((TextView) later.findViewById(R.id.publishTimeView)).getText().toString());
    }

    // ---- job 7: open an attachment: images in the viewer, other files by address
    @Test
    public void openAttachmentShowsImagesAndViewsOtherFiles() throws Exception {
        // Two images and a pdf, attached in that order; work list positions 0, 1 and 2 follow the
        // same order.
        String id = assign(class1, "2099-01-01", image("p1.png"), image("p2.png"), file("doc.pdf", 10));
        ViewHomeworkAllActivity all = start(ViewHomeworkAllActivity.class,
                new Intent().putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", info(id)));
        GridView grid = all.findViewById(R.id.attachmentGrid);
        // A non-image opens with ACTION_VIEW on the server's base Url joined with the file's
        // storage path.
        grid.getAdapter().getView(2, null, grid).performClick();
        Intent view = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + homework(id).work.get(2).storagePath, view.getDataString());
        // A row built for an image hides its name. Reusing that same view for the pdf must show
        // the name again, so getView has to reset the visibility on every call.
        View recycled = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_attachment_name).getVisibility());
        assertEquals(View.VISIBLE, grid.getAdapter().getView(2, recycled, grid).findViewById(R.id.tv_attachment_name).getVisibility());
        // Tapping the second image starts the viewer at index 1 with every image Url in list
        // order, so p1.png comes first.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent images = shadowOf(all).getNextStartedActivity();
        assertEquals(1, images.getIntExtra("image_index", -1));
        assertEquals(server.baseUrl() + homework(id).work.get(0).storagePath, images.getStringArrayListExtra("image_urls").get(0));
        ActivityController<ImageShowActivity> controller = Robolectric.buildActivity(ImageShowActivity.class, images).setup();
        ImageShowActivity viewer = controller.get();
        // The indicator shows the index plus one over the image count: index 1 of 2 reads 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.image_detail_index)).getText().toString());
        ImageDetailFragment page = (ImageDetailFragment) viewer.imagePagerAdapter.getItem(1);
        // The page loads its image asynchronously. The test waits until the progress bar is hidden
        // and a drawable is set.
        waitFor(() -> page.progressBar.getVisibility() == View.GONE && page.getView().<ImageView>findViewById(R.id.image).getDrawable() != null);
        viewer.findViewById(R.id.title_bar_rightButton).performClick();
        // The title's right button rotates the current page by -90 degrees.
        assertEquals(-90, page.rotationDegree);
        viewer.viewPager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.image_detail_index)).getText().toString());
        viewer.viewPager.setCurrentItem(1);
        Bundle state = new Bundle();
        // The saved state must keep the current page, position 1, and the standard view hierarchy
        // state.
        controller.saveInstanceState(state);
        assertEquals(1, state.getInt("STATE_POSITION"));
        assertTrue(state.containsKey("android:viewHierarchyState"));
        // A single tap on the image closes the viewer.
        tap(page.getView().findViewById(R.id.image));
        assertTrue(viewer.isFinishing());
    }

    // ---- job 8: homework manager: pages, refresh, buttons by state, delete in edit mode
    @Test
    public void homeworkManagerPagesShowsButtonsByStateAndDeletes() throws Exception {
        // A past deadline makes this homework overdue. It is created first, so it ends up last in
        // the newest-first list.
        String overdue = assign(class1, "2000-01-01");
        String answered = assign(class1, "2099-01-01");
        answer(answered, "a.pdf");
        for (int i = 0; i < 14; i++) {
            // Fourteen more bring the total to 16: one more than a page of 15, so a second page is
            // needed.
            assign(class2, "2099-01-01");
        }
        HomeworkManagerActivity activity = start(HomeworkManagerActivity.class);
        PullToRefreshListView list = activity.findViewById(R.id.homework_list);
        waitFor(() -> activity.homeworkList.size() == 15);
        // Scrolling so that the last item is visible and then stopping loads the next page, which
        // brings the list from 15 to 16.
        list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> activity.homeworkList.size() == 16);
        // Row 0 is the newest class2 homework: open and unanswered, so it offers edit and assign
        // answer. Row 14 is the answered one and row 15 the overdue one.
        assertEquals("编辑作业|布置答案|", buttons(activity, 0));
        assertEquals("编辑作业|修改答案|", buttons(activity, 14));
        assertEquals("查看全部|作业详情|", buttons(activity, 15));
        row(activity, 0).findViewById(R.id.homework_item_update).performClick();
        assertEquals(UpdateHomeworkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // One more homework (17 in all) is added on the server, so a refresh must reset to page 0
        // and show 15 again.
        assign(class2, "2099-01-01");
        // Reports the list as scrolled to its top, so the pull that follows is taken as
        // pull-to-refresh.
        list.onScroll(list, 0, 1, list.getAdapter().getCount());
        pull(list);
        waitFor(() -> activity.homeworkList.size() == 15 && activity.pageIndex == 0);
        // The title button switches the list to edit mode. The publish button then acts on the
        // checked rows and refuses when none is checked.
        activity.findViewById(R.id.title_bar_rightButton).performClick();
        activity.findViewById(R.id.publish_button).performClick();
        assertEquals("请至少选择一项作业", ShadowToast.getTextOfLatestToast());
        row(activity, 0).<CheckBox>findViewById(R.id.homework_item_check_box).setChecked(true);
        // The id of the checked top row is saved, so the test can wait until the list has reloaded
        // without it.
        String newest = activity.homeworkList.get(0).getBusyworkInfo().getId();
        activity.findViewById(R.id.publish_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        // Confirming removes one homework on the server, taking 17 down to 16, and the list
        // reloads with a different top row.
        waitFor(() -> model.homeworks.size() == 16 && !activity.homeworkList.get(0).getBusyworkInfo().getId().equals(newest));
        // The store keeps creation order, so the overdue homework is still its first record.
        assertEquals(overdue, model.homeworks.get(0).id);
    }

    // ---- job 9: view a whole homework; the title button assigns or changes the answer
    @Test
    public void viewHomeworkAllShowsFilesAndTheAnswerButton() throws Exception {
        String open = assign(class1, "2099-01-01", file("work.pdf", 10));
        ViewHomeworkAllActivity activity = start(ViewHomeworkAllActivity.class,
                new Intent().putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", info(open)));
        assertTrue(texts(activity).contains("work.pdf"));
        // With no answer yet, the answer section is hidden and the title button offers to publish
        // one.
        assertEquals(View.GONE, activity.findViewById(R.id.answerLayout).getVisibility());
        TextView button = activity.findViewById(R.id.title_bar_rightButton);
        assertEquals("发布答案", button.getText().toString());
        button.performClick();
        assertEquals(AssignAnswerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        answer(open, "key.pdf");
        // The screen is reopened, because the answer was added on the server after the first
        // screen had loaded.
        activity = start(ViewHomeworkAllActivity.class, new Intent().putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", info(open)));
        assertTrue(texts(activity.findViewById(R.id.answerLayout)).contains("key.pdf"));
        assertEquals("修改答案", ((TextView) activity.findViewById(R.id.title_bar_rightButton)).getText().toString());
        String closed = assign(class1, "2000-01-01");
        activity = start(ViewHomeworkAllActivity.class, new Intent().putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", info(closed)));
        // For an overdue homework the title button is hidden entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar_rightButton).getVisibility());
    }

    // ---- job 10: check a homework: states and counts, then evaluate all
    @Test
    public void homeworkDetailShowsCountsAndSavesLevels() throws Exception {
        String id = assign(class1, "2000-01-01");
        // Relations are changed in the model before the screen opens, so the check list loads
        // these values.
        HomeworkRoutes.Relation zhang = model.relations.get(0);
        HomeworkRoutes.Relation li = model.relations.get(1);
        zhang.viewStatus = "3";
        // lastUpdateDate is stored as epoch milliseconds in a String. The row must format it back
        // to 2020-01-02 08:05.
        zhang.lastUpdateDate = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-01-02 08:05").getTime());
        zhang.busyWorkSize = "偏多";
        zhang.busyWorkSizeComplex = "偏难";
        li.viewStatus = "1";
        li.busyWorkSize = "适中";
        li.busyWorkSizeComplex = "偏难";
        HomeworkDetailActivity activity = start(HomeworkDetailActivity.class,
                new Intent().putExtra("HomeworkDetailsActivity.HOMEWORK_INFO", info(id)));
        // The student list loads asynchronously; the summary views are read only after both
        // students are in.
        waitFor(() -> activity.studentCheckInfoList.size() == 2);
        int[] counts = {R.id.homework_class, R.id.homework_subject, R.id.homework_total_count, R.id.homework_submitted_count,
                R.id.homework_unsubmitted_count, R.id.homework_deadline, R.id.homework_content, R.id.homework_score, R.id.homework_remark};
        StringBuilder shown = new StringBuilder();
        for (int view : counts) {
            shown.append(((TextView) activity.findViewById(view)).getText()).append(' ');
        }
        // The nine views' texts, each followed by one space, are compared as a single string. One
        // view's text itself contains a space.
        assertEquals("2 2 (100%) 1 1 0 2 0 0 ", shown.toString());
        ListView list = activity.findViewById(R.id.homework_list);
        View first = list.getAdapter().getView(0, null, list);
        // viewStatus "3" shows the uploaded label along with the update time; viewStatus "1" shows
        // the viewed label.
        assertTrue(texts(first).contains("|张三|已上传作业|2020-01-02 08:05|"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("李四|已查看作业|"));
        TextView button = activity.findViewById(R.id.title_bar_rightButton);
        assertEquals("一键评价", button.getText().toString());
        // The first press enters the evaluation mode. Each row then shows a level button that
        // starts unprocessed.
        button.performClick();
        TextView level = list.getAdapter().getView(0, null, list).findViewById(R.id.btn_student_appraise_status);
        assertEquals("未处理", level.getText().toString());
        level.performClick();
        ListView levels = shadowOf(application()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list_popup);
        // Choosing popup item 0 sets the row's level label in place.
        levels.performItemClick(null, 0, 0);
        assertEquals("已提交", level.getText().toString());
        // The second press saves. Only the changed row is saved: zhang gets level 1 and is marked
        // audited, while li stays unaudited.
        button.performClick();
        waitForToast("评价保存成功");
        assertEquals(1, zhang.appraiseStatus);
        assertTrue(zhang.aduit);
        assertFalse(li.aduit);
    }

    // ---- job 11: a student's answer: uploaded and corrected files, and the evaluation
    @Test
    public void viewStudentAnswerShowsFilesAndEvaluation() throws Exception {
        String id = assign(class1, "2000-01-01");
        HomeworkRoutes.Relation zhang = model.relations.get(0);
        // One uploaded and one corrected file. The screen must list both kinds.
        zhang.files.add(new HomeworkRoutes.Attachment("a1", "first.pdf", HomeworkRoutes.UPLOADED, "/upload/x/first.pdf"));
        zhang.files.add(new HomeworkRoutes.Attachment("a2", "fixed.pdf", HomeworkRoutes.CORRECTED, "/upload/x/fixed.pdf"));
        zhang.appraiseDesc = "认真";
        ViewStudentAnswerActivity activity = start(ViewStudentAnswerActivity.class, new Intent()
                .putExtra("ViewStudentAnswerActivity.STUDENT_INFO", check(id, 0))
                .putExtra("ViewStudentAnswerActivity.HOMEWORK_ID", id));
        // The files load asynchronously. The score stays hidden while the relation has no
        // evaluation level, even though it has a comment.
        waitFor(() -> texts(activity).contains("fixed.pdf") && activity.scoreView.getVisibility() == View.GONE);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("张三的作业") && shown.contains("first.pdf") && shown.contains("fixed.pdf"));
        assertEquals(View.GONE, activity.scoreView.getVisibility());
        activity.findViewById(R.id.title_bar_rightButton).performClick();
        Intent evaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluateStudentAnswerActivity.class.getName(), evaluate.getComponent().getClassName());
        // The level is set in the model before the result is delivered. Receiving RESULT_OK must
        // reload the relation and show the score.
        zhang.appraiseStatus = 5;
        shadowOf(activity).receiveResult(evaluate, Activity.RESULT_OK, null);
        waitFor(() -> activity.scoreView.getVisibility() == View.VISIBLE);
        // Level 5 is shown with its label, followed by the comment.
        assertTrue(texts(activity).contains("优秀|认真|"));
    }

    // ---- job 12: evaluate a student; the student sees it
    @Test
    public void evaluateStudentSavesStarsAndCommentForTheStudent() throws Exception {
        String id = assign(class1, "2000-01-01");
        Intent intent = new Intent().putExtra("EvaluateStudentAnswerActivity.STUDENT_CHECK_INFO", check(id, 0));
        EvaluateStudentAnswerActivity activity = start(EvaluateStudentAnswerActivity.class, intent);
        // The screen loads with four stars preselected. Unchecking it leaves neither a score nor a
        // comment, which is refused.
        waitFor(() -> activity.scoreFourRadio.isChecked());
        activity.scoreFourRadio.setChecked(false);
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请打分或填写评语", ShadowToast.getTextOfLatestToast());
        activity.scoreFiveRadio.setChecked(true);
        activity.commentEditText.setText("很好");
        activity.findViewById(R.id.submit_button).performClick();
        waitForToast("评价提交成功");
        HomeworkRoutes.Relation zhang = model.relations.get(0);
        // Saving sets the level and the comment, and marks the relation audited.
        assertEquals(Arrays.asList(5, "很好", true), Arrays.asList(zhang.appraiseStatus, zhang.appraiseDesc, zhang.aduit));
        // The student-side list returns the same evaluation, so the student sees what the teacher
        // saved.
        HomeworkAllInfo seen = call(ApiEndpoint.Url_findHomeworkByStudentIdNew, TeacherHomeworkResponse.class,
                "studentId", zhang.studentId, "page", "0", "size", "15").getData().getContent().get(0);
        assertEquals(5, seen.getWorkTHomeworkRelation().getAppraiseStatus());
        assertEquals("很好", seen.getWorkTHomeworkRelation().getAppraiseDesc());
        // The intent still carries the row fetched before the first evaluation. Seeing five stars
        // and the comment shows the screen loads the saved evaluation, and the changed save then
        // toasts as a modification.
        EvaluateStudentAnswerActivity again = start(EvaluateStudentAnswerActivity.class, intent);
        waitFor(() -> again.scoreFiveRadio.isChecked() && "很好".equals(again.commentEditText.getText().toString()));
        again.scoreTwoRadio.setChecked(true);
        again.findViewById(R.id.submit_button).performClick();
        waitForToast("评价修改成功");
        assertEquals(2, zhang.appraiseStatus);
    }

    // ---- the assign form's checks, in their order
    @Test
    public void assignHomeworkChecksInOrder() throws Exception {
        AssignHomeworkActivity activity = start(AssignHomeworkActivity.class);
        SlRadioGroup classes = activity.findViewById(R.id.radioGroup2);
        SlRadioGroup subjects = activity.findViewById(R.id.radioGroup3);
        waitFor(() -> subjects.getChildCount() == 2);
        ((EditText) activity.findViewById(R.id.edtRequirement)).setText("练习");
        // The default end date's text begins with its day. The form must hold that day at 23:59:59
        // as its end.
        String end = ((TextView) activity.findViewById(R.id.tvEndDate)).getText().toString().split(" ")[0];
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end + " 23:59:59"), activity.endDate);
        // An end in 2000 fails the end-before-now check even though the start is also early.
        pickDate(activity, R.id.tvEndDate, 2000, 0, 1);
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        assertEquals("截止时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        pickDate(activity, R.id.tvEndDate, 2098, 0, 1);
        // With the end in 2098 and the start in 2099, the start-after-end check fires next.
        pickDate(activity, R.id.tvStartDate, 2099, 0, 1);
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        assertEquals("开始时间不能晚于截止时间", ShadowToast.getTextOfLatestToast());
        pickDate(activity, R.id.tvStartDate, 2097, 0, 1);
        ((CheckBox) classes.getChildAt(0)).setChecked(false);
        // Unchecking the only checked class empties the subject group, and submitting then asks
        // for a class.
        waitFor(() -> subjects.getChildCount() == 0);
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        ((CheckBox) classes.getChildAt(0)).setChecked(true);
        waitFor(() -> subjects.getChildCount() == 2);
        ((RadioButton) activity.findViewById(R.id.rbnTimed)).setChecked(true);
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        assertEquals("请选择发布时间", ShadowToast.getTextOfLatestToast());
        // A publish time in 2000 toasts at once and leaves the time field empty, so it cannot be
        // submitted.
        pickTime(activity, R.id.tvPublishTime, 2000);
        assertEquals("您选择的发布时间早于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.publishTimeView.getText().toString());
        pickTime(activity, R.id.tvPublishTime, 2099);
        // pickTime fixes the day at 1 January; the time of day is whatever the dialog held.
        assertTrue(activity.publishTimeView.getText().toString().startsWith("2099-01-01 "));
        activity.findViewById(R.id.btnSubmitHomework).performClick();
        waitFor(() -> model.homeworks.size() == 1);
        HomeworkRoutes.Homework homework = model.homeworks.get(0);
        // Dates are stored as yyyy-MM-dd. The timed mode stores the shown time, parsed to the
        // minute, as epoch milliseconds in a String.
        assertEquals(Arrays.asList("2097-01-01", "2098-01-01", "定时发布",
                String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(activity.publishTimeView.getText().toString()).getTime())),
                Arrays.asList(homework.startDate, homework.endDate, homework.publishMode, homework.publishTime));
    }

    // ---- the server's refusals
    @Test
    public void serverRefusesWhatItCannotDo() throws Exception {
        // The store's first class is used as a class where the teacher does not teach course "2".
        String other = server.store.classes.get(0).id;
        // The refusal names that class's grade and class id. No homework is created even for
        // class1, so the request is refused as a whole.
        assertEquals("您在" + server.store.schoolClass(other).gradeId + server.store.schoolClass(other).classedId + "不教这门课",
                refusal(ApiEndpoint.Url_assignHomework, "custId", teacher.getId(), "classesId", class1.id + "," + other,
                        "courseId", "2", "startDate", "2020-01-01", "endDate", "2099-01-01", "memo", "x", "assignTime", "",
                        "assignStatus", "立即发布"));
        assertTrue(model.homeworks.isEmpty());
        // "404" matches no stored attachment, homework or relation, so each call is refused with
        // its not-found message.
        assertEquals("附件不存在", refusal(ApiEndpoint.Url_deleteAttachment, "attachId", "404"));
        assertEquals("作业不存在", refusal(ApiEndpoint.Url_viewStudentNew, "workId", "404"));
        assertEquals("作业记录不存在", refusal(ApiEndpoint.Url_auditHomeWorkNew, "workHomeworkRelationId", "404",
                "appraiseStatus", "5", "appraiseDesc", ""));
        String id = assign(class1, "2099-01-01");
        // Level 9 is outside the accepted levels, so it is refused even for an existing relation.
        assertEquals("评价等级不对", refusal(ApiEndpoint.Url_auditHomeWorkNew, "workHomeworkRelationId",
                model.relations.get(0).id, "appraiseStatus", "9", "appraiseDesc", ""));
        // A publish time that does not parse as a date-time is refused for a timed update.
        assertEquals("发布时间格式不对", refusal(ApiEndpoint.Url_updateHomework, "homeWorkId", id, "startDate", "2020-01-01",
                "endDate", "2099-01-01", "memo", "x", "assignTime", "明天", "assignStatus", "定时发布"));
    }

    // ---- helpers

    private static MyApplication application() {
        return MyApplication.getInstance();
    }

    /** A homework for the class through the server (multipart), published now; its id. */
    private String assign(Store.SchoolClass schoolClass, String endDate, File... files) {
        // One class yields one homework, so the first id in the response is the new homework's id.
        // Any files are sent as its work attachments.
        return upload(ApiEndpoint.Url_assignHomework, AssignHomeworkResponse.class, files, "custId", teacher.getId(),
                "classesId", schoolClass.id, "courseId", "2", "startDate", "2020-01-01", "endDate", endDate,
                "memo", "背诵课文", "assignTime", "", "assignStatus", "立即发布").getData().getId().get(0);
    }

    /** Answer files for the homework through the server. */
    private void answer(String id, String... names) throws IOException {
        // Each answer is a 10-byte file named as given, uploaded with direct viewing.
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = file(names[i], 10);
        }
        upload(ApiEndpoint.Url_assignAnswer, BaseHttpResponse.class, files, "custId", teacher.getId(), "homeWorkId", id,
                "viewCondition", "直接查看");
    }

    private static Map<String, Object> params(String... keyValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Reads the arguments as key then value pairs; an odd count runs past the array and
        // throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    private <T extends BaseHttpResponse> T upload(ApiEndpoint endpoint, Class<T> type, File[] files, String... keyValues) {
        // Multipart post with empty headers, form fields and files. The JSON body is parsed into
        // the requested response type.
        T response = GsonUtil.fromJson(HttpUtils.upload(endpoint.getUrl(), new HashMap<String, String>(),
                params(keyValues), Arrays.asList(files)).getBody(), type);
        // Code "0" means success; on failure the server's message becomes the assertion text.
        assertEquals(response.getMessage(), "0", response.getCode());
        return response;
    }

    /** The server's message for a refused call. */
    private static String refusal(ApiEndpoint endpoint, String... keyValues) {
        // Plain form post; the call must have been refused with code "1", and only its message is
        // returned.
        BaseHttpResponse response = GsonUtil.fromJson(HttpUtils.post(endpoint.getUrl(), new HashMap<String, String>(),
                params(keyValues)).getBody(), BaseHttpResponse.class);
        assertEquals("1", response.getCode());
        return response.getMessage();
    }

    /** The i-th student's row of the homework's check list. */
    private HomeworkCheckNewResponse.StudentCheckInfo check(String id, int i) {
        // Loads the homework's student check list from the server; i follows the list's order.
        return call(ApiEndpoint.Url_viewStudentNew, HomeworkCheckNewResponse.class, "workId", id).getData().get(i);
    }

    private HomeworkRoutes.Homework homework(String id) {
        // Looks the id up in the live model; get() throws if no homework has that id.
        return model.homeworks.stream().filter(homework -> homework.id.equals(id)).findFirst().get();
    }

    /** The homework as the teacher's list sends it. */
    private HomeworkAllInfo info(String id) {
        // Only the first page of up to 100 is searched. The item is returned exactly as the
        // teacher's list sends it, which is the form the screens take as an extra.
        for (HomeworkAllInfo info : call(ApiEndpoint.Url_findHomeworkByTeachId, TeacherHomeworkResponse.class,
                "teacherId", teacher.getId(), "page", "0", "size", "100").getData().getContent()) {
            if (info.getBusyworkInfo().getId().equals(id)) {
                return info;
            }
        }
        // Failing here names the missing id.
        throw new AssertionError(id);
    }

    private static File file(String name, long length) throws IOException {
        // Each call reuses the cache file of that name, so an earlier file of the same name is
        // replaced.
        File file = new File(application().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Only the length matters to the size and type checks; the contents are never read by
            // the tests.
            out.setLength(length);
        }
        return file;
    }

    /** Taps the grid's add tile, chooses the popup's item and returns the result. */
    private static void choose(Activity activity, int gridId, int item, Intent result) {
        GridView grid = activity.findViewById(gridId);
        // Adapter position 0 is the add tile. Its container opens the source popup.
        View add = grid.getAdapter().getView(0, null, grid);
        add.findViewById(R.id.container).performClick();
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.widget_popup_cities_view);
        // In the shown tests, item 0 reads the camera file, item 1 asks for an image and item 2
        // takes a file Uri from the result.
        list.performItemClick(null, item, item);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the started request at once with RESULT_OK. A null result fits the camera
        // source, which reads its own file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static File image(String name) throws IOException {
        File file = new File(application().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 PNG, so image attachments decode as images on the server and in the
            // viewer.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String names(List<HomeworkRoutes.Attachment> attachments) {
        // Joins the names with commas in list order; an empty list gives an empty string.
        StringBuilder names = new StringBuilder();
        for (HomeworkRoutes.Attachment attachment : attachments) {
            names.append(names.length() == 0 ? "" : ",").append(attachment.attachmentName);
        }
        return names.toString();
    }

    /** Confirms 1 January of the year in the view's publish time dialog. */
    private static void pickTime(Activity activity, int viewId, int year) {
        // Opens the publish-time dialog; the date picker sits somewhere inside its custom view.
        activity.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(android.R.id.custom);
        // Walks down through first children until it reaches the DatePicker; each view passed on
        // the way must be a ViewGroup.
        while (!(view instanceof DatePicker)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        ((DatePicker) view).updateDate(year, 0, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted on confirm, such as toasts and text updates, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date dialog of the view and sets the day. */
    private static void pickDate(Activity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based as in DatePicker, so (2018, 11, 1) is 1 December 2018.
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(HomeworkManagerActivity activity, int index) {
        ListView list = activity.findViewById(R.id.homework_list);
        // Homework rows start at adapter position 1, so index 0 is the first homework.
        return list.getAdapter().getView(index + 1, null, list);
    }

    /** The shown buttons of the manager's row. */
    private static String buttons(HomeworkManagerActivity activity, int index) {
        View row = row(activity, index);
        StringBuilder shown = new StringBuilder();
        // The fixed id order fixes the string's order. Each visible button adds its text and a
        // bar; hidden ones add nothing.
        for (int id : new int[] {R.id.homework_item_update, R.id.homework_item_update_answer, R.id.homework_item_assign_answer,
                R.id.homework_item_view_all, R.id.homework_item_details}) {
            View button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                shown.append(((TextView) button).getText()).append('|');
            }
        }
        return shown.toString();
    }

    /** Pulls the list down from its top and lets go. */
    private static void pull(View list) {
        // All event times count from one base time, 10 ms apart, with one down, two moves and an
        // up.
        long time = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // The move from y 0 down to 300 and then 900 gives a long downward drag from the top.
        list.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10, 900, 0));
        list.onTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 10, 900, 0));
    }

    /** A single tap in the middle of the view. */
    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // Taps the center, so the touch lands on the view itself.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper by 500 ms, so handlers posted with a shorter delay, such as a
        // single tap confirmed after the double-tap window, run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pickFile(Activity activity, int gridId, File file) {
        // Popup item 2 is the file source, answered with the file's Uri as the result data.
        choose(activity, gridId, 2, new Intent().setData(Uri.fromFile(file)));
    }
}
