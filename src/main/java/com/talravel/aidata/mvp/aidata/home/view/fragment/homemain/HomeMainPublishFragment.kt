/*
 * Runs a home-screen section that keeps two child list fragments in R.id.layoutFrame and shows one
 * at a time, keyed by the tag "成册" or "单图" followed by mType. Around them it sets up a filter bar,
 * a quick-entry grid and a top banner. initWidget reads the arguments through initViewPager, which
 * creates both children through changeFragmentByTag and newInstanceByTag, and then wires the click
 * and refresh handlers. mFragments holds the children by fixed index, and mLastFragmentTag records
 * which one is visible; getFirstPage, refreshData, setName and the filter badge all route to the
 * child that matches that tag. Each data entry point first checks the "dl_mobile_platform_runway"
 * permission and, if it is missing, falls back to showEmpty.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainPublishBinding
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

class HomeMainPublishFragment : BaseFragment(), OnHomeBannerShowListener, IFilterChangedObserver,
    INestScrollLayoutScrollStateChanged {
    /**
     * Assigned in createViewByViewBinding; every view access below goes through it, so it must be
     * set before initWidget or any other view-touching member runs, or the lateinit read throws.
     */
    private lateinit var mBinding: FragmentHomeMainPublishBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_publish
    }

    override fun createViewByViewBinding() {
        // The delegate binds the already inflated root with FragmentHomeMainPublishBinding::bind;
        // its value is read once and kept in mBinding.
        val binding by viewBinding(FragmentHomeMainPublishBinding::bind)
        mBinding = binding
    }

    /**
     * newInstanceByTag fixes the order: index 0 is the FindPictureBrandDetailFragment for the "成册"
     * tag and index 1 is the FindPictureBrandSimpleListFragment for "单图". All index lookups below
     * rely on that order.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mDatas: ArrayList<String>? = null
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null
    private var mIsLoad = false
    /**
     * Starts empty, so the first changeFragmentByTag call never returns early and finds nothing to
     * hide.
     */
    private var mLastFragmentTag = ""
    private var mCategoryName = ""
    /**
     * Replaced from the arguments in initViewPager; it is appended to every child tag, so the
     * default gives "成册秀场" and "单图秀场".
     */
    private var mType = "秀场"
    /**
     * Never reassigned here, so both children receive it unchanged as "pageId".
     */
    private var mPageId = ""
    override fun initWidget() {
        super.initWidget()
        // Starts selected to match the "成册" child that initViewPager leaves visible; the switch
        // handler flips this flag and picks the tag from its new state.
        mBinding.mClFilter.mSwitch.isSelected = true
        mBinding.mCl.bindingId(R.id.mClRank)
        mBinding.mClFilter.mViewChoose.setOnClickListener {
            val map = HashMap<String, String>()
            map["dataSource"] = "秀场"
            BuriedPointUtil.buriedPoint(context, "home_screen_click", "首页_筛选项点击", map)
            // Returns until both children exist, then opens the filter of whichever child the
            // current tag names, using index 0 for "成册" and index 1 otherwise.
            if (mFragments.size < 2) return@setOnClickListener
            if (mLastFragmentTag == ("成册" + mType)) {
                (mFragments[0] as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments[1] as? IChooseControlAbility)?.showFilter()
            }

        }
        // Must run before any handler fires, because the handlers read mFragments, mType and
        // mLastFragmentTag.
        initViewPager()
        initQuickEntry()


        mBinding.mClFilter.mViewSwitch.setOnClickListener {
            mBinding.mClFilter.mSwitch.isSelected = !mBinding.mClFilter.mSwitch.isSelected
            if (mBinding.mClFilter.mSwitch.isSelected) {
                changeFragmentByTag("成册$mType")
            } else {
                changeFragmentByTag("单图$mType")
            }
            // After the swap, loads the first page of the child that has just become visible.
            getFirstPage()
        }

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh delegates to the visible child, and the spinner is cleared after a fixed
        // 1000 ms whether or not that load has finished.
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            mBinding.mSwList.postDelayed({
                stopRefresh()
            }, 1000)
        }
        // Called last so that a user without the permission sees the no-permission panel straight
        // away.
        showEmpty()
    }

    fun stopRefresh() {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    /**
     * Scrolls only the child whose class matches the current tag, then resets mCl to its origin.
     */
    fun scrollToTop() {
        mFragments.forEach {
            if (mLastFragmentTag == "成册$mType" && it is FindPictureBrandDetailFragment) {
                it.scrollToTop()
            } else if (mLastFragmentTag == "单图$mType" && it is FindPictureBrandSimpleListFragment) {
                it.scrollToTop()
            }
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    private fun initQuickEntry() {
        val list = arrayListOf(
            "找品牌",
            "设计要素",
        )
        val adapter = HomeMainBigQuickEntryAdapter()
        // Reads the title from the adapter data, sends both tracking events, then opens the
        // activity for that title with PLATFORM_ID_PUBLISHED as "platformId"; titles not listed in
        // the when do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val title = adapter.data[position]
            val map = HashMap<String, String>()
            map["exclusive_features"] = title
            BuriedPointUtil.buriedPoint(context, "home_xiuchang_icon_click", "首页_秀场_功能icon点击", map)
            TrackLogManager.sendZhiyiNewTrackLog(
                id = 5400003,
                source_page = "home",
                dataSource = "秀场",
                feature = title
            )
            when (title) {
                "找品牌" -> {
                    startActivity(Intent(activity, FindBrandActivity::class.java).apply {
                        putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                    })
                }

                "设计要素" -> {
                    startActivity(Intent(activity, TopListActivity::class.java).apply {
                        putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                    })
                }
            }
        }
        // Two columns, so the two entries share one row.
        mBinding.mRvQuickEntry.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvQuickEntry.adapter = adapter
        adapter.setNewData(list)
    }


    private fun initViewPager() {
        mFragments = ArrayList()
        mDatas = ArrayList()
        mDatas?.add("成册")
        mDatas?.add("单图")
        // Argument defaults are type "秀场", title "女装" and isLoad false.
        mType = arguments?.getString("type") ?: "秀场"
        mCategoryName = arguments?.getString("title") ?: "女装"
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        // The three calls add the "成册" child at index 0, then add "单图" at index 1 and hide "成册",
        // then show "成册" again and hide "单图". Both children end up created, with "成册" visible.
        changeFragmentByTag("成册${mType}")
        changeFragmentByTag("单图${mType}")
        changeFragmentByTag("成册${mType}")
    }

    /**
     * 根据tag切换Fragment
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        // Switching to the tag already shown opens no transaction.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fm: FragmentManager = childFragmentManager
        val ft = fm.beginTransaction()
        // If the manager already holds a fragment with this tag, it is shown, appended to
        // mFragments if the list lacks it, and the filter badge is synced from that child's
        // selected count.
        if (fm.findFragmentByTag(fragmentTag) != null) {
            val fragment = fm.findFragmentByTag(fragmentTag)!!
            ft.show(fragment)
            if (!mFragments.contains(fragment)) {
                mFragments.add(fragment)
            }
            if (fragmentTag == ("成册$mType")) {
                if (mFragments.size > 0) {
                    setFilterNum((mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                }
            } else {
                if (mFragments.size > 1) {
                    setSimpleFilterNum((mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                }
            }
        } else {
            // Added under its tag so that later calls can find it with findFragmentByTag.
            ft.add(R.id.layoutFrame, newInstanceByTag(fragmentTag), fragmentTag)
        }

        // Hides the previously shown child; on the first call the empty tag matches nothing.
        if (fm.findFragmentByTag(mLastFragmentTag) != null) {
            ft.hide(fm.findFragmentByTag(mLastFragmentTag)!!)
        }
        ft.commitAllowingStateLoss()
        // Runs the commit now, so the next call's findFragmentByTag already sees the fragment
        // added here.
        fm.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Creates a child only when the list size equals its target index (0 for "成册", 1 otherwise),
     * so each child is built at most once; otherwise it returns the stored one. Both children get
     * the same bundle, with isLoad true and enterType "home".
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        if (fragmentTag.equals("成册${mType}")) {
            if (mFragments.size == 0) {
                val fragment = FindPictureBrandDetailFragment()
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putString("enterType", "home")
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
            return mFragments.get(0)
        } else {
            if (mFragments.size == 1) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putString("enterType", "home")
                val fragments = FindPictureBrandSimpleListFragment()
                fragments.arguments = bundle
                mFragments.add(fragments)
            }
            return mFragments.get(1)
        }
    }

    /**
     * Does nothing unless this fragment is nested in a parent fragment. With children present, it
     * loads the visible child's first page, calling setFirstShow first for "单图"; with none, it
     * creates the "成册" child instead.
     */
    fun getFirstPage() {
        if (parentFragment == null) return
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            showEmpty()
            return
        }
        if (mFragments.size > 0) {
            if (mLastFragmentTag == ("成册$mType")) {
                (mFragments[0] as FindPictureBrandDetailFragment).loadFirstData()
            } else {
                (mFragments[1] as FindPictureBrandSimpleListFragment).setFirstShow()
                (mFragments[1] as FindPictureBrandSimpleListFragment).loadFirstData()
            }
        } else {
            changeFragmentByTag("成册$mType")
        }

    }

    fun refreshData() {
        //权限检测
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            showEmpty()
            return
        }
        // getOrNull and nullable casts let a missing child be skipped without an exception.
        if (mLastFragmentTag == ("成册$mType")) {
            (mFragments.getOrNull(0) as FindPictureBrandDetailFragment?)?.refreshData()
        } else {
            (mFragments.getOrNull(1) as FindPictureBrandSimpleListFragment?)?.refreshData()
        }
    }


    /**
     * Passes the name and isReFresh to both children (setGender on index 0, setName on index 1),
     * then reloads the badge from the visible child's filter count.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {
        //权限检测
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            showEmpty()
            return
        }
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(name, isReFresh)
        (mFragments[1] as FindPictureBrandSimpleListFragment).setName(name,isReFresh)

        if (mLastFragmentTag == ("成册$mType")) {
            setFilterNum((mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
        } else {
            setSimpleFilterNum((mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
        }
    }

    /**
     * With the permission, this hides the panel and shows the list. Without it, the panel is built
     * only while it is still GONE: it is sized, the image is loaded through Glide, and the list,
     * quick-entry grid and mClRank are hidden.
     */
    private fun showEmpty() {
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
            mBinding.mSwList.visibility = View.VISIBLE
        } else {
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE) {
                if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                    mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height =
                        AppUtils.getScreenHeight() - AppUtils.dp2px(66f + 123f)
                    Glide.with(requireContext()).load(R.drawable.bg_home_main_detail_runway)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    val lp = mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams
                    // Keeps the image at a 1290:2532 width-to-height ratio; a screen width of 1080
                    // px gives 1080 × 2532 / 1290 = 2119.8, truncated by toInt to 2119.
                    lp.height = (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()
                    mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height = mBinding.mClParent.measuredHeight
                    mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                        Log.d("click", "publish")

                    }
                    mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                    mBinding.mSwList.visibility = View.GONE
                    mBinding.mRvQuickEntry.visibility = View.GONE
                    mBinding.mClRank.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the badge only for a nonzero count, and tells the "单图" child whether the count is zero
     * for its empty view.
     */
    private fun setSimpleFilterNum(num: Int) {
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = num.toString()
        if (mFragments.size > 1) {
            (mFragments[1] as FindPictureBrandSimpleListFragment).setEmptyView(num == 0)
        }
    }

    /**
     * Does the same for the "成册" child at index 0.
     */
    private fun setFilterNum(num: Int) {
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = num.toString()
        if (mFragments.size > 0) {
            (mFragments[0] as FindPictureBrandDetailFragment).setEmptyView(num == 0)
        }
    }

    /**
     * Shows the banner and fills it only for a nonempty list; otherwise it hides the banner.
     */
    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        if (isShow && list.size > 0) {
            mBinding.mBanner?.visibility = View.VISIBLE
            mBinding.mBanner ?: return
            setTopBannerData(list)
        } else {
            mBinding.mBanner?.visibility = View.GONE
        }
    }

    /**
     * Builds the adapter once: it is attached with this fragment as the lifecycle observer and set
     * to auto-loop every 2000 ms, and a banner click opens AuthCompareDialog. Later calls only
     * replace the data.
     */
    private fun setTopBannerData(list: ArrayList<String>) {
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null).apply {
                mBinding.mBanner.addBannerLifecycleObserver(this@HomeMainPublishFragment)
                    .setAdapter(this)
                mBinding.mBanner.setLoopTime(2000)
                mBinding.mBanner.isAutoLoop(true)
            }
            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        mHomeMainTopBannerAdapter?.setDatas(list)
    }

    /**
     * Routes a count reported by a child to the badge setter for the visible child.
     */
    override fun onUpdateSelectFilterNum(num: Int) {
        if (mLastFragmentTag == "成册$mType") {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }

    /**
     * 处理滑动对吞
     */
    override fun collapsed() {
        // Forwards the nested-scroll collapse to mCl.
        mBinding.mCl?.collapsed()
    }
}
