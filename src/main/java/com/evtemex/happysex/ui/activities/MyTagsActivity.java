/*
 * Lets the user choose up to three profile tags from a loaded list of available tags. Two streams
 * feed one view: loadMyInfo fills tagList with the user's current tags, and loadUserTagItems fills
 * mTagItemList with every choice. updateView runs after either arrives and rebuilds the chips from
 * both lists, so the order of arrival does not matter. Tapping chips toggles names in tagList
 * within USER_TAGS_COUNT_MAX. The completion button joins the selection into the profile entity
 * and submits it through setUpdateMyInfoArgs, and its progress drives the shared dialog.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.MyInfo;
import com.evtemex.happysex.dto.TagItem;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.TagsViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTagsActivity extends BaseActivity {
    /**
     * Upper bound on selected tags; also passed into the tip text shown when the limit is hit.
     */
    public static final int USER_TAGS_COUNT_MAX = 3;
    /**
     * Names currently selected, seeded from the profile and kept in step with each chip's selected
     * state by onClickTagItem.
     */
    private final List<String> tagList = new ArrayList<>();
    /**
     * Every tag the user may pick; drives which chips are drawn.
     */
    private final List<TagItem> mTagItemList = new ArrayList<>();
    private ProgressDialog dialog;
    private TextView tv_empty;
    private FlexboxLayout flexboxLayout;
    private MyInfoEntity mMyInfoEntity;
    private UserViewModel userViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tags);
        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_completed, v -> onClickActionCompleted());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_empty = findViewById(R.id.tv_empty);
        flexboxLayout = findViewById(R.id.flexbox);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        TagsViewModel tagsViewModel = new ViewModelProvider(this).get(TagsViewModel.class);

        LiveData<Resource<MyInfoEntity>> ret1 = userViewModel.loadMyInfo(true);
        ret1.observe(this, this::onLoadMyInfoResourceChanged);

        LiveData<Resource<MyInfo>> ret2 = userViewModel.updateMyInfo();
        ret2.observe(this, this::onUpdateMyInfoResourceChanged);

        LiveData<Resource<List<TagItem>>> ret3 = tagsViewModel.loadUserTagItems();
        ret3.observe(this, this::onLoadUserTagItemsResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
            updateMyInfoView(ret.data);
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, ret.message);
        }

    }

    public void onUpdateMyInfoResourceChanged(Resource<MyInfo> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "修改成功");
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "修改失败");
        }

    }

    public void onLoadUserTagItemsResourceChanged(Resource<List<TagItem>> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
            onLoadTagListCompleted(ret.data);
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            onLoadDataFailed(ret.message);
        }

    }

    /**
     * Replaces the whole selection with the profile's saved tags, then redraws so chips already on
     * screen pick up their selected state.
     */
    public void updateMyInfoView(MyInfoEntity entity) {
        if (entity == null) {
            return;
        }
        mMyInfoEntity = entity;

        tagList.clear();
        tagList.addAll(Utils.userTagsToList(mMyInfoEntity.tags));

        updateView();
    }

    /**
     * Replaces the available tags and redraws; selection in tagList is kept.
     */
    private void onLoadTagListCompleted(List<TagItem> list) {
        mTagItemList.clear();
        mTagItemList.addAll(list);
        this.updateView();
    }

    /**
     * With no available tags it shows the placeholder text, hides the chip area and returns before
     * building any chips.
     */
    public void updateView() {
        if (mTagItemList == null || mTagItemList.isEmpty()) {
            tv_empty.setText("暂无标签信息");
            flexboxLayout.setVisibility(View.INVISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        } else {
            tv_empty.setText(null);
            tv_empty.setVisibility(View.GONE);
            flexboxLayout.setVisibility(View.VISIBLE);
        }

        // This runs after each of the two loads, so old chips must be removed first or they would
        // appear twice.
        flexboxLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        for (TagItem tagItem : mTagItemList) {
            // Inflated against the flexbox for its layout params but not attached, because addView
            // attaches it below.
            TextView btn = (TextView) layoutInflater.inflate(R.layout.item_tag, flexboxLayout, false);
            btn.setText(tagItem.tag);
            // A chip starts selected only if its name is in tagList.
            btn.setSelected(tagList.contains(tagItem.tag));

            btn.setOnClickListener(this::onClickTagItem);

            flexboxLayout.addView(btn);
        }
    }

    /**
     * Shows the load error message where the tags would be.
     */
    public void onLoadDataFailed(String message) {
        tv_empty.setText(message);
        tv_empty.setVisibility(View.VISIBLE);
        flexboxLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty selection is refused with a toast before the entity check, so at least one tag is
     * always saved.
     */
    public void onClickActionCompleted() {
        if (tagList.size() == 0) {
            ToastMessage.showText(this, "至少选择一个标签");
            return;
        }

        if (mMyInfoEntity == null) {
            return;
        }

        mMyInfoEntity.tags = Utils.userTagsToString(tagList);

        userViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
    }

    /**
     * The chip's text is the tag name. Deselecting is always allowed, while selecting is refused
     * once the limit is reached: with three chosen, tapping a fourth shows the tip and tapping a
     * selected one frees a slot.
     */
    public void onClickTagItem(View v) {
        TextView tv = (TextView) v;
        String tag = tv.getText().toString();

        if (v.isSelected()) {
            v.setSelected(false);
            tagList.remove(tag);
            return;
        }

        if (tagList.size() >= USER_TAGS_COUNT_MAX) {
            ToastMessage.showText(this, getString(R.string.tag_select_count_tip, USER_TAGS_COUNT_MAX));
            return;
        }

        v.setSelected(true);
        tagList.add(tag);
    }

}
