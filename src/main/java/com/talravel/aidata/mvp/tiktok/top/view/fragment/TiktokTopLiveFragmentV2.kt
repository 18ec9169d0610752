/*
 * Shows a live-stream leaderboard as a paged list, with a filter dialog, a presenter that fetches
 * pages and style data, and callbacks that fill the adapter. Filter results pass through
 * processChooseMap into mChooseResultParams and the presenter's mMap, then the first page is
 * reloaded. lazyLoadData starts each load. onRecoverRequestParams rebuilds title, category, dates
 * and filters from a saved map before handing it to the base class. isIndustryUpdate, set on a
 * category change or on a recovered blank streamerStyle, makes the next lazy load drop
 * streamerStyle and reset the filter items.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardDataFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardParamsConvert
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register.TiktokLeaderBoardLiveFilterItemRegister
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopLiveContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopLiveAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopLiveRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

/**抖音排行榜等-直播榜
 */
class TiktokTopLiveFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopLivePresenter>() , TiktokTopLiveContract.View {

    /**
     * Set by onUpdateRootCategoryId and by onRecoverRequestParams, and cleared in lazyLoadData
     * after the streamerStyle cleanup has run once.
     */
    private var isIndustryUpdate = false

    private lateinit var mTopLiveAdapter: TiktokTopLiveAdapter

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Falls back to getDefaultTopTitle when the arguments are missing or hold no "title".
     */
    override fun getFilterName(): String =
        "选品榜单抖音直播" + (arguments?.getString("title") ?: getDefaultTopTitle())


    /**
     * Configures mFilterFragment with the live register, the data fetcher and the params
     * converter; the chooseFragment parameter is not read.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(TiktokLeaderBoardLiveFilterItemRegister())
            .setDataFetcher(TiktokLeaderBoardDataFetcher())
            .setDataParamsConvert(TiktokLeaderBoardParamsConvert())
    }

    override fun initInject() =  fragmentComponent.inject(this)


    /**
     * The adapter must exist before initLiveAdapter and setFilterNum, because setEmptyView assigns
     * its emptyView.
     */
    override fun initWidget() {
        super.initWidget()
        mTopLiveAdapter = TiktokTopLiveAdapter(this)
        initLiveAdapter()
        setFilterNum()
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            // The dialog gets a fresh map holding only the rank category context, and the lambda
            // receives the chosen filters.
            mFilterFragment.setFilterData(mutableMapOf<String, Any>().apply {
                putAll(rankCategoryContext())
            }) {
                // Map equality compares entries, so choosing the same filters again skips the save
                // and the reload.
                if (it == mChooseResultParams) return@setFilterData
                processChooseMap(it)
                saveCacheData()
                // The flag is set before the first-page request, so that request runs with it on.
                mPresenter.mShouldSavePath = true
                mPresenter.getLiveData(true)
            }.show(childFragmentManager, filterName)
        }
    }

    /**
     * Replaces the fragment's filter map and the presenter's request map with the same entries,
     * then refreshes the badge and the empty view.
     */
    internal fun processChooseMap(
        it: Map<String, Any>
    ) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)
        setFilterNum()
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
    }


    private fun initLiveAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.mRvList.adapter = mTopLiveAdapter
        // A null bean or liveId opens the detail screen with an empty string.
        mTopLiveAdapter.setOnItemClickListener { _, _, position ->
            val bean = mTopLiveAdapter.data[position]
            TiktokLiveDetailActivity.start(requireActivity(),bean?.liveId?:"")
        }
        setFilterNum()
        // Load-more always asks the presenter for the next page with false, unlike the true used
        // for refreshes.
        mTopLiveAdapter.setOnLoadMoreListener({ mPresenter.getLiveData(false) }, mBinding.mRvList)


    }

    /**
     * The badge is hidden at zero and shown otherwise; its text is set either way. The empty view
     * is then rebuilt to match.
     */
    private fun setFilterNum() {

        val filterNum = mFilterFragment.filterSelectedNum
        if (filterNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = filterNum.toString()
        setEmptyView()
    }

    /**
     * Inflates a new empty layout on each call. With no filters it shows only the recommend tip;
     * with filters it shows a title and a detail tip. isUseEmpty(false) keeps it hidden until
     * onLiveDataSuc turns it on.
     */
    private fun setEmptyView() {
        val layoutBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            layoutBinding.mTvNoPictureTitle.visibility = View.GONE
            layoutBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            layoutBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            layoutBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            layoutBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopLiveAdapter.emptyView = layoutBinding.root
        mTopLiveAdapter.isUseEmpty(false)
    }

    /**
     * A first page resets the trial wrapper before any data is shown.
     */
    override fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokTopLiveBean>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // An empty first page clears the list. An empty later page asks the trial delegate to wrap
        // a restriction view, and that result (false without a delegate) goes to loadMoreEnd.
        if (list.isNullOrEmpty()) {
            var isWrap = false
            if (pageNo == 1) {
                mTopLiveAdapter.setNewData(null)
            } else {
                isWrap = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()?:false
            }
            mTopLiveAdapter.isUseEmpty(true)
            mTopLiveAdapter.loadMoreEnd(isWrap)
        } else {
            // A first page replaces the data and scrolls to the top; later pages append.
            if (pageNo == 1) {
                mTopLiveAdapter.setNewData(list)
                if (list.size > 0) mBinding.mRvList?.scrollToPosition(0)
            } else {
                mTopLiveAdapter.addData(list)


            }
            mTopLiveAdapter.isUseEmpty(false)
            mTopLiveAdapter.loadMoreComplete()
        }

    }

    /**
     * The style filter entry is visible only when style data came back non-empty.
     */
    override fun onStyleDataSuc(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) {
            mBinding.mGroupChoose.visibility = View.GONE
        } else {
            mBinding.mGroupChoose.visibility = View.VISIBLE
        }

    }

    override fun getPagePath(): String = "直播"
    override fun getDefaultTopTitle(): String = "直播榜"
    override fun getSubLeaderBoardModelType(): String = "enter_type_live"

    /**
     * Marks that the category changed, so the next lazyLoadData clears the style filter.
     */
    override fun onUpdateRootCategoryId(
        title: String,
        rootCategory: String,
        category: String
    ) {
        super.onUpdateRootCategoryId(title, rootCategory, category)
        isIndustryUpdate = true
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Hides the filter entry and badge when there are no rank category fields and the root
        // category is in the unsupported streamer-tag list; otherwise it requests style data.
        if (mPresenter.mRankCategoryFields == null && CategoryUtils.mTiktokUnSupportStreamerTagList.contains(mRootCategoryId)) {
            mBinding.mGroupChoose.visibility = View.GONE
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mPresenter.getStyleData()
        }
        // After a category change the old streamerStyle is removed from both maps and every filter
        // item is reset, before the badge is refreshed.
        if (isIndustryUpdate) {
            mChooseResultParams.remove("streamerStyle")
            mPresenter.mMap.remove("streamerStyle")
            mFilterFragment.resetAllFilterItemValue()
            isIndustryUpdate = false
        }
        setFilterNum()
        // Each lazy load refreshes from the first page.
        mPresenter.getLiveData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return TikTokTopLiveRecover()
    }

    /**
     * Restores page state from a saved map. Local fields are set first and the base implementation
     * is called last.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = recoverParams.getStringValue("title")

        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")

        CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, mCategoryList)?.let { (industry, category) ->
            mIndustry = generateIndustry(industry, category ?: "")
        }
        mPresenter.getStyleData()

        // Resets the default date range for the restored title before the saved dates are applied
        // over it.
        resetDefaultDateRange(mTopTitle)

        var startDate = recoverParams.getStringValue("startDate")

        var endDate = recoverParams.getStringValue("endDate")

        // Only for date type 94, and only when both saved dates are non-blank and the time bean
        // has a numeric day_offset, the range goes through DateParseHelper.adjustDate with that
        // offset and 29. A null result keeps the saved dates.
        if (mDateType == 94) {
            val timeParams = recoverParams["zy_rank_time_v2"]
            val dayOffset = (timeParams as? FilterQuickAccessTimeBean)?.day_offset?.toIntOrNull()
            if (startDate.isNotBlank() && endDate.isNotBlank() && dayOffset != null) {
                val adjust = DateParseHelper.adjustDate(startDate, endDate, dayOffset, 29)
                if (adjust != null) {
                    startDate = adjust.startDate
                    endDate = adjust.endDate
                }
            }
        }

        // A null from getFirstDateType becomes a pair of nulls.
        val (selectDateFirst, selectDateModel) = TikTokGoodsDate.getFirstDateType(
            mDateType,
            startDate,
            endDate
        ) ?: Pair(null, null)
        // Date fields change only when a non-blank first type and a model both came back;
        // otherwise the range set by resetDefaultDateRange stays.
        if (selectDateFirst?.isNotBlank() == true && selectDateModel != null) {
            mCurrentDateFirstType = selectDateFirst
            mDateModelTitle = selectDateModel.title ?: ""
            mStartDate = startDate
            mEndDate = endDate
        }
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let { params ->
            mPresenter.mOtherParams.clear()
            // Extra params replace the presenter's other params only when the saved value is a
            // map.
            mPresenter.mOtherParams.putAll(params)
        }

        // A missing or non-map choose entry becomes an empty map, which clears all filters.
        val chooseParams =
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
                ?: emptyMap()

        // A blank saved streamerStyle sets the flag, so the next lazy load resets the filter
        // items.
        if (chooseParams.getStringValue("streamerStyle").isBlank()){
            isIndustryUpdate = true
        }

        processChooseMap(chooseParams)
        // Pushes the restored values into the dialog so its selections and selected count match
        // the maps.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        setFilterNum()
        quickSyncParams()
        syncLegacyRankCategory(recoverParams)
        super.onRecoverRequestParams(recoverParams)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate is built with the list view, where onLiveDataSuc wraps the restriction view
        // on an empty later page.
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun setTopTypeByTopTitle() {
        // Only turns on isSupportUnlimited, whatever the title.
        isSupportUnlimited = true
    }

        override fun enablePageTrialLimit() = true


}
