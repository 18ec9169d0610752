/*
 * Shows one Taobao tab of the home screen: a quick-entry strip, recently visited shops, a
 * new-goods grid, ranked recommendation categories and a paged two-column goods list.
 * HomeMainTaobaoPresenter fills these through the HomeMainTaobaoContract.View callbacks below.
 * initWidget wires views and listeners, then loadData or getFirstLoad starts four requests (goods
 * page, recommend categories, new goods, recent shops), but only when the
 * dl_mobile_platform_taobao authority check passes; otherwise showEmpty shows a no-authority
 * panel. The filter dialog, the 看全网/看竞店 menu and setRootCategoryId write query state into the
 * presenter (mMap, mGoodsType, mRootCategoryId) and then request page 1 again, so the presenter
 * holds the query and the fragment renders results. Long presses open a picture dialog that leads
 * to camera search, shielding or a batch sheet, and EventBus events, registered in initWidget and
 * unregistered in onDestroy, keep recent shops and shield flags in sync.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainTaobaoBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTaobaoContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTaobaoPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeTaoBaoGoodsListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTaobaoGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTaobaoRecommendCategoryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao.HomeTaoBaoDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao.HomeTaoBaoItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao.HomeTaoBaoParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * 首页主页面详情-淘系
 */
class HomeMainTaobaoFragment : BaseInjectFragment<HomeMainTaobaoPresenter>(), HomeMainTaobaoContract.View,
    OnHomeBannerShowListener {

    /**
     * Read from the "isLoad" argument in initWidget, defaulting to true. When true, loadData
     * requests data at once; when false, the first requests wait for getFirstLoad, which sets it
     * to true so they run only once. setRootCategoryId with isRefresh false sets it back to false
     * to defer loading again. The value also becomes the goods adapter's guide flag.
     */
    var isFirstLoad = false
    private lateinit var mBinding: FragmentHomeMainTaobaoBinding

    private lateinit var mMainGoodsAdapter: HomeMainTaobaoGoodsAdapter

    /**
     * Grid for the new-goods section; onGetNewGoodsListSuc gives it at most six items.
     */
    private lateinit var mHomeMainTaobaoNewGoodsRecordAdapter: HomeMainTaobaoGoodsAdapter
    /**
     * Created in initRecommendCategoryRv; every later access goes through ?. because it is
     * nullable.
     */
    private var mHomeMainTaobaoRecommendCategoryAdapter: HomeMainTaobaoRecommendCategoryAdapter? = null
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null
    private var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter? = null
    /**
     * Set to true each time the new-goods callback runs, whether or not the result has items.
     */
    private var mIsLoadNewData = false
    /**
     * Created on the first call to showBatchOpWidgetV2 and reused on later calls; the
     * isInitialized check guards that first creation.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    /**
     * Bound together with mWindow on the first showPopWindow call and kept for later calls.
     */
    private var mPopWindowBinding: PopWindowRankMenuListBinding? = null
    private var mWindow: PopupWindow? = null
    /**
     * Holds the two goods-type choices; its selected position follows mPresenter.mGoodsType, with
     * 0 for 看全网 and 1 for 看竞店.
     */
    private val mRankAdapter = BaseRankAdapter()

    private lateinit var mHomeMainRecentAdapter: HomeMainRecentAdapter

    /**
     * 为false时刷新推荐分类后滚动回推荐分类位置
     */
    private var mIsNeedRefreshRecommendPosition = true

    /**
     * Created on first use, so mBinding.mRvQuickEntry must already be bound at that point; the
     * first use is the processFunctionData call at the end of initQuickEntry.
     */
    private val mHomeFunctionDelegate by lazy {
        HomeFunctionDelegate(
            requireContext(),
            mBinding.mRvQuickEntry,
            HomeMainTaobaoFunctionRegister()
        )
    }

    /**
     * Stores the delegated binding in the lateinit field so every other method can read mBinding
     * directly; any access before this runs throws.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainTaobaoBinding::bind)
        mBinding = binding
    }

    /**
     * Attaching this fragment lets the presenter deliver the View callbacks defined below.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Seeds the filter's initial parameters with the presenter's current date range, so the filter
     * opens on the same dates the goods query uses.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["startDate"] = mPresenter.startDate
        mChooseInitParams["endDate"] = mPresenter.endDate
    }

    override fun initWidget() {
        super.initWidget()
        // Registration makes both @Subscribe methods below receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)

        initQuickEntry()
        mBinding.mCl.bindingId(R.id.mClSort)
        // Pull-to-refresh is enabled only while the reported scroll distance is at most 5 dp. A
        // downward pull deeper in the page therefore scrolls content instead of refreshing. The
        // isEnabled checks skip setting a value that is already in place.
        mBinding.mCl.setScrollDistanceChangeListener {
            if (it <= AppUtils.dp2px(5F)) {
                if (!mBinding.mSwList.isEnabled) {
                    mBinding.mSwList.isEnabled = true
                }
            } else {
                if (mBinding.mSwList.isEnabled) {
                    mBinding.mSwList.isEnabled = false
                }
            }
        }
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // A pull reloads the same four sources as loadData, with the flags shown; the goods page
        // is requested through the presenter directly, so the filter badge is not recomputed here.
        mBinding.mSwList.setOnRefreshListener {

            //最近访问内容
            mPresenter.getRecentShopDetailList()
            //推荐分类tab内容
            mPresenter.getHomeTaobaoRecommendCategory(true, false)
            mPresenter.getNewGoodsList(false)
            mPresenter.getGoodsData(true, true)
        }

        // A missing argument becomes an empty string, so the presenter never holds null for title
        // or root id.
        mPresenter.mTitle = arguments?.getString("title") ?: ""
        mPresenter.mRootCategoryId = arguments?.getString("id") ?: ""

        isFirstLoad = arguments?.getBoolean("isLoad", true) ?: true

        initRadioChildView()
        initAdapter()

        //最近访问店铺
        initRecentShopAdapter()

        // Opens the filter dialog with the current goods type and root category as context. On
        // confirm, the dialog is dismissed and the chosen values go through initMap, which reloads
        // page 1.
        mBinding.mViewChoose.setOnClickListener {
            val buriedMap: MutableMap<String, String> = HashMap()
            buriedMap["dataSource"] = "淘系"
            BuriedPointUtil.buriedPoint(
                context,
                "home_screen_click",
                "首页_筛选项点击",
                buriedMap
            )
            // A LinkedHashMap keeps the two entries in insertion order when handed to the filter.
            val chooseResultParams = LinkedHashMap<String, Any>()
            chooseResultParams["goodsType"] = mPresenter.mGoodsType
            chooseResultParams["rootCategoryId"] = mPresenter.mRootCategoryId
            mFilterFragment.setFilterData(chooseResultParams) { resultParams ->
                mFilterFragment.dismissAllowingStateLoss()
                initMap(resultParams)
            }.show(childFragmentManager, getFilterName())
        }

        //新品速递
        initNewGoodsRv()

        //排行榜
        initRecommendCategoryRv()

        // An empty listener makes the loading cover clickable, so taps on it are consumed while it
        // is visible; hideLoading removes it.
        mBinding.mViewLoadingClick.setOnClickListener { }
        mViewLoading?.setOnClickListener(null)
    }

    /**
     * 最近访问店铺初始化
     */
    private fun initRecentShopAdapter() {
        mHomeMainRecentAdapter = HomeMainRecentAdapter()
        // Recent shops are laid out four per row.
        mBinding.mClRecent.mRvRecentList.layoutManager = GridLayoutManager(activity, 4)
        mHomeMainRecentAdapter.setOnItemClickListener { adapter, view, position ->
            val shopBean = mHomeMainRecentAdapter.data[position] as RecentItemBean
            // Only Taobao shop entries can open a shop page; any other type shows the system error
            // toast and stops.
            if (shopBean.type != RecentItemBean.DataType.TAOBAO_SHOP) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val shopId = shopBean.id
            val shopName = shopBean.name
            val headerUrl = shopBean.headerUrl
            val shopBeanx = ShopMonitorItemBean(
                shopId = shopId,
                shopName = shopName,
                logoUrl = headerUrl
            )
            val intent = Intent(requireActivity(), ShopDetailActivity::class.java)
            // ShopDetailActivity receives the shop as a JSON ShopMonitorItemBean under "shopInfo",
            // built from the recent item's id, name and header URL.
            intent.putExtra("shopInfo", GsonUtil.mGson.toJson(shopBeanx))
            startActivity(intent)
        }
        mBinding.mClRecent.mRvRecentList.adapter = mHomeMainRecentAdapter
    }

    /**
     * 推荐分类初始化,排行榜
     */
    private fun initRecommendCategoryRv() {
        mHomeMainTaobaoRecommendCategoryAdapter =
            HomeMainTaobaoRecommendCategoryAdapter(requireActivity())
        mBinding.mRvCategoryGoodsList.adapter = mHomeMainTaobaoRecommendCategoryAdapter
        mBinding.mRvCategoryGoodsList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Both the category cards and their goods route into the same onItemClick and
        // onItemLongClick used by the other lists; batch operation is off for these.
        mHomeMainTaobaoRecommendCategoryAdapter?.setClick {
            onItemClick(it)
        }

        mHomeMainTaobaoRecommendCategoryAdapter?.setLongClick {
            onItemLongClick(it, false)
        }

        // Clearing the flag makes the next onGetRecommendCategoryList scroll back to the ranking
        // section. The chain runs setRecommendCategoryTop, then onGetRecommendCategoryTopSuc, then
        // getHomeTaobaoRecommendCategory(true), then onGetRecommendCategoryList, which scrolls and
        // sets the flag back to true.
        mHomeMainTaobaoRecommendCategoryAdapter?.setSetTopClick { rootCategoryId, categoryId, isTop ->
            mIsNeedRefreshRecommendPosition = false
            mPresenter.setRecommendCategoryTop(rootCategoryId, categoryId, isTop)
        }

        // A subtitle tap reloads that category's goods for the chosen subtitle; the result arrives
        // in onGetRecommendCategoryGoodsListSuc.
        mHomeMainTaobaoRecommendCategoryAdapter?.setSubTitleClick { rootCategoryId, categoryId, subTitle ->
            mPresenter.getCategoryGoodsList(rootCategoryId, categoryId, subTitle, true)
        }
        // No empty view for this list; onGetRecommendCategoryList hides the whole RecyclerView
        // when there are no categories.
        mHomeMainTaobaoRecommendCategoryAdapter?.isUseEmpty(false)
    }

    /**
     * 新品速递
     */
    private fun initNewGoodsRv() {
        mHomeMainTaobaoNewGoodsRecordAdapter = HomeMainTaobaoGoodsAdapter(requireActivity(),R.layout.item_home_main_goods)
        mBinding.mClNewGoodsRecord.mRvNewList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mClNewGoodsRecord.mRvNewList.adapter = mHomeMainTaobaoNewGoodsRecordAdapter
        // Same decoration values as the main goods list, so both grids space their items alike.
        mBinding.mClNewGoodsRecord.mRvNewList.addItemDecoration(
            RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5F)
        ))
        mHomeMainTaobaoNewGoodsRecordAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter.data[position] as HomeMainGoodsBean)
        }
        // Returning true consumes the long press so a click is not also fired.
        mHomeMainTaobaoNewGoodsRecordAdapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter.data[position] as HomeMainGoodsBean, false)
            true
        }

        // The "more" link opens the picture library filtered to the 淘系 platform and the 新品 type.
        mBinding.mClNewGoodsRecord.mViewNewMore.setOnClickListener {
            val intent = Intent(mActivity, PicLibManageActivity::class.java)
            intent.putExtra("platform", "淘系")
            intent.putExtra("type", "新品")
            startActivity(intent)
        }
    }

    /**
     * The cover stays up while mLoadingCount is above zero, so overlapping loads keep it shown
     * until the last one finishes.
     */
    override fun hideLoading() {
        super.hideLoading()
        // 重置操作后如果显示loading需一直显示 getMLoadingCount()可能会大于1
        if (mLoadingCount == 0) {
            mBinding.mViewLoadingClick.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        mMainGoodsAdapter = HomeMainTaobaoGoodsAdapter(requireActivity(),R.layout.item_home_main_goods)
        val loadMoreView = HomeLoadMoreView()
        loadMoreView.setType(2)
        // isFirstLoad decides whether the adapter shows its guide.
        mMainGoodsAdapter.setIsShowGuide(isFirstLoad)
        // Load-more is requested ahead of the list end, using 10 as the preload count.
        mMainGoodsAdapter.setPreLoadNumber(10)
        mMainGoodsAdapter.setLoadMoreView(loadMoreView)
        mBinding.mRvList.layoutManager = GridLayoutManager(getSupportActivity(), 2)
        mBinding.mRvList.adapter = mMainGoodsAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5F)))
        mMainGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            BuriedPointUtil.buriedPoint(
                context,
                "home_tao_recommended_click",
                "首页_淘系_推荐内容点击"
            )
            onItemClick(bean)
        }

        // While the guide is shown, the first long press appends the "guide_history_item," marker
        // to the "guide" preference once and redraws the list. The contains check prevents the
        // marker from being appended twice.
        mMainGoodsAdapter.setOnItemLongClickListener { adapter, _, position ->
            if (mMainGoodsAdapter.mIsShowGuide) {
                var guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")) {
                    guide = guide + "guide_history_item,"
                    mMainGoodsAdapter.notifyDataSetChanged()
                }
            }
            val itemBean = adapter.data[position] as HomeMainGoodsBean
            onItemLongClick(itemBean, true)
            true
        }

        // Later pages load with isShowLoading false, so scrolling never brings up the full loading
        // cover.
        mMainGoodsAdapter.setOnLoadMoreListener({
            getGoodsData(false)
        }, mBinding.mRvList)
        // The empty view is attached now but stays hidden until a page-1 result comes back empty.
        setEmptyView()
    }


    override fun loadData() {
        super.loadData()
        // showEmpty runs before the authority check so an unauthorized user sees the no-authority
        // panel; the early return then skips all four requests.
        showEmpty()
        if (isFirstLoad) {
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                return
            }
            getGoodsData(true)
            mPresenter.getHomeTaobaoRecommendCategory()
            mPresenter.getNewGoodsList(true)
            mPresenter.getRecentShopDetailList()
        }
    }

    fun scrollToTop() {
        mBinding.mCl.scrollTo(0, 0)
        if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    /**
     * Runs the deferred first load once. Each guard returns quietly: no parent fragment, no list
     * view yet, no Taobao authority, or a presenter not yet initialized. Because isFirstLoad
     * becomes true here, repeat calls do nothing.
     */
    fun getFirstLoad() {
        ///父fragment为空的不执行
        if (parentFragment == null) return
        ///初始化过程中执行不执行
        if (mBinding.mRvList == null) return
        if (!isFirstLoad) {
            showEmpty()
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                return
            }
            ///未初始化的不执行
            if (!isPresenterInitialized()) return
            isFirstLoad = true
            // Clearing the list and hiding the empty view keeps stale or empty content from
            // showing while the first page loads.
            mMainGoodsAdapter.setNewData(null)
            mMainGoodsAdapter.isUseEmpty(false)
            mPresenter.getHomeTaobaoRecommendCategory()
            mPresenter.getNewGoodsList(true)
            getGoodsData()
            mPresenter.getRecentShopDetailList()
        }
    }


    fun setRootCategoryId(rootId: String, id: String, isRefresh: Boolean) {
        // The same root id changes nothing. Otherwise, outstanding goods requests are invalidated
        // before the id changes. The goods type, filter map and filter UI then return to their
        // defaults (看全网, empty), so the new category starts unfiltered.
        if (mPresenter.mRootCategoryId == rootId) return
        mPresenter.invalidateGoodsRequests()
        mPresenter.mRootCategoryId = rootId
        mMainGoodsAdapter.setNewData(null)
        mMainGoodsAdapter.isUseEmpty(false)
        mPresenter.mGoodsType = "看全网"
        mBinding.mTvType.text = mPresenter.mGoodsType
        mPresenter.mMap.clear()
        // The filter dialog may not exist yet; its values are reset only when it does, and the
        // badge is then recomputed.
        if (isFilterInit()) {
            mChooseResultParams.clear()
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
        }

        // Without a refresh, isFirstLoad goes back to false so getFirstLoad loads the new root the
        // next time it is called.
        if (!isRefresh) {
            isFirstLoad = false
            return
        }


        // If the page is scrolled past mLl's top, it scrolls back to that top so the reloaded
        // sections start in view. For example, scrollY 900 with mLl.top 600 moves to 600; scrollY
        // 400 stays.
        if (mBinding.mCl.scrollY > mBinding.mLl.top) {
            mBinding.mCl.scrollTo(0, mBinding.mLl.top)
        }
        mHomeMainTaobaoRecommendCategoryAdapter?.setNewData(null)
        mPresenter.getHomeTaobaoRecommendCategory()
        mMainGoodsAdapter.setNewData(null)
        mMainGoodsAdapter.isUseEmpty(false)
        mPresenter.getNewGoodsList(true)
        getGoodsData(true)
    }

    private fun initRadioChildView() {
        mBinding.mViewType.setOnClickListener {
            // Scrolls to mFirstChildHeight before opening the menu, because showPopWindow places
            // its list from mSwList's on-screen position.
            mBinding.mCl.scrollTo(0, mBinding.mCl.mFirstChildHeight)
            showPopWindow()
        }
    }

    private fun showPopWindow() {
        // The popup is built once. Dismissing it, by tapping the dimmed area or choosing an item,
        // plays the closing animation on the type label and icon.
        if (mWindow == null) {
            val view =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mPopWindowBinding =
                PopWindowRankMenuListBinding.bind(view)
            initRankRv(mPopWindowBinding!!)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvType,
                    mBinding.mIconType,
                    false
                )
            }
            mPopWindowBinding?.mRankCl?.setOnClickListener { mWindow?.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mIconType, true)

        var location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        // Top padding puts the menu list just below the type bar. It is mSwList's screen y, minus
        // the status bar height, plus 44 dp. For example, y 300 px, status bar 60 px and 44 dp =
        // 132 px give 372 px.
        mPopWindowBinding?.mRankCl?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()) + AppUtils.dp2px(
                44F
            ), 0, 0)

        mWindow?.showAtLocation(mBinding.mSwList, Gravity.TOP, 0, 0)
        // Re-syncs the highlighted row with the current goods type each time the menu opens.
        mRankAdapter.setPosition(if (mPresenter.mGoodsType == "看全网") 0 else 1)
    }


    private fun initRankRv(binding: PopWindowRankMenuListBinding) {
        val mRankList = ArrayList<String>()
        mRankList.add("看全网")
        mRankList.add("看竞店")
        binding.mRvRank.layoutManager = LinearLayoutManager(activity)
        binding.mRvRank.adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { adapter, _, position ->
            mWindow?.dismiss()
            // Choosing the row already selected only closes the menu, with no reload.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
            if (adapter.data[position] as String == "看全网") {
                mPresenter.mGoodsType = "看全网"
            } else {
                mPresenter.mGoodsType = "看竞店"
            }
            mBinding.mTvType.text = mPresenter.mGoodsType
            // Switching type clears the chosen filter values in the fragment, presenter and
            // dialog, updates the badge, then reloads page 1 with the loading cover.
            mChooseResultParams.clear()
            mPresenter.mMap.clear()
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
            mPresenter.getGoodsData(true)
        }
        // Position 0 is 看全网, matching the presenter's default goods type.
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList as MutableList<String>?)
    }

    /**
     * Rebuilds the empty view each time, because its wording depends on the filter badge.
     * setFilterNum calls this, so every badge update also hides the empty view until the next
     * empty page-1 result.
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(emptyView)
        // Filter-specific tips are shown when the badge is visible. The one exception: badge text
        // "1" with startDate equal to DateUtils.oneYearBefore and endDate equal to
        // DateUtils.getDate(-1) gets the plain empty tip. A single selection of those default
        // dates therefore does not count as a user filter.
        if (mBinding.mTvChooseNum.visibility != View.GONE && !(mBinding.mTvChooseNum.text == "1" && mPresenter.startDate == DateUtils.oneYearBefore && mPresenter.endDate == DateUtils.getDate(
                -1
            )
                    )
        ) {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.empty_tips)
        }
        binding.mLl.setBackgroundColor(AppUtils.getColor(R.color.white))
        mMainGoodsAdapter.setEmptyView(emptyView)
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Updating the badge first keeps the badge and empty view in step with the query the presenter
     * is about to send.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        setFilterNum()
        mPresenter.getGoodsData(isShowLoading)
    }

    /**
     * Copies the current category list into a new list that holds the same bean objects. It then
     * updates every bean whose categoryId matches with the chosen subtitle and at most six goods,
     * and hands the new list back to the adapter. For example, 9 results keep the first 6; a null
     * result leaves an empty goods list.
     */
    override fun onGetRecommendCategoryGoodsListSuc(
        categoryId: String,
        subTitle: String,
        resultList: ArrayList<HomeMainGoodsBean>?
    ) {
        val list = ArrayList<HomeMainTaobaoRecommendCategoryBean>()
        this.mHomeMainTaobaoRecommendCategoryAdapter?.data?.let {
            for (item in it) {
                list.add(item)
            }
        }
        list.forEachIndexed { _, bean ->
            if (bean.categoryId == categoryId) {
                bean.selectSubTitle = subTitle
                bean.goodsList = ArrayList()
                resultList?.let {
                    val activityList = if (it.size > 6) {
                        val arrayList = ArrayList<HomeMainGoodsBean>()
                        arrayList.addAll(it.subList(0, 6))
                        arrayList
                    } else {
                        it
                    }
                    bean.goodsList?.addAll(activityList)
                }

            }
        }
        this.mHomeMainTaobaoRecommendCategoryAdapter?.setNewData(list)
        // Card heights may change, so mCl is asked to recompute its first child's height.
        mBinding.mCl.requestRefreshFirstChildHeight()
    }

    override fun onGetNewGoodsListSuc(resultList: ArrayList<HomeMainGoodsBean>?) {
        mIsLoadNewData = true
        // An empty or null result hides the whole new-goods block. Otherwise at most six items are
        // shown; for example, 10 results become the first 6.
        if (resultList.isNullOrEmpty()) {
            mBinding.mClNewGoodsRecord.mLlNew.visibility = View.GONE
        } else {
            mBinding.mClNewGoodsRecord.mLlNew.visibility = View.VISIBLE
            val list = if (resultList.size > 6) {
                val arrayList = ArrayList<HomeMainGoodsBean>()
                arrayList.addAll(resultList.subList(0, 6))
                arrayList
            } else {
                resultList
            }
            mHomeMainTaobaoNewGoodsRecordAdapter.setNewData(list)
        }
    }

    /**
     * Carries each old category's selected subtitle and goods into the new bean with the same
     * categoryId and rootCategoryId, so a refresh keeps the tabs the user picked. Then it requests
     * goods for every bean when isNeedRefreshGoodsList is true, or when a bean has no goods yet,
     * defaulting the subtitle to 新品速递. Example: old A with subtitle X stays on X, and new B with
     * null goods is requested with 新品速递.
     */
    override fun onGetRecommendCategoryList(
        isNeedRefreshGoodsList: Boolean,
        resultList: ArrayList<HomeMainTaobaoRecommendCategoryBean>?,
        isShowLoading: Boolean
    ) {
        if (resultList.isNullOrEmpty()) {
            mBinding.mRvCategoryGoodsList.visibility = View.GONE
        } else {
            mBinding.mRvCategoryGoodsList.visibility = View.VISIBLE
            //保留之前的排行榜数据
            if (!mHomeMainTaobaoRecommendCategoryAdapter?.data.isNullOrEmpty()) {
                mHomeMainTaobaoRecommendCategoryAdapter?.data?.let {
                    for (item in it) {
                        resultList.filter { predicate ->
                            predicate.categoryId == item.categoryId && predicate.rootCategoryId == item.rootCategoryId
                        }.forEachIndexed { _, bean ->
                            bean.selectSubTitle = item.selectSubTitle
                            bean.goodsList = item.goodsList
                        }
                    }
                }
                // After a set-top change, scrolls to mLl's top plus the measured new-goods height,
                // which is where the ranking list starts.
                if (!mIsNeedRefreshRecommendPosition) {
                    mBinding.mCl.scrollTo(
                        0,
                        mBinding.mLl.top + mBinding.mClNewGoodsRecord.mLlNew.measuredHeight
                    )
                }
            }
            mHomeMainTaobaoRecommendCategoryAdapter?.setNewData(null)
            // Setting the flag back here means only the one refresh after a set-top change
            // scrolls.
            mIsNeedRefreshRecommendPosition = true
            mHomeMainTaobaoRecommendCategoryAdapter?.setNewData(resultList)

            resultList.forEachIndexed { _, bean ->
                if (isNeedRefreshGoodsList || bean.goodsList == null) {
                    mPresenter.getCategoryGoodsList(
                        bean.rootCategoryId ?: "",
                        bean.categoryId ?: "",
                        bean.selectSubTitle ?: "新品速递",
                        isShowLoading
                    )
                }
            }
        }
    }

    /**
     * Page 1 replaces the list and scrolls to the top, while later pages append; both finish with
     * loadMoreComplete. An empty page 1 shows the empty view. An empty later page first tries the
     * trial-restriction wrapper and hides the empty view, then ends load-more with whether the
     * wrapper was applied.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        hideFragmentLoadingAll()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }

        if (resultList.isNullOrEmpty()) { //空值处理
            var isTrialWrapped = false
            if (pageNo == 1) {
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.isUseEmpty(true)
            } else {
                isTrialWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                mMainGoodsAdapter.isUseEmpty(false)
            }
            mMainGoodsAdapter.loadMoreEnd(isTrialWrapped)
        } else {
            if (pageNo == 1) {
                // A fresh first page clears any trial wrapper left from an earlier query before
                // the new data goes in.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mMainGoodsAdapter.setNewData(resultList)
                if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
                    mBinding.mRvList?.scrollToPosition(0)
                }
            } else {
                mMainGoodsAdapter.addData(resultList)
            }
            mMainGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Stops the refresh spinner and ends load-more so the list stops asking for pages. A failed
     * first page also scrolls to the top and clears the list. Any non-empty error text is shown as
     * a toast.
     */
    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        if (start == 1) {
            if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
                mBinding.mRvList?.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(null)
        }
        mMainGoodsAdapter.isUseEmpty(true)
        mMainGoodsAdapter.loadMoreEnd()
        if (!errorDesc.isNullOrEmpty()) {
            ToastUtils.showToast(errorDesc)
        }
    }

    /**
     * Reloads the category list with true so the changed order is shown; the scroll back to the
     * section happens in onGetRecommendCategoryList.
     */
    override fun onGetRecommendCategoryTopSuc(rootCategoryId: String, categoryId: String, isTop: Boolean) {
        mPresenter.getHomeTaobaoRecommendCategory(true)
    }

    override fun onGetRecentShopDetailSuc(list: ArrayList<RecentItemBean>?) {
        // Hides the whole recent-shop block when there is nothing to show; otherwise fills it and
        // asks mCl to recompute its first child's height.
        if (list.isNullOrEmpty()) {
            mBinding.mClRecent.root.visibility = View.GONE
        } else {
            mBinding.mClRecent.root.visibility = View.VISIBLE
            mHomeMainRecentAdapter.setNewData(list)
            mBinding.mCl.requestRefreshFirstChildHeight()
        }
    }


    /**
     * Replaces the chosen parameters, updates the badge and reloads page 1 with the loading cover.
     * putAll runs after mPresenter.initMap(), so the chosen values are written over whatever
     * initMap sets.
     */
    internal fun initMap(map: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        setFilterNum()
        mPresenter.initMap()
        mPresenter.mMap.putAll(map)
        getGoodsData(true)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * 功能模块滚动
     */
    private fun initQuickEntry() {
        // The snap helper stops scrolling on page boundaries, and the listener below updates the
        // two page indicators once scrolling settles.
        PagerSnapHelper().attachToRecyclerView(mBinding.mRvQuickEntry)
        mBinding.mRvQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = mBinding.mRvQuickEntry.layoutManager ?: return

                    if (layoutManager is LinearLayoutManager) {
                        // First visible position 0 lights the first indicator; any later position
                        // lights the second, so only two indicator states exist.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            mBinding.mViewSlipOne.visibility = View.VISIBLE
                            mBinding.mViewSlipTwo.visibility = View.INVISIBLE
                        } else {
                            mBinding.mViewSlipOne.visibility = View.INVISIBLE
                            mBinding.mViewSlipTwo.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // Each tap passes the entry's label. An empty label is ignored. Any other label is tracked
        // through both analytics calls first and then routed by the when below, so a label with no
        // branch is only tracked.
        mHomeMainSnapQuickEntryAdapter = HomeMainSnapQuickEntryAdapter {
            if (it == "") return@HomeMainSnapQuickEntryAdapter

            val buriedMap: MutableMap<String, String> = HashMap()
            buriedMap["exclusive_features"] = it
            BuriedPointUtil.buriedPoint(
                context,
                "home_tao_icon_click",
                "首页_淘系_功能icon点击",
                buriedMap
            )
            TrackLogManager.sendZhiyiNewTrackLog(
                5400003,
                source_page = "home",
                dataSource = "淘系",
                feature = it
            )
            when (it) {
                "看趋势" -> {
                    startActivity(Intent(activity, TrendActivity::class.java))
                }
                "找品牌" -> {
                    startActivity(Intent(activity, BrandLibraryActivity::class.java))
                }
                "找店铺" -> {
                    val intent = Intent(activity, LibManageActivity::class.java)
                    intent.putExtra("platform", "淘系店铺")
                    startActivity(intent)
                }
                "款式库" -> {
                    val intent = Intent(activity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    startActivity(intent)
                }
                "排行榜" -> {
                    // For 排行榜, the app returns to its first activity and then posts an event
                    // selecting the ranking page, with the arguments shown.
                    App.instance.backToFirstActivity()
                    EventBus.getDefault()
                        .post(HomeSelectionPageSelectEvent("榜单", 8, "商品", "销量-热销榜"))
                }
                "监控台" -> {
                    EventBus.getDefault()
                        .post(HomePageSelectEvent(2, "淘系店铺", ""))
                }
                "新品雷达" -> {
                    // 新品雷达 opens only when the account has radar authority; otherwise a toast
                    // explains that it is not enabled.
                    if (AppUtils.checkHasRadarAuth()) {
                        activity?.run {
                            startActivity(Intent(context, NewsRadarActivity::class.java))
                        }
                    } else {
                        ToastUtils.showToast("账号未开通此功能，请联系售后开通")
                    }
                }
                "自定义" -> mHomeFunctionDelegate.showSortDialog()
            }
        }
        mBinding.mRvQuickEntry.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter
        // This is the first use of the lazy mHomeFunctionDelegate, so it is created here with the
        // quick-entry RecyclerView.
        mHomeFunctionDelegate.processFunctionData()
    }

    /**
     * With Taobao authority, the list is shown and the panel hidden. Without it, the panel is set
     * up only when still GONE, so repeat calls do not redo its layout or image load. The list, top
     * area and sort bar are hidden at the same time.
     */
    private fun showEmpty() {
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
            mBinding.mSwList.visibility = View.VISIBLE
        } else {
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE && !AppUtils.checkHasDlPlatformAuth(
                    "dl_mobile_platform_taobao"
                )
            ) {
                val height = AppUtils.getScreenHeight() - AppUtils.dp2px(189F)
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height = height
                Glide.with(requireContext()).load(R.drawable.bg_home_main_detail_taobao)
                    .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                    (AppUtils.getScreenWidth() * 2532F / 1290F).toInt()
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height =
                    mBinding.mClParent.measuredHeight
                // The listener makes the panel consume taps, so they do not reach views beneath
                // it.
                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                    Log.d("click", "taobao")
                }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                mBinding.mSwList.visibility = View.GONE
                mBinding.mLlTop.visibility = View.GONE
                mBinding.mClSort.visibility = View.GONE
            }
        }
    }

    /**
     * The count is 0 while the filter dialog does not exist yet. A zero count hides the badge, but
     * the text is always set, because setEmptyView compares it with "1".
     */
    private fun setFilterNum() {
        val num = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (0 != num) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = "$num"
        setEmptyView()
    }

    /**
     * A null itemId shows the system error toast instead of opening the detail page. Other fields
     * are passed as they are, nulls included.
     */
    private fun onItemClick(bean: HomeMainGoodsBean) {
        val picUrl = bean.picUrl
        val collect = bean.collect
        val itemId = bean.itemId
        val price = bean.cprice
        val shopName = bean.shopName
        val title = bean.title
        val saleTime = bean.saleTime
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        val intent =
            Intent(activity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("collect", collect)
        intent.putExtra("price", price)
        intent.putExtra("shopName", shopName)
        intent.putExtra("title", title)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
    }

    /**
     * 长按商品效果调用
     */
    private fun onItemLongClick(bean: HomeMainGoodsBean, enableBatchOp: Boolean = false) {
        // Read from the "isWhalePick" user preference, defaulting to false, and passed to the
        // dialog.
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        BasePictureDialog(
            requireContext(),
            HomeMainTaobaoPictureDialogAction(bean, this),
            HomeMainTaobaoPictureDownloadAction(bean, this),
            {},
            false,
            null,
            null,
            null,
            isWhalePick,
            null,
            true,
            null,
            true,
            true
        ).apply {
            setShieldFunction(bean.isShield) {
                GoodsShieldDelegate.showShieldOrUnmaskDialog(
                    childFragmentManager,
                    bean.itemId ?: "",
                    bean.isShield
                )
            }
            setOnPicSearch {
                // requestEachCombined emits one result for all three permissions: granted only
                // when every one is granted. The rationale flag tells a plain denial apart from a
                // permanent one, and each gets its own toast.
                RxPermissions(this@HomeMainTaobaoFragment)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe {
                        if (it.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            intent.putExtra("url", bean.picUrl ?: "")
                            startActivity(intent)
                        } else {
                            if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
            }
            setShowCollectBuy(HomeMainTaobaoItemLongClickAction(bean, this@HomeMainTaobaoFragment))
            // Only the main goods list passes true, so the batch entry never appears for new goods
            // or category goods.
            if (enableBatchOp) {
                setShowBatch { showBatchOpWidgetV2() }
            }
        }.show()
    }

    fun getFilterView(): View? {
        return mBinding.mViewChoose ?: null
    }

    /**
     * The banner shows only when isShow is true and the list has items; any other case hides it.
     */
    override fun onBannerShow(isShow: Boolean, list: ArrayList<String> ) {
        if (isShow && list.size > 0) {
            mBinding.mBanner?.visibility = View.VISIBLE
            if (mBinding.mBanner == null) return
            setTopBannerData(list)
        } else {
            mBinding.mBanner?.visibility = View.GONE
        }
    }

    private fun setTopBannerData(list: ArrayList<String>) {
        // The adapter is created and attached once, looping every 2 seconds. Later calls only
        // replace its data. Tapping any banner opens AuthCompareDialog.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2_000L)
            mBinding.mBanner.isAutoLoop(true)
            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        mHomeMainTopBannerAdapter?.setDatas(list)
    }


    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Trial-restriction wrapping applies to the main goods list, which onGetGoodsListSuccess
        // uses when later pages come back empty.
        return TrialRestrictionViewDelegate(getSupportActivity(), mBinding.mRvList)
    }

    /**
     * 详情详情页刷新近期访问数据
     */
    @Subscribe
    fun onEnterDetailPageRefresh(event: RecentRefreshBean) {
        // Only Taobao shop events trigger a reload, and only with Taobao authority, matching the
        // checks used when loading.
        if (RecentItemBean.DataType.TAOBAO_SHOP == event.type) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                mPresenter.getRecentShopDetailList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main_taobao

    override fun getFilterName(): String {
        // The name includes the goods type, so each type gets its own filter tag.
        return "淘系首页-${mPresenter.mGoodsType}"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Sets up the filter with the Taobao item register, data fetcher and parameter converter.
        mFilterFragment
            .setFilterItemRegister(HomeTaoBaoItemRegister(getSupportActivity()))
            .setDataFetcher(HomeTaoBaoDataFetcher())
            .setDataParamsConvert(HomeTaoBaoParamsConvert())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.mCl.adjustScrollY()
    }

    /**
     * Applies a shield or unshield change from the event to the matching items in the main and
     * new-goods lists.
     */
    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        //一键屏蔽、一键取消屏蔽数据同步
        GoodsShieldDelegate.updateItemShieldState(mMainGoodsAdapter.data, eventBean)
        GoodsShieldDelegate.updateItemShieldState(
            mHomeMainTaobaoNewGoodsRecordAdapter.data,
            eventBean
        )
    }

    /**
     * The batch sheet opens only when a data pack can be built. Its update callback restores the
     * home list from the pack it returns.
     */
    protected fun showBatchOpWidgetV2() {
        if (!::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment<IBatchSelectable>()
        }

        val pack = generateBatchOpDataPackV2() ?: return //如果不存在不进行操作

        mBatchOperateFragment.setBatchOpDataPack(pack as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragment.setOnBatchOperateListener(object :
            BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                dataPack?.let { restoreSourceListState(it) }
            }
        })
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    /**
     * Restores the presenter's query from the batch sheet's request parameters and replaces the
     * list with the sheet's current data. It then scrolls to the sheet's first visible position
     * and collapses mCl, so the home list continues where the sheet left off.
     */
    private fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(
            dataPack.requestParams,
            true
        )
        mMainGoodsAdapter.setNewData(dataPack.currentData.map { it as HomeMainGoodsBean })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        mBinding.mCl.collapsed()
    }


    /**
     * Packs everything the batch sheet needs: its list fragment and presenter classes, the loaded
     * goods, the first visible position, and the last request parameters. It also includes the
     * collect and download commands with their Taobao transforms, and the trial-limit flag.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val tbSingleTransform = TaoBaoHomeBeanCollectBeanTransform()
        val tbSingleDownLoadTransform = TaoBaoHomeBeanDownLoadBeanTransform()
        return BatchOpDataPack(
            HomeTaoBaoGoodsBatchOpListFragment::class.java,
            HomeTaoBaoGoodsListPresenter::class.java,
            mMainGoodsAdapter.data ?: listOf(),
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to tbSingleTransform,
                BatchCommandType.DOWNLAND to tbSingleDownLoadTransform
            ),
            enablePageTrialLimit()
        )
    }

    /**
     * Falls back to an empty map when the presenter has no cached parameters yet.
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return mPresenter.mFinalRequestParamsCached
            ?: mapOf()
    }

    /**
     * Always true, so the batch pack and trial restriction always apply the page trial limit here.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
