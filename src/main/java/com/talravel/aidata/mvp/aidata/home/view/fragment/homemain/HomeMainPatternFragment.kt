/*
 * Hosts the home screen's pattern tab: a filter header above a child pattern list, a two-item
 * quick-entry grid and an auto-looping top banner. Access hinges on
 * AppUtils.checkHasPatternAuth(): without it, initWidget shows only a no-auth image and stops, and
 * lazyLoadData never raises the shared first-load condition. That condition object lives for the
 * whole fragment and is put into the child's config in createSubFragment. The banner adapter is
 * built on the first non-empty onBannerShow and reused, and the banner is destroyed in
 * onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePatternListFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.databinding.FragmentHomeFilterBinding
import com.talravel.aidata.databinding.LayoutHomeMainPatternBinding
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPatternListPresenter
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternLibActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState

class HomeMainPatternFragment : BaseOuterFilterFragment(),OnHomeBannerShowListener, INestScrollLayoutScrollStateChanged {

    /**
     * Starts false. The same instance is assigned to the child's config in createSubFragment and
     * is set true in lazyLoadData only when pattern auth passes.
     */
    private val mSubFragmentFirstLazyLoadDataCondition= ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    private lateinit var mBinding: FragmentHomeFilterBinding

    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    override fun createViewByViewBinding() {
        mBinding = FragmentHomeFilterBinding.bind(requireView())
        // mFilterBinding is assigned only here, when the stub inflates. initWidget dereferences it
        // after super.initWidget(), so the stub must be inflated by then or the lateinit access
        // throws.
        mBinding.mFilterViewStub.setOnInflateListener { stub, inflated ->
            mFilterBinding = LayoutHomeMainPatternBinding.bind(inflated)
        }
    }
    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {
            override fun getLayoutId(): Int {
                return R.layout.fragment_home_filter;
            }
        }
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_home_main_pattern
    }

    override fun createSubFragment(): BaseFragment {
        val fragment = BasePatternListFragment()
        val bundle = Bundle()
        val childConfig = ZxhBaseListFragment.Config()
        childConfig.rvTopDpPadding = -1
        bundle.putBoolean("enable_trial_limit", true)
        bundle.putBoolean("enable_trial_limit", true)
        childConfig.firstLazyLoadDataCondition=mSubFragmentFirstLazyLoadDataCondition
        bundle.putParcelable("extra_key_config", childConfig)
        childConfig.batchOpDataPackConfig =
            BatchOpDataPackConfig(BasePatternListFragment::class.java, HomeMainPatternListPresenter::class.java)
        fragment.setClickEvent {
            BuriedPointUtil.buriedPoint(
                fragment.context,
                "home_partten_recommended_click",
                "首页_图案_精选内容点击"
            )
        }
        fragment.setChildPresenter(HomeMainPatternListPresenter())
        fragment.arguments = bundle
        return fragment
    }



    override fun initWidget() {
        // This check runs before super.initWidget(). Without auth, none of the base filter setup,
        // quick entries or jump click is wired.
        if (!AppUtils.checkHasPatternAuth()) {
            showNoAuthView()
            return
        }
        super.initWidget()
        changeVisibleState(mBinding.mNoAuth.root,false)
        initFunctionEntryRv()
        mFilterBinding.mViewJump.setOnClickListener {
            PatternLibActivity.start(requireActivity())
        }
    }

    private lateinit var mFilterBinding: LayoutHomeMainPatternBinding

    private fun showNoAuthView() {
        changeVisibleState(mBinding.mNoAuth.root,true)
        val builder = Glide.with(requireContext()).load(R.drawable.bg_home_main_detail_pattern_no_auth)
        builder.into(mBinding.mNoAuth.mIvNoAuth)
        val layoutParams: ConstraintLayout.LayoutParams =
            mBinding.mNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams
        // Keeps the image's 1320:2550 width-to-height ratio at full screen width. For example, a
        // 1080-pixel-wide screen gives 1080 * 2550 / 1320 ≈ 2086 pixels tall.
        layoutParams.height = (AppUtils.getScreenWidth() * 2550 / 1320.0f).toInt()
        // Consume clicks so they do not reach the views underneath
        mBinding.mNoAuth.root.setOnClickListener {  }
    }

    private fun initFunctionEntryRv() {
        // These labels are both the displayed entries and, on click, the second argument to
        // PatternLibActivity.start and the exclusive_features tracking value.
        val entryList: ArrayList<String> = arrayListOf("图案库", "精选图案")
        // Two columns put both entries in a single row.
        mBinding.mRvQuickEntry.layoutManager =
            GridLayoutManager(context, 2)
        val bigQuickEntryAdapter = HomeMainBigQuickEntryAdapter()
        bigQuickEntryAdapter.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.data[position]
            BuriedPointUtil.buriedPoint(
                context,
                "home_partten_icon_click",
                "首页_图案_功能icon点击",
                mapOf("exclusive_features" to itemData.toString())
            )
            PatternLibActivity.start(requireActivity(), itemData.toString())
        }
        mBinding.mRvQuickEntry.adapter = bigQuickEntryAdapter
        bigQuickEntryAdapter.setNewData(entryList)

    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // Adds fixed query values under "otherParams" after the base class has filled its
        // defaults.
        fragment?.setFilterResult("otherParams", mapOf("browseMode" to "0", "exceptRecentViewed" to "0", "rankStatus" to "4"))
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        if (!AppUtils.checkHasPatternAuth()) {
            return
        }
        // Reached only when auth passes, so for users without pattern auth the child's first-load
        // condition stays false.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
    }

    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        // An empty list hides the banner even when isShow is true.
        if (isShow && list.size>0) {
            mBinding.mBanner.visibility = View.VISIBLE
            setTopBannerData(list)
        } else {
            mBinding.mBanner.visibility = View.GONE
        }
    }
    private fun setTopBannerData(list: ArrayList<String>) {
        // The adapter, lifecycle observer, 2000 ms loop time and auto-loop are set up only on the
        // first call. Later calls just replace the data.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2000)
            mBinding.mBanner.isAutoLoop(true)

            mHomeMainTopBannerAdapter?.setOnBannerListener { data, position ->
                val dialog = AuthCompareDialog(mActivity!!)
                dialog.show()

            }
        }

        mHomeMainTopBannerAdapter?.setDatas(list)
    }

    override fun onDestroyView() {
        // Releases the banner before the base class tears down the view.
        mBinding.mBanner.destroy()
        super.onDestroyView()
    }
    /**
     * Intentionally empty: a nested-scroll collapse needs no reaction here.
     */
    override fun collapsed() {

    }

}
