/*
 * Hosts a search box in the app bar and shows the results in a fragment container below it. When
 * the editor reports action id 3, the keyboard is hidden, the query is read and the container is
 * replaced with a new SearchFragment for that text, so each search replaces the previous results.
 * A text watcher shows the clear button only while the field holds non-blank text, and the clear
 * button empties the field.
 */
package com.evtemex.happysex.ui.modules.search.activities

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivitySearchBinding
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.search.fragments.SearchFragment
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.kotlin.text.emptyToNull
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SearchActivity : Hilt_SearchActivity() {
    /**
     * Set in onCreate before any listener is attached, so the listeners below can rely on it.
     */
    private lateinit var viewBinding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupBackButton()

        viewBinding.appBar.editClearButton.setOnClickListener { onClickClearButton() }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        viewBinding.appBar.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (3 == actionId) {
                onClickActionSearch(v)
            }
            false
        }

        viewBinding.appBar.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // This also fires on setText(null) from the clear button, which hides the button
                // again; INVISIBLE keeps its layout space so the field does not shift.
                viewBinding.appBar.editClearButton.visibility = if (s.isBlank()) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun onClickActionSearch(v: TextView) {
        Log.d(TAG, "开始搜索")
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        // The keyboard is already hidden at this point, so an empty query closes it without
        // touching the current results.
        val text = viewBinding.appBar.etSearch.text.toString().emptyToNull() ?: return
        // Uses replace without a back stack entry, so only one result fragment exists and Back
        // leaves the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_container, SearchFragment.newInstance(text))
            .commit()
    }

    private fun onClickClearButton() {
        viewBinding.appBar.etSearch.setText(null)
    }

    companion object {
        private const val TAG = "SearchActivity"
    }
}
