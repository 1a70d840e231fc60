/*
 * Shows a single photo of a user. newInstance stores the user id and photo id in the arguments,
 * and onCreate reads the photo id back. onViewCreated observes the PhotoViewModel's LiveData for
 * that id and has Glide load each non-null entity's image URL into the image view. The binding
 * exists only from onCreateView to onDestroyView, and the observer is tied to viewLifecycleOwner,
 * so updates stop when the view goes away.
 */
package com.evtemex.happysex.ui.modules.user.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.FragmentUserPhotoItemBinding
import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserPhotoItemFragment : Hilt_UserPhotoItemFragment() {

    private var _viewBinding: FragmentUserPhotoItemBinding? = null

    private val photoViewModel: PhotoViewModel by viewModels()

    private lateinit var photoId: String

    private var photoItemEntity: UserPhotoItemEntity? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val viewBinding get() = _viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // getString returns null when the key is missing, and Kotlin's nullable toString() turns
        // that into the text "null" rather than failing, so photoId is always initialised before
        // onViewCreated reads it.
        photoId = requireArguments().getString(PARAM2).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentUserPhotoItemBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner rather than the fragment keeps callbacks from reaching
        // viewBinding after onDestroyView has cleared it.
        photoViewModel.loadUserPhotoItem(photoId)
            .observe(viewLifecycleOwner) { itemEntity: UserPhotoItemEntity? ->
                onLoadUserPhotoItemChanged(itemEntity)
            }
    }

    private fun onLoadUserPhotoItemChanged(itemEntity: UserPhotoItemEntity?) {
        // The latest value is stored even when it is null, but the view is updated only for a
        // non-null entity, so a null emission leaves the previous image on screen.
        photoItemEntity = itemEntity
        itemEntity?.let { updateView(it) }
        Log.d(TAG, "user photo item changed")
    }

    /**
     * This needs a live binding, because viewBinding's !! throws a NullPointerException if it is
     * called before onCreateView or after onDestroyView.
     */
    fun updateView(itemEntity: UserPhotoItemEntity) {
        Glide.with(this)
            .load(itemEntity.imgUrl)
            .into(viewBinding.imageView)
    }

    companion object {

        private const val TAG = "UserPhotoItemFragment"

        private const val PARAM1 = "com.evtemex.happysex.extra.PARAM1"

        private const val PARAM2 = "com.evtemex.happysex.extra.PARAM2"

        @JvmStatic
        fun newInstance(userId: String, photoId: String): UserPhotoItemFragment {
            return UserPhotoItemFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM1, userId)
                    putString(PARAM2, photoId)
                }
            }
        }
    }

}
