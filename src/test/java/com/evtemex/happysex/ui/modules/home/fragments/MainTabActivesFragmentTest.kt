/*
 * Drives the main screen's actives tab through Robolectric as the MOBILE user, looking at actives
 * that OTHER published. Before each test, state is reset with fresh(), onDeviceProcess() runs, and
 * OTHER logs in; OTHER's id is kept in author. Each test publishes as that user, then switches to
 * MOBILE before opening main(). The list helper waits for the expected row count and clears queued
 * starts, so every later nextStartedActivity check sees only what a tap launched. trustBackend
 * swaps the JVM-wide default HTTPS socket factory, and untrust puts the captured original back
 * after every test.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.publish
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.recordVoiceSign
import com.evtemex.happysex.ui.modules.actives.activities.ActiveEditActivity
import com.evtemex.happysex.ui.modules.chat.ChatSteps.onDeviceProcess
import com.evtemex.happysex.ui.modules.actives.activities.UserActiveDetailActivity
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.profile
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.utils.LocalFileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** The actives tab of the main screen: all actives and the followed users' actives, as another user sees them. */
@RunWith(RobolectricTestRunner::class)
class MainTabActivesFragmentTest {
    /**
     * Id of OTHER, set in author() before each test; the detail intent must carry exactly this id.
     */
    private lateinit var author: String

    @Before
    fun author() {
        fresh()
        onDeviceProcess()
        author = user(OTHER)
    }

    /**
     * Read when the test instance is built, before any test body can call trustBackend, so it
     * holds the factory that was in place beforehand. The default factory is static, so without
     * the restore a trusting factory would carry over into later tests in the same JVM.
     */
    private val systemTrust = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun untrust() = HttpsURLConnection.setDefaultSSLSocketFactory(systemTrust)

    /**
     * Waits until the adapter reports exactly count rows, then drops activity starts already
     * queued on main, so a later nextStartedActivity returns the one the test's own tap launched.
     * The adapter must be set by then, or the !! throws inside the wait.
     */
    private fun list(main: NewMainActivity, fragment: Fragment, count: Int): RecyclerView {
        val list = fragment.view<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount == count }
        shadowOf(main).clearNextStartedActivities()
        return list
    }

    private fun likes(list: RecyclerView, position: Int) =
        row(list, position).findViewById<TextView>(R.id.tv_like_count)!!

    /** The device trusts the backend's certificate (the app ships it as an asset) for plain URL downloads. */
    private fun trustBackend() {
        // The certificate is read from the app's assets and put alone in a new keystore
        // (load(null) creates it empty), so the trust managers accept that certificate; the
        // factory then applies to every HttpsURLConnection opened without its own.
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(app.assets.open("crt/server.crt"))
        val keys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("server", cert) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    @Test
    fun allActivesLikeUnlikeOpenPhotosPlayVoiceAndDetail() {
        // Order matters: the voice sign and both actives are created while OTHER is logged in, and
        // only afterwards does MOBILE log in to view them.
        recordVoiceSign()
        publish("听我说")
        publish("有图", photos = 2)
        user(MOBILE)
        val main = main()
        // Two rows are expected. The photo active sits at position 0, as the photo tap below
        // relies on, and position 1 carries the voice control used later.
        val list = list(main, main.page<UserActivesFragment>(), 2)

        // The main screen's own lookups may toast too: the count tells the like was taken.
        likes(list, 0).performClick()
        // The first tap raises the count to 1 and the second returns it to 0, so the same control
        // toggles like and unlike.
        idleUntil { likes(list, 0).text == "1" }
        likes(list, 0).performClick()
        idleUntil { likes(list, 0).text == "0" }

        (row(list, 0).findViewById<ViewGroup>(R.id.gl_photos)!!).getChildAt(1).performClick()
        // Tapping the grid's child at index 1 must open the preview at that index, carried in
        // ARG_DEFAULT_INDEX; -1 is only the fallback for a missing extra.
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(1, preview.getIntExtra("ARG_DEFAULT_INDEX", -1))
        row(list, 0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(UserActiveDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(author, detail.getStringExtra("com.evtemex.happysex.extra.PARAM1"))

        // The first tap fetches the voice, the next plays it and marks the row as playing.
        trustBackend()
        // Holds the data source the media player was given. The provider also gives every source a
        // 2000 ms duration with no preparation delay, so the shadow player can prepare it.
        var played: DataSource? = null
        ShadowMediaPlayer.setMediaInfoProvider { played = it; ShadowMediaPlayer.MediaInfo(2000, 0) }
        // A lambda rather than a stored view, so each use looks the row up again through row(),
        // which lays the list out afresh.
        val voice = { row(list, 1).findViewById<View>(R.id.ll_view)!! }
        voice().performClick()
        val dir = LocalFileUtils.getActiveFileDirectory(app)
        // The fetch counts as finished once any file in the actives directory is non-empty.
        // listFiles() returns null for a missing directory, which the == true check treats as not
        // yet.
        idleUntil { dir.listFiles()?.any { it.length() > 0 } == true }
        voice().performClick()
        idleUntil { row(list, 1).findViewById<ViewAnimator>(R.id.vsAudioSignProgressBar)!!.displayedChild == 1 }
        // The played source must be exactly the one non-empty file just downloaded, so playback
        // reads the local copy; single throws if there are none or several.
        assertEquals(DataSource.toDataSource(dir.listFiles()!!.single { it.length() > 0 }.absolutePath), played)
    }

    @Test
    fun followedActivesShowAfterFollowingAndRefresh() {
        // Published while OTHER is logged in. MOBILE does not follow OTHER yet, so the followed
        // page first shows its empty text.
        publish("关注可见")
        user(MOBILE)
        val main = main()
        val followed = main.page<FollowedActivesFragment>()
        idleUntil { followed.view<TextView>(R.id.tv_empty).text == "暂无动态信息" }

        // profile() opens OTHER's page as MOBILE and waits for its info to show; the button's text
        // flips once the follow is taken.
        val follow = profile(author).view<TextView>(R.id.btn_following)
        follow.performClick()
        idleUntil { follow.text == "取消关注" }
        // onRefresh is called directly to reload the followed page after the follow; its list must
        // then hold OTHER's single active.
        followed.onRefresh()
        val list = list(main, followed, 1)
        likes(list, 0).performClick()
        idleUntil { likes(list, 0).text == "1" }
        row(list, 0).performClick()
        assertEquals(UserActiveDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun actionButtonFollowsThePage() {
        user(MOBILE)
        val main = main()
        val tab = main.page<MainTabActivesFragment>()
        // main() may already have queued activity starts; clearing them lets the next check see
        // only the action button's launch.
        shadowOf(main).clearNextStartedActivities()
        tab.view<View>(R.id.action_btn1).performClick()
        assertEquals(ActiveEditActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Moving the pager to page 1 changes both the text and the target of the same button, so
        // one view serves both pages.
        tab.view<ViewPager2>(R.id.view_pager).currentItem = 1
        idleUntil { tab.view<TextView>(R.id.action_btn1).text == app.getString(R.string.publish_photo) }
        tab.view<View>(R.id.action_btn1).performClick()
        assertEquals(MyGalleryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
