/*
 * Shows a paged list of TikTok streamers for a leaderboard, tied to a presenter that fetches pages
 * and to a filter dialog whose choices become request params. A confirmed filter result is copied
 * into mChooseResultParams and mirrored into the presenter's mMap, then getHostData(true) reloads
 * from page one, while load-more requests later pages. onHostDataSuc replaces or appends rows and,
 * when a later page comes back empty, lets the trial-restriction delegate shape the end of the
 * list. onRecoverRequestParams rebuilds title, category, dates and filter choices from a saved map
 * before handing the rest to the base class.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardDataFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardParamsConvert
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register.TiktokLeaderBoardHostFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopHostContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopHostAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopHostRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

class TiktokTopHostFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopHostPresenter>(), TiktokTopHostContract.View {

    private lateinit var mTopHostAdapter: TiktokTopHostAdapter

    override fun rootIndustryOnly(): Boolean {
        // True for every title except "直播热销榜" and "直播飙升榜", which are also the two titles that
        // enable multi-category mode.
        return mTopTitle != "直播热销榜" && mTopTitle != "直播飙升榜"
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getFilterName(): String {
        return "选品榜单抖音达人" + (arguments?.getString("title") ?: getDefaultTopTitle())
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(
            TiktokLeaderBoardHostFilterItemRegister()
        ).setDataFetcher(
            TiktokLeaderBoardDataFetcher()
        ).setDataParamsConvert(
            TiktokLeaderBoardParamsConvert()
        )
    }

    override fun getPagePath(): String {
        return "达人"
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    private var isIndustryUpdate = false

    override fun initWidget() {
        super.initWidget()
        // The same two-title check is repeated in onUpdateTopTitle and setTopTypeByTopTitle, so
        // adding a title here means changing all three places.
        isSupportMultiCategory = mTopTitle == "直播飙升榜" || mTopTitle == "直播热销榜"
        initAdapter()
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            // The dialog gets a fresh copy of the rank category context on each open, so its edits
            // do not write back into that context.
            mFilterFragment.setFilterData(mutableMapOf<String, Any>().apply {
                putAll(rankCategoryContext())
            }) {
                //显示筛选筛选数,并且请求数据

                if (it == mChooseResultParams) {
                    // Map equality compares contents, so confirming an unchanged selection skips
                    // the cache save and the reload.
                    return@setFilterData
                }
                processChooseMap(it)
                saveCacheData()
                // Set before the request so that this filter-driven load is the one the presenter
                // records a path for.
                mPresenter.mShouldSavePath = true
                mPresenter.getHostData(true)

            }.show(childFragmentManager, filterName)
        }
    }

    /**
     * Replaces rather than merges: a key missing from the new map is dropped from both
     * mChooseResultParams and the presenter map, and the badge is refreshed in between.
     */
    private fun processChooseMap(map: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        setFilterNum()
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
    }

    override fun onUpdateTopTitle(topTitle: String) {
        // Before the presenter exists only the cache is read; afterwards the industry is
        // recomputed from the original root and category ids using the multi-category flag for the
        // new title.
        if (isPresenterInitialized()) {
            isSupportMultiCategory = topTitle == "直播飙升榜" || topTitle == "直播热销榜"
            val industry = adjustIndustryData(
                mOriginRootCategoryId,
                mOriginCategoryId,
                isSupportUnlimited,
                isSupportMultiCategory
            )
            this.mCategoryId = industry.categoryId
            this.mIndustry = industry.title
        }
        readCacheData()
    }


    private fun initAdapter() {
        mTopHostAdapter = TiktokTopHostAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.adapter = mTopHostAdapter
        // The position indexes adapter.data directly, and the cast expects every row to be a
        // TiktokTopHostBean.
        mTopHostAdapter.setOnItemClickListener { adapter, _, position ->
            val hostBean = adapter.data[position] as TiktokTopHostBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", hostBean.streamerId)
            startActivity(intent)
        }
        // Must run after the adapter is assigned, because setFilterNum calls setEmptyView, which
        // writes into the lateinit mTopHostAdapter.
        setFilterNum()
        mTopHostAdapter.setOnLoadMoreListener({
            mPresenter.getHostData(false)
        }, mBinding.mRvList)
    }

    private fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()

        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        // The count text is set even while hidden, e.g. zero selections gives a hidden badge
        // reading "0".
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView()
    }


    /**
     * Chooses the filter or non-filter empty message from the badge visibility, so it relies on
     * setFilterNum having set that first; isUseEmpty(false) keeps the view hidden until a response
     * reports no data.
     */
    private fun setEmptyView() {
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopHostAdapter.emptyView = emptyBinding.root
        mTopHostAdapter.isUseEmpty(false)
    }

    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokTopHostBean>?) {
        if (pageNo == 1) {
            // The trial wrapper is reset only when a fresh first page arrives, not on load-more.
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (list.isNullOrEmpty()) {
            //没有更多数据
            val addWrap = if (pageNo == 1) {
                // An empty first page clears the list and passes false to loadMoreEnd; an empty
                // later page passes whatever the trial delegate returns, or false when there is no
                // delegate.
                mTopHostAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopHostAdapter.isUseEmpty(true)
            mTopHostAdapter.loadMoreEnd(addWrap)
        } else {
            if (pageNo == 1) {
                // A first page replaces all rows and jumps back to the top; later pages are
                // appended below the existing rows.
                mTopHostAdapter.setNewData(list)
                if (list.size > 0) {
                    mBinding.mRvList?.scrollToPosition(0)
                }
            } else {
                mTopHostAdapter.addData(list)
            }
            mTopHostAdapter.isUseEmpty(false)
            mTopHostAdapter.loadMoreComplete()
        }
    }

    override fun onStyleDataSuc(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) {
            // With no style values returned there is nothing to filter on, so the whole filter
            // group is hidden.
            mBinding.mGroupChoose.visibility = View.GONE
        } else {
            mBinding.mGroupChoose.visibility = View.VISIBLE
        }
    }

    override fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
        // Only raises a flag; the filter reset it triggers happens on the next lazyLoadData.
        isIndustryUpdate = true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TopTrialRestrictionViewDelegate(
        getSupportActivity(),
        mBinding.mRvList,
    )

    override fun setTopTypeByTopTitle() {
        isSupportMultiCategory = mTopTitle == "直播飙升榜" || mTopTitle == "直播热销榜"
        isSupportUnlimited = true
        mTopHostAdapter.setType(mTopTitle)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Filtering is hidden only when the presenter has no rank category fields and the root
        // category is in the unsupported list; otherwise style data is fetched and onStyleDataSuc
        // decides visibility.
        if (mPresenter.mRankCategoryFields == null
            && mRootCategoryId in CategoryUtils.mTiktokUnSupportStreamerTagList
        ) {
            mBinding.mGroupChoose.visibility = View.GONE
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mPresenter.getStyleData()
        }

        if (isIndustryUpdate) {
            // After an industry change the streamer style choice is removed from both maps and the
            // dialog is reset; clearing the flag makes this happen once per change.
            mChooseResultParams.remove("streamerStyle")
            mPresenter.mMap.remove("streamerStyle")
            isIndustryUpdate = false
            mFilterFragment.resetAllFilterItemValue()
        }

        // The badge is refreshed before the first-page request so the empty view matches the
        // current filters.
        setFilterNum()
        mPresenter.getHostData(true)
    }

    override fun getSubLeaderBoardModelType() = "enter_type_host"

    override fun createPageParamsRecover(): IQuickAccessRecover = TikTokTopHostRecover()

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getDefaultTopTitle(): String {
        return "直播热销榜"
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = recoverParams.getStringValue("title")
        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")

        // The industry is replaced only when the ids resolve; otherwise the previous mIndustry
        // stays.
        CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, mCategoryList)?.let {
            mIndustry = generateIndustry(it.first, it.second.orEmpty())
        }

        // 更新默认日期设置
        resetDefaultDateRange(mTopTitle)

        var startDate = recoverParams.getStringValue("startDate")
        var endDate = recoverParams.getStringValue("endDate")

        // 94: zy_rank_time_v2 date type, whose range is shifted by the stored day offset
        if(mDateType == 94){
            val zyData = recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
            zyData?.day_offset?.toIntOrNull()?.let { dayOffset ->
                if(startDate.isNotBlank() && endDate.isNotBlank()){
                    // When adjustDate returns null the stored start and end dates are kept
                    // unchanged.
                    val adjustedDateRange = DateParseHelper.adjustDate(startDate, endDate, dayOffset, 29)
                    if(adjustedDateRange != null){
                        startDate = adjustedDateRange.startDate
                        endDate = adjustedDateRange.endDate
                    }
                }
            }
        }

        val typePair =
            TikTokGoodsDate.getFirstDateType(mDateType, startDate, endDate)
        val dateType = typePair?.first
        val dateModel = typePair?.second
        // Date state changes only when getFirstDateType yields a model and a non-blank type;
        // otherwise the defaults from resetDefaultDateRange remain.
        if (dateModel != null && !dateType.isNullOrBlank()) {
            mCurrentDateFirstType = dateType
            mDateModelTitle = dateModel.title.orEmpty()
            mStartDate = startDate
            mEndDate = endDate
        }

        // A missing or non-map entry becomes an empty map, which clears every filter choice
        // through processChooseMap.
        val chooseMap = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        processChooseMap(chooseMap)
        // The restored choices are pushed into the dialog before syncing params and badge, so the
        // count read by setFilterNum reflects them.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        quickSyncParams()
        setFilterNum()

        syncLegacyRankCategory(recoverParams)

        // The base class recovers its part last, after this class has set title, categories, dates
        // and filters.
        super.onRecoverRequestParams(recoverParams)

    }
}
