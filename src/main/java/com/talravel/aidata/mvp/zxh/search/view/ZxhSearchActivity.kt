/*
 * Runs a keyword search over three result pages (host, note and brand fragments) in a ViewPager
 * and keeps a search history of up to ten entries. The visibility of mLayoutSearchStart decides
 * the mode: visible is the start mode with the edit box and history tags, and gone is the results
 * mode. When the user submits text, either from the keyboard action or by tapping a history tag,
 * the keyboard is hidden and the results mode is shown. The text is then saved as JSON through the
 * mSpUserInfoUtils property and passed to each fragment that implements
 * OnSearchTextChangeListener. When the edit box gains focus again, the start mode comes back with
 * the history reloaded.
 */
package com.talravel.aidata.mvp.zxh.search.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhSearchBrandFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhSearchHostFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhSearchNoteFragment
import com.talravel.aidata.mvp.zxh.search.presenter.ZxhSearchPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.SerializableLambda
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import kotlinx.android.synthetic.main.activity_zxh_search.*

/**
 * 知小红搜索
 */
class ZxhSearchActivity : BaseInjectActivity<ZxhSearchPresenter>() {

    companion object {
        /**
         * Intent extra key; its value picks the first selected result tab in initAllFragment.
         */
        const val EXTRA_KEY_TYPE = "extra_key_type"

        const val EXTRA_TYPE_NOTE = "extra_type_note"

        const val EXTRA_TYPE_HOST = "extra_type_host"

        const val EXTRA_TYPE_BRAND = "extra_type_brand"

        /**
         * With no type given, the host tab is opened first.
         */
        fun start(context: Context, type: String = EXTRA_TYPE_HOST) {
            val intent = Intent(context, ZxhSearchActivity::class.java)
            intent.putExtra(EXTRA_KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    // Filled in the order host, note, brand; doSearch sends the keyword to each one that listens.
    private val mFragments: MutableList<Fragment> = mutableListOf()

    // Created on the first clear tap and reused for later taps.
    var mHistoryDeleteDialog: CameraHistoryDeleteDialog? = null

    private var mTagAdapter: TagAdapter<String>? = null

    // Delegated property: reading gives the stored history JSON array string, and assigning stores
    // a new one; a blank value means there is no history.
    private var mSpUserInfoUtils by SpUserInfoUtils("zxh_search_history", "")

    // In-memory history with the newest entry first; it is kept to at most ten entries by
    // saveToSp.
    val mHistoryText: ArrayList<String> = ArrayList()

    private val PAGE_TYPE = "type_search"

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    // Without the visibility auth the screen closes before any view is set up. initTagView must
    // run before showSearchStartView, because updateTagView needs mTagAdapter.
    override fun initWidget() {
        super.initWidget()
        if (!AppUtils.checkHasVisibleZxhAuth()) {
            finish()
            return
        }
        initView()
        initTagView()
        initAllFragment()
        showSearchStartView()
    }

    private fun initView() {
        mEtSearch.visibility = View.VISIBLE
        mEtSearch.isFocusable = true
        mEtSearch.isFocusableInTouchMode = true
        AppUtils.openKeyboard(mEtSearch, this)
        mEtSearch.requestFocus()
        mTvBack.setOnClickListener { finish() }
        mTvCancel.setOnClickListener { finish() }
        // Submits on IME_ACTION_PREVIOUS or on an Enter key-down. Blank input is ignored.
        // Returning false lets the default editor handling go on.
        mEtSearch.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_PREVIOUS) || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                val text = mEtSearch.text.toString()
                val trim = text.trim()
                if (trim.isNotEmpty()) {
                    closeInputSoft()
                    showSearchResultView(trim)
                }
            }
            false
        }
        mTvClear.setOnClickListener {
            if (mHistoryDeleteDialog == null) {
                // Confirming the dialog empties both the memory list and the stored string, which
                // hides the history panel.
                mHistoryDeleteDialog = CameraHistoryDeleteDialog(this) {
                    mHistoryText.clear()
                    mSpUserInfoUtils = ""
                    updateTagView()
                    AppUtils.openKeyboard(mEtSearch, this)
                    mHistoryDeleteDialog?.dismiss()
                }
            }
            // Keeps an already visible dialog from being shown a second time.
            if (mHistoryDeleteDialog?.isShowing != true) {
                mHistoryDeleteDialog?.show()
            }
        }

        // closeInputSoft moves focus away from the edit box, so tapping it again fires this
        // listener and brings back the start mode.
        mEtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mEtSearch.visibility == View.VISIBLE) {
                KhLog.e("获得了焦点")
                AppUtils.openKeyboard(mEtSearch, this)
                showSearchStartView()
            }
        }
    }

    fun updateTagView() {
        // The history container is shown only while there is at least one entry.
        if (mHistoryText.isEmpty()) {
            mClHistory?.visibility = View.GONE
        } else {
            mClHistory?.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    override fun onResume() {
        super.onResume()
        // A page view is logged only in results mode, that is, when the start layout is gone.
        if (mLayoutSearchStart.visibility != View.GONE) {
            return
        }
        BuriedPointUtil.buriedPoint(
            this,
            "zxh_search_result_page",
            "知小红搜索结果页",
            mapOf(
                "tab" to resources.getStringArray(R.array.array_zxh_search)[mVpSearchResult.currentItem]
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_search
    }

    private fun initAllFragment() {
        val tabs = resources.getStringArray(R.array.array_zxh_search)
        val paramsMap = mapOf("enterType" to PAGE_TYPE)
        mFragments.add(FragmentHelper.newInstance(ZxhSearchHostFragment::class.java, paramsMap))
        mFragments.add(FragmentHelper.newInstance(ZxhSearchNoteFragment::class.java, paramsMap))
        mFragments.add(FragmentHelper.newInstance(ZxhSearchBrandFragment::class.java, paramsMap))
        val adapter = FragmentAdapter(supportFragmentManager, tabs, mFragments, false)
        mVpSearchResult.adapter = adapter
        mStlSearch.setViewPager(mVpSearchResult, tabs)
        // Keeps every result page alive, so fragments that are not visible still hold the last
        // keyword.
        mVpSearchResult.offscreenPageLimit = mFragments.size
        mVpSearchResult.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                onTabSelect(position)
                BuriedPointUtil.buriedPoint(
                    this@ZxhSearchActivity,
                    "zxh_search_result_page",
                    "知小红搜索结果页",
                    mapOf(
                        "tab" to resources.getStringArray(R.array.array_zxh_search)[position]
                    )
                )
            }
        })
        val stringExtra = intent.getStringExtra(EXTRA_KEY_TYPE)
        // Maps the extra to a tab title. A missing or unknown extra falls to the host title; for
        // example, EXTRA_TYPE_BRAND gives the index of the brand title in the tabs array.
        val index = tabs.indexOf(
            when (stringExtra) {
                EXTRA_TYPE_NOTE -> {
                    "笔记"
                }

                EXTRA_TYPE_BRAND -> {
                    "品牌"
                }

                else -> {
                    "达人"
                }
            }
        )
        mVpSearchResult.currentItem = index
        onTabSelect(index)
    }

    private fun onTabSelect(position: Int) {
        mStlSearch.select(position, 20f, 16f)
    }

    /**
     * 关闭输入法
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(ctx = this, v = mEtSearch)
        // Moving focus to the container takes it off mEtSearch, so the focus listener can fire
        // again later.
        mClSearchEdit.requestFocus()
    }

    // Collapses to results mode first, then records the history entry, then runs the search.
    private fun showSearchResultView(text: String) {
        updateEditView(false)
        saveToSp(text)
        doSearch(text)
    }

    /**
     * 展开输入区域
     * expand=true
     */
    private fun updateEditView(expand: Boolean) {
        // expand=true shows cancel and the start layout; false shows back and hides them.
        if (expand) {
            mTvCancel.visibility = View.VISIBLE
            mTvBack.visibility = View.GONE
            mLayoutSearchStart.visibility = View.VISIBLE
        } else {
            mTvCancel.visibility = View.GONE
            mTvBack.visibility = View.VISIBLE
            mLayoutSearchStart.visibility = View.GONE
        }
    }

    private fun doSearch(content: String) {
        // Empty text reaches no fragment and logs nothing.
        if (content.isEmpty()) {
            return
        }
        for (fragment in mFragments) {
            if (fragment is OnSearchTextChangeListener) {
                fragment.onTextChange(content)
            }
        }
        closeInputSoft()
        BuriedPointUtil.buriedPoint(
            this,
            "zxh_search_result_page",
            "知小红搜索结果页",
            mapOf(
                "tab" to resources.getStringArray(R.array.array_zxh_search)[mVpSearchResult.currentItem]
            )
        )
    }

    /**
     * 展开输入区域，显示搜索历史
     */
    private fun showSearchStartView() {
        updateEditView(true)
        initSpHistoryData()
        updateTagView()
    }


    /**
     * 加载历史数据
     */
    private fun initSpHistoryData() {
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }

        // The JSON is parsed into a raw ArrayList, so each element is cast to String below.
        val fromJson = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)

        if (fromJson.isNullOrEmpty()) {
            mHistoryText.clear()
            return
        }

        val map = fromJson.map {
            it as String
        }
        // The list is replaced in place, so the adapter and other holders keep the same instance.
        mHistoryText.clear()
        mHistoryText.addAll(map)
    }

    /**
     * 保存数据至Sp
     */
    private fun saveToSp(text: String) {
        if (text.isEmpty()) {
            return
        }
        // A repeated keyword moves to the front. For example, [b, a] plus a search for a gives [a,
        // b].
        if (mHistoryText.contains(text)) {
            mHistoryText.remove(text)
        }

        // At ten entries the oldest, which is last, is dropped. For example, [j..a] plus k gives
        // [k, j..b], so the size stays 10.
        if (mHistoryText.size == 10) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, text)
        val text1 = GsonUtil.mGson.toJson(mHistoryText)
        mSpUserInfoUtils = text1
    }

    /**
     * 初始化标签流式布局相关的
     */
    private fun initTagView() {
        val list = ArrayList<String>()
        // Starts with an empty list; updateTagView fills it from mHistoryText later.
        mTagAdapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val view = LayoutInflater.from(this@ZxhSearchActivity)
                    .inflate(R.layout.item_history, mTflHistory, false)
                val tv = view as TextView
                tv.text = searchHistoryBean
                // Caps each tag at the screen width minus 40dp.
                tv.maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
                return tv
            }
        }
        mTflHistory.adapter = mTagAdapter
        mTflHistory.setOnTagClickListener { view, position, parent ->
            val item = mTagAdapter?.getItem(position) ?: ""
            mEtSearch.setText(item)
            closeInputSoft()
            mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            showSearchResultView(item)
            true
        }
        updateTagView()
    }

    // A condition keyed by enterType: it is true when the entry type is not "type_search", or when
    // a non-blank keyword has been set. For example, with "type_search" and the keyword "", invoke
    // returns false.
    class SearchRequestDataCondition constructor(val enterType: String) : SerializableLambda {

        private var mKeyword = ""

        /**
         * Callers update the keyword before invoke checks it.
         */
        fun updateKeywords(keyword: String) {
            mKeyword = keyword
        }

        override fun invoke(): Boolean {
            return (mKeyword.isNotBlank() && enterType == "type_search") || enterType != "type_search"
        }
    }
}
