/*
 * Handles taps on push notifications through the Umeng notify-click base class: it logs the
 * message body and opens MainActivity with a fade transition.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.happysex.R;
import com.evtemex.xlog.XLog;
import com.umeng.message.UmengNotifyClickActivity;

public class PushNotifyClickActivity extends UmengNotifyClickActivity {

  private static final String TAG = "PushNotifyClickActivity";

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_push_notify_click);
  }

  @Override
  public void onMessage(Intent intent) {
    super.onMessage(intent);
    // The body extra may be absent, in which case null is logged.
    String body = intent.getStringExtra("body");
    XLog.d(TAG, "message body - {}", body);

    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out);
    // This activity does not finish itself after starting MainActivity.
    ActivityCompat.startActivity(this, new Intent(this, MainActivity.class), compat.toBundle());
  }
}
