/*
 * Lists comments on the user's photos of one photo type. Tapping a comment opens the commenter's
 * profile, and a long-press menu deletes either the comment or the commented photo. onCreate reads
 * the type from the intent, builds the list, then observes three LiveData streams from
 * PhotoViewModel: the comment load and the two delete operations. All three observers share one
 * ProgressDialog, which is shown on LOADING and dismissed on SUCCESS or ERROR, so a delete that
 * starts while the load dialog is up relabels that same dialog. Menu choices reach the view model
 * only through its setter methods.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.PhotoCommentEntity;
import com.evtemex.happysex.ui.adapter.PhotoCommentsAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class PhotoCommentListActivity extends BaseActivity implements PhotoCommentsItemCallback {
  private static final String tag = PhotoCommentListActivity.class.getSimpleName();

  private PhotoViewModel photoViewModel;
  private PhotoCommentsAdapter mListAdapter;
  private RecyclerView recyclerView;
  private TextView tv_error;
  private ProgressDialog dialog;
  private String photoType;

  /**
   * Starts this screen with the type stored under the photoType extra, the same key onCreate reads
   * back.
   */
  public static void open(Activity activity, String type) {
    Intent intent = new Intent(activity, PhotoCommentListActivity.class);
    intent.putExtra("photoType", type);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_comments);
    setupBackButton();
    setupTitle();

    Intent intent = getIntent();
    // Without the extra, photoType stays null, and that null is what gets passed to
    // loadMyPhotoComments.
    if (intent != null) {
      photoType = intent.getStringExtra("photoType");
    }

    XLog.d(tag, "photoType - {}", photoType);

    dialog = new ProgressDialog(this);
    // Touches outside the dialog do not close it, so it stays up until an observer dismisses it on
    // SUCCESS or ERROR.
    dialog.setCanceledOnTouchOutside(false);

    tv_error = findViewById(R.id.tv_message);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    Drawable horizontalDivider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
    // requireNonNull throws here if the divider drawable cannot be resolved, before it reaches the
    // decoration.
    horizontalDecoration.setDrawable(Objects.requireNonNull(horizontalDivider));
    recyclerView.addItemDecoration(horizontalDecoration);

    mListAdapter = new PhotoCommentsAdapter(this);
    recyclerView.setAdapter(mListAdapter);

    photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
    // Each observer is bound to this activity's lifecycle, so updates arrive only while it is at
    // least started and stop when it is destroyed.
    photoViewModel.loadMyPhotoComments(photoType).observe(this, this::onLoadCommentItemsResourceChanged);
    photoViewModel.deletePhotoComment().observe(this, this::onDeleteCommentResourceChanged);
    photoViewModel.deleteMyPhotoItem().observe(this, this::onDeleteMyPhotoItemResourceChanged);
  }

  /**
   * When SUCCESS carries true, the dialog is only dismissed. When it carries false or null data, a
   * failure toast is shown. On ERROR, a toast is shown and the message is passed to ReportHelper.
   */
  public void onDeleteMyPhotoItemResourceChanged(Resource<Boolean> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      if (resource.data != null && resource.data) {
      } else {
        ToastMessage.showText(this, "删除图片失败");
      }
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_delete);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      ToastMessage.showText(this, "删除图片出错", resource);
      ReportHelper.reportException(resource.message);
    }
  }

  /**
   * Handles the dialog the same way as photo deletion, but the boolean in a SUCCESS result is not
   * checked.
   */
  public void onDeleteCommentResourceChanged(Resource<Boolean> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_delete);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      ToastMessage.showText(this, "删除图片评论出错", resource);
      ReportHelper.reportException(resource.message);
    }
  }

  /**
   * SUCCESS passes data that may be null to onLoadDataCompleted, which treats null like an empty
   * list. ERROR puts the message in the text view in place of the list.
   */
  public void onLoadCommentItemsResourceChanged(Resource<List<PhotoCommentEntity>> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      onLoadDataCompleted(resource.data);
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_loading);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      onLoadDataFailed(resource.message);
    }
  }

  public void onLoadDataCompleted(List<PhotoCommentEntity> data) {
    // Null and empty lists both switch to the message view with a fixed no-comments text. The
    // adapter keeps whatever data it had before and is only hidden.
    if (data == null || data.isEmpty()) {
      tv_error.setText("无评论信息");
      tv_error.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      tv_error.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      mListAdapter.setData(data);
    }
  }

  /**
   * Shows the error message as given, which may be null, and hides the list.
   */
  public void onLoadDataFailed(String errorMessage) {
    tv_error.setText(errorMessage);
    tv_error.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onClickCommentItem(PhotoCommentEntity itemEntity) {
    UserInfoNewActivity.open(this, itemEntity.userId);
  }

  @Override
  public boolean onLongClickPhotoCommentItem(View view, PhotoCommentEntity itemEntity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Only the index of the chosen row is passed on, so its meaning depends on the order of
    // entries in photo_comment_item_menu.
    builder.setItems(R.array.photo_comment_item_menu, (dialogInterface, index) -> onListItemMenuSelected(itemEntity, index));
    builder.show();
    return true;
  }

  private void onListItemMenuSelected(PhotoCommentEntity item, int index) {
    // Index 0 deletes the comment by commentId and index 1 deletes the photo by photoId. Any other
    // index does nothing, so reordering the menu array changes which deletion runs.
    switch (index) {
      case 0:
        photoViewModel.setDeletePhotoCommentArgs(item.commentId);
        break;
      case 1:
        photoViewModel.setDeletePhotoItemArgs(item.photoId);
        break;
    }
  }
}
