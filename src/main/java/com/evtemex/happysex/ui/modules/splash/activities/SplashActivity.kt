/*
 * Shows the launch screen, gates it behind privacy consent, optionally shows a splash ad, and then
 * opens either the main screen or the login screen. onCreate sets the layout. onPostCreate then
 * either continues at once, if consent is stored, or shows a consent dialog whose callbacks
 * continue or close the screen. Continuing either waits a fixed minimum time or fetches an ad, and
 * the ad listener reaches toNextUI on dismissal or after a padded wait when no ad arrives. The
 * canJump flag is shared by the listener and the lifecycle callbacks, and it holds navigation back
 * until the activity is resumed.
 */
package com.evtemex.happysex.ui.modules.splash.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.MyApplication
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivitySplashBinding
import com.evtemex.happysex.ui.dialog.PrivacyAgreementDialogFragment
import com.evtemex.happysex.ui.listeners.OnPrivacyAgreementListener
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.modules.login.activities.LoginActivity
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import dagger.hilt.android.AndroidEntryPoint

/**
 * 欢迎界面
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity(), OnPrivacyAgreementListener {


    companion object {
        private const val TAG = "SplashActivity"
    }

    private lateinit var viewBinding: ActivitySplashBinding
    /**
     * True once the activity may navigate away at once; onPause clears it, onResume sets it, and
     * next() uses it, so an ad dismissed while the activity is in the background waits to navigate
     * until the activity returns.
     */
    private var canJump = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Wall-clock time when the ad fetch started; onNoAD subtracts it to learn how long the splash
     * has already been shown.
     */
    private var fetchSplashADTime: Long = 0
    /**
     * Minimum time in milliseconds that the splash stays up when no ad is shown.
     */
    private val minSplashTimeWhenNoAD = 2000

    private val adListener = object : SplashADListener {
        override fun onADDismissed() {
            Log.i(TAG, "SplashADDismissed")
            next()
        }

        override fun onNoAD(adError: AdError?) {
            // 不显示广告
            showAdContainer(false)
            //计算获取广告的耗时时间
            val fetchAdCastTime: Long = System.currentTimeMillis() - fetchSplashADTime
            // Pads the wait up to the minimum: a fetch that failed after 500 ms waits 1500 ms
            // more, and one that took 2500 ms gets a delay of 0.
            val delayTime = if (fetchAdCastTime > minSplashTimeWhenNoAD) {
                0L
            } else {
                minSplashTimeWhenNoAD - fetchAdCastTime
            }
            handler.postDelayed({ toNextUI() }, delayTime)
            // adError may be null; only a non-null error is logged and reported.
            if (adError != null) {
                val exceptionMessage =
                    "LoadSplashADFail, eCode=" + adError.errorCode + ", errorMsg=" + adError.errorMsg
                Log.d(TAG, exceptionMessage)
                ReportHelper.reportException(exceptionMessage)
            }
        }

        override fun onADPresent() {
            Log.i(TAG, "SplashADPresent")
            // Hides the placeholder view once the ad is on screen.
            viewBinding.splashHolder.visibility = View.INVISIBLE
        }

        override fun onADClicked() {
            Log.i(TAG, "SplashADClicked")
        }

        override fun onADTick(millisUntilFinished: Long) {
            Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms")
        }

        override fun onADExposure() {
            Log.i(TAG, "SplashADExposure")
        }

        override fun onADLoaded(expireTimestamp: Long) {
            Log.i(TAG, "SplashADFetch expireTimestamp:$expireTimestamp")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        //如果同意隐私协议，则走原来的流程
        if (SettingHelper.hasAgreePrivacyAgreement(applicationContext)) {
            afterPrivacyAgreementAgreed()
        } else {
            PrivacyAgreementDialogFragment()
                .show(supportFragmentManager, "dialog_privacy_agreement_request")
        }
    }

    private fun afterPrivacyAgreementAgreed() {
        toNextShowAD()
    }

    private fun showAdContainer(isShow: Boolean) {
        viewBinding.adContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun toNextShowAD() {
        // Ads are fetched only for a logged-in user whose setting allows them; otherwise the
        // splash waits the fixed minimum and then moves on.
        if (!SettingHelper.isLogin(applicationContext)
            || !SettingHelper.isSplashAdShow(applicationContext)
        ) {
            //不显示广告
            Log.d(TAG, "不显示广告")
            showAdContainer(false)
            handler.postDelayed({ toNextUI() }, minSplashTimeWhenNoAD.toLong())
        } else {
            Log.d(TAG, "显示广告")
            showAdContainer(true)
            fetchSplashAD()
        }
    }

    /**
     * 拉取开屏广告
     */
    private fun fetchSplashAD() {
        val splashContainer = viewBinding.splashContainer
        // Recorded before the fetch so onNoAD can measure the elapsed time.
        fetchSplashADTime = System.currentTimeMillis()

        SplashAD(this, "YOUR_SPLASH_POS_ID", adListener, 0).fetchAndShowIn(
            splashContainer
        )
    }

    /**
     * Navigates only when canJump is already true; otherwise it only sets the flag, so the next
     * call, from onResume, navigates.
     */
    private fun next() {
        if (canJump) {
            toNextUI()
        } else {
            canJump = true
        }
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        // If the ad was dismissed while the activity was paused, canJump is true here and
        // navigation happens now; the flag is then set so a later dismissal navigates at once.
        if (canJump) {
            next()
        }
        canJump = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed toNextUI call so it cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true for Home and Back, which consumes them, so those keys cannot leave the splash
     * while it waits.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true
        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * Picks the target by login state at the moment it runs, starts it with a fade, and finishes
     * the splash so it leaves the back stack.
     */
    private fun toNextUI() {
        val intent = Intent(
            this,
            if (SettingHelper.isLogin(applicationContext))
                NewMainActivity::class.java
            else
                LoginActivity::class.java
        )
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        ActivityCompat.startActivity(this, intent, options.toBundle())
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Stores consent first, then runs the application's init, so init waits for consent; after
     * that the flow is the same as when consent was already stored.
     */
    override fun onPrivacyAgreementOk() {
        SettingHelper.setAgreePrivacyAgreement(applicationContext)
        (application as MyApplication).init()
        afterPrivacyAgreementAgreed()
    }

    /**
     * Declining closes the splash without navigating.
     */
    override fun onPrivacyAgreementCancel() {
        finish()
    }
}
