/*
 * Shows a pattern library as a swipeable pager of five category pages, with a tab strip, a search
 * entry and an overflow menu. initWidget creates one fragment per title and attaches both the
 * pager and the tab strip to them, then opens the page named by the launch extra. Page swipes move
 * the tab strip, and the selected tab is restyled. Hot words from the presenter go to the first
 * filter page. Search reads the filters of the current page and passes them to the search screen.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.PatternThemeListFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zhikuan.pattern.impl.PatternLibContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternLibPresenter
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternLibFilterFragment
import com.talravel.aidata.utils.BuriedPointUtil
import kotlinx.android.synthetic.main.act_pattern_lib.*

class PatternLibActivity : BaseInjectActivity<PatternLibPresenter>(), PatternLibContract.View{
    // Filled in title order, so an index here matches both the pager position and the index in
    // mTitleList.
    private var mFragmentList = mutableListOf<Fragment>()
    private lateinit var mAdapter: FragmentAdapter
    // The order of these titles sets the page order, and the same literals are matched when
    // choosing the fragment type and the entry page.
    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf<String>("全部","品牌图案","跨境图案","Pin图案","精选图案")
    }
    // Created on the first menu tap and reused after that.
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }
    override fun loadData() {
        super.loadData()
        // Asked once the pager's first layout has made its pages, whose filter bar takes the words.
        mVp.post { mPresenter.getHotWords() }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        val layoutParams = mLlTitle.layoutParams
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = StatusBarUtil.getStatusBarHeight(this)
        }
        mLlBack.setOnClickListener {
            finish()
        }
        mClSearch.setOnClickListener {
            toSearch()
        }
        mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
        initViewPager()
        initTabLayout()
    }

    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // Matches the same string resource that onBindData added, so this is the only
                    // item that reacts.
                    if (item == getString(R.string.back_to_home)) {
                        App.getInstance().backToFirstActivity()
                    }
                }
            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mIvMenu)
    }

    private fun toSearch() {
        // A theme page is not a filter fragment, so searching from it passes an empty map.
        val fragment = mFragmentList[mVp.currentItem]
        val filterMap = (fragment as? PatternLibFilterFragment)?.getFilterMap() ?: mapOf()
        val map = HashMap<String, Any?>()
        map.putAll(filterMap)
        PatternSearchActivity.start(this, map)
    }

    private fun initViewPager() {
        mTitleList.forEach {
            // Only the "精选图案" title gets a theme list that logs content clicks. Every other title
            // gets a filter fragment with the title as its "type" argument.
            val fragment = if (it == "精选图案") {
                PatternThemeListFragment().apply {
                    setClickEvent {
                        BuriedPointUtil.buriedPoint(context, "patternhouse_click", "图案库_内容点击", mapOf("dataSource" to "精选图案"))
                    }
                }
            } else {
                PatternLibFilterFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", it)
                    }
                }
            }
            mFragmentList.add(fragment)
        }
        mAdapter = FragmentAdapter(supportFragmentManager, mTitleList.toTypedArray(), mFragmentList, false)
        mVp.adapter = mAdapter
        // Keeps all pages alive, so a fragment found in mFragmentList still has its state when
        // searching or receiving hot words.
        mVp.offscreenPageLimit = mTitleList.size
        val enterType = intent?.getStringExtra(EXTRA_ENTER_TYPE)
        // For example, the extra "跨境图案" gives index 2. A missing or unknown extra gives -1, which
        // falls back to page 0.
        val enterPos = mTitleList.indexOf(enterType)
        val selectTitle = if (enterPos < 0) 0 else enterPos
        mVp.currentItem = selectTitle
        // The page listener is added only after the entry page is set, so the visit to a theme
        // page opened on entry is logged here instead.
        if (mTitleList[selectTitle] == "精选图案") {
            BuriedPointUtil.buriedPoint(this, "patternhouse", "图案库_页面访问", mapOf("dataSource" to "精选图案"))
        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                mTabLayout.currentTab = position
                if (mFragmentList[position] is PatternThemeListFragment) {
                    BuriedPointUtil.buriedPoint(this@PatternLibActivity, "patternhouse", "图案库_页面访问", mapOf("dataSource" to "精选图案"))
                }
            }

        })
    }

    private fun initTabLayout() {
        mTabLayout.setViewPager(mVp, mTitleList.toTypedArray())
        mTabLayout.setSelectTextsize(20f)
        mTabLayout.enableIndicatorView(false)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                mTabLayout.updateTabStyles(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The entry page was chosen before the tab strip was attached, so its tab is selected and
        // styled here.
        mTabLayout.currentTab = mVp.currentItem
        mTabLayout.updateTabStyles(mVp.currentItem)
    }

    // Switches to the page with this title and falls back to the first page for an unknown title.
    fun changePage(title: String) {
        var pageIndex = mTitleList.indexOf(title)
        pageIndex = if (pageIndex < 0) 0 else pageIndex
        mVp.currentItem = pageIndex
    }

    override fun getLayoutId(): Int = R.layout.act_pattern_lib

    override fun onGetHotWordsSuccess(bean: List<PatternHotWordsBean>) {
        // The first filter fragment is the "全部" page at index 0, so only that page receives the
        // hot words.
        val fragment = mFragmentList.firstOrNull { it is PatternLibFilterFragment }
        fragment?.let {
            (it as PatternLibFilterFragment).setHotWordsData(bean)
        }
    }

    companion object {
        const val EXTRA_ENTER_TYPE = "extra_enter_type"
        fun start(context: Context, title: String? = null) {
            context.startActivity(Intent(context, PatternLibActivity::class.java).apply {
                // return@apply leaves only the apply block, so the intent is still started, just
                // without the extra, and the activity opens on the first page.
                if (title == null || title == "图案库") return@apply
                putExtra(EXTRA_ENTER_TYPE, title)
            })
        }
    }
}
