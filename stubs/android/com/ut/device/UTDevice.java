// Stand-in for Alibaba's device id library (com.ut.device.UTDevice, utdid; not served): gives
// this install one random device id, made once and kept in SharedPreferences.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UTDevice {
    private UTDevice() {
    }

    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("utdid", id).commit();
        }
        return id;
    }
}
