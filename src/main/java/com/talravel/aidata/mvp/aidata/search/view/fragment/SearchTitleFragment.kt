/*
 * A search screen section that takes a category from its "type" argument and builds a row of
 * sub-title tabs, with a ViewPager holding one child search fragment per tab. The fragment list
 * and the title list are filled in the same order, so a tab's index is its page's index. Tab
 * clicks move the pager, and page changes move the tab highlight. Search text is stored, sent to
 * every child that implements OnSearchTextChangeListener, and sent again once the children exist,
 * because they are only created on lazy load.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchTitleBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchLiveFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchVideoFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPublishFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.filter.ZkSearchBloggerFilterFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.filter.ZkSearchPictureFilterFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.filter.ZkSearchPinterestPaletteFilterFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.network.support.ApiConstants

class SearchTitleFragment : BaseInjectLazyLoadFragment<BlankPresenter>(),
    OnSearchTextChangeListener {

    /**
     * Child pages, kept in the same order as mTitleList so that one index finds both a title and
     * its page.
     */
    private var mFragmentList = ArrayList<Fragment>()

    /**
     * The category key read from the "type" argument in initWidget, and used by initSubTitleRv to
     * choose which titles and pages to build.
     */
    private var mType: String = ""

    /**
     * A copy of the titles last built, used by changePage and getTitleFragment; it stays empty
     * until lazy load has run.
     */
    private var mTitleList = ArrayList<String>()

    private var mSubTitleAdapter: HomeGoodsLibTypeAdapter? = null

    /**
     * The latest search text, kept so it can be passed to children that are created after the text
     * arrives.
     */
    private var mSearchWords: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_search_title

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The binding is taken from the view inflated from getLayoutId and saved in the lateinit
        // mBinding, which every later view access depends on.
        val binding by viewBinding(FragmentSearchTitleBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        mType = arguments?.getString("type") ?: ""
        if (mType == "") {

        }
    }

    /**
     * Tabs and pages are built only on lazy load, not in initWidget, so the child fragments do not
     * exist until then.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        initSubTitleRv()
    }

    /**
     * Builds the title list and the matching fragments for mType, then sets up the tab row and the
     * pager. Any type not listed returns early and leaves both empty.
     */
    private fun initSubTitleRv() {
        val titleList = ArrayList<String>()
        when (mType) {
            "淘系" -> {
                // Titles come from a string array resource; "商品" gets a goods search page and
                // every other title gets a shop search page.
                titleList.addAll(resources.getStringArray(R.array.array_search_taobao_sub_title))
                titleList.forEach {
                    val fragment = if (it == "商品") {
                        SearchGoodsFragment()
                    } else {
                        SearchShopFragment()
                    }
                    mFragmentList.add(fragment)
                }
            }
            "博主" -> {
                // Each tab appears only if its permission check passes, so the number and order of
                // tabs depend on the user's permissions.
                if (AppUtils.checkHasVisibleXhsAuth()) {
                    titleList.add("小红书")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                    titleList.add("INS")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
                    titleList.add("Pinterest")
                }
                // Every tab uses the same blogger filter page, told apart only by the "platformId"
                // argument. Any title not matched falls back to the INS id.
                titleList.forEach {
                    val fragment = ZkSearchBloggerFilterFragment()
                    val bundle = Bundle()
                    bundle.putInt(
                        "platformId", when (it) {
                            "小红书" -> ApiConstants.PLATFORM_ID_XHS
                            "Pinterest" -> ApiConstants.PLATFORM_ID_PINTEREST
                            else -> ApiConstants.PLATFORM_ID_INS
                        }
                    )
                    fragment.arguments = bundle
                    mFragmentList.add(fragment)
                }
            }
            "款式" -> {
                // The order of these checks sets the tab order, and the pages below are created in
                // the same order.
                if (AppUtils.checkHasVisibleXhsAuth()) {
                    titleList.add("小红书")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                    titleList.add("INS")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                    titleList.add("站点")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
                    titleList.add("大片")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                    titleList.add("品牌预售")
                }
                // A single permission adds two tabs, an image tab and a palette tab, and each gets
                // its own page.
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
                    titleList.add("Pin图片")
                    titleList.add("Pin画板")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
                    titleList.add("街拍")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")){
                    titleList.add("得物")
                }
                titleList.forEach {
                    // The palette tab gets its own fragment type and no "platformId" argument;
                    // every other title gets the picture filter page with a mapped id.
                    val fragment = if (it == "Pin画板") {
                        ZkSearchPinterestPaletteFilterFragment()
                    } else {
                        val fragment = ZkSearchPictureFilterFragment()
                        val bundle = Bundle()
                        bundle.putInt(
                            "platformId", when (it) {
                                "小红书" -> ApiConstants.PLATFORM_ID_XHS
                                "INS" -> ApiConstants.PLATFORM_ID_INS
                                "Pin图片" -> ApiConstants.PLATFORM_ID_PINTEREST
                                "品牌预售" -> ApiConstants.PLATFORM_ID_BRAND
                                "得物" -> ApiConstants.PLATFORM_ID_DEWU
                                "街拍" -> ApiConstants.PLATFORM_ID_JIEPAI
                                "大片" -> ApiConstants.PLATFORM_ID_FASHION_SHOOTS
                                "站点" -> ApiConstants.PLATFORM_ID_ALL_SITE
                                else -> ApiConstants.PLATFORM_ID_INS
                            }
                        )
                        fragment.arguments = bundle
                        fragment
                    }
                    mFragmentList.add(fragment)
                }
            }
            "秀场" -> {
                // Two fixed titles with two pages added by hand in the same order: a picture
                // filter page for published items, then a publish search page.
                titleList.add("单图")
                titleList.add("成册")
                val fragment = ZkSearchPictureFilterFragment()
                val bundle = Bundle()
                bundle.putInt("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                fragment.arguments = bundle
                mFragmentList.add(fragment)

                val fragment2 = ZkSearchPublishFragment()
                mFragmentList.add(fragment2)
            }
            "抖音" -> {
                // Any title from the array that matches none of the names below gets the brand
                // search page.
                titleList.addAll(resources.getStringArray(R.array.array_search_tiktok_sub_title))
                titleList.forEach {
                    val fragment = when (it) {
                        "作品" -> TiktokSearchVideoFragment()
                        "商品" -> TiktokSearchGoodsFragment()
                        "店铺" -> TiktokSearchShopFragment()
                        "直播" -> TiktokSearchLiveFragment()
                        "达人" -> TiktokSearchHostFragment()
                        else -> TiktokSearchBrandFragment()
                    }
                    mFragmentList.add(fragment)
                }
            }
            else -> return
        }
        // Replays search text that arrived before lazy load to the children just created. An empty
        // string is not sent.
        if (mSearchWords != "") {
            mFragmentList.forEach {
                if (it is OnSearchTextChangeListener) {
                    it.onTextChange(mSearchWords)
                }
            }
        }

        // More than five titles scroll horizontally; otherwise they share one row evenly
        mSubTitleAdapter = if (titleList.size > 5) {
            mBinding.mRvTitleList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mBinding.mRvTitleList.addItemDecoration(RecyclerItemDecoration(88, AppUtils.dp2px(0f)))
            HomeGoodsLibTypeAdapter()
        }else{
            // The span count equals the number of titles, so each tab takes an equal share of one
            // row.
            mBinding.mRvTitleList.layoutManager = GridLayoutManager(activity, titleList.size)
            mBinding.mRvTitleList.addItemDecoration(RecyclerItemDecoration(89, AppUtils.dp2px(0f)))
            HomeGoodsLibTypeAdapter(R.layout.item_search_sub_title)
        }

        // mTitleList is replaced, not appended to, so changePage and getTitleFragment look up the
        // titles built most recently.
        mTitleList.clear()
        mTitleList.addAll(titleList)
        mBinding.mRvTitleList.adapter = mSubTitleAdapter
        // Clicks jump straight to the page without animation; the page listener added in initVp
        // then moves the highlight to the same index. The size check ignores positions outside the
        // title list.
        mSubTitleAdapter?.setOnItemClickListener { adapter, view, position ->
            if (titleList.size > position) {
                mBinding.mVpList.setCurrentItem(position, false)
            }
        }
        mSubTitleAdapter?.setNewData(titleList)
        // The optional "title" argument picks the first highlighted tab. If it is missing or
        // unknown, indexOf returns -1 and tab 0 is highlighted.
        val title = arguments?.getString("title") ?: ""
        if (titleList.indexOf(title) < 0) {
            mSubTitleAdapter?.selectItem(0)
        } else {
            mSubTitleAdapter?.selectItem(titleList.indexOf(title))
        }
        initVp(titleList)
    }

    private fun initVp(titleList: ArrayList<String>) {
        // The titles are passed as an array in the same order as mFragmentList, which keeps tab
        // labels and pages lined up.
        val adapter = FragmentAdapter(childFragmentManager, titleList.toTypedArray(), mFragmentList, false)
        mBinding.mVpList.adapter = adapter
        // The limit equals the page count, so every page is created and none is destroyed while
        // the user swipes.
        mBinding.mVpList.offscreenPageLimit = mFragmentList.size
        mBinding.mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab highlight in step with swipes and with setCurrentItem calls.
            override fun onPageSelected(position: Int) {
                mSubTitleAdapter?.selectItem(position)
            }

        })
        // The same "title" argument opens its page. When it is not found the pager stays on page
        // 0, which matches tab 0 highlighted above.
        val title = arguments?.getString("title") ?: ""
        val indexOf = titleList.indexOf(title)
        if (indexOf >= 0) {
            mBinding.mVpList.setCurrentItem(indexOf)
        }

    }

    /**
     * The text is stored before it is sent on, so children built later by lazy load still receive
     * it. Every listening child gets it, not only the visible one.
     */
    override fun onTextChange(string: String) {
        mSearchWords = string
        mFragmentList.forEach {
            if (it is OnSearchTextChangeListener) {
                it.onTextChange(string)
            }
        }
    }

    /**
     * Switches to the page whose title matches exactly. An unknown title, or any call before the
     * tabs are built, leaves the pager unchanged.
     */
    fun changePage(target: String) {
        val indexOf = mTitleList.indexOf(target)
        if (indexOf < 0) {
            return
        }
        mBinding.mVpList.setCurrentItem(indexOf)
    }
    /**
     * Returns the page at the title's index. An unknown title gives -1, and getOrNull turns that
     * into null instead of throwing.
     */
    fun getTitleFragment(title: String) : Fragment? {
        val indexOf = mTitleList.indexOf(title)
        return mFragmentList.getOrNull(indexOf)
    }


    /**
     * Assigned in createViewByViewBinding; any access before that throws, because it is lateinit.
     */
    private lateinit var mBinding: FragmentSearchTitleBinding

}
