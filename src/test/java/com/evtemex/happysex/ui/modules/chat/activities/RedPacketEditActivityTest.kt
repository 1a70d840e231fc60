/*
 * Checks the input rules of RedPacketEditActivity. The button stays disabled while the count is
 * empty, and a count of zero is refused with a toast. A positive count beyond the user's balance
 * is refused by the backend, and the screen stays open.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedPacketEditActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun countMustBeGivenAboveZeroAndWithinHerShells() {
        val (_, his) = twoUsers()
        val edit = Robolectric.buildActivity(RedPacketEditActivity::class.java,
            Intent(app, RedPacketEditActivity::class.java).putExtra("com.evtemex.happysex.extra.PARAM1", his))
            .setup().get()
        val count = edit.view<EditText>(R.id.et_count)
        val button = edit.view<View>(R.id.button)
        // The button starts disabled. Typing "1" enables it and clearing the field disables it
        // again, so the enabled state follows whether the field is empty.
        assertFalse(button.isEnabled)
        count.type("1")
        assertTrue(button.isEnabled)
        count.type("")
        assertFalse(button.isEnabled)

        // "0" is not empty, so the button is enabled and can be clicked. The refusal of zero
        // therefore comes from the click handler, not from the enabled state.
        count.type("0")
        button.performClick()
        awaitToast("请填写贝壳数量")

        // She has no shells yet, so the backend refuses and the screen stays open.
        count.type("3")
        button.performClick()
        awaitToast("余额不足")
        assertFalse(edit.isFinishing)
    }
}
