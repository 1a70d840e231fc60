/*
 * Hosts a home-screen tab of shortcut items, each opening a screen or dialog, and shows a badge
 * from the user's stored status. Click listeners and two LiveData observers are wired in
 * onViewCreated; the observers cache the activity-page URL and the status entity, which the click
 * handlers read later. The host activity must implement MainCallback, which is told whenever the
 * badge's visibility is recomputed. View-bound work is valid only between onCreateView and
 * onDestroyView.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.FragmentMainTabComplexBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.article.activities.LwArticlesActivity
import com.evtemex.happysex.ui.modules.commons.activities.ShakeActivity
import com.evtemex.happysex.ui.modules.qrcode.ui.QRScanActivity
import com.evtemex.happysex.ui.modules.rank.activities.RankCharmActivity
import com.evtemex.happysex.ui.modules.rank.activities.RankRichActivity
import com.evtemex.happysex.ui.modules.user.activities.NearbyUserListActivity
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.kotlin.text.blankToNull

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated Hilt_MainTabComplexFragment, which in turn extends
 * BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class MainTabComplexFragment : Hilt_MainTabComplexFragment() {

    /**
     * Those view binding related properties START
     */
    private var _viewBinding: FragmentMainTabComplexBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime code may
     * use it.
     */
    private val viewBinding: FragmentMainTabComplexBinding get() = _viewBinding!!
    /**
     * Those view binding related properties END
     */

    private var _callback: MainCallback? = null
    /**
     * Null before onAttach and after onDetach; callers use safe calls, so notifications are simply
     * skipped then.
     */
    private val callback: MainCallback? get() = _callback

    /**
     * Those user view-model related properties START
     */
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Those user view-model related properties END
     */

    /**
     * Those app view-model related properties START
     */
    private val appViewModel: AppViewModel by viewModels()
    /**
     * Those app view-model related properties END
     */

    private var mActivityUrl : String? = null
    /**
     * Last status seen by onMyStatusChanged; onClickActivityItem mutates and persists it.
     */
    private var mMyStatusEntity : MyStatusEntity? = null

    /**
     * Fragment lifecycle methods START
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time instead of silently losing badge notifications later.
        if (context !is MainCallback) {
            throw RuntimeException("$context must implement MainCallback")
        }
        _callback = context
    }

    override fun onDetach() {
        super.onDetach()
        _callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentMainTabComplexBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.itemShake.setOnClickListener {
            onClickShakeItem()
        }
        viewBinding.itemActivity.setOnClickListener {
            onClickActivityItem()
        }
        viewBinding.itemRank.setOnClickListener {
            onClickRankItem()
        }
        viewBinding.itemUserNearby.setOnClickListener {
            onClickUserNearbyItem()
        }
        viewBinding.itemQrScan.setOnClickListener {
            onClickQrScanItem()
        }
        viewBinding.itemLwArticles.setOnClickListener {
            onClickLwArticleItem()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop together with the binding
        // they touch.
        userViewModel.loadMyStatus().observe(viewLifecycleOwner) { onMyStatusChanged(it) }
        appViewModel.loadClientParam.observe(viewLifecycleOwner) { onLoadAppClientParamChanged(it) }

        // Set after both observers are registered; the same key is what
        // onLoadAppClientParamChanged matches on.
        appViewModel.loadClientParamArgs.value = "ACTIVITY_PAGE_URL"
    }
    /**
     * Fragment lifecycle methods END
     */

    /**
     * Method-OnClick: 扫一扫
     */
    private fun onClickQrScanItem() {
        startActivity(QRScanActivity::class.java)
    }

    /**
     * Method-OnClick: Lw 文章
     */
    private fun onClickLwArticleItem() {
        startActivity(Intent(requireActivity(), LwArticlesActivity::class.java))
    }

    /**
     * Method-OnClick: 摇一摇
     */
    private fun onClickShakeItem() {
        startActivity(Intent(requireActivity(), ShakeActivity::class.java))
    }

    /**
     * Method-OnClick: 活动中心
     */
    private fun onClickActivityItem() {
        // If mActivityUrl is null, or blankToNull returns null for it, the fixed default address
        // is opened instead.
        mActivityUrl?.blankToNull()?.also {
            WebViewActivity.openPage(requireActivity(), it)
        } ?: WebViewActivity.openPage(requireActivity(), "http://app.example/")

        // Clearing a status of 1 to 0 and saving it through updateMyStatus is what marks the
        // activity badge as seen; the badge itself only changes when onMyStatusChanged next runs.
        if (mMyStatusEntity?.activityStatus == 1) {
            mMyStatusEntity!!.activityStatus = 0
            userViewModel.updateMyStatus(mMyStatusEntity!!)
        }

    }

    /**
     * Method-OnClick: 排行榜
     */
    private fun onClickRankItem() {
        // A stored gender of "1" opens the charm ranking, "2" the rich ranking; any other value
        // only shows a prompt through showText.
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "1")) {
            startActivity(Intent(requireActivity(), RankCharmActivity::class.java))
        } else if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            startActivity(Intent(requireActivity(), RankRichActivity::class.java))
        } else {
            showText("请先完善个人信息")
        }
    }

    /**
     * Method-OnClick: 附近的人
     */
    private fun onClickUserNearbyItem() {
        // Non-VIP users get the purchase dialog instead of the nearby list.
        if (SettingHelper.isCurrentUserVip(requireContext())) {
            startActivity(NearbyUserListActivity::class.java)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    /**
     * Load client params observer
     */
    private fun onLoadAppClientParamChanged(item: ClientParamItemEntity?) {
        // 如果是 活动.主页
        if (item != null && "ACTIVITY_PAGE_URL" == item.varName) {
            // Only the ACTIVITY_PAGE_URL entry is stored; a null item or another name leaves the
            // previous URL untouched.
            mActivityUrl = item.varValue
        }
    }

    /**
     * 我的状态改变时触发
     */
    private fun onMyStatusChanged(entity : MyStatusEntity?) {
        // Cached before updateView runs, because updateView reads the field rather than the
        // parameter.
        mMyStatusEntity = entity
        updateView()
        // The badge's own visibility is reported, whether or not an ancestor is hidden or detached.
        callback?.onComplexStatusChanged(viewBinding.ivActivityStatus.visibility == View.VISIBLE)
    }

    private fun updateView() {
        // A null entity or any status other than 1 hides the badge; INVISIBLE keeps its layout
        // space, so surrounding items do not shift.
        viewBinding.ivActivityStatus.visibility = if (mMyStatusEntity?.activityStatus == 1) View.VISIBLE else View.INVISIBLE
        callback?.onComplexStatusChanged(viewBinding.ivActivityStatus.visibility == View.VISIBLE)
    }

}
