/*
 * Hosts a swipeable set of library pages, one tab per platform the user is authorized for, with a
 * collapsing header and two popups. initViewPager builds the tab titles in a fixed order from
 * permission checks and then creates one cached fragment per title through newInstanceByTag, so
 * mTitleList and mFragmentList stay index-aligned with the ViewPager pages. The "platform" intent
 * extra picks the starting tab, and only that tab's fragment receives the request and deep-link
 * extras forwarded from the intent. The app bar listener and the search button read the current
 * page to choose the header title and the search extras. Fragments can call
 * showSingleCategoryPopWindow to open a category list anchored under one of their own views.
 */
package com.talravel.aidata.mvp.aidata.lib.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.ActivityLibManageBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopFragment
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.TiktokHostLibFragment
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkSiteLibRootFragment
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TiktokGalleryFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerLibRootFragment
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteLibFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.ToastUtils
import kotlin.math.abs

class LibManageActivity : BaseActivity() {

    private val mBinding: ActivityLibManageBinding by viewBinding(ActivityLibManageBinding::inflate)
    /**
     * Menu popup, inflated on the first tap of the menu icon and reused on every later tap.
     */
    private var mSettingWindow: PopupWindow? = null

    /**
     * Fragment cache keyed by tab title, so each title yields one instance however often
     * newInstanceByTag is called; the three BloggerLibRootFragment fields are separate instances
     * that differ only in their arguments.
     */
    private var mTaobaoShopLibraryFragment: FindShopFragment? = null
    private var mTiktokVideoLibraryFragment: TiktokGalleryFragment? = null
    /**
     * Page i of the ViewPager shows mFragmentList[i] under the title mTitleList[i]; both lists are
     * empty when the user has no platform permission.
     */
    private var mFragmentList = ArrayList<Fragment>()
    private var mTitleList = ArrayList<String>()
    private var mTiktokShopLibraryFragment: TiktokSearchShopFragment? = null
    private var mTiktokHostLibraryFragment: TiktokHostLibFragment? = null
    private var mXhsBloggerLibFragment: BloggerLibRootFragment? = null
    private var mPinterestBloggerLibFragment: BloggerLibRootFragment? = null
    private var mPaletteLibFragment: PaletteLibFragment? = null
    private var mSiteLibFragment: ZkSiteLibRootFragment? = null
    private var mInsBloggerLibFragment: BloggerLibRootFragment? = null
    /**
     * The window draws under the transparent status bar, so the title bar is pushed down by the
     * status bar height; the cast requires mClTitle to sit inside a ConstraintLayout.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        val layoutParams = mBinding.mClTitle.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * initViewPager runs before initAppbarLayout, so the tab titles exist before the offset
     * listener can read them.
     */
    override fun initWidget() {
        super.initWidget()

        initTitle()
        initViewPager()
        initAppbarLayout()
    }

    private fun initTitle() {
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
        mBinding.mIconSearch.setOnClickListener {
            openSearchActivity()
        }
        mBinding.mClSearch.setOnClickListener {
            openSearchActivity()
        }
    }

    /**
     * Past a 44dp scroll (132px at density 3, so an offset of -140 counts as collapsed) the header
     * shows the current tab title and swaps the search box for the search icon; scrolling back
     * reverses both. The visibility checks keep each change to the moment of crossing, because the
     * listener fires on every offset change.
     */
    private fun initAppbarLayout() {
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if(abs(verticalOffset) >= AppUtils.dp2px(44f)){
                // The title text is set only at the moment it appears; while it stays visible,
                // onPageSelected keeps it in step with the page.
                if(mBinding.mTvTitle.visibility != View.VISIBLE && mTitleList.size > 0) {
                    mBinding.mTvTitle.text = mTitleList[mBinding.mVp.currentItem]
                    mBinding.mTvTitle.visibility = View.VISIBLE
                }
                if(mBinding.mClSearch.visibility == View.VISIBLE) {
                    mBinding.mClSearch.visibility = View.GONE
                    mBinding.mIconSearch.visibility = View.VISIBLE
                }
            }else {
                if(mBinding.mTvTitle.visibility == View.VISIBLE) {
                    mBinding.mTvTitle.visibility = View.GONE
                }
                if(mBinding.mClSearch.visibility != View.VISIBLE) {
                    mBinding.mClSearch.visibility = View.VISIBLE
                    mBinding.mIconSearch.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Compares by equality against the fragment on the current page; mFragmentList must be
     * non-empty, because the current index is looked up directly.
     */
    fun checkIsCurrentFragment(fragment: Fragment): Boolean {
        return fragment == mFragmentList[mBinding.mVp.currentItem]
    }

    /**
     * Tab order is fixed by these checks: for example, with only the "dl_mobile_platform_taobao"
     * and "dl_mobile_platform_dy" permissions the tabs are "淘系店铺", "抖音店铺", "抖音达人" and "抖音作品", in
     * that order.
     */
    private fun initViewPager() {
        val list = ArrayList<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            list.add("淘系店铺")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            list.add("抖音店铺")
            list.add("抖音达人")
            list.add("抖音作品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            list.add("INS博主")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            list.add("小红书博主")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
            list.add("站点")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            list.add("Pinterest博主")
            list.add("Pinterest画板")
        }

        mTitleList = list

        // With no tabs, a toast is shown and the pager is left without an adapter or a tab strip.
        if (mTitleList.size == 0) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }

        mTitleList.forEach {
            mFragmentList.add(newInstanceByTag(it))
        }

        mBinding.mVp.adapter = FragmentAdapter(supportFragmentManager, mTitleList.toTypedArray(), mFragmentList, false)
        mBinding.mStl.setSelectTextsize(18f)
        mBinding.mStl.setTextsize(16f)
        mBinding.mStl.setTabPadding(12f)
        mBinding.mStl.setViewPager(mBinding.mVp, mTitleList.toTypedArray())
        // The limit equals the tab count, so every page stays alive while swiping and keeps its
        // loaded state.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        // A missing "platform" extra falls back to "淘系店铺"; a value that is not among the
        // authorized titles gives -1 and selects page 0.
        val indexOf = mTitleList.indexOf(intent.getStringExtra("platform") ?: "淘系店铺")
        mBinding.mVp.currentItem = if(indexOf >= 0) indexOf else 0
        // The listener is added after currentItem is set, so the starting page gets no
        // onPageSelected call and no getFirstLoad.
        mBinding.mVp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The title text is updated even while hidden, so it is already correct when the
            // header collapses; pages implementing OnFirstLoadListener are told each time they
            // become selected.
            override fun onPageSelected(position: Int) {
                mBinding.mTvTitle.text = mTitleList[position]
                (mFragmentList[position] as? OnFirstLoadListener)?.getFirstLoad()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Lets a page defer its first data load until the user selects it.
     */
    interface OnFirstLoadListener {
        fun getFirstLoad()
    }

    /**
     * The "platform" extra decides which single fragment receives the forwarded intent extras;
     * every other tab is built with defaults. An unrecognized title falls to the else branch and
     * returns the same instance as "淘系店铺".
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val type = intent.getStringExtra("platform") ?: "淘系店铺"
        when (fragmentTag) {
            "淘系店铺" -> {
                if (mTaobaoShopLibraryFragment == null) {
                    mTaobaoShopLibraryFragment = FindShopFragment()
                }
                return mTaobaoShopLibraryFragment!!
            }

            "抖音达人" -> {
                if (mTiktokHostLibraryFragment == null) {
                    mTiktokHostLibraryFragment = TiktokHostLibFragment().apply {
                        if(type == "抖音达人") {
                            arguments = Bundle().apply {
                                putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                            }
                        }
                    }
                }
                return mTiktokHostLibraryFragment!!
            }

            "小红书博主" -> {
                if (mXhsBloggerLibFragment == null) {
                    // Blank strings are passed when this tab is not the one named by "platform",
                    // so only the targeted page opens a sub page or deep link.
                    var subPage = ""
                    var deepLinkParams = ""
                    if(type == "小红书博主") {
                        subPage = intent.getStringExtra("sub_page") ?: ""
                        deepLinkParams = intent.getStringExtra(ApiConstants.DEEP_LINK_PARAMS) ?: ""
                    }
                    mXhsBloggerLibFragment =
                        FragmentHelper.newInstance(BloggerLibRootFragment::class.java, mapOf("platformId" to ApiConstants.PLATFORM_ID_XHS, "sub_page" to subPage, ApiConstants.DEEP_LINK_PARAMS to deepLinkParams))
                }
                return mXhsBloggerLibFragment!!
            }

            "Pinterest博主" -> {
                if (mPinterestBloggerLibFragment == null) {
                    mPinterestBloggerLibFragment =
                        FragmentHelper.newInstance(BloggerLibRootFragment::class.java, mapOf("platformId" to ApiConstants.PLATFORM_ID_PINTEREST))
                }
                return mPinterestBloggerLibFragment!!
            }

            "Pinterest画板" -> {
                if (mPaletteLibFragment == null) {
                    mPaletteLibFragment = PaletteLibFragment()
                }
                return mPaletteLibFragment!!
            }

            "抖音作品" -> {
                if (mTiktokVideoLibraryFragment == null) {
                    mTiktokVideoLibraryFragment = TiktokGalleryFragment().apply {
                        if(type == "抖音作品") {
                            arguments = Bundle().apply {
                                putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                            }
                        }
                    }
                }
                return mTiktokVideoLibraryFragment!!
            }

            "抖音店铺" -> {
                if (mTiktokShopLibraryFragment == null) {
                    mTiktokShopLibraryFragment = TiktokSearchShopFragment()
                    // "title" is always set; REQUEST_PARAMS is added only when "platform" names
                    // this tab.
                    mTiktokShopLibraryFragment!!.arguments = Bundle().apply {
                        putString("title", "店铺库")
                        if(type == "抖音店铺") {
                            putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                        }
                    }
                }
                return mTiktokShopLibraryFragment!!
            }

            "INS博主" -> {
                if (mInsBloggerLibFragment == null) {
                    var subPage = ""
                    var deepLinkParams = ""
                    if(type == "INS博主") {
                        subPage = intent.getStringExtra("sub_page") ?: ""
                        deepLinkParams = intent.getStringExtra(ApiConstants.DEEP_LINK_PARAMS) ?: ""
                    }
                    mInsBloggerLibFragment =
                        FragmentHelper.newInstance(BloggerLibRootFragment::class.java, mapOf("platformId" to ApiConstants.PLATFORM_ID_INS, "sub_page" to subPage, ApiConstants.DEEP_LINK_PARAMS to deepLinkParams))
                }
                return mInsBloggerLibFragment!!
            }

            "站点" -> {
                if (mSiteLibFragment == null) {
                    var subPage = ""
                    var deepLinkParams = ""
                    if(type == "站点") {
                        subPage = intent.getStringExtra("sub_page") ?: ""
                        deepLinkParams = intent.getStringExtra(ApiConstants.DEEP_LINK_PARAMS) ?: ""
                    }
                    mSiteLibFragment =
                        FragmentHelper.newInstance(ZkSiteLibRootFragment::class.java, mapOf("sub_page" to subPage, ApiConstants.DEEP_LINK_PARAMS to deepLinkParams))
                }
                return mSiteLibFragment!!
            }

            else -> {
                if (mTaobaoShopLibraryFragment == null) {
                    mTaobaoShopLibraryFragment = FindShopFragment()
                }
                return mTaobaoShopLibraryFragment!!
            }
        }
    }

    /**
     * The search screen receives a platformId and a search title chosen by the current tab; the
     * tabs "站点", "Pinterest博主" and "Pinterest画板" add no extras, and getOrNull returns null rather
     * than throwing when there are no tabs.
     */
    private fun openSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
        when(mTitleList.getOrNull(mBinding.mVp.currentItem)) {
            "INS博主", "小红书博主" -> {
                // This branch is shared by two titles, so the title is checked again to choose
                // between the INS and XHS platform ids.
                val platformId = if(mTitleList[mBinding.mVp.currentItem] == "INS博主") ApiConstants.PLATFORM_ID_INS else ApiConstants.PLATFORM_ID_XHS
                intent.putExtra("platformId", platformId)
                intent.putExtra("title", "博主")
            }
            "淘系店铺" -> {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                intent.putExtra("title", "店铺")
            }
            "抖音店铺" -> {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                intent.putExtra("title", "店铺")
            }
            "抖音作品" -> {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                intent.putExtra("title", "作品")
            }
            "抖音达人" -> {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                intent.putExtra("title", "达人")
            }
        }
        startActivity(intent)
    }

    /**
     * The popup fills the window, and tapping its background layer dismisses it. The menu's top
     * margin is set once, at creation, to the icon's own margin plus its height plus the status
     * bar height (for example 0 + 132 + 72 = 204px), which places the list just below the icon.
     */
    private fun showMenuPopWindow() {
        if (mSettingWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            val binding = SystemMenuListBinding.bind(view)
            initMenuSystemAdapter(binding)

            mSettingWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSettingWindow!!.setOnDismissListener {

            }
            binding.mCl.setOnClickListener { mSettingWindow!!.dismiss() }
            mSettingWindow!!.isOutsideTouchable = true
            mSettingWindow!!.isFocusable = true
            val layoutParams =
                (mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams)
            (binding.svUp.layoutParams as ConstraintLayout.LayoutParams).topMargin = layoutParams.topMargin + mBinding.mIconMenu.height + StatusBarUtil.getStatusBarHeight(this)
        }
        // Shown anchored to the top of the window; the computed margin does the positioning, so
        // the offsets stay at zero.
        mSettingWindow!!.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)
    }

    /**
     * The menu holds the single entry "返回首页", and the content box is fixed at 65dp for that one
     * row; tapping it calls App.instance.backToFirstActivity, and every item tap dismisses the
     * popup.
     */
    private fun initMenuSystemAdapter(view: SystemMenuListBinding) {
        val adapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(this)
        view.mRvList.adapter = adapter
        val list = ArrayList<String>()
        list.add("返回首页")
        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(65.0f)
        adapter.setOnItemClickListener { _, _, i ->
            if(list[i] == "返回首页"){
                App.instance.backToFirstActivity()
            }

            mSettingWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    /**
     * Category popup, created on the first call and reused; its binding and adapter are kept in
     * the lateinit fields below.
     */
    private var mSingleCategoryWindow: PopupWindow? = null
    /**
     * Each call rebinds the dismiss listener to the view and icon passed in, so the closing
     * animation runs on whichever anchor opened the popup, and the list is reloaded with rootId as
     * the selected id.
     */
    fun showSingleCategoryPopWindow(view: TextView, iconView: IconFontTextView, rootId: String) {
        if (null == mSingleCategoryWindow) {
            val conentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mPopWindowSingleRankListBinding = PopWindowSingleRankListBinding.bind(conentView)

            mSingleCategoryWindow = PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(mPopWindowSingleRankListBinding)
            mPopWindowSingleRankListBinding.mSingleCl.setOnClickListener { mSingleCategoryWindow?.dismiss() }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        mSingleCategoryWindow?.setOnDismissListener { AnimationUtil.setRankAnimation(view, iconView, false) }
        val location = IntArray(2)
        view.getLocationOnScreen(location) //获取在屏幕上的绝对坐标

        // Top padding places the list 20dp below the anchor's screen top, adjusted for the status
        // bar. With the anchor at y 400, density 3 and screen height 2000, the max height below is
        // 2000 - (400 + 90) - 132 = 1378px.
        mPopWindowSingleRankListBinding.mSingleCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(20f),0, 0)
        initSingleCategoryRv(rootId)
        // 设置RecyclerView最大高度
        mPopWindowSingleRankListBinding.mRvSingleList.setMaxHeight(
            (AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(44f)
        )
        // The opening animation runs before showing, and the dismiss listener above runs the
        // closing one.
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Both are assigned on the first showSingleCategoryPopWindow call; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPopWindowSingleRankListBinding: PopWindowSingleRankListBinding
    private lateinit var mSingleAdapter: TopCategoryAdapter
    /**
     * A tap always dismisses the popup. Choosing the already selected id changes nothing; any
     * other choice is saved through CategoryUtils.changeSavedId under "tiktok". An item whose
     * first is null yields the id "".
     */
    private fun initSingleCategoryView(rootView: PopWindowSingleRankListBinding) {
        val recyclerView = rootView.mRvSingleList
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false

        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val categoryBean = mSingleAdapter.data[position]
            val id = categoryBean.first?.id ?: ""
            val categoryName = categoryBean.first?.rootCategoryShortName ?: categoryBean.first?.name
            mSingleCategoryWindow?.dismiss()
            if (mSingleAdapter.mSelectedId == id) {
                return@setOnItemClickListener
            }
            val platform = "tiktok"
            CategoryUtils.changeSavedId(id, platform)
        }
        recyclerView.adapter = mSingleAdapter
    }

    /**
     * The parameter receives the rootId from showSingleCategoryPopWindow and marks the selected
     * row; the items are copied from CategoryUtils.mTiktokCategory into a new list on every open.
     */
    private fun initSingleCategoryRv(gender: String) {
        val list = ArrayList<CategoryBean>()
        CategoryUtils.mTiktokCategory.forEach { list.add(it) }
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lib_manage
    }
}
