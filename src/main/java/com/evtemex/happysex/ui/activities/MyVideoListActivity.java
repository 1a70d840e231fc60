/*
 * Shows the user's own videos in a three-column grid, uploads a newly picked video, and deletes a
 * video after a long press. onCreate subscribes to three LiveData streams from VideoViewModel:
 * list load, upload and delete. Each handler shares one ProgressDialog, showing it on LOADING and
 * dismissing it on SUCCESS or ERROR. Each operation starts when its arguments are set on the view
 * model. Video picking goes through VideoPickerActivity via an activity-result launcher, and its
 * result becomes the upload arguments.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.dto.MyVideoItem;
import com.evtemex.happysex.ui.adapter.MyVideoListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyVideoItemCallback;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;

public class MyVideoListActivity extends BaseActivity implements MyVideoItemCallback {
	
	private static final int COLUMN_SIZE = 3;
	
	private TextView tv_empty;
	private RecyclerView recyclerView;
	private ProgressDialog dialog;
	
	private MyVideoListAdapter mListAdapter;
	private VideoViewModel viewModel;
	
	/**
	 * Registered as a field initializer, so it exists before the activity starts, as AndroidX
	 * requires. Registering it later, for example inside the menu click handler, would throw.
	 */
	private final ActivityResultLauncher<Intent> pickVideoResultLauncher = registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		result -> onPickVideoCallback(result.getResultCode(), result.getData()));
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_video_list);
		setupBackButton();
		setupTitle();
		setMenu1Text(R.string.action_upload_video, v -> openVideoPickerUI());
		
		recyclerView = findViewById(R.id.recyclerView);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLUMN_SIZE);
		recyclerView.setLayoutManager(gridLayoutManager);
		
		int spacing = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacing, false));
		
		int screenWidth = Utils.getScreenWidth(getApplicationContext());
		// Each square thumbnail is the screen width minus one spacing, split three ways with
		// integer division. Example: 1080 px wide with 12 px spacing gives (1080 - 12) / 3 = 356
		// px per side.
		int photoWidth = (screenWidth - spacing) / COLUMN_SIZE;
		Point thumbSize = new Point(photoWidth, photoWidth);
		
		mListAdapter = new MyVideoListAdapter(this, thumbSize);
		recyclerView.setAdapter(mListAdapter);
		
		tv_empty = findViewById(R.id.tv_empty);
		dialog = new ProgressDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		
		viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
		viewModel.loadMyVideoList().observe(this, this::onLoadMyVideoListResourceChanged);
		viewModel.uploadMyVideo().observe(this, this::onUploadVideoResourceChanged);
		viewModel.deleteMyVideo().observe(this, this::onDeleteMyVideoResourceChanged);
		// Passes the current time as the list-load argument, after all three observers are
		// attached. This is the only call in the activity that requests the list.
		viewModel.setLoadMyVideoListArgs(System.currentTimeMillis());
	}
	
	/**
	 * Handles the delete stream. A SUCCESS result does not by itself mean the video was deleted.
	 */
	public void onDeleteMyVideoResourceChanged( Resource<Boolean> resource ) {
		if ( null == resource ) return;
		
		if ( Status.SUCCESS.equals(resource.status) ) {
			dialog.dismiss();
			// A SUCCESS carrying null or false is treated as a failed delete and shows a failure
			// toast. Only true passes silently.
			if ( null == resource.data || !resource.data ) {
				ToastMessage.showText(this, "删除失败");
			}
		} else if ( Status.LOADING.equals(resource.status) ) {
			dialog.setMessage(R.string.progress_message_delete);
			dialog.show();
		} else if ( Status.ERROR.equals(resource.status) ) {
			dialog.dismiss();
			ToastMessage.showText(this, "删除视频出错", resource);
		}
	}
	
	/**
	 * Handles the upload stream. On SUCCESS it only closes the dialog; on ERROR it also sends the
	 * message to ReportHelper before showing the toast.
	 */
	public void onUploadVideoResourceChanged( Resource<MyVideoItem> resource ) {
		if ( null == resource ) return;
		
		if ( Status.SUCCESS.equals(resource.status) ) {
			dialog.dismiss();
		} else if ( Status.LOADING.equals(resource.status) ) {
			dialog.setMessage(R.string.progress_message_uploading);
			dialog.show();
		} else if ( Status.ERROR.equals(resource.status) ) {
			dialog.dismiss();
			ReportHelper.reportException(resource.message);
			ToastMessage.showText(this, "上传视频文件出错", resource);
		}
	}
	
	public void onLoadMyVideoListResourceChanged( Resource<List<MyVideoItemEntity>> resource ) {
		if ( null == resource ) return;
		
		if ( Status.SUCCESS.equals(resource.status) ) {
			dialog.dismiss();
			onLoadCompleted(resource.data);
		} else if ( Status.LOADING.equals(resource.status) ) {
			dialog.setMessage(R.string.progress_message_loading);
			dialog.show();
		} else if ( Status.ERROR.equals(resource.status) ) {
			dialog.dismiss();
			onLoadFailed(resource.message);
		}
	}
	
	/**
	 * A null or empty list hides the grid and shows the empty-state text instead. The adapter is
	 * left untouched in that case, so it keeps whatever it held before. A non-empty list clears
	 * the text and replaces the adapter's data.
	 */
	public void onLoadCompleted( List<MyVideoItemEntity> list ) {
		if ( null == list || list.isEmpty() ) {
			recyclerView.setVisibility(View.GONE);
			tv_empty.setText(R.string.error_my_video_empty);
			tv_empty.setVisibility(View.VISIBLE);
			
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			tv_empty.setText(null);
			tv_empty.setVisibility(View.GONE);
			mListAdapter.setData(list);
		}
	}
	
	/**
	 * Reuses the empty-state TextView to show the load error message in place of the grid.
	 */
	public void onLoadFailed( String errorMsg ) {
		recyclerView.setVisibility(View.GONE);
		tv_empty.setVisibility(View.VISIBLE);
		tv_empty.setText(errorMsg);
	}
	
	private void openVideoPickerUI() {
		VideoPickerActivity.open(this, pickVideoResultLauncher);
	}
	
	/**
	 * Anything other than RESULT_OK, such as backing out of the picker, is ignored. Otherwise the
	 * video path, thumbnail path and duration are read from the returned intent.
	 */
	private void onPickVideoCallback( int resultCode, Intent data ) {
		if ( Activity.RESULT_OK != resultCode ) return;
		uploadPhotoFiles(VideoPickerActivity.getVideoPath(data),
			VideoPickerActivity.getVideoThumbPath(data),
			VideoPickerActivity.getVideoDuration(data));
	}
	
	/**
	 * Forwards the picked file, thumbnail file and duration as the upload arguments. The upload
	 * observer then drives the dialog and any error toast.
	 */
	private void uploadPhotoFiles( final String videoFile, final String videoThumbFile, final int duration ) {
		viewModel.setMyVideoUploadArgs(videoFile, videoThumbFile, duration);
	}
	
	@Override
	public void onClickVideoItem( final View view, final int position, final MyVideoItemEntity item ) {
		// A tap opens the fullscreen player for this item's videoUrl, passing along the tapped
		// view.
		FullscreenVideoPlayerActivity.open(this, view, item.videoUrl);
	}
	
	@Override
	public boolean onLongClickVideoItem( final View view, final MyVideoItemEntity itemEntity ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Every entry of the menu array triggers the same action: a delete of this item's videoId.
		// Which entry was chosen is not checked.
		builder.setItems(R.array.my_videos_menu, ( dialog1, which ) -> viewModel.setDeleteVideoArgs(itemEntity.videoId));
		builder.show();
		// Returns true to report the long press as handled.
		return true;
	}
	
}
