/*
 * Runs a search screen with two modes: a start view showing stored history tags, and a results
 * view of tab fragments in a ViewPager with a tab strip. initFragment builds the tab titles from a
 * string array, removes those the user's platform checks do not allow, and creates one fragment
 * per remaining title in the same order. A query reaches showSearchResultView from the keyboard, a
 * history tag or the "keywords" extra. A URL goes to the link manager; anything else is saved to
 * history and passed to the current fragment through OnSearchTextChangeListener. History lives in
 * mHistoryText and is stored as a JSON string, newest first. loadData depends on initFragment
 * having filled mFragment before a search runs.
 */
package com.talravel.aidata.mvp.aidata.search.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivitySearchBinding
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.showGoodsMainPanel
import com.talravel.aidata.mvp.aidata.record.manager.AutoIdentifyLinkManager
import com.talravel.aidata.mvp.aidata.report.view.manager.HomeReportChooseManager
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.SearchContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchPresenter
import com.talravel.aidata.mvp.aidata.search.view.fragment.SearchTitleFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.report.ReportListFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchTopicFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.PasteEventEditText
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * mTitleList, mFragment and the ViewPager pages share one index space. changePage,
 * onActivityResult and the page listeners find a tab by looking up its title in mTitleList and
 * reading mFragment at that index.
 */
class SearchActivity : BaseInjectActivity<SearchPresenter>(), SearchContract.View {
    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE,0)
    }

    /**
     * Stays null until initTagView runs, so earlier updateTagView calls reach the adapter through
     * ?. and do nothing.
     */
    private var mTagAdapter: TagAdapter<String>? = null
    /**
     * Holds the tab titles the user may see, in display order. A title removed here gets no
     * fragment, and every lookup by that title returns -1.
     */
    private val mTitleList = ArrayList<String>()

    /**
     * Delegated preference property under the key "searchHistory", with an empty default. Reading
     * it returns the stored JSON array of keywords, and assigning to it persists the new string.
     */
    private var mSpUserInfoUtils: String by SpUserInfoUtils("searchHistory", "")
    /**
     * In-memory history, newest first and capped at 12 by saveToSp. It is refreshed from storage
     * by initSpHistoryData.
     */
    private val mHistoryText = ArrayList<String>()
    /**
     * Holds one fragment per entry of mTitleList, at the same index, filled once by initFragment.
     */
    private val mFragment = ArrayList<Fragment>()
    /**
     * Maximum width in pixels for a history tag: the screen width less 40dp, applied in
     * initTagView.
     */
    internal var mScreenWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f))

    /**
     * Set by the paste callback and read in afterTextChanged. It is reset to false only after a
     * URL from the pasted text has been handed to the link manager.
     */
    private var mIsPaste = false

    private val mUrlPattern = Pattern.compile("(https?://(\\S)+)")

    private val mBinding by viewBinding(ActivitySearchBinding::inflate)
    private val mSearchStartBinding by lazy { mBinding.mLayoutSearchStart }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The order matters: initView wires the edit box, initFragment builds the tabs and pages, and
     * initTagView creates the adapter and then shows the history loaded so far.
     */
    override fun initWidget() {
        super.initWidget()
        initView()
        initFragment()
        initTagView()
    }

    override fun loadData() {
        super.loadData()
        // Without keywords the screen opens in start mode. With keywords, stored history is loaded
        // first so that saveToSp adds to it; otherwise the whole stored list would be replaced by
        // a single entry.
        if (intent.getStringExtra("keywords").isNullOrEmpty()) {
            showSearchStartView()
        } else {
            initSpHistoryData()
            showSearchResultView(intent.getStringExtra("keywords") ?: "")
        }
    }

    /**
     * Builds the visible tabs and their fragments, selects a starting tab from the "platformId"
     * extra, and wires the tab strip and pager so that bold styling, the query and the page event
     * follow the selected page.
     */
    private fun initFragment() {
        mTitleList.clear()
        val titles = resources.getStringArray(R.array.array_search)
        mTitleList.addAll(titles)
        // "综合" is kept when at least one of the listed checks passes. It is removed only when
        // every check fails.
        if (!(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")
                        || AppUtils.checkHasVisibleXhsAuth()
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
        ) {
            mTitleList.remove("综合")
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mTitleList.remove("淘系")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mTitleList.remove("抖音")
        }
        // "款式" uses a wider check list than "综合": it also accepts the fmp and snap_shot platforms,
        // but not taobao or dy.
        if (!(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")
                        || AppUtils.checkHasVisibleXhsAuth()
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")
                )
        ) {
            mTitleList.remove("款式")
        }
        if (!AppUtils.checkHasVisibleXhsAuth()
                && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")
                && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
        ) {
            mTitleList.remove("博主")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            mTitleList.remove("秀场")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            mTitleList.remove("品牌")
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mTitleList.remove("话题")
        }
        // Creates fragments in title order so each one lines up with its title. Titles without a
        // dedicated class share SearchTitleFragment, which is told its tab through the "type"
        // argument.
        for (title in mTitleList) {
            if (title == "综合") {
                val fragment = TotalSearchFragment()
                mFragment.add(fragment)
            } else if (title == "品牌") {
                val fragment = ZkSearchBrandFragment()
                mFragment.add(fragment)
            } else if (title == "话题") {
                mFragment.add(ZkSearchTopicFragment())
            } else if (title == "趋势") {
                val fragment = ReportListFragment()
                mFragment.add(fragment)
            } else {
                // The bundle's "title" is preset only when the tab matches the "platformId" extra.
                // For 淘系 and 抖音 it carries the caller's "title" string extra, held here in
                // platformId; for 款式 it carries a fixed inner page name. No other case sets
                // "title".
                val fragment = SearchTitleFragment()
                val bundle = Bundle()
                val platformId = intent.getStringExtra("title")
                // Falls back to 999 when the extra is absent, and 999 matches none of the branches
                // below.
                val platform = intent.getIntExtra("platformId", 999)
                if (title == "淘系" && platform == ApiConstants.PLATFORM_ID_TAOBAO) {
                    bundle.putString("title", platformId)
                } else if (title == "款式" && platform == ApiConstants.PLATFORM_ID_ALL_SITE) {
                    bundle.putString("title", "站点")
                } else if (title == "抖音" && platform == ApiConstants.PLATFORM_ID_TIKTOK) {
                    bundle.putString("title", platformId)
                } else if (title == "款式" && platform == ApiConstants.PLATFORM_ID_INS) {
                    bundle.putString("title", "INS")
                } else if (title == "款式" && platform == 37 && AppUtils.checkHasVisibleXhsAuth()) {
                    bundle.putString("title", "小红书")
                } else if (title == "款式" && platform == ApiConstants.PLATFORM_ID_PINTEREST) {
                    bundle.putString("title", "pin图片")
                }
                bundle.putString("type", title)
                fragment.arguments = bundle
                mFragment.add(fragment)
            }
        }

        // With no tabs, the pager keeps no adapter and the strip is left unconfigured. Later calls
        // such as doSearch then have no page to index into.
        if (mTitleList.size == 0) {
            return
        }
        val platform = intent.getIntExtra("platformId", 999)
        // Chooses the starting tab from the platform. indexOf returns -1 when that tab was
        // removed; for example, platform 18 without 抖音 access gives -1, which the check below
        // turns into 0.
        var index = when (platform) {
            -999 -> mTitleList.indexOf("款式")
            50 -> mTitleList.indexOf("款式")

            //淘系
            8 -> mTitleList.indexOf("淘系")
            18 -> mTitleList.indexOf("抖音")
            11 -> mTitleList.indexOf("款式")
            37 -> mTitleList.indexOf("款式")
            else -> 0
        }
        if (index < 0) {
            index = 0
        }
        mBinding.mVpSearchResult.adapter =FragmentAdapter(
                supportFragmentManager,
                mTitleList.toTypedArray(),
                mFragment,
                false
        )
        // The strip gets 16 as its normal text size and 20 for the selected tab. The starting tab
        // is bolded by hand because neither listener has fired yet.
        mBinding.mStlSearch.textsize = 16f
        mBinding.mStlSearch.setSelectTextsize(20f)
        mBinding.mStlSearch.setViewPager(mBinding.mVpSearchResult, mTitleList.toTypedArray())
        mBinding.mVpSearchResult.currentItem = index
        mBinding.mStlSearch.getTitleView(index)?.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.mStlSearch.getTitleView(index)?.textSize = 20f
        // Setting the limit to the page count keeps every fragment attached while the user swipes,
        // so no page is destroyed and rebuilt.
        mBinding.mVpSearchResult.offscreenPageLimit = mFragment.size
        // Keeps the strip's indicator in step with the item set programmatically above.
        mBinding.mStlSearch.onPageSelected(mBinding.mVpSearchResult.currentItem)
        mBinding.mStlSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Bolds only the tapped tab and resets all others to the default typeface.
                mTitleList.forEachIndexed { index, _ ->
                    mBinding.mStlSearch.getTitleView(index)?.typeface =
                            if (index == position) Typeface.DEFAULT_BOLD
                            else Typeface.DEFAULT
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // When the page changes, bolds its tab, gives it the current edit text and logs the
            // tab view. The text comes from mEtSearch even while it is hidden, because initView
            // copies the keywords into it.
            override fun onPageSelected(position: Int) {
                mTitleList.forEachIndexed { index, _ ->
                    mBinding.mStlSearch.getTitleView(index)?.typeface =
                            if (index == position) Typeface.DEFAULT_BOLD
                            else Typeface.DEFAULT
                }
                (mFragment[position] as OnSearchTextChangeListener).onTextChange(mBinding.mEtSearch.text.toString())

                sendUmEvent()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding.mStlSearch.visibility = View.VISIBLE
    }

    /**
     * Logs the result-page event on resume only in results mode, which is when the start layout is
     * gone.
     */
    override fun onResume() {
        super.onResume()
        if (mBinding.mLayoutSearchStart.root.visibility == View.GONE) {
            sendUmEvent()
        }

    }

    /**
     * Sets the header up in one of two states: an editable box with keyboard and camera icon when
     * there are no keywords, or a read-only keyword label when there are. It also attaches every
     * header and start-view listener.
     */
    private fun initView() {

        if (intent.getStringExtra("keywords").isNullOrEmpty()) {
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            mBinding.mEtSearch.isFocusable = true
            mBinding.mIconCamera.visibility = View.VISIBLE
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mBinding.mEtSearch.requestFocus()
        } else {
            mBinding.mEtSearch.visibility = View.GONE
            mBinding.mTvSearch.visibility = View.VISIBLE
            mBinding.mIconCamera.visibility = View.GONE
            mBinding.mTvSearch.text = intent.getStringExtra("keywords") ?: ""

            // The hidden edit box also receives the keywords, so page switches and tap-to-edit
            // work with the current query.
            mBinding.mEtSearch.setText(intent.getStringExtra("keywords") ?: "")
            mBinding.mEtSearch.clearFocus()
            closeInputSoft()
        }

        // Tapping the label switches to editing, places the caret after the existing text and
        // returns to start mode.
        mBinding.mTvSearch.setOnClickListener {
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mEtSearch.setSelection(mBinding.mEtSearch.text!!.length)
            mBinding.mTvSearch.visibility = View.GONE
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }

        // Cancel and Back both close the screen here. Only the hardware back key in onKeyDown
        // returns to start mode.
        mBinding.mTvCancel.setOnClickListener {
            finish()
        }

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {
                // Link detection runs only for pasted text. Typed text is checked for a URL only
                // when it is submitted through showSearchResultView.
                if (mIsPaste) {
                    val text = mBinding.mEtSearch.text.toString()
                    val matcher: Matcher = mUrlPattern.matcher(text)
                    if (!matcher.find()) return
                    if (!isAutoIdentifyLinkManagerInit()) {
                        mAutoIdentifyLinkManager = AutoIdentifyLinkManager(this@SearchActivity)
                    }

                    BuriedPointUtil.buriedPoint(this@SearchActivity, "jzss_link_recognize", "精准搜索_链接识别次数", mapOf("source" to "搜索栏"))

                    mAutoIdentifyLinkManager.checkLink(matcher.group(), false)
                    mIsPaste = false
                }
            }

            override fun onTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {

                // The camera icon shows only while the box is empty.
                if (paramCharSequence.isEmpty()) {
                    mBinding.mIconCamera.visibility = View.VISIBLE

                } else {
                    mBinding.mIconCamera.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}

        })

        mBinding.mEtSearch.setOnPasteCallback(object : PasteEventEditText.OnPasteCallback {
            override fun onPaste() {
                mIsPaste = true
                ToastUtils.showToast("粘贴")
            }

        })

        // Submits on IME_ACTION_PREVIOUS or on a hardware Enter key-down. It returns false so the
        // editor's default handling still runs.
        mBinding.mEtSearch.setOnEditorActionListener { _, actionId, event ->
            val isEnter = actionId == EditorInfo.IME_ACTION_PREVIOUS
            if (isEnter || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val text = mBinding.mEtSearch.text.toString().trim()
                closeInputSoft()
                showSearchResultView(text)
            }
            false
        }

        //相机入口
        mBinding.mIconCamera.setOnClickListener {

            // requestEachCombined emits one result for all three permissions. granted is true only
            // if all three are granted. shouldShowRequestPermissionRationale is true when one was
            // denied but may still be asked again, and otherwise the user is sent to system
            // settings.
            RxPermissions(this)
                    .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    )
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(this, CameraActivity::class.java)

                            //处理跳转到相机页面选款功能  存储platform
                            val platform = this@SearchActivity.intent.getIntExtra("platformId", 999)
                            if (platform != 999){
                                intent.putExtra("platformId", platform)
                            }

                            startActivity(intent)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }

        // Clears both the in-memory list and the stored string, hides the history block, and
        // reopens the keyboard.
        mSearchStartBinding.mTvClear.setOnClickListener {
            mHistoryText.clear()
            mSpUserInfoUtils = ""
            updateTagView()
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
        }

        // When the visible box regains focus, the screen returns to start mode. closeInputSoft
        // moves focus elsewhere so that this listener can fire again on the next tap.
        mBinding.mEtSearch.setOnFocusChangeListener { _, p1 ->
            if (p1 && mBinding.mEtSearch.visibility == View.VISIBLE) {
                KhLog.e("获得了焦点");
                AppUtils.openKeyboard(mBinding.mEtSearch, this)
                showSearchStartView()
            }
        }
        // Local delegated preference flag: the guide keeps showing on each launch until its close
        // icon is tapped once.
        var isReadGuide: Boolean by SpUserInfoUtils("PRECISION_SEARCH_GUIDE", false)
        if (!isReadGuide) {
            mSearchStartBinding.mClPrecisionSearchGuide.visibility = View.VISIBLE
            mSearchStartBinding.mIconGuideClose.setOnClickListener {
                mSearchStartBinding.mClPrecisionSearchGuide.visibility = View.GONE
                isReadGuide = true
            }
        } else {
            mSearchStartBinding.mClPrecisionSearchGuide.visibility = View.GONE
        }
    }


    /**
     * Reloads history from storage on each entry into start mode, so the tags match what was last
     * saved. Cancel shows and Back hides, and onKeyDown reads that visibility as the mode flag.
     */
    private fun showSearchStartView() {
        updateEditView(true)
        initSpHistoryData()
        updateTagView()

        mBinding.mTvCancel.visibility = View.VISIBLE
        mBinding.mTvBack.visibility = View.GONE
    }

    /**精准搜索*/
    private fun showSearchResultView(pKeywords: String) {
        if (pKeywords.isEmpty()) return
        val matcher: Matcher = mUrlPattern.matcher(pKeywords)
        if (matcher.find()) {
            //调用精准搜索
            if (!isAutoIdentifyLinkManagerInit()) {
                mAutoIdentifyLinkManager = AutoIdentifyLinkManager(this)
            }

            BuriedPointUtil.buriedPoint(this, "jzss_link_recognize", "精准搜索_链接识别次数", mapOf("source" to "搜索栏"))

            mAutoIdentifyLinkManager.checkLink(matcher.group(),false)
            return
        }


        mBinding.mTvBack.visibility = View.VISIBLE
        mBinding.mTvCancel.visibility = View.GONE
        updateEditView(false)
        saveToSp(pKeywords)

        //处理搜索
        doSearch(pKeywords)
    }

    /**
     * The adapter starts empty and is filled by updateTagView. Each tag is inflated from
     * item_history and limited to mScreenWidth.
     */
    private fun initTagView() {
        mTagAdapter = object : TagAdapter<String>(ArrayList<String>()) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tv = LayoutInflater.from(this@SearchActivity).inflate(R.layout.item_history, mSearchStartBinding.mTflHistory, false) as TextView
                tv.text = searchHistoryBean
                tv.maxWidth = mScreenWidth
                return tv
            }
        }

        mSearchStartBinding.mTflHistory.adapter = mTagAdapter
        // Tapping a tag puts its text in the box, hides the keyboard and moves focus down, then
        // searches. It returns true to consume the click.
        mSearchStartBinding.mTflHistory.setOnTagClickListener { _, position, _ ->
            val keywords = mTagAdapter?.getItem(position) ?: ""
            mBinding.mEtSearch.setText(keywords)
            closeInputSoft()
            mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            showSearchResultView(keywords)

            true
        }

        updateTagView()
    }

    /**
     * Hides the history block when there is nothing to show, then passes mHistoryText itself to
     * the adapter.
     */
    private fun updateTagView() {
        if (mHistoryText.isEmpty()) {
            mSearchStartBinding.mClHistory.visibility = View.GONE
        } else {
            mSearchStartBinding.mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }


    /**
     * true shows start mode and hides the tab strip and shadow. false shows the strip and start
     * layout is hidden.
     */
    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mBinding.mStlSearch.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
            mBinding.mLayoutSearchStart.root.visibility = View.VISIBLE
        } else {
            mBinding.mStlSearch.visibility = View.VISIBLE
            //延迟器
            AppUtils.runOnUIDelayed( {
                // After 500 ms, the shadow is shown only when the strip's first child is wider
                // than the strip, meaning the tabs overflow. The delay gives the newly visible
                // strip time to be measured.
                if (mBinding.mStlSearch.measuredWidth < mBinding.mStlSearch.getChildAt(0)?.measuredWidth?:0) {
                    mBinding.mViewShadow.visibility = View.VISIBLE
                }
            }, 500)
            mBinding.mLayoutSearchStart.root.visibility = View.GONE
        }
    }

    /**
     * Besides hiding the keyboard, this moves focus to mClSearchEdit so the edit box loses it and
     * its focus listener can fire again.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()
    }

    /**
     * Moves a repeated keyword to the front instead of duplicating it, and drops the oldest entry
     * when the list is full. Searching "b" with [a, b, c] gives [b, a, c]; a new keyword on a
     * 12-item list removes the 12th, then inserts at index 0.
     */
    private fun saveToSp(keywords: String) {
        if (mHistoryText.contains(keywords)) {
            mHistoryText.remove(keywords)
        }

        if (mHistoryText.size == 12) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, keywords)
        mSpUserInfoUtils = GsonUtil.getMGson().toJson(mHistoryText)
    }

    /**
     * A blank stored string, or one that parses to null or an empty list, leaves history empty.
     * Otherwise each parsed element is cast to String, which relies on only strings having been
     * saved by saveToSp.
     */
    private fun initSpHistoryData() {
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        val data = GsonUtil.getMGson().fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (null == data || data.isEmpty()) {
            mHistoryText.clear()
            return
        }
        val list = data.map { it as String }
        mHistoryText.clear()
        mHistoryText.addAll(list)
    }

    /**
     * Passes the query to the current page, then also sends it to the link manager when the whole
     * text is ASCII letters, digits and punctuation. "ABC123" and "a-b_c" match, while "连衣裙" or "a
     * b" do not, because neither CJK characters nor spaces are in the class.
     */
    private fun doSearch(p1: String) {
        (mFragment[mBinding.mVpSearchResult.currentItem] as OnSearchTextChangeListener).onTextChange(p1)
        closeInputSoft()

        val pattern = Pattern.compile("[A-Za-z0-9\\!\\\"\\#\\$\\%\\&\\'\\(\\)\\*\\+\\,\\-\\.\\/\\:\\;\\<\\>\\=\\?\\@\\[\\]\\{\\}\\\\\\^\\_\\`\\~]+\$")
        val matcher = pattern.matcher(p1)
        if (matcher.matches()) {
            //调用精准搜索
            Log.d("doSearch",p1)
            if (!isAutoIdentifyLinkManagerInit()) {
                mAutoIdentifyLinkManager = AutoIdentifyLinkManager(this)
            }

            BuriedPointUtil.buriedPoint(this, "jzss_link_recognize", "精准搜索_链接识别次数", mapOf("source" to "搜索栏"))

            mAutoIdentifyLinkManager.checkLink(p1,true)
        }
        sendUmEvent()
    }

    /**
     * Logs the result-page event with the title of the given tab, defaulting to the current one.
     * getOrNull yields an empty tab name when the index is out of range, for example when there
     * are no tabs.
     */
    private fun sendUmEvent(index: Int? = mBinding.mVpSearchResult.currentItem) {
        BuriedPointUtil.buriedPoint(this, "search_result_page", "搜索结果页", mapOf("tab" to mTitleList.getOrNull(index ?: 0).orEmpty()))

    }

    /**
     * In results mode, where Back is visible, the back key returns to start mode and is consumed.
     * In start mode it falls through to the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.mTvBack.visibility == View.VISIBLE) {
                showSearchStartView()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Maps a combined name to a tab and, for SearchTitleFragment tabs, to an inner page within it.
     * Each branch returns early when its tab title is missing from mTitleList; "品牌" and "得物款式"
     * only switch the tab.
     */
    fun changePage(type: String) {
        when (type) {
            //品牌>>品牌
            "品牌" -> {
                if (mTitleList.indexOf("品牌") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("品牌")

            }

            "INS博主" -> {
                if (mTitleList.indexOf("博主") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("博主")
                (mFragment.getOrNull(mTitleList.indexOf("博主")) as SearchTitleFragment).changePage("INS")
            }

            "INS款式" -> {
                if (mTitleList.indexOf("款式") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("款式")
                (mFragment.getOrNull(mTitleList.indexOf("款式")) as SearchTitleFragment).changePage("INS")
            }

            "Pinterest博主" -> {
                if (mTitleList.indexOf("博主") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("博主")
                (mFragment.getOrNull(mTitleList.indexOf("博主")) as SearchTitleFragment).changePage("Pinterest")
            }

            "Pinterest款式" -> {
                if (mTitleList.indexOf("款式") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("款式")
                (mFragment.getOrNull(mTitleList.indexOf("款式")) as SearchTitleFragment).changePage("Pin图片")
            }

            "得物款式" -> {
                if (mTitleList.indexOf("得物") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("得物")
            }

            "抖音商品" -> {
                if (mTitleList.indexOf("抖音") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("抖音")
                (mFragment.getOrNull(mTitleList.indexOf("抖音")) as SearchTitleFragment).changePage("商品")
            }

            "抖音店铺" -> {
                if (mTitleList.indexOf("抖音") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("抖音")
                (mFragment.getOrNull(mTitleList.indexOf("抖音")) as SearchTitleFragment).changePage("店铺")
            }

            "抖音达人" -> {
                if (mTitleList.indexOf("抖音") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("抖音")
                (mFragment.getOrNull(mTitleList.indexOf("抖音")) as SearchTitleFragment).changePage("达人")
            }

            "淘系商品" -> {
                if (mTitleList.indexOf("淘系") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("淘系")
                (mFragment.getOrNull(mTitleList.indexOf("淘系")) as SearchTitleFragment).changePage("商品")
            }

            "淘系店铺" -> {
                if (mTitleList.indexOf("淘系") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("淘系")
                (mFragment.getOrNull(mTitleList.indexOf("淘系")) as SearchTitleFragment).changePage("店铺")
            }

            "小红书博主" -> {
                if (mTitleList.indexOf("博主") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("博主")
                (mFragment.getOrNull(mTitleList.indexOf("博主")) as SearchTitleFragment).changePage("小红书")
            }

            "小红书款式" -> {
                if (mTitleList.indexOf("款式") < 0) return
                mBinding.mVpSearchResult.currentItem = mTitleList.indexOf("款式")
                (mFragment.getOrNull(mTitleList.indexOf("款式")) as SearchTitleFragment).changePage("小红书")
            }

        }
    }


    /**
     * A result for SEARCH_TAOBAO_GOODS_DATE_GET goes to the "商品" page inside the 淘系 tab, and is
     * dropped when that tab is absent or the page lookup returns null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ApiConstants.SEARCH_TAOBAO_GOODS_DATE_GET -> {
                if (mTitleList.indexOf("淘系") < 0) return
                val titleFragment = (mFragment[mTitleList.indexOf("淘系")] as SearchTitleFragment).getTitleFragment("商品")
                titleFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // 搜索页不启用链接自动识别
    override fun enableAutoIdentifyLink(): Boolean{
        return false
    }

    /**
     * Holds the goods panel between calls; showGoodsMainPanel receives it and its return value
     * replaces it.
     */
    private var mChooseLayout: GoodsMainManagerImpl? = null

    /**
     * The goods search's filter panel: inflated into flRoot on the first call, re-shown with the
     * new params and callback later.
     */
    fun showChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        mChooseLayout = showGoodsMainPanel(mChooseLayout, { findViewById(R.id.flRoot) },
            R.layout.goods_choose_base_blur_view, mParamMap, function) {
            // Factory run with the inflated panel view "it", building the manager that is given
            // the params and the callback.
            com.talravel.aidata.mvp.aidata.search.view.manager.SearchTaobaoGoodsChooseManager(this, it, mParamMap, function)
        }
    }

    /**
     * Holds the report panel between calls, in the same way mChooseLayout does for the goods
     * panel.
     */
    private var mReportChooseLayout: GoodsMainManagerImpl? = null

    /**
     * The report tab's filter panel (business, type, quarter): inflated into flRootReport on the
     * first call, re-shown with the new params and callback later.
     */
    fun showReportChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        mReportChooseLayout = showGoodsMainPanel(mReportChooseLayout, { findViewById(R.id.flRootReport) },
            R.layout.report_choose_blur_view, mParamMap, function) {
            HomeReportChooseManager(this, it, mParamMap, function)
        }
    }
}
