/*
 * Builds a hub of entry items for shake, activity page, ranking, nearby users, QR scan and
 * articles. Each item opens a screen, and some items depend on the current user's gender or VIP
 * state. Two LiveData streams feed the fragment. The user status controls the activity badge, and
 * the badge's visibility is reported to the host through MainCallback. A client parameter supplies
 * the activity page URL. The host activity must implement MainCallback: onAttach throws otherwise,
 * and the reference is cleared on detach.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.db.entity.ClientParamItemEntity
import com.evtemex.happysex.db.entity.MyStatusEntity
import com.evtemex.happysex.qrcode.ui.QRScanActivity
import com.evtemex.happysex.ui.activities.LwArticlesActivity
import com.evtemex.happysex.ui.activities.NearbyUserListActivity
import com.evtemex.happysex.ui.activities.RankCharmActivity
import com.evtemex.happysex.ui.activities.RankRichActivity
import com.evtemex.happysex.ui.activities.ShakeActivity
import com.evtemex.happysex.ui.activities.WebActivity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.ToastUtils

import org.apache.android.commons.lang3.StringUtils

class MainTabComplexFragment : BaseFragment() {

    /**
     * Non-null only between onAttach and onDetach. Status handlers dereference it with !!, so they
     * assume the fragment is still attached.
     */
    private var callback: MainCallback? = null
    private lateinit var userViewModel: UserViewModel

    private lateinit var ivActivityStatus: ImageView
    private var myStatusEntity: MyStatusEntity? = null

    /**
     * Null until a client parameter named ACTIVITY_PAGE_URL arrives. Until then the activity item
     * falls back to the fixed default address.
     */
    private var mActivityUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallback) this.callback = context
        else throw RuntimeException("$context must implement MainCallback")
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_main_tab_complex, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivActivityStatus = view.findViewById(R.id.iv_activity_status)

        view.findViewById<View>(R.id.item_shake).setOnClickListener { onClickShakeItem() }
        view.findViewById<View>(R.id.item_activity).setOnClickListener { onClickActivityItem() }
        view.findViewById<View>(R.id.item_rank).setOnClickListener { onClickRankItem() }
        view.findViewById<View>(R.id.item_user_nearby).setOnClickListener { onClickUserNearbyItem() }
        view.findViewById<View>(R.id.item_qr_scan).setOnClickListener { onClickQrScanItem() }
        view.findViewById<View>(R.id.item_lw_articles).setOnClickListener { onClickLwArticleItem() }
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        val appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        userViewModel.loadMyStatus().observe(viewLifecycleOwner, { onMyStatusChanged(it) })
        appViewModel.loadClientParam().observe(viewLifecycleOwner, { onLoadAppClientParamChanged(it) })
        // Only ACTIVITY_PAGE_URL is requested, and onLoadAppClientParamChanged also ignores
        // entries with any other name.
        appViewModel.setLoadClientParamArgs("ACTIVITY_PAGE_URL")
    }

    private fun onClickQrScanItem() {
        QRScanActivity.open(this)
    }

    private fun onClickLwArticleItem() {
        startActivity(Intent(requireActivity(), LwArticlesActivity::class.java))
    }

    private fun onClickShakeItem() {
        startActivity(Intent(requireActivity(), ShakeActivity::class.java))
    }

    /**
     * A null or blank URL opens the default page. Opening the page also clears the badge flag: a
     * status of 1 is set to 0 and saved through userViewModel, while any other value is left
     * unchanged.
     */
    private fun onClickActivityItem() {
        if (StringUtils.isNotBlank(mActivityUrl)) {
            WebActivity.openPage(requireActivity(), mActivityUrl!!)
        } else {
            WebActivity.openPage(requireActivity(), "http://www.site.example/")
        }
        myStatusEntity?.let {
            if (1 == it.activityStatus) {
                it.activityStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
    }

    /**
     * Gender "1" opens the charm ranking and gender "2" opens the rich ranking. Any other value,
     * including an unset one, only shows a toast prompt.
     */
    private fun onClickRankItem() {
        if (SettingHelper.equalsCurrentUserGender("1")) {
            startActivity(Intent(requireActivity(), RankCharmActivity::class.java))
        } else if (SettingHelper.equalsCurrentUserGender("2")) {
            startActivity(Intent(requireActivity(), RankRichActivity::class.java))
        } else {
            ToastUtils.showText(requireContext(), "请先完善个人信息")
        }
    }

    /**
     * Users who are not VIP get the buy-VIP dialog instead of the nearby list.
     */
    private fun onClickUserNearbyItem() {
        if (SettingHelper.isCurrentUserVip()) {
            NearbyUserListActivity.open(this)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    private fun onLoadAppClientParamChanged(itemEntity: ClientParamItemEntity?) {
        if (itemEntity != null && StringUtils
                .equals("ACTIVITY_PAGE_URL", itemEntity.varName)
        ) {
            mActivityUrl = itemEntity.varValue
        }
    }

    /**
     * The host is told the badge state only after updateView has set it. For example,
     * activityStatus 1 makes the badge VISIBLE, and the host receives true.
     */
    private fun onMyStatusChanged(entity: MyStatusEntity) {
        myStatusEntity = entity
        updateView()
        callback!!.onComplexStatusChanged(ivActivityStatus.visibility == View.VISIBLE)
    }

    /**
     * Any activityStatus other than 1 hides the badge with INVISIBLE, which keeps its layout
     * space. Only the null branch reports false to the host from here.
     */
    private fun updateView() {
        myStatusEntity?.let {
            ivActivityStatus.visibility = if (1 == it.activityStatus) View.VISIBLE else View.INVISIBLE
        } ?: let {
            ivActivityStatus.visibility = View.INVISIBLE
            callback!!.onComplexStatusChanged(false)
        }
    }

}
