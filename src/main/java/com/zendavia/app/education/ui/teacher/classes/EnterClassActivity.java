/*
 * Builds the form a teacher uses to register new classes: stage, year and grade radio groups, ten
 * class-number boxes and a free number field, with the classes already registered listed below.
 * The cached class list from MyApplication decides whether the form is drawn at once or only after
 * a fetch through EnterClassLoadHandler. On confirm, the read methods copy the form into fields,
 * submitNewClasses checks them, and goToConfirmClass turns them into ClassInfoVo records for
 * ConfirmClassActivity. An OK result from that screen closes this one with OK as well.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.entity.ClassInfoVo;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.FindClassesByTeacher;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择添加班级
 */
public class EnterClassActivity extends BaseTitleBarActivity {
    /**
     * Bound in initTitleViews; existingClassGroup receives one text row for each registered class.
     */
    private SlRadioGroup stageGroup, yearGroup, gradeGroup, existingClassGroup;
    private EditText customClassNumberEdit;
    private Button confirmButton;

    /**
     * These are package-visible, unlike the other buttons, so other classes in this package can
     * reach them.
     */
    RadioButton stageOption1, stageOption2, stageOption3;
    RadioButton yearOption1, yearOption2, yearOption3, yearOption4;
    RadioButton gradeOption1, gradeOption4, gradeOption5, gradeOption6;
    private RadioButton gradeOption2, gradeOption3;
    /**
     * Boxes 1 to 10 stand for class numbers 1 to 10 in readClassNumbers.
     */
    private CheckBox classBox1, classBox2, classBox3, classBox4, classBox5,
            classBox6, classBox7, classBox8, classBox9;
    CheckBox classBox10;

    /**
     * Filled by the read methods on each confirm; if a group has no checked option, its field
     * keeps its previous value, which is null at first.
     */
    private String educationStage, educationYear, gradeId, customClassNumber;
    /**
     * The same list is reused; readClassNumbers clears it on every confirm so repeated taps don't
     * pile up numbers.
     */
    private ArrayList<Integer> selectedClassNumbers = new ArrayList<Integer>();

    /**
     * The teacher's registered classes, taken from MyApplication's cache or fetched; their count
     * limits how many new classes may be added.
     */
    List<AllClassesByTeacherResponse.ClassesInfo> existingClasses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result ends setup here, before any view or user info is touched.
        if (redirectIfLoggedOut()) {
            return;
        }

        setContentView(2130903050);

        /*
         * Finish immediately if there's no school info
         */
        if (MyApplication.getInstance().getUserInfo().getSchoolInfo() == null) {
            // goToConfirmClass reads the school id from this info, so the form is never shown
            // without it.
            finish();
            return;
        }

        existingClasses = MyApplication.getInstance().getTeacherClasses();

        setTitle(2131361966);
        showBackButton();

        // When ListUtils.isEmpty is true for the cached list, the list is fetched first and
        // initTitleViews is not called from here. Otherwise the form is built at once.
        if (ListUtils.isEmpty(existingClasses)) {
            loadExistingClasses();
        } else {
            initTitleViews();
        }
    }

    /**
     * Must run after setContentView, since it looks up every control. It attaches the group
     * listeners and the confirm button, makes the button visible and checks the default options,
     * then lists the registered classes.
     */
    @SuppressWarnings("deprecation")
    final void initTitleViews() {

        stageGroup = (SlRadioGroup) findViewById(R.id.stageGroup);
        yearGroup = (SlRadioGroup) findViewById(R.id.yearGroup);
        gradeGroup = (SlRadioGroup) findViewById(R.id.gradeGroup);
        existingClassGroup = (SlRadioGroup) findViewById(R.id.existingClassGroup);
        customClassNumberEdit = (EditText) findViewById(R.id.customClassNumberEdit);
        confirmButton = (Button) findViewById(R.id.confirmButton);

        stageOption1 = (RadioButton) findViewById(R.id.stageOption1);
        stageOption2 = (RadioButton) findViewById(R.id.stageOption2);
        stageOption3 = (RadioButton) findViewById(R.id.stageOption3);

        yearOption1 = (RadioButton) findViewById(R.id.yearOption1);
        yearOption2 = (RadioButton) findViewById(R.id.yearOption2);
        yearOption3 = (RadioButton) findViewById(R.id.yearOption3);
        yearOption4 = (RadioButton) findViewById(R.id.yearOption4);

        gradeOption1 = (RadioButton) findViewById(R.id.gradeOption1);
        gradeOption2 = (RadioButton) findViewById(R.id.gradeOption2);
        gradeOption3 = (RadioButton) findViewById(R.id.gradeOption3);
        gradeOption4 = (RadioButton) findViewById(R.id.gradeOption4);
        gradeOption5 = (RadioButton) findViewById(R.id.gradeOption5);
        gradeOption6 = (RadioButton) findViewById(R.id.gradeOption6);

        classBox1 = (CheckBox) findViewById(R.id.classBox1);
        classBox2 = (CheckBox) findViewById(R.id.classBox2);
        classBox3 = (CheckBox) findViewById(R.id.classBox3);
        classBox4 = (CheckBox) findViewById(R.id.classBox4);
        classBox5 = (CheckBox) findViewById(R.id.classBox5);
        classBox6 = (CheckBox) findViewById(R.id.classBox6);
        classBox7 = (CheckBox) findViewById(R.id.classBox7);
        classBox8 = (CheckBox) findViewById(R.id.classBox8);
        classBox9 = (CheckBox) findViewById(R.id.classBox9);
        classBox10 = (CheckBox) findViewById(R.id.classBox10);

        // The listener fields are set in field initializers, which run when the activity is
        // constructed, so they already exist here.
        stageGroup.setOnCheckedChangeListener(stageListener);
        yearGroup.setOnCheckedChangeListener(yearListener);

        confirmButton.setOnClickListener(confirmClickListener);
        confirmButton.setVisibility(View.VISIBLE);

        // Defaults, so readStage and readGrade find a checked option unless the user checks
        // another one.
        stageOption1.setChecked(true);
        gradeOption1.setChecked(true);

        showExistingClasses();
    }

    /**
     * 显示已经注册的班级
     */
    private void showExistingClasses() {
        // Does nothing for an empty list. Each class becomes one 15sp TextView named by
        // ClassNameUtils; one dimension gives the left and right padding and the other gives the
        // top and bottom.
        if (!ListUtils.isEmpty(existingClasses)) {
            for (AllClassesByTeacherResponse.ClassesInfo classInfo : existingClasses) {
                TextView text = new TextView(this);
                text.setTextColor(getResources().getColor(
                        2131165186));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setText(ClassNameUtils.getClassName(classInfo));
                text.setPadding(
                        getResources().getDimensionPixelSize(2131296257),
                        getResources().getDimensionPixelSize(2131296258),
                        getResources().getDimensionPixelSize(2131296257),
                        getResources().getDimensionPixelSize(2131296258));

                existingClassGroup.addView(text);
            }
        }
    }

    /**
     * 添加班级
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitNewClasses();
        }
    };

    /**
     * Reads the whole form first, because the checks below use customClassNumber and
     * selectedClassNumbers. It rejects a form with no checked box and no custom number, and a
     * custom number whose value is 0, such as "0" or "00", each with its own toast; otherwise
     * goToConfirmClass builds the records.
     */
    final void submitNewClasses() {
        readStage();
        readYear();
        readGrade();
        readClassNumbers();
        readCustomClassNumber();

        if (ListUtils.isEmpty(selectedClassNumbers)
                && StringUtils.isEmpty(customClassNumber)) {
            MyApplication.getInstance().showToast(2131361944);
        } else if (StringUtils.isEmpty(customClassNumber) == false
                && Integer.valueOf(customClassNumber) == 0) {
            MyApplication.getInstance().showToast(2131361957);
        } else {
            goToConfirmClass();
        }
    }

    /**
     * Builds one ClassInfoVo for each checked box, then one for the custom number unless a box
     * already holds the same value. Each record carries the form's stage, year and grade, the
     * teacher id and the school id.
     */
    private void goToConfirmClass() {
        ArrayList<ClassInfoVo> classes = new ArrayList<ClassInfoVo>();

        if (!ListUtils.isEmpty(selectedClassNumbers)) {
            for (int classNumber : selectedClassNumbers) {
                ClassInfoVo clazz = new ClassInfoVo();
                clazz.setEducationStage(educationStage);
                clazz.setEducationYear(educationYear);
                clazz.setGradeId(gradeId);
                // A class id is the number plus the "班" suffix, so box 3 gives "3班".
                clazz.setClassedId(classNumber + "班");
                clazz.setTeachId(MyApplication.getInstance().getUserInfo().getId());
                clazz.setSchoolId(MyApplication.getInstance().getUserInfo().getSchoolInfo().getId());
                classes.add(clazz);
            }

        }

        // The custom text is compared as an Integer: with box 3 checked, "03" adds nothing, while
        // "12" adds "12班".
        if (!StringUtils.isEmpty(customClassNumber)
                && !selectedClassNumbers.contains(Integer
                        .valueOf(customClassNumber))) {
            ClassInfoVo clazz = new ClassInfoVo();
            clazz.setEducationStage(educationStage);
            clazz.setEducationYear(educationYear);
            clazz.setGradeId(gradeId);
            clazz.setClassedId(Integer.valueOf(customClassNumber) + "班");
            clazz.setTeachId(MyApplication.getInstance().getUserInfo().getId());
            clazz.setSchoolId(MyApplication.getInstance().getUserInfo().getSchoolInfo().getId());
            classes.add(clazz);
        }

        int newClassnumber = classes.size();
        // Existing classes count as 0 when ListUtils.isEmpty is true for the list.
        int existingClassnumber = ListUtils.isEmpty(existingClasses) ? 0
                : existingClasses.size();
        // New and registered classes together may not exceed 10; for example, 7 registered plus 4
        // new makes 11, which shows a toast and starts nothing.
        if (newClassnumber + existingClassnumber > 10) {
            MyApplication.getInstance().showToast(2131361968);
            return;
        }

        Intent intent = new Intent(this, ConfirmClassActivity.class);
        // The list is passed as an ArrayList extra; the result comes back to onActivityResult,
        // which ignores the request code.
        intent.putExtra("ConfirmClassActivity.NEW_CLASSES", classes);
        startActivityForResult(intent, 1);
    }

    /**
     * 学段选择监听器
     */
    private RadioGroup.OnCheckedChangeListener stageListener = new EnterClassStageListener(
            this);

    /**
     * Stores the checked button's visible text rather than an id; the first checked option in this
     * order wins.
     */
    private void readStage() {
        if (stageOption1.isChecked()) {
            educationStage = stageOption1.getText().toString();
        } else if (stageOption2.isChecked()) {
            educationStage = stageOption2.getText().toString();
        } else if (stageOption3.isChecked()) {
            educationStage = stageOption3.getText().toString();
        }
    }

    private RadioGroup.OnCheckedChangeListener yearListener = new EnterClassYearListener(
            this);

    /**
     * Same pattern: the text of the first checked year option.
     */
    private void readYear() {
        if (yearOption1.isChecked()) {
            educationYear = yearOption1.getText().toString();
        } else if (yearOption2.isChecked()) {
            educationYear = yearOption2.getText().toString();
        } else if (yearOption3.isChecked()) {
            educationYear = yearOption3.getText().toString();
        } else if (yearOption4.isChecked()) {
            educationYear = yearOption4.getText().toString();
        }
    }

    /**
     * gradeId likewise holds the label text of the checked grade button.
     */
    private void readGrade() {
        if (gradeOption1.isChecked()) {
            gradeId = gradeOption1.getText().toString();
        } else if (gradeOption2.isChecked()) {
            gradeId = gradeOption2.getText().toString();
        } else if (gradeOption3.isChecked()) {
            gradeId = gradeOption3.getText().toString();
        } else if (gradeOption4.isChecked()) {
            gradeId = gradeOption4.getText().toString();
        } else if (gradeOption5.isChecked()) {
            gradeId = gradeOption5.getText().toString();
        } else if (gradeOption6.isChecked()) {
            gradeId = gradeOption6.getText().toString();
        }
    }

    /**
     * Clears the list, then adds the numbers in ascending order, so boxes 2 and 5 give [2, 5].
     */
    private void readClassNumbers() {
        selectedClassNumbers.clear();

        if (classBox1.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(1));
        }
        if (classBox2.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(2));
        }
        if (classBox3.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(3));
        }
        if (classBox4.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(4));
        }
        if (classBox5.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(5));
        }
        if (classBox6.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(6));
        }
        if (classBox7.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(7));
        }
        if (classBox8.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(8));
        }
        if (classBox9.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(9));
        }
        if (classBox10.isChecked()) {
            selectedClassNumbers.add(Integer.valueOf(10));
        }
    }

    private void readCustomClassNumber() {
        // Trimmed, so surrounding spaces never reach the checks or Integer.valueOf.
        customClassNumber = customClassNumberEdit.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts: an OK result is passed on to this activity's caller, and the
        // screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void loadExistingClasses() {
        // Asks for this teacher's classes using the teacher id and 0; the reply goes to
        // existingClassesCallback.
        apiClient.startRequest(this, new FindClassesByTeacher(MyApplication.getInstance().getUserInfo()
                .getId(), 0), AllClassesByTeacherResponse.class,
                existingClassesCallback, false);
    }

    /**
     * Created at construction with this activity in both roles, as the screen to update and as the
     * base activity.
     */
    private ActivityHandler existingClassesCallback = new EnterClassLoadHandler(
            this, this);
}
