/*
 * Screen that shows one article in a web view. Callers start it through either open helper with an
 * article id. onCreate reads that id and hands it to the view model, then observes the detail
 * result; when an entity arrives its URL is loaded into the web view, and on failure a message is
 * shown. Key presses go to the web view helper first, and the web view is torn down in onDestroy
 * before the activity's own teardown.
 */
package com.evtemex.happysex.ui.modules.article.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityLwArticleDetailBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.webview.HWebViewHelper
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LwArticleDetailActivity : Hilt_LwArticleDetailActivity() {

    companion object {
        private const val ARG_ARTICLE_ID = "articleId"
        private const val TAG = "LwArticleDetailActivity"

        /**
         * The two open overloads build the same intent and differ only in which component starts
         * it.
         */
        fun open(fragment: Fragment, articleId: String) {
            val intent = Intent(fragment.requireContext(), LwArticleDetailActivity::class.java)
            intent.putExtra(ARG_ARTICLE_ID, articleId)
            fragment.startActivity(intent)
        }

        fun open(activity: Activity, articleId: String) {
            val intent = Intent(activity, LwArticleDetailActivity::class.java)
            intent.putExtra(ARG_ARTICLE_ID, articleId)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityLwArticleDetailBinding

    private lateinit var mArticleId: String

    private val articlesViewModel: LwArticlesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLwArticleDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupBackButton()
        setupTitle()


        // A missing extra gives null, which toString turns into the text "null" and passes on as
        // the id.
        mArticleId = intent.getStringExtra(ARG_ARTICLE_ID).toString()
        Log.d(TAG, "articleId - $mArticleId")

        // Connects the web view to its progress bar and to the title view, and is done before any
        // URL is loaded.
        HWebViewHelper.setupWebView(viewBinding.contentView.webView, viewBinding.contentView.progressBar, titleView)

        articlesViewModel.loadArticleDetail.observe(this) { resource: Resource<LwArticleDetailEntity> ->
            onLoadArticleDetailResourceChanged(resource)
        }

        // The id is assigned only after the observer above is registered, and results come back
        // through it.
        articlesViewModel.loadArticleDetailArgs.value = mArticleId
    }

    private fun onLoadArticleDetailResourceChanged(resource: Resource<LwArticleDetailEntity>) {
        // The lambda gets the loaded entity, or null if the load produced none, in which case a
        // failure message is shown.
        showProgressDialog(R.string.progress_message_loading, resource) {
            if (it == null) {
                showText(this@LwArticleDetailActivity, "加载文章信息失败")
            } else {
                updateView(it)
            }
        }
    }

    private fun updateView(detailActivity: LwArticleDetailEntity) {
        HWebViewHelper.loadUrl(viewBinding.contentView.webView, detailActivity.url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When the helper reports it has consumed the key, the activity's default handling is
        // skipped.
        if (HWebViewHelper.onKeyDown(viewBinding.contentView.webView, keyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        HWebViewHelper.destroyWebView(viewBinding.contentView.webView)
        super.onDestroy()
    }
}
