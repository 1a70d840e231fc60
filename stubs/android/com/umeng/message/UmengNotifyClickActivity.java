// Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (push service, not
// served): the activity a tapped push notification opens. When its intent carries the message
// (the "body" extra), onMessage is called with that intent once the activity is created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
