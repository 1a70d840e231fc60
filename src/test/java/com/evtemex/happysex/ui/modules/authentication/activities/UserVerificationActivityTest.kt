/*
 * Checks identity verification: UserVerificationActivity loads the logged-in user's state and
 * shows either the input form, UserVerifiedInputFragment, or the result, UserVerificationFragment.
 * One test uploads three card photos, fills in the name and card number and submits, then starts
 * the screen again to see the result kept. The other submits an incomplete form and reads the
 * toast that each missing field gives. start builds the activity with Robolectric and returns it
 * only once loading has settled.
 */
package com.evtemex.happysex.ui.modules.authentication.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.pickPhoto
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerificationFragment
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerifiedInputFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserVerificationActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    private fun start(): UserVerificationActivity {
        val activity = Robolectric.buildActivity(UserVerificationActivity::class.java,
            Intent(app, UserVerificationActivity::class.java)).setup().get()
        // Loaded once the progress dialog is gone and a fragment is shown.
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing != true }
        return activity
    }

    @Test
    fun submitThreePhotosNameAndNumberThenShowsReviewing() {
        loggedIn()
        val activity = start()
        val input = activity.fragment<UserVerifiedInputFragment>()
        // Each card slot is tapped and pickPhoto answers the picker; the next slot is tapped only
        // after this photo's progress dialog has closed, so the three uploads run one after
        // another.
        for ((i, card) in listOf(R.id.iv_card_1, R.id.iv_card_2, R.id.iv_card_3).withIndex()) {
            input.view<View>(card).performClick()
            pickPhoto(activity, photo("card$i.png"))
            idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        }
        input.view<EditText>(R.id.et_username).type("张三")
        input.view<EditText>(R.id.et_card_id).type("110101199003071234")
        input.view<View>(R.id.button_submit).performClick()

        idleUntil { activity.supportFragmentManager.fragments.any { it is UserVerificationFragment } }
        // The visible result view is the reviewing state the test name refers to.
        assertEquals(View.VISIBLE, activity.fragment<UserVerificationFragment>().view<View>(R.id.v_result_verification).visibility)

        // The server keeps the state: a new start shows it without the form.
        val again = start()
        idleUntil { again.supportFragmentManager.fragments.any { it is UserVerificationFragment } }
        assertEquals(View.VISIBLE, again.fragment<UserVerificationFragment>().view<View>(R.id.v_result_verification).visibility)
    }

    @Test
    fun submitChecksEachFieldInOrder() {
        loggedIn()
        val input = start().fragment<UserVerifiedInputFragment>()
        val submit = input.view<View>(R.id.button_submit)
        // Each click stops at the first missing field, so fields are filled one at a time: name,
        // then card number, then the front photo.
        submit.performClick()
        assertEquals("请输入姓名", toast())
        input.view<EditText>(R.id.et_username).type("张三")
        submit.performClick()
        assertEquals("请输入身份证号", toast())
        input.view<EditText>(R.id.et_card_id).type("110101199003071234")
        submit.performClick()
        assertEquals("请上传身份证正面照片", toast())
    }
}
