/*
 * Shows the user's own photos of type "private" in a three-column grid and lets them upload
 * (camera or picker), delete by long press, open a full-screen preview, or open the comment list.
 * onViewCreated builds the grid and one progress dialog, attaches observers to three
 * PhotoViewModel streams, then starts the first load by setting its arguments. Uploads and deletes
 * are also started only by setting view-model arguments, and each result comes back through the
 * matching ...ResourceChanged observer. The camera path asks for two permissions through
 * multiplePermissionsHelper, and the answer arrives in onMultiplePermissionsResult.
 */
package com.evtemex.happysex.ui.fragment;

import android.Manifest;
import android.app.Activity;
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
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.TakePhotoHelper;
import com.evtemex.happysex.db.entity.MyPhotoItemEntity;
import com.evtemex.happysex.dto.MyPhotoItem;
import com.evtemex.happysex.permissions.MultiplePermissionsHelper;
import com.evtemex.happysex.ui.activities.ImagePreviewActivity;
import com.evtemex.happysex.ui.activities.PhotoCommentListActivity;
import com.evtemex.happysex.ui.activities.PhotoPickerActivity;
import com.evtemex.happysex.ui.adapter.MyPrivatePhotoListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 个人照片墙
 */
public class MyGalleryPrivatePhotoFragment extends BaseFragment implements MyPrivatePhotoItemCallback, MultiplePermissionsHelper.MultiplePermissionsCallbacks {

    /**
     * Used by the layout manager, the spacing decoration and the cell-size formula, so changing it
     * keeps all three consistent.
     */
    private static final int COLUMN_SIZE = 3;

    private RecyclerView recyclerView;
    private TextView tv_empty;

    /**
     * Sent with every load and upload and passed to the comment list; it is what separates this
     * grid from the public one.
     */
    private final String photoType = "private";
    private PhotoViewModel viewModel;
    /**
     * One dialog is shared by the load, upload and delete observers, and each LOADING state
     * replaces its message, so overlapping operations show only the latest message.
     */
    private ProgressDialog dialog;

    private MyPrivatePhotoListAdapter mListAdapter;
    private MultiplePermissionsHelper multiplePermissionsHelper;
    private TakePhotoHelper takePhotoHelper;

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is started. Results other than RESULT_OK, such as a cancelled picker, are dropped.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (Activity.RESULT_OK == result.getResultCode()) {
                    onPickPhotoCallback(result.getData());
                }
            });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance, before any button in the view can trigger a camera
        // request.
        multiplePermissionsHelper = new MultiplePermissionsHelper(this);
        takePhotoHelper = new TakePhotoHelper(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_gallery_private_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is created before the observers below are attached, since every observer
        // calls it.
        dialog = new ProgressDialog(requireContext());
        dialog.setCanceledOnTouchOutside(false);

        recyclerView = view.findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), COLUMN_SIZE);
        recyclerView.setLayoutManager(gridLayoutManager);
        int spaceVal = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spaceVal, false));
        // Square cell side: one spacing value is subtracted from the screen width, then it is
        // split into COLUMN_SIZE parts with integer division. Example: width 1080 px and spacing
        // 12 px gives (1080 - 12) / 3 = 356 px.
        int size = (Utils.getScreenWidth(requireContext()) - spaceVal) / COLUMN_SIZE;
        Point imageSize = new Point(size, size);
        mListAdapter = new MyPrivatePhotoListAdapter(this, imageSize);
        recyclerView.setAdapter(mListAdapter);

        tv_empty = view.findViewById(R.id.tv_empty);

        view.findViewById(R.id.button_upload).setOnClickListener(view1 -> onClickButtonUpload());
        view.findViewById(R.id.button_comment).setOnClickListener(view12 -> onClickButtonComment());


        // Scoped to this fragment, so the view model outlives a rotation, while the observers are
        // bound to the view lifecycle and are removed with the view.
        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        viewModel.loadMyPhotoList().observe(getViewLifecycleOwner(), this::onLoadMyPhotoListResourceChanged);
        viewModel.deleteMyPhotoItem().observe(getViewLifecycleOwner(), this::onDeleteMyPhotoItemResourceChanged);
        viewModel.uploadMyPhotoItems().observe(getViewLifecycleOwner(), this::onUploadPhotosResourceChanged);

        // Setting the arguments is what triggers the load; its LOADING, SUCCESS or ERROR states
        // reach onLoadMyPhotoListResourceChanged.
        viewModel.setLoadMyPhotoListArgs(photoType);
    }

    private void onClickButtonUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Index 0 of photo_selections starts the camera path under request code 100, which
        // onMultiplePermissionsResult checks for; index 1 opens the picker; any other index does
        // nothing.
        builder.setItems(R.array.photo_selections, (dialog, which) -> {
            if (which == 0) {
                multiplePermissionsHelper.doWithPermission(100, this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (1 == which) {
                doPickPhoto();
            }
        });
        builder.show();
    }

    private void onClickButtonComment() {
        PhotoCommentListActivity.open(requireActivity(), photoType);
    }

    /**
     * On SUCCESS this only dismisses the dialog; the grid is updated only through the load
     * observer.
     */
    public void onUploadPhotosResourceChanged(Resource<MyPhotoItem[]> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "上传私密图片出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onDeleteMyPhotoItemResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            // A SUCCESS whose data is null or false still counts as a failed delete and shows a
            // toast.
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(requireActivity(), "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "删除私密图片出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onLoadMyPhotoListResourceChanged(Resource<List<MyPhotoItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadFailed(resource.message);
        }
    }

    /**
     * Null or empty data hides the grid and shows the empty message; otherwise the grid is shown
     * and the whole list is handed to the adapter.
     */
    public void onLoadCompleted(List<MyPhotoItemEntity> data) {
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);

            tv_empty.setText(R.string.error_my_photo_empty);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            tv_empty.setText(null);
            tv_empty.setVisibility(View.GONE);

            mListAdapter.setData(data);
        }

    }

    /**
     * The error text takes the place of the grid in the same TextView that is used for the empty
     * state.
     */
    public void onLoadFailed(String message) {
        recyclerView.setVisibility(View.GONE);

        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(message);
    }

    private void onPickPhotoCallback(Intent data) {
        if (data == null) {
            return;
        }

        // All picked paths are uploaded together in one view-model call.
        String[] files = PhotoPickerActivity.getImagePaths(data);
        uploadPhotoFiles(files);
    }

    private void uploadPhotoFiles(final String[] files) {
        viewModel.setMyPhotoUploadArgs(photoType, files);
    }

    @Override
    public void onClickPhotoItem(View sharedElement, int position, MyPhotoItemEntity photoItem) {
        // A negative position, such as RecyclerView.NO_POSITION, means the item is no longer
        // bound, so nothing is opened.
        if (position < 0) {
            return;
        }

        // The URL array follows the adapter's order, so the clicked position points to the same
        // image in the preview.
        List<MyPhotoItemEntity> items = mListAdapter.items;
        ArrayList<String> imgUrlList = new ArrayList<>(items.size());
        for (MyPhotoItemEntity photoItemEntity : items) {
            imgUrlList.add(photoItemEntity.imgUrl);
        }

        String[] urls = imgUrlList.toArray(new String[0]);
        ImagePreviewActivity.open(requireActivity(), sharedElement, urls, position);
    }

    @Override
    public boolean onLongClickMyPhotoItem(View view, MyPhotoItemEntity photoItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Whatever `which` is picked, the item's photoId is sent for deletion; the result arrives
        // in onDeleteMyPhotoItemResourceChanged.
        builder.setItems(R.array.my_photo_context_menu, (dialog, which) -> viewModel.setDeletePhotoItemArgs(photoItem.photoId));
        builder.show();

        // Returning true reports the long press as handled.
        return true;
    }

    private void doPickPhoto() {
        // The picker's result comes back through pickPhotoResultLauncher and then
        // onPickPhotoCallback.
        PhotoPickerActivity.open(this, pickPhotoResultLauncher, true, 9);
    }

    @Override
    public void onMultiplePermissionsResult(int requestCode, String[] perms, Map<String, Boolean> grantResults, Map<String, Boolean> deniedPerms) {
        // 100 is the code used in onClickButtonUpload. The camera opens only when grantResults has
        // as many entries as the number of permissions requested. For example, two requested and
        // two in the map means go ahead; otherwise the settings dialog explains why both are
        // needed.
        if (100 == requestCode) {
            if (perms.length == grantResults.size()) {
                // A capture that reports success uploads its single file through the same
                // view-model call that the picker uses.
                takePhotoHelper.takePhoto((context, result, photoFile) -> {
                    if (result) {
                        uploadPhotoFiles(new String[]{photoFile.getAbsolutePath()});
                    }
                });
            } else {
                new AppSettingsDialog.Builder(requireActivity())
                        .setTitle("权限申请")
                        .setRationale("拍摄照片需要相机权限和外部存储权限")
                        .build()
                        .show();
            }
        }
    }
}
