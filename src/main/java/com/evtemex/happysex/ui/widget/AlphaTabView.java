/*
 * A single tab built from two stacked icon and label pairs, normal and selected, whose opacities
 * always sum to 1, so one alpha value cross-fades between them. It can be built from XML
 * attributes or from already resolved colours and drawables, and it starts unselected. Taps are
 * reported with the tab's index to an OnTabItemListener, and the tab can show either a small dot
 * or a numeric badge. The alpha is saved and restored with the instance state, so the fade
 * survives recreation.
 */
package com.evtemex.happysex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtemex.happysex.R;

public class AlphaTabView extends FrameLayout {

    public static final int INVALID_POSITION = -1;

    private final int DEFAULT_TEXT_SIZE = 6;
    private final String DEFAULT_NORMAL_TEXT_COLOR = "#999999";
    private final String DEFAULT_SELECT_TEXT_COLOR = "#584f60";

    private static final String STATE_INSTANCE = "STATE_INSTANCE";
    private static final String STATE_ALPHA = "STATE_ALPHA";

    /**
     * Index assigned by the owning layout and reported on click; it stays INVALID_POSITION (-1) if
     * setPosition is never called.
     */
    private int mPosition = INVALID_POSITION;
    private int selectTextColor; //设置默认构造器默认选中的字体颜色

    private ImageView iv_normalIcon;
    private ImageView iv_selectIcon;
    private TextView tv_normalLabel;
    private TextView tv_selectLabel;
    private ImageView iv_new;
    private TextView tv_badge;

    private OnTabItemListener onTabItemListener;

    /**
     * Last value passed to setIconAlpha: 0 means fully selected and 1 means fully unselected.
     */
    private float alpha;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tab_item_view, this);
        iv_normalIcon = findViewById(R.id.iv_normal_icon);
        iv_selectIcon = findViewById(R.id.iv_select_icon);
        tv_normalLabel = findViewById(R.id.tv_normal_label);
        tv_selectLabel = findViewById(R.id.tv_select_label);
        iv_new = findViewById(R.id.iv_alpha_tab_new);
        tv_badge = findViewById(R.id.tv_alpha_tab_badge);
        // 获取自定属性数值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AlphaTabView, 0, 0);
        try {
            BitmapDrawable normalBitmapDrawable = (BitmapDrawable) array.getDrawable(0);
            BitmapDrawable selectBitmapDrawable = (BitmapDrawable) array.getDrawable(2);
            String tabLabel = array.getString(4);
            // Each colour falls back to its hex default when the attribute is absent.
            int normalTextColor = array.getColor(1, Color.parseColor(DEFAULT_NORMAL_TEXT_COLOR));
            selectTextColor = array.getColor(3, Color.parseColor(DEFAULT_SELECT_TEXT_COLOR));
            iv_normalIcon.setImageDrawable(normalBitmapDrawable);
            iv_selectIcon.setImageDrawable(selectBitmapDrawable);
            // 设置未选中状态下的文本颜色
            tv_normalLabel.setText(tabLabel);
            tv_normalLabel.setTextColor(normalTextColor);
            // 设置选中状态下的文本颜色
            tv_selectLabel.setText(tabLabel);
            tv_selectLabel.setTextColor(selectTextColor);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading throws.
            array.recycle();
        }
        // Starts in the unselected state; the layout's setup selects one tab later.
        setIconAlpha(1);
        setOnClickListener(v -> {
            if (null != onTabItemListener) {
                onTabItemListener.onClickTabItem(getPosition());
            }
        });
    }

    /**
     * Used by AlphaTabLayout.addTab, which passes colours already resolved from resources.
     */
    public AlphaTabView(Context context, String tabTitle, int normalTabTitleColor, int selectTabTitleColor, Drawable normalIcon, Drawable selectIcon) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tab_item_view, this);
        iv_normalIcon = findViewById(R.id.iv_normal_icon);
        iv_selectIcon = findViewById(R.id.iv_select_icon);
        tv_normalLabel = findViewById(R.id.tv_normal_label);
        tv_selectLabel = findViewById(R.id.tv_select_label);
        iv_new = findViewById(R.id.iv_alpha_tab_new);
        tv_badge = findViewById(R.id.tv_alpha_tab_badge);

        iv_normalIcon.setImageDrawable(normalIcon);
        iv_selectIcon.setImageDrawable(selectIcon);
        // 设置未选中状态下的文本颜色
        tv_normalLabel.setText(tabTitle);
        tv_normalLabel.setTextColor(normalTabTitleColor);
        // 设置选中状态下的文本颜色
        tv_selectLabel.setText(tabTitle);
        tv_selectLabel.setTextColor(selectTabTitleColor);

        setIconAlpha(1);
        setOnClickListener(v -> {
            if (null != onTabItemListener) {
                onTabItemListener.onClickTabItem(getPosition());
            }
        });
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }


    /**
     * The dot and the badge are exclusive: showing the dot hides the badge, and showBadge hides
     * the dot.
     */
    public void showPoint() {
        tv_badge.setVisibility(INVISIBLE);
        iv_new.setVisibility(VISIBLE);
    }

    public void hidePoint() {
        iv_new.setVisibility(INVISIBLE);
    }

    public void showBadge(int count) {
        iv_new.setVisibility(INVISIBLE);
        tv_badge.setVisibility(VISIBLE);
        // Counts of 100 or more collapse to an ellipsis, so 99 shows "99" and 100 shows "...".
        String text = 100 > count ? String.valueOf(count) : "...";
        tv_badge.setText(text);
    }

    public void hideBadge() {
        tv_badge.setVisibility(INVISIBLE);
    }

    /**
     * The normal icon and label take alpha, and the selected ones take 1 − alpha. For example, 0.3
     * shows the normal pair at 30% and the selected pair at 70%.
     */
    public void setIconAlpha(float alpha){
        iv_selectIcon.setAlpha(1 - alpha);
        iv_normalIcon.setAlpha(alpha);
        tv_normalLabel.setAlpha(alpha);
        tv_selectLabel.setAlpha(1 - alpha);

        this.alpha = alpha;
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putFloat(STATE_ALPHA, alpha);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
        setIconAlpha(bundle.getFloat(STATE_ALPHA));
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    interface OnTabItemListener {
        void onClickTabItem(int position);
    }
}
