package com.evtemex.happysex.ui.home.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.db.entity.ClientParamItemEntity
import com.evtemex.happysex.db.entity.HiGroupItemEntity
import com.evtemex.happysex.db.entity.MyInfoEntity
import com.evtemex.happysex.db.entity.VipEntity
import com.evtemex.happysex.push.PushHelper
import com.evtemex.happysex.services.ChatJobIntentService
import com.evtemex.happysex.services.MyJobIntentService
import com.evtemex.happysex.services.PushJobIntentService
import com.evtemex.happysex.services.UpdateApkDownloadJobIntentService
import com.evtemex.happysex.ui.activities.CheckInActivity
import com.evtemex.happysex.ui.activities.ComplementInfoActivity
import com.evtemex.happysex.ui.activities.MyInfoNewActivity
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.AppUpdateDialogFragment
import com.evtemex.happysex.ui.dialog.HiGroupDialogFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.home.fragments.MainTabActivesFragment
import com.evtemex.happysex.ui.home.fragments.MainTabCommunityFragment
import com.evtemex.happysex.ui.home.fragments.MainTabComplexFragment
import com.evtemex.happysex.ui.home.fragments.MainTabConversationsFragment
import com.evtemex.happysex.ui.home.fragments.MainTabMyFragment
import com.evtemex.happysex.ui.listeners.AppUpdateDialogListener
import com.evtemex.happysex.ui.listeners.HiGroupDialogListener
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import com.evtemex.happysex.utils.AppUtils
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status
import com.evtemex.xlog.XLog
import com.google.android.material.tabs.TabLayout

import org.apache.android.commons.lang3.StringUtils

/**
 * Tab positions are fixed: 0 community, 1 actives, 2 complex, 3 conversations, 4 my. The badge
 * callbacks and the two icon and title arrays rely on this order.
 */
class MainActivity : BaseActivity(), MainCallback, HiGroupDialogListener, AppUpdateDialogListener {
    private var mHiGroupItemEntityList: List<HiGroupItemEntity>? = null
    private var myInfoEntity: MyInfoEntity? = null
    private lateinit var userViewModel: UserViewModel
    private lateinit var vipViewModel: VipViewModel
    private lateinit var dialog: ProgressDialog
    private lateinit var tabLayout: TabLayout
    private val fragmentList: MutableList<Fragment> = ArrayList()

    private var appUpdateInfoEntity: AppUpdateInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 程序等待进度提示
        dialog = ProgressDialog(this)
        dialog.setCanceledOnTouchOutside(false)

        tabLayout = findViewById(R.id.tabLayout)

        // The order added here must match tab_icons and tab_titles, and the hard-coded badge
        // indexes 1 to 4.
        fragmentList.add(MainTabCommunityFragment())
        fragmentList.add(MainTabActivesFragment())
        fragmentList.add(MainTabComplexFragment())
        fragmentList.add(MainTabConversationsFragment())
        fragmentList.add(MainTabMyFragment())

        // 创建TAB的View
        val tabCount = fragmentList.size - 1
        (0..tabCount).forEach { index ->
            addTab(tabLayout, index, index == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                XLog.d(TAG, "----------- onTabSelected ----------")
                val index = tab.position
                updateTabView(tab, true)
                showTabContent(index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                XLog.d(TAG, "----------- onTabUnselected ----------")
                val index = tab.position
                updateTabView(tab, false)
                hideTabContent(index)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                XLog.d(TAG, "----------- onTabReselected ----------")
            }
        })

        // The listener missed the initial selection, so the selected tab's fragment has to be
        // added here.
        val selectedTabPosition = tabLayout.selectedTabPosition
        showTabContent(selectedTabPosition)

        val appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        val chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        vipViewModel = ViewModelProvider(this)[VipViewModel::class.java]

        userViewModel.loadMyInfo(true).observe(this) { resource -> onMyInfoResourceChanged(resource) }
        appViewModel.loadAppUpdateInfo().observe(this) { appUpdateInfoEntityResource -> onAppUpdateInfoChanged(appUpdateInfoEntityResource) }
        appViewModel.loadClientParamList().observe(this) { listResource -> onLoadClientParamsResourceChanged(listResource) }
        userViewModel.sayHiGroup().observe(this) { booleanResource -> onSayHiGroupResourceChanged(booleanResource) }
        chatViewModel.loadMsgUnReadCount().observe(this) { count -> onMsgUnReadCountChanged(count) }
        userViewModel.loadHiGroupItems().observe(this) { list -> onHiGroupItemsChanged(list) }
        vipViewModel.loadMyVip().observe(this) { vipEntityResource -> onLoadMyVipResourceChanged(vipEntityResource) }

        // 加载客户端参数
        if (SettingHelper.getClientParamsCount(applicationContext) != 1) {
            appViewModel.setLoadClientParamListArgs(System.currentTimeMillis())
        }

        // 检查应用更新
        appViewModel.setLoadAppUpdateInfoArgs(System.currentTimeMillis())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // 应用启动主页面后事件处理
        if (SettingHelper.getClientParamsCount(applicationContext) == 1) {
            MyJobIntentService.startActionOnAppMainStart(applicationContext)

            // 获取最新客户端参数
            MyJobIntentService.startActionGetClientParams(applicationContext)

            // 加载打招呼用户列表
            MyJobIntentService.startActionGetHiGroupItems(applicationContext)
        }

        // 拉取广播消息列表
        MyJobIntentService.startActionGetBroadcastItemList(applicationContext)
    }

    /**
     * Runs on every return to the foreground, so these jobs repeat each time, not just once per
     * launch.
     */
    override fun onPostResume() {
        super.onPostResume()

        // 更新设备信息
        MyJobIntentService.startActionUpdateDeviceInfo(applicationContext)

        // 加载广告控制信息
        MyJobIntentService.startActionGetAdControl(applicationContext)

        // 更新推送
        PushJobIntentService.startActionUpdatePushInfo(
            applicationContext, PushHelper.getPushChannel(),
            PushHelper.getPushChannelID(applicationContext)
        )

        // 加载聊天消息列表
        ChatJobIntentService.startActionGetChatMsgList(applicationContext)

        // 重新加载VIP信息
        vipViewModel.reloadMyVip()
    }

    /**
     * 显示界面
     */
    private fun showTabContent(index: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = fragmentList[index]
        // Each fragment is added the first time its tab is shown and only shown or hidden after
        // that, so its state is kept across tab switches.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.main_fragments_container, fragment)
        }
        // Lets the commit run even after state is saved, at the cost of possibly losing this
        // change on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏界面
     */
    private fun hideTabContent(index: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = fragmentList[index]
        // A tab that has never been shown has no fragment to hide, so an empty transaction is
        // committed.
        if (fragment.isAdded) {
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 添加一个item项
     */
    private fun addTab(tabLayout: TabLayout, index: Int, selected: Boolean) {
        val view = layoutInflater.inflate(R.layout.main_bottom_tab_item, null)
        updateTabView(view, tab_icons[index], tab_titles[index])
        val customView = tabLayout.newTab().setCustomView(view)
        tabLayout.addTab(customView, index, selected)
    }

    /**
     * 设置TAB图标和标题
     */
    private fun updateTabView(view: View, iconResId: Int, titleResId: Int) {
        val iv = view.findViewById<ImageView>(R.id.item_icon)
        iv.setImageResource(iconResId)
        val tvTitle = view.findViewById<TextView>(R.id.item_text)
        tvTitle.setText(titleResId)
    }

    /**
     * 更新TAB角标（标记或数量）
     */
    private fun updateTabView(tabLayout: TabLayout, index: Int, showBadge: Boolean, num: Boolean, numVal: Int) {
        val tab = tabLayout.getTabAt(index)
        if (tab != null) {
            val view = tab.customView
            if (view != null) {
                val ivBadge = view.findViewById<ImageView>(R.id.item_flag)
                val tvNum = view.findViewById<TextView>(R.id.item_badge)
                // Flag and number are mutually exclusive: the flag shows when num is false, the
                // number when num is true, and neither when showBadge is false. INVISIBLE keeps
                // the tab's layout size steady.
                ivBadge.visibility = if (showBadge && !num) View.VISIBLE else View.INVISIBLE
                tvNum.visibility = if (showBadge && num) View.VISIBLE else View.INVISIBLE
                // The text is set even while hidden.
                tvNum.text = numVal.toString()
            }
        }
    }

    /**
     * 更新TAB样式
     */
    private fun updateTabView(tab: TabLayout.Tab, selected: Boolean) {
        XLog.d(TAG, "tab - {}, selected - {}", tab.position, selected)
        val view = tab.customView
        if (view != null) {
            val ivIcon = view.findViewById<ImageView>(R.id.item_icon)
            ivIcon.isSelected = selected
            val tvTitle = view.findViewById<TextView>(R.id.item_text)
            tvTitle.isSelected = selected
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back sends the task to the background instead of leaving this screen open on top.
            // The event is consumed here and does not reach the superclass.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // ====================================================================================================
    // 事件处理START
    // ====================================================================================================

    /**
     * 打招呼用户列表改变
     */
    fun onHiGroupItemsChanged(list: List<HiGroupItemEntity>?) {
        // Stored before the dialog is shown, because the dialog reads it through
        // getHiGroupItemEntityList, which throws on null.
        mHiGroupItemEntityList = list
        // A dialog is shown for every non-empty list emitted. An empty or null list only clears
        // the stored one.
        if (null != list && !list.isEmpty()) {
            val dialogFragment = HiGroupDialogFragment()
            dialogFragment.show(supportFragmentManager, "dialog_hi_group")
        }
    }

    fun onMyInfoResourceChanged(resource: Resource<MyInfoEntity?>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            val prevMyInfoEntity = myInfoEntity
            myInfoEntity = resource.data

            // 加载用户音频文件
            val signAudioUrl = myInfoEntity?.signAudioUrl
            // Runs on every SUCCESS emission that has a URL, not only the first.
            if (null != signAudioUrl) {
                MyJobIntentService.startActionDownloadUserSignFile(applicationContext, signAudioUrl)
            }

            // 以下是弹窗逻辑
            if (null == prevMyInfoEntity && null != myInfoEntity) {
                val bodyHeight = myInfoEntity?.bodyHeight ?: 0
                val birthday = myInfoEntity?.birthday ?: 0L
                val approve = myInfoEntity?.approve ?: 0

                // An incomplete profile takes priority over a failed review. Birthday 0 or less
                // and height 0 or less count as missing.
                if (StringUtils.isAnyBlank(myInfoEntity?.nickname, myInfoEntity?.avatar)
                    || 0L >= birthday || bodyHeight <= 0
                ) {
                    showComplementInfoDialog()
                } else if (approve in 400..499) {
                    showApproveFailedDialog(approve)
                }
            }
        }
    }

    fun onLoadMyVipResourceChanged(resource: Resource<VipEntity?>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            XLog.d(TAG, "VIP信息加载完成")
        }
    }

    private fun showComplementInfoDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("个人信息提示")
        builder.setMessage("你的个人信息还需补充完善，完善的个人信息可以让更多人认识你，赶紧去填写吧。")
        // The user cannot dismiss the dialog. Accepting finishes this activity after
        // ComplementInfoActivity is started.
        builder.setCancelable(false)
        builder.setPositiveButton(
            "去填写"
        ) { _: DialogInterface?, _: Int ->
            startActivity(Intent(this@MainActivity, ComplementInfoActivity::class.java))
            finish()
        }
        builder.show()
    }

    private fun showApproveFailedDialog(approve: Int) {
        var message = ""
        if (413 == approve) {
            message = "你的头像照片和背景照片审核未通过"
        } else if (412 == approve) {
            message = "你的背景照片审核未通过"
        } else if (411 == approve) {
            message = "你的头像照片审核未通过"
        }

        if (StringUtils.isNotBlank(message)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("个人信息审核结果")
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(
                "去重新填写"
            ) { _: DialogInterface?, _: Int ->
                // 打开编辑界面
                MyInfoNewActivity.open(this@MainActivity)
            }
            builder.show()
        }
    }

    /**
     * 加载客户端参数状态改变
     */
    fun onLoadClientParamsResourceChanged(resource: Resource<List<ClientParamItemEntity>?>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            // Each SUCCESS emission starts the app-start job again.
            dialog.dismiss()

            // 开始初始化
            MyJobIntentService.startActionOnAppMainStart(applicationContext)
        } else if (Status.LOADING == resource.status) {
            dialog.setMessage(R.string.progress_message_load_client_params)
            dialog.show()
        } else if (Status.ERROR == resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "加载客户端参数失败", resource)
        }
    }

    fun onSayHiGroupResourceChanged(resource: Resource<Boolean?>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            // A SUCCESS whose data is null or false is reported as a failure.
            val success = java.lang.Boolean.TRUE == resource.data
            if (success) {
                ToastUtils.showText(this, "打招呼已发出")
            } else {
                ToastUtils.showText(this, "一键打招呼失败")
            }
        } else if (Status.ERROR == resource.status) {
            ToastUtils.showText(this, "一键打招呼失败")
        }
    }

    fun onAppUpdateInfoChanged(resource: Resource<AppUpdateInfoEntity?>?) {
        // Emissions without data are ignored, whatever their status.
        val data = resource?.data ?: return
        // Only the first update info is handled. It is stored before the version checks, so later
        // emissions never show the dialog, even if no update applied.
        if (null != appUpdateInfoEntity) {
            return
        }
        appUpdateInfoEntity = data

        XLog.d(TAG, "版本信息：")
        XLog.d(TAG, "包名：{}", data.packageName)
        XLog.d(TAG, "版本号：{}", data.versionCode)
        XLog.d(TAG, "版本名称：{}", data.versionName)
        XLog.d(TAG, "最小支持版本号：{}", data.minVerCode)
        XLog.d(TAG, "版本描述：\n{}\n", data.updateLog)
        XLog.d(TAG, "下载页面：{}", data.downloadUrl)
        XLog.d(TAG, "APK下载地址：{}", data.apkUrl)
        val clientVerCode = AppUtils.getAppVersionCode(applicationContext)
        XLog.d(TAG, "客户端版本号：{}", clientVerCode)
        if (null == data.versionCode) {
            return
        }
        // A client version of 0 is treated as unknown, and no prompt is shown.
        if (0 == clientVerCode) {
            return
        }
        // The dialog shows only for a newer server version: client 10 and server 12 show it,
        // client 12 and server 12 do not.
        if (clientVerCode >= data.versionCode!!) {
            return
        }
        // Forced only when the field is exactly "1". Null or any other value means optional.
        val forceUpdate = StringUtils.equals("1", data.forceUpdate)
        val dialogFragment = AppUpdateDialogFragment.newInstance(
            forceUpdate, data.versionName, data.updateLog, data.fileSize
        )
        dialogFragment.show(supportFragmentManager, "dialog_app_update")
    }

    private fun onMsgUnReadCountChanged(count: Int?) {
        updateMessageCount(count ?: 0)
    }

    private fun updateMessageCount(count: Int) {
        // Index 3 is the conversations tab. A count of 0 hides the number badge.
        updateTabView(tabLayout, 3, count > 0, true, count)
    }

    // ====================================================================================================
    // 事件处理END
    // ====================================================================================================
    override fun onMyStatusChanged(showStatus: Boolean) {
        updateTabView(tabLayout, 4, showStatus, false, 0)
    }

    override fun onConversationsStatusChanged(count: Int) {
    }

    override fun onComplexStatusChanged(showStatus: Boolean) {
        updateTabView(tabLayout, 2, showStatus, false, 0)
    }

    override fun onActivesStatusChanged(showStatus: Boolean) {
        updateTabView(tabLayout, 1, showStatus, false, 0)
    }

    override fun openSignInUI() {
        CheckInActivity.open(this)
    }

    override fun getHiGroupItemEntityList(): List<HiGroupItemEntity> {
        // Throws if called before any list has been emitted. The dialog that calls this is only
        // shown after a non-empty list is stored.
        return mHiGroupItemEntityList!!
    }

    override fun cancelHiGroup() {
        MyJobIntentService.startActionCancelHiGroup(applicationContext)
    }

    override fun submitHiGroup() {
        userViewModel.setSayHiGroupArgs(mHiGroupItemEntityList)
    }

    override fun onClickAppUpdate() {
        val data = appUpdateInfoEntity ?: return
        val versionCode = data.versionCode ?: return
        val apkUrl = data.apkUrl
        val downloadUrl = data.downloadUrl
        // A direct APK link is preferred, then a download page opened in a browser, then a plain
        // hint to use an app market.
        if (StringUtils.isNotBlank(apkUrl)) {
            UpdateApkDownloadJobIntentService.startActionDownloadApk(
                applicationContext,
                versionCode.toString(),
                apkUrl
            )
            ToastUtils.showText(this@MainActivity, "后台静默升级中，请耐心等待")
        } else if (StringUtils.isNotBlank(downloadUrl)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
            startActivity(intent)
        } else {
            ToastUtils.showText(this@MainActivity, "请到应用市场下载最新版本")
        }
    }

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
}
