/*
 * Drives a home tab for site content built around an injected list sub-fragment
 * (HomeZhiKuanPicListFragment with HomeSitePicListPresenter). When the user holds all-site
 * authorization, it also sets up a quick-entry grid, a recent-sites grid, a pack-update widget and
 * a top banner above that list; without it, only a placeholder image is shown. The presenter
 * returns recent sites through onGetRecentViewSitesSuc, and RecentRefreshBean events on EventBus
 * ask for a re-fetch. setGender only sets flags, and lazyLoadData consumes them by pushing the new
 * industry into mOutFilterController and reloading update packs through PackAnnounceDelegate.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.databinding.FragmentHomeFilterBinding
import com.talravel.aidata.databinding.LayoutFilterHomeSiteBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainSiteFilterContract
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSiteFilterPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSitePicListPresenter
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.support.PackAnnounceDelegate
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.home.view.support.IScrollToTop
import com.talravel.aidata.mvp.aidata.home.view.support.IZhiKuanGenderOperate
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.getMarginLayoutParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("SetTextI18n")
class HomeMainSiteFragment : BaseOuterFilterInjectFragment<HomeMainSiteFilterPresenter>(),
    HomeMainSiteFilterContract.View, OnZxhFilterParentListener,
    IZhiKuanGenderOperate, IScrollToTop, OnHomeBannerShowListener,
    INestScrollLayoutScrollStateChanged {

    /**
     * Set by setGender and cleared in lazyLoadData once the new gender has been written into the
     * out-filter result, so the filter is rebuilt once per change.
     */
    private var isGenderChanged: Boolean = false
    private lateinit var mBinding: FragmentHomeFilterBinding
    /**
     * Assigned only from the filter view stub's inflate listener, so initFilterView relies on the
     * stub having inflated before it runs.
     */
    private lateinit var mFilterBinding: LayoutFilterHomeSiteBinding

    /**
     * Created on the first non-empty banner data, so banner setup in setTopBannerData runs once.
     */
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    private lateinit var mRecentSiteAdapter: HomeMainRecentAdapter

    /**
     * Read from the "gender" argument, empty when absent; sent as "industry" in filter params and
     * passed to getUpdatePacks.
     */
    private var mGender = ""

    /**
     * Starts true so the first lazyLoadData requests update packs; setGender sets it again.
     */
    private var shouldRefreshRecentPacks = true

    private val mPackAnnounceDelegate: PackAnnounceDelegate by lazy {
        PackAnnounceDelegate("3")
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_filter_home_site
    }

    override fun createViewByViewBinding() {
        // Uses requireView, so this must run after the fragment's view exists.
        mBinding = FragmentHomeFilterBinding.bind(requireView())
        mBinding.mFilterViewStub.setOnInflateListener { stub, inflated ->
            mFilterBinding = LayoutFilterHomeSiteBinding.bind(inflated)
        }
    }

    override fun createOutFilterController(): OutFilterController {
        // Anonymous controller that supplies this fragment's own layout as the controller's
        // layout.
        return object : OutFilterController(this) {
            override fun getLayoutId(): Int {
                return R.layout.fragment_home_filter
            }
        }
    }

    override fun initInject() {
        super.initInject()
        // Fills injected fields such as mPresenter, which initPresenter needs before attaching
        // this view.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Missing argument falls back to an empty gender.
        mGender = arguments?.getString("gender") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        // Copies SHOW_LIST_GUIDE from this fragment's arguments (false when absent), enables the
        // trial limit and passes a Config with rvTopDpPadding -1 and a batch config keyed on the
        // list fragment class.
        return HomeZhiKuanPicListFragment().apply {
            this.arguments = Bundle().apply {
                this.putBoolean(
                    "SHOW_LIST_GUIDE",
                    this@HomeMainSiteFragment.arguments?.getBoolean("SHOW_LIST_GUIDE") ?: false
                )
                this.putBoolean("enable_trial_limit", true)
                this.putParcelable("extra_key_config", ZxhBaseListFragment.Config().apply {
                    this.rvTopDpPadding = -1
                    this.batchOpDataPackConfig =
                        BatchOpDataPackConfig(HomeZhiKuanPicListFragment::class.java)
                })
            }
            this.setChildPresenter(HomeSitePicListPresenter())
            // Registers this fragment as the sub-fragment's filter parent.
            this.mOnZxhFilterParentListener = this@HomeMainSiteFragment
            // Each recommended-content click in the sub-fragment records an analytics point.
            setClickEvent {
                BuriedPointUtil.buriedPoint(
                    context, "home_site_recommended_click",
                    "首页_站点_推荐内容点击"
                )
            }
        }
    }

    override fun initWidget() {
        //判断是否有全部站点权限
        if (!AppUtils.checkHasAllSiteAuth()) {
            showNoAuthView()
            return
        }
        super.initWidget()
        EventBus.getDefault().register(this)

        initFunctionEntryRv()
        initRecentSiteRv()

        initFilterView()

        // The delegate is attached before the callback is registered; each pack refresh re-runs
        // refreshAnnouncePackWidget.
        mPackAnnounceDelegate.attach(this)
        mPackAnnounceDelegate.registerResultCallback(object :
            PackAnnounceDelegate.OnResultCallback {
            override fun onPacksRefresh() {
                refreshAnnouncePackWidget()
            }
        })
    }

    /**
     * Hides the widget when no pack is pending; otherwise fills the title and update time from the
     * pending pack.
     */
    private fun refreshAnnouncePackWidget() {
        val pack = mPackAnnounceDelegate.getPendingShowPack()
        mBinding.mPackUpdateWidget.root.changeVisibleState(pack != null)
        if (pack == null) return
        mBinding.mPackUpdateWidget.tvPackTitle.text = "站点合辑 ｜${pack.packName}"
        mBinding.mPackUpdateWidget.tvTime.text = pack.updateText
        // The listener is replaced on every refresh so it captures the current pack; null name and
        // id become empty strings in the extras and the click report.
        mBinding.mPackUpdateWidget.root.setOnClickListener {
            val intent = Intent(activity, CompilationAlbumDetailActivity::class.java)
            intent.putExtra("type", mPackAnnounceDelegate.packType)
            intent.putExtra("title", pack.packName ?: "")
            intent.putExtra("id", pack.id ?: "")
            activity?.startActivity(intent)
            mPackAnnounceDelegate.reportClick(pack.id ?: "")
        }
    }

    private fun showNoAuthView() {
        mBinding.mNoAuth.mClHomeNoAuth.changeVisibleState(true)

        // After loading the image, its height is set to screen width times 2550/1320, e.g. width
        // 1080 gives 1080 * 2550 / 1320 ≈ 2086.36, truncated to 2086.
        Glide.with(requireContext())
            .load(R.drawable.bg_home_main_no_auth_site)
            .into(mBinding.mNoAuth.mIvNoAuth)

        (mBinding.mNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
            (AppUtils.screenWidth * 2550 / 1320.toFloat()).toInt()
        // An empty click listener makes the placeholder consume taps so they do not reach the
        // views beneath it.
        mBinding.mNoAuth.mClHomeNoAuth.setOnClickListener {
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initFunctionEntryRv() {
        // List order sets grid positions; with four columns these four entries fill one row.
        val data = mutableListOf<String>().apply {
            this.add("监控台")
            this.add("款式库")
            this.add("站点库")
            this.add("站点合辑")
        }

        val adapter = HomeMainBigQuickEntryAdapter().apply {
            // Dispatches on the label string: the first posts HomePageSelectEvent(2, "站点", ""),
            // and the others open library activities with platform "站点", the fourth adding a
            // sub_page extra.
            setOnItemClickListener { adapter, view, position ->
                val name = adapter.data[position] as String?
                when (name) {
                    "监控台" -> {
                        EventBus.getDefault()
                            .post(HomePageSelectEvent(2, "站点", ""))
                    }

                    "款式库" -> {
                        val intent = Intent(activity, PicLibManageActivity::class.java)
                        intent.putExtra("platform", "站点")
                        startActivity(intent)
                    }

                    "站点库" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "站点")
                        startActivity(intent)
                    }

                    "站点合辑" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "站点")
                        intent.putExtra("sub_page", "站点合辑")
                        startActivity(intent)
                    }
                }

                // Logged for every click, including labels no branch matches, with the label sent
                // as exclusive_features.
                BuriedPointUtil.buriedPoint(
                    context, "home_site_icon_click",
                    "首页_站点_功能icon点击", mapOf(
                        "exclusive_features" to name
                    )
                )
            }
        }
        // Four columns, matching the four entries.
        mBinding.mRvQuickEntry.layoutManager = GridLayoutManager(context, 4)
        mBinding.mRvQuickEntry.adapter = adapter

        adapter.setNewData(data)
    }

    private fun initRecentSiteRv() {
        mRecentSiteAdapter = HomeMainRecentAdapter()

        mBinding.mViewRecentViews.mRvRecentList.layoutManager = GridLayoutManager(activity, 4)
        mBinding.mViewRecentViews.mRvRecentList.adapter = mRecentSiteAdapter

        // The cast assumes every adapter item is a RecentItemBean; the item's id opens its site
        // detail page.
        mRecentSiteAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mRecentSiteAdapter.data[position] as RecentItemBean
            ZkSiteDetailActivity.launch(requireActivity(), item.id)
        }

        // Safe call: the margin is only zeroed when the layout params are margin-aware.
        mBinding.mViewRecentViews.mCvRecentList.getMarginLayoutParams()?.bottomMargin = 0
    }

    private fun initFilterView() {
        // Show-more opens the same style library activity as the second quick entry.
        mFilterBinding.mLlShowMore.setOnClickListener {
            val intent = Intent(activity, PicLibManageActivity::class.java)
            intent.putExtra("platform", "站点")
            startActivity(intent)
        }
    }

    override fun setGender(newGender: String) {
        // Returns early only for a repeated non-blank gender; a blank value is always treated as a
        // change, e.g. setGender("") while mGender is "" still sets both flags.
        if (newGender == mGender && newGender.isNotBlank()) {
            return
        }
        mGender = newGender
        isGenderChanged = true
        shouldRefreshRecentPacks = true
        // Only flags are set here; lazyLoadData applies the new gender to the filter and the pack
        // request.
        notifyDataChanged()
    }

    override fun getGender(): String {
        return mGender
    }

    override fun getSupportGenderList(): List<String> {
        return AppUtils.getStringArray(R.array.inspiration_array_gender).toList()
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // Gives the sub-fragment its default otherParams: the current gender as industry and a
        // fixed rank_name.
        fragment?.setFilterResult(
            "otherParams",
            mapOf(
                "industry" to mGender,
                "rank_name" to "精选"
            )
        )
    }


    override fun lazyLoadData() {
        super.lazyLoadData()

        // Checked again because no widgets or adapters were set up without authorization.
        if (!AppUtils.checkHasAllSiteAuth()) {
            return
        }

        // Recent sites are fetched on every lazy load, not just after gender changes.
        mPresenter.getRecentViewSites()

        if (isGenderChanged) {
            // Rebuilds the filter result: copies mChooseInitParams as "filter" and merges industry
            // and rank_name into the existing otherParams, or into a new map when there are none.
            mOutFilterController.setFilterResult {
                it["filter"] = mChooseInitParams.toMutableMap()
                val otherParams = mOutFilterController.getOtherParams()?.toMutableMap() ?: mutableMapOf()
                otherParams["industry"] = mGender
                otherParams["rank_name"] = "精选"
                it["otherParams"] = otherParams.toMutableMap()
            }
            isGenderChanged = false
        }
        if (shouldRefreshRecentPacks) {
            // Results arrive asynchronously through onPacksRefresh registered in initWidget.
            mPackAnnounceDelegate.getUpdatePacks(mGender)
        }
    }

    override fun onGetRecentViewSitesSuc(sites: List<RecentItemBean>) {
        // The recent section is hidden for an empty list; requestLayout lets the nested layout
        // remeasure after the content height changes.
        mBinding.mViewRecentViews.mClRecent.changeVisibleState(sites.isNotEmpty())
        mRecentSiteAdapter.setNewData(sites)
        mBinding.mNestedScrolledLinearLayout.requestLayout()
    }


    /**
     * show banner according to config data
     */
    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        // Shown only when isShow is true and the list has at least one entry; otherwise the banner
        // is removed from layout with GONE.
        if (isShow && list.size > 0) {
            mBinding.mBanner.visibility = View.VISIBLE
            setTopBannerData(list)
        } else {
            mBinding.mBanner.visibility = View.GONE
        }
    }

    private fun setTopBannerData(list: java.util.ArrayList<String>) {
        // One-time setup: lifecycle observer, 2000 ms loop and auto-loop; any banner click opens
        // AuthCompareDialog, and mActivity!! throws if the activity reference is null.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this)
                .setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2000L)
            mBinding.mBanner.isAutoLoop(true)
            mHomeMainTopBannerAdapter?.setOnBannerListener { data, position ->
                AuthCompareDialog(this.mActivity!!).show()
            }
        }
        // Each call replaces the banner's data with the new list.
        mHomeMainTopBannerAdapter?.setDatas(list)
    }

    override fun onDestroyView() {
        // The delegate, banner and EventBus subscription are released before super.onDestroyView.
        mPackAnnounceDelegate.detach()
        mBinding.mBanner.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onEnterDetailPageRefresh(event: RecentRefreshBean) {
        // Only SITE_DETAIL events trigger a recent-sites reload; other types are ignored.
        if (RecentItemBean.DataType.SITE_DETAIL == event.type) {
            mPresenter.getRecentViewSites()
        }
    }

    override fun collapsed() {
        // Collapse requests are forwarded to the nested scrolling layout.
        mBinding.mNestedScrolledLinearLayout.collapsed()
    }

    /**
     * No-op: data passed through onGetData is ignored by this fragment.
     */
    override fun onGetData(map: Map<String, Any>) {
    }

    /**
     * No-op: calling scrollToTop leaves the scroll position unchanged.
     */
    override fun scrollToTop() {

    }
}
