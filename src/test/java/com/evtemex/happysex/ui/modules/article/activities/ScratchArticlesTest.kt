package com.evtemex.happysex.ui.modules.article.activities

import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.article.fragments.LwHotArticlesFragment
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchArticlesTest {
    @Test
    fun smoke() {
        server.reset()
        val activity = start<LwArticlesActivity>()
        idleUntil { activity.view<TabLayout>(R.id.tab_layout).tabCount == 4 }
        idleUntil { activity.supportFragmentManager.fragments.any { it is LwHotArticlesFragment && it.view != null } }
        val hot = activity.supportFragmentManager.fragments.filterIsInstance<LwHotArticlesFragment>().single()
        idleUntil { hot.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 }
    }
}
