/*
 * Shows local videos in a grid and returns the chosen video's path, thumbnail path and duration to
 * the caller as an activity result. onCreate builds the three-column grid and observes the
 * local-video list. The list is requested only after onPostCreate asks for storage read permission
 * and onPermissionResult reports it granted. A tap opens a preview for result, and an OK result
 * from the preview closes the picker. The completion menu returns the adapter's selected item. The
 * static open methods and getters define the intent contract that callers use.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.LocalVideoFolder;
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.permissions.PermissionHelper;
import com.evtemex.happysex.ui.adapter.VideoPickerListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 视频选择器Activity
 */
public class VideoPickerActivity extends BaseActivity implements VideoPickerItemCallback,
        PermissionHelper.PermissionCallbacks {
    private final static String TAG = "VideoPickerActivity";

    /**
     * Shared by the layout manager, the spacing decoration and the item-size calculation, so all
     * three must agree.
     */
    private final static int COLUMN_SIZE = 3;

    private VideoViewModel viewModel;

    private VideoPickerListAdapter mListAdapter;

    private PermissionHelper permissionHelper;
    private LocalVideoFolder defaultFolder;

    /**
     * Field registration ensures the launcher exists before the activity starts.
     */
    private final ActivityResultLauncher<Intent> videoPreviewResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onVideoPreviewCallback(result.getResultCode()));

    /**
     * When the fragment has no context (not attached), nothing is launched and nothing is
     * reported.
     */
    public static void open(Fragment fragment, ActivityResultLauncher<Intent> videoPickerLauncher) {
        final Context context = fragment.getContext();
        if (context != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context,
                    R.anim.image_selection_open_enter,
                    R.anim.image_selection_open_exit);

            Intent intent = new Intent(context, VideoPickerActivity.class);
            videoPickerLauncher.launch(intent, options);
        }
    }

    public static void open(Activity activity, ActivityResultLauncher<Intent> videoPickerLauncher) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit);

        Intent intent = new Intent(activity, VideoPickerActivity.class);
        videoPickerLauncher.launch(intent, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);

        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_completed, view -> onClickCompleted());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN_SIZE));

        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacing, false));

        int width = Utils.getScreenWidth(getApplicationContext());
        // Spacing is subtracted once, not per gap. For example, width 1080 and spacing 12 give
        // (1080 - 12) / 3 = 356 px square items.
        int itemSize = (width - spacing) / COLUMN_SIZE;
        Point itemSizePoint = new Point(itemSize, itemSize);
        mListAdapter = new VideoPickerListAdapter(this, itemSizePoint);
        recyclerView.setAdapter(mListAdapter);

        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        viewModel.loadLocalVideos().observe(this, this::onLoadImagesResourceChanged);
        defaultFolder = new LocalVideoFolder("全部视频", "");

        permissionHelper = new PermissionHelper(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Requested in onPostCreate, after the adapter and viewModel exist, because a grant
        // immediately uses viewModel. Request code 100 must match the check in onPermissionResult.
        permissionHelper.doWithPermission(100,
                this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * SUCCESS passes data to the adapter even when it is null. LOADING is ignored, so no progress
     * indicator is shown.
     */
    public void onLoadImagesResourceChanged(Resource<List<PickerVideoItemEntity>> resource) {
        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {
            mListAdapter.setData(resource.data);
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(VideoPickerActivity.this, "无法加载相册");
        }
    }

    /**
     * Overriding finish applies the closing animation on every exit path, including result returns
     * and back navigation.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.image_selection_close_enter,
                R.anim.image_selection_close_exit);
    }

    /**
     * The extra keys written here must match the getters below, which are the only readers shown.
     */
    public void onClickCompleted() {
        if (mListAdapter.getSelected() == null) {
            ToastMessage.showText(VideoPickerActivity.this, "请选择要上传的视频");
            return;
        }

        PickerVideoItemEntity item = mListAdapter.getSelected();
        Intent intent = new Intent();
        intent.putExtra("path", item.path);
        intent.putExtra("thumbPath", item.thumbPath);
        intent.putExtra("duration", item.duration);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * data must be non-null; a missing key yields null here and 0 from getVideoDuration.
     */
    public static String getVideoPath(Intent data) {
        return data.getStringExtra("path");
    }

    public static String getVideoThumbPath(Intent data) {
        return data.getStringExtra("thumbPath");
    }

    public static int getVideoDuration(Intent data) {
        return data.getIntExtra("duration", 0);
    }

    /**
     * No result is set here, so the picker returns whatever result was already set, which by
     * platform default is RESULT_CANCELED.
     */
    private void onVideoPreviewCallback(int resultCode) {
        if (Activity.RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public void onClickVideoItem(View v, PickerVideoItemEntity item) {
        XLog.d(TAG, "image item: path - {}, thumb path - {}, thumb uri - {}",
                item.path, item.thumbPath, item.thumbUri);

        // The tapped view is passed along with the item's path, thumbnail path and duration. The
        // picker waits for the preview result rather than returning the item directly.
        VideoPickerPreviewActivity.openForResult(this, videoPreviewResultLauncher,
                v, item.path, item.thumbPath, item.duration);
    }

    @Override
    public void onPermissionResult(int requestCode, String permission, boolean success) {
        // Only request code 100 is handled. When permission is denied, the settings dialog is
        // shown and videos are never loaded during this launch.
        if (100 == requestCode) {
            if (success) {
                viewModel.setLocalVideosArgs(defaultFolder);
            } else {
                // 获取权限失败
                (new AppSettingsDialog.Builder(this))
                        .setTitle("权限申请")
                        .setRationale("选择图片需要读取外部存储权限")
                        .build()
                        .show();
            }
        }
    }
}
