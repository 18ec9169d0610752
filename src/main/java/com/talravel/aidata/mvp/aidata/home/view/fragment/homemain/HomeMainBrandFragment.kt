/*
 * Hosts two child list fragments in a refreshable screen and swaps between them with show/hide
 * transactions keyed by tags built as "成册" or "单图" plus mType. mFragments keeps them by position,
 * index 0 the detail fragment and index 1 the simple list, and most methods pick the visible one
 * by comparing mLastFragmentTag with the "成册" tag. Arguments are read once in initViewPager; after
 * that the switch, filter button, refresh, name changes and filter-count callbacks all go to
 * whichever child is showing. Without the brand-selected platform permission, a full-height
 * placeholder replaces the list and rank area. A two-item quick-entry grid and an optional
 * auto-looping banner open other screens.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainBrandBinding
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.network.support.ApiConstants

class HomeMainBrandFragment : BaseFragment(), OnHomeBannerShowListener,
    IFilterChangedObserver, INestScrollLayoutScrollStateChanged {

    private var mCategoryName = ""
    private var mIsLoad = false
    /**
     * Filled only through newInstanceByTag, which appends the detail fragment first and the simple
     * list second, so the fixed indexes 0 and 1 used throughout depend on that order.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private lateinit var mBinding: FragmentHomeMainBrandBinding
    /**
     * Empty until the first changeFragmentByTag call; it records which child is visible and is the
     * source of every "which child" decision below.
     */
    private var mLastFragmentTag = ""
    private var mDatas: ArrayList<String>? = null
    /**
     * Suffix of both tags, e.g. "成册品牌预售" with the default value; it is replaced by the "type"
     * argument in initViewPager.
     */
    private var mType = "品牌预售"
    private var mPageId = ""

    /**
     * Must run before initWidget, because every method here reads the lateinit mBinding.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBrandBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main_brand
    override fun initWidget() {
        super.initWidget()

        // Starts selected to match the "成册" child that initViewPager leaves visible.
        mBinding.mClFilter.mSwitch.isSelected = true
        mBinding.mCl.bindingId(R.id.mClRank)
        mBinding.mClFilter.mViewChoose.setOnClickListener {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "品牌预售"
            BuriedPointUtil.buriedPoint(context, "home_screen_click", "首页_筛选项点击", map)
            // Opens the filter of the visible child; the safe cast means a child without
            // IChooseControlAbility ignores the tap.
            if (mLastFragmentTag == "成册$mType") {
                (mFragments[0] as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments[1] as? IChooseControlAbility)?.showFilter()
            }


        }

        initViewPager()
        initQuickEntry()
        mBinding.mClFilter.mSwitch.setOnClickListener {

            // Selected maps to the "成册" child and unselected to "单图"; getFirstPage then loads the
            // first page of the child that was just shown.
            mBinding.mClFilter.mSwitch.isSelected = !mBinding.mClFilter.mSwitch.isSelected
            if (mBinding.mClFilter.mSwitch.isSelected) {
                changeFragmentByTag("成册$mType")
            } else {
                changeFragmentByTag("单图$mType")
            }
            getFirstPage()
        }

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            // The spinner is cleared after 1000 ms whether or not the child has finished loading.
            mBinding.mSwList.postDelayed({ stopRefresh() }, 1000)
        }
    }

    fun stopRefresh() {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    private fun initQuickEntry() {
        val datas = arrayListOf<String>()
        datas.add("找品牌")
        datas.add("设计要素")
        val mAdapter = HomeMainBigQuickEntryAdapter()
        // Each tap records two tracking events with the item label, then opens a screen chosen by
        // that label.
        mAdapter.setOnItemClickListener { _, _, position ->
            val d = mAdapter.data[position]
            val map = hashMapOf<String, String>()
            map["exclusive_features"] = d
            BuriedPointUtil.buriedPoint(context, "home_pinpaijingxuan_xiuchang_icon_click", "首页_品牌预售_功能icon点击", map)
            TrackLogManager.sendZhiyiNewTrackLog(5400003, "home", null, "品牌预售", null, null, null, d)

            // Matches the exact strings added above, so renaming an entry means changing both
            // places; both screens receive the brand platform id.
            if (d == "找品牌") {
                startActivity(Intent(activity, FindBrandActivity::class.java).apply {
                    putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
                })
            } else if (d == "设计要素") {
                startActivity(Intent(activity, TopListActivity::class.java).apply {
                    putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
                })
            }
        }

        mBinding.mRvQuickEntry.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvQuickEntry.adapter = mAdapter
        mAdapter.setNewData(datas)
        // Shows the no-permission placeholder now if the check fails at setup.
        showEmpty()
    }

    fun scrollToTop() {
        mFragments.forEach {
            // Only the visible child is scrolled, found by both the current tag and its class; the
            // container is then reset to the top.
            if (mLastFragmentTag == "成册$mType" && it is FindPictureBrandDetailFragment) {
                it.scrollToTop()
            } else if (mLastFragmentTag == "单图$mType" && it is FindPictureBrandSimpleListFragment) {
                it.scrollToTop()
            }
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    private fun initViewPager() {
        mFragments = arrayListOf()
        mDatas = arrayListOf()
        mDatas!!.add("成册")
        mDatas?.add("单图")
        // Missing arguments fall back to "品牌预售", "女装" and false.
        mType = arguments?.getString("type") ?: "品牌预售"
        mCategoryName = arguments?.getString("title") ?: "女装"
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        // The 成册, 单图, 成册 order adds the detail fragment (index 0), then adds the simple list
        // (index 1) while hiding the detail, then shows the detail again and hides the list; the
        // final call is not skipped because the tag differs from the previous one.
        changeFragmentByTag("成册$mType")
        changeFragmentByTag("单图$mType")
        changeFragmentByTag("成册$mType")
        // The default of 0 hides the count badge and passes true to the detail fragment's
        // setEmptyView.
        setFilterNum()
    }


    //通过tag切换页面
    private fun changeFragmentByTag(tag: String) {
        // Re-selecting the visible tag does nothing, so no transaction is committed.
        if (tag == mLastFragmentTag) {
            return
        }

        val fm = childFragmentManager
        val ft = fm.beginTransaction()

        // An existing fragment is shown and the badge is refreshed from that child's own filter
        // count, using setFilterNum for "成册" and setSimpleFilterNum otherwise.
        if (fm.findFragmentByTag(tag) != null) {
            val fragment = fm.findFragmentByTag(tag)!!
            ft.show(fragment)
            if (!mFragments.contains(fragment)) {
                mFragments.add(fragment)
            }
            if (tag == "成册$mType") {
                if (mFragments.size > 0) {
                    val mFragment = mFragments[0]
                    val setFilterNum = if (mFragment is IChooseControlAbility) {
                        mFragment.getFilterSelectCount()
                    } else {
                        0
                    }
                    setFilterNum(setFilterNum)
                }
            } else {
                if (mFragments.size > 1) {
                    val mSimpleFragment = mFragments[1]
                    val setFilterNum = if (mSimpleFragment is IChooseControlAbility) {
                        mSimpleFragment.getFilterSelectCount()
                    } else {
                        0
                    }
                    setSimpleFilterNum(setFilterNum)
                }
            }

        } else {
            // newInstanceByTag also appends the new fragment to mFragments before it is added to
            // the container.
            ft.add(R.id.mFlBrandContent, newInstanceByTag(tag), tag)//当前tag
        }

        // On the very first call the previous tag is empty, so nothing is found or hidden.
        val lastFragment = fm.findFragmentByTag(mLastFragmentTag)
        if (lastFragment != null) {
            ft.hide(lastFragment)
        }
        ft.commitAllowingStateLoss()
        // Running the commit immediately lets the next call's findFragmentByTag see this fragment;
        // otherwise the next switch could not find the fragment to hide.
        fm.executePendingTransactions()
        mLastFragmentTag = tag
    }

    private fun newInstanceByTag(tag: String): Fragment {
        if (tag == "成册$mType") {
            // A detail fragment is created only while the list is empty; later calls return the
            // one stored at index 0. It is always built with isLoad true.
            if (mFragments.size == 0) {
                mFragments.add(FindPictureBrandDetailFragment().apply {
                    arguments = Bundle().also {
                        it.putString("type", mType)
                        it.putString("pageId", mPageId)
                        it.putString("title", mCategoryName)
                        it.putBoolean("isLoad", true)
                        it.putString("enterType", "home")
                    }
                })
            }

            return mFragments[0]
        } else {
            // The simple list is created only when exactly the detail fragment is stored; it takes
            // isLoad from this fragment's own arguments.
            if (mFragments.size == 1) {
                //单图
                mFragments.add(FindPictureBrandSimpleListFragment().apply {
                    arguments = Bundle().also {
                        it.putString("type", mType)
                        it.putString("pageId", mPageId)
                        it.putString("title", mCategoryName)
                        it.putBoolean("isLoad", mIsLoad)
                        it.putString("enterType", "home")
                    }
                })
            }

            return mFragments[1]

        }


    }

    fun getFirstPage() {
        // Does nothing while this fragment has no parent fragment; without permission it only
        // shows the placeholder.
        if (parentFragment == null) {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            showEmpty()
            return
        }
        if (mFragments.size > 0) {
            // The simple list gets setFirstShow before loadFirstData, while the detail fragment
            // only loads.
            if (mLastFragmentTag == "成册$mType") {
                (mFragments[0] as FindPictureBrandDetailFragment).loadFirstData()
            } else {
                (mFragments[1] as FindPictureBrandSimpleListFragment).setFirstShow()
                (mFragments[1] as FindPictureBrandSimpleListFragment).loadFirstData()
            }
        } else {
            changeFragmentByTag("成册")
        }

    }

    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            showEmpty()
            return
        }
        // Indexes 0 and 1 are cast directly, so both children must already exist; initViewPager
        // guarantees this.
        if (mLastFragmentTag == "成册$mType") {
            (mFragments[0] as FindPictureBrandDetailFragment).refreshData()
        } else {
            (mFragments[1] as FindPictureBrandSimpleListFragment).refreshData()
        }
    }

    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            showEmpty()
            return
        }
        // The badge is hidden before the children update; both children receive the name whichever
        // is visible, and the badge is then rebuilt from the visible child's count.
        mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(name, isReFresh)
        (mFragments[1] as FindPictureBrandSimpleListFragment).setName(name, isReFresh)

        if (mLastFragmentTag == "成册$mType") {
            val setFilterNum = if (mFragments[0] is IChooseControlAbility) {
                (mFragments[0] as IChooseControlAbility).getFilterSelectCount()
            } else {
                0
            }
            setFilterNum(setFilterNum)

        } else {
            val setFilterNum = if (mFragments[1] is IChooseControlAbility) {
                (mFragments[1] as IChooseControlAbility).getFilterSelectCount()
            } else {
                0
            }
            setSimpleFilterNum(setFilterNum)
        }

    }

    private fun showEmpty() {
        // With permission the placeholder is hidden; without it, the placeholder is only set up
        // while it is still GONE, so repeated calls do not redo the layout or reload the image.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
        } else if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE) {
            val height = AppUtils.getScreenHeight() - AppUtils.dp2px(189F)
            mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height = height
            Glide.with(requireContext()).load(R.drawable.bg_home_main_detail_brand).into(mBinding.mIncludeNoAuth.mIvNoAuth)
            // Keeps the image at a 1290:2532 width-to-height ratio; e.g. a 1080-pixel-wide screen
            // gives 1080 * 2532 / 1290 ≈ 2119.8, truncated to 2119.
            mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams.let { it as ConstraintLayout.LayoutParams }.height =
                (AppUtils.getScreenWidth() * 2532F / 1290F).toInt()

            mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height = mBinding.mClParent.measuredHeight

            mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                Log.d("click", "brand")
            }

            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
            // The list and rank area are hidden so that only the placeholder remains.
            mBinding.mSwList.visibility = View.GONE
            mBinding.mClRank.visibility = View.GONE


        }
    }

    private fun setSimpleFilterNum(setFilterNum: Int) {
        // The badge appears only for a non-zero count, and the simple list is told to use its
        // empty view exactly when the count is 0.
        if (setFilterNum != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = "$setFilterNum"

        if (mFragments.size > 1) {
            (mFragments[1] as FindPictureBrandSimpleListFragment).setEmptyView(setFilterNum == 0)
        }
    }

    private fun setFilterNum(setFilterNum: Int = 0) {

        if (setFilterNum != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = "$setFilterNum"

        // The size check lets this run during setup before any child exists; after that, index 0
        // must be the detail fragment for the cast.
        if (mFragments.size > 0) {
            (mFragments[0] as FindPictureBrandDetailFragment).setEmptyView(setFilterNum == 0)
        }

    }

    /**
     * Created on the first banner show and reused afterwards.
     */
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    override fun onBannerShow(isShow: Boolean, bannerDatas: ArrayList<String>) {
        // The banner is visible only when asked to show and given at least one item.
        if (isShow && bannerDatas.size > 0) {
            mBinding.mBanner.visibility = View.VISIBLE
            setTopBannerData(bannerDatas)
        } else {
            mBinding.mBanner.visibility = View.GONE
        }
    }

    private fun setTopBannerData(bannerDatas: ArrayList<String>) {
        // On first use, this ties the banner to this fragment's lifecycle, loops every 2000 ms and
        // opens AuthCompareDialog on any tap; later calls only replace the data.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2000)
            mBinding.mBanner.isAutoLoop(true)
            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }

        }

        mHomeMainTopBannerAdapter?.setDatas(bannerDatas)
    }


    override fun onUpdateSelectFilterNum(num: Int) {
        // Sends a child's updated filter count to the badge updater that matches the visible
        // child.
        if (mLastFragmentTag == "成册$mType") {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }

    override fun collapsed() {
        mBinding.mCl.collapsed()
    }


}
