/*
 * Shows the app's about screen: a version label, a new-version badge, share, rate and agreement
 * links, and an update check. onCreate binds the layout, wires the click handlers and subscribes
 * to two view models. Each status from userViewModel is cached in myStatusEntity and redraws the
 * badge through updateView. Clicking check-update clears and saves the badge flag, then sets a new
 * argument on appViewModel. Observed update info passes through showProgressDialog to
 * onLoadLastVersionInfoCompleted, which either reports the app as current or shows an update
 * dialog whose listener callback is onClickAppUpdate.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityAboutBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.versionCode
import com.evtemex.happysex.kotlin.versionName
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.AppUpdateDialogFragment
import com.evtemex.happysex.ui.listeners.AppUpdateDialogListener
import com.evtemex.happysex.ui.modules.home.AppUpgradeInfo
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.wxapi.wx.WxProxy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AboutActivity: Hilt_AboutActivity(), AppUpdateDialogListener {
    companion object {
        private const val TAG = "AboutActivity"
    }

    private val userViewModel: UserViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()

    private lateinit var viewBinding: ActivityAboutBinding
    /**
     * Holds the last non-null status received; it stays null until the first one arrives, so the
     * badge starts hidden.
     */
    private var myStatusEntity: MyStatusEntity? = null
    private lateinit var wxProxy: WxProxy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAboutBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        viewBinding.contentView.run {
            tvPrivacyAgreement.setOnClickListener { onClickPrivacyAgreement() }
            tvUseAgreement.setOnClickListener { onClickUseAgreement() }

            itemShare.setOnClickListener { onClickShareItem() }
            itemComment.setOnClickListener { onClickComment() }
            itemCheckUpdate.setOnClickListener { onClickCheckNewVersion() }
        }


        appViewModel.loadAppUpdateInfo.observe(this) { resource ->
            onLoadLastVersionResourceChanged(resource)
        }
        userViewModel.loadMyStatus().observe(this) { entity -> onMyStatusChanged(entity) }

        // Runs before any status has arrived, so the version label is set and the badge is hidden
        // at first.
        updateView()

        // Created after the listeners are attached; it is read only inside click handlers, which
        // cannot run before onCreate returns.
        wxProxy = WxProxy(this)
    }

    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        // Null emissions are ignored, so the previously cached status and badge stay in place.
        if (entity != null) {
            myStatusEntity = entity
            updateView()
        }
    }

    private fun onLoadLastVersionResourceChanged(resource: Resource<AppUpdateInfoEntity?>) {
        // Hands the resource and the completion callback to showProgressDialog, which passes the
        // loaded entity on to onLoadLastVersionInfoCompleted.
        this.showProgressDialog(R.string.progress_message_loading, resource) { onLoadLastVersionInfoCompleted(it) }
    }


    private fun onLoadLastVersionInfoCompleted(appUpdateInfoEntity: AppUpdateInfoEntity?) {
        if (appUpdateInfoEntity == null)
            return

        Log.d(TAG, "最新版本号: ${appUpdateInfoEntity.versionCode}")
        Log.d(TAG, "版本升级描述: \n${appUpdateInfoEntity.updateLog}\n")
        Log.d(TAG, "最小支持版本: ${appUpdateInfoEntity.minVerCode}")
        Log.d(TAG, "下载地址：${appUpdateInfoEntity.downloadUrl}")
        val myVersionCode = this.applicationContext.versionCode
        Log.d(TAG, "客户端版本号：${myVersionCode}")

        val lastVersion = appUpdateInfoEntity.versionCode
        // A version code of 0 gets the same up-to-date message as a current or newer build, so no
        // dialog is shown in that case.
        if (myVersionCode == 0) {
            showText(R.string.check_new_version_last_version)
        }
        else if (myVersionCode >= lastVersion) {
            showText(R.string.check_new_version_last_version)
        }
        else {
            val upgradeInfo = AppUpgradeInfo(
                lastVersion,
                appUpdateInfoEntity.apkUrl,
                appUpdateInfoEntity.downloadUrl
            )
            val bundle = Bundle()
            bundle.putParcelable("data", upgradeInfo)
            // forceUpdate is a string flag, and only exactly "1" requests a forced update. The
            // upgrade info is added under "data" to the arguments that newInstance already set.
            AppUpdateDialogFragment.newInstance(
                appUpdateInfoEntity.forceUpdate == "1",
                appUpdateInfoEntity.versionName,
                appUpdateInfoEntity.updateLog,
                appUpdateInfoEntity.fileSize
            ).also { dialog ->
                dialog.requireArguments().putAll(bundle)
            }.show(supportFragmentManager, "dialog_app_update")
        }
    }

    fun updateView() {
        viewBinding.contentView.tvVersion.text = getString(R.string.about_version_label, this.versionName)
        val ivNew = viewBinding.contentView.ivNew
        // INVISIBLE rather than GONE keeps the badge's space in the layout; only a versionStatus
        // of 1 shows it.
        ivNew.visibility = if (myStatusEntity?.versionStatus == 1) View.VISIBLE else View.INVISIBLE
    }


    private fun onClickShareItem() {
        val dialog = AlertDialog.Builder(this)
        // Index 0 shares to a session and index 1 to the timeline; any other index does nothing.
        dialog.setItems(R.array.share_selections) { dialogInterface, i ->
            when (i) {
                0 -> {
                    val result = wxProxy.shareToWxSession(this)
                    Log.d(TAG, "wx share result - $result")
                }
                1 -> {
                    val result = wxProxy.shareToWxTimeline(this)
                    Log.d(TAG, "wx timeline share result - $result")
                }
            }
        }

        dialog.show()
    }

    private fun onClickComment() {
        try {
            // Any failure to start this intent, such as no app handling market links, falls to the
            // catch block and shows a message instead.
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent("android.intent.action.VIEW", uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToMarket)
        } catch (e: Exception) {
            showText(R.string.error_app_comment_no_app_market)
        }
    }

    private fun onClickCheckNewVersion() {
        myStatusEntity?.let {
            // Only a set flag is cleared and saved; the badge itself changes only when a new
            // status reaches onMyStatusChanged.
            if (1 == it.versionStatus) {
                it.versionStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
        // A fresh millisecond timestamp gives every click a distinct argument value, even when the
        // same item is clicked repeatedly.
        appViewModel.loadAppUpdateInfoArgs.value = System.currentTimeMillis().toString()
    }

    private fun onClickPrivacyAgreement() =
        WebViewActivity.openPage(this, "http://www.example//hsapp/privacy-agreement/index.htm")

    private fun onClickUseAgreement() =
        WebViewActivity.openPage(this, "http://www.example//hsapp/use-agreement/index.htm")

    override fun onClickAppUpdate(appUpgradeInfo: AppUpgradeInfo) {
        // Uses a generic view intent, so the download link opens in whatever app handles that URI.
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(appUpgradeInfo.downloadUrl)
        startActivity(intent)
    }
}
