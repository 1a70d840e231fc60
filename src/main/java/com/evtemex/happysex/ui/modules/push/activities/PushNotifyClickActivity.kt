/*
 * Receives taps on push notifications through the push SDK's click activity base class. After its
 * layout is set, the base class delivers the message intent to onMessage. The override logs the
 * body extra and opens NewMainActivity with fade transitions.
 */
package com.evtemex.happysex.ui.modules.push.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.umeng.message.UmengNotifyClickActivity

/***
 *
 *    Desc: 通知意图 中介 Activity
 *         获得通知点击事件，跳转 NewMainActivity
 *
 */

class PushNotifyClickActivity : UmengNotifyClickActivity() {

    companion object {
        private const val TAG = "PushNotifyClickActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_notify_click)
    }

    /**
     * 这个方法会在点击通知后 初始化化Activty时触发
     */
    override fun onMessage(intent: Intent) {
        // The base class handles the message before the redirect below starts.
        super.onMessage(intent)
        // getStringExtra returns null when there is no "body" extra; the value is only logged.
        val body = intent.getStringExtra("body")
        Log.d(TAG, "message body - ${body}")
        val compat = ActivityOptionsCompat.makeCustomAnimation(
                this@PushNotifyClickActivity,
                android.R.anim.fade_in,
                android.R.anim.fade_out)
        // The new Intent carries none of the notification's extras, so NewMainActivity receives no
        // message data from this path.
        ActivityCompat.startActivity(this@PushNotifyClickActivity,
                Intent(this@PushNotifyClickActivity, NewMainActivity::class.java),
                compat.toBundle())
    }
}
