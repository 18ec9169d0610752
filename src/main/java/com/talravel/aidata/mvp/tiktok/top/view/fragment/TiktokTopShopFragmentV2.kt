/*
 * Shows a paged shop leaderboard for the selected ranking title, with a filter dialog whose chosen
 * shop type narrows the request and drives a badge count. The presenter holds the query state that
 * this fragment writes before calling getShopData: title, shop type, extra params and the
 * save-path flag. Page 1 replaces the list, and load-more fetches and appends later pages. When
 * restoring a quick-access path, onRecoverRequestParams rebuilds title, category, dates and filter
 * choices before handing over to the base class. setFilterNum then recomputes the badge, the
 * filter group visibility and the empty view.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardDataFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardParamsConvert
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register.TiktokLeaderBoardShopFilterItemRegister
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopShopContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopShopAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopShopRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

class TiktokTopShopFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopShopPresenter>(), TiktokTopShopContract.View {
    private lateinit var mTopShopAdapter: TiktokTopShopAdapter

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getFilterName(): String {
        // With no "title" argument the default title is used; the resulting name also serves as
        // the tag when the dialog is shown.
        val title = arguments?.getString("title") ?: getDefaultTopTitle()
        return "选品榜单抖音店铺$title"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(TiktokLeaderBoardShopFilterItemRegister())
            .setDataFetcher(TiktokLeaderBoardDataFetcher())
            .setDataParamsConvert(TiktokLeaderBoardParamsConvert())
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        initShopAdapter()
        setTitle(mTopTitle)
        mBinding.mViewChoose.setOnClickListener {
            // A fresh map is built on every click from the current rank and category context, so
            // earlier choices come only from the dialog's own state.
            val filterParams = mutableMapOf<String, Any>()
            filterParams.putAll(rankCategoryContext())

            mFilterFragment.setFilterData(filterParams) {
                // An unchanged selection returns here, so no cache write and no reload happen.
                if (it == mChooseResultParams) {
                    return@setFilterData
                }
                // The order matters: the shop type and badge are updated first, then the cache is
                // saved, the presenter is flagged to save the path, and page 1 is requested.
                processChooseMap(it)
                saveCacheData()
                mPresenter.mShouldSavePath = true
                mPresenter.getShopData(true)
            }.show(childFragmentManager, filterName)
        }
    }

    private fun initChooseView() {
        // These three titles hide the filter group and the badge outright. Other titles show the
        // group, and show the badge only when its text is not "0". setFilterNum has already set
        // that text to "0" or "1".
        if (mTopTitle == "抖音热销榜" || mTopTitle == "热销飙升榜" || mTopTitle == "新品热销榜") {
            mBinding.mGroupChoose.visibility = View.GONE
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mGroupChoose.visibility = View.VISIBLE
            if (mBinding.mTvChooseNum.text != "0") {
                mBinding.mTvChooseNum.visibility = View.VISIBLE
            }
        }
    }

    override fun getPagePath(): String {
        return "店铺"
    }

    fun processChooseMap(it: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)

        // A missing or non-String shopType becomes "", which setFilterNum counts as no filter.
        mPresenter.mShopType = mChooseResultParams["shopType"] as? String ?: ""
        setFilterNum()
    }

    fun setTitle(type: String) {
        // An unchanged title returns early, skipping the badge and empty-view refresh.
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        setFilterNum()
    }

    private fun initShopAdapter() {
        mTopShopAdapter = TiktokTopShopAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRvList.adapter = mTopShopAdapter
        mTopShopAdapter.setOnItemClickListener { _, _, position ->
            val item: TiktokTopShopBean? = mTopShopAdapter.data[position]
            // Shop type "100" opens the detail page by id. Any other type sends a JSON
            // ShopMonitorItemBean with an empty shopType.
            if (item?.shopType == "100") {
                val shopDetail = Intent(activity, TiktokShopDetailActivity::class.java)
                shopDetail.putExtra("id", item?.shopId)
                startActivity(shopDetail)
            } else {
                val shopInfo = ShopMonitorItemBean(
                        shopId = item?.shopId,
                        shopName = item?.shopName,
                        sellerName = item?.sellerName,
                        logoUrl = item?.picUrl,
                        shopType = ""
                )
                val shopDetail =
                    Intent(activity, ShopDetailActivity::class.java).putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfo))
                startActivity(shopDetail)
            }
        }
        // This runs after the adapter is assigned, because setEmptyView attaches to
        // mTopShopAdapter.
        setFilterNum()
        mTopShopAdapter.setOnLoadMoreListener({
            // Passing false asks for the next page rather than a refresh.
            mPresenter.getShopData(false)
        }, mBinding.mRvList)
    }

    private fun setFilterNum() {
        // The badge counts only the shop type, so it is 0 or 1. For example, shopType "" gives
        // badge "0" and hides it, while any other value gives "1" and shows it.
        val shopType = if (mPresenter.mShopType == "") 0 else 1
        if (shopType == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE

        }
        mBinding.mTvChooseNum.text = shopType.toString()
        // initChooseView may still hide the badge for the fixed titles, and setEmptyView reads
        // that final visibility.
        initChooseView()
        setEmptyView()
    }

    private fun setEmptyView() {
        val layoutBaseEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        // A hidden badge means no active filter, so the generic recommendation tip shows. A
        // visible badge shows the filter-specific title and detail.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            layoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            layoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            layoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            layoutBaseEmptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            layoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopShopAdapter.setEmptyView(layoutBaseEmptyBinding.root)
        // The empty view stays disabled until onShopDataSuc receives an empty result, so it does
        // not flash while loading.
        mTopShopAdapter.isUseEmpty(false)
    }

    override fun onShopDataSuc(pageNo: Int, list: ArrayList<TiktokTopShopBean>?) {
        if (pageNo == 1) {
            // 刷新时重置试用限制视图
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (list.isNullOrEmpty()) {
            // An empty first page clears the list with no trial limit. An empty later page asks
            // the delegate to wrap the trial view, and its result goes to loadMoreEnd; with no
            // delegate the result is false.
            val enableTrialLimit = if (pageNo == 1) {
                mTopShopAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopShopAdapter.isUseEmpty(true)
            mTopShopAdapter.loadMoreEnd(enableTrialLimit)
        } else {
            // Page 1 replaces the data and scrolls to the top; later pages append.
            if (pageNo == 1) {
                mTopShopAdapter.setNewData(list)
                if (list.size > 0) {
                    mBinding.mRvList?.scrollToPosition(0)
                }
            } else {
                mTopShopAdapter.addData(list)
            }
            mTopShopAdapter.isUseEmpty(false)
            mTopShopAdapter.loadMoreComplete()
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The delegate is built around the list view so restriction content can wrap it.
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun setTopTypeByTopTitle() {
        // The adapter switches its presentation according to the current title.
        mTopShopAdapter.setType(mTopTitle)
    }

    override fun getSubLeaderBoardModelType(): String = "enter_type_shop"

    override fun getDefaultTopTitle(): String {
        return "抖音热销榜"
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The badge and empty view are refreshed before the first page is requested.
        setFilterNum()
        mPresenter.getShopData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? = TikTokTopShopRecover()

    override fun onRecoverRequestParams(
        recoverParams: Map<String, Any>
    ) {
        // The title is restored first because resetDefaultDateRange below depends on it.
        mTopTitle = recoverParams.getStringValue("title")
        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")
        // The industry is updated only when the lookup returns a pair; a null second value becomes
        // "".
        CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, mCategoryList)?.let { pair ->
            mIndustry = generateIndustry(pair.first, pair.second ?: "")
        }

        // Defaults for this title are applied before reading the saved dates, so they remain when
        // the restored values are rejected.
        resetDefaultDateRange(mTopTitle)
        var startDate = recoverParams.getStringValue("startDate")
        var endDate = recoverParams.getStringValue("endDate")

        // For this date type, the saved range is shifted by the quick-access day offset. This
        // happens only when both dates are non-blank and the offset parses as an integer; a null
        // result from adjustDate keeps the saved dates.
        if (mDateType == 94) {
            (recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean)?.day_offset?.toIntOrNull().let { dayOffset ->
                if (startDate.isNotBlank() && endDate.isNotBlank() && dayOffset != null) {
                    val invokeDataModel = DateParseHelper.adjustDate(startDate, endDate, dayOffset, 29)
                    if (invokeDataModel != null) {
                        startDate = invokeDataModel.startDate
                        endDate = invokeDataModel.endDate
                    }
                }
            }
        }

        // The restored dates are applied only when a date model is found and its first type is
        // non-blank.
        TikTokGoodsDate.getFirstDateType(mDateType, startDate, endDate)?.let {
            val (firstDateType, tikTokGoodsDate) = it
            if (tikTokGoodsDate != null) {
                if (!firstDateType.isNullOrBlank()) {
                    mCurrentDateFirstType = firstDateType
                    mDateModelTitle = tikTokGoodsDate.title ?: ""
                    mStartDate = startDate
                    mEndDate = endDate
                }
            }
        }
        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.let {
            // Extra params replace the presenter's map wholesale, and only when present as a map.
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        // Missing choose params become an empty map, which clears the shop type to "".
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap())
        // The restored choices are pushed into the dialog so reopening it shows them selected.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        setFilterNum()
        quickSyncParams()
        syncLegacyRankCategory(recoverParams)
        // The base class runs last, after every field above is set.
        super.onRecoverRequestParams(recoverParams)
    }

    override fun enablePageTrialLimit(): Boolean {
        // The trial limit is enabled, so onShopDataSuc may wrap the trial view on an empty later
        // page.
        return true
    }
}
