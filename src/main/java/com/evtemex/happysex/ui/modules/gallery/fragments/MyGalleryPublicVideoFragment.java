/*
 * Shows the user's own videos in a three-column grid of square cells, with an upload button,
 * tap-to-play and a long-press delete menu. onViewCreated derives the cell size from the screen
 * width, builds the adapter, subscribes to VideoViewModel's list and delete streams, and then
 * starts a load by passing the current time. One progress dialog serves both streams, and the load
 * result switches between the grid and a text view that shows an empty notice or the error
 * message.
 */
package com.evtemex.happysex.ui.modules.gallery.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.kotlin.ToastKt;
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity;
import com.evtemex.happysex.ui.modules.gallery.activities.VideoPickerActivity;
import com.evtemex.happysex.ui.modules.gallery.adapters.MyVideoListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyVideoItemCallback;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.repository.vo.Resource;
import com.evtemex.happysex.repository.vo.Status;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 我的视频
 */
@AndroidEntryPoint(BaseFragment.class)
public class MyGalleryPublicVideoFragment extends Hilt_MyGalleryPublicVideoFragment implements MyVideoItemCallback {

    /**
     * Shared by the grid span count, the spacing decoration and the cell-width calculation, so all
     * three stay consistent.
     */
    private final static int COLUMN_SIZE = 3;

    private RecyclerView recyclerView;
    private MyVideoListAdapter mListAdapter;
    private TextView tv_empty;
    private ProgressDialog dialog;
    private VideoViewModel viewModel;

    /**
     * Registered as a field initializer so registration happens before the fragment is started;
     * the result callback does nothing with the returned result.
     */
    private final ActivityResultLauncher<Intent> pickVideoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {}
    );

    public MyGalleryPublicVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_gallery_public_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), COLUMN_SIZE);
        recyclerView.setLayoutManager(manager);

        // 列间距 dimens
        int spacingSize = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacingSize, false));

        // The spacing is subtracted once before dividing by the column count, with integer
        // division; for example, a 1080 px screen and 12 px spacing give (1080 - 12) / 3 = 356 px
        // per cell.
        int itemSize = (UIHelper.INSTANCE.getScreenWidth(requireContext()) - spacingSize) / COLUMN_SIZE;
        // Equal width and height make every grid cell square.
        Point point = new Point(itemSize, itemSize);

        mListAdapter = new MyVideoListAdapter(this, point);
        recyclerView.setAdapter(mListAdapter);

        tv_empty = view.findViewById(R.id.tv_empty);
        view.findViewById(R.id.button_upload).setOnClickListener(v -> onClickButtonUpload());

        dialog = new ProgressDialog(requireContext());
        // Outside touches cannot close the dialog; only the SUCCESS and ERROR branches of either
        // handler dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // Both observers use the view lifecycle owner, so they are removed with the view and not
        // duplicated when it is recreated.
        viewModel.loadMyVideoList().observe(getViewLifecycleOwner(), this::onLoadMyVideoListResourceChanged);
        viewModel.deleteMyVideo().observe(getViewLifecycleOwner(), this::onDeleteMyVideoResourceChanged);

        // The load argument is the current time in milliseconds, set after both observers are
        // attached so the LOADING state reaches the dialog.
        viewModel.setLoadMyVideoListArgs(System.currentTimeMillis());
    }

    private void onClickButtonUpload() {
        // The picker is started through pickVideoResultLauncher so its result returns to the
        // launcher's callback.
        VideoPickerActivity.Companion.open(this, pickVideoResultLauncher);
    }

    @Override
    public void onClickVideoItem(View itemView, int position, MyVideoItemEntity itemEntity) {
        // The tapped item view is passed along with the video URL to the player's open method.
        VideoPlayerNewActivity.Companion.open(requireActivity(), itemView, itemEntity.getVideoUrl());
    }

    @Override
    public boolean onLongClickVideoItem(View itemView, MyVideoItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The menu index is not read, so every entry in my_videos_menu requests deletion of this
        // video.
        builder.setItems(R.array.my_videos_menu, (dialog, which) -> {
            viewModel.setDeleteVideoArgs(itemEntity.getVideoId());
        });
        builder.show();
        return true;
    }

    /**
     * A SUCCESS with data exactly true shows nothing, while null or false shows the failure toast;
     * ERROR passes the whole resource to the toast helper.
     */
    public void onDeleteMyVideoResourceChanged(Resource<Boolean> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            if (resource.getData() == null || !resource.getData()) {
                ToastKt.showTextOf(requireActivity(), "删除失败");
            }
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, "删除个人视频出错", resource);
        }
    }

    /**
     * This handler and the delete handler share one dialog, so if a load and a delete overlap, the
     * first to finish dismisses it for both.
     */
    public void onLoadMyVideoListResourceChanged(Resource<List<MyVideoItemEntity>> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            onLoadCompleted(resource.getData());
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            onLoadFailed(resource.getMessage());
        }
    }

    /**
     * A null or empty list hides the grid and shows the empty notice without clearing the adapter,
     * so earlier items stay in the adapter, just hidden.
     */
    public void onLoadCompleted(List<MyVideoItemEntity> data) {
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setText(R.string.error_my_video_empty);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // The text is cleared when hidden so a later failure or empty result does not briefly
            // show old text.
            tv_empty.setText(null);
            tv_empty.setVisibility(View.GONE);
            mListAdapter.setData(data);
        }
    }

    /**
     * The error message is shown in place of the grid, and the adapter keeps whatever data it had.
     */
    public void onLoadFailed(String errorMessage) {
        recyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(errorMessage);
    }

}
