/*
 * Application entry point that sets up MMKV storage and an activity counter on every start. Bugly
 * crash reporting, push, Umeng and GDT ads start only after the user has agreed to the privacy
 * policy. If agreement comes later, init must be called at that point, and hasInit turns repeat
 * calls into no-ops. The class also gives WorkManager the Hilt worker factory.
 */
package com.evtemex.happysex

import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.evtemex.happysex.config.AppConfig
import com.evtemex.happysex.content.KVStore
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.push.utils.PushHelper
import com.qq.e.comm.managers.GDTAdSdk
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Set only after every SDK call in init has returned, so an exception part-way leaves it false
     * and the next init call retries all steps.
     */
    private var hasInit = false;
    /**
     * Assigned in onCreate, so reading isUiTop or activities before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLifecycleCallbacks: MyActivityLifecycleCallbacks

    companion object {
        private const val TAG = "MyApplication"
    }

    override fun onCreate() {
        super.onCreate()

        // MMKV must be initialized before KVStore.getInstance is used anywhere, so this runs
        // first.
        KVStore.init(this.applicationContext)

        activityLifecycleCallbacks = MyActivityLifecycleCallbacks()
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // Without agreement no third-party SDK starts here; init is public so it can be called
        // once the user agrees.
        if (SettingHelper.hasAgreePrivacyAgreement(applicationContext)) {
            this.init()
        }
    }

    val isUiTop: Boolean
        get() = activityLifecycleCallbacks.activities > 0
    val activities: Int
        get() = activityLifecycleCallbacks.activities

    private fun initPushSDK() {
        // 同意了隐私政策后初始化第三方SDK
        if (SettingHelper.hasAgreePrivacyAgreement(applicationContext)) {
            if (PushHelper.isMainProcess(this)) {
                // 仅在主进程中初始化第三方推送SDK
                Thread {
                    PushHelper.init(applicationContext)
                }.start()
            }
        }
    }

    fun init() {
        Log.d(TAG, "init ...")

        // 如果已经初始化过，则忽略
        if (hasInit) {
            Log.d(TAG, "已经初始化过，忽略初始化")
            return
        }

        Log.d(TAG, "初始化依赖SDK")

        // 注册CrashSDK
        CrashReport.initCrashReport(applicationContext, AppConfig.TencentBuglyConfig.BUGLY_APP_ID, false)

        // 注册第三方推送SDK
        PushHelper.preInit(this)
        initPushSDK()

        // 设置友盟页面统计模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        GDTAdSdk.init(applicationContext, AppConfig.TencentAdConfig.GDT_APP_ID)

        hasInit = true

        Log.d(TAG, "init end")
    }

    /**
     * Hilt fills workerFactory during super.onCreate, and WorkManager then builds workers through
     * this factory.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
