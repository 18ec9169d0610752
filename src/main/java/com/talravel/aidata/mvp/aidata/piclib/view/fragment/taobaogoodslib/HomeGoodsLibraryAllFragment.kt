/*
 * Shows the Taobao "all" goods list as a paged two-column grid, with category pickers, a sort
 * popup and a filter dialog that all end in the same request builder. getGoodsData merges the
 * filter results, category ids, sort field and type and page number into one parameter map and
 * passes it to the presenter. onGetGoodsDataSuccess and onGetGoodsDataError then replace or append
 * pages and set the load-more state. mPageNo, mSortField/mSortType, mCategoryIds and the inherited
 * mChooseResultParams are the state that each entry point edits before it refetches. Saved
 * quick-access parameters are restored before the first lazy fetch, and sync parameters are
 * reapplied each time the fragment becomes visible.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeGoodsLibAllFragmentBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.lib.impl.OptHotTagGoodsContract
import com.talravel.aidata.mvp.aidata.lib.presenter.OptHotTagGoodsPresenter
import com.talravel.aidata.mvp.aidata.lib.presenter.TaoBaoGoodsLibAllListPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all.TaoBaoGoodsLibAllDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all.TaoBaoGoodsLibAllRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all.TaoBaoLibAllParamsConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover.TaoBaoLibAllRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.PicLibTaobaoPageFactory
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.recover.PicLibTaobaoSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.filter.business.group.TaoBaoLibAllFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.TaoBaoStyleLibAllFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 款式库-淘系全部
 */
class HomeGoodsLibraryAllFragment : BaseInjectLazyLoadFragment<OptHotTagGoodsPresenter>(),
    OptHotTagGoodsContract.View {

    /**
     * Selected sub-category ids. An empty list means no categoryIdList is sent, and the category
     * badge is hidden.
     */
    private val mCategoryIds: ArrayList<String> = ArrayList()
    /**
     * Root category id, sent as rootCategoryId on every request. initRootCategoryId compares
     * against it to skip a reload for the same root.
     */
    private var mRootCategoryId: String = ""

    private lateinit var mBinding: FragmentHomeGoodsLibAllFragmentBinding
    private var mGoodsAdapter: HomeMainGoodsAdapter? = null

    /**
     * One-based page number. It is reset to 1 by refresh, sorting and category changes, raised by
     * load-more, and stepped back when a later page fails.
     */
    private var mPageNo = 1

    /**
     * The default sort pair newItemScore/desc is also what checkIsDefRank tests for and what the
     * "默认" menu entry restores.
     */
    private var mSortField = "newItemScore"
    private var mSortType = "desc"

    /**
     * Created on the first showPopWindow call and reused afterwards. mPopWindowRankMenuListBinding
     * is assigned at the same moment, so the binding is only valid after that first call.
     */
    private var mWindow: PopupWindow? = null
    private lateinit var mPopWindowRankMenuListBinding: PopWindowRankMenuListBinding

    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_home_goods_lib_all_fragment

    override fun createViewByViewBinding() {
        // The binding comes from the viewBinding delegate over the inflated layout and is cached
        // in the lateinit field used by every view access below.
        val binding by viewBinding(FragmentHomeGoodsLibAllFragmentBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        // The flag is read by initRootCategoryId, which skips the filter and presenter resets
        // until the presenter is attached.
        mIsInitPresenter = true
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // The rootCategoryId argument wins. Without it, the currently saved "taobao" category id
        // is used.
        mRootCategoryId = arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId("taobao")
        val list = arguments?.getStringArrayList("categoryIdList")
        // A non-empty categoryIdList argument takes priority over a single categoryId. If neither
        // is present, mCategoryIds keeps its current content, which is empty on first creation.
        if (list != null && list.isNotEmpty()) {
            mCategoryIds.clear()
            mCategoryIds.addAll(list)
        } else if (!arguments?.getString("categoryId").isNullOrEmpty()) {
            mCategoryIds.clear()
            mCategoryIds.add(arguments?.getString("categoryId") ?: "")
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here pairs with unregistration in onDestroyView, so shield events only
        // reach this fragment while its view exists.
        EventBus.getDefault().register(this)

        initGoodsRecycler()
        initRadioChildView()
        initChooseView()

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.app_color)
        )
        // Pull-to-refresh starts again at page 1 and passes isShowLoading=false, so the swipe
        // spinner is the only indicator. onGetGoodsDataSuccess and onGetGoodsDataError turn that
        // spinner off.
        mBinding.mSwList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }
        mBinding.mTvRank.text = "默认"
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return TaoBaoLibAllRecover()
    }

    /**
     * Applies parameters saved for quick access: the sort, the filter selection and the
     * presenter's extra params, then re-saves the root category id for "taobao".
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val savedSortField: String = recoverParams["sortField"]?.toString() ?: ""
        val savedSortType: String = recoverParams["sortType"]?.toString() ?: ""
        val rankName = recoverParams["rank_name"]?.toString() ?: ""
        // The sort is restored only when both the label and the field are non-blank. The saved
        // type is taken as it is, even if blank.
        if (rankName.isNotBlank() && savedSortField.isNotBlank()) {
            mSortField = savedSortField
            mSortType = savedSortType
            mGoodsAdapter?.mSortFiled = savedSortField
            mBinding.mTvRank.text = rankName
        }

        @Suppress("UNCHECKED_CAST")
        val filterParams: Map<String, Any> =
            (recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>) ?: emptyMap()
        // The initial filter params are replaced outright, while the result params are merged.
        // Keys already in mChooseResultParams that the saved map lacks survive.
        mChooseInitParams.apply {
            clear()
            putAll(filterParams)
        }
        mChooseResultParams.apply {
            putAll(filterParams)
        }
        mFilterFragment.setInitSelectParams(mChooseResultParams, true)
        setFilterNum()

        @Suppress("UNCHECKED_CAST")
        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
        // mOtherParams is replaced only when the saved map holds recover_extra_params. Otherwise
        // the presenter's current extras stay.
        extraParams?.let {
            mPresenter.mOtherParams.apply {
                clear()
                putAll(it)
            }
        }

        CategoryUtils.changeSavedId(mRootCategoryId, "taobao")
    }

    override fun lazyLoadData() {
        // Recovery must run before the first fetch so that the request already carries the
        // restored sort and filters.
        super.lazyLoadData()
        recoverRequestParams()
        getGoodsData(false)
    }

    fun getGenderView(): View = mBinding.mTvCategory

    private fun initChooseView() {

        mBinding.mTvCategory.visibility = View.VISIBLE
        mBinding.mIvCategoryDown.visibility = View.VISIBLE
        mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(
            "taobao",
            true,
            mRootCategoryId
        )
        mBinding.mViewCategoryType.setOnClickListener {

            // The click handlers require the parent to be TaobaoGoodsLibraryFragment, which owns
            // the category popups. With any other parent the cast throws.
            val parentFragment = parentFragment as TaobaoGoodsLibraryFragment
            parentFragment.showSingleCategoryPopWindow(
                mBinding.mTvCategory,
                mBinding.mIvCategoryDown
            )
        }

        mBinding.mViewSubCategoryType.setOnClickListener {
            val parentFragment = parentFragment as TaobaoGoodsLibraryFragment
            // The live mCategoryIds list is handed to the parent's popup rather than a copy.
            parentFragment.showSubCategoryPopWindow(
                mBinding.mTvSubCategory,
                mBinding.mIvSubCategoryDown,
                mCategoryIds
            )
        }

        mBinding.mViewChoose.setOnClickListener {
            // The filter dialog receives the current root id and the category ids rendered through
            // the toString(",") extension, so its options match the list being filtered.
            val additionalParam = mutableMapOf<String, String>().apply {
                put("rootCategoryId", mRootCategoryId)
                put("categoryId", mCategoryIds.toString(","))
            }
            mFilterFragment.setFilterData(additionalParam) { resultParams ->
                // 筛选确认后按新条件重新请求并同步
                mChooseResultParams.clear()
                mChooseResultParams.putAll(resultParams)
                // After confirmation the list restarts at page 1 with savePath=true.
                // isFilterChange=true lets replaceOtherParams carry the zy_on_sale_time key over
                // from the new request params into mOtherParams.
                getGoodsData(true, true, true)
                // Pushes the new filter selection to the sync module after the request has been
                // issued.
                quickSyncParams()
            }
                .show(childFragmentManager, getFilterName())
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the shared filter dialog to the Taobao "all" register, data fetcher, params
        // converter, entity sorter and grouper, and enables common suggestions.
        mFilterFragment
            .setFilterItemRegister(TaoBaoGoodsLibAllRegister(getSupportActivity()))
            .setDataFetcher(TaoBaoGoodsLibAllDataFetcher())
            .setDataParamsConvert(TaoBaoLibAllParamsConvert())
            .setFilterEntitySorter(TaoBaoStyleLibAllFilterEntitySorter)
            .setFilterEntityGrouper(TaoBaoLibAllFilterEntityGrouper)
            .setEnableCommonSuggestions(true)
    }

    private fun showPopWindow() {

        // The popup, its binding, the rank list and the listeners are built only on the first
        // call. Later calls just reposition and show the same window.
        if (mWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowRankMenuListBinding = PopWindowRankMenuListBinding.bind(popView)
            mWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            initRankRv(mPopWindowRankMenuListBinding)
            // Dismissing by any route (item tap, background tap, outside touch) plays the rank
            // arrow animation back to its closed state.
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvRank,
                    mBinding.mIconRank,
                    false
                )
            }

            // mRankCl fills the full-screen window, so a tap outside the list items closes the
            // menu.
            mPopWindowRankMenuListBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        // The window is shown at the top of the screen, so the content is pushed down by the
        // list's screen y minus the status bar height. For example, a list top at 400px with an
        // 80px status bar gives 320px of top padding.
        mPopWindowRankMenuListBinding.mRankCl.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mBinding.mSwList, Gravity.TOP, 0, 0)
    }

    /**
     * The labels double as the keys of the when below, so a label must match its branch exactly to
     * change the sort.
     */
    private fun initRankRv(view: PopWindowRankMenuListBinding) {
        val list = ArrayList<String>()
        list.add("默认")
        list.add("最新上架")
        list.add("近7天销量降序")
        list.add("近30天销量降序")
        list.add("总销量降序")
        list.add("近7天销售额降序")
        list.add("近30天销售额降序")
        list.add("总销售额降序")
        list.add("总收藏量降序")
        list.add("评价数降序")
        list.add("价格降序")
        list.add("价格升序")

        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        val rankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = rankAdapter
        rankAdapter.setOnItemClickListener { _, _, position ->

            mWindow?.dismiss()
            // Picking the entry that is already selected only closes the menu and sends no
            // request.
            if (position == rankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            } else {
                // Each label maps to one sortField/sortType pair. Only "价格升序" uses asc, and both
                // price entries share cPrice.
                mPageNo = 1
                when (rankAdapter.data[position]) {
                    "默认" -> {
                        mSortField = "newItemScore"
                        mSortType = "desc"
                    }
                    "最新上架" -> {
                        mSortField = "saleDate"
                        mSortType = "desc"
                    }
                    "近7天销量降序" -> {
                        mSortField = "sale7day"
                        mSortType = "desc"
                    }
                    "近30天销量降序" -> {
                        mSortField = "sale30day"
                        mSortType = "desc"
                    }
                    "总销量降序" -> {
                        mSortField = "totalSaleVolume"
                        mSortType = "desc"
                    }
                    "近7天销售额降序" -> {
                        mSortField = "saleAmount7day"
                        mSortType = "desc"
                    }
                    "近30天销售额降序" -> {
                        mSortField = "saleAmount30day"
                        mSortType = "desc"
                    }
                    "总销售额降序" -> {
                        mSortField = "totalSaleAmount"
                        mSortType = "desc"
                    }
                    "总收藏量降序" -> {
                        mSortField = "collect"
                        mSortType = "desc"
                    }
                    "评价数降序" -> {
                        mSortField = "commentCount"
                        mSortType = "desc"
                    }
                    "价格降序" -> {
                        mSortField = "cPrice"
                        mSortType = "desc"
                    }
                    "价格升序" -> {
                        mSortField = "cPrice"
                        mSortType = "asc"
                    }
                    else -> {

                    }
                }

                // The adapter's mSortFiled is kept in step with the request so the item cells and
                // getFinalRequestParams report the same sort.
                mGoodsAdapter?.mSortFiled = mSortField
                mBinding.mTvRank.text = rankAdapter.data[position]
                // getGoodsData() with defaults resets to page 1 and scrolls to the top when items
                // exist. The selected row is only updated after the request is started.
                getGoodsData()
                rankAdapter.mSelectedPosition = position
                rankAdapter.notifyDataSetChanged()
                setFilterNum()
            }

        }
        // Caps the menu list height at 80% of the screen minus three 44dp rows. For example, a
        // 2000px screen at 3x density gives 1600 - 396 = 1204px.
        view.mRvRank.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - 3 * AppUtils.dp2px(44f))
        // Preselects the row whose label equals the current rank text, for example after a
        // recovered sort set it, and falls back to row 0 ("默认").
        val index = list.indexOfFirst {
            it == mBinding.mTvRank.text
        }
        if (index != -1) {
            rankAdapter.mSelectedPosition = index
        } else {
            rankAdapter.mSelectedPosition = 0
        }
        rankAdapter.setNewData(list)
    }

    private fun initRadioChildView() {

        mBinding.mViewRank.setOnClickListener {
            showPopWindow()
        }
    }

    private fun initGoodsRecycler() {
        // Two equal columns. Item spacing comes from RecyclerItemDecoration with a 5dp gap
        // argument.
        val manager: RecyclerView.LayoutManager = GridLayoutManager(activity, 2)
        mBinding.rvGoodsList.layoutManager = manager
        mGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "款式库")
        mBinding.rvGoodsList.adapter = mGoodsAdapter

        mBinding.rvGoodsList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        // setEmptyView runs only here, so the empty text reflects whether the filter badge was
        // visible at creation time. isUseEmpty(false) hides it until onGetGoodsDataSuccess or
        // onGetGoodsDataError enables it, so the empty state does not flash before the first
        // response.
        setEmptyView()
        mGoodsAdapter?.isUseEmpty(false)
        mGoodsAdapter?.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Load-more raises the page before fetching. A failure of that page steps mPageNo
                // back in onGetGoodsDataError.
                mPageNo++
                getGoodsData(false)
            },
            mBinding.rvGoodsList
        )
        mGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as HomeMainGoodsBean
            val picUrl = itemBean.picUrl
            val collect = itemBean.collect
            val itemId = itemBean.itemId
            val cprice = itemBean.cprice
            val shopName = itemBean.shopName
            val shopId = itemBean.shopId
            val title = itemBean.title
            val saleTime = itemBean.saleTime
                    // A null itemId cannot open a detail page and only shows the system error
                    // toast.
                    if (itemId == null) {
                        val string =
                            resources.getString(R.string.system_error)
                        ToastUtils.showToast(string)
                        return@setOnItemClickListener
                    }
                    // itemId "-1" marks the guide entry, which opens ContractZxbActivity instead
                    // of a goods detail.
                    if (itemId == "-1") {
                        val zxbIntent = Intent(activity, ContractZxbActivity::class.java)
                        startActivity(zxbIntent)
                        return@setOnItemClickListener
                    }
            // The detail screen receives the tapped item's fields as extras. The tracking event is
            // sent after the activity has been started.
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", cprice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)

            BuriedPointUtil.buriedPoint(
                activity,
                "warehouse_click",
                "款式库_内容点击",
                mapOf(
                    "dataSource" to "淘系"
                )
            )
        }

        mGoodsAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val dataBean: HomeMainGoodsBean = mGoodsAdapter?.data?.getOrNull(position) ?: return@setOnItemLongClickListener true

            //指引页，长按不响应
            if (dataBean.itemId == "-1") {
                return@setOnItemLongClickListener true
            }

            // The stored isWhalePick flag, defaulting to false, decides whether the collect-buy
            // option appears in the dialog.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(requireContext(),
                HomeGoodsQuickCollectAction(dataBean, this),
                HomeGoodsDownloadImageAction(dataBean, this),
                HomeGoodsNoopAction,
                isShowRemove = false,
                isShowCollectBuy = isWhalePick,
                isShowShield = true
            ).apply {

                // Shielding starts from the item's current isShield value. Later shield changes
                // reach the list through onBaseEvent.
                setShieldFunction(dataBean.isShield, HomeGoodsShieldToggleListener(this@HomeGoodsLibraryAllFragment, dataBean))

                setOnPicSearch(HomeGoodsCameraPermissionAction(this@HomeGoodsLibraryAllFragment, dataBean))
                setShowCollectBuy(HomeGoodsAddInspirationAction(dataBean, this@HomeGoodsLibraryAllFragment))
                // The batch action receives this fragment, which is where showBatchOpWidgetV2
                // lives.
                setShowBatch(HomeGoodsShowBatchOpAction(this@HomeGoodsLibraryAllFragment))
            }.show()
            true
        }
    }

    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_base_empty, null, false)

        val viewBinding = LayoutBaseEmptyBinding.bind(emptyView)

        // The filter badge is hidden when no filter is selected, so this picks the plain "no data"
        // text. A visible badge switches to the filter-specific title and detail.
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            viewBinding.mTvNoPictureTitle.visibility = View.GONE
            viewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            viewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            viewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            viewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter?.setEmptyView(emptyView)
        mGoodsAdapter?.isUseEmpty(false)
    }

    /**
     * Loading UI is delegated to the parent when it is a BaseInjectFragment. With any other parent
     * both calls do nothing.
     */
    override fun showLoading() {
        (parentFragment as? BaseInjectFragment<*>)?.showLoading()
    }

    override fun hideLoading() {
        (parentFragment as? BaseInjectFragment<*>)?.hideLoading()
    }

    /**
     * Requires the adapter to exist, so calls made before initWidget return without a request.
     * isShowLoading here only forces page 1 and scrolls to the top, and savePath is passed
     * straight to the presenter.
     */
    fun getGoodsData(
        isShowLoading: Boolean = true,
        savePath: Boolean = false,
        isFilterChange: Boolean = false
    ) {
        if (mGoodsAdapter == null) {
            return
        }
        if (isShowLoading) {
            mPageNo = 1
        }
        val params = mutableMapOf<String, Any>()
        // Filter results are copied first, so the root, category, sort and paging keys below
        // override any same-named filter keys.
        params.putAll(mChooseResultParams)
        params["rootCategoryId"] = mRootCategoryId
        if (mCategoryIds.isNotEmpty()) {
            params["categoryIdList"] = mCategoryIds
        } else {
            // Removes a categoryIdList that may have come in through the filter results, so an
            // empty selection really means all categories.
            params.remove("categoryIdList")
        }

        if (mCategoryIds.isNotEmpty()) {
            // The category names travel in the presenter's mOtherParams rather than in the request
            // map. The root name comes from getIndustryAndCategoryNameById's first value and may
            // be null.
            val categoryNameListByIds =
                CategoryUtils.getCategoryNameListByIds(mCategoryIds, mRootCategoryId, "taobao")
            mPresenter.mOtherParams["zy_category_name_list"] = categoryNameListByIds
        } else {
            mPresenter.mOtherParams.remove("zy_category_name_list")
        }
        mPresenter.mOtherParams["zy_root_category_name"] = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, "")?.first

        params["sortField"] = mSortField
        params["sortType"] = mSortType
        // For example, with no filters and the default sort the map holds rootCategoryId,
        // sortField=newItemScore, sortType=desc, pageSize="20", pageNo="1" and limit=6000 (an Int,
        // unlike the string paging values).
        params["pageSize"] = "20"
        params["pageNo"] = mPageNo.toString()
        params["limit"] = 6000

        if (isFilterChange) {
            QuickAccessExtraParamsUtils.replaceOtherParams(
                mPresenter.mOtherParams,
                params,
                listOf("zy_on_sale_time")
            )
        }

        // Jumps to the top only when a fresh first page is requested over an existing list.
        if (isShowLoading && !mGoodsAdapter?.data.isNullOrEmpty()) {
            mBinding.rvGoodsList.scrollToPosition(0)
        }

        mPresenter.getGoodsData(mPageNo, params, savePath)
        // The filter badge is refreshed after every request, so the badge and the request always
        // describe the same selection.
        setFilterNum()
    }

    /**
     * pageNo is the page the response belongs to, not necessarily mPageNo.
     */
    override fun onGetGoodsDataSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        hideLoading()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        mGoodsAdapter?.isUseEmpty(true)
        // Page 1 replaces the list, a null page 1 included, and resets the trial-limit wrapper. A
        // later page is appended only when non-null.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mGoodsAdapter?.setNewData(resultList)
        } else if (resultList != null) {
            mGoodsAdapter?.addData(resultList)
        }
        // More than 10 items keeps load-more active. For example, 20 items calls loadMoreComplete,
        // while 8 items or a null list ends paging, with a footer if the trial-limit delegate
        // wrapped the list.
        if (resultList?.size ?: 0 > 10) {
            mGoodsAdapter?.loadMoreComplete()
        } else {
            val withFooter = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mGoodsAdapter?.loadMoreEnd(withFooter)
        }
    }

    override fun onGetGoodsDataError(pageNo: Int, errorDesc: String?) {
        hideLoading()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        // Enables the empty view so that a failed first page, which clears the data, shows it
        // instead of a blank grid.
        mGoodsAdapter?.isUseEmpty(true)
        // A failed first page clears the list so the empty view shows; a failed later page steps
        // mPageNo back (when it is still the current page), marks load-more as failed and keeps
        // the loaded items.
        if (pageNo == 1) {
            mGoodsAdapter?.setNewData(null)
        } else {
            if (mPageNo == pageNo) mPageNo--
            mGoodsAdapter?.loadMoreFail()
        }
        // The error text goes to the inherited showError after the list state has been settled.
        showError(errorDesc)
    }

    override fun checkIsDefRank(): Boolean {
        // True only for the newItemScore/desc pair that the "默认" entry sets.
        return mSortField == "newItemScore" && mSortType == "desc"
    }

    /**
     * A new category selection clears the filter results, the dialog values and the presenter
     * extras, and restarts at page 1. Only updateByClick fetches here (with savePath=true);
     * otherwise notifyDataChanged is called.
     */
    fun initCategoryId(ids: ArrayList<String>, updateByClick: Boolean = false) {
        mCategoryIds.clear()
        mCategoryIds.addAll(ids)
        mChooseResultParams.clear()
        mPageNo = 1
        mFilterFragment.resetAllFilterItemValue()
        mPresenter.mOtherParams.clear()
        setFilterNum()
        if (updateByClick) {
            getGoodsData(true, updateByClick)
        } else {
            notifyDataChanged()
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        Log.d("picLibTaobao", "all")
        // Sync parameters are reapplied each time the fragment becomes visible, not only on first
        // load.
        recoverSyncParams()
    }

    fun initRootCategoryId(rootId: String, name: String) {
        // Choosing the same root again does nothing, so the list and filters are kept.
        if (mRootCategoryId == rootId) {
            return
        }
        mRootCategoryId = rootId
        mCategoryIds.clear()
        mChooseResultParams.clear()
        mPageNo = 1
        mBinding.mTvCategory?.text = name
        // Before initPresenter has run, only the fields and label change, and the first lazy load
        // picks them up. After it, the filter, the presenter extras and the badges are reset and
        // notifyDataChanged is called.
        if (mIsInitPresenter) {
            mFilterFragment.resetAllFilterItemValue()
            mPresenter.mOtherParams.clear()
            setFilterNum()
            notifyDataChanged()
        }
    }

    internal fun setFilterNum() {
        // The count comes from the filter dialog. 0 hides the badge, while the text is still set
        // to "0".
        val filterNum = mFilterFragment.getFilterSelectedNum()

        if (filterNum == 0) {
            this.mBinding.mTvLibChooseNum.visibility = View.GONE
        } else {
            this.mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        }
        this.mBinding.mTvLibChooseNum.text = filterNum.toString()
        // The category badge shows how many sub-categories are selected and hides at zero. For
        // example, ids [a, b] show "2".
        if (this.mBinding.mTvCategoryChooseNum != null) {
            this.mBinding.mTvCategoryChooseNum.text = mCategoryIds.size.toString()
            if (mCategoryIds.size == 0) {
                this.mBinding.mTvCategoryChooseNum.visibility = View.GONE
            } else {
                this.mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
            }
        }
        // Badge visibility changes the chip row width, so the shadow check must follow every badge
        // update.
        checkShadowIsNeedShow()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mBinding.rvGoodsList)
    }

    override fun getAbsolutePagePath(): String {
        val categoryName = mBinding.mTvCategory.text
        // A blank category label falls back to the base path. Otherwise the label is appended
        // after "/".
        return if (categoryName.isBlank()) {
            super.getAbsolutePagePath()
        } else {
            super.getAbsolutePagePath() + "/" + categoryName
        }
    }

    override fun getPagePath(): String {
        return "全部"
    }

    override fun getFilterName(): String {
        return "款式库-淘系-全部"
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return PicLibTaobaoSyncRecover()
    }

    internal fun quickSyncParams() {
        // The map is copied so that later edits of mChooseResultParams do not change what was
        // handed to syncParams.
        syncParams(mChooseResultParams.toMutableMap())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSyncRecoverParams(params: Map<String, *>) {
        // Sync extras are merged into mOtherParams without clearing, while the filter results are
        // replaced. The filter dialog is forced to match, and no request is made here.
        val extraParams = params["recover_extra_params"] as? Map<String, Any>
            ?: emptyMap()
        mPresenter.mOtherParams.apply {
            putAll(extraParams)
        }
        val filterParams = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
            ?: emptyMap()
        mChooseResultParams.apply {
            clear()
            putAll(filterParams)
        }
        mFilterFragment.forceBatchUpdateFilterValue(filterParams)
    }

    override fun createSyncPage(): SyncPage? {
        return PicLibTaobaoPageFactory.getTaobaoSyncPage(getSyncPageId())
    }

    override fun getSyncModuleId(): String {
        return "pic_lib_tb"
    }

    private fun checkShadowIsNeedShow(){
        // The shadow is hidden only when the scroll row is measured wider than its container.
        // Before layout both widths are 0, and 0 > 0 is false, so the shadow shows.
        val width = mBinding.mHsv.measuredWidth
        if (width > mBinding.mClMaxWidth.measuredWidth){
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Updates the shield state of the items already loaded, based on the received event.
        GoodsShieldDelegate.updateItemShieldState(mGoodsAdapter?.data, eventBean)
    }

    fun showBatchOpWidgetV2() {
        // One batch sheet is created lazily and reused. Each call gives it a fresh data pack and
        // listener before showing it.
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        @Suppress("UNCHECKED_CAST")
        val dataMarkPack: BatchOpDataPack<IBatchSelectable> =
            (generateBatchOpDataPackV2() ?: return) as BatchOpDataPack<IBatchSelectable>
        mBatchOperateFragment.setBatchOpDataPack(dataMarkPack)
        mBatchOperateFragment.setOnBatchOperateListener(HomeGoodsBatchOperateListener(this))
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    internal fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // Restores the presenter's request state from the pack, then the page counter. For
        // example, pageNo "3" gives 3, while a missing or non-numeric value gives 1.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        mPageNo = dataPack.requestParams.getStringValue("pageNo")?.toIntOrNull() ?: 1
        // The batch sheet's current items replace the adapter data as HomeMainGoodsBean and the
        // scroll position is restored, so the grid continues from where the batch view was.
        mGoodsAdapter?.setNewData(dataPack.currentData.map {
            it as HomeMainGoodsBean
        })
        mBinding.rvGoodsList.scrollToPosition(dataPack.firstVisiblePosition)
        requestParentCollapsed()
    }

    /**
     * Packages the loaded items, the first visible position and the last request params for the
     * batch sheet. Only COLLECT and DOWNLAND are offered, each with its own bean transform.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectConverter = TaoBaoHomeBeanCollectBeanTransform()
        val downloadConverter = TaoBaoHomeBeanDownLoadBeanTransform()
        val goodsDataList: List<HomeMainGoodsBean> = mGoodsAdapter?.data ?: emptyList()
        val firstCompletelyVisibleItemPosition =
            mBinding.rvGoodsList.getFirstVisibleItemPosition()
        return BatchOpDataPack(
            listFragmentClass = TaoBaoGoodsBatchOpListFragment::class.java,
            listFragmentPresenterClass = TaoBaoGoodsLibAllListPresenter::class.java,
            currentData = goodsDataList,
            firstVisiblePosition = firstCompletelyVisibleItemPosition,
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectConverter,
                BatchCommandType.DOWNLAND to downloadConverter
            ),
            enableTrialLimit = enablePageTrialLimit()
        )
    }

    fun getFinalRequestParams(): Map<String, Any?> {
        // Starts from a copy of the presenter's last cached request. It is empty if none was
        // cached yet.
        val finalRequestParams = mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap()
        val finalParams = mutableMapOf<String, Any?>()
        finalParams.putAll(finalRequestParams)
        // The adapter's type and sort field are added under local_ keys so a restored list can
        // rebuild the same cell style and sort.
        finalParams["local_taobao_adapter_type"] = mGoodsAdapter?.mType
        finalParams["local_taobao_adapter_sort_type"] = mGoodsAdapter?.mSortFiled
        return finalParams
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
