/*
 * Hosts a keyword search screen with an input bar on top and two fragments that share one
 * container: the search fragment is shown first and the result fragment starts hidden. A search
 * starts either from the search button or from the search fragment's onSearch callback. Both paths
 * write the keyword to the companion search field and run onSearchData. That method swaps in the
 * result fragment, records the keyword in history and asks the result fragment to load page 1 for
 * it.
 */
package com.elbetra.assistants.ui.material.course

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

class CourseSearchTextActivity : BaseActivity() {

    private lateinit var bind: ActivitySearchBinding
    private lateinit var searchFragment: CourseSearchFragment
    private lateinit var searchResultFragment: CourseSearchResultFragment


    companion object {
        /**
         * Lives in the companion object, so all instances share it. start writes it before
         * launching, and onSearchData reads it.
         */
        var search: String = ""

        fun start(context: Context, text: String = "") {
            search = text
            val intent = Intent(context, CourseSearchTextActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(bind.root)

        initData()
        initListener()
    }

    private fun initData() {
        bind.etSearch.hint = "输入课程名称关键字搜索"
        // After a recreation the system has restored both fragments: those are kept, and the
        // callback is handed in again.
        val restored = supportFragmentManager.fragments
        // The callback is assigned before the early return below, so a restored fragment is also
        // wired to this new activity.
        searchFragment = restored.filterIsInstance<CourseSearchFragment>().firstOrNull() ?: CourseSearchFragment()
        searchFragment.callBack = object : CourseSearchFragment.ISearchFragmentCallback {
            override fun onSearch(text: String) {
                search = text
                onSearchData()
            }

            override fun onHint(text: String) {
                bind.etSearch.hint = text
            }
        }
        searchResultFragment = restored.filterIsInstance<CourseSearchResultFragment>().firstOrNull() ?: CourseSearchResultFragment()
        // Restored fragments are already in the manager with their shown or hidden state, so
        // adding them again is skipped.
        if (searchFragment.isAdded) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_layout, searchFragment)
            .add(R.id.fl_fragment_layout, searchResultFragment)
            .show(searchFragment)
            .hide(searchResultFragment)
            .commitAllowingStateLoss()
    }

    private fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        bind.etSearch.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                bind.ivCloseInput.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE

                // Input is capped at 10 characters. Cutting the text fires this watcher again with
                // exactly 10 characters, so it stops there, and the cursor is then moved to the
                // end.
                if (s.length > 10) {
                    ToastUtils.show(mAct, "搜索词最长为10位")
                    val cutSegQuery = s.subSequence(0, 10).toString()
                    bind.etSearch.setText(cutSegQuery)
                    bind.etSearch.setSelection(cutSegQuery.length)
                }
            }
        })
        KeyBroadUtils.show(mAct)
        bind.etSearch.setFocusable(true)
        bind.etSearch.requestFocus()
        bind.ivCloseInput.setOnClickListener {
            bind.etSearch.setText("")
        }
        bind.tvSearch.setOnClickListener {
            // The trimmed text is used, and an empty result is searched as well.
            search = bind.etSearch.text.toString().trim()
            onSearchData()
        }
    }

    private fun showSearchResultFragment() {
        // The transaction runs only on the first search; later searches find the result fragment
        // already visible.
        if (searchResultFragment.isHidden) {
            supportFragmentManager.beginTransaction()
                .hide(searchFragment)
                .show(searchResultFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun onSearchData() {
        KeyBroadUtils.hide(mAct, bind.etSearch)
        // The keyword is written back to the input, so a search picked in the search fragment
        // appears in the bar. The selection then puts the cursor at its end.
        bind.etSearch.setText(search)
        showSearchResultFragment()
        bind.etSearch.setSelection(search.length)
        searchFragment.addHistory(search)
        searchResultFragment.update(search)
    }
}
