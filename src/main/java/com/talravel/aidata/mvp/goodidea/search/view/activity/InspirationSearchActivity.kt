/*
 * An activity for searching inspiration content, with two modes: "single" searches within one
 * inspiration set through a two-page pager, and "all" searches globally through a three-page
 * pager. Text from the keyboard's action key or from a history tag goes through
 * showSearchResultView, which hides the start panel, saves the text to history and hands it to the
 * fragment on the current page through OnSearchTextChangeListener. Search history is kept as a
 * JSON string list in a preference delegate, holds at most ten entries and puts the newest first.
 * In single mode a popup menu can switch modes at runtime by flipping view visibility and
 * mEnterType, after which the current text is searched again.
 */
package com.talravel.aidata.mvp.goodidea.search.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityInspirationSearchBinding
import com.talravel.aidata.databinding.InspirationTypeMenuListBinding
import com.talravel.aidata.databinding.LayoutTaobaoSearchStartBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchContract
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchPresenter
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchPicFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchSampleFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSingleSearchFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.SearchInspirationFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import java.util.ArrayList
import java.util.HashMap

/**
 * The presenter is injected through activityComponent in initInject and gets this view attached in
 * initPresenter; its results come back through the contract callbacks below.
 */
class InspirationSearchActivity : BaseInjectActivity<InspirationSearchPresenter>(), InspirationSearchContract.View {
    private val mBinding: ActivityInspirationSearchBinding by viewBinding(ActivityInspirationSearchBinding::inflate)
    /**
     * Lazily resolves the included start layout, which holds the history tags and the clear
     * button.
     */
    private val mLayoutSearchStartBinding: LayoutTaobaoSearchStartBinding by lazy {
        mBinding.mLayoutSearchStart
    }
    /**
     * Created on the first tap of the clear button and reused after that.
     */
    var mHistoryDeleteDialog: CameraHistoryDeleteDialog? = null
    /**
     * Only assigned on the first call to showPopWindow, before initSystemAdapter runs, so no code
     * may touch it until the popup has been opened once.
     */
    private lateinit var mSearchTypePopBinding: InspirationTypeMenuListBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_inspiration_search
    }

    override fun initStatusBar() {
        // The window is made transparent, so the search bar is pushed down by the status bar
        // height to keep it from being drawn under the status bar.
        StatusBarUtil.setTransparentForWindow(this)
        (mBinding.mClSearchEdit.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(this@InspirationSearchActivity)
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.white), 0)
        StatusBarUtil.setLightMode(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvCancel.setOnClickListener {
            finish()
        }
        // A missing extra falls back to "all", and any value other than "single" also takes the
        // global branch below.
        mEnterType = intent.getStringExtra("enterType") ?: "all"
        initView()
        initTagView()
        // Single mode builds both pagers because the popup can switch to global later. Global mode
        // builds only mFragments and hides mClChangeType, so the popup can't be reached and
        // mSingleFragments stays empty.
        if (mEnterType == "single") {
            mBinding.mClSingleSearch.visibility = View.VISIBLE
            mBinding.mStlSearch.visibility = View.GONE
            mBinding.mVpSearchSingleResult.visibility = View.VISIBLE
            mBinding.mVpSearchResult.visibility = View.GONE
            // The id must be read before initSingleFragments, because it is written into both
            // fragments' arguments.
            mInspirationId = intent.getStringExtra("inspirationId") ?: ""
            initSingleFragments()
            initAllFragment()
            mBinding.mClChangeType.visibility = View.VISIBLE
            mBinding.mClChangeType.setOnClickListener {
                // Taps are ignored while mLoadingCount is above zero.
                if (mLoadingCount > 0) return@setOnClickListener
                showPopWindow()
            }
            mBinding.mFilterView.setOnClickListener {
                // Both single pages are InspirationSingleSearchFragment instances, as built in
                // initSingleFragments, so the cast holds for either index.
                val innerFragment = mSingleFragments[mBinding.mVpSearchSingleResult.currentItem] as InspirationSingleSearchFragment
                innerFragment.showFilter()

            }
        } else {
            initAllFragment()
            mBinding.mClSingleSearch.visibility = View.GONE
            mBinding.mStlSearch.visibility = View.VISIBLE
            mBinding.mVpSearchSingleResult.visibility = View.GONE
            mBinding.mVpSearchResult.visibility = View.VISIBLE
            mBinding.mClChangeType.visibility = View.GONE
            (mBinding.mIvSearch.layoutParams as ConstraintLayout.LayoutParams).run {
                setMarginStart(AppUtils.dp2px(14f))
            }
        }
        // Either mode starts on the history panel with history loaded from preferences.
        showSearchStartView()
    }

    fun setFilterNum(num: Int) {
        mBinding.mFilterView.setNum(num)
    }

    private var mAllInspirationBean: AllInspirationBean? = null

    override fun loadData() {
        // Fires three independent presenter requests. Their results arrive through
        // OnMemberListSuc, onListResultSuc or onListResultError, and onAllInspirationResultSuc.
        super.loadData()
        mPresenter.getMemberList()
        mPresenter.loadCategoryList()
        mPresenter.getAllInspiration()
    }

    override fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {
        // A null or empty page leaves the list as it is; otherwise the results are appended rather
        // than replacing what is already there.
        val mList = bean?.resultList
        if (!mList.isNullOrEmpty()) {
            mMemberInfoList.addAll(mList)
        }
    }

    private var mWindow: PopupWindow? = null
    /**
     * The popup is built once and reused. Only the padding is recomputed on each show, because
     * mTvBack toggles between the start and result views.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val mPopLayout = layoutInflater.inflate(R.layout.inspiration_type_menu_list, null)
            mSearchTypePopBinding = InspirationTypeMenuListBinding.bind(mPopLayout)
            // The lambda is invoked right after it is defined, so it only groups the one-time
            // setup.
            val createPopWindow = {
                initSystemAdapter(mPopLayout)
                mWindow = PopupWindow(mPopLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                mWindow?.setOnDismissListener {

                }
                mSearchTypePopBinding.mCl.setOnClickListener {
                    // A tap on the dimmed background container closes the menu.
                    mWindow!!.dismiss()
                }
                mWindow?.setOutsideTouchable(true)
                mWindow?.setFocusable(true)
                (mBinding.mClChangeType.layoutParams as ConstraintLayout.LayoutParams).run {
                    (mSearchTypePopBinding.svUp.layoutParams as ConstraintLayout.LayoutParams).topMargin = height + AppUtils.dp2px(40f)
                }
            }
            createPopWindow()
        }
        // The left padding is 10dp plus the back button's measured width when it is visible. For
        // example, 30px plus a 120px back button gives 150px, which lines the menu up past the
        // button.
        mSearchTypePopBinding.mCl.setPadding(AppUtils.dp2px(10f) + if (mBinding.mTvBack.visibility == View.VISIBLE) mBinding.mTvBack.measuredWidth else 0, 0, AppUtils.dp2px(10f), AppUtils.dp2px(10f))
        // The anchor view only supplies the window token; Gravity.TOP with zero offsets places the
        // full-screen popup at the top.
        mWindow?.showAtLocation(mBinding.mClChangeType, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(mPopLayout: View) {
        val adapter = SystemMenuAdapter()
        mSearchTypePopBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mSearchTypePopBinding.mRvList.adapter = adapter
        val list = mutableListOf<String>().apply {
            this.add("集内搜索")
            this.add("全局搜索")
        }
        (mSearchTypePopBinding.mLlContent.layoutParams as ConstraintLayout.LayoutParams).run {
            // Two rows at 50dp each plus 20dp give a 120dp menu.
            height = AppUtils.dp2px(50f) * list.size + AppUtils.dp2px(20f)
        }
        adapter.setOnItemClickListener { _, _, pos ->
            val searchResultText = mBinding.mEtSearch.text.toString()
            // Switching only changes visibility and mEnterType, then reruns the current text.
            // doSearch picks the fragment list from mEnterType, so mEnterType must be set first.
            when (list[pos]) {
                "集内搜索" -> {
                    mEnterType = "single"
                    mBinding.mClSingleSearch.visibility = View.VISIBLE
                    mBinding.mStlSearch.visibility = View.GONE
                    mBinding.mVpSearchSingleResult.visibility = View.VISIBLE
                    mBinding.mVpSearchResult.visibility = View.GONE
                    doSearch(searchResultText)
                }
                "全局搜索" -> {
                    mEnterType = "all"
                    mBinding.mClSingleSearch.visibility = View.GONE
                    mBinding.mStlSearch.visibility = View.VISIBLE
                    mBinding.mVpSearchSingleResult.visibility = View.GONE
                    mBinding.mVpSearchResult.visibility = View.VISIBLE
                    doSearch(searchResultText)
                }
            }
            // The label is updated even when the already active mode is chosen again.
            mBinding.mTvSearchType.text = list[pos]
            mWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    /**
     * The global pages, filled once in initAllFragment in the same order as
     * array_search_in_all_inspiration.
     */
    private val mFragments: ArrayList<Fragment> = arrayListOf()
    /**
     * The two in-set pages, filled in initSingleFragments in title order.
     */
    private val mSingleFragments: ArrayList<Fragment> = arrayListOf()

    private var mMemberInfoList: ArrayList<MemberInfoBean> = arrayListOf()
    private var mCategoryData: ArrayList<FliterDataBean> = arrayListOf()
    /**
     * Nothing in this class adds entries to mMap. getMap hands out this same instance, so any
     * change a caller makes is shared.
     */
    private var mMap = HashMap<String, ArrayList<String>>()
    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        // Only a non-empty list replaces the category data; null or empty keeps the previous one.
        if (!list.isNullOrEmpty()) {
            mCategoryData = list
        }
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        // The error callback also carries a list and is treated the same as success.
        if (!list.isNullOrEmpty()) {
            mCategoryData = list
        }
    }

    fun getMap(): HashMap<String, ArrayList<String>> {
        return mMap
    }

    override fun onAllInspirationResultSuc(data: AllInspirationBean?) {
        mAllInspirationBean = data
    }

    private fun initSingleFragments() {
        val mTitles = resources.getStringArray(R.array.array_search_in_single_inspiration)

        mSingleFragments.apply {
            // Both pages are the same fragment class and differ only in the upStyleFlag argument:
            // false for the first page, true for the second.
            this.add(InspirationSingleSearchFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("inspirationId", mInspirationId)
                    this.putBoolean("upStyleFlag", false)
                }
            })
            this.add(InspirationSingleSearchFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("inspirationId", mInspirationId)
                    this.putBoolean("upStyleFlag", true)
                }
            })
        }
        val mAdapter = FragmentAdapter(supportFragmentManager,
                mTitles, mSingleFragments, false)
        mBinding.mVpSearchSingleResult.adapter = mAdapter
        mBinding.mStlSingleSearch.setViewPager(mBinding.mVpSearchSingleResult, mTitles)
        // Keeping every page alive means that switching tabs doesn't recreate fragments, and the
        // casts in the listeners find the live instances.
        mBinding.mVpSearchSingleResult.offscreenPageLimit = mSingleFragments.size
        // Syncs the tab strip to the pager's starting page.
        mBinding.mStlSingleSearch.onPageSelected(mBinding.mVpSearchSingleResult.currentItem)
        mBinding.mStlSingleSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding.mVpSearchSingleResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The newly selected page gets the current editor text, even if it is empty, so
                // each tab shows results for the same keyword. The list is chosen by whether the
                // global tab strip is visible.
                val mFragment = if (mBinding.mStlSearch.isVisible) mFragments[position] else mSingleFragments[position]
                (mFragment as OnSearchTextChangeListener).onTextChange(mBinding.mEtSearch.text.toString())
            }
        })

    }

    private fun initAllFragment() {
        val mTitles = resources.getStringArray(R.array.array_search_in_all_inspiration)
        mFragments.apply {
            // The global tabs follow this order: pictures, inspirations, samples.
            this.add(InspirationSearchPicFragment())
            this.add(SearchInspirationFragment())
            this.add(InspirationSearchSampleFragment())
        }
        val mAdapter = FragmentAdapter(supportFragmentManager,
                mTitles, mFragments, false)
        mBinding.mVpSearchResult.adapter = mAdapter
        mBinding.mStlSearch.setViewPager(mBinding.mVpSearchResult, mTitles)
        mBinding.mVpSearchResult.offscreenPageLimit = mFragments.size
        mBinding.mStlSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding.mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val mFragment = if (mBinding.mStlSearch.isVisible) mFragments[position] else mSingleFragments[position]
                (mFragment as OnSearchTextChangeListener)
                // Only in global mode, the selected tab title is made bold and every other title
                // is reset to the default typeface.
                if (mBinding.mStlSearch.isVisible) {
                    mFragments.forEachIndexed { index, _ ->
                        if (index == position) mBinding.mStlSearch.getTitleView(index).typeface = Typeface.DEFAULT_BOLD
                        else mBinding.mStlSearch.getTitleView(index).typeface = Typeface.DEFAULT
                    }

                }
                mFragment.onTextChange(mBinding.mEtSearch.text.toString())


            }

        })
        // Syncs the strip and bolds the first title at startup. The bolding only applies while the
        // global strip is visible.
        mBinding.mStlSearch.onPageSelected(mBinding.mVpSearchResult.currentItem)
        if (mBinding.mStlSearch.isVisible) {
            mBinding.mStlSearch.getTitleView(mBinding.mVpSearchResult.currentItem)?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private var mInspirationId = ""
    private var mEnterType = "all"
    private fun initView() {
        // When "words" is supplied, the editor is hidden, prefilled and unfocused with the
        // keyboard closed. No search is started here in that case.
        if (!intent.getStringExtra("words").isNullOrEmpty()) {
            mBinding.mEtSearch.visibility = View.GONE
            mBinding.mEtSearch.setText(intent.getStringExtra("words") ?: "")
            mBinding.mEtSearch.clearFocus()
            closeInputSoft()
        } else {
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mEtSearch.setFocusable(true)
            mBinding.mEtSearch.setFocusableInTouchMode(true)
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mBinding.mEtSearch.requestFocus()
        }
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mTvCancel.setOnClickListener {
            finish()
        }
        mBinding.mEtSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS || (event != null &&
                            KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                val content = mBinding.mEtSearch.text.toString().trim()
                if (content.isNotEmpty()) {
                    closeInputSoft()
                    showSearchResultView(content)
                }
            }
            // Returning false lets the editor still run its default handling of the action.
            return@setOnEditorActionListener false
        }
        mLayoutSearchStartBinding.mTvClear.setOnClickListener {
            if (mHistoryDeleteDialog == null) {
                // Clears history in memory and writes an empty string to preferences, which
                // initSpHistoryData reads as no history. The keyboard is then reopened for new
                // input.
                mHistoryDeleteDialog = CameraHistoryDeleteDialog(this) {
                    mHistoryText.clear()
                    mSpUserInfoUtils = ""
                    updateTagView()
                    AppUtils.openKeyboard(mBinding.mEtSearch, this)
                    mHistoryDeleteDialog?.dismiss()


                }
            }
            // Guards against showing an already visible dialog a second time.
            if (mHistoryDeleteDialog?.isShowing != true) {
                mHistoryDeleteDialog?.show()
            }
        }

        mBinding.mEtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus&&mBinding.mEtSearch.visibility==View.VISIBLE) {
                KhLog.e("获得了焦点")
                AppUtils.openKeyboard(mBinding.mEtSearch, this)
                showSearchStartView()

            }
        }
    }

    /**
     * The history block is hidden when the list is empty. The adapter receives the same list
     * instance that saveToSp and initSpHistoryData change.
     */
    fun updateTagView() {
        if (mHistoryText.isNullOrEmpty()) {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
        } else {
            mLayoutSearchStartBinding.mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    /**
     * Reading this property loads the stored history JSON, and assigning it writes it back to
     * preferences under the given key.
     */
    private var mSpUserInfoUtils: String by SpUserInfoUtils("inspirationSearchHistory", "")

    private var mTagAdapter: TagAdapter<String>? = null

    private fun initTagView() {
        val mTagData = arrayListOf<String>()
        mTagAdapter = object : TagAdapter<String>(mTagData) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val mTv = LayoutInflater.from(this@InspirationSearchActivity).inflate(R.layout.item_history, mLayoutSearchStartBinding.mTflHistory, false) as TextView
                mTv.text = searchHistoryBean
                // Each tag is capped at the screen width minus 40dp, so a long entry can't
                // overflow the row.
                mTv.maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
                return mTv
            }
        }
        mLayoutSearchStartBinding.mTflHistory.adapter = mTagAdapter
        // A tag tap fills the editor, closes the keyboard, moves focus away from the editor and
        // runs the search. Returning true consumes the click.
        mLayoutSearchStartBinding.mTflHistory.setOnTagClickListener { _, pos, _ ->
            val content = mTagAdapter?.getItem(pos) ?: ""
            mBinding.mEtSearch.setText(content)
            closeInputSoft()
            mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            showSearchResultView(content)
            true
        }

        updateTagView()
    }

    /**
     * Moves focus to the search bar container, so the editor's focus listener won't reopen the
     * start panel on this pass.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()

    }

    var mHistoryText: ArrayList<String> = arrayListOf()


    private fun showSearchStartView() {
        // The start view is shown before history is reloaded from preferences and the tags are
        // rebound.
        updateEditView(true)
        initSpHistoryData()
        updateTagView()

    }

    private fun initSpHistoryData() {
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        // Gson parses the JSON into a raw ArrayList, and each element is then cast to String. A
        // blank value or an empty array leaves the history empty.
        val memberList = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (memberList.isNullOrEmpty()) {
            mHistoryText.clear()
            return
        }
        mHistoryText.clear()
        mHistoryText.addAll(memberList.map { it as String })
    }

    private fun saveToSp(mCurrentText: String) {
        if (mCurrentText.isEmpty()) {
            return
        }
        // The duplicate is removed before the size check, so repeating a search moves it to the
        // front without dropping the oldest entry.
        if (mHistoryText.contains(mCurrentText)) {
            mHistoryText.remove(mCurrentText)
        }
        // The cap is ten. For example, with [a..j] and a new "k", "j" is dropped and the result is
        // [k, a..i]. Searching "c" instead first removes it, leaving nine, so nothing is dropped
        // and "c" goes to the front.
        if (mHistoryText.size == 10) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, mCurrentText)
        // The whole list is written back as JSON on every search.
        mSpUserInfoUtils = GsonUtil.mGson.toJson(mHistoryText)

    }

    private fun showSearchResultView(mCurrentText: String) {
        // Hides the start panel and shows the cancel button before saving history and searching.
        updateEditView(false)
        saveToSp(mCurrentText)
        doSearch(mCurrentText)

    }

    private fun updateEditView(isEnable: Boolean) {
        // true means the start state: back button and history shown. false means the result state
        // with cancel shown.
        if (isEnable) {
            mBinding.mTvCancel.visibility = View.GONE
            mBinding.mTvBack.visibility = View.VISIBLE
            mLayoutSearchStartBinding.root.visibility = View.VISIBLE
        } else {
            mBinding.mTvCancel.visibility = View.VISIBLE
            mBinding.mTvBack.visibility = View.GONE
            mLayoutSearchStartBinding.root.visibility = View.GONE
        }
    }

    private fun doSearch(mCurrentText: String) {
        // Empty text does nothing, including when a mode switch happens with an empty editor.
        if (mCurrentText.isEmpty()) return

        // The fragment is taken from the current page of the pager that belongs to the active
        // mode. It must implement OnSearchTextChangeListener, or the cast below throws.
        val mFragment = if (mEnterType == "all") mFragments[mBinding.mVpSearchResult.currentItem] else mSingleFragments[mBinding.mVpSearchSingleResult.currentItem]
        (mFragment as OnSearchTextChangeListener).onTextChange(mCurrentText)
        closeInputSoft()
    }


}
