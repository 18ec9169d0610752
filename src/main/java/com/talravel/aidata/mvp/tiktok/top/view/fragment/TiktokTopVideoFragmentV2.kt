/*
 * Drives a paged list of TikTok leaderboard videos by wiring a filter dialog, a RecyclerView
 * adapter and a presenter together, and hands the list's state to a batch-operation sheet. Filter
 * results go through processChooseMap into both mChooseResultParams and the presenter's mMap, then
 * getVideoData(true) reloads page one. Results come back through onVideoDataSuc, which replaces or
 * appends adapter data. A long press opens a collect dialog whose callback opens the batch sheet
 * with a pack of the current rows, scroll position and request params, and the sheet's report
 * restores the list from that pack. onRecoverRequestParams rebuilds title, category, dates and
 * filters from a saved map before delegating to the base class.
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
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register.TiktokLeaderBoardVideoFilterItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TikTokTopVideoBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TikTokTopVideoBeanDownloadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopVideoContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopVideoPresenterV2
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopVideoAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopVideoListFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopVideoRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

class TiktokTopVideoFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopVideoPresenter>(), TiktokTopVideoContract.View {
    /**
     * Created in initWidget; every method that touches it, including setFilterNum through
     * setEmptyView, must run after that.
     */
    private lateinit var mTopVideoAdapter: TiktokTopVideoAdapter

    /**
     * Only the title "热销作品榜" allows non-root industries; every other title limits choices to root
     * industries.
     */
    override fun rootIndustryOnly(): Boolean {
        return mTopTitle != "热销作品榜"
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getFilterName(): String {
        // Falls back to getDefaultTopTitle when arguments lack "title"; the same name is used as
        // the dialog's fragment tag.
        return "选品榜单抖音作品${arguments?.getString("title") ?: getDefaultTopTitle()}"
    }

    override fun getSubLeaderBoardModelType(): String {
        return "enter_type_video"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures mFilterFragment, not the passed chooseFragment, with the video leaderboard
        // register, data fetcher and params converter.
        mFilterFragment
            .setFilterItemRegister(TiktokLeaderBoardVideoFilterItemRegister())
            .setDataFetcher(TiktokLeaderBoardDataFetcher())
            .setDataParamsConvert(TiktokLeaderBoardParamsConvert())
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The adapter must exist before initVideoAdapter and setTitle, because both reach
        // setEmptyView, which sets the adapter's empty view.
        mTopVideoAdapter = TiktokTopVideoAdapter(this)
        initVideoAdapter()
        setTitle(mTopTitle)
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            val map = LinkedHashMap<String, Any>()
            map.putAll(rankCategoryContext())
            val fragment = mFilterFragment.setFilterData(map) {
                // Map equality decides: choosing the same filters again leaves the list and cache
                // untouched and sends no request.
                if (it != mChooseResultParams) {
                    processChooseMap(it)
                    saveCacheData()
                    // The save flag is set before the reload so it is already in place when the
                    // first-page request is made.
                    mPresenter.mShouldSavePath = true
                    mPresenter.getVideoData(true)
                }
            }
            fragment.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Replaces rather than merges: both maps are cleared first, so a key dropped in the dialog
     * also disappears from the presenter's parameters.
     */
    fun processChooseMap(it: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)
        setFilterNum()
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
    }

    fun setTitle(type: String) {
        // The guard compares with the presenter's title, so calling again with the same title
        // skips both the multi-category flag and the badge refresh.
        if (mPresenter.mTopTitle == type) {
            return
        }
        isSupportMultiCategory = type == "热销作品榜"
        mPresenter.mTopTitle = type
        setFilterNum()
    }

    private fun initVideoAdapter() {
        mBinding.mRvList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mTopVideoAdapter
        }
        ///点击事件
        mTopVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TiktokTopVideoBean
            val videoId = bean.videoId
            // A null or empty id shows a toast and opens nothing.
            if (videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", videoId)
            startActivity(intent)
        }

        mTopVideoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean: TiktokTopVideoBean = mTopVideoAdapter.data[position] as TiktokTopVideoBean
            // If the collect manager is null nothing appears, yet the listener still returns true
            // and consumes the long press; a missing id or cover is passed as an empty string.
            mTikTokGalleryCollectManager?.showCollectDialog(
                bean.videoId ?: "",
                bean.coverUrl ?: "",
                true
            ) {
                // The batch sheet is only reached through the collect dialog's callback.
                showBatchOpWidgetV2()
            }
            true
        }

        setFilterNum()
        // Load-more asks for the next page with false, so the result arrives in onVideoDataSuc
        // with pageNo above 1 and is appended.
        mTopVideoAdapter.setOnLoadMoreListener({
            mPresenter.getVideoData(false)
        }, mBinding.mRvList)
    }

    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>
    protected fun showBatchOpWidgetV2() {
        // Created once and reused; its data pack and listener are replaced on every call.
        if (!this@TiktokTopVideoFragmentV2::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment<IBatchSelectable>()
        }
        val batchOpDataPack = generateBatchOpDataPackV2() ?: return

        // Unchecked cast from the covariant pack type returned by generateBatchOpDataPackV2.
        mBatchOperateFragment.setBatchOpDataPack(
            batchOpDataPack as BatchOpDataPack<IBatchSelectable>
        )
        mBatchOperateFragment.setOnBatchOperateListener(object :
            BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                // A null pack leaves the list as it is; the status value is not examined.
                dataPack?.run {
                    restoreSourceListState(this)
                }
            }
        })
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    private fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // Presenter state is restored from the pack's params with isSourceList set before the
        // adapter receives the pack's rows and scrolls back to the saved position.
        mPresenter.restoreStateFromFinalRequestParams(
            dataPack.requestParams as Map<String, Any>,
            isSourceList = true
        )
        mTopVideoAdapter.setNewData(dataPack.currentData.map { it as TiktokTopVideoBean })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectTransform = TikTokTopVideoBeanCollectTransform()
        val downloadTransform = TikTokTopVideoBeanDownloadTransform()
        // The pack carries the list fragment and presenter classes the sheet uses, the current
        // rows, scroll position, request params, and one request transform for each of the two
        // supported commands.
        return BatchOpDataPack(
            listFragmentClass = TikTokTopVideoListFragment::class.java,
            listFragmentPresenterClass = TikTokTopVideoPresenterV2::class.java,
            currentData = mTopVideoAdapter.data ?: listOf(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downloadTransform
            )
        )
    }

    fun getFinalRequestParams(): Map<String, Any> {
        val params = hashMapOf<String, Any>()
        // putAll runs after this, so a "title" key in the cached params overrides the adapter's
        // type; a null cache adds nothing. Example: type "A" plus cache {title=B, page=1} gives
        // {title=B, page=1}.
        params.put("title", mTopVideoAdapter.mType)
        params.putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
        return params
    }

    private fun setFilterNum() {
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        // Zero hides the badge, but its text is still set to "0".
        if (filterSelectedNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = filterSelectedNum.toString()
        // Must run after the visibility change, because setEmptyView picks its texts from the
        // badge's visibility.
        setEmptyView()
    }

    private fun setEmptyView() {
        // A fresh empty layout is inflated on each call and replaces the previous one.
        val binding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        // No active filters shows only the recommend tip; any filter shows the filter title and
        // detail tips.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)

        }
        mTopVideoAdapter.setEmptyView(binding.root)
        // The empty view stays off until onVideoDataSuc turns it on, so it does not flash before
        // the first result.
        mTopVideoAdapter.isUseEmpty(false)
    }

    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokTopVideoBean>?) {
        // Each first-page result resets the trial wrapper before any data is shown.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mTopVideoAdapter.setNewData(null)
            }
            // Only a later page that comes back empty may wrap the trial restriction view.
            // Example: page 1 empty clears the list and passes false; page 3 empty keeps existing
            // rows and passes whatever the delegate returns.
            val wrapped = if (pageNo != 1) {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            } else {
                false
            }
            mTopVideoAdapter.isUseEmpty(true)
            mTopVideoAdapter.loadMoreEnd(wrapped)
        } else {
            // Page 1 replaces the data and scrolls to the top; any later page is appended in
            // place.
            if (pageNo == 1) {
                mTopVideoAdapter.setNewData(list)
                if (!list.isNullOrEmpty())
                    mBinding.mRvList.scrollToPosition(0)
            } else {
                mTopVideoAdapter.addData(list)
            }
            mTopVideoAdapter.isUseEmpty(false)
            mTopVideoAdapter.loadMoreComplete()
        }
    }

    override fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
        super.onUpdateRootCategoryId(title, rootCategory, category)
        // super always runs; the streamerStyle removal only happens once the presenter exists, and
        // is applied to both maps to keep them equal.
        if (!isPresenterInitialized()) {
            return
        }
        mChooseResultParams.remove("streamerStyle")
        mPresenter.mMap.remove("streamerStyle")
    }

    override fun onUpdateTopTitle(topTitle: String) {
        super.onUpdateTopTitle(topTitle)
        // With a presenter, the multi-category flag is recomputed for the new title and the
        // category is re-derived from the original ids; readCacheData runs in either case.
        if (isPresenterInitialized()) {
            isSupportMultiCategory = topTitle == "热销作品榜"
            val adjustIndustryData = adjustIndustryData(
                mOriginRootCategoryId,
                mOriginCategoryId,
                this.isSupportUnlimited,
                this.isSupportMultiCategory
            )
            mCategoryId = adjustIndustryData.categoryId
            mIndustry = adjustIndustryData.title
        }
        readCacheData()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The badge is refreshed before the first-page request is sent.
        setFilterNum()
        mPresenter.getVideoData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return TikTokTopVideoRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Title is set first because resetDefaultDateRange below depends on it.
        mTopTitle = recoverParams.getStringValue("title")

        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")
        CategoryUtils.getIndustryAndCategoryNameById(
            mRootCategoryId,
            mCategoryId,
            mCategoryList
        ).also { industryAndCategoryNameByIdPair ->
            if (industryAndCategoryNameByIdPair != null) {
                // Industry is only regenerated when the id lookup succeeds; otherwise the old
                // mIndustry stays while the ids change.
                mIndustry = generateIndustry(
                    industryAndCategoryNameByIdPair.first,
                    industryAndCategoryNameByIdPair.second ?: ""
                )
            }
        }
        resetDefaultDateRange(mTopTitle)
        var startDate = recoverParams.getStringValue("startDate")
        var endDate = recoverParams.getStringValue("endDate")

        // Only for date type 94 is the saved range shifted by day_offset through
        // DateParseHelper.adjustDate; both dates must be non-blank and the offset must parse as an
        // Int, otherwise the saved dates are used unchanged.
        if (mDateType == 94) {
            val data = recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
            val dayOffset = data?.day_offset?.toIntOrNull()
            if (startDate.isNotBlank() && endDate.isNotBlank() && dayOffset != null) {
                DateParseHelper.adjustDate(startDate, endDate, dayOffset, 29)?.also {
                    startDate = it.startDate
                    endDate = it.endDate
                }
            }
        }
        TikTokGoodsDate.getFirstDateType(mDateType, startDate, endDate)
            .also { parsedDateRecord ->
                val dateTypeRecord = parsedDateRecord?.first
                val dateModel = parsedDateRecord?.second
                // The date fields are assigned only when both a type record and a model are
                // parsed; otherwise the defaults set by resetDefaultDateRange remain.
                if (dateModel != null && !dateTypeRecord.isNullOrBlank()) {
                    mCurrentDateFirstType = dateTypeRecord
                    mDateModelTitle = dateModel.title ?: ""
                    mStartDate = startDate
                    mEndDate = endDate
                }
            }
        // A missing or non-map value becomes an empty selection, which clears all filters.
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap())
        // The restored selection is pushed into the dialog so the badge count that follows
        // reflects it.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()

        quickSyncParams()
        syncLegacyRankCategory(recoverParams)
        // super runs last, after title, category, dates and filters are already set on this
        // fragment.
        super.onRecoverRequestParams(recoverParams)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(
            supportActivity,
            mBinding.mRvList
        )
    }

    override fun setTopTypeByTopTitle() {
        // This adapter type later becomes the "title" entry in getFinalRequestParams.
        mTopVideoAdapter.setType(mTopTitle)
        isSupportMultiCategory = mTopTitle == "热销作品榜"
    }

    /**
     * With trial limits enabled, the delegate built above wraps mRvList.
     */
    override fun enablePageTrialLimit() = true

    override fun getDefaultTopTitle(): String {
        return "热门点赞榜"
    }

    override fun getPagePath(): String {
        return "作品"
    }
}
