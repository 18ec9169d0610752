/*
 * Shows a paged shop leaderboard for one ranking title, with a filter dialog, a date range and a
 * way to restore a saved query. Lifecycle hooks build the adapter and copy the fragment's
 * selection (mChooseResultParams) into the presenter's request map (mMap) before calling
 * getShopData. The presenter then reports each page back through onShopDataSuc. The filter
 * dialog's callback, category changes, title changes and recovery all rewrite mChooseResultParams,
 * mPresenter.mMap and mPresenter.mOtherParams, and these must be kept in step.
 * checkSyncRecoverParams fills in defaults on the map that onRecoverRequestParams later reads
 * back.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.common.ext.toNotNullValueMap
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.selection.view.support.IListSearchable
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.top.impl.TopShopDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopShopAdapter
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop.TaoBaoShopDataFetcher
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop.TaoBaoShopParamsConvert
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop.TopShopItemRegister
import com.talravel.aidata.mvp.aidata.top.view.fragment.recover.TaoBaoTopShopRecover
import com.talravel.aidata.mvp.aidata.top.view.manager.TaoBaoGoodsDate
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.widget.LineDividerItemDecoration
import com.talravel.aidata.widget.filter.business.group.TaoBaoLeaderBoardFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.TaoBaoLeaderBoardFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean
import org.greenrobot.eventbus.EventBus

class TopShopDetailFragmentV2 : BaseTaoBaoTopFragment<TopShopDetailPresenter>(), TopShopDetailContract.View,
    IListSearchable {

    /**
     * Built in initShopAdapter and null before initWidget. Every use goes through ?., so those
     * calls are skipped until the adapter exists.
     */
    private var mTopShopAdapter: TopShopAdapter? = null

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Any date type other than 31 gets a fixed range from DateUtils.getDate(-7) to yesterday,
     * labelled "近7天". Type 31 takes entry 0 of the "周榜" list, and each field falls back to "" if
     * TaoBaoGoodsDate returns nothing.
     */
    override fun initDefaultDate() {
        isCustomDate = false
        if (mDateType != 31) {
            mStartDate = DateUtils.getDate(-7)
            mEndDate = DateUtils.getYesterdayDate()
            mCurrentDateFirstType = "近期"
            mDateModelTitle = "近7天"
        } else {
            mCurrentDateFirstType = "周榜"
            val model = TaoBaoGoodsDate.getSecondDate(mCurrentDateFirstType, 0)
            mStartDate = model?.startDate ?: ""
            mEndDate = model?.endDate ?: ""
            mDateModelTitle = model?.title ?: ""
        }

    }

    /**
     * Only ever shows the count, and only when its text is not "0". Hiding it is left to
     * setFilterNum, which sets GONE before calling this.
     */
    private fun initChooseView() {
        mBinding.mGroupChoose.visibility = View.VISIBLE
        if (mBinding.mTvChooseNum.text != "0") {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Maps the sub-board name to the adapter's mType: the two collect boards give 2, the three
     * new-product boards give 4, and anything else gives 1. For example, "上新款式榜" yields 4. mType
     * is later forwarded to search as local_taobao_adapter_type.
     */
    override fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem) {
        mTopShopAdapter?.apply {
            mType = when (item.name) {
                "飙升收藏榜", "热门收藏榜" -> 2
                "新品销量榜", "新品销售额榜", "上新款式榜" -> 4
                else -> 1
            }
        }
        mPresenter.mRankStatus = item.type
    }

    /**
     * Copies the title and the current selection into the presenter before the first-page request.
     * Clearing first keeps filters from an earlier title out of the request.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.mTopTitle = mTopTitle
        mPresenter.mMap?.run {
            clear()
            putAll(mChooseResultParams)
        }
        setFilterNum()
        mPresenter.getShopData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return TaoBaoTopShopRecover()
    }

    /**
     * Title and category are restored first, because resetDefaultDateRange(mTopTitle) sets
     * mDateType from the title and the date handling below branches on that value.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = recoverParams.getStringValue("title")
        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")
        val industry = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
        if (industry != null) {
            mIndustry = generateIndustry(industry.first, industry.second ?: "")
        }
        resetDefaultDateRange(mTopTitle)

        var recoverStartDate = recoverParams.getStringValue("startDate")
        var recoverEndDate = recoverParams.getStringValue("endDate")
        // A missing time bean, or a day_offset that is not numeric, leaves fastDayInterval null
        // and skips the adjustment below.
        val fastTime = recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
        val fastDayInterval = fastTime?.day_offset?.toIntOrNull()
        // Only for date type 95, and only when both saved dates and the offset exist, the range is
        // passed to DateParseHelper.adjustDate with 29. A null result keeps the saved dates
        // unchanged.
        if (mDateType == 95) {
            if (recoverStartDate.isNotBlank() && recoverEndDate.isNotBlank() && fastDayInterval != null) {
                val adjustDate = DateParseHelper.adjustDate(
                    recoverStartDate,
                    recoverEndDate,
                    fastDayInterval,
                    29
                )
                if (adjustDate != null) {
                    recoverStartDate = adjustDate.startDate
                    recoverEndDate = adjustDate.endDate
                }
            }
        }
        // getFirstDateType returns a (title, model) pair. If both parts are usable, the saved
        // range is treated as a preset. Otherwise it is accepted as a custom range only when
        // hasType reports 127 for mDateType. If neither applies, the dates set by
        // resetDefaultDateRange stay.
        val dateModel =
            TaoBaoGoodsDate.getFirstDateType(mDateType, recoverStartDate, recoverEndDate, true)
        val dateTitle = dateModel?.first
        val model = dateModel?.second
        if (model != null && !dateTitle.isNullOrBlank()) {
            mCurrentDateFirstType = dateTitle
            mDateModelTitle = model.title ?: ""
            mStartDate = recoverStartDate
            mEndDate = recoverEndDate
        } else if (TaoBaoGoodsDate.hasType(
                mDateType,
                127
            )
        ) {
            mStartDate = recoverStartDate
            mEndDate = recoverEndDate
            mCurrentDateFirstType = "自定义"
            isCustomDate = true
        }

        // Extras replace mOtherParams only when present; if the key is absent, the current entries
        // are kept.
        val recoverExtraParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
        if (recoverExtraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(recoverExtraParams)
        }

        // A missing or non-map value becomes an empty map, so recovery then clears every filter.
        val chooseParams =
            recoverParams[ApiConstants.CHOOSE_PARAMS].takeIf { it is Map<*, *> } as? Map<String, Any?>
                ?: emptyMap()

        mChooseResultParams.clear()
        // The fragment copy goes through toNotNullValueMap, while the presenter's mMap below
        // receives chooseParams as read.
        mChooseResultParams.putAll(chooseParams.toNotNullValueMap())

        // Runs only after mChooseResultParams holds the recovered selection.
        quickSyncParams()

        mPresenter.mMap?.run {
            clear()
            putAll(chooseParams)
        }

        // Pushes the recovered values into the filter dialog so its items and selected count match
        // the restored request.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        mGroupId = mChooseResultParams.getStringValue("groupId")
        mEntranceType = mChooseResultParams.getStringValue("entrance")
        // Called last, once title, dates, category and filters are all in place.
        super.onRecoverRequestParams(recoverParams)
    }

    /**
     * Seeds the defaults; each is "" when TopShopItemRegister says the current title does not
     * support it.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["local_ratdio_type"] = getDefaultRatioType()
        mChooseInitParams["entrance"] = getDefaultRankType()
    }

    /**
     * Works on a copy. If either date is blank, both are replaced with the current range, and the
     * title is always overwritten. Inside CHOOSE_PARAMS, blank defaults are filled in first and
     * then overridden for unsupported titles. For example, a title without rank support ends with
     * entrance and groupId both set to "force_empty_data", even if they held values. A missing or
     * non-map CHOOSE_PARAMS is left untouched.
     */
    override fun checkSyncRecoverParams(params: Map<String, Any?>): Map<String, Any?> {
        val checkParams = params.toMutableMap()
        if (params.getStringValue("startDate").isBlank() || params.getStringValue("endDate")
                .isBlank()
        ) {
            checkParams["startDate"] = mStartDate
            checkParams["endDate"] = mEndDate
        }
        checkParams["title"] = mTopTitle

        val chooseParams = checkParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>
        if (chooseParams != null) {
            val realChooseParams = chooseParams.toMutableMap()
            if (chooseParams.getStringValue("local_ratdio_type").isBlank()) {
                realChooseParams["local_ratdio_type"] = getDefaultRatioType()
            }
            if (chooseParams.getStringValue("entrance").isBlank()) {
                realChooseParams["entrance"] = getDefaultRankType()
            }
            if (!TopShopItemRegister.isSupportRatioType(mTopTitle)) {
                realChooseParams["local_ratdio_type"] = "force_empty_data"
            }
            if (!TopShopItemRegister.isSupportRankType(mTopTitle)) {
                realChooseParams["entrance"] = "force_empty_data"
            }
            // groupId is tied to the rank-type check, the same test as entrance above.
            if (!TopShopItemRegister.isSupportRankType(mTopTitle)) {
                realChooseParams["groupId"] = "force_empty_data"
            }
            checkParams[ApiConstants.CHOOSE_PARAMS] = realChooseParams
        }

        return checkParams
    }

    /**
     * Every title not listed falls to 127. This value drives initDefaultDate and the date branches
     * in onRecoverRequestParams.
     */
    override fun setDateType(typeName: String) {
        mDateType = when (typeName) {
            "飙升收藏榜" -> 95
            "飙升销量榜" -> 95
            "飙升销售额榜" -> 31
            "上新款式榜" -> 31
            else -> 127
        }
    }

    override fun resetDefaultDateRange(topTitle: String) {
        setDateType(topTitle)
        // mDateType is already updated when the base reset runs.
        super.resetDefaultDateRange(topTitle)
    }

    override fun initWidget() {
        super.initWidget()
        // The adapter must exist before the sub-board item is applied, because
        // onSubLeaderBoardTypeItemClick writes mType onto it.
        initShopAdapter()
        getLeaderBoardSubTypeItem(mTopTitle)?.run {
            mBinding.mDpSubLeaderBoardType.setContent(mTopTitle)
            onSubLeaderBoardTypeItemClick(this)
        }
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData(
                linkedMapOf(
                    "rootCategoryId" to mPresenter.mRootCategoryId,
                    "title" to mTopTitle
                )
            ) {
                // The dialog returns its full result map. An equal map (compared entry by entry)
                // means nothing changed, so no request is made.
                if (it == mChooseResultParams) {
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)

                mPresenter.mMap?.clear()
                mPresenter.mMap?.putAll(it)
                // mGroupId is refreshed before setFilterNum, whose empty-view text depends on it.
                mPresenter.mShouldSavePath = true

                mGroupId = mChooseResultParams.getStringValue("groupId")
                requestDataList()

                saveCacheData()

                quickSyncParams()

                setFilterNum()
            }.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Rebuilds category-name params from the current ids, regenerates quick-access params and
     * reloads from page 1.
     */
    fun requestDataList() {
        // Removed first so a category cleared since the last request does not leave stale
        // category names behind.
        mPresenter.mOtherParams.remove("zy_root_category_name")
        mPresenter.mOtherParams.remove("zy_category_name_list")
        // Names are looked up only when at least one id is set. Each name is added only when
        // non-blank, and the category name is sent as a one-element list.
        if (mCategoryId.isNotBlank() || mRootCategoryId.isNotBlank()) {
            val industry = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
            if (!industry?.first.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_root_category_name"] = industry?.first ?: ""
            }
            if (!industry?.second.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_category_name_list"] = listOf(industry?.second ?: "")
            }
        }
        generateQuickAccessParams()
        mPresenter.getShopData(true)
    }

    /**
     * Before the presenter exists there is nothing to reset, so the call is ignored.
     */
    override fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
        if (!isPresenterInitialized()) {
            return
        }
        // 切换类目时重置筛选条件并恢复默认值
        mPresenter.mMap?.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        mEntranceType = getDefaultRankType()
        mGroupId = ""
        // After the reset, entrance and ratio type are written back with their defaults so the
        // dialog does not show them empty. No request is made here.
        mChooseResultParams["entrance"] = mEntranceType
        mChooseResultParams["local_ratdio_type"] = getDefaultRatioType()
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
    }

    /**
     * Reports 0 until the filter dialog is initialized. setEmptyView, called next, reads the
     * visibility and text set here.
     */
    fun setFilterNum() {
        val num = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView()
        initChooseView()
    }

    /**
     * Inflates a fresh empty layout on every call. Hidden badge: no title and the recommend tip.
     * Badge "1" with groupId "-3": recommend tip. Badge "1" with groupId "-4": recommend tip if
     * HomePresenter.mTeamList is empty, otherwise the filter tips. Any other groupId, or a count
     * of 2 or more: filter tips.
     */
    private fun setEmptyView() {
        val binding: LayoutBaseEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility != View.GONE) {
            if (mBinding.mTvChooseNum.text == "1") {
                when (mGroupId) {
                    "-3" -> {
                        binding.mTvNoPictureTitle.visibility = View.GONE
                        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                    }

                    "-4" -> {
                        if (HomePresenter.mTeamList.isNullOrEmpty()) {
                            binding.mTvNoPictureTitle.visibility = View.GONE
                            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                        } else {
                            binding.mTvNoPictureTitle.visibility = View.VISIBLE
                            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
                        }
                    }

                    else -> {
                        binding.mTvNoPictureTitle.visibility = View.VISIBLE
                        binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                        binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
                    }
                }
            } else {
                binding.mTvNoPictureTitle.visibility = View.VISIBLE
                binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }
        // The empty view stays off here; onShopDataSuc enables it only when a page comes back
        // empty.
        mTopShopAdapter?.apply {
            setEmptyView(binding.root)
            isUseEmpty(false)
        }
    }

    /**
     * A first page resets the trial wrapper so a limit shown for an earlier query is cleared.
     */
    override fun onShopDataSuc(pageNo: Int, list: java.util.ArrayList<TopShopModel>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // Set before data is added, so rows bound from this page use the current ratio type.
        mTopShopAdapter?.mChainRatioType = mChooseResultParams.getStringValue("local_ratdio_type")
        // An empty first page clears the list. An empty later page asks the trial delegate to wrap
        // its view, and that result is passed to loadMoreEnd.
        if (list.isNullOrEmpty()) {
            var show = false
            if (pageNo == 1) {
                mTopShopAdapter?.setNewData(null)
            } else {
                show = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopShopAdapter?.isUseEmpty(true)
            mTopShopAdapter?.loadMoreEnd(show)
            return
        }
        // A first page replaces the data and scrolls to the top; later pages are appended.
        if (pageNo == 1) {
            mTopShopAdapter?.setNewData(list)
            mBinding.mRvList?.scrollToPosition(0)
        } else {
            mTopShopAdapter?.addData(list)
        }
        mTopShopAdapter?.loadMoreComplete()
    }

    override fun getGoodsDateTitle(): String {
        return mDateModelTitle
    }

    override fun onUpdateTopTitle(typeName: String) { // 切换榜单的时候需要更改筛选条件的值
        if (!isPresenterInitialized()) {
            return
        }
        // Unlike onUpdateRootCategoryId, no default entrance or ratio type is written back, and
        // nothing is requested.
        mPresenter.mMap?.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
    }

    /**
     * A row click builds a ShopMonitorItemBean from the model, using "" for a null shopId and an
     * empty shopType. It sends the bean as JSON in the "shopInfo" extra.
     */
    private fun initShopAdapter() {
        mTopShopAdapter = TopShopAdapter(this)

        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(
            LineDividerItemDecoration(
                AppUtils.getColor(R.color.gray_f0),
                paddingLeft = AppUtils.dp2px(16F),
                paddingRight = AppUtils.dp2px(16F)
            )
        )

        mTopShopAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TopShopModel
            val shopInfoBean = ShopMonitorItemBean(
                sellerName = item.sellerName,
                logoUrl = item.shopLogoUrl,
                shopId = item.shopId ?: "",
                shopName = item.shopName,
                shopType = ""
            )
            startActivity(
                Intent(mActivity, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfoBean))
            )
        }

        mBinding.mRvList.adapter = mTopShopAdapter
        // Called once the adapter is attached, so setEmptyView can install its layout; before
        // this, mTopShopAdapter was null and that step was skipped.
        setFilterNum()
        // Each load-more event asks the presenter for the next page (false) rather than a reset.
        mTopShopAdapter?.setOnLoadMoreListener({ mPresenter.getShopData(false) }, mBinding.mRvList)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // Wraps the list view so onShopDataSuc can show the trial limit after the last allowed
        // page.
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun getFilterName(): String {
        return "榜单-淘系-店铺"
    }

    override fun getPagePath(): String {
        return "店铺榜"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Plugs the shop-specific register, converter, fetcher, sorter and grouper into the shared
        // dialog set up by the base.
        mFilterFragment.setFilterItemRegister(TopShopItemRegister())
            .setDataParamsConvert(TaoBaoShopParamsConvert())
            .setDataFetcher(TaoBaoShopDataFetcher())
            .setEnableCommonSuggestions_2(true)
            .setFilterEntitySorter(TaoBaoLeaderBoardFilterEntitySorter)
            .setFilterEntityGrouper(TaoBaoLeaderBoardFilterEntityGrouper)
    }

    /**
     * Builds a search request from a copy of the presenter's last request params, plus the adapter
     * type (1 if there is no adapter) and the headers. The event is posted sticky before the
     * activity starts, so it is retained for the search screen to read.
     */
    override fun navigateToSearch() {
        val intent: Intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "leaderborad_taobaoShops")
        intent.putExtra("type", "shop")
        val event: ListSearchBaseMapEvent = ListSearchBaseMapEvent()
        val map: MutableMap<String, Any?> = mPresenter.mFinalRequestParamsCached.toMutableMap()
        map["local_taobao_adapter_type"] = mTopShopAdapter?.mType ?: 1
        map["local_HEADERS"] = mPresenter.configHeaders
        event.anyMap = map
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getSubLeaderBoardModelType(): String {
        return "enter_type_shop"
    }

    override fun getDefaultTopTitle(): String {
        return "热销销量榜"
    }

    /**
     * No work here; the date type comes from setDateType and the adapter type from
     * onSubLeaderBoardTypeItemClick.
     */
    override fun setTopTypeByTopTitle() {

    }

    /**
     * Returns "local_ratdio_chain" or "". It is used by inflateChooseInitParams,
     * checkSyncRecoverParams and onUpdateRootCategoryId.
     */
    private fun getDefaultRatioType(): String {
        return if (TopShopItemRegister.isSupportRatioType(mTopTitle)) "local_ratdio_chain" else ""
    }

    /**
     * Returns "2" for titles with rank support, otherwise "". It is used in the same three places
     * as the ratio default.
     */
    private fun getDefaultRankType(): String {
        return if (TopShopItemRegister.isSupportRankType(mTopTitle)) "2" else ""
    }

}
