/*
 * Shows a tabbed pager of HomeGoodsLibraryDetailFragment pages whose tab set depends on the
 * "title" argument. initWidget calls initStl, which builds the single 推荐 page at once, asks the
 * presenter for activities for 活动, and leaves 新品 and 热销 empty until initRootCategoryId requests
 * custom tabs. The view callbacks onGetCustom and onGetActivities then fill mFragment and attach a
 * new adapter to the pager. mFragment's order must match pager positions, and mMap holds the
 * filter parameters pushed into pages through initMap by initRootCategoryId, showGoodsChooseView
 * and clearMap.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.widget.ControlScrollViewPager

class HomeGoodsLibrarySubFragment : BaseInjectFragment<HomeGoodsLibraryPresenter>(), HomeGoodsLibraryContract.View {

    /**
     * Pages in pager order: tab i, pager position i and mFragment[i] are the same page, so
     * onPageSelected and every currentItem lookup depend on this list matching the adapter.
     */
    private val mFragment = mutableListOf<HomeGoodsLibraryDetailFragment>()

    /**
     * Tab-set key read from arguments in initStl; every later method branches on it.
     */
    private var mTitle = ""

    /**
     * Filter parameters sent to pages by initMap. initRootCategoryId and clearMap write the two
     * category ids into it, while the chooser callbacks replace its contents with only the
     * non-blank values they return.
     */
    private val mMap = hashMapOf<String, String>()

    /**
     * Previous root id given to initRootCategoryId. For 新品 and 热销 a different root id triggers a
     * new custom-tab request. onGetCustom copies this and mCategoryId into every page bundle. It
     * starts empty, so the first call requests tabs unless rootId is also empty.
     */
    private var mRootCategoryId = ""
    private var mCategoryId = ""

    override fun getLayoutId(): Int = R.layout.fragment_goods_tag

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        initStl()
    }

    /**
     * A missing "title" defaults to 新品. 新品 and 热销 return with no adapter, so the pager stays empty
     * until onGetCustom runs. 活动 returns after its request. 推荐 builds one page flagged isFirstPage
     * and hides the tab strip. Any other title falls through and builds an adapter with zero
     * pages.
     */
    private fun initStl() {
        val mTabList = arrayListOf<String>()
        mTitle = arguments?.getString("title") ?: "新品"
        when (mTitle) {
            "新品" -> {
                return
            }
            "热销" -> {
                return
            }
            "推荐" -> {
                mTabList += "推荐"
                val fragment = HomeGoodsLibraryDetailFragment()
                val bundle = Bundle().apply {
                    putString("type", "推荐")
                    putString("title", "推荐")
                }
                fragment.isFirstPage = true
                fragment.arguments = bundle
                mFragment += fragment
                // requireView throws if no view exists yet, so initStl only works when initWidget
                // runs after the view is created.
                requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility = View.GONE
            }
            "活动" -> {
                mPresenter.getActivities()
                return
            }
        }
        val mInfo = mTabList.toTypedArray()
        val mAdapter = RemoveableFragmentAdapter(childFragmentManager, mInfo, mFragment, false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setAdapter(mAdapter)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setViewPager(requireView().findViewById(R.id.mVp), mInfo)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).onPageSelected(0)
        // A limit equal to the page count keeps every page attached, so data already loaded in a
        // page survives switching tabs.
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setOffscreenPageLimit(mInfo.size)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Selecting a tab asks that page to load; position indexes mFragment directly.
                override fun onPageSelected(position: Int) {
                    mFragment[position].getData()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {
                }
            })
    }

    /**
     * The ids go into mMap first, so the existing-page branches push the new ids. For 新品 (request
     * type "1") and 热销 (type "2"), a changed root id requests new tabs, while the same root id
     * re-sends mMap to every page. Example: ("A","a1") then ("A","a2") makes one request, then
     * pushes categoryId a2 to all pages.
     */
    fun initRootCategoryId(rootId: String, id: String) {
        mMap["rootCategoryId"] = rootId
        mMap["categoryId"] = id
        if (mTitle == "新品") {
            if (mRootCategoryId != rootId) {
                mPresenter.getUserCustom(rootId, "1")
            } else {
                mFragment.forEach {
                    it.initMap(mMap)
                }
            }
        } else if (mTitle == "热销") {
            if (mRootCategoryId != rootId) {
                mPresenter.getUserCustom(rootId, "2")
            } else {
                mFragment.forEach {
                    it.initMap(mMap)
                }
            }
        } else if (mTitle == "推荐") {
            // 推荐 has exactly one page, always flagged as the visible one.
            mFragment[0].setRootCategoryId(rootId, id, true)
        } else {
            // Any other title (活动) passes true only for the page at the pager's current position.
            mFragment.forEachIndexed { index, data ->
                data.setRootCategoryId(
                    rootId, id,
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem == index
                )
            }
        }
        // The ids are stored only after the comparison above, and onGetCustom reads these stored
        // values into the new bundles.
        mRootCategoryId = rootId
        mCategoryId = id
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {

    }

    /**
     * Rebuilds every page: four fixed tabs for 新品, otherwise seven 热销 tabs, then one tab per
     * returned style, titled style followed by mTitle. Only the first fixed page gets isLoad true.
     * Example: 新品 with list ["x"] gives five tabs, the last titled "x新品" with style "x".
     */
    override fun onGetCustom(list: List<String>?) {
        mFragment.clear()
        val mTabList = arrayListOf<String>()
        if (mTitle == "新品") {
            mTabList += "精选"
            mTabList += "昨日上新"
            mTabList += "当季新品"
            mTabList += "高库存新品"
        } else {
            mTabList += "全部"
            mTabList += "品牌热销"
            mTabList += "原创热销"
            mTabList += "小众店铺热销"
            mTabList += "首发热销"
            mTabList += "经典款"
            mTabList += "高售罄率款"
        }
        mTabList.forEachIndexed { index, s ->
            val fragment = HomeGoodsLibraryDetailFragment()
            val bundle = Bundle().apply {
                putString("type", mTitle)
                putString("id", mRootCategoryId)
                putString("categoryId", mCategoryId)
                putString("title", s)
                putBoolean("isLoad", index == 0)
            }
            fragment.arguments = bundle
            mFragment += fragment
        }
        if (!list.isNullOrEmpty()) {
            val listSize = list.size
            list.forEachIndexed { index, s ->
                val fragment = HomeGoodsLibraryDetailFragment()
                mTabList += "$s${mTitle}"
                val bundle = Bundle().apply {
                    putString("type", mTitle)
                    putString("id", mRootCategoryId)
                    putString("categoryId", mCategoryId)
                    putString("title", "$s${mTitle}")
                    // listSize + index is zero only for an empty list, and this loop runs only for
                    // a non-empty one, so every style page gets isLoad false.
                    putBoolean("isLoad", listSize + index == 0)
                    putString("style", s)
                }
                fragment.arguments = bundle
                mFragment += fragment
            }
        }
        val mInfo = mTabList.toTypedArray()
        val mAdapter = RemoveableFragmentAdapter(childFragmentManager, mInfo, mFragment, false)
        // Setting a new adapter replaces whatever pages initStl or an earlier callback had shown.
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setAdapter(mAdapter)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setViewPager(requireView().findViewById(R.id.mVp), mInfo)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).onPageSelected(0)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setOffscreenPageLimit(mInfo.size)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).isScrollEnabled(false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // mFragment was refilled above, so positions refer to the rebuilt pages.
                    mFragment[position].getData()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {
                }
            })
        // Index 0 always exists here because both fixed tab lists are non-empty; only the first
        // page receives the current filters now.
        mFragment[0].initMap(this.mMap)
    }

    /**
     * A null or empty list returns at once and leaves the pager as it was. Each activity becomes
     * one tab: the label uses activityName, but the page's title uses originActivityName, and null
     * names or times become empty strings.
     */
    override fun onGetActivities(list: List<HomeActivityBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val mTabList = arrayListOf<String>()
        list.forEachIndexed { index, bean ->
            mTabList += (bean.activityName ?: "")
            val fragment = HomeGoodsLibraryDetailFragment()
            val bundle = Bundle().apply {
                putString("type", "活动")
                putString("title", bean.originActivityName ?: "")
                putString("startDate", bean.startTime ?: "")
                // Only the first activity page is marked to load immediately; the others load
                // through onPageSelected.
                putBoolean("isLoad", index == 0)
                putString("endDate", bean.endTime ?: "")
            }
            fragment.arguments = bundle
            mFragment += fragment
        }
        val mInfo = mTabList.toTypedArray()
        val mAdapter = RemoveableFragmentAdapter(childFragmentManager, mInfo, mFragment, false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setAdapter(mAdapter)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setViewPager(requireView().findViewById(R.id.mVp), mInfo)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).onPageSelected(0)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setOffscreenPageLimit(mInfo.size)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).isScrollEnabled(false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mFragment[position].getData()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        requireView().findViewById<SlidingTabLayout>(R.id.mStl)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {
                }
            })
    }

    /**
     * Loading state is delegated to the parent, which must be a HomeGoodsLibraryFragment for the
     * cast to succeed.
     */
    override fun showLoading() {
        (parentFragment as HomeGoodsLibraryFragment).showLoading()
    }

    override fun hideLoading() {
        (parentFragment as HomeGoodsLibraryFragment).hideLoading()
    }

    /**
     * The caller's map gains the current ids before the chooser opens; a "Sell_type" of 精选 selects
     * the selected-goods chooser, and every other value selects the general one. Both callbacks
     * replace mMap with the non-blank entries they receive and push it only to the visible page.
     * Example: {"color":"red","brand":" "} leaves mMap as {"color":"red"}.
     */
    fun showGoodsChooseView(mParamMap: HashMap<String, String>) {
        mParamMap["rootCategoryId"] = mRootCategoryId
        mParamMap["categoryId"] = mCategoryId
        if (mParamMap["Sell_type"] == "精选") {
            (activity as HomeActivity).showGoodsSelectedChooseView(mParamMap) {
                mMap.clear()
                mMap.putAll(it.filterValues { content -> content.isNotBlank() })
                mFragment[requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem].initMap(
                    mMap
                )
            }
        } else {
            (activity as HomeActivity).showGoodsChooseView(mParamMap) {
                mMap.clear()
                mMap.putAll(it.filterValues { content -> content.isNotBlank() })
                mFragment[requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem].initMap(
                    mMap
                )
            }
        }
    }

    /**
     * Resets the filters to just the two category ids and sends them to the visible page. With no
     * pages it stops after the reset. Any exception from the view lookup or initMap is caught and
     * ignored, so this step never throws.
     */
    fun clearMap() {
        mMap.clear()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        if (mFragment.size == 0) return
        try {
            mFragment[requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem].initMap(
                mMap
            )
        }catch (e:Exception){}
    }

}
