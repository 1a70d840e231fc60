/*
 * Hosts the app's main screen: a ViewPager2 of fragments with a five-tab bottom bar, plus one-time
 * dialogs driven by LiveData from UserViewModel and AppViewModel. onCreate wires the pager and
 * tabs, registers the observers, then writes the update-check argument and starts a start-up
 * worker action; onResume queues three more worker actions on each resume. Profile, say-hi group
 * and upgrade results each pass through a handler that checks a Boolean field so its dialog
 * appears at most once per activity instance. Child screens report badge changes through
 * MainCallback, which map to fixed tab positions handled by updateTabView.
 */
package com.evtemex.happysex.ui.modules.home.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityNewMainBinding
import com.evtemex.happysex.databinding.MainBottomTabItemBinding
import com.evtemex.happysex.kotlin.getVersionCode
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.AppUpdateDialogFragment
import com.evtemex.happysex.ui.dialog.HiGroupDialogFragment
import com.evtemex.happysex.ui.listeners.AppUpdateDialogListener
import com.evtemex.happysex.ui.listeners.HiGroupDialogListener
import com.evtemex.happysex.ui.modules.home.AppUpgradeInfo
import com.evtemex.happysex.ui.modules.home.GroupHiItem
import com.evtemex.happysex.ui.modules.home.adapters.MainFragmentsAdapter
import com.evtemex.happysex.ui.modules.my.activities.ComplementInfoActivity
import com.evtemex.happysex.ui.modules.my.activities.MyInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.text.isAnyBlank
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class NewMainActivity : Hilt_NewMainActivity(), MainCallback, HiGroupDialogListener,
    AppUpdateDialogListener {
    /**
     * Both arrays are indexed by tab position and need at least as many entries as the fragment
     * adapter has pages, or configureTab throws ArrayIndexOutOfBoundsException.
     */
    companion object {
        private const val TAG = "MainActivity"
        private val tab_icons = intArrayOf(
            R.drawable.main_bottom_tab_icon_community,
            R.drawable.main_bottom_tab_icon_actives,
            R.drawable.main_bottom_tab_icon_complex,
            R.drawable.main_bottom_tab_icon_conversations,
            R.drawable.main_bottom_tab_icon_my
        )
        private val tab_titles = intArrayOf(
            R.string.main_bottom_tab_title_community_user,
            R.string.main_bottom_tab_title_actives,
            R.string.main_bottom_tab_title_complex,
            R.string.main_bottom_tab_title_conversations,
            R.string.main_bottom_tab_title_my
        )
    }

    private lateinit var viewBinding: ActivityNewMainBinding
    private val userViewModel: UserViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()

    /**
     * Filled by configureTab as the mediator creates each tab, so updateTabView can reach a tab's
     * icon, flag and badge views by position.
     */
    private val tabItemViewBindings: MutableMap<Int, MainBottomTabItemBinding> = mutableMapOf()

    /**
     * These one-shot guards live only in memory; they are not saved in the Bundle, so a recreated
     * activity starts with all three false again.
     */
    private var hasInfoComplementShow = false
    private var hasShowGroupHi = false
    private var hasUpgradeShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // 导航器
        val fragmentAdapter = MainFragmentsAdapter(this)
        viewBinding.contentView.viewPager.adapter = fragmentAdapter
        // preconfigured the viewpager, to keep all fragments in memory
        viewBinding.contentView.viewPager.offscreenPageLimit = fragmentAdapter.itemCount
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewBinding.contentView.viewPager.isUserInputEnabled = false

        // 导航器标签
        TabLayoutMediator(
            viewBinding.contentView.tabLayout,
            viewBinding.contentView.viewPager,
            true,
            false
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // The observer is attached to whatever LiveData loadMyInfo(true) returns.
        userViewModel.loadMyInfo(true).run {
            observe(this@NewMainActivity) { resource ->
                onMyInfoResourceChanged(resource)
            }
        }

        appViewModel.loadAppUpdateInfo.observe(this) { resource ->
            onAppUpdateInfoChanged(resource)
        }

        userViewModel.hiGroup.observe(this) { resource ->
            onSayHiGroupResourceChanged(resource)
        }
        // hiGroup reports the outcome of a say-hi submission, while loadHiGroupItems supplies the
        // list of users to offer for one.
        userViewModel.loadHiGroupItems().observe(this) { data ->
            onHiGroupItemsChanged(data)
        }

        // Written after the loadAppUpdateInfo observer is attached; the current time in
        // milliseconds, as text, makes each launch's value differ from the last.
        appViewModel.loadAppUpdateInfoArgs.value = System.currentTimeMillis().toString()

        JobWorker.startAction(applicationContext, WorkerAction.ACTION_ON_APP_MAIN_START)
    }

    override fun onResume() {
        super.onResume()
        // 自动处理消息
        JobWorker.startAction(applicationContext, WorkerAction.ACTION_GET_BROADCAST_ITEM_LIST)
        JobWorker.startAction(applicationContext, WorkerAction.ACTION_CHAT_MSG_GET_LIST)
        JobWorker.startAction(applicationContext, WorkerAction.ACTION_LOAD_MY_VIP_INFO)
    }

    /**
     * Called by TabLayoutMediator for each position; a fresh custom view replaces any binding
     * cached earlier for the same position.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        Log.d(TAG, "tab select position: $position")
        // custom view
        val tabCustomBinding = MainBottomTabItemBinding.inflate(
            layoutInflater, viewBinding.contentView.tabLayout, false
        )
        tabCustomBinding.run {
            itemIcon.setImageResource(tab_icons[position])
            itemText.setText(tab_titles[position])
        }
        tab.customView = tabCustomBinding.root
        // cache view binding
        tabItemViewBindings[position] = tabCustomBinding
    }

    /**
     * Single-flag form: showFlag takes the caller's value and showBadge is false, so only the
     * small flag can appear, never the count badge.
     */
    private fun updateTabView(position: Int, showBadge: Boolean) {
        updateTabView(position, showBadge, false, 0)
    }

    /**
     * Flag and badge never show together: a true showBadge hides the flag. For example, (3, true,
     * true, 5) shows the badge reading 5, while (3, false, false, 0) hides both and still sets the
     * text to 0. Positions with no cached binding are skipped.
     */
    private fun updateTabView(position: Int, showFlag: Boolean, showBadge: Boolean, unreadCount: Int) {
        tabItemViewBindings[position]?.run {
            itemFlag.visibility = if (showFlag && !showBadge) View.VISIBLE else View.INVISIBLE
            itemBadge.visibility = if (showFlag && showBadge) View.VISIBLE else View.INVISIBLE
            itemBadge.text = unreadCount.toString()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 退到后台
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back sends the whole task to the background instead of the default
            // handling.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onHiGroupItemsChanged(data: List<HiGroupItemEntity>?) {
        // Returns before setting hasShowGroupHi, so an empty emission does not use up the one-time
        // dialog and a later non-empty list can still show it.
        if (data == null || data.isEmpty()) {
            Log.d(TAG, "hi group list null or empty")
            return
        }

        if (hasShowGroupHi) {
            Log.d(TAG, "had hi group")
            return
        }

        Log.d(TAG, "hi group list size : ${data.size}")

        // Set before launching the coroutine so that another emission arriving while the list is
        // being mapped cannot open a second dialog.
        hasShowGroupHi = true

        lifecycleScope.launch {
            // Each entity becomes a parcelable GroupHiItem on the IO dispatcher; a null bodyHeight
            // becomes 0.
            val hiItems = withContext(Dispatchers.IO) {
                data.map { item ->
                    GroupHiItem(
                        item.userId,
                        item.nickname,
                        item.headImg,
                        item.birthday,
                        item.bodyHeight ?: 0,
                        item.type
                    )
                }.toCollection(ArrayList())
            }
            val dialogFragment = HiGroupDialogFragment().also {
                it.arguments = Bundle().also { bun ->
                    bun.putParcelableArrayList("data", hiItems)
                }
            }
            dialogFragment.show(supportFragmentManager, "dialog_hi_group")
        }
    }

    private fun onMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        // Loading or error states, or a success without data, return without setting
        // hasInfoComplementShow, so the check runs again on the next emission.
        if (resource.status != Status.SUCCESS) {
            return
        }
        val data = resource.data ?: return
        if (hasInfoComplementShow) {
            return
        }
        hasInfoComplementShow = true

        // 下载签名文件
        JobWorker.startAction(applicationContext, WorkerAction.ACTION_DOWNLOAD_USER_SIGN_FILE)

        val height = data.bodyHeight
        val birthday = data.birthday
        val approve = data.approve ?: 0
        // Missing basics win over review results. Example: a non-blank nickname and avatar,
        // birthday above 0, height 170 and approve 412 skip the first branch and show the
        // photo-review dialog; a null approve becomes 0 and shows nothing.
        if (isAnyBlank(data.nickname, data.avatar) || (0 >= birthday) || (0 >= height)) {
            showComplementInfoDialog()
        } else if (400 <= approve && approve <= 499) {
            showApproveFailedDialog(approve)
        }
    }

    private fun showComplementInfoDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("个人信息提示")
        builder.setMessage("你的个人信息还需补充完善，完善的个人信息可以让更多人认识你，赶紧去填写吧。")
        builder.setCancelable(false)
        // The dialog cannot be cancelled; its only button opens ComplementInfoActivity and
        // finishes this activity.
        builder.setPositiveButton("去填写") { _, _ ->
            startActivity(Intent(this, ComplementInfoActivity::class.java))
            finish()
        }
        builder.show()
    }

    private fun showApproveFailedDialog(approve: Int) {
        // Only 411, 412 and 413 have text; any other code in the 400–499 range maps to an empty
        // string, so no dialog appears.
        val text = when (approve) {
            411 -> "你的头像照片审核未通过"
            412 -> "你的背景照片审核未通过"
            413 -> "你的头像照片和背景照片审核未通过"
            else -> ""
        }
        if (!text.isBlank()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("个人信息审核结果")
            builder.setMessage(text)
            builder.setCancelable(false)
            // Unlike the completion dialog, this opens the profile editor without finishing the
            // main screen.
            builder.setPositiveButton("去重新填写") { _, _ ->
                startActivity(MyInfoNewActivity::class.java)
            }
            builder.show()
        }
    }

    private fun onSayHiGroupResourceChanged(resource: Resource<Boolean?>) {
        // The !! throws if status is null; a null data on SUCCESS counts as failure, and any other
        // status only logs.
        when (resource.status!!) {
            Status.SUCCESS -> {
                if (resource.data == true) {
                    showText(this, "打招呼已发出")
                } else {
                    showText(this, "一键打招呼失败")
                }
            }
            Status.ERROR -> showText(this, "一键打招呼失败")
            else -> Log.d(TAG, "-------")
        }
    }

    private fun onAppUpdateInfoChanged(resource: Resource<AppUpdateInfoEntity?>) {
        // A null payload returns without consuming hasUpgradeShow.
        val data = resource.data ?: return
        if (hasUpgradeShow) {
            return
        }
        hasUpgradeShow = true
        // log
        Log.d(TAG, "版本信息：")
        Log.d(TAG, "包名：" + data.packageName)
        Log.d(TAG, "版本号：" + data.versionCode)
        Log.d(TAG, "版本名称：" + data.versionName)
        Log.d(TAG, "最小支持版本号：" + data.minVerCode)
        Log.d(TAG, "版本描述：\n" + data.updateLog + "\n")
        Log.d(TAG, "下载页面：" + data.downloadUrl)
        Log.d(TAG, "APK下载地址：" + data.apkUrl)

        // 客户端版本号
        val clientVersionCode = getVersionCode(applicationContext)
        Log.d(TAG, "客户端版本号：$clientVersionCode")

        // 服务端版本号
        val serverVersionCode = data.versionCode

        // A client version code of 0 skips the prompt entirely.
        if (clientVersionCode == 0) return
        // An equal or newer client returns without a prompt. Example: client 12 and server 15
        // reach the dialog, while client 15 and server 15 stop here.
        if (clientVersionCode >= serverVersionCode) return

        // Only the exact string "1" forces the update; any other value, null included, gives an
        // optional prompt.
        val forceUpdate = "1" == data.forceUpdate
        val upgradeInfo =
            AppUpgradeInfo(
                versionCode = serverVersionCode,
                apkUrl = data.apkUrl,
                downloadUrl = data.downloadUrl,
            )
        val dialogFragment = AppUpdateDialogFragment.newInstance(
            forceUpdate = forceUpdate,
            updateVersion = data.versionName,
            updateLog = data.updateLog,
            updateFileSize = data.fileSize
        ).also {
            // requireArguments throws unless newInstance already set a Bundle; the upgrade info is
            // added to that Bundle under "data" before show is called.
            it.requireArguments().putParcelable("data", upgradeInfo)
        }
        dialogFragment.show(supportFragmentManager, "dialog_app_update")
    }

    override fun onConversationUnReadCountChanged(unReadCount: Int) {
        // Conversations tab: any unread count above 0 shows the numeric badge, and 0 hides both
        // the flag and the badge.
        updateTabView(3, unReadCount > 0, unReadCount > 0, unReadCount)
    }

    override fun onComplexStatusChanged(showBadge: Boolean) {
        // Positions 1, 2 and 4 show only the plain flag, through the two-argument overload.
        updateTabView(2, showBadge)
    }

    override fun onActivesStatusChanged(showBadge: Boolean) {
        updateTabView(1, showBadge)
    }

    override fun onMyStatusChanged(showBadge: Boolean) {
        updateTabView(4, showBadge)
    }

    override fun cancelHiGroup() {
        JobWorker.startAction(applicationContext, WorkerAction.ACTION_CANCEL_HI_GROUP)
    }

    /**
     * Writing the chosen user ids to hiGroupArgs is the only step here; the outcome reaches the
     * screen through the hiGroup observer set in onCreate.
     */
    override fun submitHiGroup(users: List<String>) {
        userViewModel.hiGroupArgs.value = users
    }

    override fun onClickAppUpdate(appUpgradeInfo: AppUpgradeInfo) {
        val versionCode = appUpgradeInfo.versionCode
        val apkUrl = appUpgradeInfo.apkUrl
        val downloadUrl = appUpgradeInfo.downloadUrl
        // Preference order: a non-blank APK URL starts the background download worker with the
        // version code as text, otherwise a non-blank download page opens in a viewer via
        // ACTION_VIEW, otherwise a toast points to the app store.
        if (!apkUrl.isNullOrBlank()) {
            JobWorker.startAction(
                applicationContext, WorkerAction.ACTION_DOWNLOAD_APP_APK, versionCode.toString(), apkUrl
            )
            showText(this, "后台静默升级中，请耐心等待")
        } else if (!downloadUrl.isNullOrBlank()) {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(downloadUrl)
            ).run {
                startActivity(this)
            }
        } else {
            showText(this, "请到应用市场下载最新版本")
        }
    }
}
