/*
 * Runs a search screen in which an edit box, with back, clear and search buttons, sits above one
 * container that holds two stacked fragments: the history and hot-keyword list, and the result
 * list. Only one of the two is shown at a time. A query comes either from the search button or
 * from the list fragment's onSearch callback. Both paths write the shared companion `search` and
 * call onSearchData, which hides the keyboard, echoes the query into the box, switches to the
 * result fragment, records history and passes the query to the result fragment.
 */
package com.elbetra.assistants.ui.material.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivitySearchBinding

class SearchActivity : BaseActivity() {
    private lateinit var bind: ActivitySearchBinding
    private lateinit var searchFragment: SearchFragment
    private lateinit var searchResultFragment: SearchResultFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initData()
        initListener()
    }

    /**
     * Both fragments are added once, in one transaction, with the list shown and the result
     * hidden; from then on the show and hide helpers only toggle their visibility.
     */
    private fun initData() {
        // After a recreation the system has restored both fragments: those are kept, and the
        // callback is handed in again.
        val restored = supportFragmentManager.fragments
        searchFragment = restored.filterIsInstance<SearchFragment>().firstOrNull() ?: SearchFragment()
        searchFragment.callBack = object : SearchFragment.ISearchFragmentCallback {
            override fun onSearch(text: String) {
                search = text
                onSearchData()
            }

            override fun onHint(text: String) {

            }
        }
        searchResultFragment = restored.filterIsInstance<SearchResultFragment>().firstOrNull() ?: SearchResultFragment()
        // A restored list fragment is already attached, so adding it again would throw; the
        // callback above is still reassigned before returning.
        if (searchFragment.isAdded) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_layout, searchFragment)
            .add(R.id.fl_fragment_layout, searchResultFragment)
            .show(searchFragment)
            .hide(searchResultFragment)
            .commitAllowingStateLoss()
    }

    private fun initListener() {
        bind.ivBack.setOnClickListener {
            finish()
        }
        bind.etSearch.addTextChangedListener(object : MyTextWatcher() {
            // Setting text here fires this watcher again, but the second pass sees exactly 10
            // characters and stops, so it cannot loop. For example, a 12-character input is cut to
            // its first 10 with the cursor at 10.
            override fun afterTextChanged(s: Editable) {
                bind.ivCloseInput.visibility =
                    if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Input is limited to 10 characters
                if (s.length > 10) {
                    ToastUtils.show(mAct, "搜索词最长为10位")
                    bind.etSearch.setText(s.subSequence(0, 10).toString())
                    bind.etSearch.setSelection(s.subSequence(0, 10).length)
                }
            }
        })
        KeyBroadUtils.show(mAct)
        bind.etSearch.isFocusable = true
        bind.etSearch.requestFocus()
        // Clearing the box also hides this icon, through the watcher's empty-text branch.
        bind.ivCloseInput.setOnClickListener {
            bind.etSearch.setText("")
        }
        bind.tvSearch.setOnClickListener {
            // A blank query still reaches onSearchData, and addHistory ignores the empty string.
            search = bind.etSearch.text.toString().trim();
            onSearchData()
        }
    }

    private fun showSearchFragment() {
        supportFragmentManager.beginTransaction()
            .show(searchFragment)
            .hide(searchResultFragment)
            .commitAllowingStateLoss()
    }

    private fun showSearchResultFragment() {
        // The transaction is committed only when switching, so repeated searches on the result
        // screen do nothing here.
        if (searchResultFragment.isHidden) {
            supportFragmentManager.beginTransaction().hide(searchFragment)
                .show(searchResultFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun onSearchData() {
        KeyBroadUtils.hide(mAct, bind.etSearch)
        // Rewriting the box moves the cursor to the start, which is why the selection is set to
        // the end afterwards; a hint or history tap also fills the box this way.
        bind.etSearch.setText(search)
        showSearchResultFragment()
        bind.etSearch.setSelection(search.length)
        searchFragment.addHistory(search)
        searchResultFragment.update(search)
    }

    override fun finish() {
        super.finish()
    }

    companion object {
        /**
         * These static fields outlive the activity and are shared by every instance; start sets
         * them before launching, and each search overwrites `search`.
         */
        var search: String = ""
        var tag: String = ""
        fun start(context: Context, tag: String = "", text: String = "") {
            this.tag = tag
            this.search = text
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
