package com.evtemex.happysex.ui.modules.actives

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.activities.ActiveEditActivity
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.robolectric.Shadows.shadowOf

/** Steps the actives tests share: posting through ActiveEditActivity and reading lists. */
object ActivesSteps {
    /** Answers the photo picker [activity] opened last with [count] new photos. */
    fun pickPhotos(activity: Activity, count: Int) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val paths = Array(count) { photo("p${System.nanoTime()}_$it.png").path }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("paths", paths))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Posts [text] with [photos] picked photos as the logged-in user. */
    fun publish(text: String, photos: Int = 0): ActiveEditActivity {
        val edit = start<ActiveEditActivity>()
        if (photos > 0) {
            edit.view<View>(R.id.iv_pick_photo).performClick()
            pickPhotos(edit, photos)
        }
        edit.view<EditText>(R.id.et_text).type(text)
        edit.view<View>(R.id.action_text_menu_1).performClick()
        awaitToast("发布成功")
        return edit
    }

    fun list(activity: Activity): RecyclerView = activity.view(R.id.recyclerView)

    fun count(activity: Activity): Int = list(activity).adapter!!.itemCount
}
