/*
 * Hosts two interchangeable child list fragments, an album view and a single-image view, shown one
 * at a time in one container, plus a quick-entry grid, a top banner and a placeholder for users
 * without permission. initWidget builds the views, and initViewPager creates both children through
 * changeFragmentByTag. That method keeps the children in mFragments at fixed indexes (album at 0,
 * single-image at 1) and records the visible one in mLastFragmentTag. Public calls such as
 * getFirstPage, refreshData, setName and scrollToTop read mLastFragmentTag to forward work to the
 * visible child. The filter badge is kept in step through setFilterNum or setSimpleFilterNum, and
 * most entry points check the platform permission first and fall back to showEmpty.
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
import com.talravel.aidata.databinding.FragmentHomeMainFashionEditorBinding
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
import com.talravel.aidata.network.support.ApiConstants

class HomeMainFashionShootsFragment:BaseFragment(), OnHomeBannerShowListener, IFilterChangedObserver,
    INestScrollLayoutScrollStateChanged {

    private lateinit var mBinding: FragmentHomeMainFashionEditorBinding

    private var mDatas: ArrayList<String>? = null
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    /**
     * Index 0 holds the album child (FindPictureBrandDetailFragment) and index 1 the single-image
     * child (FindPictureBrandSimpleListFragment). Several methods cast by index without checks, so
     * this order must hold.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mCategoryName = ""
    /**
     * Tag of the child now shown. It is empty until the first changeFragmentByTag call, so that
     * call finds nothing to hide.
     */
    private var mLastFragmentTag = ""
    /**
     * Suffix of both child tags, giving "成册大片" and "单图大片". It is also passed to each child as its
     * "type" argument.
     */
    private var mType = "大片"
    private var mPageId = ""
    /**
     * Read from the "isLoad" argument and passed only to the single-image child; the album child
     * always receives true.
     */
    private var mIsLoad = false

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainFashionEditorBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        // Selected means album mode. The switch handler below maps selected to the "成册" tag, which
        // matches the album child shown at start.
        mBinding.mClFilter.mSwitch.isSelected = true

        mBinding.mCl.bindingId(R.id.mClRank)

        // Opens the filter of the visible child. A child that does not implement
        // IChooseControlAbility is skipped by the safe cast.
        mBinding.mClFilter.mViewChoose.setOnClickListener {
            if (mLastFragmentTag == "成册$mType") {
                (mFragments[0] as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments[1] as? IChooseControlAbility)?.showFilter()
            }
        }

        // Runs before the listeners are set, so both children already sit in mFragments when any
        // click can index them.
        initViewPager()
        initQuickEntry()
        showEmpty()

        mBinding.mClFilter.mSwitch.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                changeFragmentByTag("成册$mType")
            } else {
                changeFragmentByTag("单图$mType")
            }
            // After the swap, the newly visible child loads its first page.
            getFirstPage()
        }
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.app_color)
        )
        // refreshData forwards to the visible child. The timer closes the spinner after one second
        // whether or not loading has finished.
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            mBinding.mSwList.postDelayed({
                stopRefresh() // 模拟1s后收起刷新头部
            }, 1000)
        }
    }

    fun stopRefresh() {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    /**
     * With the design permission, shows a two-column grid of two entries. Without it, the grid is
     * hidden and no adapter is attached.
     */
    private fun initQuickEntry() {
        if (AppUtils.checkHasZkDesignAuth()) {
            val list = arrayListOf<String>()
            list.add("找品牌")
            list.add("设计要素")
            val adapter = HomeMainBigQuickEntryAdapter()
            adapter.setOnItemClickListener { _, _, i ->
                val s = adapter.data[i]
                val map = HashMap<String, String>()
                // The tracking event carries the tapped label, so each entry is counted
                // separately.
                map["exclusive_features"] = s
                BuriedPointUtil.buriedPoint(
                    context,
                    "home_blockbuster_icon_click",
                    "首页_大片_功能icon点击",
                    map
                )
                if (s == "找品牌") {
                    startActivity(Intent(activity, FindBrandActivity::class.java))
                } else if (s == "设计要素") {
                    val intent = Intent(activity, TopListActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                    startActivity(intent)
                }
            }
            mBinding.mRvQuickEntry.layoutManager = GridLayoutManager(context, 2)
            mBinding.mRvQuickEntry.adapter = adapter
            adapter.setNewData(list)
        } else {
            mBinding.mRvQuickEntry.visibility = View.GONE
        }
    }

    fun scrollToTop() {
        // Only the child whose type matches the visible mode is scrolled; after that the outer
        // container returns to its origin.
        mFragments.forEach {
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
        mDatas = ArrayList()
        mDatas!!.add("成册")
        mDatas?.add("单图")
        // Falls back to "女装" when no title argument is given, and "鞋靴" is also mapped to "女装".
        // setName applies the same mapping.
        mCategoryName = arguments?.getString("title") ?: "女装"
        if (mCategoryName == "鞋靴") {
            mCategoryName = "女装"
        }
        mIsLoad = arguments?.getBoolean("isLoad") ?: false

        // Trace on a fresh start: the first call adds the album child at index 0. The second call
        // adds the single-image child at index 1 and hides the album. The third call finds the
        // album by tag, shows it and hides the single-image child, leaving album mode visible.
        changeFragmentByTag("成册$mType")
        changeFragmentByTag("单图$mType")
        changeFragmentByTag("成册$mType")
        setFilterNum(0)
    }

    /**
     * A repeated tag is a no-op. A tag already known to the manager is shown and refreshes the
     * badge from that child. An unknown tag is added via newInstanceByTag. In both cases the
     * previous child is hidden.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val requiredFragment: Fragment? = fm.findFragmentByTag(fragmentTag)
        requiredFragment?.let {
            // After a state restore, the manager may already hold both children while mFragments
            // is empty. Re-adding them here in call order (album first) rebuilds the index
            // convention.
            if (!mFragments.contains(it)) {
                mFragments.add(it)
            }
            ft.show(it)
            if (fragmentTag == "成册$mType") {
                if (mFragments.size > 0) {
                    val chooseControlAbility = mFragments[0] as? IChooseControlAbility
                    setFilterNum(chooseControlAbility?.getFilterSelectCount() ?: 0)
                }
            } else {
                if (mFragments.size > 1) {
                    val chooseControlAbility = mFragments[1] as? IChooseControlAbility
                    setSimpleFilterNum(chooseControlAbility?.getFilterSelectCount() ?: 0)
                }
            }
        } ?: run {
            // No badge update happens on this path; initViewPager resets the badge with
            // setFilterNum(0) after creating both children.
            ft.add(R.id.mFlFashionShootsContent, newInstanceByTag(fragmentTag), fragmentTag)
        }
        fm.findFragmentByTag(mLastFragmentTag)?.run {
            ft.hide(this)
        }
        ft.commitAllowingStateLoss()
        // Runs the commit at once so that the next findFragmentByTag call can see a child added
        // here. Without it, the second and third calls in initViewPager would each try to add a
        // fresh instance.
        fm.executePendingTransactions()
        mLastFragmentTag = fragmentTag

    }

    /**
     * Builds a child only when mFragments has exactly the entries before its slot (0 for the
     * album, 1 for the single-image child). Otherwise it returns the instance already stored.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        return if (fragmentTag == "成册$mType") {
            if (mFragments.size == 0) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putString("enterType", "home")
                val fragments = FindPictureBrandDetailFragment()
                fragments.arguments = bundle
                mFragments.add(fragments)
            }
            mFragments[0]
        } else {
            if (mFragments.size == 1) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", mIsLoad)
                bundle.putString("enterType", "home")
                val fragments = FindPictureBrandSimpleListFragment()
                fragments.arguments = bundle
                mFragments.add(fragments)
            }
            mFragments[1]
        }
    }

    fun getFirstPage() {
        // Does nothing unless this fragment is nested inside a parent fragment.
        if (parentFragment == null) {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            showEmpty()
            return
        }
        if (mFragments.size > 0) {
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

    /**
     * Assumes both children exist. It is meant to be called only after initWidget has run.
     */
    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            showEmpty()
            return
        }
        if (mLastFragmentTag == "成册$mType") {
            (mFragments[0] as FindPictureBrandDetailFragment).refreshData()
        } else {
            (mFragments[1] as FindPictureBrandSimpleListFragment).refreshData()
        }
    }

    val title: String
        get() {
            return mCategoryName
        }

    /**
     * Passes the new category, after the same "鞋靴" mapping, to both children, then rebuilds the
     * badge from the visible child's filter count.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            showEmpty()
            return
        }
        // The badge is hidden first so that a count of zero leaves it hidden.
        mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        mCategoryName = name
        if (mCategoryName == "鞋靴") {
            mCategoryName = "女装"
        }
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(mCategoryName, isReFresh)
        (mFragments[1] as FindPictureBrandSimpleListFragment).setName(mCategoryName, isReFresh)
        if (mLastFragmentTag == "成册$mType") {
            val chooseControlAbility = mFragments[0] as? IChooseControlAbility
            setFilterNum(chooseControlAbility?.getFilterSelectCount() ?: 0)
        } else {
            val chooseControlAbility = mFragments[1] as? IChooseControlAbility
            setSimpleFilterNum(chooseControlAbility?.getFilterSelectCount() ?: 0)
        }
    }

    /**
     * With permission, only hides the placeholder. Without it, the layout work below runs only
     * while the placeholder is still GONE, so repeated calls do not redo it.
     */
    private fun showEmpty() {
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
        } else {
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE) {
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height =
                    AppUtils.screenHeight - AppUtils.dp2px(189f)
                Glide.with(requireContext())
                    .load(R.drawable.bg_home_main_detail_fashion_shoots).into(mBinding.mIncludeNoAuth.mIvNoAuth)
                mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams.let {
                    (it as ConstraintLayout.LayoutParams).height =
                        (AppUtils.screenWidth * 2268 / 1170f).toInt()

                }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.let {
                    // This replaces the height set a few lines above, so the placeholder takes the
                    // parent's measured height.
                    it.height = mBinding.mClParent.measuredHeight
                }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                    Log.d("click", "47")
                }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                // The list and the rank area are hidden so that only the placeholder remains.
                mBinding.mSwList.visibility = View.GONE
                mBinding.mClRank.visibility = View.GONE
            }
        }
    }

    /**
     * Badge updater for single-image mode. It shows the count text when it is nonzero and tells
     * child 1 whether no filter is active.
     */
    private fun setSimpleFilterNum(num: Int) {
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = "$num"
        if (mFragments.size > 1) {
            (mFragments[1] as FindPictureBrandSimpleListFragment).setEmptyView(num == 0)
        }
    }

    /**
     * Badge updater for album mode. It works like setSimpleFilterNum but targets child 0.
     */
    private fun setFilterNum(num: Int = 0) {
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = "$num"
        if (mFragments.size > 0) {
            (mFragments[0] as FindPictureBrandDetailFragment).setEmptyView(num == 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_fashion_editor
    }

    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        // An empty list hides the banner even when isShow is true.
        if (isShow && list.size > 0) {
            mBinding.mBanner.visibility = View.VISIBLE
            setTopBannerData(list)
        } else {
            mBinding.mBanner.visibility = View.GONE
        }
    }

    private fun setTopBannerData(list: ArrayList<String>) {
        // The adapter and banner settings (2000 ms auto-loop, tap opens AuthCompareDialog) are set
        // up once; later calls only replace the data.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this)
                .setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2000)
            mBinding.mBanner.isAutoLoop(true)

            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        mHomeMainTopBannerAdapter?.setDatas(list)
    }

    override fun onUpdateSelectFilterNum(num: Int) {
        // Routes a child's filter count to the badge updater of the visible mode.
        if (mLastFragmentTag == "成册$mType") {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }

    override fun collapsed() {
        // Forwards the collapse request to the outer container.
        mBinding.mCl.collapsed()
    }
}
