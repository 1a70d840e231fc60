/*
 * The app key and message secret used to start push, plus the ids, keys and secrets for the vendor
 * push channels.
 */
package com.evtemex.happysex.push

object PushConstants {

    const val APP_KEY = "YOUR_UMENG_APP_KEY"

    const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    const val MI_ID = "YOUR_MI_APP_ID"

    const val MI_KEY = "YOUR_MI_APP_KEY"

    const val MEI_ZU_ID = "YOUR_MEIZU_APP_ID"

    const val MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY"

    const val OPPO_KEY = "YOUR_OPPO_APP_KEY"

    const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"
}
