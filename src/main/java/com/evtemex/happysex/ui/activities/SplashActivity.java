/*
 * Runs the launch screen: it gets privacy consent, then either shows a splash ad or waits a
 * minimum time, and finally opens the main or login screen depending on login state. onPostCreate
 * checks stored consent; if there is none, a dialog calls back to onPrivacyAgreementOk or
 * onPrivacyAgreementCancel. With an ad, the listener callbacks drive the exit: onNoAD schedules
 * navigation after the rest of the minimum time, and onADDismissed goes through next() and the
 * canJump flag so navigation waits while the activity is paused. Delayed navigation runs on one
 * main-looper Handler that is cleared in onDestroy.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.happysex.MyApplication;
import com.evtemex.happysex.R;
import com.evtemex.happysex.config.TencentAdConfig;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.login.ui.LoginActivity;
import com.evtemex.happysex.ui.dialog.PrivacyAgreementDialogFragment;
import com.evtemex.xlog.XLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity implements SplashADListener, PrivacyAgreementDialogFragment.OnPrivacyAgreementListener {

    private static final String TAG = "SplashActivity";

    private ImageView splashHolder;
    private ViewGroup container;
    private View adContainer;
    /**
     * onPause clears this flag and onResume sets it. next() navigates only if it is already true;
     * otherwise it sets it, so the next call, or a resume, navigates.
     */
    public boolean canJump = false;

    /**
     * Minimum splash time in milliseconds. It is the whole wait when no ad is shown, and the floor
     * when the ad fails to load.
     */
    private final int minSplashTimeWhenNoAD = 2000;

    /**
     * Set when the fetch starts, so onNoAD can take the load time off the minimum wait.
     */
    private long fetchSplashADTime = 0;
    /**
     * Posts delayed navigation on the main thread; onDestroy clears every pending post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.ad_container);
        container = findViewById(R.id.splash_container);
        splashHolder = findViewById(R.id.splash_holder);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are looked up in onCreate, so they exist before either branch uses them.
        if (SettingHelper.hasAgreePrivacyAgreement(this)) {
            afterPrivacyAgreementAgreed();

        } else {
            PrivacyAgreementDialogFragment dialog = new PrivacyAgreementDialogFragment();
            // The dialog's result comes back through onPrivacyAgreementOk or
            // onPrivacyAgreementCancel.
            dialog.show(getSupportFragmentManager(), "dialog_privacy_agreement_request");
        }
    }

    private void afterPrivacyAgreementAgreed() {
        toNextShowAD();
    }

    /**
     * 根据情况，决定是否展示广告
     */
    private void toNextShowAD() {
        // 未登录不显示广告 或 不允许显示广告时不显示
        if (! SettingHelper.isLogin(getApplicationContext()) || ! SettingHelper.isSplashAdShow(getApplicationContext())) {
            // Both login and the ad setting must hold for an ad; otherwise the screen waits the
            // full 2000 ms and then navigates.
            XLog.d(TAG, "不显示广告");
            adContainer.setVisibility(View.GONE);
            handler.postDelayed(() -> toNextUI(), minSplashTimeWhenNoAD);
            return;
        }

        XLog.d(TAG, "显示广告");
        adContainer.setVisibility(View.VISIBLE);
        showAD();
    }

    private void showAD() {
        // 拉取开屏广告
        fetchSplashAD(this, container, TencentAdConfig.GDT_APP_ID, TencentAdConfig.GDT_SPLASH_POSITION_ID, this, 0);
    }


    /**
     * 拉取开屏广告
     *
     * @param activity          展示广告的activity
     * @param adContainer       展示广告的大容器
     * @param appId             应用ID
     * @param posId             广告位ID
     * @param adListener        广告状态监听器
     * @param fetchDelay        拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        XLog.d("appId - {}", appId);
        // This start time is taken before the ad is created and fetched.
        fetchSplashADTime = System.currentTimeMillis();
        SplashAD splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }


    /**
     * 广告成功展示
     */
    @Override
    public void onADPresent() {
        XLog.i(TAG, "SplashADPresent");
        // Hides the placeholder image once the ad is showing.
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // 广告加载成功回调
        XLog.i(TAG, "SplashADFetch expireTimestamp:" + expireTimestamp);
    }

    @Override
    public void onADClicked() {
        // 广告点击
        XLog.i(TAG, "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        // 倒计时回调
        XLog.i(TAG, "SplashADTick {}ms", millisUntilFinished);
    }

    /**
     * 广告被关闭
     */
    @Override
    public void onADDismissed() {
        XLog.i(TAG, "SplashADDismissed");
        // Dismissal navigates through next(), so a dismissal while paused is held until onResume.
        next();
    }

    /**
     * 广告曝光
     */
    @Override
    public void onADExposure() {
        XLog.i(TAG, "SplashADExposure");
    }


    /**
     * 广告加载失败
     * @param adError 异常信息
     */
    @Override
    public void onNoAD(AdError adError) {
        // Hides the ad area; the splash placeholder stays on screen until navigation.
        adContainer.setVisibility(View.GONE);

        String errorMsg = String.format(Locale.CHINA, "LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());
        XLog.i(TAG, "LoadSplashADFail, eCode={}, errorMsg={}", adError.getErrorCode(), adError.getErrorMsg());
        ReportHelper.reportException(errorMsg);

        long loadAdTime = System.currentTimeMillis() - fetchSplashADTime;
        // For example, a failure after 500 ms waits 2000 - 500 = 1500 ms, and a failure after 2500
        // ms waits 0. Either way the screen lasts at least the minimum from the fetch start.
        long adTime = loadAdTime > minSplashTimeWhenNoAD ? 0: (minSplashTimeWhenNoAD - loadAdTime);
        handler.postDelayed(() -> toNextUI(), adTime);
    }


    private void next() {
        // While resumed the flag is true, so the screen navigates at once. While paused the flag
        // is false, so this only sets it, and onResume then calls next() again.
        if (canJump) {
            toNextUI();

        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal during the pause left the flag true, so the deferred navigation runs now.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed navigation so it cannot start a screen after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed here, so these keys do not leave the splash
        // through this handler.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toNextUI() {
        // Login state is read again at navigation time to choose the destination.
        if (SettingHelper.isLogin(getApplicationContext())) {
            toMainUI();

        } else {
            toLoginUI();
        }
    }

    private void toLoginUI() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out);

        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        ActivityCompat.startActivity(SplashActivity.this, intent, options.toBundle());
        // Finishes the splash after the transition so it does not stay under the next screen.
        ActivityCompat.finishAfterTransition(SplashActivity.this);
    }

    private void toMainUI() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        ActivityCompat.startActivity(SplashActivity.this, intent, options.toBundle());
        ActivityCompat.finishAfterTransition(SplashActivity.this);
    }

    @Override
    public void onPrivacyAgreementOk() {
        // Consent is stored and application init runs before any ad or navigation work starts.
        SettingHelper.setAgreePrivacyAgreement(getApplicationContext());
        ((MyApplication) getApplication()).init();

        afterPrivacyAgreementAgreed();
    }

    @Override
    public void onPrivacyAgreementCancel() {
        // Declining the agreement closes the splash without navigating anywhere.
        finish();
    }
}
