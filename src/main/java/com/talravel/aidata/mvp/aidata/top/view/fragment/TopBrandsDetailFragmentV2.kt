/*
 * Shows a leaderboard page that lists either brands or goods for a first-level rank name plus a
 * sub-leaderboard title, building on BaseTaoBaoTopFragment and TopBrandDetailPresenter.
 * onSubLeaderBoardTypeItemClick picks the mode: goods mode shows mRvGoodsList with a brand
 * dropdown, brand mode shows mRvList. Filter results are kept in mChooseResultParams and copied
 * into mPresenter.mMap before each load. In goods mode the brand list is fetched first, and
 * onGetTopBrandData then requests goods for the chosen brand; onBrandDataSuc and onGoodsDataSuc
 * page results into the adapters. Saved state comes back through onRecoverRequestParams and a
 * per-page cache keyed by "rank-title".
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import android.widget.PopupWindow
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.selection.view.support.IListSearchable
import com.talravel.aidata.mvp.aidata.top.impl.TopBrandDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopBrandAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsAdapter
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.brand.TopBrandItemRegister
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods.TopGoodsItemDataFetcher
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods.TopGoodsItemParamsConvert
import com.talravel.aidata.mvp.aidata.top.view.fragment.recover.TaoBaoTopBrandRecover
import com.talravel.aidata.mvp.aidata.top.view.manager.TaoBaoGoodsDate
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.widget.LineDividerItemDecoration
import com.talravel.aidata.widget.filter.business.group.TaoBaoLeaderBoardFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.TaoBaoLeaderBoardFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean
import org.greenrobot.eventbus.EventBus

class TopBrandsDetailFragmentV2 : BaseTaoBaoTopFragment<TopBrandDetailPresenter>(),
    TopBrandDetailContract.View, IListSearchable {

    /**
     * Rank name from the latest sub-type click. It becomes current only in setTopTitle, and
     * isTopTitleIllegal compares it with the current one, so a click can change the rank alone.
     */
    private var mPendingSelectFirstRankName: String = "销量榜"
    /**
     * Current first-level rank name. It is joined with mTopTitle as "$rank-$title" for the page
     * cache and as "$rank@~@$title" for the sub-type selector.
     */
    private var mCurrentSelectFirstRankName: String = "销量榜"

    /**
     * Brand dropdown used in goods mode. It is set in initBrandFilterPopupManager during
     * initWidget and must not be touched before that.
     */
    lateinit var mBrandFilterManager: SimpleRankPopupManager
    private lateinit var mTopBrandAdapter: TopBrandAdapter
    private lateinit var mTopGoodsAdapter: TopGoodsAdapter
    /**
     * Trial delegate for the goods list. It is created together with the brand-list delegate in
     * createTrialRestrictionViewDelegate and stays null until then, so the ?. calls on it do
     * nothing before that.
     */
    private var mGoodsTrialRestrictionViewDelegate: AbsTrialRestrictionViewDelegate? = null

    /**
     * Brand that the goods list is filtered by. It is shown in mTvBrand and sent as the single
     * entry of mPresenter.mBrandList.
     */
    var mFilterBrand = ""
    /**
     * Brand taken from restored params. onGetTopBrandData applies it once, if it appears in the
     * fetched brand list, and then clears it.
     */
    private var mRecoverFilterBrand: String = ""

    /**
     * Default ratio type for the choose params, used when none is set. Only the three listed
     * titles get "local_ratdio_chain"; every other title gets an empty string.
     */
    val defaultRatioType: String
        get() {
            return when (mTopTitle) {
                "热销品牌榜", "飙升品牌榜", "定金预售榜" -> {
                    "local_ratdio_chain"
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * Default entrance value. For example, "热销品牌榜" yields "2" and "热销商品榜" yields an empty string,
     * because it contains "商品榜".
     */
    val defaultRankType: String
        get() {
            return if (!mTopTitle.contains("商品榜")) "2" else ""
        }

    override fun initPresenter(){
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()

        // The title argument is expected as "rank-title" and is applied only when splitting on "-"
        // gives exactly two parts. For example, "销量榜-飙升品牌榜" sets the rank to "销量榜" and the title
        // to "飙升品牌榜". A value with no dash or with two dashes leaves the defaults unchanged.
        arguments?.getString("title")
            ?.split("-")
            ?.takeIf { it.size == 2 }
            ?.also {
                mCurrentSelectFirstRankName = it[0]
                mTopTitle = it[1]
            }
    }

    /**
     * Shows the choose group and makes the count badge visible when its text isn't "0".
     * setFilterNum calls this after it has already hidden the badge for a count of 0, so a zero
     * count stays hidden.
     */
    private fun initChooseView(){
        mBinding.mGroupChoose.visibility = View.VISIBLE
        if (mBinding.mTvChooseNum.text != "0"){
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the date picker with the current range, excluding yesterday and allowing dates from
     * 365 days back. The result returns under ApiConstants.TAOBAO_TOP_DATE_GET.
     */
    override fun openDatePickActivity() {
        val intent = Intent(mActivity, DatePickerActivity::class.java)
        intent.putExtra("startDate", mStartDate)
        intent.putExtra("endDate", mEndDate)
        intent.putExtra("isNotContainYesterday", true)
        intent.putExtra("extra_query_start_time", DateUtils.getDate(-365))
        startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
        activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

    override fun setDateType(typeName: String) {
        // The three titles get date type 126 and keep whatever first date type is already set.
        // Every other title gets 4 and is forced to "月榜".
        mDateType = when (typeName) {
            "热销品牌榜", "飙升品牌榜", "定金预售榜" -> {
                126
            }
            else -> {
                mCurrentDateFirstType = "月榜"
                4
            }
        }
    }

    /**
     * The order of steps sets the first date type. It is set to "周榜" first, and setDateType may
     * then overwrite it. For example, "热销品牌榜" ends with "周榜" and type 126, while "热销商品榜" ends with
     * "月榜" and type 4. The range then comes from TaoBaoGoodsDate.getSecondDate at offset 0, and a
     * null model leaves empty dates and title.
     */
    override fun resetDefaultDateRange(topTitle: String) {
        super.resetDefaultDateRange(topTitle)
        mCurrentDateFirstType = "周榜"
        setDateType(topTitle)
        val timeModel = TaoBaoGoodsDate.getSecondDate(mCurrentDateFirstType, 0)
        mStartDate = timeModel?.startDate ?: ""
        mEndDate = timeModel?.endDate ?: ""
        mDateModelTitle = timeModel?.title ?: ""
    }

    override fun onShowSubLeaderBoardTypeSelector() {
        // The selector identifies the highlighted item by rank and title joined with "@~@".
        mSubLeaderBoardTypeDelegate.setSelectItemName("$mCurrentSelectFirstRankName@~@$mTopTitle")
        mSubLeaderBoardTypeDelegate.showRank(mBinding.mLlTitle)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Runs after the base has filled mChooseInitParams, so the title-dependent ratio default
        // overrides any base value.
        mChooseInitParams["local_ratdio_type"] = defaultRatioType
    }

    /**
     * Works on a copy of params. Blank dates are replaced by the current range, and the title is
     * always set to mTopTitle. Inside the choose params, defaults are filled first and the
     * "force_empty_data" markers are written afterwards. A title that doesn't support ratio or
     * rank type therefore always gets the marker, even when a saved value existed. Titles
     * containing "商品榜" always get the marker for groupId.
     */
    override fun checkSyncRecoverParams(params: Map<String, Any?>): Map<String, Any?> {
        return params.toMutableMap().also { mParams ->
            if (getStringValue(params, "startDate").isBlank() || getStringValue(
                    params,
                    "endDate"
                ).isBlank()
            ) {
                mParams["startDate"] = mStartDate
                mParams["endDate"] = mEndDate
            }
            mParams["title"] = mTopTitle

            // If there is no choose map, return@also keeps the copy with only dates and title
            // adjusted. A map with any other type is also skipped by the as? cast.
            val chooseParams = mParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: return@also
            mParams[ApiConstants.CHOOSE_PARAMS] = chooseParams.toMutableMap().also { choose ->
                if (getStringValue(chooseParams, "local_ratdio_type").isBlank()) {
                    choose["local_ratdio_type"] = defaultRatioType
                }

                if (getStringValue(chooseParams, "entrance").isBlank()) {
                    choose["entrance"] = defaultRankType
                }

                if (!TopBrandItemRegister.isSupportRatioType(mTopTitle)) {
                    choose["local_ratdio_type"] =
                        "force_empty_data"
                }

                if (!TopBrandItemRegister.isSupportRankType(mTopTitle)) {
                    choose["entrance"] = "force_empty_data"
                }

                if (mTopTitle.contains("商品榜")) {
                    choose["groupId"] = "force_empty_data"
                }
            }
        }
    }

    /**
     * After the base load, the presenter map is refilled from the choose results, the badge and
     * brand label are refreshed, and mBrandList holds mFilterBrand only when it isn't blank. Goods
     * mode starts with the brand list. The goods themselves are requested from onGetTopBrandData
     * once a brand is chosen.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.apply {
            mMap.clear()
            mMap.putAll(mChooseResultParams)
        }
        setFilterNum()
        mBinding.mTvBrand.text = mFilterBrand
        mPresenter.mBrandList.clear()
        if (mFilterBrand.isNotBlank()) mPresenter.mBrandList.add(mFilterBrand)
        // Builds the quick-access params before the request, so they reflect the current state.
        generateQuickAccessParams()
        if (mPresenter.mShowType == "goods") {
            mPresenter.getFilterBrandData()
        } else {
            mPresenter.getBrandData(true)
        }
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return TaoBaoTopBrandRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        getStringValue(recoverParams, "title")
            .split("-")
            .takeIf { it.size == 2 }
            ?.also {
                // Uses the same "rank-title" format as initVariables. A restored title without
                // exactly one dash leaves the current rank and title as they are.
                mCurrentSelectFirstRankName = it[0]
                mTopTitle = it[1]
            }

        // Read here, but replaced later from the merged choose results.
        mEntranceType = getStringValue(recoverParams, "entrance")

        mRootCategoryId = getStringValue(recoverParams, "rootCategoryId")
        mCategoryId = getStringValue(recoverParams, "categoryId")
        // The industry is updated only when the lookup returns a pair. A null category name is
        // passed on as an empty string.
        val pair = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
        pair?.also {
            val first = it.first
            val second = it.second
            mIndustry = generateIndustry(first, second ?: "")
        }

        // Resetting before the dates are read gives mDateType the value for the restored title. It
        // also leaves a default range in place in case the restored dates don't resolve below.
        resetDefaultDateRange(mTopTitle)

        var startDate = getStringValue(recoverParams, "startDate")
        var endDate = getStringValue(recoverParams, "endDate")

        // Only for date type 94. When both restored dates are set and the zy_rank_time_v2 bean has
        // an integer day_offset, DateParseHelper.adjustDate shifts the range using that offset and
        // 29. A null result keeps the original dates.
        if (mDateType == 94) {
            val timeBean = recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
            val rankType = timeBean?.day_offset?.toIntOrNull()
            if (startDate.isNotBlank() && endDate.isNotBlank() && rankType != null) {
                DateParseHelper.adjustDate(
                    startDate,
                    endDate,
                    rankType,
                    29
                )?.also { adjustModel ->
                    startDate = adjustModel.startDate
                    endDate = adjustModel.endDate
                }
            }
        }

        // The restored range replaces the defaults only when getFirstDateType resolves both a
        // first type and a date model. Otherwise the range from resetDefaultDateRange stays.
        val firstDateTypePair =
            TaoBaoGoodsDate.getFirstDateType(mDateType, startDate, endDate, true)
        val firstDateType = firstDateTypePair?.first
        val dateModel = firstDateTypePair?.second
        if (dateModel != null && !firstDateType.isNullOrBlank()) {
            mCurrentDateFirstType = firstDateType
            mDateModelTitle = dateModel.title ?: ""
            mStartDate = startDate
            mEndDate = endDate
        }

        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.also {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }

        // Kept until the brand list arrives, because the dropdown can only select a brand that
        // exists in the fetched list.
        mRecoverFilterBrand = getStringValue(recoverParams, "brandList")

        val chooseParams =
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: mapOf()
        // Merged into the existing choose results with null values dropped, while the presenter
        // map below is cleared and receives the raw map, nulls included.
        mChooseResultParams.putAll(chooseParams.toNotNullValueMap())
        quickSyncParams()
        mPresenter.apply {
            mMap.clear()
            mMap.putAll(chooseParams)
        }
        // Pushes the restored values into the filter dialog, so its selections and the badge count
        // match the request.
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams.toNotNullValueMap())

        mGroupId = getStringValue(mChooseResultParams, "groupId")
        mEntranceType = getStringValue(mChooseResultParams, "entrance")

        // The base is called last, so it sees the title, dates and choose params set above.
        super.onRecoverRequestParams(recoverParams)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun isTopTitleIllegal(typeName: String): Boolean {
        // A change counts as illegal only when both the title and the rank are unchanged. Picking
        // the same title under another rank is therefore accepted.
        return typeName == mTopTitle && mPendingSelectFirstRankName == mCurrentSelectFirstRankName
    }

    override fun setTopTitle(typeName: String) {
        super.setTopTitle(typeName)
        // Commits the pending rank only after the base has accepted the new title.
        mCurrentSelectFirstRankName = mPendingSelectFirstRankName
    }

    /**
     * Page 1 resets the trial wrapper. An empty page 1 clears the list, while an empty later page
     * asks the delegate to wrap the trial view, and its result is passed to loadMoreEnd. The empty
     * view is enabled only when a page comes back empty.
     */
    override fun onBrandDataSuc(pageCnt: Int, pageList: ArrayList<TopBrandModel>?) {
        if (pageCnt == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }

        // Read again on every page, so the adapter shows the ratio type of the current filter.
        mTopBrandAdapter.mChainRatioType = getStringValue(mChooseResultParams, "local_ratdio_type")
        if (pageList.isNullOrEmpty()) {
            var enableLoadMoreEnd = false
            if (pageCnt == 1) {
                mTopBrandAdapter.setNewData(null)
            } else {
                enableLoadMoreEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
                    ?: false
            }
            mTopBrandAdapter.loadMoreEnd(enableLoadMoreEnd)
            mTopBrandAdapter.isUseEmpty(true)
            return
        } else {
            mTopBrandAdapter.isUseEmpty(false)
        }

        if (pageCnt == 1) {
            mTopBrandAdapter.setNewData(pageList)
            mBinding.mRvList?.scrollToPosition(0)
        } else {
            mTopBrandAdapter.addData(pageList)
        }
        mTopBrandAdapter.loadMoreComplete()
    }

    private fun initBrandFilterPopupManager() {
        // Choosing a brand replaces the single-entry brand list and reloads goods from page 1. A
        // null item becomes an empty brand name, and the goods request still runs with it.
        mBrandFilterManager =
            SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mFilterBrand = adapter.getItem(position) ?: ""
                    mBinding.mTvBrand.text = mFilterBrand
                    mPresenter.mBrandList.clear()
                    mPresenter.mBrandList.add(mFilterBrand)
                    mPresenter.getGoodsData(true)
                }

                override fun configWindows(window: PopupWindow) {
                    // Dismissing the popup runs the collapse animation, matching the expand
                    // animation started when it is opened.
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(
                            mBinding.mTvBrand,
                            mBinding.mIvBrandDown,
                            false
                        )
                    }
                }
            })
        mBinding.mViewBrand.setOnClickListener { view ->
            mBrandFilterManager.showPopupWindow(view)
            showExpandOrShrinkAnimation(
                mBinding.mTvBrand,
                mBinding.mIvBrandDown,
                true
            )
        }
    }

    /**
     * initAdapter must run before the default sub type is applied, because
     * onSubLeaderBoardTypeItemClick calls setType and mType on both adapters.
     */
    override fun initWidget() {
        super.initWidget()
        initAdapter()

        //默认初始化
        val subTypeItem: TikTokGalleryChildItem? = getLeaderBoardSubTypeItem(mTopTitle)
        // When the title isn't found under the current rank, no mode is applied and both lists
        // keep the visibility they had.
        subTypeItem?.also {
            mBinding.mDpSubLeaderBoardType.setContent(mTopTitle)
            onSubLeaderBoardTypeItemClick(subTypeItem)
        }

        initBrandFilterPopupManager()
        // The filter result replaces the choose results and the presenter map completely, then the
        // badge is refreshed and the data is requested again. The dialog tag is getFilterName().
        mBinding.mViewChoose.setOnClickListener {
            val params = mutableMapOf<String, Any?>()
            params["title"] = mTopTitle
            mFilterFragment.setFilterData(params.toNotNullValueMap()) { resultParams ->
                mChooseResultParams.clear()
                mChooseResultParams.putAll(resultParams)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(resultParams)
                setFilterNum()
                requestDataList()
            }.show(childFragmentManager, getFilterName())
        }

        // Sets the layout manager and adapter again and registers these goods listeners after the
        // ones set in initAdapter on the same adapter.
        mBinding.mRvGoodsList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRvGoodsList.adapter = mTopGoodsAdapter
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mTopGoodsAdapter.data[position]
            // Read through the SpUserInfoUtils property delegate, with false as the default. It is
            // passed on to the picture dialog.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val dialog = BasePictureDialog(
                requireContext(),
                {
                    val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", bean.itemId)
                    intent.putExtra("picUrl", bean.picUrl)
                    startActivity(intent)
                },
                {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("itemId", bean.itemId))
                },
                {},
                false,
                isWhalePick = isWhalePick,
                isShowPicSearch = true,
                isShowCollectBuy = true
            )
            dialog.setOnPicSearch {
                val intent = Intent(activity, ListSearchActivity::class.java)
                intent.putExtra("picUrl", bean.picUrl)
                startActivity(intent)
            }
            dialog.setShowCollectBuy {
                val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", bean.itemId)
                intent.putExtra("shopId", bean.shopId)
                startActivity(intent)
            }
            dialog.show()
            true
        }

        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TopGoodsModel
            val picUrl = item.picUrl
            val collect = item.collect
            val id = item.itemId
            val cprice = item.cprice
            val shopName = item.shopName
            val shopId = item.shopId
            val title = item.title
            val saleTime = item.saleTime
            // Without an item id the detail page can't be opened, so a system-error toast is shown
            // instead.
            if (id == null) {
                val message = resources.getString(R.string.system_error)
                ToastUtils.showToast(message)
                return@setOnItemClickListener
            }
            val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", id)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", cprice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        setFilterNum()
        mTopGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsData(false)
        }, mBinding.mRvGoodsList)
    }


    /**
     * The root and category names are removed first, so a blank name in the new lookup cannot
     * leave the previous value in place.
     */
    fun requestDataList() {
        mPresenter.mOtherParams.remove("zy_root_category_name")
        mPresenter.mOtherParams.remove("zy_category_name_list")
        // Category names are looked up only when at least one id is set. Each name is stored only
        // when it isn't blank, and the category name is sent as a one-element list.
        if (mCategoryId.isNotBlank() || mRootCategoryId.isNotBlank()) {
            val pair = CategoryUtils.getIndustryAndCategoryNameById(
                mRootCategoryId,
                mCategoryId
            )
            if (pair?.first.isNullOrBlank().not()) {
                mPresenter.mOtherParams["zy_root_category_name"] =
                    pair?.first ?: ""
            }

            if (pair?.second.isNullOrBlank().not()) {
                mPresenter.mOtherParams["zy_category_name_list"] =
                    listOf(pair?.second!!)
            }
        }

        generateQuickAccessParams()

        // Same branching as lazyLoadData. Goods mode reloads the brand list first, and the goods
        // follow from onGetTopBrandData.
        if (mPresenter.mShowType == "goods") {
            mPresenter.getFilterBrandData()
        } else {
            mPresenter.getBrandData(true)
        }
    }

    fun setFilterNum() {
        // Before the filter fragment is initialised the count is 0, so the badge is hidden.
        val filterSelectedNum = when (isFilterInit()) {
            true -> mFilterFragment.getFilterSelectedNum()
            else -> 0
        }
        if (filterSelectedNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = filterSelectedNum.toString()
        // The empty view depends on the badge's visibility and text, so it is rebuilt after they
        // are set.
        setEmptyView()

        initChooseView()
    }

    /**
     * Builds a new empty view on each call. With the badge hidden, the recommend tips are shown
     * without a title. When exactly one filter is selected ("1") and groupId is "-3", or "-4" with
     * an empty team list outside goods mode, the recommend tips are shown too. Every other case,
     * for example a count of 2, shows the filter-empty title and detail.
     */
    private fun setEmptyView() {
        val emptyViewBinding =
            LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility != View.GONE) {
            if (mBinding.mTvChooseNum.text != "1") {
                emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyViewBinding.mTvNoPictureTitle.text =
                    getString(R.string.filter_empty_tips)
                emptyViewBinding.mTvNoPicture.text =
                    getString(R.string.filter_empty_detail_tips)
            } else {
                if (mGroupId == "-3") emptyViewBinding.apply {
                    mTvNoPictureTitle.visibility = View.GONE
                    mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                } else if (mGroupId == "-4") {
                    if (HomePresenter.mTeamList.isNullOrEmpty() && mPresenter.mShowType != "goods") {
                        emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
                        emptyViewBinding.mTvNoPicture.text =
                            getString(R.string.recommend_empty_tips)
                    } else {
                        emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                        emptyViewBinding.mTvNoPictureTitle.text =
                            getString(R.string.filter_empty_tips)
                        emptyViewBinding.mTvNoPicture.text =
                            getString(R.string.filter_empty_detail_tips)
                    }
                } else {
                    emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                    emptyViewBinding.mTvNoPictureTitle.text =
                        getString(R.string.filter_empty_tips)
                    emptyViewBinding.mTvNoPicture.text =
                        getString(R.string.filter_empty_detail_tips)
                }
            }
        } else {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }


        // The view goes to whichever list is visible. isUseEmpty(false) keeps it hidden until a
        // data callback finds an empty result and enables it.
        if (mBinding.mRvGoodsList.visibility == View.VISIBLE) {
            with(mTopGoodsAdapter) {
                emptyViewBinding.root.also {
                    setEmptyView(it)
                }
                isUseEmpty(false)
            }
        } else {
            with(mTopBrandAdapter) {
                emptyViewBinding.root.also {
                    setEmptyView(it)
                }
                isUseEmpty(false)
            }
        }


    }

    /**
     * Titles without "商品" reset the group from the entrance type. If the presenter isn't ready,
     * nothing is cleared. Otherwise the brand filter and all choose params are dropped for the new
     * title.
     */
    override fun onUpdateTopTitle(typeName: String) {
        if (!typeName.contains("商品")) {
            resetGroupId(mEntranceType)
        }
        if (!isPresenterInitialized()) return
        mPresenter.mBrandList.clear()
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mFilterBrand = ""
    }

    /**
     * After the base updates the group, the filters are cleared. Only the competing-shop grouping
     * item is set back, and only when a groupId exists.
     */
    override fun onUpdateGroupType(type: String) {
        super.onUpdateGroupType(type)
        if (!isPresenterInitialized()) return
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mFilterFragment.resetAllFilterItemValue()
        if (mGroupId.isNotBlank()) {
            mFilterFragment.updateFilterItemValue(
                "item_taobao_competing_shop_grouping",
                mapOf("groupId" to mGroupId)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Same paging as onBrandDataSuc, except that the empty view is enabled before the check. An
     * empty later page passes the goods trial delegate's wrap result to loadMoreEnd.
     */
    override fun onGoodsDataSuc(pageCnt: Int, pageList: ArrayList<TopGoodsModel>?) {
        if (pageCnt == 1) {
            mGoodsTrialRestrictionViewDelegate?.resetWrapper()
        }

        mTopGoodsAdapter.isUseEmpty(true)
        if (pageList.isNullOrEmpty()) {
            var allowLoadMore = false
            if (pageCnt == 1) {
                mTopGoodsAdapter.setNewData(null)
            } else {
                allowLoadMore = mGoodsTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
                    ?: false
            }
            mTopGoodsAdapter.loadMoreEnd(allowLoadMore)
            return
        }
        if (pageCnt == 1) {
            mTopGoodsAdapter.setNewData(pageList)
            mBinding.mRvGoodsList.scrollToPosition(0)
        } else {
            mTopGoodsAdapter.addData(pageList)
        }
        mTopGoodsAdapter.loadMoreComplete()
    }

    /**
     * With no brands, the brand group is hidden and whichever list is visible is cleared and
     * ended. Otherwise a brand is chosen, the dropdown is filled and goods are loaded from page 1.
     */
    override fun onGetTopBrandData(pageList: ArrayList<TopFilterModel>?) {
        if (pageList.isNullOrEmpty()) {
            mBinding.mGroupBrand.visibility = View.GONE
            if (mBinding.mRvGoodsList.visibility == View.VISIBLE) {
                mTopGoodsAdapter.setNewData(null)
                mTopGoodsAdapter.isUseEmpty(true)
                mTopGoodsAdapter.loadMoreEnd()
            } else {
                mTopBrandAdapter.setNewData(null)
                mTopBrandAdapter.isUseEmpty(true)
                mTopBrandAdapter.loadMoreEnd()
            }
            return
        }

        mBinding.mGroupBrand.visibility = View.VISIBLE
        var index = 0
        // Blank brands are dropped first, so index refers to positions in this filtered list.
        val brandList = pageList.filter { !it.brand.isNullOrBlank() }.map { it.brand!! }
        // A restored brand wins when it is in the list. For example, restoring "B" from [A, B]
        // gives index 1.
        if (mRecoverFilterBrand.isNotBlank() && brandList.contains(mRecoverFilterBrand)) {
            index = brandList.indexOf(mRecoverFilterBrand)
            mFilterBrand = mRecoverFilterBrand

            //仅恢复一次
            mRecoverFilterBrand = ""
        } else {
            // Falls back to the first brand, or to "品牌" when the list is empty after filtering.
            // That label is then sent as the brand filter.
            mFilterBrand = brandList.getOrNull(0) ?: "品牌"
        }
        mBinding.mTvBrand.text = mFilterBrand

        mPresenter.mBrandList.clear()
        mPresenter.mBrandList.add(mFilterBrand)

        // The selection index is set before the data is handed to the dropdown adapter.
        mBrandFilterManager.setSelect(index)
        mBrandFilterManager.setAdapterData(brandList)
        mPresenter.getGoodsData(true)
    }

    override fun getGoodsDateTitle(): String {
        return mDateModelTitle
    }

    private fun initAdapter() {
        mTopBrandAdapter = TopBrandAdapter(this)
        // Brand list with 16dp-inset dividers. A tap opens brand detail, and load-more requests
        // the next brand page.
        mBinding.mRvList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        mBinding.mRvList.addItemDecoration(
            LineDividerItemDecoration(
                AppUtils.getColor(R.color.gray_f0),
                marginLeft = AppUtils.dp2px(16F),
                marginRight = AppUtils.dp2px(16F)
            )
        )
        mTopBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTopBrandAdapter.data[position] as TopBrandModel
            val intent = Intent(activity, EBrandDetailActivity::class.java)
            intent.putExtra("rootCategoryId", mPresenter.mRootCategoryId)
            // Uses propertyValue when the item has no brandName.
            intent.putExtra("brandName", item.brandName ?: item.propertyValue)
            startActivity(intent)
        }
        mBinding.mRvList.adapter = mTopBrandAdapter
        mTopBrandAdapter.setOnLoadMoreListener({
            mPresenter.getBrandData(false)
        }, mBinding.mRvList)

        mTopGoodsAdapter = TopGoodsAdapter(this)
        mBinding.mRvGoodsList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        mBinding.mRvGoodsList.adapter = mTopGoodsAdapter
        // A long press leaves exactly the pressed row selected. Only rows whose selection actually
        // changes are notified.
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, any ->
                val item = any as? TopGoodsModel
                if (item?.isSelected != (index == position)) {
                    item?.also { it.isSelected = index == position }
                    mTopGoodsAdapter.notifyItemChanged(index)
                }
            }
            true
        }

        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TopGoodsModel
            // Tapping a selected row only clears its selection and doesn't open the detail page.
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(position)
                return@setOnItemClickListener
            }

            val picUrl = item.picUrl
            val collect = item.collect
            val id = item.itemId
            val cprice = item.cprice
            val shopName = item.shopName
            val shopId = item.shopId
            val title = item.title
            val saleTime = item.saleTime
            if (id == null) {
                val message = resources.getString(R.string.system_error)
                ToastUtils.showToast(message)
                return@setOnItemClickListener
            }
            val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", id)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", cprice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        setFilterNum()
        mTopGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsData(false)
        }, mBinding.mRvGoodsList)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Builds two delegates: one for the goods list, kept in the field, and one for the brand
        // list, which is returned.
        mGoodsTrialRestrictionViewDelegate =
            TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvGoodsList)
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem) {
        // The mode is reset to "brand" before the switch, so unknown names stay in brand mode. The
        // parent rank chooses volume or amount. For example, "热销商品榜" under "销量榜" gives goods mode,
        // top type "0" and "brandSaleVolume". Under any other parent it gives "brandSaleAmount".
        mPendingSelectFirstRankName = item.parent
        mPresenter.mShowType = "brand"
        when (item.name) {
            "飙升商品榜" -> {
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "1"
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = if (item.parent == "销量榜") "brandSaleVolumeRatio" else "brandSaleAmountRatio"
            }
            "飙升品牌榜" -> {
                mTopBrandAdapter.mType = 1
                mPresenter.mRankStatus = if (item.parent == "销量榜") "saleVolumeRatio" else "saleAmountRatio"
            }
            "定金预售榜" -> {
                mTopBrandAdapter.mType = 2
                mPresenter.mRankStatus = "preSaleVolume"
            }
            "上新商品榜" -> {
                mTopBrandAdapter.mType = 1
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "2"
                mTopGoodsAdapter.setType(4)
                mPresenter.mRankStatus = if (item.parent == "销量榜") "brandNewSaleVolume" else "brandNewSaleAmount"
            }
            "热销商品榜" -> {
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "0"
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = if (item.parent == "销量榜") "brandSaleVolume" else "brandSaleAmount"
            }
            "热销品牌榜" -> {
                mTopBrandAdapter.mType = 1
                mPresenter.mRankStatus = if (item.parent == "销量榜") "saleVolume" else "saleAmount"
            }
            else -> {

            }
        }

        // Shows only the list for the chosen mode. Goods mode also hides the group-type selector
        // and shows the brand dropdown.
        if (mPresenter.mShowType == "goods") {
            mBinding.mRvGoodsList.visibility = View.VISIBLE
            mBinding.mRvList.visibility = View.GONE
            mBinding.mIvGroupTypeDown.text = ""

            //商品榜已拥有品牌榜筛选，隐藏TYPE
            mBinding.mGroupType.visibility = View.GONE
            mBinding.mGroupBrand.visibility = View.VISIBLE
        } else {
            mBinding.mGroupBrand.visibility = View.GONE
            mBinding.mRvGoodsList.visibility = View.GONE
            mBinding.mRvList.visibility = View.VISIBLE
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Configures the filter dialog's item register, parameter conversion, data fetching,
        // suggestions, sorting and grouping.
        mFilterFragment
            .setFilterItemRegister(TopBrandItemRegister())
            .setDataParamsConvert(TopGoodsItemParamsConvert())
            .setDataFetcher(TopGoodsItemDataFetcher())
            .setEnableCommonSuggestions_2(true)
            .setFilterEntitySorter(TaoBaoLeaderBoardFilterEntitySorter)
            .setFilterEntityGrouper(TaoBaoLeaderBoardFilterEntityGrouper)
    }

    override fun navigateToSearch() {
        // Titles containing "商品榜" open search in goods mode, and all other titles open it in brand
        // mode.
        startActivity(Intent(activity, ListSearchActivity::class.java).apply {
            if (mTopTitle.contains("商品榜")) {
                putExtra("enterType", "leaderborad_taobaoGoods")
                putExtra("type", "goods")
            } else {
                putExtra("enterType", "leaderborad_taobaoBrand")
                putExtra("type", "brand")
            }

            // Copies the presenter's last cached request params with null values dropped, or
            // starts from an empty map when there are none.
            val requestParams = mPresenter.mFinalRequestParamsCached
                ?.toNotNullValueMap()?.toMutableMap() ?: mutableMapOf()

            // Brand searches carry the adapter type. Goods searches drop the ratio type.
            if (mTopTitle.contains("商品榜").not()) {
                requestParams["local_taobao_adapter_type"] =
                    mTopBrandAdapter.mType
            } else {
                requestParams.remove("local_ratdio_type")
            }
            requestParams["local_HEADERS"] =
                mPresenter.configHeaders
            // This runs inside apply, before startActivity. Because the event is posted as sticky,
            // EventBus keeps it for a subscriber that registers later.
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                this.anyMap = requestParams
            })
        })
    }

    override fun getLeaderBoardSubTypeItem(topTitle: String): TikTokGalleryChildItem? {
        // Looks up mTopTitle among the sub-types of the current rank. The result is null when the
        // rank has no entry or no name matches.
        val secondaryTypeList =
            mLeaderBoardSubTypes[mCurrentSelectFirstRankName]
        var item: TikTokGalleryChildItem? =
            (secondaryTypeList?.find { it.name == mTopTitle })
        return item
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getPageCachedData(): Map<String, Any?>? {
        // Reads the cache entry under "$rank-$title", the same key that saveCacheData writes.
        return mChooseTitleCacheMap["$mCurrentSelectFirstRankName-$mTopTitle"]
    }

    override fun saveCacheData() {
        mutableMapOf<String, Any?>().also {
            it["startDate"] = mStartDate
            it["endDate"] = mEndDate
            // toMap stores a copy, so later changes to mChooseResultParams don't change the cached
            // entry.
            it[ApiConstants.CHOOSE_PARAMS] = mChooseResultParams.toMap()
        }.also {
            mChooseTitleCacheMap["$mCurrentSelectFirstRankName-$mTopTitle"] = it
        }
    }

    /**
     * Empty overrides with no super call, so the base implementation of these two steps doesn't
     * run for this page.
     */
    override fun setTopTypeByTopTitle() {
    }

    override fun initDefaultDate(){
    }

    override fun getDefaultTopTitle(): String {
        return "热销品牌榜"
    }

    override fun getFilterName(): String {
        // Also used as the tag when the filter dialog is shown in initWidget.
        return "榜单-淘系-品牌"
    }

    override fun getPagePath(): String {
        return "品牌榜"
    }

    override fun getSubLeaderBoardModelType(): String {
        return "enter_type_brand"
    }

}
