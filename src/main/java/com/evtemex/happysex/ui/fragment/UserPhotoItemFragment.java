/*
 * Shows one photo in an ImageView. The photo id is read from the second fragment argument and
 * passed to PhotoViewModel.loadUserPhotoItem. Each entity that LiveData emits is stored and its
 * imgUrl is loaded through Glide. Drawing needs both the stored entity and the bound ImageView, so
 * nothing is drawn before the view exists or before the first entity arrives.
 */
package com.evtemex.happysex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserPhotoItemEntity;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.xlog.XLog;

public class UserPhotoItemFragment extends BaseFragment {

    private static final String tag = UserPhotoItemFragment.class.getSimpleName();

    private ImageView imageView;

    @Nullable
    private String photoId;

    @Nullable
    private UserPhotoItemEntity photoItemEntity;

    /**
     * Both params are stored under extra keys, but onCreate reads back only PARAM2, as the photo
     * id; this class never reads PARAM1.
     */
    public static UserPhotoItemFragment newInstance(String param1, String param2) {
        UserPhotoItemFragment fragment = new UserPhotoItemFragment();
        Bundle args = new Bundle();
        args.putString("com.evtemex.happysex.extra.PARAM1", param1);
        args.putString("com.evtemex.happysex.extra.PARAM2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    public UserPhotoItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // With no arguments (for example, when the fragment is built with the empty constructor),
        // photoId stays null and null is what gets passed to loadUserPhotoItem.
        if (getArguments() != null) {
            photoId = getArguments().getString("com.evtemex.happysex.extra.PARAM2");
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_user_photo_item, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView = view.findViewById(R.id.imageView);

        PhotoViewModel photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a recreated view does not stack a second observer on the same LiveData.
        photoViewModel.loadUserPhotoItem(photoId).observe(getViewLifecycleOwner(), entity ->
                this.onLoadUserPhotoItemChanged(entity));
    }

    private void onLoadUserPhotoItemChanged(UserPhotoItemEntity entity) {
        this.photoItemEntity = entity;
        this.updateView();

        XLog.d(tag, "user photo item changed");
    }

    /**
     * The null checks let this be called at any time; before onViewCreated or before the first
     * emission it does nothing.
     */
    public void updateView() {
        if (photoItemEntity != null && imageView != null) {
            Glide.with(this).load(photoItemEntity.imgUrl).into(imageView);
        }
    }
}
