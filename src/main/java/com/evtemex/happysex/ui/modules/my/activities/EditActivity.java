/*
 * Generic single-field editor launched for a result. Callers pass a title, a key, the initial text
 * and input limits, and get back the key and the edited text. The four open overloads differ only
 * in whether they set an input type and a minimum length. onCreate reads every extra back with
 * defaults, then initView applies them to the EditText and a live "length/max" counter.
 * onClickCompleted checks the empty and minimum-length rules and, if both pass, returns RESULT_OK
 * with EXTRA_KEY and EXTRA_TEXT and finishes.
 */
package com.evtemex.happysex.ui.modules.my.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.kotlin.ToastKt;
import com.evtemex.xlog.XLog;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

/**
 * Hilt_EditActivity is the generated base that extends BaseActivity, which gives this activity
 * setupBackButton, setupTitle and setMenu1Text.
 */
@AndroidEntryPoint(BaseActivity.class)
public class EditActivity extends Hilt_EditActivity {

    /**
     * Result extras. EXTRA_KEY returns the key given to open unchanged, so a caller that opens
     * several fields can match each result to its field.
     */
    public static final String EXTRA_KEY = "EXTRA_KEY";
    public static final String EXTRA_TEXT = "EXTRA_TEXT";

    /**
     * Launch extras written by the open overloads and read back in onCreate.
     */
    private static final String ARG_EDIT_TITLE = "ARG_EDIT_TITLE";
    private static final String ARG_KEY = "ARG_KEY";
    private static final String ARG_TEXT = "ARG_TEXT";
    private static final String ARG_TIP_TEXT = "ARG_TIP_TEXT";
    private static final String ARG_MAX_LENGTH = "ARG_MAX_LENGTH";
    private static final String ARG_MIN_LENGTH = "ARG_MIN_LENGTH";
    private static final String ARG_SINGLE_LINE = "ARG_SINGLE_LINE";
    private static final String ARG_TEXT_LINE = "ARG_TEXT_LINE";
    private static final String ARG_ALLOW_EMPTY = "ARG_ALLOW_EMPTY";

    private static final String ARG_INPUT_TYPE = "ARG_INPUT_TYPE";

    private static final String tag = "EditActivity";

    private String editTitle;
    private String key;
    private String text;
    private String tipText;
    private int maxLength;
    private int minLength;
    /**
     * These starting values equal the defaults used in onCreate. They remain in effect only when
     * getIntent() returns null.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean allowEmpty;
    private boolean singleLine = true;
    private int line = 1;

    private EditText editText;
    private TextView title;
    private TextView tv_tip;
    private TextView tv_remain;

    /**
     * This overload writes no input type and no minimum length, so onCreate falls back to
     * TYPE_CLASS_TEXT and to 0, which turns the minimum check off.
     */
    public static void open(Activity activity,
                            ActivityResultLauncher<Intent> resultLauncher,
                            String settingTitle,
                            String key,
                            String text,
                            String tipText,
                            int maxLength,
                            boolean singleLine,
                            int line,
                            boolean allowEmpty) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(ARG_EDIT_TITLE, settingTitle);
        intent.putExtra(ARG_KEY, key);
        intent.putExtra(ARG_TEXT, text);
        intent.putExtra(ARG_TIP_TEXT, tipText);
        intent.putExtra(ARG_MAX_LENGTH, maxLength);
        intent.putExtra(ARG_SINGLE_LINE, singleLine);
        intent.putExtra(ARG_TEXT_LINE, line);
        intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);

        resultLauncher.launch(intent);
    }

    /**
     * Same as the first overload, but also sets the EditText input type. Minimum length stays 0.
     */
    public static void open(Activity activity,
                            ActivityResultLauncher<Intent> resultLauncher,
                            String settingTitle,
                            String key,
                            int inputType,
                            String text,
                            String tipText,
                            int maxLength,
                            boolean singleLine,
                            int line,
                            boolean allowEmpty) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(ARG_EDIT_TITLE, settingTitle);
        intent.putExtra(ARG_KEY, key);
        intent.putExtra(ARG_INPUT_TYPE, inputType);
        intent.putExtra(ARG_TEXT, text);
        intent.putExtra(ARG_TIP_TEXT, tipText);
        intent.putExtra(ARG_MAX_LENGTH, maxLength);
        intent.putExtra(ARG_SINGLE_LINE, singleLine);
        intent.putExtra(ARG_TEXT_LINE, line);
        intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);

        resultLauncher.launch(intent);
    }

    /**
     * Adds a minimum length and keeps the default TYPE_CLASS_TEXT input type.
     */
    public static void open(Activity activity,
                            ActivityResultLauncher<Intent> resultLauncher,
                            String settingTitle,
                            String key,
                            String text,
                            String tipText,
                            int maxLength,
                            int minLength,
                            boolean singleLine,
                            int line,
                            boolean allowEmpty) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(ARG_EDIT_TITLE, settingTitle);
        intent.putExtra(ARG_KEY, key);
        intent.putExtra(ARG_TEXT, text);
        intent.putExtra(ARG_TIP_TEXT, tipText);
        intent.putExtra(ARG_MAX_LENGTH, maxLength);
        intent.putExtra(ARG_MIN_LENGTH, minLength);
        intent.putExtra(ARG_SINGLE_LINE, singleLine);
        intent.putExtra(ARG_TEXT_LINE, line);
        intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);

        resultLauncher.launch(intent);
    }

    /**
     * Sets both an input type and a minimum length. All other extras match the other overloads.
     */
    public static void open(Activity activity,
                            ActivityResultLauncher<Intent> resultLauncher,
                            String settingTitle,
                            String key,
                            int inputType,
                            String text,
                            String tipText,
                            int maxLength,
                            int minLength,
                            boolean singleLine,
                            int line,
                            boolean allowEmpty) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(ARG_EDIT_TITLE, settingTitle);
        intent.putExtra(ARG_KEY, key);
        intent.putExtra(ARG_INPUT_TYPE, inputType);
        intent.putExtra(ARG_TEXT, text);
        intent.putExtra(ARG_TIP_TEXT, tipText);
        intent.putExtra(ARG_MAX_LENGTH, maxLength);
        intent.putExtra(ARG_MIN_LENGTH, minLength);
        intent.putExtra(ARG_SINGLE_LINE, singleLine);
        intent.putExtra(ARG_TEXT_LINE, line);
        intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);

        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setupBackButton();

        title = setupTitle(getTitle());
        // The menu action is the only path to onClickCompleted; leaving through the back button
        // returns no result data.
        setMenu1Text(R.string.action_completed, v -> onClickCompleted());

        editText = findViewById(R.id.et_text);
        tv_tip = findViewById(R.id.tv_tip);
        tv_remain = findViewById(R.id.tv_remain);

        Intent intent = getIntent();
        if (intent != null) {
            editTitle = intent.getStringExtra(ARG_EDIT_TITLE);
            key = intent.getStringExtra(ARG_KEY);
            inputType = intent.getIntExtra(ARG_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
            text = intent.getStringExtra(ARG_TEXT);
            tipText = intent.getStringExtra(ARG_TIP_TEXT);
            maxLength = intent.getIntExtra(ARG_MAX_LENGTH, 0);
            minLength = intent.getIntExtra(ARG_MIN_LENGTH, 0);
            singleLine = intent.getBooleanExtra(ARG_SINGLE_LINE, true);
            line = intent.getIntExtra(ARG_TEXT_LINE, 1);
            // allowEmpty defaults to true when absent, but every open overload writes it
            // explicitly.
            allowEmpty = intent.getBooleanExtra(ARG_ALLOW_EMPTY, true);

            // A multi-line editor asked for 0 lines is raised to 1 before initView calls setLines.
            // A single-line editor never uses line.
            if (!singleLine && line == 0) {
                line = 1;
            }

            XLog.d(tag, "textLine - {}", line);
        }

        // initView must run after the extras are read, because every setting it applies comes from
        // those fields.
        initView();

    }

    private void initView() {
        if (!TextUtils.isEmpty(editTitle)) {
            // The template replaces the plain title from setupTitle only when editTitle is
            // non-empty. A null or "" title keeps the activity's own title.
            title.setText(String.format(getString(R.string.title_activity_edit_template), editTitle));
        }

        editText.setInputType(inputType);
        editText.setSingleLine(singleLine);
        if (!singleLine) {
            editText.setLines(line);
        }
        // setText runs before the watcher is added, so it triggers no onTextChanged. That is why
        // the counter is also set at the end of this method.
        editText.setText(text);
        // The LengthFilter caps typed and pasted input at maxLength chars.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 3 chars with maxLength 20 show "3/20".
                tv_remain.setText(String.format("%s/%s", s.length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Places the cursor after the initial text so typing appends to it.
        editText.setSelection(editText.getText().length());

        tv_tip.setText(tipText);
        tv_remain.setText(String.format("%s/%s", editText.getText().length(), maxLength));

    }

    private void onClickCompleted() {
        // With allowEmpty false, only length 0 fails, so even a single space passes. The failure
        // is shown as an error on the field itself.
        if (!allowEmpty && editText.length() == 0) {
            editText.setError("不能为空");
            return;
        }

        // A minLength of 0 or below skips this check. With minLength 4, a 3-char text shows the
        // toast and the screen stays open.
        if (minLength > 0 && editText.getText().length() < minLength) {
            ToastKt.showText(this, String.format(Locale.CANADA,"长度必须大于%d", minLength));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY, key);
        // getText() returns an Editable, so this call resolves to the CharSequence overload of
        // putExtra, and the caller reads the result back as a CharSequence extra.
        intent.putExtra(EXTRA_TEXT, editText.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
