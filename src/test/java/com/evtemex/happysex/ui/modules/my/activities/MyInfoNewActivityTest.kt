/*
 * Robolectric tests for the profile editing screen. `edit` taps an item row, and `answer` then
 * handles the `EditActivity` that the tap opened, filling and submitting it through `complete`.
 * The edit screen is returned so its field error and counter can be inspected. Saved values are
 * checked on the same screen with `idleUntil`, then again on a newly started instance, which must
 * read them back. The birthday goes through the platform date picker taken from `ShadowDialog`.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.answer
import com.evtemex.happysex.ui.modules.my.MySteps.complete
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyInfoNewActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * The returned edit screen may still be open, as it is when its input is refused.
     */
    private fun edit(activity: MyInfoNewActivity, item: Int, text: String): EditActivity {
        activity.view<View>(item).performClick()
        return answer(activity) { complete(it, text) }
    }

    @Test
    fun editNicknameWxQqHeightAndBirthday() {
        loggedIn()
        val activity = start<MyInfoNewActivity>()

        edit(activity, R.id.item_nickname, "Nova")
        edit(activity, R.id.item_wx, "nova_wx")
        edit(activity, R.id.item_qq, "12345")
        edit(activity, R.id.item_body_height, "182")
        // The screen appends the unit, so the typed "182" reads "182cm"; the wait is needed
        // because the label updates after the save completes.
        idleUntil { activity.view<TextView>(R.id.tv_body_height).text == "182cm" }
        activity.view<View>(R.id.item_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // `updateDate` takes a zero-based month, so (1990, 0, 2) is 2 January and shows as
            // "1990-01-02".
            updateDate(1990, 0, 2)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idleUntil { activity.view<TextView>(R.id.tv_birthday).text == "1990-01-02" }

        // A new start reads the saved profile back.
        val again = start<MyInfoNewActivity>()
        assertEquals("Nova", again.view<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("nova_wx", again.view<TextView>(R.id.tv_wx).text.toString())
        assertEquals("12345", again.view<TextView>(R.id.tv_qq).text.toString())
        assertEquals("182cm", again.view<TextView>(R.id.tv_body_height).text.toString())
        assertEquals("1990-01-02", again.view<TextView>(R.id.tv_birthday).text.toString())
    }

    @Test
    fun editScreenChecksLengthAndEmptinessAndHeightMustBePositive() {
        loggedIn()
        val activity = start<MyInfoNewActivity>()

        // Empty text is refused on the edit screen itself: the field shows an error and the screen
        // stays open.
        val empty = edit(activity, R.id.item_nickname, "")
        assertEquals("不能为空", empty.view<EditText>(R.id.et_text).error.toString())
        assertFalse(empty.isFinishing)

        // Ten letters are cut to the limit of eight, "ABCDEFGH", and the counter reads "8/8". The
        // cut value is what gets saved.
        val long = edit(activity, R.id.item_nickname, "ABCDEFGHIJ")
        assertEquals("ABCDEFGH", long.view<EditText>(R.id.et_text).text.toString())
        assertEquals("8/8", long.view<TextView>(R.id.tv_remain).text.toString())
        idleUntil { activity.view<TextView>(R.id.tv_nickname).text == "ABCDEFGH" }

        // A height of 0 is refused with a toast instead of being saved.
        edit(activity, R.id.item_body_height, "0")
        assertEquals("请设置正确的身高", toast())
    }
}
