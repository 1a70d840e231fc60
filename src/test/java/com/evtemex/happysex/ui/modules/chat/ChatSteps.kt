/*
 * Shared setup for the chat tests. It registers two users directly against the stub backend over
 * HTTPS, logs them in by turns through the login screen, and builds the chat, check-in and red
 * packet screens with Robolectric. Requests trust only the certificate the app ships, loaded
 * lazily into trust, then ssl, then http. rows measures and lays out the chat list at a fixed
 * 1080x1920 so that its children exist, the View extensions read those rows, and chatPush feeds a
 * chat notification through the push handler. twoUsers calls onDeviceProcess before anything else,
 * so WorkManager starts for this test's application.
 */
package com.evtemex.happysex.ui.modules.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.chat.activities.RedPacketEditActivity
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity
import com.evtemex.stubs.server.StubServer
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Steps the chat tests share: two registered users (a woman, who may write without VIP, and a
 * man), switching the logged-in one, the chat screen and its message rows, and the chat push.
 */
object ChatSteps {
    /**
     * Mobile numbers of the two users; HER registers with gender 2 and HIM with gender 1.
     */
    const val HER = "13900000001"
    const val HIM = "13900000002"

    /** Registers both users and returns their ids as (hers, his); she stays logged in. */
    fun twoUsers(): Pair<String, String> {
        onDeviceProcess()
        register(HER, gender = "2")
        register(HIM, gender = "1")
        // Logging in as him and then as her yields both ids and leaves her logged in, matching the
        // (hers, his) order of the pair.
        val his = switchTo(HIM)
        return switchTo(HER) to his
    }

    /**
     * As on a device, the app runs in the process named after its package, the one WorkManager
     * runs jobs in (Robolectric leaves it unset), and WorkManager starts with this test's
     * application rather than keeping the one an earlier test in this JVM made.
     */
    fun onDeviceProcess() {
        app.applicationInfo.processName = app.packageName
        // sDefaultInstance is private, hence the reflection; setDelegate(null) also drops any
        // delegate an earlier test set.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /** Registers [mobile] at the backend itself: the setup of the chat tests, not under test here. */
    private fun register(mobile: String, gender: String) {
        // The code request must come first, because the registration form carries the code the
        // stub server recorded for this number, read through smsCode.
        post("sms/register/verification/code", FormBody.Builder().add("mobile", mobile).build())
        post("register/phone/number", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mobile", mobile).addFormDataPart("password", AccountSteps.PASSWORD)
            .addFormDataPart("nickname", "Tester").addFormDataPart("gender", gender)
            .addFormDataPart("birthday", "1995-05-20").addFormDataPart("height", "170")
            .addFormDataPart("smsCode", AccountSteps.server.smsCode(mobile))
            .addFormDataPart("avatarFile", "avatar.png",
                AccountSteps.photo("avatar.png").readBytes().toRequestBody("image/png".toMediaType()))
            .build())
    }

    private fun post(path: String, body: RequestBody) {
        val request = Request.Builder().url(StubServer.PUBLIC_BASE + path).post(body).build()
        // check turns a reply that is not successful into an IllegalStateException naming the path
        // and the reply body, so a failed setup step stops the test there; use closes the
        // response.
        http.newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.body?.string()}" } }
    }

    /** Trusts the backend's certificate, which the app ships as an asset. */
    private val trust: X509TrustManager by lazy {
        // The key store is created empty with load(null) and holds only this certificate, so the
        // resulting trust manager accepts only chains that lead to it.
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(app.assets.open("crt/server.crt"))
        val keys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("server", cert) }
        // The default factory is initialised from that one store, and its first trust manager is
        // taken as the X509 one.
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keys) }.trustManagers[0] as X509TrustManager
    }

    private val ssl: SSLContext by lazy { SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) } }

    /**
     * OkHttp takes the socket factory together with its trust manager when a custom certificate is
     * used.
     */
    private val http: OkHttpClient by lazy { OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trust).build() }

    /** The device trusts the backend's certificate for the plain URL downloads of media files too. */
    fun trustBackend() = HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)

    /** Logs [mobile] in through the login screen and returns its user id. */
    fun switchTo(mobile: String): String {
        // before holds the id logged in now, so the wait ends only when a different, non-blank id
        // is stored; switching to the user already logged in would never meet it.
        val before = SettingHelper.getLoginUserId(app)
        AccountSteps.login(mobile, AccountSteps.PASSWORD)
        idleUntil { SettingHelper.getLoginUserId(app).let { it.isNotBlank() && it != before } }
        return SettingHelper.getLoginUserId(app)
    }

    fun openChat(userId: String): ChatActivity {
        // The microphone is granted before the screen is built so voice tests can record; the test
        // without the permission builds its screen itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("com.evtemex.happysex.extra.PARAM1", userId))
            .setup().get()
    }

    fun sendText(chat: ChatActivity, text: String) {
        chat.view<EditText>(R.id.et_text).type(text)
        chat.view<View>(R.id.send_btn).performClick()
    }

    /**
     * Sends a red packet of [count] shells from [chat] through the edit screen, once today's
     * check-in has given the logged-in user the shells, and waits until its bubble is sent.
     */
    fun sendRedPacket(chat: ChatActivity, count: String) {
        // The check-in gives the shells the packet spends; the button turning INVISIBLE marks the
        // check-in as done.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java, Intent(app, CheckInActivity::class.java)).setup().get()
        checkIn.view<View>(R.id.btn_check_in).performClick()
        idleUntil { checkIn.view<View>(R.id.btn_check_in).visibility == View.INVISIBLE }

        chat.view<View>(R.id.button_red_packet).performClick()
        // The chat asks for the edit screen for a result; the edit screen is built from that
        // recorded intent and its result is handed back with receiveResult, as the system would
        // do.
        val editing = shadowOf(chat).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(RedPacketEditActivity::class.java, editing.intent).setup().get()
        edit.view<EditText>(R.id.et_count).type(count)
        edit.view<View>(R.id.button).performClick()
        idleUntil { edit.isFinishing }
        shadowOf(chat).receiveResult(editing.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        val text = app.getString(R.string.red_packet_short_text)
        idleUntil { rows(chat).any { it.text(R.id.tv_message) == text && it.isSent() } }
    }

    /** The message rows the chat list shows now. */
    fun rows(chat: ChatActivity): List<View> {
        val list = chat.view<RecyclerView>(R.id.content_ryv)
        // The list is measured and laid out here because its child rows exist only after layout;
        // only rows that fit in 1920 pixels are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Null when the row has no such TextView, so comparing it with a string is just false for rows
     * of another kind.
     */
    fun View.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    /**
     * Throws if the row has no view with this id.
     */
    fun View.child(id: Int): View = findViewById(id)!!

    /**
     * Also false when the row has no view with this id.
     */
    fun View.shows(id: Int): Boolean = findViewById<View>(id)?.visibility == View.VISIBLE

    /** A message row that is neither sending nor failed. */
    fun View.isSent() = !shows(R.id.progress_bar) && !shows(R.id.iv_failed)

    /** Delivers the chat push through the Umeng handler PushHelper registers, as the service would. */
    fun chatPush() {
        PushHelper.init(app)
        // The custom display type sends the message down the handler's custom path; its payload
        // names the chat message action.
        PushAgent.getInstance(app).messageHandler.handleMessage(app, UMessage().apply {
            display_type = UMessage.DISPLAY_TYPE_CUSTOM
            custom = """{"action":"com.evtemex.happysex.action.ACTION_NOTIFICATION_CHAT_MESSAGE"}"""
        })
    }
}
