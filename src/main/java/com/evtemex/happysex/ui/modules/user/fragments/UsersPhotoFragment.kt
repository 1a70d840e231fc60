/*
 * Shows photo users in a three-column grid with pull-to-refresh. onViewCreated builds the grid,
 * spacing and adapter, then observes UserViewModel.loadPhotoUserList and starts the first load by
 * writing false to loadPhotoUserListArgs; a swipe writes true instead. Each Resource emission sets
 * the refresh spinner by its status and, on a success with data, replaces the adapter's list.
 * Tapping an item opens a chat for VIP users or users whose gender equals "2", and otherwise shows
 * the buy-VIP prompt.
 */
package com.evtemex.happysex.ui.modules.user.fragments

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.FragmentPhotoUsersBinding
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.home.adapters.PhotoUsersAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UsersPhotoFragment : Hilt_UsersPhotoFragment(), SwipeRefreshLayout.OnRefreshListener,
    PhotoUserItemCallback {

    private var _viewBinding: FragmentPhotoUsersBinding? = null

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Assigned in onViewCreated before observation starts, so onDataCompleted always finds it
     * initialised.
     */
    private lateinit var mListAdapter: PhotoUsersAdapter

    // This property is only valid between onCreateView and onDestroyView.
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentPhotoUsersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        // The fragment itself receives swipe gestures through onRefresh.
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)

        val context = requireContext()

        val manager = GridLayoutManager(context, COLUMN_SIZE)
        viewBinding.recyclerView.layoutManager = manager

        val spaceSize = resources.getDimensionPixelSize(R.dimen.grid_image_item_space_size)
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                COLUMN_SIZE,
                spaceSize,
                false
            )
        )

        // Square cell side is the screen width minus one space size, split across the columns. For
        // example, a 1080 px screen with 30 px spacing gives (1080 - 30) / 3 = 350 px, and integer
        // division drops any remainder.
        val itemWidth = (UIHelper.getScreenWidth(context) - spaceSize) / COLUMN_SIZE
        val itemSize = Point(itemWidth, itemWidth)

        // The adapter receives the computed cell size and this fragment as the
        // PhotoUserItemCallback for taps.
        mListAdapter = PhotoUsersAdapter(layoutInflater, itemSize, this)
        viewBinding.recyclerView.adapter = mListAdapter

        // Observation is bound to viewLifecycleOwner, so emissions after onDestroyView never touch
        // the cleared binding.
        userViewModel.loadPhotoUserList
            .observe(viewLifecycleOwner) { resource: Resource<List<PhotoUserEntity>> ->
                onLoadUserListResourceChanged(resource)
            }
        // Writing the argument starts a load, and false marks this initial request apart from the
        // true that onRefresh sends.
        userViewModel.loadPhotoUserListArgs.value = false
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<PhotoUserEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                // A success without data stops the spinner but leaves the current list untouched.
                val data = resource.data ?: return
                onDataCompleted(data)
            }
            Status.LOADING -> {
                // LOADING shows the spinner even when no swipe started the load, as with the
                // initial request.
                viewBinding.swipeRefreshWidget.isRefreshing = true
            }
            Status.ERROR -> {
                // An error only stops the spinner, and the list keeps its previous contents.
                viewBinding.swipeRefreshWidget.isRefreshing = false
            }
        }
    }

    private fun onDataCompleted(data: List<PhotoUserEntity>) {
        mListAdapter.setData(data)
    }


    override fun onRefresh() {
        userViewModel.loadPhotoUserListArgs.value = true
    }

    override fun onClickPhotoUserItem(entity: PhotoUserEntity) {
        val context = requireContext()
        // Either condition is enough. VIP users and users whose gender matches "2" go straight to
        // a chat with the tapped entity's userId, while everyone else gets the purchase prompt and
        // no navigation.
        if (SettingHelper.isCurrentUserVip(context)
            || SettingHelper.equalsCurrentUserGender(context, "2")
        ) {
            val activity = requireActivity()
            UserInfoNewActivity.openChat(activity, entity.userId)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    companion object {
        private const val COLUMN_SIZE = 3
    }
}
