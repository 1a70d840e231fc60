/*
 * Changes the avatar as a logged-in user: a choice from the submit button's dialog, a picked
 * photo, then a crop screen started for a result and answered with RESULT_OK, after which a
 * success toast must appear.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.app.Activity
import android.view.View
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.pickPhoto
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarEditActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun pickCropAndUploadSaysChanged() {
        loggedIn()
        val activity = start<AvatarEditActivity>()
        activity.view<View>(R.id.button_submit).performClick()
        // The dialog's item 1 leads to the photo pick that pickPhoto then answers.
        chooseDialogItem(1)
        pickPhoto(activity, photo("new-avatar.png"))
        // The crop screen starts only after the picked photo is handled; peek waits for it while
        // leaving it queued for the next line.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult
        // RESULT_OK with no data intent is enough for the activity to finish the change.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)

        awaitToast("头像更换成功")
    }
}
