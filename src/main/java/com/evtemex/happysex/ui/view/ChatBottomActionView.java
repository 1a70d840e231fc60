/*
 * Chat input bar that switches between a text box and a hold-to-record voice button, and drives a
 * bottom panel showing either an emoji pager or a plus panel of actions, working with the soft
 * keyboard through the kpswitch library. Each on-screen toggle is a pair of views; the show*FL
 * helpers make one member of a pair visible and the other GONE, and the click handlers set several
 * pairs before opening the keyboard or the panel. bind must run before the send button, plus-panel
 * items or recording callbacks fire, because they call the stored listener directly. A text
 * watcher shows the send button while the box holds text and the plus icon while it is empty.
 */
package com.evtemex.happysex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.ViewUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.media.emoji.EmojiList;
import com.evtemex.happysex.ui.adapter.ChatExpPagerAdapter;
import com.evtemex.happysex.utils.ListUtils;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

/**
 * As the TextWatcher it keeps the plus/send pair in step with the text, and as the record-button
 * listener it forwards recording touches to mOnBottomBarListener.
 */
public class ChatBottomActionView extends LinearLayout implements TextWatcher, ChatAudioRecordButton.OnRecordButtonListener {

    private static final String tag = ChatBottomActionView.class.getSimpleName();

    /**
     * kpswitch panel container; the emoji and plus handlers and isPanelShowing read its visibility
     * to tell whether the panel is open.
     */
    private KPSwitchPanelLinearLayout mPanelRoot;
    private View mBarView;
    /**
     * The emoji handler selects child 0 and the plus handler selects child 1 of this switcher.
     */
    private ViewSwitcher mPanelSwitcher;
    private View mEmojiPanel;
    private View mPlusPanel;
    private ViewPager mEmojiViewPager;

    /**
     * Voice toggle pair: vs_voice_0 is shown in voice mode and switches to text when tapped, while
     * vs_voice_1 is shown in text mode and switches to voice.
     */
    private View mVoiceControlBtn1, mVoiceControlBtn2;
    private ChatAudioRecordButton mVoiceBtn;
    private EditText mEdit;

    /**
     * Emoji toggle pair: vs_emoji_0 opens the emoji panel, and vs_emoji_1, shown while that panel
     * is open, returns to the keyboard.
     */
    private View mEmoji0, mEmoji1;

    /**
     * Exactly one of the plus icon and the send button is meant to be visible; the text watcher
     * and the handlers below switch between them.
     */
    private View mPlusIv, mSendBtn;

    /**
     * Null until bind is called.
     */
    private OnBottomBarListener mOnBottomBarListener;

    public interface OnBottomBarListener {

        /**
         * 点击发送按钮
         */
        void onClickSendButton();

        /**
         * 点击了Panel中特殊选择
         *
         * @param position 位置
         */
        void onClickChatBottomPanelPlusItem(View v, int position);

        /**
         * 语音录制按钮按下
         */
        void onBottomBarStartRecord();


        /**
         * 语音录制按钮弹起
         */
        void onBottomBarStopRecord(boolean effective);

        /**
         * 手指上滑
         */
        void onBottomBarTouchMoved(boolean upward);

        /**
         * 录制完成
         */
        void onAudioRecordCompleted(File audio);
    }

    public ChatBottomActionView(Context context) {
        this(context, null);
    }

    public ChatBottomActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the bar into this layout, so every id looked up below must exist in
     * chat_bottom_bar_layout; the switcher and both sub-panels are looked up inside mPanelRoot.
     */
    public ChatBottomActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_bar_layout, this);
        mPanelRoot = (KPSwitchPanelLinearLayout) findViewById(R.id.panel_root);
        mBarView = findViewById(R.id.bottom_bar_layout);
        mPanelSwitcher = mPanelRoot.findViewById(R.id.panelSwitcher);
        mEmojiPanel = mPanelRoot.findViewById(R.id.sub_panel_1);
        mPlusPanel = mPanelRoot.findViewById(R.id.sub_panel_2);  // 加号Panel

        mEmojiViewPager = mEmojiPanel.findViewById(R.id.emoji_pager);  /* ChatExpPagerAdapter */

        // 录音和键盘s切换按钮
        mVoiceControlBtn1 = findViewById(R.id.vs_voice_0); // 录音
        mVoiceControlBtn2 = findViewById(R.id.vs_voice_1); // 键盘

        mVoiceBtn = findViewById(R.id.send_voice_btn);
        mEdit = findViewById(R.id.send_edt);

        mEmoji0 = findViewById(R.id.vs_emoji_0);
        mEmoji1 = findViewById(R.id.vs_emoji_1);

        mPlusIv = findViewById(R.id.plus_iv);
        mSendBtn = findViewById(R.id.send_btn);

        // Routes the record button's touch-down, move and touch-up events to the
        // onRecordButtonTouch* methods below.
        mVoiceBtn.setOnRecordCompletedListener(this);
        mVoiceBtn.setOnClickListener((v) -> {
            mVoiceBtn.setOnClickListener(null);
        });

        // Runs last, because the listeners it installs use every view field assigned above.
        bindOnClickEvent();
    }

    /**
     * Like the other show*FL helpers, any id outside its pair leaves both views unchanged.
     */
    private void showVoiceControlsFL(int resId) {
        if (R.id.vs_voice_0 == resId) {
            mVoiceControlBtn2.setVisibility(View.GONE);
            mVoiceControlBtn1.setVisibility(View.VISIBLE);
        } else if (R.id.vs_voice_1 == resId) {
            mVoiceControlBtn1.setVisibility(View.GONE);
            mVoiceControlBtn2.setVisibility(View.VISIBLE);
        }
    }

    private void showPlusIvSendBtnFL(int resId) {
        if (R.id.plus_iv == resId) {
            mSendBtn.setVisibility(View.GONE);
            mPlusIv.setVisibility(View.VISIBLE);
        } else if (R.id.send_btn == resId) {
            mPlusIv.setVisibility(View.GONE);
            mSendBtn.setVisibility(View.VISIBLE);
        }
    }

    private void showEmojiFL(int resId) {
        if (R.id.vs_emoji_0 == resId) {
            mEmoji1.setVisibility(View.GONE);
            mEmoji0.setVisibility(View.VISIBLE);
        } else if (R.id.vs_emoji_1 == resId) {
            mEmoji0.setVisibility(View.GONE);
            mEmoji1.setVisibility(View.VISIBLE);
        }
    }

    // 在录音按钮和 EditText 之间切换
    private void showInputFL(int resId) {
        if (R.id.send_voice_btn == resId) {
            mEdit.setVisibility(View.GONE);
            mVoiceBtn.setVisibility(View.VISIBLE);
        } else if (R.id.send_edt == resId) {
            mVoiceBtn.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text box is checked first, so "text" wins if both are visible, and "" comes back if
     * neither is; setDefault treats both "text" and "" as text mode.
     */
    public String getInputWhich() {
        if (mEdit.getVisibility() == View.VISIBLE) {
            return "text";
        } else if (mVoiceBtn.getVisibility() == View.VISIBLE) {
            return "voice";
        } else {
            return "";
        }
    }

    /**
     * 绑定按钮事件
     */
    private void bindOnClickEvent() {
        // 点击录音图标：切换为文字输入并弹出键盘
        mBarView.findViewById(R.id.vs_voice_0).setOnClickListener(event -> {
            // 显示键盘按钮
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示 EditText
            showInputFL(R.id.send_edt);
            // 显示发送按钮
            if (!isInputEmpty()) {
                // When the box is empty the plus/send pair is left as it is.
                showPlusIvSendBtnFL(R.id.send_btn);
            }
            // Asks kpswitch to bring up the keyboard for mEdit in place of the panel.
            KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
        });

        // 点击键盘图标：隐藏面板和键盘，切换为录音输入
        mBarView.findViewById(R.id.vs_voice_1).setOnClickListener(event -> {
            // Closes both the panel and the keyboard before resetting every pair to voice mode;
            // the plus icon is forced back even if text remains in the now-hidden box.
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            // 显示加号按钮
            showPlusIvSendBtnFL(R.id.plus_iv);
            // 显示录音按钮
            showVoiceControlsFL(R.id.vs_voice_0);
            // 显示 Emoji 表情
            showEmojiFL(R.id.vs_emoji_0);
            // 显示录音按钮
            showInputFL(R.id.send_voice_btn);
        });

        // Gaining focus shows the voice toggle; losing focus resets the emoji toggle to vs_emoji_0
        // so it cannot stay in its "back to keyboard" state.
        mEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 显示键盘按钮
                showVoiceControlsFL(R.id.vs_voice_1);
            } else {
                // 显示 Emoji 按钮
                showEmojiFL(R.id.vs_emoji_0);
            }
        });

        // 监听文本变化
        mEdit.addTextChangedListener(this);

        // 点击 Emoji 按钮：展示 Emoji 面板
        mBarView.findViewById(R.id.vs_emoji_0).setOnClickListener(event -> {
            // 显示键盘按钮
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示 Emoji 按钮
            showEmojiFL(R.id.vs_emoji_1);
            // 显示 EditText
            showInputFL(R.id.send_edt);
            // Gaining focus here also fires the focus listener, which shows vs_voice_1 again.
            mEdit.requestFocus();
            // 显示发送按钮
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }

            // 如果面板为显示状态
            if (mPanelRoot.getVisibility() == View.VISIBLE) {
                // If the panel is already open, for example with the plus panel, only the switcher
                // child changes; otherwise kpswitch opens the panel first.
                mPanelSwitcher.setDisplayedChild(0);
            } else {
                KPSwitchConflictUtil.showPanel(mPanelRoot);
                mPanelSwitcher.setDisplayedChild(0);
            }
        });

        // 再次点击 Emoji 按钮：切回键盘
        mBarView.findViewById(R.id.vs_emoji_1).setOnClickListener(event -> {
            // 显示键盘按钮，隐藏 Emoji、录音按钮
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示 Emoji 按钮
            showEmojiFL(R.id.vs_emoji_0);
            // 显示 EditText
            showInputFL(R.id.send_edt);
            // 显示发送按钮
            if (!isInputEmpty()) {
                // When the box is empty the plus/send pair is left as it is.
                showPlusIvSendBtnFL(R.id.send_btn);
            }

            // Leaves the emoji panel and returns to the keyboard for the text box.
            KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
        });

        // 按加号调出功能面板/隐藏键盘
        mBarView.findViewById(R.id.plus_iv).setOnClickListener(event -> {
            // 显示键盘按钮
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示 Emoji 按钮
            showEmojiFL(R.id.vs_emoji_0);
            // 显示 EditText
            showInputFL(R.id.send_edt);

            // Focus and keyboard are dropped before the panel state is checked, so the panel is
            // not competing with an open keyboard.
            mEdit.clearFocus();
            KeyboardUtil.hideKeyboard(mEdit);

            // 如果面板是显示状态
            if (mPanelRoot.getVisibility() == View.VISIBLE) {
                // 加号功能面板显示
                if (mPlusPanel.getVisibility() == View.VISIBLE) {
                    // A second tap on plus while the plus panel is the displayed child brings the
                    // keyboard back, so the plus icon works as a toggle.
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
                } else
                    // 隐藏 Emoji 面板，展示加号功能面板
                    mPanelSwitcher.setDisplayedChild(1);
            } else { // 不是显示状态
                // With the panel closed, it is opened, switched to the plus child, and the box is
                // unfocused again afterwards.
                KPSwitchConflictUtil.showPanel(mPanelRoot);
                // 展示加号功能面板
                mPanelSwitcher.setDisplayedChild(1);
                mEdit.clearFocus();
            }
        });

        // 发送文字内容
        mBarView.findViewById(R.id.send_btn).setOnClickListener(event ->
                mOnBottomBarListener.onClickSendButton());

        // Emoji 面板图标
        mEmojiPanel.findViewById(R.id.tv_emoji).setOnClickListener(event ->
                mEmojiViewPager.setCurrentItem(0));

        // Emoji 面板删除按钮
        mEmojiPanel.findViewById(R.id.btn_del).setOnClickListener(event ->
                Utils.backspace(mEdit));

        // 加号功能面板图标
        mPlusPanel.findViewById(R.id.send_img_tv).setOnClickListener(v ->
                mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 0));

        // 拍照
        mPlusPanel.findViewById(R.id.tv_capture).setOnClickListener(v ->
                mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 1));

        // 红包
        mPlusPanel.findViewById(R.id.tv_red_packet).setOnClickListener(v ->
                mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 2));
    }

    /**
     * 关联 Emoji 适配器和功能面板
     *
     * @param activity 活动对象
     */
    public void bind(AppCompatActivity activity, OnBottomBarListener l) {
        // The listener is required; the later callbacks call it without a null check.
        if (l == null) throw new RuntimeException("请设置OnBottomBarListener");
        this.mOnBottomBarListener = l;

        // kpswitch reports keyboard show and hide changes to onKeyboardShow.
        KeyboardUtil.attach(activity, mPanelRoot, this::onKeyboardShow);
        checkHandleByPlaceholder(activity);

        // 按每个表情 48dp 计算每行个数，每页 3 行
        int itemCount = (int) (Utils.getScreenWidth(getContext()) / Utils.dipToPx(getResources(), 48));
        // itemCount is how many 48 dp icons fit across the screen, and each page holds three rows.
        // With a 1080 px screen where 48 dp is 144 px, 1080 / 144 = 7.5 truncates to 7, so the
        // emoji list is split into pages of 21 for the pager adapter.
        List<List<EmojiIcon>> list = ListUtils.partition(EmojiList.getItems(), 3 * itemCount);
        ChatExpPagerAdapter adapter = new ChatExpPagerAdapter(activity.getSupportFragmentManager(), list);

        // 设置 Emoji 适配器
        mEmojiViewPager.setAdapter(adapter);
    }

    /**
     * 键盘变动事件
     *
     * @param isShowing 是否展示
     */
    private void onKeyboardShow(boolean isShowing) {
        // Only the keyboard appearing is handled; when it hides, all toggles keep their current
        // state.
        if (isShowing) {
            // 隐藏 emoji 面板，显示录音键盘按钮
            showEmojiFL(R.id.vs_emoji_0);
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示加号/发送按钮
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
        }
    }

    /**
     * 设置默认输入内容以及是否启动语音输入组件
     *
     * @param which {@link String} text / voice
     */
    public void setDefault(String which, String defaultInput) {
        XLog.d(tag, "default which - " + which);
        XLog.d(tag, "defaultInput - " + defaultInput);
        // The default text is set before the mode branch, so the isInputEmpty check below sees it,
        // and setText also fires afterTextChanged.
        if (!TextUtils.isEmpty(defaultInput)) {
            setTextInputContent(defaultInput);
        }

        // StringUtils.equals also accepts null, so null or any value other than "voice" selects
        // text mode.
        if (StringUtils.equals("voice", which)) {
            // 初始化默认为语音输入
            showVoiceControlsFL(R.id.vs_voice_0);
            showInputFL(R.id.send_voice_btn);
            showEmojiFL(R.id.vs_emoji_0);
            // Voice mode forces the plus icon even when a default text was just filled in.
            showPlusIvSendBtnFL(R.id.plus_iv);
        } else {
            // 初始化默认为文字输入
            showVoiceControlsFL(R.id.vs_voice_1);
            showInputFL(R.id.send_edt);
            showEmojiFL(R.id.vs_emoji_0);
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
        }
    }

    /**
     * 清空文字输入框中的内容
     */
    public void clearTextInputContent() {
        // Empties the box; afterTextChanged then switches the send button back to the plus icon.
        mEdit.setText(null);
    }

    /**
     * 设置文本输入框中内容
     *
     * @param content 内容
     */
    public void setTextInputContent(String content) {
        mEdit.setText(content);
    }

    /**
     * 获取EditText中的文字内容
     */
    public String getTextInputContent() {
        return mEdit.getText().toString();
    }

    /**
     * 输入给 Edit 内容添加 emoji
     */
    public void appendTextInputContent(EmojiIcon emoji) {
        // Appends at the end of the text, not at the cursor position.
        mEdit.append(emoji.surrogates);
    }

    private boolean isInputEmpty() {
        // True for null or zero-length text, so a lone space counts as content and shows the send
        // button.
        return TextUtils.isEmpty(mEdit.getText());
    }

    public void onTouchOutSide() {
        // Resets the emoji toggle before kpswitch closes the panel and the keyboard.
        showEmojiFL(R.id.vs_emoji_0);

        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    public boolean isPanelShowing() {
        return mPanelRoot.getVisibility() == View.VISIBLE;
    }

    public void hidePanelAndKeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    private static boolean isFitsSystemWindows(final Activity activity) {
        // Reads fitsSystemWindows from the first child of the activity's content view.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows();
    }

    private void checkHandleByPlaceholder(Activity activity) {
        final boolean isTranslucent = ViewUtil.isTranslucentStatus(activity);
        final boolean isFullScreen = ViewUtil.isFullScreen(activity);
        final boolean windowFitsSystem = isFitsSystemWindows(activity);
        // Only when kpswitch reports placeholder handling for this fullscreen, translucent and
        // fitsSystemWindows combination: lifting a finger on the box makes the panel INVISIBLE, so
        // its space stays reserved while the keyboard opens; returning false lets the box handle
        // the touch as usual.
        if (KPSwitchConflictUtil.isHandleByPlaceholder(isFullScreen, isTranslucent, windowFitsSystem)) {
            mEdit.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mPanelRoot.setVisibility(INVISIBLE);
                }
                return false;
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // empty
    }

    /**
     * 输入框值变化事件
     *
     * @param editable 编辑对象
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // 根据输入值的状态，动态更新视图
        if (isInputEmpty()) {
            // Typing, setText, append and backspace all end here, so the plus/send pair follows
            // the content on every edit path.
            showPlusIvSendBtnFL(R.id.plus_iv);
        } else {
            showPlusIvSendBtnFL(R.id.send_btn);
        }
    }

    public void reset() {
        // Resets the record button.
        mVoiceBtn.reset();
    }

    @Override
    public void onRecordButtonTouchDown() {
        // Requires bind to have run first, like the other two recording forwards.
        mOnBottomBarListener.onBottomBarStartRecord();
    }

    @Override
    public void onRecordButtonTouchMove(boolean isUpward) {
        mOnBottomBarListener.onBottomBarTouchMoved(isUpward);
    }

    @Override
    public void onRecordButtonTouchUp(boolean effective) {
        mOnBottomBarListener.onBottomBarStopRecord(effective);
    }

    /**
     * Resets the record button the same way reset does, then logs.
     */
    public void onRecordStop() {
        mVoiceBtn.reset();
        XLog.d(tag, "录制超时，强制停止");
    }
}
