/*
 * Drives the articles screen, a ViewPager2 of article lists under four tabs, as a logged-in user.
 * page waits for a fragment of a given type to have a view and returns the only one, rowTitled
 * waits for a list to reach the expected size and finds a row by title, and articles starts the
 * screen and checks its tabs. The tests open a free hot article in the detail web view, hit the
 * coin and VIP prompts for gated articles, and refresh one category page.
 */
package com.evtemex.happysex.ui.modules.article.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptChargeDialog
import com.evtemex.happysex.ui.modules.article.fragments.LwCategoryArticlesFragment
import com.evtemex.happysex.ui.modules.article.fragments.LwFeaturedArticlesFragment
import com.evtemex.happysex.ui.modules.article.fragments.LwHotArticlesFragment
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Articles as a logged-in man without VIP or coins sees them: the lists, the gates and the detail. */
@RunWith(RobolectricTestRunner::class)
class LwArticlesActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * Waits for the view as well as the fragment, because a page that is added but not yet created
     * has no list to read; single fails if two pages of the same type exist.
     */
    private inline fun <reified F : Fragment> LwArticlesActivity.page(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The laid-out row of [fragment]'s list whose title is [title], once the list has [count] rows. */
    private fun rowTitled(fragment: Fragment, count: Int, title: String): View {
        val list = fragment.view<RecyclerView>(R.id.recyclerView)
        // Rows are collected only once the adapter reports count items, so a list that is still
        // loading cannot make the title search miss.
        idleUntil { list.adapter?.itemCount == count }
        // single throws when no row or more than one row has the title, so titles must be unique
        // within one list.
        return (0 until count).map { row(list, it) }
            .single { it.findViewById<TextView>(R.id.tv_title)!!.text == title }
    }

    private fun articles(): LwArticlesActivity {
        loggedIn()
        val activity = start<LwArticlesActivity>()
        // Four tabs show the screen has filled them; tab 2's text is checked because the category
        // test selects page 2 and expects the love category there.
        idleUntil { activity.view<TabLayout>(R.id.tab_layout).tabCount == 4 }
        assertEquals("恋爱", activity.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.text)
        return activity
    }

    @Test
    fun hotFreeArticleOpensInTheWebViewAndChargedOneAsksForCoins() {
        val activity = articles()
        val hot = activity.page<LwHotArticlesFragment>()
        // The wallet loads beside the list and the gates refuse until it has: tap until it opens.
        idleUntil {
            // The click sits inside the wait so it repeats; peek leaves the intent queued for
            // nextStartedActivity to take on the next line.
            rowTitled(hot, 2, "第一次约会").performClick()
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val detail = start<LwArticleDetailActivity>(shadowOf(activity).nextStartedActivity)
        // The detail's web view must end up loading a URL that ends in articleId=a1, the id of the
        // tapped article.
        idleUntil { shadowOf(detail.view<WebView>(R.id.webView)).lastLoadedUrl?.endsWith("articleId=a1") == true }

        // Charged article: without coins the screen shows PromptChargeDialog instead of starting
        // the detail.
        rowTitled(hot, 2, "睡个好觉").performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PromptChargeDialog } }
    }

    @Test
    fun featuredVipArticleAsksForVip() {
        val activity = articles()
        activity.view<ViewPager2>(R.id.view_pager).currentItem = 1
        val featured = activity.page<LwFeaturedArticlesFragment>()

        idleUntil {
            rowTitled(featured, 2, "长久相处之道").performClick()
            activity.supportFragmentManager.fragments.any { it is PromptBuyVipDialog }
        }
        // The VIP gate shows its dialog and starts nothing, so no started activity is queued.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun categoryPageListsItsOwnArticlesAndRefreshes() {
        val activity = articles()
        // Jumps to page 2 without the smooth scroll; pages of the same fragment type may be alive
        // at once, so the right one is picked by its param1 argument.
        activity.view<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        idleUntil { activity.supportFragmentManager.fragments.any { it is LwCategoryArticlesFragment && it.view != null } }
        val love = activity.supportFragmentManager.fragments.filterIsInstance<LwCategoryArticlesFragment>()
            .single { it.requireArguments().getString("param1") == "love" }
        rowTitled(love, 2, "长久相处之道")

        val refresh = love.view<SwipeRefreshLayout>(R.id.swipe_refresh_widget)
        // onRefresh is called directly, and isRefreshing is already true right after it, so the
        // spinner is set before the reload finishes.
        love.onRefresh()
        assertTrue(refresh.isRefreshing)
        idleUntil { !refresh.isRefreshing }
        // Repeats the tap until a start is recorded, as the hot-list test does.
        idleUntil {
            rowTitled(love, 2, "第一次约会").performClick()
            shadowOf(activity).peekNextStartedActivity() != null
        }
        assertEquals(LwArticleDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
