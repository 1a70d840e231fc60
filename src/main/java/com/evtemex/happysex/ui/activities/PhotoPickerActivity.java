/*
 * Lets the user pick one or several images from the device album and returns their file paths to
 * the caller through the activity result. The open overloads launch it with a custom enter
 * animation, and the multi variants also pass the isMulti and multiMax extras. finish plays the
 * matching exit animation. Images are requested only after READ_EXTERNAL_STORAGE is granted:
 * onPostCreate asks for it, onPermissionResult passes the default folder to PhotoPickerViewModel,
 * and onLoadImagesResourceChanged fills the grid. In single mode a tap returns one path at once,
 * while in multi mode taps toggle the selected and paths sets until the completed action returns
 * them.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.ImageFolder;
import com.evtemex.happysex.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.permissions.PermissionHelper;
import com.evtemex.happysex.ui.adapter.PhotoPickerListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback;
import com.evtemex.happysex.ui.viewmodel.PhotoPickerViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialog;

public class PhotoPickerActivity extends BaseActivity implements PhotoPickerItemCallback, PermissionHelper.PermissionCallbacks {
  /**
   * Number of grid columns. It is also used to split the screen width into square cells.
   */
  private static final int COLUMN_SIZE = 4;

  private boolean isMulti;
  /**
   * Upper bound on picks in multi mode. It is 0 when the extra is missing.
   */
  private int multiMax;
  private PhotoPickerViewModel viewModel;
  private PhotoPickerListAdapter mListAdapter;
  private ImageFolder defaultFolder;

  private PermissionHelper permissionHelper;
  private TextView actionCompletedTitle;

  /**
   * Entities currently picked in multi mode. This same set is handed to the adapter, and
   * membership relies on PickerImageItemEntity's equals and hashCode.
   */
  private final Set<PickerImageItemEntity> selected = new HashSet<>();
  /**
   * File paths of the picked entities, kept in step with selected. Its size drives the counter in
   * the title, and it is what gets returned.
   */
  private final Set<String> paths = new HashSet<>();

  /**
   * 启动单选图片选择
   */
  public static void open(Context context, ActivityResultLauncher<Intent> launcher) {
    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);
    // No extras are set here, so onCreate falls back to single mode.
    Intent intent = new Intent(context, PhotoPickerActivity.class);
    launcher.launch(intent, options);
  }

  /**
   * 启动单选图片选择
   */
  public static void open(Activity activity, ActivityResultLauncher<Intent> launcher) {
    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);
    Intent intent = new Intent(activity, PhotoPickerActivity.class);
    launcher.launch(intent, options);
  }

  /**
   * 启动图片选择，可指定是否多选及最多张数
   */
  public static void open(Activity activity, ActivityResultLauncher<Intent> launcher, boolean multi, int max) {
    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);

    Intent intent = new Intent(activity, PhotoPickerActivity.class);
    intent.putExtra("isMulti", multi);
    intent.putExtra("multiMax", max);
    launcher.launch(intent, options);
  }

  /**
   * 启动图片选择，可指定是否多选及最多张数
   */
  public static void open(Fragment fragment, ActivityResultLauncher<Intent> launcher, boolean multi, int max) {
    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);
    Intent intent = new Intent(fragment.requireContext(), PhotoPickerActivity.class);
    intent.putExtra("isMulti", multi);
    intent.putExtra("multiMax", max);
    launcher.launch(intent, options);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_picker);
    setupBackButton();
    setupTitle();

    Intent intent = getIntent();
    if (intent != null) {
      // Missing extras give single mode and a maximum of 0, which is the case for both
      // single-selection open overloads.
      isMulti = intent.getBooleanExtra("isMulti", false);
      multiMax = intent.getIntExtra("multiMax", 0);
    }

    // The completed action is added in both modes, but only multi mode appends the count to its
    // title.
    actionCompletedTitle = setMenu1Text(getString(R.string.action_completed), v -> onClickCompleted());
    if (isMulti) {
      updateCompletedActionMenuTitle();
    }

    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN_SIZE));

    int spanSize = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(COLUMN_SIZE, spanSize, false);
    recyclerView.addItemDecoration(itemDecoration);

    // Worked example: a 1080 px wide screen with 16 px spacing gives (1080 - 16) / 4 = 266 px per
    // square cell. Integer division drops any remainder.
    int listWidth = Utils.getScreenWidth(getApplicationContext()) - spanSize;
    int itemWith = listWidth / COLUMN_SIZE;
    Point size = new Point(itemWith, itemWith);

    mListAdapter = new PhotoPickerListAdapter(this, size, isMulti, this.selected);
    recyclerView.setAdapter(mListAdapter);

    viewModel = new ViewModelProvider(this).get(PhotoPickerViewModel.class);
    viewModel.loadImages().observe(this, this::onLoadImagesResourceChanged);

    // The all-photos folder with an empty second argument. It is handed to the view model only
    // once permission is granted.
    defaultFolder = new ImageFolder("全部照片", "");
    permissionHelper = new PermissionHelper(this);
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after onCreate, so the view model, default folder and helper all exist when the result
    // comes back. Request code 100 is matched in onPermissionResult.
    permissionHelper.doWithPermission(100, this, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  private void updateCompletedActionMenuTitle() {
    // Produces label(count/max); for example, two picks with a maximum of 9 shows (2/9). The count
    // is taken from paths.
    actionCompletedTitle.setText(String.format(Locale.CHINA, "%s(%s/%s)", getString(R.string.action_completed), paths.size(), multiMax));
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish, so every exit, including back presses and result returns, uses the
    // close animation.
    overridePendingTransition(R.anim.image_selection_close_enter, R.anim.image_selection_close_exit);
  }

  /**
   * Reads the single-mode result and returns null for a null intent.
   */
  public static String getImagePath(Intent intent) {
    return intent == null ? null : intent.getStringExtra("path");

  }

  /**
   * Reads the multi-mode result; a null intent yields an empty array.
   */
  public static String[] getImagePaths(Intent intent) {
    return intent == null ? new String[0] : intent.getStringArrayExtra("paths");
  }

  /**
   * LOADING is ignored, so there is no progress indicator. An error only shows a toast and leaves
   * the grid as it was.
   */
  public void onLoadImagesResourceChanged(Resource<List<PickerImageItemEntity>> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      mListAdapter.setData(resource.data);
    } else if (Status.ERROR.equals(resource.status)) {
      ToastMessage.showText(this, "无法加载相册");
    }
  }

  public void onClickCompleted() {
    // Refuses to finish with an empty selection, so a RESULT_OK returned from here always carries
    // at least one path.
    if (paths.size() == 0) {
      ToastMessage.showText(this, "请选择要使用的图片");
      return;
    }

    Intent intent = new Intent();
    // HashSet order is undefined, so the returned paths need not follow the order in which images
    // were tapped.
    intent.putExtra("paths", paths.toArray(new String[0]));
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onClickImageItem(int position, PickerImageItemEntity itemEntity) {
    if (isMulti) {
      // Tapping a picked item unselects it even at the limit. A new pick is accepted only while
      // fewer than multiMax are selected; for example, with a maximum of 3 the fourth new tap
      // shows a toast instead.
      if (selected.contains(itemEntity)) {
        selected.remove(itemEntity);
        paths.remove(itemEntity.path);
        // Only the tapped cell is redrawn, so its selected state reflects the updated set.
        mListAdapter.notifyItemChanged(position);
        updateCompletedActionMenuTitle();
      } else {
        if (selected.size() < multiMax) {
          selected.add(itemEntity);
          paths.add(itemEntity.path);
          mListAdapter.notifyItemChanged(position);
          updateCompletedActionMenuTitle();
        } else {
          ToastMessage.showText(this, String.format(Locale.CHINA, "最多只能选择%d张图片", multiMax));
        }
      }
    } else {
      // Single mode returns at once with one path under the path extra and never touches the
      // selection sets.
      Intent intent = new Intent();
      intent.putExtra("path", itemEntity.path);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onPermissionResult(int requestCode, String permission, boolean granted) {
    // Only request code 100 is handled. A denial shows the app-settings dialog, and no folder is
    // passed to the view model.
    if (100 == requestCode) {
      if (granted) {
        viewModel.setPhotoArgs(defaultFolder);
      } else {
        new AppSettingsDialog.Builder(this)
            .setTitle("权限申请")
            .setRationale("选择图片需要读取外部存储权限")
            .build()
            .show();
      }
    }
  }
}
