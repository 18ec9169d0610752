/*
 * Search page for reports. A keyword that is typed, sent from the keyboard or tapped in the
 * history is trimmed, saved to the history and passed to a single ReportFragment hosted in the
 * result pager. The history lives in mHistoryList and is mirrored as JSON in the mHistoryJson
 * delegate property. Every change therefore writes the list back and then calls updateHistoryView.
 * showSearchStart switches between the start layout and the result layout, showing one at a time.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivitySearchReportBinding
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

/**
 * 搜索行业报告：输入关键词或点历史记录，在报告列表中按标题搜索
 */
class SearchReportActivity : BaseActivity() {

    private val mBinding by viewBinding(ActivitySearchReportBinding::inflate)

    /** 报告搜索历史，JSON 数组字符串 */
    private var mHistoryJson: String by SpUserInfoUtils("reportSearchHistory", "")
    /**
     * The in-memory history, newest first. It is the source for both the tags and the JSON.
     */
    private val mHistoryList = ArrayList<String>()
    private var mTagAdapter: TagAdapter<String>? = null
    /**
     * Created once with the activity, so every search goes to the same fragment through
     * onTextChange.
     */
    private val mReportFragment = ReportFragment()

    override fun getLayoutId(): Int = R.layout.activity_search_report

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        mBinding.mAbl.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mTvCancel.setOnClickListener { finish() }
        mBinding.mTvSearch.setOnClickListener { search(mBinding.mEtSearch.text.toString()) }
        // Only the keyboard's search action is handled. Returning false lets other actions fall
        // through to default handling.
        mBinding.mEtSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.mEtSearch.text.toString())
                true
            } else {
                false
            }
        }
        mBinding.mVpSearchResult.adapter = FragmentAdapter(supportFragmentManager, listOf(mReportFragment))
        // The hot-shop block of the shared start layout is hidden on this page.
        mBinding.mLayoutSearchStart.mLlShopHot.visibility = View.GONE
        mBinding.mLayoutSearchStart.mTvClear.setOnClickListener {
            mHistoryList.clear()
            // Clears the list and its JSON together, so the two stay in step.
            mHistoryJson = ""
            updateHistoryView()
        }
        initHistoryView()
        // The page opens on the start layout with the history. Results show only after the first
        // search.
        showSearchStart(true)
    }

    private fun initHistoryView() {
        mHistoryList.clear()
        if (mHistoryJson.isNotEmpty()) {
            try {
                val list: List<String>? = GsonUtil.mGson.fromJson(mHistoryJson, object : TypeToken<List<String>>() {}.type)
                list?.let { mHistoryList.addAll(it) }
            } catch (e: Exception) {
                mHistoryJson = ""
            }
        }
        // The adapter starts empty. The updateHistoryView call at the end of this method fills it.
        mTagAdapter = object : TagAdapter<String>(ArrayList<String>()) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // Inflated against the flow layout without attaching it, so the item gets layout
                // params from that parent.
                val tv = LayoutInflater.from(this@SearchReportActivity)
                    .inflate(R.layout.item_history, mBinding.mLayoutSearchStart.mTflHistory, false) as TextView
                tv.text = t
                return tv
            }
        }
        mBinding.mLayoutSearchStart.mTflHistory.adapter = mTagAdapter
        mBinding.mLayoutSearchStart.mTflHistory.setOnTagClickListener { _, position, _ ->
            val keyword = mTagAdapter?.getItem(position) ?: ""
            // The tapped tag is copied into the edit box first, so the field shows the keyword
            // being searched.
            mBinding.mEtSearch.setText(keyword)
            search(keyword)
            true
        }
        updateHistoryView()
    }

    private fun updateHistoryView() {
        mBinding.mLayoutSearchStart.mClHistory.visibility = if (mHistoryList.isEmpty()) View.GONE else View.VISIBLE
        // Passes a copy, so later edits to mHistoryList reach the tags only through this call.
        mTagAdapter?.setNewData(ArrayList(mHistoryList))
    }

    private fun search(text: String) {
        // Trimmed first, so "  a " searches for and stores "a", and input of spaces alone is
        // rejected with a toast.
        val keyword = text.trim()
        if (keyword.isEmpty()) {
            ToastUtils.showToast("请输入搜索内容")
            return
        }
        hideKeyboard()
        saveHistory(keyword)
        showSearchStart(false)
        mReportFragment.onTextChange(keyword)
    }

    /**
     * 最近的在前，去重，最多保留 10 条
     */
    private fun saveHistory(keyword: String) {
        // Matching is exact and case-sensitive. For example, with history [b, a] and keyword "a",
        // the remove leaves [b] and the insert gives [a, b]. An eleventh distinct keyword drops
        // the oldest one from the end.
        mHistoryList.remove(keyword)
        mHistoryList.add(0, keyword)
        while (mHistoryList.size > MAX_HISTORY) {
            mHistoryList.removeAt(mHistoryList.size - 1)
        }
        // Every save rewrites the whole JSON array.
        mHistoryJson = GsonUtil.mGson.toJson(mHistoryList)
        updateHistoryView()
    }

    private fun showSearchStart(show: Boolean) {
        mBinding.mLayoutSearchStart.root.visibility = if (show) View.VISIBLE else View.GONE
        // The two layouts are exclusive: exactly one is visible at a time.
        mBinding.mLlSearchResult.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(mBinding.mEtSearch.windowToken, 0)
    }

    companion object {
        private const val MAX_HISTORY = 10
    }
}
