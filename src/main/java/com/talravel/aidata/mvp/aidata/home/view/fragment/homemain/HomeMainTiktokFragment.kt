/*
 * Drives the Douyin home tab: a paged quick-entry strip, a recent shops/hosts grid, an hourly
 * "real-time" goods grid and a paged main goods list with a filter dialog and a Douyin category
 * selection. The fragment asks HomeMainTiktokPresenter for goods, update time, recent items,
 * category tree and hour lists, and the presenter answers through the HomeMainTiktokContract.View
 * callbacks below. The category selection lives in the presenter and is re-encoded by
 * DouyinCategoryRequestEncoder into the filter maps (mChooseInitParams, mChooseResultParams) and
 * the request map mPresenter.mMap whenever it or the category tree changes. Call order matters:
 * onCreate restores the ids, inflateChooseInitParams hands them to the presenter, and loadData
 * fetches the category tree and, only when isFirstLoad is set, the first page. Most network loads
 * first check the "dl_mobile_platform_dy" permission through AppUtils.checkHasDlPlatformAuth.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTiktokContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTiktokPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokGoodsLibHourBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.TiktokGoodsLibDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert.TiktokGoodsLibTodayHomeConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register.TiktokGoodsLibTodayHomeFilterItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryFilterDisplayConvert
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * View half of the home Douyin page. mPresenter is injected in initInject and attached in
 * initPresenter, and the fragment also receives banner visibility through
 * OnHomeBannerShowListener.
 */
class HomeMainTiktokFragment : BaseInjectFragment<HomeMainTiktokPresenter>(),
    HomeMainTiktokContract.View, OnHomeBannerShowListener {
    /**
     * Set once in createViewByViewBinding; it is lateinit, so any access before that call throws.
     */
    lateinit var mBinding: FragmentHomeMainBaseBinding

    /**
     * Main "今日热销" list adapter, created in initAdapter; it shares its class and item layout with
     * mHourGoodsAdapter and differs only in the third constructor argument.
     */
    private lateinit var mMainGoodsAdapter: BaseTikTokGoodsAdapter
    /**
     * Adapter for the three-column hourly grid, created in initNowGoodsList.
     */
    private lateinit var mHourGoodsAdapter: BaseTikTokGoodsAdapter

    /**
     * Holds mBinding.mRvList once initWidget has run; it is nullable, so calls made before then go
     * through ?. and do nothing.
     */
    private var mRv: RecyclerView? = null

    /**
     * Read from the "isLoad" argument in inflateChooseInitParams; loadData loads the first page
     * only when it is true, getFirstPage sets it so that page loads once, and setHomeIndustry
     * clears it when it skips its own refresh.
     */
    var isFirstLoad = false

    /**
     * Per-tab caches for the recent section; the shop/host radio buttons show the cache and only
     * ask the presenter when the cache is empty.
     */
    private var mRecentShopList = arrayListOf<RecentItemBean>()
    private var mRecentHostList = arrayListOf<RecentItemBean>()

    private lateinit var mHomeMainRecentAdapter: HomeMainRecentAdapter

    private lateinit var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter

    private lateinit var mHomeGoodsLibTypeAdapter: HomeGoodsLibTypeAdapter

    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    /**
     * Rebuilt in onGetUpdateTimeSuc as four hour slots plus a "更多时段" entry, in the same order as
     * the title list given to mHomeGoodsLibTypeAdapter, so one index addresses both.
     */
    private var mDateBeanList = arrayListOf<TiktokGoodsLibHourBean>()

    /**
     * Created on first use in showBatchOpWidgetV2 and reused for later batch operations.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>
    /**
     * Category tree used to resolve ids and encode requests; starts from the store's current roots
     * and is replaced in onGetDouyinCategoryDataSuccess.
     */
    private var mCategoryRoots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    /**
     * Set when the category dialog is requested before any tree is available; consumed by the next
     * category callback, which opens the dialog on success or shows the error toast on failure.
     */
    private var mOpenCategoryWhenLoaded = false
    /**
     * True when onCreate restored ids while the store had no roots yet; the first successful tree
     * load then reloads the goods once with the resolved selection.
     */
    private var mRefreshAfterCategoryRestore = false
    /**
     * Keeps loadDouyinCategories from issuing a second request while one is pending; both category
     * callbacks clear it.
     */
    private var mIsCategoryLoading = false
    /**
     * Selection restored in onCreate and updated by setHomeIndustry; it feeds
     * inflateChooseInitParams and serves as the fallback in onSaveInstanceState before the
     * presenter exists.
     */
    private var mRestoredCategoryIds: ArrayList<String> = arrayListOf()
    /**
     * Cleared each time the filter button is clicked and set true by the callback given to
     * TiktokGoodsLibTodayHomeFilterItemRegister.
     */
    internal var mDidConfirmDouyinCategoryInFilter = false

    /**
     * Built lazily from HomeMainTiktokFunctionDelegateInitializer(this); the first access is
     * processFunctionData() in initQuickEntry.
     */
    internal val mHomeFunctionDelegate by lazy(HomeMainTiktokFunctionDelegateInitializer(this))

    /**
     * Reads the viewBinding delegate once and keeps the result in mBinding for the rest of the
     * view's life.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBaseBinding::bind)
        mBinding = binding
    }

    /**
     * attachView must follow super.initPresenter() so the presenter can call the View callbacks.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Decides the starting category selection before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids saved in the instance state win; otherwise the current home industry id is used, and
        // both pass through DouyinCategoryDefaults.initialSelection.
        mRestoredCategoryIds = DouyinCategoryDefaults.initialSelection(
            saved = savedInstanceState?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS)
                ?: arrayListOf(HomeDouyinIndustrySelection.selectedId())
        )
        // Example: restored ids ["a"] with an empty DouyinCategoryStore.roots gives true, so goods
        // reload once the tree arrives; with roots already present it stays false.
        mRefreshAfterCategoryRestore =
            mRestoredCategoryIds.isNotEmpty() && DouyinCategoryStore.roots.isEmpty()
    }

    /**
     * The result listener is registered first so it exists before any category dialog can deliver
     * a result.
     */
    override fun initWidget() {
        super.initWidget()
        registerCategoryResult()
        initQuickEntry()
        // Paired with the unregister in onDestroy; onEnterDetailPageRefresh receives the events.
        EventBus.getDefault().register(this)//注册
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // Pull-to-refresh reloads the update time (false, with no loading indicator), the recent
        // items and the first goods page; onGetGoodsListSuccess and onGetGoodsListError stop the
        // spinner.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.getTodayUpdateTime(false)
            mPresenter.getRecentData()
            mPresenter.getGoodsData(true, true)
        }
        // The main goods list under 今日热销 (mRvDataList is the 实时热销 hour grid's list, which takes its own adapter).
        mRv = mBinding.mRvList

        // initAdapter reads mRv, so it must run after the assignment above.
        initAdapter()

        // Opens the filter dialog seeded with the current category selection; clearing the flag
        // lets the register's callback report whether the category was confirmed this time.
        mBinding.mClFilter.mViewChoose.setOnClickListener {
            mDidConfirmDouyinCategoryInFilter = false
            //------------首页_筛选项点击---------------
            val mMap = hashMapOf<String, String>()
            mMap["dataSource"] = "抖音"
            BuriedPointUtil.buriedPoint(context, "home_screen_click", "首页_筛选项点击", mMap)
            // The filter dialog gets a fresh map each time, encoded from the store roots and the
            // presenter's current ids.
            val categoryMap: MutableMap<String, Any> = mutableMapOf()
            DouyinCategoryRequestEncoder.applyTo(
                categoryMap,
                DouyinCategoryStore.roots,
                mPresenter.getDouyinCategorySelectionIds()
            )

            // apply returns the same map, so initMap is categoryMap with "title" added.
            val initMap = categoryMap.apply {
                put("title", "今日")
            }

            // On confirm, the update time is reloaded without the loading indicator and filterData
            // goes to HomeMainTiktokCategoryResultAction, which receives this fragment.
            mFilterFragment.setFilterData(initMap) { filterData ->
                mPresenter.getTodayUpdateTime(false)
                HomeMainTiktokCategoryResultAction(this)(filterData)
            }
                .show(childFragmentManager, getFilterName())
        }
        initRecentShopAdapter()
        initNowGoodsList()
    }

    /**
     * Runs with the initial filter setup: the presenter takes the restored ids and
     * mChooseInitParams gets their encoding against the store's current roots.
     */
    override fun inflateChooseInitParams() {
        mPresenter.setDouyinCategorySelection(mRestoredCategoryIds)
        DouyinCategoryRequestEncoder.applyTo(
            request = this.mChooseInitParams,
            roots = DouyinCategoryStore.roots,
            selectedIds = mRestoredCategoryIds
        )
        // With no arguments or no "isLoad" key this is false, so loadData skips the first-page
        // load until getFirstPage is called.
        isFirstLoad = arguments?.getBoolean("isLoad") ?: false
    }

    /**
     * Wires mFilterFragment with its item register, data fetcher, display converter and
     * request-params converter; the register's callback marks that a category was confirmed inside
     * the filter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(
                TiktokGoodsLibTodayHomeFilterItemRegister(
                    this.getSupportActivity() as AppCompatActivity
                ) {
                    mDidConfirmDouyinCategoryInFilter = true
                }
            ).setDataFetcher(TiktokGoodsLibDataFetcher())
            .setDataConvert(DouyinCategoryFilterDisplayConvert())
            .setDataParamsConvert(TiktokGoodsLibTodayHomeConvert())

    }

    /**
     * 实时热销界面
     */
    private fun initNowGoodsList() {

        mBinding.mClRealTime.mClTiktokNowGoodsList.visibility = View.VISIBLE

        // The selected title's position in the adapter data picks the same slot in mDateBeanList;
        // with no matching title indexOf is -1 and the click does nothing.
        mBinding.mClRealTime.mLlShowMore.setOnClickListener {
            val indexOf =
                mHomeGoodsLibTypeAdapter.data.indexOf(mHomeGoodsLibTypeAdapter.mSelectTitle)
            if (indexOf < 0) {
                return@setOnClickListener
            }
            val dateBean = mDateBeanList[indexOf]
            startActivity(Intent(activity, PicLibManageActivity::class.java).apply {
                putExtra("platform", "抖音")
                putExtra("title", "实时")
                putExtra("sortStartDate", dateBean.sortStartTime)
                putExtra("sortEndDate", dateBean.sortEndTime)
            })
        }

        // Hour-slot tabs scroll horizontally.
        mBinding.mClRealTime.mRvDateList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mHomeGoodsLibTypeAdapter = HomeGoodsLibTypeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val dateBean = mDateBeanList[position]
                // The "更多时段" entry has empty sort times, so it opens the library without a time
                // range instead of becoming the selected slot.
                if (dateBean.title == "更多时段") {
                    startActivity(Intent(activity, PicLibManageActivity::class.java).apply {
                        putExtra("platform", "抖音")
                        putExtra("title", "实时")
                    })
                    return@setOnItemClickListener
                }

                // The tip and the selection change before the request so they already show the new
                // slot while it loads.
                mBinding.mClRealTime.mTvShowMoreTips.text = "查看${dateBean.title}期间全部热销商品"

                mHomeGoodsLibTypeAdapter.selectItem(position)
                // true shows the loading indicator for this user-driven switch.
                mPresenter.getHourDataList(
                    dateBean.sortStartTime,
                    dateBean.sortEndTime,
                    true
                )
            }
        }
        mBinding.mClRealTime.mRvDateList.adapter = mHomeGoodsLibTypeAdapter


        // Three columns; RecyclerItemDecoration gets 94 and a 5dp spacing.
        mBinding.mClRealTime.mRvDataList.layoutManager =
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        val dp5 = AppUtils.dp2px(5f)
        mBinding.mClRealTime.mRvDataList.addItemDecoration(RecyclerItemDecoration(94, dp5))
        // Click: a missing itemId gives an error toast; unrecorded goods jump outward; recorded
        // goods open an in-app detail page.
        mHourGoodsAdapter = BaseTikTokGoodsAdapter(mActivity!!, R.layout.item_tiktok_goods, "5")
            .apply {
                setOnItemClickListener { adapter, view, position ->
                    val bean = mHourGoodsAdapter.data[position] as MonitorTiktokGoodsBean
                    val picUrl = bean.picUrl
                    val itemId = bean.itemId
                    val goodsPrice = bean.goodsPrice
                    val shopName = bean.shopName
                    val title = bean.title

                    // Without an id neither the jump nor the detail page can be addressed, so the
                    // click stops here.
                    if (itemId == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                        return@setOnItemClickListener
                    }

                    val type = bean.goodsType ?: ""
                    // isRecorded false or null takes this branch: goodsType "101"/"102" goes
                    // through AppUtils.startJumpPage, any other type opens the Douyin product page
                    // for itemId.
                    if (bean.isRecorded != true) {
                        if (type == "101" || type == "102") {
                            AppUtils.startJumpPage(requireActivity(), itemId, true)
                        } else {
                            AppUtils.startJumpToDouyinGoodsDetail(
                                requireActivity(),
                                "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}",
                                itemId
                            )
                        }

                        return@setOnItemClickListener
                    }

                    KhLog.e(GsonUtil.mGson.toJson(bean))

                    // Recorded goods of type "101"/"102" open TaoBaoGoodsDetailActivity; every
                    // other type, including a null type read as "", opens
                    // TiktokGoodsDetailActivity, both with the same extras.
                    val intent = if (type == "101" || type == "102") {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }

                    intent.apply {
                        putExtra("itemId", itemId)
                        putExtra("picUrl", picUrl)
                        putExtra("price", goodsPrice)
                        putExtra("shopName", shopName)
                        putExtra("title", title)
                    }
                    startActivity(intent)
                }

                //长按动作  收藏单品
                setOnItemLongClickListener { adapter, view, position ->
                    if (mHourGoodsAdapter.mIsShowGuide) {
                        // Appends the marker to the "guide" preference only once and redraws so
                        // the adapter can drop its guide; the contains check stops repeated
                        // appends.
                        var guide by SpUserInfoUtils("guide", "")
                        if (!guide.contains("guide_history_item,")) {
                            guide += "guide_history_item,"
                            mHourGoodsAdapter.notifyDataSetChanged()
                        }
                    }

                    val bean = mHourGoodsAdapter.data[position] as MonitorTiktokGoodsBean
                    // The picture-search option appears only when the "isWhalePick" preference is
                    // true and the goods type is "101" or "102".
                    val isWhalePick by SpUserInfoUtils("isWhalePick", false)
                    val isShowSearch = (isWhalePick &&
                            (bean.goodsType == "101" || bean.goodsType == "102")
                            )

                    // Arguments in order: open-detail action, copy-title action (a null title
                    // copies ""), an empty third action, then false and the named options; unlike
                    // the main list, no setShowBatch handler is set here.
                    BasePictureDialog(
                        requireContext(),
                        {
                            // Long-press detail routing ignores isRecorded, unlike the click
                            // handler above.
                            if ("101" == bean.goodsType || "102" == bean.goodsType) {
                                //重定向到对应详情页
                                AppUtils.startJumpPage(requireActivity(), bean.itemId ?: "", true)
                            } else {
                                val intent =
                                    Intent(activity, TiktokGoodsDetailActivity::class.java).apply {
                                        putExtra("itemId", bean.itemId)
                                        putExtra("picUrl", bean.picUrl)
                                        putExtra("price", bean.goodsPrice)
                                        putExtra("shopName", bean.shopName)
                                        putExtra("title", bean.title)
                                    }
                                startActivity(intent)
                            }
                        },
                        {
                            val clipboard = requireContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("title", bean.title ?: ""))
                        },
                        {},
                        false,
                        isShowSearchCommodity = isShowSearch,
                        isShowSharePicUrl = true,
                        isShowBatch = true
                    ).apply {
                        setOnPicSearch {
                            AppUtils.startPicToSearchGoods(requireActivity(), bean.picUrl ?: "", bean)
                        }

                        // Toggles the bean's batch-selection flag and redraws the whole grid so
                        // the mark appears.
                        setShowCollectBuy {
                            bean.isBatchOpSelected = !bean.isBatchOpSelected
                            mHourGoodsAdapter.notifyDataSetChanged()
                        }

                    }.show()

                    true
                }


            }


        // Empty placeholder for the hour grid, with the title line hidden.
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)

        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE

        mHourGoodsAdapter.setEmptyView(emptyView)
        // Kept off until onGetHourDataSuc turns it on, so the placeholder does not flash before
        // the first result.
        mHourGoodsAdapter.isUseEmpty(false)
        mBinding.mClRealTime.mRvDataList.adapter = mHourGoodsAdapter

    }

    /**
     * Four-column grid of recently viewed Douyin shops and hosts with a shop/host tab switch.
     */
    private fun initRecentShopAdapter() {
        mHomeMainRecentAdapter = HomeMainRecentAdapter()
        mBinding.mClRecent.mRvRecentList.layoutManager = GridLayoutManager(context, 4)

        mHomeMainRecentAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mHomeMainRecentAdapter.data[position] as RecentItemBean
            // Only shop and host items can be opened; any other type shows a system-error toast.
            if (bean.type != RecentItemBean.DataType.TIKTOK_SHOP
                && bean.type != RecentItemBean.DataType.TIKTOK_HOST
            ) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            // Shops open TiktokShopDetailActivity and hosts TikTokHostDetailActivity, each given
            // the item's id under "id".
            if (bean.type == RecentItemBean.DataType.TIKTOK_SHOP) {
                val intent = Intent(activity, TiktokShopDetailActivity::class.java)
                intent.putExtra("id", bean.id)
                startActivity(intent)
            } else {
                val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", bean.id)
                startActivity(intent)
            }
        }
        mBinding.mClRecent.mRvRecentList.adapter = mHomeMainRecentAdapter

        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)

        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE

        mHomeMainRecentAdapter.setEmptyView(emptyView)
        mHomeMainRecentAdapter.isUseEmpty(false)
        // Binds the shop cache (still empty here) so the adapter has a list before any data
        // arrives.
        mHomeMainRecentAdapter.setNewData(mRecentShopList)

        // Acts only when the other tab is checked, so tapping the active tab does nothing; the
        // checked states are set by hand and the font weight follows through setRb.
        mBinding.mClRecent.mRbShop.setOnClickListener {
            if (mBinding.mClRecent.mRbHost.isChecked) {
                mBinding.mClRecent.mRbShop.isChecked = true
                mBinding.mClRecent.mRbHost.isChecked = false
                setRb(mBinding.mClRecent.mRbShop, mBinding.mClRecent.mRbHost)
                // An empty cache triggers a request whose result arrives in
                // onGetRecentBodyDetailSuc; otherwise the cached list is shown at once.
                if (mRecentShopList.isEmpty()) {
                    mPresenter.getRecentBodyDetailList(
                        RecentItemBean.DataType.TIKTOK_SHOP
                    )
                } else {
                    mHomeMainRecentAdapter.setNewData(mRecentShopList)
                }
            }
        }

        // Mirror of the shop handler for the host tab.
        mBinding.mClRecent.mRbHost.setOnClickListener {
            if (mBinding.mClRecent.mRbShop.isChecked) {
                mBinding.mClRecent.mRbShop.isChecked = false
                mBinding.mClRecent.mRbHost.isChecked = true
                setRb(mBinding.mClRecent.mRbHost, mBinding.mClRecent.mRbShop)
                if (mRecentHostList.isEmpty()) {
                    mPresenter.getRecentBodyDetailList(
                        RecentItemBean.DataType.TIKTOK_HOST
                    )
                } else {
                    mHomeMainRecentAdapter.setNewData(mRecentHostList)
                }
            }
        }
    }

    /**
     * Marks the active tab with fake-bold text and clears it on the other.
     */
    private fun setRb(checkRb: RadioButton, unCheckRb: RadioButton) {
        checkRb.paint.isFakeBoldText = true
        unCheckRb.paint.isFakeBoldText = false
    }

    /**
     * Injection must happen here, before initPresenter uses mPresenter.
     */
    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        mMainGoodsAdapter = BaseTikTokGoodsAdapter(mActivity!!, R.layout.item_tiktok_goods, "1")
            .apply {
                // The guide is shown only when isFirstLoad was already true when this ran.
                setIsShowGuide(isFirstLoad)
                // Asks the adapter to begin loading more 10 items before the end.
                setPreLoadNumber(10)
            }
        mRv?.layoutManager = GridLayoutManager(getSupportActivity(), 2)
        mRv?.adapter = mMainGoodsAdapter
        mRv?.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Same routing as the hour grid's click, with an analytics event sent first.
        mMainGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = mMainGoodsAdapter.data[position] as MonitorTiktokGoodsBean
            //-------------首页_抖音_推荐内容点击----------
            BuriedPointUtil.buriedPoint(context, "home_douyin_recommended_click", "首页_抖音_推荐内容点击")
            val picUrl = bean.picUrl
            val itemId = bean.itemId
            val goodsPrice = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title

            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }

            val type = bean.goodsType ?: ""
            // Unrecorded goods (false or null) leave through the external jump; see the same
            // branch in initNowGoodsList.
            if (bean.isRecorded != true) {
                if (type == "101" || type == "102") {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}",
                        itemId
                    )
                }

                return@setOnItemClickListener
            }

            KhLog.e(GsonUtil.mGson.toJson(bean))

            // Recorded goods choose the detail activity by goods type, as in the hour grid.
            val intent = if (type == "101" || type == "102") {
                Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            } else {
                Intent(activity, TiktokGoodsDetailActivity::class.java)
            }

            intent.apply {
                putExtra("itemId", itemId)
                putExtra("picUrl", picUrl)
                putExtra("price", goodsPrice)
                putExtra("shopName", shopName)
                putExtra("title", title)
            }
            startActivity(intent)
        }

        //长按动作  收藏单品
        mMainGoodsAdapter.setOnItemLongClickListener { adapter, _, position ->
            if (mMainGoodsAdapter.mIsShowGuide) {
                var guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")) {
                    guide += "guide_history_item,"
                    mMainGoodsAdapter.notifyDataSetChanged()
                }
            }

            val bean = mMainGoodsAdapter.data[position] as MonitorTiktokGoodsBean
            // Same picture-search rule as the hour grid: the preference must be true and the type
            // "101" or "102".
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val isShowSearch = (isWhalePick &&
                    (bean.goodsType == "101" || bean.goodsType == "102")
                    )

            // Same dialog as the hour grid, plus a batch-operation entry.
            BasePictureDialog(
                requireContext(),
                {
                    if ("101" == bean.goodsType || "102" == bean.goodsType) {
                        //重定向到对应详情页
                        AppUtils.startJumpPage(requireActivity(), bean.itemId ?: "", true)
                    } else {
                        val intent = Intent(activity, TiktokGoodsDetailActivity::class.java)
                            .apply {
                                putExtra("itemId", bean.itemId)
                                putExtra("picUrl", bean.picUrl)
                                putExtra("price", bean.goodsPrice)
                                putExtra("shopName", bean.shopName)
                                putExtra("title", bean.title)
                            }
                        startActivity(intent)
                    }
                },
                {
                    val clipboard = requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("title", bean.title ?: ""))
                },
                {},
                false,
                isShowSearchCommodity = isShowSearch,
                isShowSharePicUrl = true,
                isShowBatch = true
            ).apply {
                setOnPicSearch {
                    AppUtils.startPicToSearchGoods(requireActivity(), bean.picUrl ?: "", bean)
                }

                // Opens the batch panel over the current main list.
                setShowBatch {
                    // 首页-批量操作-抖音
                    showBatchOpWidgetV2()
                }

                // Toggles the bean's batch flag and redraws the list.
                setShowCollectBuy {
                    bean.isBatchOpSelected = !bean.isBatchOpSelected
                    mMainGoodsAdapter.notifyDataSetChanged()
                }


            }
                .show()

            true
        }

        // The last loaded item's itemId (or "" when null) becomes the presenter's paging cursor,
        // then the next page loads without the full loading indicator.
        mMainGoodsAdapter.setOnLoadMoreListener({
            mPresenter.mLastItemId = mMainGoodsAdapter.data.last().itemId ?: ""
            getGoodsData(false)
        }, mRv)

        // Must run after the adapter exists, since setEmptyView installs the placeholder on it.
        setEmptyView()
    }

    /**
     * 事件处理
     */
    @Subscribe
    fun onEnterDetailPageRefresh(event: RecentRefreshBean) {
        if (RecentItemBean.DataType.TIKTOK_HOST == event.type ||
            RecentItemBean.DataType.TIKTOK_SHOP == event.type
        ) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                mPresenter.getRecentData()
            }
        }
    }

    /**
     * Pairs with the EventBus registration in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 滚动到列表顶部
     */
    fun scrollToTop() {
        if (mMainGoodsAdapter.data.isNotEmpty()) {
            mRv?.scrollToPosition(0)
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    /**
     * Shows or hides the no-permission overlay first, and stops there without the permission.
     */
    override fun loadData() {
        super.loadData()
        showEmpty()
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            return
        }
        // The category tree is requested on every load; the goods, update time and recent items
        // only on the first load.
        loadDouyinCategories()
        if (isFirstLoad) {
            mPresenter.getGoodsData(true)
            mPresenter.getTodayUpdateTime(true)
            mPresenter.getRecentData()
        }
        //首页上拉区域变化
        mBinding.mCl.bindingId(R.id.mClSort)
        mPresenter.getTiktokGroup()
    }

    /**
     * 控制外部或重新拉取首页数据
     */
    fun getFirstPage() {
        if (parentFragment == null) {
            return
        }
        showEmpty()
        //首页上拉区域变化
        mBinding.mCl.bindingId(R.id.mClSort)
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            return
        }
        // The isFirstLoad guard makes this load happen once; setHomeIndustry can clear it to allow
        // another.
        if (!isFirstLoad) {
            isFirstLoad = true
            mPresenter.getGoodsData(true)
            mPresenter.getTodayUpdateTime(true)
            mPresenter.getRecentData()
        }
    }

    /**
     * 设置空view布局
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)

        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mClFilter.mTvChooseNum.visibility == View.GONE) {
            emptyViewBinding.mTvNoPicture.text = getString(R.string.empty_tips)
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        } else {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }

        emptyViewBinding.mLl.setBackgroundColor(AppUtils.getColor(R.color.white))

        mMainGoodsAdapter.setEmptyView(emptyView)
        // The placeholder stays hidden until a first-page result turns it on.
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * 筛选重置按钮操作
     */
    fun getData() {
        mChooseResultParams.clear()
        mPresenter.mMap.clear()

        // The reset selection is the single current home industry id.
        val selectedIds = listOf(HomeDouyinIndustrySelection.selectedId())
        mPresenter.setDouyinCategorySelection(selectedIds)
        DouyinCategoryRequestEncoder.applyTo(
            request = mPresenter.mMap,
            roots = DouyinCategoryStore.roots,
            selectedIds = selectedIds
        )
        // The filter dialog may not exist yet, so its items are reset only when it does.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        // Only the badge text changes here; its visibility is left as it was.
        mBinding.mClFilter.mTvChooseNum.text = "0"
        updateParentCategoryTitle()
        mPresenter.getGoodsData(true)
    }

    /**
     * 请求商品列表数据
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        setFilterNum()
        mPresenter.getGoodsData(isShowLoading)
    }

    /**
     * Turns the hour grid's placeholder on before setting data, so a null or empty result shows
     * it.
     */
    override fun onGetHourDataSuc(resultList: List<MonitorTiktokGoodsBean>?) {
        mHourGoodsAdapter.isUseEmpty(true)
        mHourGoodsAdapter.setNewData(resultList)
    }

    /**
     * Applies a freshly loaded category tree: the current ids are resolved against it, stored
     * back, re-encoded into both maps, and pushed into the open dialog, the filter and the parent
     * title.
     */
    override fun onGetDouyinCategoryDataSuccess(
        result: List<DouyinCategoryNode>,
        metrics: DouyinCategoryTreeMetrics,
    ) {
        mIsCategoryLoading = false
        mCategoryRoots = result
        // DouyinCategorySelection resolves the presenter's ids against the new tree, so the maps
        // are encoded from the resolved list.
        val selectedIds = DouyinCategorySelection(
            roots = result,
            selectedIds = mPresenter.getDouyinCategorySelectionIds()
        ).selectedIds()
        mPresenter.setDouyinCategorySelection(selectedIds)
        DouyinCategoryRequestEncoder.applyTo(
            request = mChooseResultParams,
            roots = result,
            selectedIds = selectedIds
        )
        DouyinCategoryRequestEncoder.applyTo(
            request = mPresenter.mMap,
            roots = result,
            selectedIds = selectedIds
        )
        (childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) as? DouyinCategoryDialogFragment)
            ?.updateCategoryTree(result)
        syncCategoryFilter()
        updateParentCategoryTitle()

        // Finishes a dialog request made while the tree was missing.
        if (mOpenCategoryWhenLoaded) {
            mOpenCategoryWhenLoaded = false
            openDouyinCategoryDialog()
        }
        // One-time reload after a restore; skipped when no ids survive resolution.
        if (mRefreshAfterCategoryRestore) {
            mRefreshAfterCategoryRestore = false
            if (selectedIds.isNotEmpty()) {
                mPresenter.getTodayUpdateTime(true)
                mPresenter.getGoodsData(true)
            }
        }
    }

    /**
     * Clears the pending flag; the error is shown only to a user who was waiting to open the
     * dialog, so background failures stay silent.
     */
    override fun onGetDouyinCategoryDataFailure(message: String) {
        mIsCategoryLoading = false
        if (mOpenCategoryWhenLoaded) {
            mOpenCategoryWhenLoaded = false
            ToastUtils.showToast(message)
        }
    }

    /**
     * Falls back to the store's roots when this fragment's copy is empty; with no tree at all it
     * requests one, shows a loading toast, and lets the success callback open the dialog.
     */
    fun showDouyinCategoryDialog() {
        if (mCategoryRoots.isEmpty() && DouyinCategoryStore.roots.isNotEmpty()) {
            mCategoryRoots = DouyinCategoryStore.roots
        }
        if (mCategoryRoots.isEmpty()) {
            mOpenCategoryWhenLoaded = true
            loadDouyinCategories()
            ToastUtils.showToast(getString(R.string.douyin_category_loading))
            return
        }
        openDouyinCategoryDialog()
    }

    /**
     * The title comes from HomeDouyinIndustrySelection, not from the presenter's ids.
     */
    fun getDouyinCategoryTitle(): String = HomeDouyinIndustrySelection.title()

    /**
     * Switches the home industry category; filter state is cleared and re-encoded for the new id.
     */
    fun setHomeIndustry(id: String, refresh: Boolean) {
        // A blank id becomes an empty list; example: "" gives [], and if the presenter already
        // holds [] the call returns at once.
        val ids = listOf(id).filter(String::isNotBlank)
        if (ids == mPresenter.getDouyinCategorySelectionIds()) {
            return
        }
        mRestoredCategoryIds = ArrayList(ids)
        mPresenter.setDouyinCategorySelection(ids)
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        DouyinCategoryRequestEncoder.applyTo(
            request = mChooseResultParams,
            roots = DouyinCategoryStore.roots,
            selectedIds = ids
        )
        DouyinCategoryRequestEncoder.applyTo(
            request = mPresenter.mMap,
            roots = DouyinCategoryStore.roots,
            selectedIds = ids
        )
        // State is updated even without a view; the view-bound steps that follow need one.
        view ?: return
        syncCategoryFilter()
        setFilterNum()
        updateParentCategoryTitle()
        // Reloads only when asked and permitted; otherwise isFirstLoad is cleared so the next
        // getFirstPage loads with the new industry.
        if (refresh && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mPresenter.getTodayUpdateTime(true)
            mPresenter.getGoodsData(true)
        } else {
            isFirstLoad = false
        }
    }

    /**
     * Handles the ids returned by the category dialog under the "douyin_category_selection_result"
     * key.
     */
    private fun registerCategoryResult() {
        childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, bundle ->
            val resolvedIds = DouyinCategorySelection(
                roots = mCategoryRoots,
                selectedIds = bundle.getStringArrayList("douyin_category_selected_ids").orEmpty()
            ).selectedIds()
            // An empty resolution falls back to the home industry id for the presenter and request
            // map, while mChooseResultParams is encoded from resolvedIds as they are.
            val selectedIds = resolvedIds
                .ifEmpty {
                    listOf(HomeDouyinIndustrySelection.selectedId())
                }
            // An unchanged selection triggers no reload.
            if (selectedIds == mPresenter.getDouyinCategorySelectionIds()) {
                return@setFragmentResultListener
            }
            mPresenter.setDouyinCategorySelection(selectedIds)
            DouyinCategoryRequestEncoder.applyTo(
                request = mChooseResultParams,
                roots = mCategoryRoots,
                selectedIds = resolvedIds
            )
            DouyinCategoryRequestEncoder.applyTo(
                request = mPresenter.mMap,
                roots = mCategoryRoots,
                selectedIds = selectedIds
            )
            syncCategoryFilter()
            setFilterNum()
            updateParentCategoryTitle()
            // Both loads show the loading indicator because the user changed the category.
            mPresenter.getTodayUpdateTime(true)
            mPresenter.getGoodsData(true)
        }
    }

    /**
     * Acts as a toggle: if the dialog is already showing, this call dismisses it and opens
     * nothing.
     */
    private fun openDouyinCategoryDialog() {
        val currentDialog =
            childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) as? DouyinCategoryDialogFragment
        if (currentDialog != null) {
            currentDialog.dismiss()
            return
        }
        // The dialog gets the presenter's ids and is placed below the parent's mRlFunction view
        // when that view exists; without it anchorTop is null.
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = mPresenter.getDouyinCategorySelectionIds(),
            anchorTop = parentFragment
                ?.view
                ?.findViewById<View>(R.id.mRlFunction)
                ?.let { DouyinCategoryDialogFragment.anchorBottom(it) }
        ).showNow(childFragmentManager, CATEGORY_DIALOG_TAG)
    }

    /**
     * Single-flight guard: a second call while a request is pending does nothing.
     */
    private fun loadDouyinCategories() {
        if (mIsCategoryLoading) return
        mIsCategoryLoading = true
        mPresenter.getDouyinCategoryData()
    }

    /**
     * 同步筛选弹窗中的类目项
     */
    private fun syncCategoryFilter() {
        if (!isFilterInit()) return
        val filterData = mutableMapOf<String, Any>()
        DouyinCategoryRequestEncoder.applyTo(
            request = filterData,
            roots = mCategoryRoots,
            selectedIds = mPresenter.getDouyinCategorySelectionIds()
        )
        // Every listed key gets "" when the encoder did not write it, so the item receives a value
        // for each key.
        listOf(
            "newRootCategoryId",
            "newCategoryIdList",
            "rootCategoryId",
            "categoryIdList",
            "zy_douyin_category_info",
        ).forEach { key ->
            filterData.putIfAbsent(key, "")
        }
        mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_category", filterData)
    }

    /**
     * Only a parent of type HomeMainFragment gets the title; any other parent is skipped.
     */
    internal fun updateParentCategoryTitle() {
        (parentFragment as? HomeMainFragment)?.updateDouyinCategoryTitle(getDouyinCategoryTitle())
    }

    /**
     * The presenter may not be set up yet when state is saved, so mRestoredCategoryIds is the
     * fallback; the copy into an ArrayList suits putStringArrayList.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val selectedIds = if (isPresenterInitialized()) {
            mPresenter.getDouyinCategorySelectionIds()
        } else {
            mRestoredCategoryIds
        }
        outState.putStringArrayList(STATE_SELECTED_CATEGORY_IDS, ArrayList(selectedIds))
        super.onSaveInstanceState(outState)
    }

    /**
     * 获取实时商品界面数据
     */
    override fun onGetUpdateTimeSuc(result: String?) {
        mDateBeanList.clear()
        var timer = result
        if (timer.isNullOrEmpty()) {
            timer = DateUtils.getTodayNowTime()
        }
        // Pass i takes its start from offset i and its end from offset i - 1 through
        // DateUtils.formatDateHourFromStr.
        for (i in 1..4) {
            val calendarStart = DateUtils.formatDateHourFromStr(timer, i)
            val calendarEnd = DateUtils.formatDateHourFromStr(timer, i - 1)

            // Calendar.HOUR is the 12-hour field, 0 to 11, so the titles below rebuild 24-hour
            // numbers from AM_PM.
            val hourStart = calendarStart.get(Calendar.HOUR)
            val hourEnd = calendarEnd.get(Calendar.HOUR)

            // Example: a 14:00 start has HOUR 2 and AM_PM 1, giving 14; an end of 15:00 has HOUR 3
            // and gets +12 because the start is PM, so the title is "14-15时".
            val titleStart = hourStart + if (calendarStart.get(Calendar.AM_PM) == 1) 12 else 0
            // 起点为 23 时的时段显示为 23-24时
            val titleEnd = if (titleStart == 23) {
                24
            } else {
                // Example: an 11:00 start gives 11; a 12:00 end has HOUR 0, so the +12 branch runs
                // and the title is "11-12时". A 0:00 start with a 1:00 end keeps 1 and reads
                // "0-1时".
                hourEnd + if (calendarStart.get(Calendar.AM_PM) == 0 && hourEnd != 0) 0 else 12
            }

            val hourBean = TiktokGoodsLibHourBean(
                title = "$titleStart-${titleEnd}时",
                sortStartTime = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(calendarStart.time),
                sortEndTime = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(calendarEnd.time)
            )
            mDateBeanList.add(hourBean)
            // After the fourth slot the "更多时段" entry is added and the tabs are filled from every
            // title.
            if (i == 4) {
                val moreDateBean = TiktokGoodsLibHourBean("更多时段", "", "")
                mDateBeanList.add(moreDateBean)
                val noticeList = arrayListOf<String>()
                mDateBeanList.forEach {
                    noticeList.add(it.title ?: "")
                }
                mHomeGoodsLibTypeAdapter.setNewData(noticeList)

                // An existing selection is kept when its title is still in the new list, otherwise
                // the first slot is used; example: selected "13-14时" missing from the new titles
                // gives indexOf -1 and index 0.
                if (mHomeGoodsLibTypeAdapter.mSelectTitle != "") {
                    val indexOf =
                        noticeList.indexOf(mHomeGoodsLibTypeAdapter.mSelectTitle)
                    val selectIndex = if (indexOf >= 0) indexOf else 0
                    mHomeGoodsLibTypeAdapter.selectItem(selectIndex)
                    val dataBean = mDateBeanList[selectIndex]

                    mBinding.mClRealTime.mTvShowMoreTips.text =
                        "查看${dataBean.title}期间全部热销商品"

                    // During a pull-to-refresh the hour list loads without its own loading
                    // indicator.
                    mPresenter.getHourDataList(
                        dataBean.sortStartTime,
                        dataBean.sortEndTime,
                        !mBinding.mSwList.isRefreshing
                    )
                } else {
                    mHomeGoodsLibTypeAdapter.selectItem(0)
                    val dataBean = mDateBeanList[0]

                    mBinding.mClRealTime.mTvShowMoreTips.text =
                        "查看${dataBean.title}期间全部热销商品"

                    mPresenter.getHourDataList(
                        dataBean.sortStartTime,
                        dataBean.sortEndTime,
                        !mBinding.mSwList.isRefreshing
                    )
                }
                break
            }

        }
    }

    /**
     * start == 1 marks a first-page result; later pages append.
     */
    override fun onGetGoodsListSuccess(
        start: Int,
        resultList: List<MonitorTiktokGoodsBean>?
    ) {
        hideFragmentLoadingAll()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        // Empty first page: the list is cleared and the placeholder shown. Empty later page: the
        // trial-restriction delegate decides the value given to loadMoreEnd.
        if (resultList.isNullOrEmpty()) {
            var isEnd = false
            if (start == 1) {
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.isUseEmpty(true)
            } else {
                isEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                mMainGoodsAdapter.isUseEmpty(false)
            }
            mMainGoodsAdapter.loadMoreEnd(isEnd)
            return
        }
        // Non-empty first page: the trial wrapper is reset, a list that already had items jumps to
        // the top, and the new data replaces it.
        if (start == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            if (mMainGoodsAdapter.data.isNotEmpty()) {
                mRv?.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(resultList)
            mMainGoodsAdapter.loadMoreComplete()
        } else {
            mMainGoodsAdapter.addData(resultList)
            mMainGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * The delegate wraps the main list, so it is null when mRv has not been set.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return mRv?.let {
            TrialRestrictionViewDelegate(
                getSupportActivity(), it
            )
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    /**
     * A failed first page clears the list and shows the placeholder; every failure ends load-more
     * and shows a non-empty error text.
     */
    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        if (start == 1) {
            if (mMainGoodsAdapter.data.isNotEmpty()) {
                mRv?.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(null)
            mMainGoodsAdapter.isUseEmpty(true)
        }
        mMainGoodsAdapter.loadMoreEnd()
        if (!errorDesc.isNullOrEmpty()) {
            ToastUtils.showToast(errorDesc)
        }
    }

    /**
     * Name under which the filter dialog is shown and known.
     */
    override fun getFilterName(): String {
        return "首页抖音"
    }

    /**
     *  控制筛选按钮描述及小点显示与隐藏
     */
    internal fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    /**
     * 最近看过历史数据回调
     */
    override fun onGetRecentBodyDetailSuc(
        type: RecentItemBean.DataType,
        list: List<RecentItemBean>?
    ) {
        when (type) {
            RecentItemBean.DataType.TIKTOK_SHOP -> {
                mRecentShopList.clear()
                if (list != null) {
                    mRecentShopList.addAll(list)
                }
                mHomeMainRecentAdapter.setNewData(mRecentShopList)
            }
            RecentItemBean.DataType.TIKTOK_HOST -> {
                mRecentHostList.clear()
                if (list != null) {
                    mRecentHostList.addAll(list)
                }
                mHomeMainRecentAdapter.setNewData(mRecentHostList)
            }
            else -> {

            }
        }
        // The placeholder is allowed only once data has arrived.
        mHomeMainRecentAdapter.isUseEmpty(true)
        // Both caches empty hides the whole section.
        if (mRecentShopList.isEmpty() && mRecentHostList.isEmpty()) {
            mBinding.mClRecent.root.visibility = View.GONE
        } else {
            mBinding.mClRecent.root.visibility = View.VISIBLE
            // With only one non-empty cache the tab group is hidden and that list shown; example:
            // 3 shops and 0 hosts shows the shops with no tabs.
            if (mRecentHostList.isEmpty()) {
                mBinding.mClRecent.mLlRg.visibility = View.GONE
                mHomeMainRecentAdapter.setNewData(mRecentShopList)
            } else if (mRecentShopList.isEmpty()) {
                mBinding.mClRecent.mLlRg.visibility = View.GONE
                mHomeMainRecentAdapter.setNewData(mRecentHostList)
            } else {
                // With both filled, the list follows the checked tab.
                mBinding.mClRecent.mLlRg.visibility = View.VISIBLE
                if (mBinding.mClRecent.mRbShop.isChecked) {
                    mHomeMainRecentAdapter.setNewData(mRecentShopList)
                } else {
                    mHomeMainRecentAdapter.setNewData(mRecentHostList)
                }
            }
        }

    }

    /**
     * Sets up the paged quick-entry strip, its page indicator, the function data and the "今日热销"
     * header.
     */
    private fun initQuickEntry() {
        val mHomeMainSnapQuickEntryAdapter =
            HomeMainSnapQuickEntryAdapter(function = HomeMainTiktokQuickEntryAction(this))

        mBinding.mRvQuickEntry.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter


        // The local adapter is also stored in the field the scroll listener reads.
        this.mHomeMainSnapQuickEntryAdapter = mHomeMainSnapQuickEntryAdapter

        // PagerSnapHelper makes each fling settle on one item.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.mRvQuickEntry)

        mBinding.mRvQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPos = recyclerView.getFirstVisibleItemPosition()
                // The first visible position modulo 10 chooses the indicator; example: position 12
                // enables indicator 2 and disables the rest.
                val currentIndex = firstPos % 10

                // Loops over the adapter's item count and enables only the indicator child at
                // currentIndex.
                for (i in 0 until this@HomeMainTiktokFragment.mHomeMainSnapQuickEntryAdapter.data.size) {
                    mBinding.mIndicatorContainer.getChildAt(i).isEnabled = i == currentIndex
                }
            }

        })

        // First access to the lazy mHomeFunctionDelegate, so it is created here.
        mHomeFunctionDelegate.processFunctionData()



        // The filter header shows the fixed "今日热销" title and hides the rank controls.
        mBinding.mClFilter.mIvHot.visibility = View.VISIBLE
        mBinding.mClFilter.mTvRankType.visibility = View.VISIBLE
        mBinding.mClFilter.mTvRankType.text = "今日热销"
        mBinding.mClFilter.mTvRankType.textSize = 16f
        mBinding.mClFilter.mTvRank.visibility = View.GONE
        mBinding.mClFilter.mIconRank.visibility = View.GONE
    }

    /**
     * 展示无权限view
     */
    private fun showEmpty() {
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
            mBinding.mSwList.isEnabled = true
        } else {
            // The overlay is set up only while it is still GONE, so repeated calls do not rebuild
            // it.
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE
                && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
            ) {
                // Screen height minus 189dp is assigned first; the same LayoutParams object is
                // later given mClParent's measured height.
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height =
                    AppUtils.getScreenHeight() - AppUtils.dp2px(189f)

                val layoutParamsBg =
                    mBinding.mIncludeNoAuth.mViewBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsBg.topMargin = AppUtils.dp2px(100f)
                Glide.with(requireContext())
                    .load(R.drawable.bg_home_main_detail_tiktok)
                    .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                val widthAll = AppUtils.getScreenWidth()

                val layoutParams =
                    mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams
                // Keeps the 1290:2532 width-to-height ratio; example: a 1080px screen width gives
                // (1080 / 1290) * 2532 ≈ 2119.8, truncated to 2119.
                layoutParams.height = ((widthAll / 1290f) * 2532f).toInt()

                val mLayoutParams = mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams
                mLayoutParams.height = mBinding.mClParent.measuredHeight

                // The overlay takes clicks itself and only logs them.
                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                    Log.d("click", "tiktok")
                }

                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                // Refresh is disabled and the top and sort areas hidden while the overlay is up.
                mBinding.mSwList.isEnabled = false
                mBinding.mLlTop.visibility = View.GONE
                mBinding.mClSort.visibility = View.GONE
            }
        }
    }

    /**
     * The banner is shown only when asked to and the list has items; otherwise it is hidden and
     * its data left as it was.
     */
    override fun onBannerShow(
        isShow: Boolean,
        list: ArrayList<String>
    ) {
        if (isShow && list.size > 0) {
            mBinding.mBanner.visibility = View.VISIBLE
            setTopBannerData(list)
        } else {
            mBinding.mBanner.visibility = View.GONE
        }
    }

    /**
     * Creates the banner adapter once, tied to this fragment's lifecycle, and reuses it for later
     * lists.
     */
    private fun setTopBannerData(
        list: ArrayList<String>
    ) {
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter =
                HomeMainTopBannerAdapter(
                    requireActivity(),
                    null
                )
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)

            // Any banner tap opens AuthCompareDialog, whatever the item.
            mHomeMainTopBannerAdapter?.setOnBannerListener { data, position ->
                AuthCompareDialog(mActivity!!).show()
            }

        }

        mHomeMainTopBannerAdapter?.setDatas(list)
        // Auto-loop is on only when the list has items.
        mBinding.mBanner.isAutoLoop(list.size > 0)

    }

    /**
     * Lets the collapsing container re-adjust its scroll after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.mCl.adjustScrollY()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_base
    }

    /**
     * Opens the batch-operation panel over a snapshot of the main list; the fragment is reused
     * between openings.
     */
    fun showBatchOpWidgetV2() {
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment =
                BatchOperateFragment(
                )
        }

        val dataPack = generateBatchOpDataPackV2() ?: return

        mBatchOperateFragment.let {
            it.setBatchOpDataPack(dataPack)

            it.setOnBatchOperateListener(HomeMainTiktokBatchOpListener(this))

            // Shown with the "batchOperate" tag on the child fragment manager.
            it.show(childFragmentManager, "batchOperate")
        }

    }

    /**
     * Restores the main list from a batch data pack: presenter request state from its params, the
     * list from its data, then the saved scroll position.
     */
    internal fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(
            dataPack.requestParams,
            isSourceList = true
        )
        mMainGoodsAdapter.setNewData(mutableListOf<MonitorTiktokGoodsBean>().apply {
            dataPack.currentData.forEach {
                // Every item is cast to MonitorTiktokGoodsBean, so the pack must hold only that
                // type.
                add(it as MonitorTiktokGoodsBean)
            }
        })
        mRv?.scrollToPosition(dataPack.firstVisiblePosition)
        // The outer container collapses after the list is restored.
        mBinding.mCl.collapsed()
    }

    /**
     * Snapshot for the batch panel: current items, first visible position and final request
     * params, with collect and download commands and the transform each one uses.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<IBatchSelectable>? {

        return BatchOpDataPack(
            listFragmentClass = HomeTikTokGoodsListFragment::class.java,
            listFragmentPresenterClass = ProxyHomeTikTokGoodsBeanPresenter::class.java,
            currentData = mMainGoodsAdapter.data ?: emptyList(),
            firstVisiblePosition = mRv?.getFirstVisibleItemPosition() ?: 0,
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                Pair(BatchCommandType.COLLECT, TiktokHomeGoodsBeanCollectTransform()),
                Pair(BatchCommandType.DOWNLAND, TiktokHomeGoodsBeanDownLoadTransform())
            ),
            enableTrialLimit = true
        ) as BatchOpDataPack<IBatchSelectable>
    }

    /**
     * "title" is put first, so a "title" in the cached params overrides it; example: a cache
     * holding "title" = "3" gives "3", an empty cache gives "1".
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("title", "1")
            putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
        }
    }


    /**
     * Dialog tag for the category dialog and the saved-state key for the selected category ids.
     */
    companion object {
        private const val CATEGORY_DIALOG_TAG = "HomeDouyinCategoryDialog"
        private const val STATE_SELECTED_CATEGORY_IDS = "state_selected_category_ids"
    }
}
