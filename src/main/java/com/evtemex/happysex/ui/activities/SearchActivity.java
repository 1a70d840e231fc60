/*
 * Search screen. The keyboard's search action reads the typed keyword, hides the keyboard and
 * replaces the container with a SearchFragment for that keyword, so each new search discards the
 * previous results fragment. A text watcher shows the clear button only while the field has text.
 * The clear handler empties the field, which in turn hides the button.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.fragment.SearchFragment;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.xlog.XLog;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    private static final String tag = "SearchActivity";

    private EditText et_search;
    private ImageButton ib_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        setupBackButton();

        ib_clear = findViewById(R.id.edit_clear_button);
        et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                onClickActionSearch(v);
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs after the search starts.
            return false;
        });

        et_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                //无内容时隐藏清空按钮
                ib_clear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    public void onClickActionSearch(TextView v) {
        XLog.d(tag, "开始搜索");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the empty check, so an empty search still closes it.
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


        String keyword = et_search.getText().toString();

        // Only an empty string stops the search; a whitespace-only keyword is passed on.
        if (TextUtils.isEmpty(keyword)) return;

        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                SearchFragment.newInstance(keyword)).commit();
    }

    public void onClickClearButton(View v) {
        // setText(null) clears the field and fires the watcher, which then hides the clear button.
        et_search.setText(null);
    }
}
