/*
 * Shows one user's public or private photo album as a swipeable pager, with a page index label and
 * a bottom bar for liking and commenting on the photo on screen. The two launch helpers put the
 * user id and album type into the intent. onCreate reads them, binds four PhotoViewModel streams,
 * then starts the list load. The loaded list fills the adapter. Each page selection stores that
 * page's entity and asks the view model for the photo's detail, which replaces the stored entity
 * and redraws the bottom bar. One ProgressDialog is shared by every loading state.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.UserPhotoItemEntity;
import com.evtemex.happysex.ui.adapter.UserPhotoListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.happysex.ui.widget.DepthPageTransformer;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class UserPhotoListActivity extends BaseActivity {

    private static final String tag = UserPhotoListActivity.class.getSimpleName();

    private ProgressDialog dialog;

    private ViewPager mViewPager;

    private TextView tvIndex;

    private TextView tv_like;

    private TextView tv_comment;

    private String userId;

    private UserPhotoListAdapter mPagerAdapter;

    private PhotoViewModel viewModel;

    private UserPhotoItemEntity photoItemEntity;

    private String photoType;

    /**
     * With a source view, the activity scales up from that view's full bounds; with a null view it
     * fades in instead.
     */
    public static void openPublicAlbum(final Activity activity, final String userId, final View v) {
        Intent intent = new Intent(activity, UserPhotoListActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", "public");
        if (v != null) {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
        } else {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }
    }

    /**
     * Identical to openPublicAlbum except that the album type is "private", which onCreate uses to
     * pick the title and passes to the view model as the photo type.
     */
    public static void openPrivateAlbum(final Activity activity, final String userId, final View v) {
        Intent intent = new Intent(activity, UserPhotoListActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", "private");
        if (v != null) {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
        } else {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }
    }

    /**
     * Only onPageSelected does work; it keeps the stored photo and the index label in step with
     * the page the user swiped to.
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            XLog.d(tag, "onPageSelected - " + position);
            onGalleryPageChanged(position, mPagerAdapter.get(position));
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photo_list);
        findViewById(R.id.action_back).setOnClickListener(v -> onBackPressed());
        tvIndex = findViewById(R.id.tv_index);
        tv_like = findViewById(R.id.tv_like);
        tv_comment = findViewById(R.id.tv_comment);
        mPagerAdapter = new UserPhotoListAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.photo_container);
        mViewPager.setAdapter(mPagerAdapter);
        // Passing true makes the pager draw its pages in reverse order while DepthPageTransformer
        // animates them.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(onPageChangeListener);

        // Without these extras, userId and photoType stay null, so the default title is kept and
        // the view model is still given null arguments.
        final Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            photoType = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
        }
        // StringUtils.equals is null-safe, so a missing type simply keeps the default title.
        if (StringUtils.equals("private", photoType)) {
            setTitle(R.string.title_activity_user_photo_gallery_2);
        }
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        tv_like.setOnClickListener(this::onClickAddLike);
        findViewById(R.id.tv_comment).setOnClickListener(this::onClickAddComment);

        // All four observers are bound to this activity's lifecycle; nothing is requested until
        // setLoadUserPhotoListArgs supplies the user and album type on the last line.
        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        viewModel.loadUserPhotoList().observe(this, this::onLoadUserPhotoItemsResourceChanged);
        viewModel.loadUserPhotoItem().observe(this, this::onLoadUserPhotoItemChanged);
        viewModel.addPhotoLike().observe(this, this::onAddPhotoLikeResourceChanged);
        viewModel.deletePhotoLike().observe(this, this::onDeletePhotoLikeResourceChanged);
        viewModel.setLoadUserPhotoListArgs(userId, photoType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default exit animation for a fade, matching the fade the open helpers use when
        // no source view is given.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Receives the detail for the photo requested in onGalleryPageChanged and overwrites the
     * entity taken from the adapter, so the like state and counts shown come from this fresh
     * detail.
     */
    public void onLoadUserPhotoItemChanged(final UserPhotoItemEntity itemEntity) {
        this.photoItemEntity = itemEntity;
        updateBottomBarView();
    }

    /**
     * LOADING shows the shared dialog. SUCCESS with null or false data still counts as a failed
     * like. ERROR shows a toast built from the resource and reports its message. None of the
     * branches redraws the bottom bar itself.
     */
    public void onAddPhotoLikeResourceChanged(final Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "点赞失败");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "点赞图片出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Mirrors the add-like handler for removing a like; the only difference is that the ERROR
     * toast appends the resource message as text.
     */
    public void onDeletePhotoLikeResourceChanged(final Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "取消点赞失败");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "取消点赞失败，原因: " + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Follows the same LOADING, SUCCESS and ERROR pattern as the like handlers, and on SUCCESS
     * passes the list on to onLoadDataCompleted.
     */
    public void onLoadUserPhotoItemsResourceChanged(final Resource<List<UserPhotoItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataCompleted(resource.data);
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "加载相册失败，原因: " + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * The index label is hidden first and stays hidden for a null or empty list. Otherwise the
     * adapter gets the data, and the current page is handled as if selected, because ViewPager
     * does not call onPageSelected for the page it starts on.
     */
    private void onLoadDataCompleted(final List<UserPhotoItemEntity> data) {
        tvIndex.setVisibility(View.INVISIBLE);
        if (data != null && !data.isEmpty()) {
            mPagerAdapter.setData(userId, data);
            onGalleryPageChanged(mViewPager.getCurrentItem(), mPagerAdapter.get(mViewPager.getCurrentItem()));
        }
    }

    /**
     * Does nothing until a photo entity is stored. A liked photo sends a delete request and an
     * unliked one sends an add request, both keyed by photoId.
     */
    public void onClickAddLike(View view) {
        if (photoItemEntity != null) {
            if (photoItemEntity.liked) {
                viewModel.setDeletePhotoLikeArgs(photoItemEntity.photoId);
            } else {
                viewModel.setAddPhotoLikeArgs(photoItemEntity.photoId);
            }
        }
    }

    /**
     * Opens the comment editor for the photo on screen; clicks before any page has been selected
     * are ignored.
     */
    public void onClickAddComment(View view) {
        if (photoItemEntity != null) {
            UserPhotoCommentEditActivity.open(this, photoItemEntity.photoId);
        }
    }

    public void updateBottomBarView() {
        if (photoItemEntity != null) {
            tv_like.setText(photoItemEntity.liked ? R.string.user_gallery_like_cancel : R.string.user_gallery_like);
            Drawable drawable = ActivityCompat.getDrawable(getApplicationContext(), photoItemEntity.liked ? R.drawable.photo_like : R.drawable.photo_unlike);
            tv_like.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.user_photo_bottom_action_text_drawable_padding));
            tv_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Counts of 100 or more are capped for display: a count of 57 shows "57", while 100 or
            // 250 shows "99+".
            String likeCount = photoItemEntity.likeCount < 100 ? String.valueOf(photoItemEntity.likeCount) : "99+";
            tv_like.setText(getString(R.string.user_album_like_count_format, likeCount));
            // The comment count uses the same cap of "99+" at 100 or more.
            String commentCount = photoItemEntity.commentCount < 100 ? String.valueOf(photoItemEntity.commentCount) : "99+";
            tv_comment.setText(getString(R.string.user_album_comment_count_format, commentCount));
        }
    }

    /**
     * Called both from page selection and after the first data load. The position is zero-based
     * and the label is one-based, so position 0 of 5 photos shows "1/5".
     */
    public void onGalleryPageChanged(final int position, final UserPhotoItemEntity photoItemEntity) {
        this.photoItemEntity = photoItemEntity;
        tvIndex.setVisibility(View.VISIBLE);
        // A fixed locale keeps the digit formatting from changing with the device locale.
        tvIndex.setText(String.format(Locale.CHINA, "%d/%d", (position + 1), mPagerAdapter.getCount()));
        // A null entity still updates the index label but skips the detail request, which leaves
        // photoItemEntity null so like and comment clicks do nothing.
        if (photoItemEntity != null) {
            viewModel.setLoadUserPhotoItemArgs(photoItemEntity.photoId);
        }
    }
}
