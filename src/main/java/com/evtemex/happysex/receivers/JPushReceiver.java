/*
 * Listens for broadcasts and only writes each intent's action to the debug log under the class's
 * simple name; nothing else is done with the broadcast.
 */
package com.evtemex.happysex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtemex.xlog.XLog;

public class JPushReceiver extends BroadcastReceiver {

    private final static String tag = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        XLog.d(tag, "action - " + action);
    }
}
