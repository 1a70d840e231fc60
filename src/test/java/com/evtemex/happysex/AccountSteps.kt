/*
 * Robolectric test helpers. Each step builds or pokes a real activity and then drains the main
 * looper so posted work runs, polling with short sleeps while the app's network calls to
 * StubServer finish on background threads. State that outlives a single step sits in StubServer,
 * in the login stored through SettingHelper, in FileProvider's static cache and in Robolectric's
 * queue of started activities, which is why fresh, login and the clearNextStartedActivities calls
 * reset them. A typical test calls fresh and then loggedIn, which runs register followed by login.
 */
package com.evtemex.happysex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.modules.login.activities.LoginActivity
import com.evtemex.happysex.ui.modules.registration.activities.RegistrationNewActivity
import com.evtemex.stubs.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Steps the account tests share, taken through the app's own screens against the backend
 * stand-in: waiting for the app's background calls, answering its dialogs and pickers, and
 * making a registered, logged-in user.
 */
object AccountSteps {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * This is a getter, so every read calls StubServer.startShared again instead of keeping a
     * reference here.
     */
    val server: StubServer get() = StubServer.startShared()

    /**
     * Before each test: an empty backend, and FileProvider's path cache emptied, since it is
     * static and would keep the data directory of the test before.
     */
    fun fresh() {
        server.reset()
        clearFileProviderCache()
    }

    /**
     * Reads FileProvider's private static sCache field by name. get(null) works because the field
     * is static, and if the field is missing, getDeclaredField throws NoSuchFieldException.
     */
    private fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()

    /**
     * Answers [activity]'s last permission request, if it made one, as Android 13+ does: everything
     * granted but the storage write permission, which is never granted there.
     */
    fun answerAsAndroid13(activity: Activity) {
        // Grant results use -1 (PERMISSION_DENIED) and 0 (PERMISSION_GRANTED), one per requested
        // permission in the same order; if no request is pending, only the looper is drained.
        shadowOf(activity).lastRequestedPermission?.let { asked ->
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                asked.requestedPermissions.map { if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE) -1 else 0 }.toIntArray())
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds; the app's calls finish on other threads. */
    fun idleUntil(done: () -> Boolean) {
        // The looper runs before done is tested, so results posted from background threads are
        // applied first. The wait gives up after 15 seconds, putting the latest toast in the
        // failure message, and sleeps 20 ms between rounds.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${toast()}" }
            Thread.sleep(20)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Waits for a toast with [text] and returns it. The main looper runs one due task at a time,
     * checked after each, so a toast from another load can't hide the awaited one.
     */
    fun awaitToast(text: String): String {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        // The deadline is checked only while the looper is idle, so a looper that keeps receiving
        // tasks is drained before the wait can time out.
        while (toast()?.contains(text) != true) {
            if (!main.isIdle) {
                main.runOneTask()
                continue
            }
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${toast()}" }
            Thread.sleep(20)
        }
        // The !! cannot fail, because the loop exits only once the latest toast contains text.
        return toast()!!
    }

    /**
     * The !! makes a missing id fail here instead of at some later use of the view.
     */
    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * setText fires the field's TextWatchers but sends no key events.
     */
    fun EditText.type(text: String) = setText(text)

    fun clickDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // Only the AndroidX and framework AlertDialog classes are handled. Any other latest
        // dialog, or no dialog at all, is left alone, although the looper still runs.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [index] in the latest list dialog, whichever AlertDialog class shows it. */
    fun chooseDialogItem(index: Int) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.listView.performItemClick(null, index, index.toLong())
            is android.app.AlertDialog -> dialog.listView.performItemClick(null, index, index.toLong())
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A small real PNG outside the cache directory, as the photo picker would hand back. */
    fun photo(name: String): File = File(app.filesDir, name).apply {
        // The file goes under filesDir, replacing any earlier file with that name, and holds the
        // bytes decoded from PNG_1X1.
        writeBytes(Base64.decode(PNG_1X1, Base64.DEFAULT))
    }

    /** Answers the picker that [activity] opened last with [file]. */
    fun pickPhoto(activity: Activity, file: File) {
        // nextStartedActivityForResult removes that request from Robolectric's queue, and the
        // result carries the file as a "path" extra.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("path", file.path))
        shadowOf(Looper.getMainLooper()).idle()
    }

    inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Types the number, taps the SMS button and confirms the dialog that follows. It then waits
     * until the server holds a code for the number and the button has turned unclickable, and
     * returns that code.
     */
    fun sendSms(activity: Activity, mobile: String): String {
        activity.view<EditText>(R.id.et_mobile).type(mobile)
        activity.view<Button>(R.id.v_get_sms).performClick()
        clickDialog()
        idleUntil { server.smsCode(mobile) != null && !activity.view<Button>(R.id.v_get_sms).isClickable }
        return server.smsCode(mobile)
    }

    /** Registers [mobile] through RegistrationNewActivity's two steps; returns the finished activity. */
    fun register(mobile: String, password: String): RegistrationNewActivity {
        clearFileProviderCache()
        // setup() takes the activity through create, start and resume, so its views exist before
        // the steps below.
        val activity = Robolectric.buildActivity(RegistrationNewActivity::class.java,
            Intent(app, RegistrationNewActivity::class.java)).setup().get()
        // Robolectric keeps screens started earlier (a login's main screen) in one queue; the
        // picker steps below answer the next one, so start from an empty queue.
        shadowOf(activity).clearNextStartedActivities()
        fillUserInfo(activity, nickname = "Tester", height = "170")
        // This submits the first step, and the dialog it opens is accepted before the SMS step
        // runs on the same activity.
        activity.view<Button>(R.id.button).performClick()
        clickDialog()

        val code = sendSms(activity, mobile)
        activity.view<EditText>(R.id.et_sms_code).type(code)
        activity.view<EditText>(R.id.et_password).type(password)
        activity.view<Button>(R.id.button).performClick()
        // The activity finishing is the sign that registration went through; a failure leaves it
        // open until idleUntil times out.
        idleUntil { activity.isFinishing }
        return activity
    }

    /** Fills the first registration step: avatar from the picker, gender, nickname, height and birthday. */
    fun fillUserInfo(activity: RegistrationNewActivity, nickname: String, height: String) {
        activity.view<View>(R.id.iv_avatar).performClick()
        // Index 1 in the avatar dialog's list is the entry whose result pickPhoto answers next.
        chooseDialogItem(1)
        pickPhoto(activity, photo("avatar.png"))
        // The copied photo goes to the cropper, which here answers at once with its output in place.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)

        activity.view<View>(R.id.rb_male).performClick()
        activity.view<EditText>(R.id.et_nickname).type(nickname)
        activity.view<EditText>(R.id.et_body_height).type(height)
        activity.view<View>(R.id.tv_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so 4 here means May.
            updateDate(1995, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through LoginActivity, after any earlier user is logged out; returns it once the login is stored. */
    fun login(mobile: String, password: String): LoginActivity {
        // Clearing the stored login first makes the wait below depend on this login alone;
        // otherwise isLogin might already be true.
        SettingHelper.removeLoginInfo(app)
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java)).setup().get()
        // The box is set directly rather than clicked, so no click listener on it runs.
        activity.view<CheckBox>(R.id.cb_agreement).isChecked = true
        activity.view<EditText>(R.id.et_account).type(mobile)
        activity.view<EditText>(R.id.et_password).type(password)
        activity.view<Button>(R.id.button_login).performClick()
        idleUntil { SettingHelper.isLogin(app) }
        return activity
    }

    /** A registered user, logged in. */
    fun loggedIn(mobile: String = MOBILE, password: String = PASSWORD) {
        register(mobile, password)
        // The main screen the login opens is left out of the started-screens queue the tests read.
        shadowOf(login(mobile, password)).clearNextStartedActivities()
    }

    /**
     * Default credentials for loggedIn. After fresh, the server knows them only once register has
     * run for them.
     */
    const val MOBILE = "13800138000"
    const val PASSWORD = "secret12"

    private const val PNG_1X1 =
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
}
