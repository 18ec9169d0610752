/*
 * Builds a tabbed shop-library screen once the presenter returns the category list: loadData asks
 * for categories, onGetCategorySuc splits them into all industries (mList) and supported
 * industries (mSelectedCategoryList), and initFragment then builds, once, one child fragment per
 * title plus a ViewPager and a horizontal title list kept in step with each other. The industry
 * choice lives in CategoryUtils under the "taobao" key; the popup writes it, and the EventBus
 * handler changeCategory reads it and pushes the matching industry into the child fragments.
 * EventBus registration happens in initWidget and is undone in onDestroy. A badge flag, fed by
 * updateCollectionTabBadge, marks the package tab while unviewed packages exist.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.ActivityFindShopBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as the host activity's first-load listener, so loading can be retried from
 * getFirstLoad when the first loadData call was skipped.
 */
class FindShopFragment: BaseInjectFragment<FindShopPresenter>(), FindShopContract.View,
    LibManageActivity.OnFirstLoadListener {


    private lateinit var mBinding: ActivityFindShopBinding


    //榜单單層行業選擇彈窗
    private lateinit var mSingleAdapter: TopCategoryAdapter
    /**
     * Only assigned the first time showSingleCategoryPopWindow runs, as is mSingleAdapter, so the
     * popup helpers must not run before that.
     */
    private lateinit var mPopWindowSingleRankListBinding: PopWindowSingleRankListBinding
    /**
     * Created lazily on first show and reused for every later show.
     */
    private var mSingleCategoryWindow: PopupWindow? = null
    /**
     * Index-aligned with mTitles: position i of the pager, the title list and this list all refer
     * to the same tab.
     */
    private var mFragments = ArrayList<Fragment>()
    private var mList = ArrayList<CategoryBean>()//所有行业数据
    private var mSelectedCategoryList = ArrayList<CategoryBean>()//系列店铺库支持的行业
    private var mHasInitFragments = false//是否初始化Fragment
    /**
     * Set before the request goes out, so an empty or failed response still blocks any further
     * request from loadData.
     */
    private var mHasRequestedCategory = false//是否已触发行业请求，避免重复刷新列表
    /**
     * Written as 0 in each branch of initFragment and not read elsewhere here.
     */
    private var mPosition = 0//屏幕打开的第一个tab页
    private val mTitles = ArrayList<String>()
    private val mSubTitleAdapter = HomeGoodsLibTypeAdapter()
    /**
     * Marks that loadData has already issued the request, letting getFirstLoad skip a second
     * attempt.
     */
    private var mIsLoad = false
    /**
     * True while at least one package in the last list given to updateCollectionTabBadge has
     * viewedByUser == false.
     */
    private var mHasCollectionBadge = false


    override fun getLayoutId(): Int {
        return R.layout.activity_find_shop
    }

    override fun createViewByViewBinding() {
        // The delegate binds lazily to the view that getLayoutId inflates.
        val binding by viewBinding(ActivityFindShopBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    /**
     * Unknown titles (indexOf returns -1) are ignored, and the page is switched without animation
     * only when it differs from the current one.
     */
    private fun setCurrentTitle(title: String) {
        val index = mTitles.indexOf(title)
        if (index >= 0) {
            if (index != mBinding.mVpShop.currentItem) {
                mBinding.mVpShop.setCurrentItem(index, false)
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy; changeCategory receives events only between
        // these two calls.
        EventBus.getDefault().register(this)
        // The full-screen mViewClick layer closes the question panel and then hides itself.
        mBinding.mViewClick.setOnClickListener {
            if (mBinding.mClQuestion.visibility == View.VISIBLE) {
                mBinding.mClQuestion.visibility = View.GONE
                mBinding.mViewClick.visibility = View.GONE
            }
        }
    }

    /**
     * Guarded so that later category responses cannot add duplicate fragments or titles.
     */
    private fun initFragment() {
        if (mHasInitFragments) {
            return
        }
        val id = CategoryUtils.getCurrentCategoryId("taobao")
        // Empty when the saved id is blank or not in mList; each branch below then falls back to
        // the first entry of a list.
        val list = mList.filter { it.first?.id == id }

        val selectedCategoryList = mSelectedCategoryList.filter { it.first?.id == id }//选中的系列店铺行业
        val titles = ArrayList<String>()
        titles.addAll(resources.getStringArray(R.array.zk_array_find_shop))
        // With no supported industries the supported-industry title is dropped, so every later tab
        // index shifts down by one.
        if (mSelectedCategoryList.size == 0) {
            titles.remove("\u7cbe\u9009")
        }
        // Every title gets one fragment; the title also goes into its arguments, which
        // preloadCollectionPackageList later matches on.
        titles.forEach {
            val fragment: BaseInjectLazyLoadFragment<*>
            if (it == "\u5408\u96c6") {
                fragment = FindShopPackageFragment()
            } else {
                fragment = FindShopDetailFragment()
            }
            val bundle = Bundle()
            bundle.putString("title", it)
            // The package fragment matches no branch here, so it receives no industry.
            when  {
                fragment is FindShopDetailFragment && it == "\u7cbe\u9009" -> {
                    // Prefers the saved industry if it is supported, else the first supported one;
                    // e.g. supported [A, B] with saved id B gives B, with saved id C gives A.
                    if (selectedCategoryList.isNotEmpty()){
                        mPosition = 0
                        fragment.setIndustry(
                            selectedCategoryList.getOrNull(0)?.first?.id?:"",
                            selectedCategoryList.getOrNull(0)?.first?.rootCategoryShortName?:
                                    selectedCategoryList.getOrNull(0)?.first?.name?:"",
                            true
                        )
                    } else {
                        mPosition = 0
                        fragment.setIndustry(
                            mSelectedCategoryList.getOrNull(0)?.first?.id ?: "",
                            mSelectedCategoryList.getOrNull(0)?.first?.rootCategoryShortName?:
                                    mSelectedCategoryList.getOrNull(0)?.first?.name?:"",
                            true
                        )
                    }
                }

                fragment is FindShopDetailFragment && it == "\u5168\u90e8" -> {
                    // Uses the saved industry when it is in mList, otherwise the first entry of
                    // mList; the two paths differ in passing the third argument.
                    if (list.isNotEmpty()) {
                        mPosition = 0
                        fragment.setIndustry(
                            list.getOrNull(0)?.first?.id ?: "",
                            list.getOrNull(0)?.first?.rootCategoryShortName?:
                            list.getOrNull(0)?.first?.name?:"")
                    } else {
                        mPosition = 0
                        fragment.setIndustry(mList.getOrNull(0)?.first?.id ?: "",
                            mList.getOrNull(0)?.first?.rootCategoryShortName?:
                            mList.getOrNull(0)?.first?.name?:"",true)
                    }
                }

                fragment is FindShopDetailFragment && it == "\u5e97\u94fa\u4f18\u9009" -> {
                    // Same saved-id-then-first-entry choice, written with a single elvis fallback.
                    val item = list.getOrNull(0) ?: mList.getOrNull(0)
                    fragment.setIndustry(item?.first?.id ?: "", item?.first?.rootCategoryShortName?:
                    item?.first?.name?:"")
                }
            }
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        mTitles.addAll(titles)

        initTitleAdapter()
        val titleList = titles.toTypedArray()
        // Both the adapter and the strip receive the same title array, so tab labels match
        // mTitles.
        val fragmentAdapter = FragmentAdapter(childFragmentManager, titleList, mFragments, true)
        mBinding.mVpShop.adapter = fragmentAdapter
        mBinding.mStl.setIsShowAnimation(false)
        mBinding.mStl.setViewPager(mBinding.mVpShop, titles.toTypedArray())
        // Keeps one page on each side of the current one alive.
        mBinding.mVpShop.offscreenPageLimit = 1
        mBinding.mVpShop.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the title RecyclerView selection and the badge in step when the user swipes.
            override fun onPageSelected(position: Int) {
                mSubTitleAdapter.selectItem(position)
                dismissCollectionBadgeIfNeed(position)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Opens on the tab named by this fragment's own "title" argument; a missing or unknown
        // title leaves the pager on position 0.
        setCurrentTitle(arguments?.getString("title", "") ?: "")

        // Set before preloading so a re-entrant call would return at the guard.
        mHasInitFragments = true
        preloadCollectionPackageList()
    }

    /**
     * Only a detail fragment on the current page is refreshed; the package tab or an empty list
     * does nothing.
     */
    fun setFilterNum() {
        val fragment = (mFragments.getOrNull(mBinding.mVpShop.currentItem) as? FindShopDetailFragment)
        fragment?.refreshFilterNum()
    }

    private fun initTitleAdapter() {
        mBinding.mRvTitleList.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        // Adds a decoration on each call; initFragment's guard keeps this to one call.
        mBinding.mRvTitleList.addItemDecoration(FindShopTitleItemDecoration())
        mSubTitleAdapter.setItemHorizontalMargin(0f)
        mSubTitleAdapter.setBadgeMargins(0f, 4f)
        mBinding.mRvTitleList.adapter = mSubTitleAdapter
        // A tap selects the title and moves the pager; onPageSelected then selects the same
        // position again.
        mSubTitleAdapter.setOnItemClickListener { _, _, position ->
            mSubTitleAdapter.selectItem(position)
            mBinding.mVpShop.currentItem = position
        }
        mSubTitleAdapter.setNewData(mTitles)
        // Position 0 is selected first; setCurrentTitle may move the pager later, which reselects
        // through onPageSelected.
        mSubTitleAdapter.selectItem(0)
        refreshCollectionTabBadge()
    }

    fun updateCollectionTabBadge(list: List<FindShopPackageBean>?) {
        // A null list clears the badge; e.g. packages with viewedByUser [true, false] set it,
        // [true, true] clear it.
        mHasCollectionBadge = list?.any { it.viewedByUser == false } ?: false
        refreshCollectionTabBadge()
        // If the package tab is already showing, the new badge is dismissed at once.
        dismissCollectionBadgeIfNeed(mBinding.mVpShop.currentItem)
    }

    private fun refreshCollectionTabBadge() {
        if (mHasCollectionBadge) {
            mSubTitleAdapter.setBadgeTitles(listOf("\u5408\u96c6"))
        } else {
            mSubTitleAdapter.setBadgeTitles(emptyList())
        }
    }

    private fun dismissCollectionBadgeIfNeed(position: Int) {
        // Does nothing unless a badge is pending and the given position holds the package tab.
        if (!mHasCollectionBadge || mTitles.getOrNull(position) != "\u5408\u96c6") {
            return
        }

        (mFragments.getOrNull(position) as? FindShopPackageFragment)?.dismissUnreadPackagesIfNeed()
    }

    private fun preloadCollectionPackageList() {
        // Looks the fragment up by its title argument rather than by index, since tab positions
        // shift when a tab is dropped.
        val packageFragment = mFragments.firstOrNull { fragment ->
            fragment.arguments?.getString("title") == "\u5408\u96c6"
        } as? FindShopPackageFragment
        packageFragment?.preloadPackageList()
    }

    /**
     * 直接展示单级榜单行业列表
     */
    fun showSingleCategoryPopWindow(id: String, view: TextView, iconView: IconFontTextView ) {
        // Both sizes are MATCH_PARENT, so the popup covers the screen and tapping its background
        // mSingleCl dismisses it.
        if (mSingleCategoryWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mPopWindowSingleRankListBinding = PopWindowSingleRankListBinding.bind(contentView)
            mSingleCategoryWindow = PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(mPopWindowSingleRankListBinding)
            mPopWindowSingleRankListBinding.mSingleCl.setOnClickListener{
                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        //收起时恢复标题动画状态
        mSingleCategoryWindow?.setOnDismissListener {
            // Set on every show because it captures this call's view and iconView.
            AnimationUtil.setRankAnimation(view, iconView, false)
        }

        val intArray = intArrayOf(0,0)
        view.getLocationOnScreen(intArray)
        // Starts the list just under the anchor; e.g. anchor y 300px, status bar 60px and 26dp as
        // 78px give a top padding of 318px.
        mPopWindowSingleRankListBinding.mSingleCl.setPadding(0,intArray[1]-
                StatusBarUtil.getStatusBarHeight(requireActivity())+ AppUtils.dp2px( 26f), 0,0)
        initSingleCategoryRv(id)
        // Limits the list to the space below the anchor; e.g. screen 2000px, y 300px, 30dp = 90px
        // and 44dp = 132px give 2000 - 390 - 132 = 1478px.
        mPopWindowSingleRankListBinding.mRvSingleList.maxHeight = (AppUtils.getScreenHeight()-(intArray[1]+ AppUtils.dp2px(30f))).toFloat()- AppUtils.dp2px(44f)
        AnimationUtil.setRankAnimation(view, iconView, true)
        // The title animation starts before the popup is shown, and the dismiss listener reverses
        // it.
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView(rootView: PopWindowSingleRankListBinding) {
        rootView.mRvSingleList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // Stores the chosen id under the "taobao" key and updates the highlighted row; the popup
        // is dismissed first.
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val item = mSingleAdapter.data[position] as CategoryBean
            val id = item.first?.id ?: ""
            mSingleCategoryWindow?.dismiss()
            CategoryUtils.changeSavedId(id, "taobao")
            mSingleAdapter.mSelectedId = id
            mSingleAdapter.notifyDataSetChanged()
        }
        rootView.mRvSingleList.adapter = mSingleAdapter
    }

    /**
     * gender is used as the id to highlight, matching the id passed to
     * showSingleCategoryPopWindow.
     */
    private fun initSingleCategoryRv(gender: String) {
        val topCategoryList = ArrayList<CategoryBean>()
        // The supported-industry page lists only supported industries. Every other page lists all of mList.
        if (mTitles.getOrNull(mBinding.mVpShop.currentItem) == "\u7cbe\u9009") {
            mSelectedCategoryList.forEach { bean ->
                topCategoryList.add(bean)
            }
        } else {
            mList.forEach { bean ->
                topCategoryList.add(bean)
            }
        }
        mSingleAdapter.mSelectedId = gender
        // The list is rebuilt on each show, so it follows the tab that is current at that moment.
        mSingleAdapter.setNewData(topCategoryList)
    }


    override fun onStyleSuc(list: ArrayList<String>?) {

    }

    override fun onGetCategorySuc(list: ArrayList<CategoryBean>?) {
        // Null or empty results are dropped, leaving the previous lists and, on a first response,
        // no tabs at all.
        if (list.isNullOrEmpty()) {
            return
        }
        mList = list
        mSelectedCategoryList.clear()
        // Keeps mList order; an entry is kept when its first id is in the support list.
        mList.forEach {
            if (CategoryUtils.mTaobaoFindShopSupportIndustryList.any { s -> (it.first?.id == s) }) {
                mSelectedCategoryList.add(it)
            }
        }
        // Only the first successful response builds tabs; later ones refresh the two lists only.
        initFragment()
    }

    override fun loadData() {
        super.loadData()
        if (mHasRequestedCategory) {
            return
        }
        // Requests only when hosted by LibManageActivity and this is its current page; otherwise
        // nothing is set and a later call may retry.
        if (activity is LibManageActivity && (activity as LibManageActivity).checkIsCurrentFragment(this)) {
            mIsLoad = true
            mHasRequestedCategory = true
            mPresenter.getCategory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A non-blank saved id updates the first tab only, falling back to mList's first entry; a
     * blank id resets the supported-industry tab and the first tab to their first entries.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        val id = CategoryUtils.getCurrentCategoryId("taobao")
        if (id.isNotEmpty()) {
            //选中单个行业
            val list = mList.filter { it.first?.id == id }
            val select = if (list.isEmpty()) {
                mList.getOrNull(0)
            } else {
                list.getOrNull(0)
            }
            (mFragments.firstOrNull() as? FindShopDetailFragment)?.setIndustry(select?.first?.id ?: "",
                select?.first?.rootCategoryShortName?:
                select?.first?.name?:"", true)
        } else {
            //选中全部行业
            val select = mList.getOrNull(0)//全部
            val selected = mSelectedCategoryList.getOrNull(0)//精选
            // If the supported-industry tab was dropped, indexOf gives -1, getOrNull gives null
            // and the check below skips it.
            val selectedFragment = mFragments.getOrNull(mTitles.indexOf("\u7cbe\u9009"))
            if (mSelectedCategoryList.size != 0 && selectedFragment is FindShopDetailFragment){
                selectedFragment.setIndustry(selected?.first?.id ?: "",
                    selected?.first?.rootCategoryShortName?:
                    selected?.first?.name?:"", true)
            }
            // 刷新第一个界面
            (mFragments.firstOrNull() as? FindShopDetailFragment)?.setIndustry(select?.first?.id ?: "",
                select?.first?.rootCategoryShortName?:
                select?.first?.name?:"")
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Records a page-visit event each time this fragment becomes visible.
        BuriedPointUtil.buriedPoint(activity,"tao_shop_library","淘系店铺库_页面访问")
    }

    override fun getFirstLoad() {
        // The host may call this before the presenter exists; loadData would use mPresenter, so it
        // waits.
        if (!mIsInitPresenter) {
            return
        }
        if (mIsLoad) {
            return
        }
        loadData()
    }

    /**
     * Gives the title row 16dp outer margins, 8dp between items and 7dp at the top; a lone item
     * gets 16dp on both sides.
     */
    private class FindShopTitleItemDecoration(): RecyclerView.ItemDecoration(){
        private val start = AppUtils.dp2px(16f)
        private val end = AppUtils.dp2px(16f)
        private val gap = AppUtils.dp2px(8f)
        private val top = AppUtils.dp2px(7f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // -1 means the view has no adapter position, such as while it is being removed, so it
            // gets no offsets.
            if (childAdapterPosition != -1) {
                outRect.top = top
                when(childAdapterPosition) {
                    0 -> outRect.left = start
                    else -> outRect.left = gap
                }

                // A null adapter gives -1 here, which no real position equals.
                if (childAdapterPosition == (parent.adapter?.itemCount?:0) - 1) {
                    outRect.right = end
                }
            }

        }
    }
}
