/*
 * Shows one platform's picture feed on the home page, with the platform picked by the "type"
 * argument that initWidget copies into the presenter before the base list setup runs. From that
 * platform id the fragment builds the quick-entry row, the rank and filter header, the filter
 * dialog's register/convert/fetcher set, the blogger-pack update widget and the no-permission
 * overlay. For the INS and XHS platforms it tracks the furthest completely visible list position
 * and reports newly seen entity ids through the presenter, keeping mViewIdHistory so ids already
 * sent are filtered out. Loading goes through per-platform permission checks in loadData,
 * getFirstLoad and setGender before the presenter is asked for the first page, and results come
 * back through the contract callbacks such as onNewListResult and onGetRecentBloggerDetailSuc.
 * initWidget registers with EventBus and attaches the pack delegate, and onDestroyView undoes both
 * before detaching the presenter.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.support.PackAnnounceDelegate
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.InsBindDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.FashionTopicActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.TrackLogManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEParamsConvert
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import android.view.Gravity
import android.view.ViewGroup
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * Home page fragment for Ins pictures: the filter count display, the rank pop-up window
 * with its list, and the adapter, decoration, layout and long-click setup.
 */
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeZkRecommendPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.ext.getLastCompleteVisibleItemPosition
import com.talravel.aidata.utils.ext.toArrayList
import org.greenrobot.eventbus.Subscribe

/**
 * The presenter is injected in initInject and attached in initPresenter, which also sets
 * mIsInitPresenter; platformId and getTitle check that flag and return 999 and "女装" until it is
 * set, while most other methods read mPresenter directly and so assume it is ready.
 */
class HomeMainInsFragment: BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View, OnHomeBannerShowListener {

    /**
     * Assigned once in createViewByViewBinding; every view access in this class goes through it,
     * so nothing that touches views may run before that call.
     */
    private lateinit var mBinding: FragmentHomeMainBaseBinding
    /**
     * Assigned only in the INS and XHS branches of initQuickEntry, so for every other platform it
     * stays uninitialized and must not be read; onAccountBindStateChangeEvent reaches the adapter
     * through mRvQuickEntry instead.
     */
    private lateinit var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter
    /**
     * Bound together with mWindow on the first showPopWindow call and reused afterwards.
     */
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Built lazily on the first showPopWindow and kept, so the rank list and its selected position
     * survive between openings.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Starts true so the first lazyLoadData asks for update packs; requestRecentUpdatePacks clears
     * it and setGender sets it again, so packs are fetched once per gender rather than on every
     * lazy load.
     */
    private var shouldRefreshRecentPacks = true

    // Platform 37 announces with "1", every other platform with "0"
    private val mPackAnnounceDelegate by lazy {
        // Because the delegate is lazy, mPlatformId is read on first use (attach in initWidget),
        // which happens after initWidget has copied the "type" argument into the presenter.
        PackAnnounceDelegate(
            when (mPresenter.mPlatformId) {
                ApiConstants.PLATFORM_ID_INS -> "0"
                ApiConstants.PLATFORM_ID_XHS -> "1"
                else -> "0"
            }
        )
    }

    /**
     * Lazy because it needs both the context and mBinding.mRvQuickEntry; it is first touched from
     * initQuickEntry or from the quick-entry and mail dialog callbacks, all after the binding
     * exists.
     */
    private val mHomeFunctionDelegate by lazy {
        HomeFunctionDelegate(
            requireContext(),
            mBinding.mRvQuickEntry,
            HomeMainInsFragmentFunctionDelegate(this)
        )
    }


    /**
     * Entity ids already passed to recordViewBlog; the scroll listener, getFirstLoad,
     * onNewListResult and restoreSourceListState all drop ids found here before reporting, so an
     * id is not sent twice from this fragment.
     */
    private val mViewIdHistory = ArrayList<String>()
    /**
     * Furthest completely visible adapter position seen so far; the larger of the two column
     * values is kept because the staggered grid reports one position per span.
     */
    private var mMaxLastPosition = 0
    /**
     * Position where the next view report starts; after a report it moves up to mMaxLastPosition.
     * Example: min 0 and max 7 report positions 0..7, then min becomes 7, so a later max of 13
     * checks 7..13 and the repeated id at 7 is filtered by mViewIdHistory.
     */
    private var mMinLastPosition = 0
    /**
     * True once a first-page request has been made; getFirstLoad only loads while it is false,
     * loadData seeds it from the "isLoad" argument, and setGender without refresh resets it so the
     * next getFirstLoad reloads.
     */
    var mIsFirstLoad = false
    /**
     * When above zero, tapping the info text shows MailSampleDialog first; the value is also
     * forwarded to navigateToHomePack and, on the decline path, stored as freeCount - 1.
     */
    private var freeCount = 0

    /**
     * The pack status the info text opens with ("11" or "50" pick the larger packs); empty until
     * set, which opens the default pack.
     */
    private var mTypeStatus = ""

    /**
     * The viewBinding delegate is read once here and the result cached in mBinding, so later code
     * uses a plain field instead of the delegate.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBaseBinding::bind)
        mBinding = binding
    }

    /**
     * Public accessor that can be called before initPresenter; in that state it returns 999
     * without touching mPresenter.
     */
    val platformId: Int
        get() = if (this.mIsInitPresenter) {
            this.mPresenter.mPlatformId
        } else {
            999
        }

    private lateinit var mHomeMainRecentAdapter: HomeMainRecentAdapter
    private lateinit var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter

    /**
     * Recently viewed bloggers in a 4-column grid; only the two blogger types open
     * BloggerDetailActivity, any other item type only shows the system error toast.
     */
    private fun initRecentShopAdapter() {
        mHomeMainRecentAdapter = HomeMainRecentAdapter()
        mBinding.mClRecent.mRvRecentList.layoutManager = GridLayoutManager(activity, 4)
        mBinding.mClRecent.mRvRecentList.adapter = mHomeMainRecentAdapter
        // Assumes every item in this adapter is a RecentItemBean, since the cast runs before the
        // type check.
        mHomeMainRecentAdapter.setOnItemClickListener { _, _, position ->
            val item = mHomeMainRecentAdapter.data[position] as RecentItemBean
            if (item.type == RecentItemBean.DataType.XHS_BLOGGER || item.type == RecentItemBean.DataType.INS_BLOGGER) {
                val xhsIntent = Intent(mActivity, BloggerDetailActivity::class.java)
                // INS_BLOGGER opens the detail with type 11; the only other type reaching here is
                // XHS_BLOGGER, which gets 37.
                xhsIntent.putExtra("type", if (item.type == RecentItemBean.DataType.INS_BLOGGER) 11 else 37)
                xhsIntent.putExtra("bloggerId", item.id)
                startActivity(xhsIntent)
            } else {
                val error = resources.getString(R.string.system_error)
                ToastUtils.showToast(error)
            }
        }
    }

    /**
     * Returns the gender the presenter filters by, first replacing it with "女装" when the platform
     * cannot show that category: "童" or "鞋" on JIEPAI and SHOPBOP, "鞋" on SSENSE, "童" on MUSINSA.
     * Example: "童装" on MUSINSA becomes "女装" both in the result and in mPresenter.mGender; before
     * the presenter is ready it returns "女装" without changing anything.
     */
    fun getTitle(): String {
        if (mIsInitPresenter) {
            // Tests use contains, so any gender string holding the character matches, not only an
            // exact category name.
            if ((mPresenter.mGender.contains("童") || mPresenter.mGender.contains("鞋")) && (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP)) {
                mPresenter.mGender = "女装"
            } else if (mPresenter.mGender.contains("鞋") && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SSENSE) {
                mPresenter.mGender = "女装"
            } else if (mPresenter.mGender.contains("童") && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA) {
                mPresenter.mGender = "女装"
            }
            return mPresenter.mGender
        }
        return "女装"
    }

    /**
     * The list jumps to position 0 only when there is data, while the outer container mCl is
     * always reset so the header area shows again.
     */
    fun scrollToTop() {
        if (mPictureAdapter?.data?.isNotEmpty() == true) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    override fun initWidget() {
        EventBus.getDefault().register(this)
        val argument = arguments
        // Without arguments the fragment falls back to platform 11.
        val i = if (argument == null) {
            11
        } else {
            argument.getInt("type")
        }
        // Set before super.initWidget() so any override that the base setup calls back into
        // already reads this platform instead of the presenter's starting value.
        mPresenter.mPlatformId = i
        super.initWidget()
        // View reporting is wired only for platforms 11 and 37; the other paths that report
        // (getFirstLoad, onNewListResult, restoreSourceListState) gate on the INS and XHS
        // constants instead.
        if (i == 11 || i == 37) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    when (newState) {
                        // Dragging and settling only raise mMaxLastPosition; reporting waits for
                        // the idle state so a fling produces one report instead of one per frame.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Two slots because createLayoutManager uses two spans;
                            // StaggeredGridLayoutManager rejects an array shorter than its span
                            // count.
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                        }
                        // On idle the furthest position is updated once more and then the range
                        // mMinLastPosition..mMaxLastPosition is reported. Example: columns at [5,
                        // 6] give max 6; with min 0, positions 0 through 6 are checked.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                            // Nothing is reported when the list has not moved past the last
                            // reported position, for instance after scrolling back up.
                            if (mMinLastPosition < mMaxLastPosition) {
                                val trendIdList = ArrayList<String>()
                                // Inclusive range; indexes beyond the adapter's current size are
                                // skipped, so a shrunken list cannot throw here.
                                for (index in mMinLastPosition..mMaxLastPosition) {
                                    mPictureAdapter?.let {
                                        if (it.data.size > index) {
                                            val mData = it.data[index] as BasePictureBean
                                            val trendId = mData.imageGroupEntityId
                                            if (!mViewIdHistory.contains(trendId)) {
                                                // A null id is logged but neither sent nor recorded.
                                                if (trendId != null) {
                                                    trendIdList.add(trendId)
                                                }
                                                Log.d("mViewIdHistoryINDEX", "${index}/${trendId}")
                                            }
                                        }
                                    }
                                }
                                if (trendIdList.size > 0) {
                                    mPresenter.recordViewBlog(trendIdList)
                                }
                                // History and mMinLastPosition advance even when the new list is
                                // empty, so the next idle report starts from the current furthest
                                // position.
                                mViewIdHistory.addAll(trendIdList)
                                mMinLastPosition = mMaxLastPosition
                            }
                        }
                    }
                }
            })
            // The tips line is shown only for the two platforms that report views.
            mBinding.mClFilter.mTvTips.visibility = View.VISIBLE
        }
        // Built here once and rebuilt by setFilterNum, because its wording depends on whether the
        // filter badge is visible.
        setEmptyView()
        mBinding.mCl.bindingId(R.id.mClSort)
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // Pull-to-refresh restarts paging at 0, clears the sort values, and reloads both the
        // recent bloggers and the first page; onNewListResult turns the spinner off.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.mStart = 0
            mPresenter.mSortValues = null
            mPresenter.getRecentBloggerDetailList()
            mPresenter.getFirstPictureList(false)
        }
        // initQuickEntry reads mPresenter.mPlatformId, so it must follow the assignment above.
        initQuickEntry()
        initRecentShopAdapter()
        setFilterNum()

        // attach happens before the callback is registered; each callback runs
        // refreshAnnouncePackWidget, which reads the delegate's pending pack.
        mPackAnnounceDelegate.attach(this)
        mPackAnnounceDelegate.registerResultCallback(object : PackAnnounceDelegate.OnResultCallback {
            override fun onPacksRefresh() {
                refreshAnnouncePackWidget()
            }
        })
    }

    /**
     * Shows the pending update pack, if the delegate has one, as a widget whose tap opens that
     * pack's detail.
     */
    private fun refreshAnnouncePackWidget() {
        val pack = mPackAnnounceDelegate.getPendingShowPack()
        changeVisibleState(mBinding.mPackUpdateWidget.root, pack != null)
        // With no pending pack the widget is hidden by the line above and no click listener is
        // set.
        if (pack == null) return
        mBinding.mPackUpdateWidget.tvPackTitle.setText("博主合辑 ｜${pack.packName}")
        mBinding.mPackUpdateWidget.tvTime.setText(pack.updateText)
        // A new listener replaces the old one on each refresh, so a tap always acts on the latest
        // pack; a null id or name is passed as an empty string.
        mBinding.mPackUpdateWidget.root.setOnClickListener {
            // Platform 11 (INS) opens the pack detail with type "0", others with "1"
            val trendTypeId =
                if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) "0" else "1"
            navigateToBloggerPackDetail(
                trendTypeId,
                pack.id ?: "",
                pack.packName ?: ""
            )
            // The click is reported to the delegate and then as a buried point.
            mPackAnnounceDelegate.reportClick(pack.id ?: "")
            reportPackUpdateClickEvent()
        }
    }

    /**
     * Picks the event codes by platform; for any platform other than INS and XHS both codes are
     * empty strings and the call is still made.
     */
    private fun reportPackUpdateClickEvent() {
        val platformCode: String
        val buryingPointCode: String
        // 11: INS, 37: Xiaohongshu
        when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                platformCode = "home_ins_icon_click"
                buryingPointCode = "首页_INS_功能icon点击"
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                platformCode = "home_xiaohongshu_icon_click"
                buryingPointCode = "首页_小红书_功能icon点击"
            }
            else -> {
                platformCode = ""
                buryingPointCode = ""
            }
        }
        // The feature value is the fixed label "博主合辑更新".
        val params = hashMapOf(Pair("exclusive_features","博主合辑更新"))
        BuriedPointUtil.buriedPoint(context, platformCode, buryingPointCode, params)
    }

    /**
     * Sets up the info-text click, the paged quick-entry row for INS and XHS, the big entry grid
     * for the shop and Pinterest platforms, and the rank header texts and default mRankStatus for
     * each platform.
     */
    private fun initQuickEntry() {

        // The info text opens the blogger packs, optionally through the mail sample dialog when
        // free uses remain.
        mBinding.mClFilter.mTvInfo.setOnClickListener {
            // A free use is left: the dialog decides between the mail flow and opening the packs
            // as a free visit.
            if (freeCount > 0) {
                // A true clickType marks the offer as confirmed and opens the mail dialog;
                // otherwise the dialog is marked as shown today, the remaining count drops by one
                // and the packs open with isFree true.
                MailSampleDialog(it.context, freeCount) { _, clickType ->
                    if (clickType) {
                        MailSampleDialogUtils.hasConfirm.value = true
                        MailSampleDialogUtils.hasShowToday.value = false
                        mHomeFunctionDelegate.showMailDialog()
                    } else {
                        MailSampleDialogUtils.hasShowToday.value = true
                        MailSampleDialogUtils.hasConfirm.value = false
                        // Stores one less than the current freeCount; the field freeCount itself
                        // is not changed here.
                        MailSampleDialogUtils.freeCount.value = freeCount - 1
                        // Pack type by platform and mTypeStatus: XHS uses "50" when mTypeStatus is
                        // "50", else "125"; other platforms use "46" when it is "11", else "25".
                        // Example: INS with the empty starting value opens pack type "25".
                        val url = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                            if (mTypeStatus == "50") {
                                "50"
                            } else {
                                "125"
                            }
                        } else {
                            if (mTypeStatus == "11") {
                                "46"
                            } else {
                                "25"
                            }
                        }
                        // requireParentFragment throws if this fragment is not hosted as a child
                        // fragment.
                        navigateToHomePack(
                            this.requireParentFragment(),
                            url,
                            true,
                            freeCount
                        )
                    }
                }.show(this)
            } else {
                // Same pack type mapping as the dialog path, but isFree is false because no free
                // use was spent.
                val url = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                    if (mTypeStatus == "50") {
                        "50"
                    } else {
                        "125"
                    }
                } else {
                    if (mTypeStatus == "11") {
                        "46"
                    } else {
                        "25"
                    }
                }
                navigateToHomePack(
                    this.requireParentFragment(),
                    url,
                    false,
                    freeCount
                )
            }
        }



        //快捷板块
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            // The paging snap and the two slip indicators apply only to INS and XHS; when
            // scrolling stops, the first indicator is shown while position 0 is first visible and
            // the second one otherwise.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(mBinding.mRvQuickEntry)
            mBinding.mRvQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Returns from onScrollStateChanged when no layout manager is set.
                        when (mBinding.mRvQuickEntry.layoutManager ?: return) {
                            is LinearLayoutManager -> {
                                val layoutManager =
                                    mBinding.mRvQuickEntry.layoutManager as LinearLayoutManager
                                // Only two indicator views exist, so every page after the first
                                // shows the second indicator.
                                val pos = layoutManager.findFirstVisibleItemPosition()
                                if (pos == 0) {
                                    mBinding.mViewSlipOne.visibility = View.VISIBLE
                                    mBinding.mViewSlipTwo.visibility = View.INVISIBLE
                                } else {
                                    mBinding.mViewSlipOne.visibility = View.INVISIBLE
                                    mBinding.mViewSlipTwo.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
        }
        // Per-platform header and entry setup; rank texts set here must agree with the labels
        // initRankRv offers.
        when (mPresenter.mPlatformId) {
            // INS items show only a fixed "精选" label on a white header, with no quick-entry card.
            ApiConstants.PLATFORM_ID_INS_ITEM -> {
                mBinding.mCvQuickEntry.visibility = View.GONE
                mBinding.mClFilter.mTvRankType.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRankType.text = "精选"
                mBinding.mClFilter.mTvRankType.textSize = 16f
                mBinding.mClFilter.mClBaseRank.setBackgroundColor(
                    AppUtils.resource.getColor(R.color.white)
                )
            }

            // INS shows the recommendation header with the info text but without the section
            // switch, and a horizontal quick-entry row whose labels map to screens or to
            // tab-switch events.
            ApiConstants.PLATFORM_ID_INS -> {
                mBinding.mClFilter.mTvRank.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRank.text = "推荐"
                mBinding.mClFilter.mTvInfo.visibility = View.VISIBLE
                //不支持切换板块
                mBinding.mClFilter.mIconRank.visibility = View.GONE
                mBinding.mClFilter.tvChoose.visibility = View.GONE
                mBinding.mClFilter.tvIconChoose.visibility = View.GONE
                // An empty label does nothing; "INS排行榜" is reported to the buried point as "排行榜",
                // while the track log and the when below receive the label exactly as the adapter
                // passed it.
                mHomeMainSnapQuickEntryAdapter =
                    HomeMainSnapQuickEntryAdapter(
                        function = {
                            if (it == "") {
                                return@HomeMainSnapQuickEntryAdapter
                            }
                            val event = if (it == "INS排行榜") {
                                "排行榜"
                            } else {
                                it
                            }
                            val map = hashMapOf<String, String>()
                            map["exclusive_features"] = event
                            BuriedPointUtil.buriedPoint(
                                context, "home_ins_icon_click",
                                "首页_INS_功能icon点击", map
                            )
                            TrackLogManager.sendZhiyiNewTrackLog(
                                /*event = */5400003,
                                /*bussinessType = */"home",
                                dataSource = when (mPresenter.mPlatformId) {
                                    ApiConstants.PLATFORM_ID_INS -> "INS"
                                    ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                    else -> ""
                                },
                                feature = it
                            )
                            when (it) {
                                "博主库" -> {
                                    val intent = Intent(activity, LibManageActivity::class.java)
                                    intent.putExtra("platform", "INS博主")
                                    startActivity(intent)
                                }
                                "找品牌" -> {
                                    //跳转找品牌
                                    val intent = Intent(activity, FindBrandActivity::class.java)
                                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_INS)
                                    startActivity(intent)
                                }
                                "设计要素" -> {
                                    val intent = Intent(activity, TopListActivity::class.java)
                                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_INS)
                                    startActivity(intent)
                                }
                                "时尚话题" -> {
                                    startActivity(Intent(activity, FashionTopicActivity::class.java))
                                }
                                "博主合辑" -> {
                                    navigateToBloggerPack("INS博主")
                                }
                                "款式库" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        ApiConstants.PLATFORM_ID_INS -> "INS"
                                        ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                        else -> ""
                                    }
                                    val intent = Intent(activity, PicLibManageActivity::class.java)
                                    intent.putExtra("platform", platformId)
                                    intent.putExtra("id", mPresenter.mPlatformId)
                                    startActivity(intent)
                                }
                                "监控台" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        ApiConstants.PLATFORM_ID_INS -> "INS帖子"
                                        ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                        else -> ""
                                    }
                                    EventBus.getDefault().post(
                                        HomePageSelectEvent(
                                            2,
                                            "博主",
                                            platformId
                                        )
                                    )
                                }
                                "排行榜" -> {
                                    EventBus.getDefault().post(
                                        HomeSelectionPageSelectEvent(
                                            "榜单",
                                            /*id = */11,
                                            "帖子",
                                            "热门帖子榜"
                                        )
                                    )
                                }
                                "我的INS" -> {
                                    // Read through the SpUserInfoUtils delegate with default
                                    // false; a bound account opens the detail screen, otherwise
                                    // the bind screen opens with 1, and the !! throws if mContext
                                    // is null.
                                    val bind: Boolean by SpUserInfoUtils("ins_bind", false)
                                    if (bind) {
                                        activity?.startActivity(InsBindDetailActivity::class.java)
                                    } else {
                                        AccountBindActivity.start(mContext!!, 1)
                                    }
                                }
                                "自定义" -> {
                                    //首页INS自定义栏目选择的点击事件
                                    mHomeFunctionDelegate.showSortDialog()
                                }

                            }
                        }
                    )
                // Adapter and layout manager are set on mRvQuickEntry before processFunctionData,
                // since the delegate was built around that RecyclerView.
                mBinding.mRvQuickEntry.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter
                mHomeFunctionDelegate.processFunctionData()
            }
            // XHS mirrors the INS branch with its own labels: the buried point gets the raw label,
            // 设计要素 opens TopListActivity without a platform id, the ranking event uses id 37 with
            // "热门笔记榜", and binding checks "xhs_bind" and opens the bind screen with 5.
            ApiConstants.PLATFORM_ID_XHS -> {
                mBinding.mClFilter.mTvRank.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRank.text = "推荐"
                mBinding.mClFilter.mTvInfo.visibility = View.VISIBLE
                //不支持切换板块
                mBinding.mClFilter.mIconRank.visibility = View.GONE
                mBinding.mClFilter.tvChoose.visibility = View.GONE
                mBinding.mClFilter.tvIconChoose.visibility = View.GONE
                mHomeMainSnapQuickEntryAdapter =
                    HomeMainSnapQuickEntryAdapter(
                        function = {
                            if (it == "") {
                                return@HomeMainSnapQuickEntryAdapter
                            }
                            TrackLogManager.sendZhiyiNewTrackLog(
                                /*event = */5400003,
                                /*bussinessType = */"home",
                                dataSource = when (mPresenter.mPlatformId) {
                                    ApiConstants.PLATFORM_ID_INS -> "INS"
                                    ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                    else -> ""
                                },
                                feature = it
                            )
                            val map = hashMapOf<String, String>()
                            map["exclusive_features"] = it
                            BuriedPointUtil.buriedPoint(
                                context, "home_xiaohongshu_icon_click",
                                "首页_小红书_功能icon点击", map
                            )
                            when (it) {
                                "博主库" -> {
                                    val intent = Intent(activity, LibManageActivity::class.java)
                                    intent.putExtra("platform", "小红书博主")
                                    startActivity(intent)
                                }
                                "设计要素" -> {
                                    val intent = Intent(activity, TopListActivity::class.java)
                                    startActivity(intent)
                                }
                                "博主合辑" -> {
                                    navigateToBloggerPack("小红书博主")
                                }
                                "款式库" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        ApiConstants.PLATFORM_ID_INS -> "INS"
                                        ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                        else -> ""
                                    }
                                    val intent = Intent(activity, PicLibManageActivity::class.java)
                                    intent.putExtra("platform", platformId)
                                    intent.putExtra("id", mPresenter.mPlatformId)
                                    startActivity(intent)
                                }
                                "排行榜" -> {
                                    EventBus.getDefault().post(
                                        HomeSelectionPageSelectEvent(
                                            "榜单",
                                            /*id = */37,
                                            "帖子",
                                            "热门笔记榜"
                                        )
                                    )
                                }
                                "我的小红书" -> {
                                    // Same pattern as the INS branch, but the preference key is
                                    // "xhs_bind".
                                    val bind: Boolean by SpUserInfoUtils("xhs_bind", false)
                                    if (bind) {
                                        activity?.startActivity(XhsBindDetailActivity::class.java)
                                    } else {
                                        AccountBindActivity.start(mContext!!, 5)
                                    }
                                }
                                "监控台" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        ApiConstants.PLATFORM_ID_INS -> "INS帖子"
                                        ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                        else -> ""
                                    }
                                    EventBus.getDefault().post(
                                        HomePageSelectEvent(
                                            2,
                                            "博主",
                                            platformId
                                        )
                                    )
                                }
                                "自定义" -> {
                                    mHomeFunctionDelegate.showSortDialog()
                                }

                            }
                        }
                    )
                mBinding.mRvQuickEntry.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter
                mHomeFunctionDelegate.processFunctionData()
            }

            // These three platforms get the big two-item entry grid only with design permission;
            // without it both the paged row card and the grid are hidden.
            ApiConstants.PLATFORM_ID_DEWU, ApiConstants.PLATFORM_ID_SSENSE, ApiConstants.PLATFORM_ID_MUSINSA -> {
                //检查是否有图片设计权限
                if (AppUtils.checkHasZkDesignAuth()) {
                    val typeList = ArrayList<String>()
                    typeList.add("找品牌")
                    typeList.add("设计要素")
                    val quickAdapter = HomeMainBigQuickEntryAdapter()
                    // All three 找品牌 branches open FindBrandActivity; only PLATFORM_ID_USER_UPLOAD
                    // also passes a platformId extra.
                    quickAdapter.setOnItemClickListener { _, _, position ->
                        val item = quickAdapter.data[position]
                        when (item) {
                            "找品牌" -> {
                                if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_USER_UPLOAD) {
                                    val intent =
                                        Intent(activity, FindBrandActivity::class.java)
                                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_USER_UPLOAD)
                                    startActivity(intent)

                                } else if (mPresenter.mPlatformId == 25) {
                                    startActivity(Intent(activity, FindBrandActivity::class.java))
                                } else {
                                    startActivity(Intent(activity, FindBrandActivity::class.java))
                                }

                            }
                            "设计要素" -> {
                                val intent =
                                    Intent(activity, TopListActivity::class.java)
                                startActivity(intent)
                            }

                        }
                    }
                    // Two columns for the two entries.
                    mBinding.mRvBigQuickEntry.layoutManager =
                        GridLayoutManager(context, 2)
                    mBinding.mRvBigQuickEntry.adapter = quickAdapter
                    mBinding.mRvBigQuickEntry.visibility = View.VISIBLE
                    mBinding.mLlSlip.visibility = View.GONE
                    quickAdapter.setNewData(typeList)
                    mBinding.mClFilter.mTvRank.textSize = 16f
                    // The paged quick-entry card is hidden in both outcomes, so these platforms
                    // show at most the big grid.
                    mBinding.mCvQuickEntry.visibility = View.GONE
                } else {
                    mBinding.mCvQuickEntry.visibility = View.GONE
                    mBinding.mRvBigQuickEntry.visibility = View.GONE
                }
            }
            // Pinterest always gets the three big entries, with no permission check here.
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                //监控台、博主库和画板库
                val typeList = ArrayList<String>()
                typeList.add("监控台")
                typeList.add("博主库")
                typeList.add("画板库")
                val quickAdapter = HomeMainBigQuickEntryAdapter()
                // The first branch matches all three labels that typeList contains, so every tap
                // in this grid goes to onPinterestEntryItemClick.
                quickAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = quickAdapter.data[position]
                    when (item) {
                        "画板库", "博主库", "监控台" -> onPinterestEntryItemClick(quickAdapter, this, adapter, view, position)
                        "品牌库" -> {
                            EventBus.getDefault()
                                .post(
                                    HomePageSelectEvent(
                                        1,
                                        "品牌库",
                                        "",
                                        "",
                                        ""
                                    )
                                )
                        }
                        "博主库" -> {
                            val platformId = when (mPresenter.mPlatformId) {
                                ApiConstants.PLATFORM_ID_INS -> "INS"
                                ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                else -> ""
                            }
                            val intent = Intent(activity, LibManageActivity::class.java)
                            // The prefix uses the same 11/37 mapping as elsewhere. Any other id
                            // gives an empty prefix, so the extra is just "博主". Pinterest's own
                            // 博主库 and 监控台 are handed to onPinterestEntryItemClick above.
                            intent.putExtra("platform", "${platformId}博主")
                            startActivity(intent)
                        }
                        "监控台" -> {
                            val platformId = when (mPresenter.mPlatformId) {
                                ApiConstants.PLATFORM_ID_INS -> "INS"
                                ApiConstants.PLATFORM_ID_XHS -> "小红书"
                                else -> ""
                            }
                            EventBus.getDefault().post(
                                HomePageSelectEvent(
                                    2,
                                    "博主",
                                    "${platformId}帖子"
                                )
                            )
                        }
                    }
                }
                mBinding.mRvBigQuickEntry.visibility = View.VISIBLE
                // One column per entry, so the three entries sit in a single row.
                mBinding.mRvBigQuickEntry.layoutManager =
                    GridLayoutManager(context, typeList.size)
                mBinding.mRvBigQuickEntry.adapter = quickAdapter
                mBinding.mCvQuickEntry.visibility = View.GONE
                mBinding.mLlSlip.visibility = View.GONE
                quickAdapter.setNewData(typeList)

            }
            else -> {
                // Platforms with no branch above show a plain "最新发布" header and no quick-entry
                // card.
                mBinding.mClFilter.mTvRankType.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRankType.text = "最新发布"
                mBinding.mClFilter.mTvRankType.textSize = 16f
                mBinding.mCvQuickEntry.visibility = View.GONE
            }
        }
        // The rank header is made visible for every platform, and for platforms other than INS and
        // XHS the block below fixes its text, default rank status and click handling.
        mBinding.mClFilter.mClBaseRank.visibility = View.VISIBLE
        // Assigning an empty click listener makes a view clickable, so taps on these header areas
        // are consumed without doing anything.
        if (mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_INS && mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_XHS) {
            when {
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM -> {
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU -> {
                    mBinding.mClFilter.mTvRank.text = "最新发布"
                    // "25" is the same status initRankRv assigns to "最新发布" outside Pinterest, so
                    // the header text and the request agree before any pick.
                    mPresenter.mRankStatus = "25"
                    mBinding.mClFilter.mViewRank.setOnClickListener {
                    }
                    mBinding.mClFilter.mViewRank.visibility = View.VISIBLE
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SSENSE || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA -> {
                    mBinding.mClFilter.mTvRank.text = "最新发布"
                    mPresenter.mRankStatus = "25"
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_FARFETCH -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_N_A_P -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST -> {
                    mBinding.mClFilter.mTvRank.text = "精选"
                    // "30" matches the "精选" entry of the Pinterest rank list, which is also the
                    // entry selected at start.
                    mPresenter.mRankStatus = "30"
                    mBinding.mClFilter.mViewRank.setOnClickListener {

                    }
                    mBinding.mClFilter.mViewRank.visibility = View.VISIBLE
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                else -> {
                }
            }
        }
    }

    /** 打开合集详情页 [type],[id],标题[title] */
    private fun navigateToBloggerPackDetail(type: String, id: String, title: String? = "") {
        // Uses activity?, so nothing starts once the fragment is detached.
        Intent(activity, CompilationAlbumDetailActivity::class.java).let {
            it.putExtra("type", type)
            it.putExtra("title", title)
            it.putExtra("id", id)
            activity?.startActivity(it)
        }
    }

    /**
     * Opens the blogger packs of this platform from [fragment], passing the pack type [packType],
     * whether a free use was spent ([isFree]) and the free uses counted before it ([freeCount]).
     */
    private fun navigateToHomePack(fragment: Fragment, packType: String, isFree: Boolean, freeCount: Int) {
        // The intent is built from and started by the given fragment, not this one; isFree and
        // freeCount are passed on for the target screen to use.
        Intent(fragment.activity, LibManageActivity::class.java).let {
            // Any platform other than XHS opens the INS blogger library.
            it.putExtra("platform", if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) "小红书博主" else "INS博主")
            it.putExtra("sub_page", "博主包")
            it.putExtra("packType", packType)
            it.putExtra("isFree", isFree)
            it.putExtra("freeCount", freeCount)
            fragment.startActivity(it)
        }
    }

    /** 打开博主库的博主包页面 [platform],[deeplLink] 深链参数 */
    private fun navigateToBloggerPack(platform: String, deeplLink: String? = "") {
        // A null or empty deep link is still put into the extras under
        // ApiConstants.DEEP_LINK_PARAMS.
        Intent(activity, LibManageActivity::class.java).let {
            it.putExtra("platform", platform)
            it.putExtra("sub_page", "博主包")
            it.putExtra(ApiConstants.DEEP_LINK_PARAMS, deeplLink)
            activity?.startActivity(it)
        }
    }

    /**
     * 显示筛选内容
     */
    fun showFilter() {
        // The dialog receives the current gender and platform id, and its result goes to
        // onChooseTypeResult.
        val param = mapOf("gender" to mPresenter.mGender, "platformId" to mPresenter.mPlatformId)
        val fragment = mFilterFragment.setFilterData(param) { paramsMap -> onChooseTypeResult(paramsMap) }
        // The tag from getFilterName is an empty string for platforms without a filter name.
        fragment.show(childFragmentManager, getFilterName())
    }

    /**
     * Gives the shared filter dialog a register, params converter and data fetcher that fit this
     * platform.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        var itemRegister: IFilterItemRegister? = null
        var paramsConvert: IParamsConvert? = null
        var dataFetcher: BaseDataFetcher? = null
        // DEWU shares its set with JIEPAI, N_A_P with FARFETCH, and SSENSE with MUSINSA; any other
        // platform returns without configuring the dialog.
        when(mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_DEWU, ApiConstants.PLATFORM_ID_JIEPAI ->{
                itemRegister = HomeDewuItemRegister(supportActivity)
                paramsConvert = HomeDewuParamsConvert()
                dataFetcher = HomeDewuDataFetcher()
            }
            ApiConstants.PLATFORM_ID_INS_ITEM ->{
                itemRegister = HomeInsGoodsItemRegister()
                paramsConvert = HomeInsGoodsParamsConvert()
                dataFetcher = HomeInsGoodsDataFetcher()
            }
            ApiConstants.PLATFORM_ID_N_A_P, ApiConstants.PLATFORM_ID_FARFETCH -> {
                itemRegister = HomeFafaQiItemRegister()
                paramsConvert = HomeFafaQiParamsConvert()
                dataFetcher = HomeFafaQiFetcher()
            }
            ApiConstants.PLATFORM_ID_SSENSE, ApiConstants.PLATFORM_ID_MUSINSA -> {
                itemRegister = HomeSSENSEItemRegister(supportActivity)
                paramsConvert = HomeSSENSEParamsConvert()
                dataFetcher = HomeSSENSEDataFetcher()
            }
            ApiConstants.PLATFORM_ID_SHOPBOP -> {
                itemRegister = HomeShopbopItemRegister()
                paramsConvert = HomeShopbopParamsConvert()
                dataFetcher = HomeShopbopFetcher()
            }
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                itemRegister = HomePinterestItemRegister(supportActivity)
                paramsConvert = HomePinterestParamsConvert()
                dataFetcher = PinterestDataFetcher()
            }
            else -> return
        }
        mFilterFragment.setFilterItemRegister(itemRegister)
            .setDataFetcher(dataFetcher)
            .setDataParamsConvert(paramsConvert)
    }

    /**
     * Example: DEWU gives "首页-得物"; an unknown platform gives "" instead of "首页-".
     */
    override fun getFilterName(): String {
        val name = when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_DEWU -> "得物"
            ApiConstants.PLATFORM_ID_PINTEREST -> "Pinterest"
            ApiConstants.PLATFORM_ID_INS_ITEM -> "INS商品"
            ApiConstants.PLATFORM_ID_SSENSE -> "SSENSE"
            ApiConstants.PLATFORM_ID_SHOPBOP -> "SHOPBOP"
            ApiConstants.PLATFORM_ID_JIEPAI -> "街拍"
            ApiConstants.PLATFORM_ID_N_A_P -> "NAP"
            ApiConstants.PLATFORM_ID_FARFETCH -> "发发奇"
            ApiConstants.PLATFORM_ID_MUSINSA -> "MUSINSA"
            else -> ""
        }
        return if(name.isNotBlank()) "首页-$name" else ""
    }

    /**
     * Applies a filter result: an unchanged map returns without reloading; otherwise the
     * presenter's parameters are rebuilt from the map, the first page is requested again and the
     * badge is updated.
     */
    fun onChooseTypeResult(paramsMap: Map<String, Any>) {
        // mChooseResultParams keeps the raw dialog output, including "category_datas", so this
        // equality check compares like with like even though mParam is changed below.
        if (paramsMap == mChooseResultParams) {
            return
        }
        // Both maps are replaced, not merged, so criteria missing from the new result are dropped.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(paramsMap)
        mPresenter.mParam.putAll(paramsMap)
        // The label matrix is built from the raw parameters before categoryList is added and
        // category_datas removed, so the conversion sees the map as the dialog produced it.
        val labelMatrix = ArrayList<Any>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        // A missing or non-map category_datas is converted as an empty map rather than failing.
        mPresenter.mParam["categoryList"] =
            CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, Any> ?: emptyMap())
        mPresenter.mParam.remove("category_datas")
        mPresenter.mParam["labelMatrix"] = labelMatrix
        // setFilterNum runs after the reload request so the badge and empty view follow the new
        // selection.
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    /**
     * Updates the selected-filter badge and then rebuilds the empty view, which reads the badge
     * visibility; reversing the two calls would show the wrong empty text.
     */
    private fun setFilterNum() {
        // Before the filter dialog exists the count is 0, which hides the badge.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = num.toString()
        // Example: 3 selected criteria make the badge visible with "3", so setEmptyView uses the
        // filter-specific texts.
        setEmptyView()
    }

    /**
     * Opens the rank menu as a full-screen popup whose list starts where the picture list begins,
     * and animates the header arrow open; dismissing animates it back.
     */
    private fun showPopWindow() {
        // Everything inside this block runs once; later calls only reposition and show the same
        // window.
        if (mWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(contentView)
            // The binding was assigned on the line above, so the !! cannot see null here.
            initRankRv(mPopWindowBinding!!)

            // Dismissal, by a list pick, a background tap or outside touch, resets the header
            // arrow animation and redraws the root view.
            mWindow?.setOnDismissListener {
                mView?.invalidate()
                AnimationUtil.setRankAnimation(
                    mBinding.mClFilter.mTvRank,
                    mBinding.mClFilter.mIconRank,
                    false
                )
            }

            // The full-screen container itself dismisses on tap, so the area around the list acts
            // as a close target.
            mPopWindowBinding!!.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }


            // Focusable plus outside-touchable lets the popup close on outside touches and take
            // the back key.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        // The top padding is recomputed on every show because the list's screen position changes
        // as the header collapses.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        // Padding equals the list's screen y minus the status bar height. Example: list at y 600
        // with an 80 px status bar gives a 520 px top padding.
        mPopWindowBinding?.mRankCl?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(
            mBinding.mClFilter.mTvRank,
            mBinding.mClFilter.mIconRank,
            true
        )
        // Shown from the top of the refresh layout at offset 0, so the padding alone places the
        // menu.
        mWindow?.showAtLocation(
            mBinding.mSwList,
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * Fills the rank menu and maps each label to an mRankStatus value before reloading the first
     * page.
     */
    private fun initRankRv(viewBinding: PopWindowRankMenuListBinding) {
        val rankList = ArrayList<String>()
        // Pinterest offers 精选 "30", 最新发布 "1", 收藏最多 "70" and 点赞最多 "71"; other platforms offer 最新发布
        // "25", 销量降序 "26" and 评论数降序 "27".
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
            rankList.add("精选")
            rankList.add("最新发布")
            rankList.add("收藏最多")
            rankList.add("点赞最多")
        } else {
            rankList.add("最新发布")
            rankList.add("销量降序")
            rankList.add("评论数降序")
        }
        viewBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val rankAdapter = BaseRankAdapter()
        viewBinding.mRvRank.adapter = rankAdapter
        rankAdapter.also {
            it.setOnItemClickListener { _, _, position ->
                mWindow?.dismiss()
                // Picking the entry that is already selected only closes the menu, with no reload.
                if (position == it.mSelectedPosition) return@setOnItemClickListener
                // The status is set before getFirstPictureList so the request uses the new sort.
                when (it.data[position]) {
                    "精选" -> mPresenter.mRankStatus = "30"
                    "最新发布" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST){
                        mPresenter.mRankStatus = "1"
                    }else{
                        mPresenter.mRankStatus = "25"
                    }
                    "销量降序" -> mPresenter.mRankStatus = "26"
                    "评论数降序" -> mPresenter.mRankStatus = "27"
                    "收藏最多" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST){
                        mPresenter.mRankStatus = "70"
                    }
                    "点赞最多" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST){
                        mPresenter.mRankStatus = "71"
                    }
                }
                mBinding.mClFilter.mTvRank.text = it.data[position]
                mPresenter.getFirstPictureList(true)
                // The selected position changes after the request is sent, and
                // notifyDataSetChanged redraws the highlight.
                it.mSelectedPosition = position
                it.notifyDataSetChanged()
            }
            // Position 0 starts selected, matching the header text initQuickEntry sets for
            // Pinterest and for the platforms that show "最新发布".
            it.mSelectedPosition = 0
            it.setNewData(rankList)
        }
    }

    /**
     * Builds the picture adapter from R.layout.item_base_zk_picture.
     */
    override fun createAdapter(): BasePictureAdapter {
        mPresenter.mPlatformId
        return ZkBasePictureAdapter(
            requireActivity(),
            R.layout.item_base_zk_picture
        ).also {
            // Asks the adapter to load more when 10 items remain.
            it.setPreLoadNumber(10)
            // The guide starts visible only for the fragment created with "isLoad" true; loadData
            // can also switch it on.
            it.setIsShowGuide(arguments?.getBoolean("isLoad") ?: false)
        }
    }

    /**
     * The spacing is 5 dp converted to pixels.
     */
    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Two vertical spans; the IntArray(2) buffers used for visibility reporting depend on this
     * count.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * A long press first retires the history guide if shown, then opens BasePictureDialog with
     * batch operations and reports its open and closed state through onOnDialogStatusChanged.
     */
    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            // The cast assumes the adapter came from createAdapter.
            if ((mPictureAdapter as ZkBasePictureAdapter).isShowGuide){
                // Delegated preference string; the marker "guide_history_item," is appended once,
                // and the assignment goes through the SpUserInfoUtils delegate.
                var guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")){
                    guide += "guide_history_item,"
                    mPictureAdapter?.notifyDataSetChanged()
                }
            }
            // Both adapter providers return the current mPictureAdapter, read when the dialog
            // calls them.
            BasePictureDialog(requireContext(), { mPictureAdapter },
                { mPictureAdapter }, {
                }, false, isShowBatch = true).apply {
                setShowUnLike {
                }
                setOnPicSearch {
                }
                setShowBatch {

                }
                // The show and dismiss listeners bracket the dialog's lifetime with true and
                // false.
                setOnShowListener {
                    onOnDialogStatusChanged(true)
                }
                setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
                show()
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Checks platform permissions first: 11 needs the INS key, 37 the XHS visibility check, 39
     * snap_shot, 38 dewu, 41 ins_item and 50 pinterest, and any failure shows the no-permission
     * state and stops.
     */
    override fun loadData() {
        // Each check applies only when both the permission is missing and the platform id matches,
        // so unknown platforms pass every check.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
            showEmpty()
            return
        }
        if(!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37){
            showEmpty()
            return
        }
        //判断snap_shot用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
            showEmpty()
            return
        }
        //判断得物用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
            showEmpty()
            return
        }

        // With "isLoad" false, mIsFirstLoad stays false so getFirstLoad performs the first request
        // later.
        mIsFirstLoad = arguments?.getBoolean("isLoad")?:false
        if(arguments?.getBoolean("isLoad") == true) {
            if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            } else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI) {
            } else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
            }
            // Only the first child fragment to find an empty mCurrentShowGuideFragment claims the
            // guide, so at most one platform shows it.
            if (parentFragment is HomeMainFragment) {
                if ((parentFragment as HomeMainFragment).mCurrentShowGuideFragment == "") {
                    (parentFragment as HomeMainFragment).mCurrentShowGuideFragment =
                        AppUtils.transPlatformIdIntoDL(mPresenter.mPlatformId)
                    (mPictureAdapter as ZkBasePictureAdapter).setIsShowGuide(true)
                }
            }
            // The empty view is switched off before loading so it does not flash during the
            // request.
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
            mPresenter.getRecentBloggerDetailList()
        }
    }

    /**
     * Called when this platform becomes current: it schedules a view report for what is on screen
     * and loads the first page if that has not happened yet.
     */
    fun getFirstLoad(){
        if (!mIsInitPresenter) {
            return
        }
        // Without a parent fragment nothing is scheduled or loaded.
        if(parentFragment == null){
            return
        }
       // 延迟上报当前可见条目的浏览记录
       AppUtils.runOnUIDelayed({
           // The delayed report only runs while the parent's current title matches this platform,
           // "INS" for INS or "小红书" for XHS; any other case returns.
           if((parentFragment as? HomeMainFragment)?.getCurrentTitle() == "INS" && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS){

           }else if((parentFragment as? HomeMainFragment)?.getCurrentTitle() == "小红书" && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {

           }else {
               return@runOnUIDelayed
           }
           val list = mPictureAdapter?.data
           if(list.isNullOrEmpty()){
               return@runOnUIDelayed
           }
           // Reporting restarts from position 0, with mViewIdHistory filtering what was already
           // sent.
           mMinLastPosition = 0
          if(mBinding.mRvList == null){
              return@runOnUIDelayed
          }
          // Two slots for the two spans; the larger value becomes the new maximum.
          val lastVisibleItemPositions = IntArray(2)
          val layoutManager = mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
          layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions)
          mMaxLastPosition = if (lastVisibleItemPositions[1] > lastVisibleItemPositions[0]) lastVisibleItemPositions[1] else lastVisibleItemPositions[0]
          val mViewId = ArrayList<String>()
          if(mPictureAdapter != null){
              // until max + 1 makes the range inclusive of the last completely visible item.
              for(index in mMinLastPosition until mMaxLastPosition +1){
                  if(mPictureAdapter!!.data.size > index){
                      // A null id is reported as an empty string on this path.
                      val inspirationEntityId = mPictureAdapter!!.data[index].imageGroupEntityId ?:""
                      if(!mViewIdHistory.contains(inspirationEntityId)){
                          mViewId.add(inspirationEntityId)
                          Log.d("mViewIdHistoryINDEX","$index/$inspirationEntityId")
                      }
                  }
              }
          }
           // Unlike the scroll listener, history and mMinLastPosition change only when something
           // new was found.
           if(mViewId.size > 0) {
               mPresenter.recordViewBlog(mViewId)
               mViewIdHistory.addAll(mViewId)
               mMinLastPosition = mMaxLastPosition
           }
        },300)
        // The load block runs once; after mIsFirstLoad is set, later calls only schedule the
        // report.
        if(!mIsFirstLoad) {
            mIsFirstLoad = true
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
                showEmpty()
                return
            }
            //判断brand_ins_item用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
                showEmpty()
                return
            }
            if (!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37) {
                showEmpty()
                return
            }
            //判断得物用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
                showEmpty()
                return
            }
            //判断snap_shot用户是否有权限
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
                showEmpty()
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
                showEmpty()
                return
            }

            // Same three steps as loadData: hide the empty view, request the first page and the
            // recent bloggers.
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
            mPresenter.getRecentBloggerDetailList()
        }
    }

    /**
     * Builds a fresh empty view on each call: with no filter badge it shows the generic tip,
     * otherwise a title and detail saying the filter found nothing.
     */
    private fun setEmptyView() {
        // The view is inflated with a null parent and handed to the adapter, which owns it from
        // then on.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(view)
        // Reads the badge visibility that setFilterNum sets, so it must run after that update.
        if (mBinding.mClFilter.mTvChooseNum.isGone) {
            binding.mTvNoPictureTitle.isGone = true
            binding.mTvNoPicture.text = getString(R.string.empty_tips)
        } else {
            binding.mTvNoPictureTitle.isVisible = true
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(view)
    }

    /**
     * Marks the presenter as ready before anything else, so platformId and getTitle start using
     * it.
     */
    override fun initPresenter() {
        mIsInitPresenter = true
        mPresenter.attachView(this)
        // INS and XHS start on the "推荐" view; other platforms pass an empty string.
        val recommendStr = when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS,ApiConstants.PLATFORM_ID_XHS -> {
                "推荐"
            }
            else -> {
                ""
            }
        }
        // The "title" argument, defaulting to "女装", is passed in the position where setGender
        // later passes the new gender.
        val detailTitle = arguments?.getString("title") ?: "女装"
        mPresenter.init(recommendStr, detailTitle)
    }

    /**
     * After the base lazy load, update packs are requested only while shouldRefreshRecentPacks is
     * set.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        requestRecentUpdatePacks()
    }

    /**
     * Reports the click with platform-specific codes, then opens PictureDetailPageActivity with
     * the list and index handed over in a sticky event.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        var buriedPointType = when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> "home_ins_recommended_click"
            ApiConstants.PLATFORM_ID_JIEPAI -> "home_jiepai_recommended_click"
            ApiConstants.PLATFORM_ID_XHS -> "home_xiaohongshu_recommended_click"
            ApiConstants.PLATFORM_ID_DEWU -> "home_dewu_recommended_click"
            ApiConstants.PLATFORM_ID_SHOPBOP -> "home_shopbop_recommended_click"
            ApiConstants.PLATFORM_ID_N_A_P -> "home_nap_recommended_click"
            ApiConstants.PLATFORM_ID_FARFETCH -> "home_ffq_recommended_click"
            ApiConstants.PLATFORM_ID_PINTEREST -> "home_pinterest_recommended_click"
            ApiConstants.PLATFORM_ID_MUSINSA -> "home_musinsa_recommended_click"
            ApiConstants.PLATFORM_ID_SSENSE -> "home_ssense_recommended_click"
            else -> "home_dewu_recommended_click"
        }
        // Platforms not listed fall back to the DEWU codes in both mappings.
        val frontPage = when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> "首页_INS_推荐内容点击"
            ApiConstants.PLATFORM_ID_JIEPAI -> "首页_街拍_推荐内容点击"
            ApiConstants.PLATFORM_ID_XHS -> "首页_小红书_推荐内容点击"
            ApiConstants.PLATFORM_ID_SHOPBOP -> "首页_SHOPBOP_推荐内容点击"
            ApiConstants.PLATFORM_ID_DEWU -> "首页_得物_推荐内容点击"
            ApiConstants.PLATFORM_ID_N_A_P -> "首页_N-A-P_推荐内容点击"
            ApiConstants.PLATFORM_ID_FARFETCH -> "首页_发发奇_推荐内容点击"
            ApiConstants.PLATFORM_ID_PINTEREST -> "首页_Pinterest_推荐内容点击"
            ApiConstants.PLATFORM_ID_MUSINSA -> "首页_MUSINSA_推荐内容点击"
            ApiConstants.PLATFORM_ID_SSENSE -> "首页_SSENSE_推荐内容点击"
            else -> "首页_得物_推荐内容点击"
        }
        BuriedPointUtil.buriedPoint(context, buriedPointType, frontPage)
        val intent = Intent(activity, PictureDetailPageActivity::class.java)

        // INS and XHS also send a track log with the clicked item's id, or "" when the index is
        // out of range, and tell the detail page with "recommendFlag".
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            TrackLogManager.sendZhiyiTrackLog(
                5300003, if (mPresenter.mPlatformId
                    == ApiConstants.PLATFORM_ID_INS
                ) "INS" else "小红书", data?.getOrNull(index)?.imageGroupEntityId ?: "", "home"
            )
            intent.putExtra("type", "recommendFlag")
        }
        // Posted as sticky before startActivity, so the detail page can still receive the data
        // after it subscribes.
        EventBus.getDefault()
            .postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    /**
     * Switches the gender filter: an unchanged gender does nothing; otherwise permission checks
     * run, all filter state is cleared, and the presenter is re-initialized with the new gender.
     */
    fun setGender(gender: String, isReFresh: Boolean? = true) {
        // Compared before the permission checks, so setting the same gender never shows the
        // no-permission state.
        if (mPresenter.mGender == gender) {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && mPresenter.mPlatformId == 11) {
            showEmpty()
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") && mPresenter.mPlatformId == 41) {
            showEmpty()
            return
        }
        if(!AppUtils.checkHasVisibleXhsAuth() && mPresenter.mPlatformId == 37){
            showEmpty()
            return
        }
        //判断得物用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mPlatformId == 38) {
            showEmpty()
            return
        }
        //判断snap_shot用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") && mPresenter.mPlatformId == 39) {
            showEmpty()
            return
        }
        //判断pinterest用户是否有权限
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") && mPresenter.mPlatformId == 50) {
            showEmpty()
            return
        }

        // Both parameter maps and the dialog's item values are cleared, so a filter chosen for the
        // old gender does not carry over.
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        setFilterNum()
        // The presenter keeps its current title; only the gender changes.
        mPresenter.init(mPresenter.mTitle, gender)

        // With refresh the first page reloads now; otherwise mIsFirstLoad is cleared so the next
        // getFirstLoad loads.
        if (isReFresh == true) {
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)

        } else {
            mIsFirstLoad = false
        }
        // Marks packs for refetching so the next lazyLoadData asks for this gender's update packs.
        shouldRefreshRecentPacks = true
        notifyDataChanged()
    }

    /**
     * Shows the success toast and removes the disliked item from the list.
     */
    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(getString(com.talravel.aidata.R.string.unlike_suc_tips))
        var index = -1
        // The whole list is scanned and the last match wins. Example: ids [a, b, a] and "a" give
        // index 2, and only that item is removed.
        mPictureAdapter?.data?.forEachIndexed { i, item ->
            if (item.imageGroupEntityId == imageGroupEntityId) {
                index = i
            }
        }

        // The size check repeats the range test in case the data changed; a missing id leaves
        // index at -1 and nothing is removed.
        if (index >= 0 && (mPictureAdapter?.data?.size ?: -1) > index) {
            mPictureAdapter?.data?.removeAt(index)
            mPictureAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * An empty or null list hides the recent section and gives the sort bar a 5 dp top padding
     * instead.
     */
    override fun onGetRecentBloggerDetailSuc(list: ArrayList<RecentItemBean>?) {
        if (list.isNullOrEmpty()) {
            mBinding.mClRecent.root.visibility = View.GONE
            mBinding.mClSort.setPadding(0, AppUtils.dp2px(5f), 0, 0)
        } else {
            mBinding.mClSort.setPadding(0, 0, 0, 0)
            mBinding.mClRecent.root.visibility = View.VISIBLE
            mHomeMainRecentAdapter.setNewData(list)
        }

    }

    /**
     * Hands the page to the base class, then after 300 ms reports the completely visible ids for
     * INS and XHS, and finally stops the refresh spinner.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {

        // Loading indicators are hidden before the base class handles the data.
        hideFragmentLoadingAll()
        super.onNewListResult(data, noMore, isNotTrueEmpty)

        // Reports the posts that became visible since the last report as viewed
        AppUtils.runOnUIDelayed({
            // The report runs only while the parent's current title matches this platform, so a
            // page that loaded in a hidden tab is not counted as viewed.
            if ((((parentFragment as? HomeMainFragment)?.getCurrentTitle()
                    ?: "") == "INS" && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS)
                || (((parentFragment as? HomeMainFragment)?.getCurrentTitle()
                    ?: "") == "小红书" && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS)
            ) {
                // Reporting restarts from position 0 because a new first page replaces the earlier
                // items.
                mMinLastPosition = 0
                val lastPositions = IntArray(2)
                (mBinding.mRvList.layoutManager as StaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                    lastPositions
                )
                mMaxLastPosition = if (lastPositions[1] > lastPositions[0]) lastPositions[1] else lastPositions[0]

                val hasList = java.util.ArrayList<String>()

                mPictureAdapter?.let {
                    // Inclusive of the furthest position; entries past the data size are skipped
                    // and null ids become "".
                    for (i in mMinLastPosition until (mMaxLastPosition + 1)) {
                        if (it.data.size > i) {
                            val imageEntityId = it.data[i].imageGroupEntityId ?: ""
                            if (mViewIdHistory.contains(imageEntityId).not()) {
                                hasList.add(imageEntityId)
                                Log.d("mViewIdHistoryINDEX", "$i/$imageEntityId")
                            }
                        }
                    }
                }

                // mMinLastPosition moves only when something new was sent.
                if (hasList.size > 0) {
                    mPresenter.recordViewBlog(hasList)
                    mViewIdHistory.addAll(hasList)
                    mMinLastPosition = mMaxLastPosition
                }
            }

        }, 300L)
        // The spinner is stopped for any result, so a pull-to-refresh always ends here.
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    /**
     * Shows the no-permission overlay when the platform's DL permission is missing, or hides it
     * and re-enables refresh when it is present.
     */
    private fun showEmpty() {
        // The overall check uses the key from transPlatformIdIntoDL; the branches below then pick
        // the image with their own platform-specific checks.
        if (AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(mPresenter.mPlatformId))) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
            mBinding.mSwList.isEnabled = true
        } else {
            // Configured only while the overlay is hidden, so repeated calls do not reload the
            // image or reset sizes.
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE) {
                var params = mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams
                // The image height keeps the picture's aspect ratio from the screen width:
                // 2532/1290 for most platforms and 1890/1080 for Pinterest. Example: width 1080
                // gives 2119 px, and 1890 px for Pinterest.
                params.height = AppUtils.getScreenHeight() - AppUtils.dp2px(189f)
                // Platform 37 checks XHS visibility; the others check their DL keys, and a
                // platform with no branch keeps whatever image was there.
                if (mPresenter.mPlatformId == 37 && AppUtils.checkHasVisibleXhsAuth().not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_xhs)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()
                } else if (mPresenter.mPlatformId == 11 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_ins)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.mPlatformId == 41 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_ins_item)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.mPlatformId == 38 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_dewu)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.mPlatformId == 39 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_jiepai)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.mPlatformId == 50 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_pinterest_no_auth)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 1890 / 1080f).toInt()
                }
                // This later assignment replaces the screen-based height above, so the overlay
                // takes mClParent's measured height.
                params.height = mBinding.mClParent.measuredHeight

                // The click listener makes the overlay consume taps.
                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener { onNoAuthClick(it) }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                // Refresh is disabled and the top area and sort bar are hidden, so only the
                // overlay shows.
                mBinding.mSwList.isEnabled = false
                mBinding.mLlTop.visibility = View.GONE
                mBinding.mClSort.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the filter entry view in the header.
     */
    fun getFilterView(): View? {
        return mBinding.mClFilter.mViewChoose
    }

    /**
     * The delegate is detached and EventBus unregistered before the base view teardown; the
     * presenter is detached last.
     */
    override fun onDestroyView() {
        mPackAnnounceDelegate.detach()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        mPresenter.detachView()
    }

    /**
     * Redraws the quick-entry row when the bind state of this fragment's platform changes; the as?
     * cast yields null, and nothing happens, when the row has a different adapter.
     */
    @Subscribe
    fun onAccountBindStateChangeEvent(event: AccountBindStateChangeEvent) {
        if (platformId == event.platformId) {
            (mBinding.mRvQuickEntry.adapter as? HomeMainSnapQuickEntryAdapter)?.notifyDataSetChanged()
        }
    }

    /**
     * 用于刷新最近查看的数据
     * 最近查看只在 ins 和 小红书有
     */
    @Subscribe
    fun onEnterDetailPageRefresh(event: RecentRefreshBean) {
        // Recent bloggers reload only when the event type matches this fragment's platform, INS
        // bloggers for INS and XHS bloggers for XHS.
        if (RecentItemBean.DataType.INS_BLOGGER == event.type && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
            mPresenter.getRecentBloggerDetailList()
        } else if (RecentItemBean.DataType.XHS_BLOGGER == event.type && mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            mPresenter.getRecentBloggerDetailList()
        }
    }

    /**
     * Every platform except INS and XHS is subject to the page trial limit.
     */
    override fun enablePageTrialLimit(): Boolean {
        return mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_INS && mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_XHS
    }

    /**
     * The banner shows only when asked to and the list is non-empty; otherwise it is hidden.
     */
    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        if (isShow && list.size > 0) {
            mBinding.mBanner?.visibility = View.VISIBLE

            mBinding.mBanner?.run {
                setTopBannerData(list)
            }
        } else {
            mBinding.mBanner?.visibility = View.GONE
        }
    }

    /**
     * Creates the banner adapter on the first call, with a 2-second auto loop and a tap that opens
     * AuthCompareDialog; later calls only replace the data.
     */
    private fun setTopBannerData(list: ArrayList<String>) {
        // The isInitialized check keeps the lifecycle observer and click listener from being added
        // more than once.
        if (!this::mHomeMainTopBannerAdapter.isInitialized) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)
            // 设置轮播间隔区域
            mBinding.mBanner.setLoopTime(2000L)
            // 设置自动轮播
            mBinding.mBanner.isAutoLoop(true)

            // 设置轮播的点击事件
            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        // Runs on every call, including the first, so new data always reaches the banner.
        mHomeMainTopBannerAdapter?.setDatas(list)
    }

    /** The no-auth overlay only takes the touch so it does not reach the list below. */
    private fun onNoAuthClick(view: View) {
        Log.d("click", "ins")
    }

    /**
     * For INS and XHS, builds the batch pack from the current list state; other platforms use the
     * base implementation.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        return if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            // The pack carries the list data, the first visible position, the final request
            // params, collect and download commands with their transforms, and the trial flag,
            // which is false for these two platforms.
            BatchOpDataPack(
                ZhiKuanPicListFragment::class.java,
                HomeZkRecommendPicBatchListPresenter::class.java,
                mPictureAdapter?.data ?: emptyList(),
                mBinding.mRvList.getFirstVisibleItemPosition(),
                getFinalRequestParams(),
                listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                mapOf(
                    BatchCommandType.COLLECT to ZkCollectBeanTransform(),
                    BatchCommandType.DOWNLAND to ZkDownLoadBeanTransform()
                ),
                enablePageTrialLimit()
            )
        } else {
            super.generateBatchOpDataPackV2()
        }
    }

    /**
     * After the base class restores the list, the header is collapsed and, for INS and XHS, views
     * in the restored range are reported once layout is done.
     */
    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        super.restoreSourceListState(dataPack)
        // The header is collapsed before the visible positions are read.
        mBinding.mCl.collapsed()

        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            // Report the ids of newly visible items once the list has been laid out
            mBinding.mRvList.post {
                // Read inside post so the positions come from the restored layout.
                mMaxLastPosition = mBinding.mRvList.getLastCompleteVisibleItemPosition()
                if (mMaxLastPosition < mMinLastPosition) return@post
                // Both bounds are clamped to the data size. Example: 20 items, min 15 and max 24
                // give subList(15, 20); null ids are dropped on this path rather than turned into
                // "".
                val subList =
                    mPictureAdapter?.data?.let { it.subList(minOf(mMinLastPosition, it.size), minOf(mMaxLastPosition + 1, it.size)) }
                        ?.mapNotNull { it.imageGroupEntityId }
                    ?.filterNot { mViewIdHistory.contains(it) }
                    ?: emptyList()
                // History is updated before reporting, and recordViewBlog is called even when the
                // list is empty.
                mViewIdHistory.addAll(subList)
                mPresenter.recordViewBlog(subList.toArrayList())
                mMinLastPosition = mMaxLastPosition

            }
        }
    }

    /**
     * Fetches update packs for INS and XHS only; the flag is cleared for every platform, so other
     * platforms also wait for setGender before trying again.
     */
    private fun requestRecentUpdatePacks() {
        if (!shouldRefreshRecentPacks) return
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            mPackAnnounceDelegate.getUpdatePacks(mPresenter.mGender)
        }
        shouldRefreshRecentPacks = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_base
    }

    /**
     * Click handlers written as static functions that take the fragment explicitly; the View
     * parameters are not used.
     */
    companion object {
        /**
         * Reports a filter click with a dataSource for DEWU, SSENSE or MUSINSA (an empty map for
         * other platforms), then opens the filter dialog.
         */
        private fun onPlatformFilterClickSecond(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            when (fragment.mPresenter.mPlatformId) {
                ApiConstants.PLATFORM_ID_DEWU -> {
                    map["dataSource"] = "得物"
                }
                ApiConstants.PLATFORM_ID_SSENSE -> {
                    map["dataSource"] = "SSENSE"
                }
                ApiConstants.PLATFORM_ID_MUSINSA -> {
                    map["dataSource"] = "MUSINSA"
                }
            }

            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        /**
         * Same reporting and dialog as onPlatformFilterClickSecond.
         */
        private fun onPlatformFilterClick(
            fragment: HomeMainInsFragment,
            it: View,
        ) {
            val map = hashMapOf<String, String>()
            when (fragment.mPresenter.mPlatformId) {
                ApiConstants.PLATFORM_ID_DEWU -> {
                    map["dataSource"] = "得物"
                }
                ApiConstants.PLATFORM_ID_SSENSE -> {
                    map["dataSource"] = "SSENSE"
                }
                ApiConstants.PLATFORM_ID_MUSINSA -> {
                    map["dataSource"] = "MUSINSA"
                }
            }

            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        /**
         * Both pop entry handlers only open the rank menu.
         */
        private fun onPopEntryClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            fragment.showPopWindow()
        }

        private fun onPopEntryClickSecond(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            fragment.showPopWindow()
        }

        /**
         * Opens RecommendInfoDialog with a callback bound to this fragment.
         */
        private fun onInfoEntryClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            RecommendInfoDialog(fragment.requireActivity(), QuickEntryDialogCallback(fragment)).show()
        }

        /**
         * The next five handlers differ only in the fixed dataSource they report before opening
         * the filter dialog.
         */
        private fun onPinterestFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "Pinterest"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onStreetSnapFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "街拍"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onFafaQiFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "发发奇"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onNapFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "N-A-P"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onShopbopFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "SHOPBOP"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        /**
         * Reports a big-entry tap for DEWU, SSENSE or MUSINSA, then opens brand search with the
         * current platform id or the design list.
         */
        private fun onBigEntryItemClick(
            homeAdapter: HomeMainBigQuickEntryAdapter,
            fragment: HomeMainInsFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The cast fails if the adapter holds non-string items.
            val item = homeAdapter.data[position] as String
            val map = hashMapOf("exclusive_features" to item)
            // Only DEWU also sends the track log; other platforms not listed report nothing but
            // still navigate.
            when (fragment.mPresenter.mPlatformId) {
                ApiConstants.PLATFORM_ID_DEWU -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_dewu_icon_click",
                        "首页_得物_功能icon点击", map
                    )
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400003, "home",
                        dataSource = "得物",
                        feature = item
                    )
                }
                ApiConstants.PLATFORM_ID_SSENSE -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_ssense_icon_click",
                        "首页_SSENSE_功能icon点击", map
                    )
                }
                ApiConstants.PLATFORM_ID_MUSINSA -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_musinsa_icon_click",
                        "首页_MUSINSA_功能icon点击", map
                    )
                }
            }

            // Labels other than these two are reported but open nothing.
            if (item == "找品牌") {
                val intent = Intent(fragment.activity, FindBrandActivity::class.java)
                intent.putExtra("platformId", fragment.mPresenter.mPlatformId)
                fragment.startActivity(intent)
            } else if (item == "设计要素") {
                val intent = Intent(fragment.activity, TopListActivity::class.java)
                // 得物平台沿用自身平台id，其余平台使用2
                intent.putExtra(
                    "platformId", if (fragment.mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_DEWU) {
                        2
                    } else {
                        38
                    }
                )
                fragment.startActivity(intent)
            }
        }

        /**
         * Reports the tapped Pinterest entry, then opens the blogger or board library or posts the
         * switch to the monitoring tab.
         */
        private fun onPinterestEntryItemClick(
            homeAdapter: HomeMainBigQuickEntryAdapter,
            fragment: HomeMainInsFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A null label is still reported, with a null feature value, but opens nothing.
            val item = homeAdapter.data[position] as String?
            BuriedPointUtil.buriedPoint(
                fragment.context, "home_pinterest_icon_click",
                "首页_Pinterest_功能icon点击", mapOf("exclusive_features" to item)
            )
            if (item != null) {
                // Each branch first matches the label's hash code and then compares the exact
                // label, so an unrelated string with the same hash does nothing.
                when (item.hashCode()) {
                    21150866 -> if (item == "博主库") {
                        val intent = Intent(fragment.activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "Pinterest博主")
                        fragment.startActivity(intent)
                    }
                    29686127 -> if (item == "画板库") {
                        val intent = Intent(fragment.activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "Pinterest画板")
                        fragment.startActivity(intent)
                    }
                    30043066 -> if (item == "监控台"){
                        EventBus.getDefault().post(
                            HomePageSelectEvent(2, "博主", "PIN图片")
                        )
                    }
                }
            }
        }

        /**
         * Reports "INS商品" as the source and opens the filter dialog.
         */
        private fun onInsGoodsFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf("dataSource" to "INS商品")
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

    }

}
