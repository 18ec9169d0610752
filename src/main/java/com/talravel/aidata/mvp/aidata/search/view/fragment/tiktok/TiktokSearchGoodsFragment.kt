/*
 * Shows a paged goods list for a search keyword or for one of several entry contexts. The
 * "enterType" argument decides which adapter, item routing and result callback are used. The
 * presenter holds the sort, goods source, keyword, category selection and request map. The
 * fragment changes that state and asks it to load; the presenter reports back through
 * onGoodsDataSuc (plain search) or onListSearchDataSuc (other entry types) with a page number. In
 * plain search mode a category tree is loaded, kept in DouyinCategoryStore, restored from saved
 * state and written into the filter and request maps by DouyinCategoryRequestEncoder.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokSearchBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTikTokGoodsPresenterV2
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods.TiktokSearchGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods.TiktokSearchGoodsItemFilterRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods.TiktokSearchGoodsParamConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.brand.view.adapter.BrandGoodsAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.home.view.adapter.TiktokSearchGoodsAdapter
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostGoodsAdapter
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailGoodsAdapter
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchGoodsContract
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchGoodsPresenter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.Pic1688SearchUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * The base fragment supplies the presenter, the filter dialog, the choose/result parameter maps
 * and the trial-restriction delegate that this class fills or calls. An empty mEnterType means
 * plain search. Only that mode builds the rank, goods-source and category bar and uses
 * mSearchGoodsAdapter. Every other mode has its own adapter on mRvList and gets its pages through
 * onListSearchDataSuc.
 */
class TiktokSearchGoodsFragment : BaseInjectFragment<TiktokSearchGoodsPresenter>(),
    TiktokSearchGoodsContract.View, OnSearchTextChangeListener {
    /**
     * Assigned in createViewByViewBinding; every view access below goes through it, so touching it
     * earlier throws because it is lateinit.
     */
    private lateinit var mBinding: FragmentTiktokSearchBaseBinding
    /**
     * Bound only when showPopWindow first builds the rank window; initRankRv reads it, so it must
     * run after that bind.
     */
    private lateinit var mRankPopBinding: PopWindowRankMenuListBinding
    /**
     * Bound only when showGoodsSourcePopWindow first builds its window; initGoodsSourceRv depends
     * on it the same way.
     */
    private lateinit var mSourcePopBinding: PopWindowRankMenuListBinding
    /**
     * Null until the first rank menu is opened; the window is then kept and reused, so its
     * listeners and adapter are set only once.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Last keyword handed to the presenter; onTextChange compares new text with it to skip
     * repeated non-empty keywords.
     */
    private var mSearchStr = ""
    /**
     * Set from the "enterType" argument in initWidget and copied to the presenter; loadData,
     * onTextChange, setmMap and the result callbacks all branch on it.
     */
    var mEnterType = ""
    private var mGoodsSourceWindow: PopupWindow? = null
    /**
     * Assigned only in initSearchGoodAdapter, which initWidget calls for entry types outside its
     * listed cases. Any code that reads it (setEmptyView, onGoodsDataSuc, the rank and source
     * menus) assumes that mode, because reading it in another mode throws.
     */
    private lateinit var mSearchGoodsAdapter: TiktokSearchGoodsAdapter
    /**
     * Labels filled by initGoodsSource; their positions match rows in mGoodsSourceAdapter, and the
     * click handler maps the label text to a source code.
     */
    private val mGoodsSourceList = ArrayList<String>()
    /**
     * Filled by initRank from the rank string array; row positions in mRankAdapter index into this
     * list.
     */
    private val mRankList = ArrayList<String>()
    /**
     * Category tree used to resolve and encode selections. initPresenter seeds it from the store,
     * showDouyinCategoryDialog may refill it from the store, and onGetDouyinCategoryDataSuccess
     * replaces it with fresh data.
     */
    var mDouyinCategoryRoots: List<DouyinCategoryNode> = emptyList()

    /**
     * Category ids restored in onCreate. Until the presenter exists they are the source of truth
     * for inflateChooseInitParams and onSaveInstanceState.
     */
    private var mRestoredDouyinCategoryIds = ArrayList<String>()
    /**
     * Guard so loadDouyinCategories issues only one request at a time; both the success and the
     * failure callback clear it.
     */
    private var mIsDouyinCategoryLoading = false
    /**
     * Set when the user taps the category entry before any tree is available. Success then opens
     * the dialog, and failure shows the error message; either outcome clears it.
     */
    private var mOpenDouyinCategoryWhenLoaded = false
    /**
     * True when onCreate restored ids but the store had no tree, so the first request could not
     * encode the categories. The success callback reloads page 1 once and clears it.
     */
    private var mRefreshAfterCategoryRestore = false

    /**
     * Replaced by initRankRv when the rank window is first built; this initial instance is never
     * attached to a view.
     */
    private var mRankAdapter = BaseRankAdapter()
    /**
     * Replaced by initGoodsSourceRv when the source window is first built.
     */
    private var mGoodsSourceAdapter = BaseRankAdapter()

    /**
     * Created lazily by showBatchOpWidgetV2 and reused on later calls, so its listener and data
     * pack are overwritten each time.
     */
    protected lateinit var mBatchOperateFragmentV2: BatchOperateFragment<IBatchSelectable>

    companion object {
        // Tag under which the category dialog lives in childFragmentManager. Opening, toggling and
        // refreshing the tree all find the dialog by it.
        private const val CATEGORY_DIALOG_TAG = "SearchDouyinCategoryDialog"
        // Bundle key for the selected category ids, written in onSaveInstanceState and read back
        // in onCreate.
        private const val STATE_SELECTED_CATEGORY_IDS = "state_selected_category_ids"
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // Reading the delegated binding once and keeping it in mBinding lets the rest of the class
        // use a plain lateinit field.
        val binding by viewBinding(FragmentTiktokSearchBaseBinding::bind)
        mBinding = binding
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the inherited mFilterFragment, not the chooseFragment argument, with this
        // screen's item register, data fetcher and parameter converter.
        mFilterFragment.setFilterItemRegister(TiktokSearchGoodsItemFilterRegister(supportActivity))
            .setDataFetcher(TiktokSearchGoodsDataFetcher())
            .setDataParamsConvert(TiktokSearchGoodsParamConvert())
    }

    override fun initPresenter() {
        super.initPresenter()
        // The view must be attached before the selection is set, because presenter calls may
        // report back through this view.
        mPresenter.attachView(this)
        // Uses the ids onCreate restored. If this ran before onCreate, the list would still be the
        // empty initial ArrayList.
        mPresenter.setDouyinCategorySelection(mRestoredDouyinCategoryIds)
        // The store may still be empty here; then the roots stay empty until
        // onGetDouyinCategoryDataSuccess or showDouyinCategoryDialog fills them.
        mDouyinCategoryRoots = DouyinCategoryStore.roots
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same "enterType" argument that initWidget reads. It is checked here because
        // mEnterType may not be set yet when onCreate runs.
        val enterType = arguments?.getString("enterType")
        // Plain search passes the saved ids, or null on first creation, through
        // DouyinCategoryDefaults.initialSelection. Other entry types take the saved ids as they
        // are, or an empty list, so they never get default categories.
        mRestoredDouyinCategoryIds = if (enterType.isNullOrEmpty()) {
            DouyinCategoryDefaults.initialSelection(
                savedInstanceState?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS)
            )
        } else {
            savedInstanceState?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS) ?: arrayListOf()
        }
        // Example: saved ids ["a"] with an empty store gives true, so the success callback will
        // reload once after the tree arrives; with the store already filled it stays false.
        mRefreshAfterCategoryRestore =
            mRestoredDouyinCategoryIds.isNotEmpty() && DouyinCategoryStore.roots.isEmpty()
    }

    override fun inflateChooseInitParams() {
        val enterType = arguments?.getString("enterType")
        // Only plain search sends categories in the first request; other entry types leave
        // mChooseInitParams untouched.
        if (enterType.isNullOrEmpty()) {
            // Encodes the restored ids against whatever roots the store holds at this moment,
            // which may be an empty list on a cold start.
            DouyinCategoryRequestEncoder.applyTo(
                request = mChooseInitParams,
                roots = DouyinCategoryStore.roots,
                selectedIds = mRestoredDouyinCategoryIds
            )
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // The keyword comes from the "content" argument, and a missing one becomes the empty
        // string.
        mSearchStr = arguments?.getString("content") ?: ""
        // For plain search with a keyword, the sort is set to hotScore descending and the rank
        // label to the first rank entry before setKeyWords, so the presenter already holds that
        // sort when the keyword arrives.
        if (mEnterType == "" && mSearchStr != "") {
            val rankList = ArrayList<String>()
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_search_goods_rank))
            if (mSearchStr == "") {
                mBinding.mTvRank.text = rankList[1]
                mPresenter.mSortField = "windowViewNum30day"
                mPresenter.mSortType = "desc"
            } else {
                mPresenter.mSortField = "hotScore"
                mPresenter.mSortType = "desc"
                mBinding.mTvRank.text = rankList[0]
            }
            mPresenter.setKeyWords(mSearchStr)
        }
        // Re-measures the horizontal filter bar after labels may have changed.
        checkScrollViewStatus()
        // The category tree is needed only in plain search mode; other entry types never request
        // it.
        if (mEnterType.isEmpty()) {
            loadDouyinCategories()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initWidget() {
        super.initWidget()
        // Registered before anything else so a selection sent by a restored category dialog has a
        // listener waiting.
        registerDouyinCategoryResult()
        mEnterType = arguments?.getString("enterType") ?: ""
        // The presenter keeps its own copy of the entry type, so both must agree; setting
        // mEnterType elsewhere does not update the presenter.
        mPresenter.mEnterType = mEnterType
        // Chooses the adapter: the three monitor types share BaseTiktokGoodsAdapterV2, shop and
        // host share HostGoodsAdapter, and any type outside these cases falls to the plain search
        // adapter.
        when (mEnterType) {
            "monitorShopGoods",
            "monitorGoods",
            "realTimeMonitorGoods" -> {
                initMonitorAdapter()
            }
            "shopDetailGoods",
            "hostDetailGoods" -> {
                initHostGoodAdapter()
            }
            "brandGoodDetail" -> {
                initBrandGoodDetailAdapter()
            }
            "liveDetailGoods" -> {
                initLiveDetailGoodAdapter()
            }
            else -> {
                initSearchGoodAdapter()
            }
        }
        // Only plain search shows the rank, source and category bar. Other modes hide the title
        // bar and switch mCl to NO_SCROLL.
        if (mEnterType == "") {
            initRankView()
        } else {
            mBinding.mClTitle.visibility = View.GONE
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        }
        mBinding.mViewChoose.setOnClickListener {
            // A new map is built on every tap. In plain search it carries the current category
            // selection, so the filter dialog sees the categories picked outside it.
            val map = mutableMapOf<String, Any>()
            if (mEnterType.isEmpty()) {
                DouyinCategoryRequestEncoder.applyTo(
                    request = map,
                    roots = mDouyinCategoryRoots,
                    selectedIds = mPresenter.getDouyinCategorySelectionIds()
                )
            }
            // After each filter change the parameters go to FilterParamsChangeListener and the bar
            // is re-measured, because the filter count badge changes its width.
            mFilterFragment.setFilterData(map) {
                FilterParamsChangeListener(this)(it)
                checkScrollViewStatus()
            }.show(childFragmentManager, filterName)

        }
    }

    private fun initRankView() {
        // initRank fills mRankList and the source list is filled next; both popups index into
        // these lists later.
        initRank()
        initGoodsSource()
        mBinding.mViewCategoryType.visibility = View.VISIBLE
        mBinding.mTvCategory.visibility = View.VISIBLE
        mBinding.mIvCategoryDown.visibility = View.VISIBLE
        // At this point the roots may still be empty; the title is refreshed again when the
        // category data arrives.
        updateDouyinCategoryTitle()
        mBinding.mTvGoodsSource.visibility = View.VISIBLE
        mBinding.mIvGoodsSourceDown.visibility = View.VISIBLE
        mBinding.mViewGoodsSource.visibility = View.VISIBLE
        // The sub-category controls are always hidden in this screen.
        mBinding.mViewSubCategoryType.visibility = View.GONE
        mBinding.mTvSubCategory.visibility = View.GONE
        mBinding.mIvSubCategoryDown.visibility = View.GONE
        mBinding.mTvSubCategoryChooseNum.visibility = View.GONE
        mBinding.mViewGoodsSource.setOnClickListener {
            showGoodsSourcePopWindow()
        }
        mBinding.mViewCategoryType.setOnClickListener {
            showDouyinCategoryDialog()
        }
    }

    private fun initBrandGoodDetailAdapter() {
        // Two-column grid; decoration arguments 73 and 5dp are passed through unchanged to
        // RecyclerItemDecoration.
        val adapter = BrandGoodsAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = adapter
        // Long press opens the picture dialog for this item: collect, download, 1688 picture
        // search and, when allowed, the collect-buy action.
        adapter.setOnItemLongClickListener { _, _, position ->
            val bean = adapter.data[position] as HostGoodsModel
            // Preference flag read with default false; the collect-buy button appears only when it
            // is set and the goodsType is "101" or "102".
            val whalePick by SpUserInfoUtils("isWhalePick", false)
            val isWhalePick = whalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            BasePictureDialog(requireContext(), {
                //一键采集商品
                ManualCollectAction(bean, this).invoke()
            }, {
                //下载商品
                DownloadPicturesAction(bean, this).invoke()
            }, {}, isShowRemove = false, isShowCollectBuy = isWhalePick
                , isShowCollect = true).apply {
                // goodsType "101"/"102" calls the 1688 search with false and an empty id; every
                // other type passes true and the itemId, or an empty string when it is null. Only
                // the first callback shows a toast.
                setOnPicSearch{
                    //1688以图搜款
                    val pathList = ArrayList<String>()
                    val imgUrl = bean.picUrl ?: ""
                    val isTb = bean.goodsType == "101" || bean.goodsType == "102"
                    pathList.add(imgUrl)
                    if (isTb) {
                        Pic1688SearchUtil.picSearch1688(false, pathList, "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    } else {
                        Pic1688SearchUtil.picSearch1688(true, pathList, bean.itemId
                            ?: "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    }
                }
                setShowCollectBuy {
                    //加采购单
                    BrandGoodInspirationAction(bean, this@TiktokSearchGoodsFragment).invoke()
                }
            }.show()
            // Returning true consumes the long press, so a click is not also fired.
            true
        }
        // Each tap records the search_result_click event with a tab label before any routing
        // happens.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val bean = baseAdapter.data[position] as HostGoodsModel
            val itemId = bean.itemId
            val imgUrl = bean.picUrl
            val price = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.firstRecordTime.toString()
            val labels = mapOf("tab" to "抖音")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", labels)
            // A missing itemId stops routing and shows the generic system-error toast.
            if (itemId == null) ToastUtils.showToast(resources.getString(R.string.system_error))
            else {
                // A null goodsType becomes an empty string, which routes like any type other than
                // "101"/"102".
                val goodsType = bean.goodsType ?: ""
                // Only items with isRecorded exactly true open an in-app detail page; null and
                // false both take the external route below.
                if (bean.isRecorded == true) {
                    val json = GsonUtil.mGson.toJson(bean)
                    KhLog.e(json)
                    // goodsType "101" or "102" opens TaoBaoGoodsDetailActivity and any other type
                    // opens TiktokGoodsDetailActivity; both receive the same extras.
                    val intent = if ((goodsType == "101" || goodsType == "102")) Intent(
                        activity,
                        TaoBaoGoodsDetailActivity::class.java
                    ) else Intent(activity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", imgUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleTime)
                    startActivity(intent)
                } else {
                    // Unrecorded "101"/"102" items go through AppUtils.startJumpPage; the rest
                    // open a product page whose URI ends with the itemId.
                    if (goodsType == "101" || goodsType == "102") AppUtils.startJumpPage(
                        requireActivity(),
                        itemId,
                        true
                    )
                    else {
                        val uri =
                            "https://haohuo." + "jinritemai" + ".com/views/product/item2?id=" + itemId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), uri, itemId)
                    }
                }
            }
        }
        // The empty view is attached with isUseEmpty(false), so it stays hidden until
        // onListSearchDataSuc reports an empty first page and turns it on.
        val mEmptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(mEmptyViewBinding.root)
        adapter.isUseEmpty(false)
        // Load-more asks the presenter with false, while fresh reloads elsewhere pass true.
        adapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    private fun initHostGoodAdapter() {
        // Same grid and decoration as the brand adapter. Its display type is set later from the
        // presenter's "hotFlag" in setmMap and onListSearchDataSuc.
        val adapter = HostGoodsAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = adapter
        // Same dialog as the brand list, but collect, download and collect-buy go to the
        // host-specific action classes.
        adapter.setOnItemLongClickListener { _, _, position ->
            val bean = adapter.data[position] as HostGoodsModel
            // Same preference gate: collect-buy shows only for goodsType "101"/"102" when the flag
            // is set.
            val whalePick by SpUserInfoUtils("isWhalePick", false)
            val isWhalePick = whalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            BasePictureDialog(requireContext(),  {
                //一键采集商品
                HostGoodPictureDialogClick(bean, this).invoke()
            }, {
                //下载商品
                HostGoodPictureDialogDownload(bean, this).invoke()
            }, {}, isShowRemove = false, isShowCollectBuy = isWhalePick
                , isShowCollect = true).apply {
                // Picture search follows the same rule: types "101"/"102" send no item id, all
                // others send the itemId or an empty string.
                setOnPicSearch{
                    //1688以图搜款
                    val pathList = ArrayList<String>()
                    val imgUrl = bean.picUrl ?: ""
                    val isTb = bean.goodsType == "101" || bean.goodsType == "102"
                    pathList.add(imgUrl)
                    if (isTb) {
                        Pic1688SearchUtil.picSearch1688(false, pathList, "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    } else {
                        Pic1688SearchUtil.picSearch1688(true, pathList, bean.itemId
                            ?: "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    }
                }
                setShowCollectBuy {
                    HostGoodInspirationAction(bean, this@TiktokSearchGoodsFragment).invoke()
                }
            }.show()
            true
        }
        // Routing matches the brand list: null itemId gives an error toast, recorded items open a
        // detail activity with the same six extras, and unrecorded ones jump out.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val bean = baseAdapter.data[position] as HostGoodsModel
            val labels = mapOf("tab" to "抖音")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", labels)
            val itemId = bean.itemId
            val imgUrl = bean.picUrl
            val price = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.firstRecordTime.toString()
            if (itemId == null) ToastUtils.showToast(resources.getString(R.string.system_error))
            else {
                val goodsType = bean.goodsType ?: ""
                // Only a recorded item is serialized and logged before the detail activity starts.
                if (bean.isRecorded == true) {
                    val json = GsonUtil.mGson.toJson(bean)
                    KhLog.e(json)
                    val intent = if ((goodsType == "101" || goodsType == "102")) Intent(
                        activity,
                        TaoBaoGoodsDetailActivity::class.java
                    ) else Intent(activity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", imgUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleTime)
                    startActivity(intent)
                } else {
                    if (goodsType == "101" || goodsType == "102") AppUtils.startJumpPage(
                        requireActivity(),
                        itemId,
                        true
                    )
                    else {
                        val uri =
                            "https://haohuo." + "jinritemai" + ".com/views/product/item2?id=" + itemId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), uri, itemId)
                    }
                }
            }
        }
        // Hidden until an empty first page arrives, as in the other non-search adapters.
        val mEmptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(mEmptyViewBinding.root)
        adapter.isUseEmpty(false)
        // Pages past the first are requested with false; onListSearchDataSuc appends them.
        adapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    private fun initMonitorAdapter() {
        // Monitor entry types use this adapter. It is also the only adapter that
        // generateBatchOpDataPackV2 and restoreSourceListState accept.
        val adapter = BaseTiktokGoodsAdapterV2()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val labels = mapOf("tab" to "抖音")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", labels)
            val tb: MonitorTiktokGoodsBean = item
            val imgUrl = tb.picUrl
            // Monitor beans may lack itemId, so sourceGoodsId is the fallback; only when both are
            // null does the error toast show.
            val itemId = tb.itemId ?: tb.sourceGoodsId
            val price = tb.goodsPrice
            val shopName = tb.shopName
            // title falls back to goodsTitle, and saleTime comes from latestSaleDate rather than
            // firstRecordTime.
            val title = tb.title ?: tb.goodsTitle
            val saleTime = tb.latestSaleDate

            if (itemId == null) ToastUtils.showToast(resources.getString(R.string.system_error))
            else {
                val goodsType = tb.goodsType ?: ""
                // Routing below matches the other lists once itemId and goodsType are resolved.
                if (tb.isRecorded == true) {
                    val json = GsonUtil.mGson.toJson(item)
                    KhLog.e(json)
                    val intent = if ((goodsType == "101" || goodsType == "102")) Intent(
                        activity,
                        TaoBaoGoodsDetailActivity::class.java
                    ) else Intent(activity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", imgUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleTime)
                    startActivity(intent)
                } else {
                    if (goodsType == "101" || goodsType == "102") AppUtils.startJumpPage(
                        requireActivity(),
                        itemId,
                        true
                    )
                    else {
                        val uri =
                            "https://haohuo." + "jinritemai" + ".com/views/product/item2?id=" + itemId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), uri, itemId)
                    }
                }
            }
        }
        // Monitor long press adds a batch entry to the dialog besides the actions the other lists
        // offer.
        adapter.setOnItemLongClickListener { _, _, position ->
            val bean = adapter.data[position] as MonitorTiktokGoodsBean
            val whalePick by SpUserInfoUtils("isWhalePick", false)
            val isWhalePick = whalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            BasePictureDialog(requireContext(), {
                //一键采集商品
                MonitorPictureDialogClick(bean, this).invoke()
            }, {
                //下载商品
                MonitorPictureDownloadAction(bean, this).invoke()
            }, {}, isShowRemove = false, isShowCollectBuy = isWhalePick
                , isShowCollect = true).apply {
                // Opens the batch sheet for the whole current list, not just the pressed item.
                setShowBatch {
                    showBatchOpWidgetV2()
                }
                setOnPicSearch{
                    //1688以图搜款
                    val pathList = ArrayList<String>()
                    val imgUrl = bean.picUrl ?: ""
                    val isTb = bean.goodsType == "101" || bean.goodsType == "102"
                    pathList.add(imgUrl)
                    if (isTb) {
                        Pic1688SearchUtil.picSearch1688(false, pathList, "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    } else {
                        Pic1688SearchUtil.picSearch1688(true, pathList, bean.itemId
                            ?: "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    }
                }
                setShowCollectBuy {
                    MonitorInspirationAction(bean, this@TiktokSearchGoodsFragment).invoke()
                }
            }.show()
            true
        }
        // Empty view set up before the adapter is attached; the grid and decoration follow, so the
        // order differs from the other adapters.
        val mEmptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(mEmptyViewBinding.root)
        adapter.isUseEmpty(false)
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.adapter = adapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Load-more for monitor lists also appends through onListSearchDataSuc.
        adapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    /**
     * 显示已选筛选项数量
     */
    fun setFilterNum() {
        // Reads the count from the filter dialog; zero hides the badge.
        val selectedNum = mFilterFragment.getFilterSelectedNum()
        if (selectedNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        // The text is set even when the badge is hidden. setEmptyView reads the badge visibility,
        // so it must run after this.
        mBinding.mTvChooseNum.text = "$selectedNum"
        // Rebuilds the empty view so its message matches the current filters. This touches
        // mSearchGoodsAdapter and so needs plain search mode.
        setEmptyView()
    }

    private fun setEmptyView() {
        // A new empty layout is inflated on every call and replaces the previous one.
        val binding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        // The plain recommendation tip is used only with no active filters (badge hidden) and no
        // category selected. Any filter or category switches to the filter-empty title and detail
        // texts.
        if (mBinding.mTvChooseNum.visibility == View.GONE && mPresenter.getDouyinCategorySelectionIds().isEmpty()) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mSearchGoodsAdapter.setEmptyView(binding.root)
    }

    private fun initRank() {
        // initRankView, the only caller, runs only when mEnterType is empty.
        if (mEnterType == "") {
            mBinding.mClTitle.visibility = View.VISIBLE
            // Appends the labels; a second call would append them again and leave duplicates.
            mRankList.addAll(resources.getStringArray(R.array.array_tiktok_search_goods_rank))
            // The first rank entry is the default label shown before any menu choice.
            mBinding.mTvRank.text = mRankList[0]
            mBinding.mViewRank.setOnClickListener {
                showPopWindow()
            }
        } else {
            mBinding.mClTitle.visibility = View.GONE
        }
    }

    private fun initRankRv() {
        mRankPopBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        mRankPopBinding.mRvRank.adapter = mRankAdapter
        // A tap first dismisses the menu. Tapping the row already selected changes nothing else,
        // so no new sort is sent.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The label text picks the sort: each known label maps to a direction and a field, and
            // any label not listed falls back to ascending price.
            val rankName = mRankList[position]
            when (rankName) {
                "月评价数最多" -> {
                    mPresenter.setSort("desc", "commentNum30day")
                }
                "月销量最多" -> {
                    mPresenter.setSort("desc", "windowSaleVolume30day")
                }
                "综合" -> {
                    mPresenter.setSort("desc", "hotScore")
                }
                "价格降序" -> {
                    mPresenter.setSort("desc", "price")
                }
                "收录时间升序" -> {
                    mPresenter.setSort("asc", "firstRecordTime")
                }
                "收录时间降序" -> {
                    mPresenter.setSort("desc", "firstRecordTime")
                }
                "月销售额最多" -> {
                    mPresenter.setSort("desc", "windowSaleAmount30day")
                }
                "昨日销量最多" -> {
                    mPresenter.setSort("desc", "windowSaleVolumeYesterday")
                }
                "昨日销售额最多" -> {
                    mPresenter.setSort("desc", "windowSaleAmountYesterday")
                }
                else -> {
                    // Example: a label missing from the cases, such as one added to the string
                    // array later, sorts by price ascending.
                    mPresenter.setSort("asc", "price")
                }
            }
            // Scrolls back to the top only when there is data, so an empty list is not scrolled.
            if (mSearchGoodsAdapter.data.size != 0) mBinding.mRvList.scrollToPosition(0)
            // The label shown is taken from the adapter row, which holds the same strings as
            // mRankList.
            mBinding.mTvRank.text = mRankAdapter.data[position]
            checkScrollViewStatus()
            // Selection is stored after the sort change, so the next open highlights this row.
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
        }
        // Row 0 starts selected; showPopWindow recomputes the selection from the label before each
        // show.
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList)
    }

    private fun showPopWindow() {
        // The window, its binding and its list are built once; later calls only reposition and
        // show it.
        if (mWindow == null) {
            // Inflated with no parent because the content belongs to the PopupWindow, not to this
            // fragment's layout.
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankPopBinding = PopWindowRankMenuListBinding.bind(contentView)
            mWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            initRankRv()
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, false)
            }
            // Tapping the dimmed area outside the list closes the menu.
            mRankPopBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }
            // Outside touch and focus let a tap outside the window or the back key dismiss it,
            // which triggers the dismiss listener that resets the arrow animation.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // Places the menu list just below the filter bar. Example: mRvList at screen y 420 with a
        // 60px status bar gives topMargin 360, because the full-screen window is laid out below
        // the status bar.
        val isPos = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(isPos)
        val params = mRankPopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = isPos[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, true)
        // The selection is derived from the current label, because loadData and onTextChange
        // change the label without touching the adapter.
        mRankAdapter.mSelectedPosition = mRankList.indexOf(mBinding.mTvRank.text)
        mRankAdapter.notifyDataSetChanged()
        // Shown at the top of the window, anchored to mRvList only for its window token; the
        // margin set above does the positioning.
        mWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    private fun initSearchGoodAdapter() {
        // Plain search adapter; it must be assigned before setFilterNum runs at the end, since
        // setEmptyView uses it.
        mSearchGoodsAdapter = TiktokSearchGoodsAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        // Two-column grid with a decoration value of 90 instead of the 73 used by the other grids.
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(90, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mSearchGoodsAdapter
        // Same dialog as the other lists, with the search-specific collect, download and
        // collect-buy actions.
        mSearchGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mSearchGoodsAdapter.data[position] as TiktokBaseGoodsBean
            val whalePick by SpUserInfoUtils("isWhalePick", false)
            val isWhalePick = whalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            BasePictureDialog(requireContext(), {
                //一键采集商品
                SearchGoodCollectAction(bean, this).invoke()
            }, {
                //下载商品
                SearchGoodPictureDownloadAction(bean, this).invoke()
            }, {}, isShowRemove = false, isShowCollectBuy = isWhalePick, isShowCollect = true).apply {
                setOnPicSearch{
                    //1688以图搜款
                    val pathList = ArrayList<String>()
                    val imgUrl = bean.picUrl ?: ""
                    val isTb = bean.goodsType == "101" || bean.goodsType == "102"
                    pathList.add(imgUrl)
                    if (isTb) {
                        Pic1688SearchUtil.picSearch1688(false, pathList, "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    } else {
                        Pic1688SearchUtil.picSearch1688(true, pathList, bean.itemId ?: "", {
                            ToastUtils.showToast("请先登录阿里账号")
                        }, {})
                    }
                }
                setShowCollectBuy {
                    SearchGoodInspirationAction(bean, this@TiktokSearchGoodsFragment).invoke()
                }
            }.show()
            true
        }
        // The click is recorded for analytics and also logged through Log.d.
        mSearchGoodsAdapter.setOnItemClickListener { _, _, position ->
            val item = mSearchGoodsAdapter.data[position]
            val labels = mapOf("tab" to "抖音")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", labels)
            Log.d("MobclickAgent", "search_result_click")
            val tb: TiktokBaseGoodsBean = item
            val imgUrl = tb.picUrl
            val itemId = tb.itemId
            val price = tb.goodsPrice
            val shopName = tb.shopName
            // The title comes from goodsTitle, and unlike the monitor and host lists no saleTime
            // extra is sent.
            val title = tb.goodsTitle
            if (itemId == null) ToastUtils.showToast(resources.getString(R.string.system_error))
            else {
                val goodsType = tb.goodsType ?: ""
                if (tb.isRecorded == true) {
                    val json = GsonUtil.mGson.toJson(item)
                    KhLog.e(json)
                    val intent = if ((goodsType == "101" || goodsType == "102")) Intent(
                        activity,
                        TaoBaoGoodsDetailActivity::class.java
                    ) else Intent(activity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", imgUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else {
                    if (goodsType == "101" || goodsType == "102") AppUtils.startJumpPage(
                        requireActivity(), itemId, true

                    )
                    else {
                        val uri =
                            "https://haohuo." + "jinritemai" + ".com/views/product/item2?id=" + itemId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), uri, itemId)
                    }
                }
            }
        }
        // Shows the initial filter badge and the empty view that matches it.
        setFilterNum()
        // Next pages go through onGoodsDataSuc, which appends them to this adapter.
        mSearchGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokBaseGoodsBean>?) {
        // An empty page 1 clears the list. An empty later page asks the trial delegate to wrap its
        // restriction view and passes that result to loadMoreEnd. Example: page 3 empty with the
        // delegate wrapping gives loadMoreEnd(true).
        if (list.isNullOrEmpty()) {
            var showLoadEndTrial = false
            if (pageNo == 1) {
                mSearchGoodsAdapter.setNewData(null)
            } else {
                showLoadEndTrial = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            // The empty view is turned on only after an empty response, so it never flashes before
            // the first result.
            mSearchGoodsAdapter.isUseEmpty(true)
            mSearchGoodsAdapter.loadMoreEnd(showLoadEndTrial)
        } else {
            // A non-empty page 1 resets the trial wrapper and replaces the data; later pages are
            // appended.
            if (pageNo == 1) {
                mTrialRestrictionViewDelegate?.resetWrapper()
                mSearchGoodsAdapter.setNewData(list)
            } else {
                mSearchGoodsAdapter.addData(list)
            }
            mSearchGoodsAdapter.isUseEmpty(false)
            mSearchGoodsAdapter.loadMoreComplete()
        }
    }

    private fun initLiveDetailGoodAdapter() {
        // Live lists use a vertical single-column list and the activity as the adapter's context.
        val adapter = LiveDetailGoodsAdapter(requireActivity() as Activity)
        mBinding.mRvList.layoutManager =
            LinearLayoutManager(requireActivity() as Context, LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.adapter = adapter
        // No long-press dialog here; only taps are handled.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val labels = mapOf("tab" to "抖音")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", labels)
            val tb: TiktokLiveGoodsBean = item
            // Live beans supply the image from coverUrl and the id from sourceGoodsId.
            val imgUrl = tb.coverUrl
            val itemId = tb.sourceGoodsId
            val price = tb.goodsPrice
            val shopName = tb.shopName
            val title = tb.goodsTitle
            // Null itemId shows the error toast; otherwise routing matches the other lists without
            // a saleTime extra.
            if (itemId == null) ToastUtils.showToast(resources.getString(R.string.system_error))
            else {
                val goodsType = tb.goodsType ?: ""
                if (tb.isRecorded == true) {
                    val json = GsonUtil.mGson.toJson(item)
                    KhLog.e(json)
                    val intent = if ((goodsType == "101" || goodsType == "102")) Intent(
                        activity,
                        TaoBaoGoodsDetailActivity::class.java
                    ) else Intent(activity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", imgUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else {
                    if (goodsType == "101" || goodsType == "102") AppUtils.startJumpPage(
                        requireActivity(), itemId, true
                    )
                    else {
                        val uri =
                            "https://haohuo." + "jinritemai" + ".com/views/product/item2?id=" + itemId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), uri, itemId)
                    }
                }
            }
        }
        // Hidden until an empty first page is reported.
        val mEmptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(mEmptyViewBinding.root)
        adapter.isUseEmpty(false)
        // Appended pages arrive through onListSearchDataSuc under the "liveDetailGoods" case.
        adapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
        // Page 1 always resets the trial wrapper here, even when the page is empty, unlike
        // onGoodsDataSuc.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (list.isNullOrEmpty()) {
            // The adapter is picked by entry type. Plain search returns at once, because its pages
            // arrive through onGoodsDataSuc instead.
            val adapter = when (mEnterType) {
                "monitorShopGoods",
                "monitorGoods",
                "realTimeMonitorGoods" -> {
                    mBinding.mRvList.adapter as BaseTiktokGoodsAdapterV2
                }
                "shopDetailGoods",
                "hostDetailGoods" -> {
                    mBinding.mRvList.adapter as HostGoodsAdapter
                }
                "brandGoodDetail" -> {
                    mBinding.mRvList.adapter as BrandGoodsAdapter
                }
                "liveDetailGoods" -> {
                    mBinding.mRvList.adapter as LiveDetailGoodsAdapter
                }
                else -> return
            }

            // Empty handling matches onGoodsDataSuc: page 1 clears, later pages let the trial
            // delegate decide how load-more ends.
            var showLoadEndTrial = false
            if (pageNo == 1) {
                adapter.setNewData(null)
            } else {
                showLoadEndTrial = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }

            adapter.isUseEmpty(true)
            adapter.loadMoreEnd(showLoadEndTrial)
        } else {
            // Plain search has no case here, so a non-empty list for it is ignored.
            when (mEnterType) {
                "shopDetailGoods",
                "hostDetailGoods" -> {
                    val adapter = mBinding.mRvList.adapter as HostGoodsAdapter
                    // Host lists show type "2" when the presenter's hotFlag is "0" and "1" for
                    // anything else, including a missing flag.
                    adapter.type = if (mPresenter.mMap["hotFlag"] == "0") "2" else "1"
                    // The list casts are unchecked, so the presenter must deliver the element type
                    // each entry type expects; a wrong type fails only when an item is read.
                    if (pageNo == 1) adapter.setNewData(list as MutableList<HostGoodsModel>)
                    else adapter.addData(list as MutableList<HostGoodsModel>)
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "brandGoodDetail" -> {
                    val adapter = mBinding.mRvList.adapter as BrandGoodsAdapter
                    if (pageNo == 1) adapter.setNewData(list as MutableList<HostGoodsModel>)
                    else adapter.addData(list as MutableList<HostGoodsModel>)
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "liveDetailGoods" -> {
                    val adapter = mBinding.mRvList.adapter as LiveDetailGoodsAdapter
                    if (pageNo == 1) adapter.setNewData(list as MutableList<TiktokLiveGoodsBean>)
                    else adapter.addData(list as MutableList<TiktokLiveGoodsBean>)
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "monitorShopGoods",
                "monitorGoods",
                "realTimeMonitorGoods" -> {
                    val adapter = mBinding.mRvList.adapter as BaseTiktokGoodsAdapterV2
                    // The table type, read as a string, picks the adapter label: "video", "live"
                    // and "today" each have their own label, "1" and "2" share one, and anything
                    // else, including missing or non-string values, gets the default label.
                    val mType = mPresenter.mMap["tableType"] as? String
                    adapter.mType =
                        when (mType) {
                            "video" -> "作品"
                            "live" -> "直播"
                            "today" -> "今日"
                            "1" -> "本期"
                            "2" -> "本期"
                            else -> "实时商品"
                        }
                    // Page 1 replaces and later pages append, then the empty view is disabled and
                    // load-more completes.
                    if (pageNo == 1) adapter.setNewData(list as MutableList<MonitorTiktokGoodsBean>)
                    else adapter.addData(list as MutableList<MonitorTiktokGoodsBean>)
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
            }
        }
    }

    /**
     * 内容超出横向滚动区域时显示阴影
     */
    private fun checkScrollViewStatus() {
        // The 100ms delay lets the bar be measured after a label change before widths are
        // compared.
        AppUtils.runOnUIDelayed({
            val scrollWidth = mBinding.mHsv?.measuredWidth ?: 0
            val contentWidth = mBinding.mHsv?.getChildAt(0)?.measuredWidth ?: 0
            // Example: a 1080px scroll view holding 1200px of content shows the shadow; equal or
            // smaller content hides it. Missing views count as width 0.
            if (scrollWidth >= contentWidth) {
                mBinding.mViewShadow?.visibility = View.GONE
            } else {
                mBinding.mViewShadow?.visibility = View.VISIBLE
            }
        }, 100)
    }

    override fun onTextChange(string: String) {
        // The same non-empty keyword is ignored, but an empty string always passes, so clearing
        // the box twice reloads both times.
        if (string == mSearchStr && string != "") {
            return
        }
        // Text arriving before the presenter is ready is dropped without updating mSearchStr.
        if (!mIsInitPresenter) {
            return
        }
        mSearchStr = string
        // In plain search an empty keyword switches to descending windowViewNum30day with the
        // second rank label; a non-empty one restores hotScore with the first label.
        if (mEnterType == "") {
            val rankList = ArrayList<String>()
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_search_goods_rank))
            if (mSearchStr == "") {
                mBinding.mTvRank.text = rankList[1]
                mPresenter.mSortField = "windowViewNum30day"
                mPresenter.mSortType = "desc"
            } else {
                mPresenter.mSortField = "hotScore"
                mPresenter.mSortType = "desc"
                mBinding.mTvRank.text = rankList[0]
            }
        }
        // Any entry type not among these seven uses mSearchGoodsAdapter. The old results, the
        // empty view and footers such as the trial view are cleared before the new keyword is
        // sent.
        if (mEnterType != "monitorGoods" && mEnterType != "realTimeMonitorGoods" && mEnterType != "monitorShopGoods" && mEnterType != "liveDetailGoods" && mEnterType != "hostDetailGoods" && mEnterType != "shopDetailGoods" && mEnterType != "brandGoodDetail") {
            mSearchGoodsAdapter.isUseEmpty(false)
            mSearchGoodsAdapter.setNewData(null)
            mSearchGoodsAdapter.removeAllFooterView()
        } else {
            // Other entry types clear whichever adapter they put on mRvList, found by casting to
            // its class.
            val adapter = when (mEnterType) {
                "monitorShopGoods",
                "monitorGoods",
                "realTimeMonitorGoods" -> {
                    mBinding.mRvList.adapter as BaseTiktokGoodsAdapterV2
                }
                "shopDetailGoods",
                "hostDetailGoods" -> {
                    mBinding.mRvList.adapter as HostGoodsAdapter
                }
                "brandGoodDetail" -> {
                    mBinding.mRvList.adapter as BrandGoodsAdapter
                }
                "liveDetailGoods" -> {
                    mBinding.mRvList.adapter as LiveDetailGoodsAdapter
                }
                else -> {
                    mBinding.mRvList.adapter as BaseTikTokGoodsAdapter
                }
            }
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
            adapter.removeAllFooterView()
        }
        // The presenter gets the keyword only after the list is cleared, so old items never sit
        // under new results.
        mPresenter.setKeyWords(mSearchStr)
    }

    fun setmMap(map: HashMap<String, Any>) {
        // Copies each non-null value into the presenter's map and keeps entries already there;
        // null values are skipped through return@map.
        map.map {
            val value = map[it.key] ?: return@map
            mPresenter.mMap[it.key] = value
        }
        // Host and shop lists refresh their display type from hotFlag in the merged map, as
        // onListSearchDataSuc does.
        if (mEnterType == "hostDetailGoods" || mEnterType == "shopDetailGoods") {
            (mBinding.mRvList.adapter as HostGoodsAdapter).type = if (mPresenter.mMap["hotFlag"] == "0") "2" else "1"
        } else if (mEnterType == "brandGoodDetail") {
            // Brand lists take "adapterRank" and "type" for display. They are removed from the
            // presenter map afterwards so they stay out of its request parameters.
            val adapter = mBinding.mRvList.adapter as BrandGoodsAdapter
            adapter.mRank = mPresenter.mMap["adapterRank"] as? String ?: ""
            adapter.type = mPresenter.mMap["type"] as? String ?: ""
            mPresenter.mMap.remove("adapterRank")
            mPresenter.mMap.remove("type")
        }
    }

    override fun getLayoutId() = R.layout.fragment_tiktok_search_base

    /**
     * Also used as the tag when the filter dialog is shown from the choose button.
     */
    override fun getFilterName(): String = "搜索抖音商品"

    /**
     * Trial limits apply to plain search and the three monitor types; host, shop, brand and live
     * lists are not limited.
     */
    override fun enablePageTrialLimit(): Boolean = mEnterType.isBlank() ||
            mEnterType == "monitorGoods" ||
            mEnterType == "monitorShopGoods" ||
            mEnterType == "realTimeMonitorGoods"

    /**
     * The restriction view is attached to the goods list, where onGoodsDataSuc and
     * onListSearchDataSuc ask it to wrap at the end of paging.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TrialRestrictionViewDelegate(
        context = supportActivity,
        parent = mBinding.mRvList
    )

    private fun initGoodsSource() {
        // Appends the labels, so this must run once; initRankView is its only caller.
        mGoodsSourceList.addAll(resources.getStringArray(R.array.array_goods_shop_resource))
    }

    /**
     * The view argument is not read; the list is set up through mSourcePopBinding.
     */
    private fun initGoodsSourceRv(view: View) {
        mSourcePopBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mGoodsSourceAdapter = BaseRankAdapter()
        mSourcePopBinding.mRvRank.adapter = mGoodsSourceAdapter
        // A tap dismisses the menu and ignores a repeat tap on the selected row.
        mGoodsSourceAdapter.setOnItemClickListener { _, _, position ->
            mGoodsSourceWindow?.dismiss()
            if (position == mGoodsSourceAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Labels map to source codes "101", "100" or an empty string; a label not listed
            // leaves the previous code in place.
            when (mGoodsSourceList[position]) {
                "淘宝" -> {
                    mPresenter.mGoodsSource = "101"
                }
                "抖店" -> {
                    mPresenter.mGoodsSource = "100"
                }
                "不限" -> {
                    mPresenter.mGoodsSource = ""
                }
            }
            // Scrolls to the top only when the search adapter holds data.
            if (mSearchGoodsAdapter.data.size != 0) mBinding.mRvList.scrollToPosition(0)
            // Row 0 shows the generic placeholder title instead of its own label, and
            // showGoodsSourcePopWindow maps that title back to row 0.
            mBinding.mTvGoodsSource.text =
                if (position == 0) "商品来源" else mGoodsSourceAdapter.data[position]
            checkScrollViewStatus()
            // Unlike the rank menu, this one asks the presenter for a fresh first page directly.
            mPresenter.getGoodsList(true)
            mGoodsSourceAdapter.mSelectedPosition = position
            mGoodsSourceAdapter.notifyDataSetChanged()
        }
        mGoodsSourceAdapter.mSelectedPosition = 0
        mGoodsSourceAdapter.setNewData(mGoodsSourceList)
    }

    private fun showGoodsSourcePopWindow() {
        // Built once like the rank window; later calls only reposition and show it.
        if (mGoodsSourceWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mSourcePopBinding = PopWindowRankMenuListBinding.bind(contentView)
            mGoodsSourceWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initGoodsSourceRv(contentView)
            // Dismissing by any route resets the arrow animation on the source title.
            mGoodsSourceWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvGoodsSource,
                    mBinding.mIvGoodsSourceDown,
                    false
                )
            }
            mSourcePopBinding.mRankCl.setOnClickListener {
                mGoodsSourceWindow?.dismiss()
            }
            mGoodsSourceWindow?.isOutsideTouchable = true
            mGoodsSourceWindow?.isFocusable = true
        }
        // Same placement as the rank menu: the list's top margin equals the goods list's screen y
        // minus the status bar height.
        val isPos = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(isPos)
        val params = mSourcePopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = isPos[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mBinding.mTvGoodsSource, mBinding.mIvGoodsSourceDown, true)
        // The placeholder title maps to row 0; any other title is looked up by text in
        // mGoodsSourceList.
        mGoodsSourceAdapter.mSelectedPosition =
            if (mBinding.mTvGoodsSource.text == "商品来源") 0 else mGoodsSourceList.indexOf(
                mBinding.mTvGoodsSource.text
            )
        mGoodsSourceAdapter.notifyDataSetChanged()
        mGoodsSourceWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    override fun onGetDouyinCategoryDataSuccess(
        result: List<DouyinCategoryNode>,
        metrics: DouyinCategoryTreeMetrics,
    ) {
        // Cleared first so a later tap can request again even if the rest of this method returns
        // early.
        mIsDouyinCategoryLoading = false
        mDouyinCategoryRoots = result
        // Runs the current selection against the new tree and sends the resolved ids back to the
        // presenter, so everything after this uses ids resolved against the current tree.
        val selectedIds = DouyinCategorySelection(
            result, mPresenter.getDouyinCategorySelectionIds()
        ).selectedIds()
        mPresenter.setDouyinCategorySelection(selectedIds)
        // Only plain search writes the categories into the filter result map and the presenter's
        // request map, so the filter dialog and the next request both see them.
        if (mEnterType.isEmpty()) {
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
        }
        // A category dialog that is already open gets the new tree in place.
        val categoryDialog = childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG)
            as? DouyinCategoryDialogFragment
        categoryDialog?.updateCategoryTree(result)
        updateDouyinCategoryTitle()
        // Opens the dialog the user asked for while the tree was still loading; the flag is
        // cleared first so a later load does not open it again.
        if (mOpenDouyinCategoryWhenLoaded) {
            mOpenDouyinCategoryWhenLoaded = false
            openDouyinCategoryDialog()
        }
        // One-time reload for selections restored before the tree existed. It runs only in plain
        // search and only when some ids survived resolution.
        if (mRefreshAfterCategoryRestore) {
            mRefreshAfterCategoryRestore = false
            if (mEnterType.isEmpty() && selectedIds.isNotEmpty()) {
                mPresenter.getGoodsList(true)
            }
        }
    }

    override fun onGetDouyinCategoryDataFailure(message: String) {
        // The loading guard is cleared so a later tap retries.
        mIsDouyinCategoryLoading = false
        // The error is shown only when the user was waiting to open the dialog; background loads
        // fail without a message.
        if (mOpenDouyinCategoryWhenLoaded) {
            mOpenDouyinCategoryWhenLoaded = false
            ToastUtils.showToast(message)
        }
    }

    private fun showDouyinCategoryDialog() {
        // Falls back to the shared store when this fragment has no tree yet.
        if (mDouyinCategoryRoots.isEmpty()) {
            val cachedRoots = DouyinCategoryStore.roots
            if (cachedRoots.isNotEmpty()) {
                mDouyinCategoryRoots = cachedRoots
            }
        }
        // With no tree anywhere, a load is started, the dialog is marked to open on success, and a
        // loading toast shows. Repeat taps during the load reach the guard in loadDouyinCategories
        // and only show the toast again.
        if (mDouyinCategoryRoots.isEmpty()) {
            mOpenDouyinCategoryWhenLoaded = true
            loadDouyinCategories()
            ToastUtils.showToast(getString(R.string.douyin_category_loading))
            return
        }
        openDouyinCategoryDialog()
    }

    private fun openDouyinCategoryDialog() {
        // Works as a toggle: if the dialog is already shown, a tap dismisses it instead of opening
        // a second one.
        val existingDialog = childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG)
            as? DouyinCategoryDialogFragment
        if (existingDialog != null) {
            existingDialog.dismiss()
            return
        }
        // The dialog is anchored below the category entry. showNow adds it at once, so an
        // immediate second tap finds it by tag and dismisses it.
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = mPresenter.getDouyinCategorySelectionIds(),
            anchorTop = DouyinCategoryDialogFragment.anchorBottom(mBinding.mViewCategoryType),
        ).showNow(childFragmentManager, CATEGORY_DIALOG_TAG)
    }

    private fun registerDouyinCategoryResult() {
        // The listener is bound to this fragment's lifecycle and receives results sent by the
        // category dialog under this key.
        childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, result ->
            val selectedIds = DouyinCategorySelection(
                roots = mDouyinCategoryRoots,
                selectedIds = result.getStringArrayList(
                    "douyin_category_selected_ids"
                ).orEmpty(),
            ).selectedIds()
            // Ids are resolved against the current roots first; an unchanged selection causes no
            // reload.
            if (selectedIds == mPresenter.getDouyinCategorySelectionIds()) return@setFragmentResultListener
            // A changed selection is stored in the presenter and encoded into both the filter
            // result map and the request map.
            mPresenter.setDouyinCategorySelection(selectedIds)
            DouyinCategoryRequestEncoder.applyTo(
                request = mChooseResultParams,
                roots = mDouyinCategoryRoots,
                selectedIds = selectedIds
            )
            DouyinCategoryRequestEncoder.applyTo(
                request = mPresenter.mMap,
                roots = mDouyinCategoryRoots,
                selectedIds = selectedIds
            )
            // The title, filter badge, empty view and bar width are all refreshed before page 1 is
            // requested again.
            updateDouyinCategoryTitle()
            setFilterNum()
            checkScrollViewStatus()
            mPresenter.getGoodsList(true)
        }
    }

    private fun updateDouyinCategoryTitle() {
        // Resolves the presenter's ids against the current roots to get the selected nodes.
        val selection = DouyinCategorySelection(
            roots = mDouyinCategoryRoots,
            selectedIds = mPresenter.getDouyinCategorySelectionIds(),
        )
        // One node with a label shows that label. No nodes show the default title. Several nodes,
        // or one whose label lookup gives null, show the deep-selected count; for example two
        // top-level picks show the count text with their deep count.
        selection.selectedNodes().let { selectedNodes ->
            mBinding.mTvCategory.text = selectedNodes.singleOrNull()?.let {
                DouyinCategoryTree.selectedLabel(mDouyinCategoryRoots, it.id)
            } ?: if (selectedNodes.isEmpty()) {
                getString(R.string.douyin_category_title)
            } else {
                getString(R.string.douyin_category_selected_count, selection.deepSelectedCount())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter may not exist yet when state is saved early, so the ids restored in
        // onCreate are saved instead.
        val selectedIds = if (isPresenterInitialized()) {
            mPresenter.getDouyinCategorySelectionIds()
        } else {
            mRestoredDouyinCategoryIds
        }
        // Copied into a new ArrayList because Bundle.putStringArrayList needs that type.
        outState.putStringArrayList(
            STATE_SELECTED_CATEGORY_IDS,
            ArrayList(selectedIds)
        )
        super.onSaveInstanceState(outState)
    }

    private fun loadDouyinCategories() {
        // Skips the call while a request is in flight.
        if (mIsDouyinCategoryLoading) return
        mIsDouyinCategoryLoading = true
        mPresenter.getDouyinCategoryData()
    }

    /**
     * 展示批量操作浮窗2
     */
    fun showBatchOpWidgetV2() {
        // The batch sheet is created on first use and reused afterwards.
        if (!::mBatchOperateFragmentV2.isInitialized) {
            mBatchOperateFragmentV2 = BatchOperateFragment()
        }

        //获取批量打包数据
        val batchOpDataPack =
            generateBatchOpDataPackV2() ?: return

        //设置数据打包
        mBatchOperateFragmentV2.setBatchOpDataPack(batchOpDataPack as BatchOpDataPack<IBatchSelectable>)
        // The listener is replaced on every open, so only the latest data pack is restored.
        mBatchOperateFragmentV2.setOnBatchOperateListener(object :
            BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                // The list is restored whenever the sheet reports back. Otherwise the list would
                // be left as batch mode changed it.
                restoreSourceListState(batchOpDataPack as BatchOpDataPack<IBatchSelectable>)
            }

        })
        // Shown in the child fragment manager under the "batchOperate" tag.
        mBatchOperateFragmentV2.show(childFragmentManager, "batchOperate")
    }

    /**
     * 恢复数据列表状态
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // Only the monitor adapter can be restored; other adapters return without changes.
        val adapter = mBinding.mRvList.adapter as? BaseTiktokGoodsAdapterV2 ?: return
        // The presenter state goes back to the request parameters stored in the pack, then the
        // saved items replace the list and the saved first visible position is scrolled into view.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>, true)
        adapter.setNewData(
            dataPack.currentData.map { it as MonitorTiktokGoodsBean }
        )
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        // Returns null for any adapter other than BaseTiktokGoodsAdapterV2, which makes
        // showBatchOpWidgetV2 stop without showing the sheet.
        val adapter = mBinding.mRvList.adapter as? BaseTiktokGoodsAdapterV2 ?: return null
        val collectTransform = TiktokHomeGoodsBeanCollectTransform()
        // The pack records the list fragment and presenter classes to use, the items now shown,
        // the scroll position and the final request parameters. It offers two batch commands,
        // collect and download, each mapped to its transform.
        val downLoadTransform = TiktokHomeGoodsBeanDownLoadTransform()
        //生成批量操作数据包
        return BatchOpDataPack(
            listFragmentClass = TikTokGoodsListFragment::class.java,
            listFragmentPresenterClass = MonitorTikTokGoodsPresenterV2::class.java,
            currentData = adapter.data ?: emptyList(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            requestParams = finalRequestParams,
            supportCommandTypes = listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downLoadTransform,
            ),
        )
    }

    /**
     * Read when the batch pack is built; only the monitor adapter produces parameters, every other
     * adapter gives an empty map.
     */
    val finalRequestParams: Map<String, Any?>
        get() {
            val adapter = mBinding.mRvList.adapter as? BaseTiktokGoodsAdapterV2 ?: return emptyMap()
            val params = hashMapOf<String, Any?>().apply {
                // The adapter label goes in under "title" first, so a cached "title" from the
                // presenter, added next, overrides it.
                put("title",adapter.mType)
                // A null cache contributes nothing, leaving only the "title" entry.
                putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap<String,Any>())
            }
            return params
        }

}
