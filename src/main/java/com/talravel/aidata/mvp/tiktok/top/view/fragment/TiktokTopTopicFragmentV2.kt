/*
 * Shows a topic leaderboard as a paged RecyclerView list that a presenter fills. The presenter is
 * attached in initPresenter. initWidget builds the adapter and applies the title. lazyLoadData
 * asks for the first page, and each load-more asks for the next one. The presenter answers through
 * onTopicDataSuc, which replaces or appends rows and sets the empty, load-more and
 * trial-restriction states. onRecoverRequestParams restores the title, category, date range and
 * extra presenter params from a saved map before handing the map to the base class.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopTopicContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopTopicAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopTopicRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.R
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

class TiktokTopTopicFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopTopicPresenter>(),
    TiktokTopTopicContract.View {

    override fun initPresenter() = mPresenter.attachView(this)

    override fun initInject() = fragmentComponent.inject(this)

    override fun getPagePath(): String = "话题"

    override fun getFilterName(): String = "话题"

    override fun rootIndustryOnly(): Boolean = true

    override fun getDefaultTopTitle(): String = "作品热门榜"

    override fun getSubLeaderBoardModelType(): String = "enter_type_topic"

    override fun enablePageTrialLimit(): Boolean = true

    override fun initWidget() {
        super.initWidget()
        // Set after super.initWidget, so this false is the value in place when initWidget returns.
        isSupportMultiCategory = false
        val title = arguments?.getString("title") ?: ""
        // initAdapter must run before setTitle, because setTitle touches the lateinit adapter and
        // would throw if it were not yet assigned.
        initAdapter()
        setTitle(title)
        mBinding.mGroupChoose.visibility = View.GONE
    }

    private lateinit var mTopTopicAdapter: TiktokTopTopicAdapter

    fun setTitle(type: String) {
        // When the presenter already holds this title, the adapter type is not set again.
        if (this.mPresenter.mTopTitle == type) return
        this.mPresenter.mTopTitle = type
        this.mTopTopicAdapter.setType(type)
    }

    private fun initAdapter() {
        mTopTopicAdapter = TiktokTopTopicAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRvList.adapter = mTopTopicAdapter
        setFilterNum()
        // Load-more passes false, while lazyLoadData passes true for the first request.
        mTopTopicAdapter.setOnLoadMoreListener({
            mPresenter.getTopicData(false)
        }, mBinding.mRvList)
    }

    private fun setFilterNum() {
        // The count label is hidden and zeroed here, so setEmptyView always takes its GONE branch
        // on this path and shows only the recommendation tip.
        mBinding.mTvChooseNum.visibility = View.GONE
        mBinding.mTvChooseNum.text = 0.toString()
        setEmptyView()
    }

    private fun setEmptyView() {
        val layoutEmptyBinding =
            LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            layoutEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            layoutEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            layoutEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            layoutEmptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            layoutEmptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopTopicAdapter.emptyView = layoutEmptyBinding.root
        // The empty view is attached but turned off, so it stays hidden until onTopicDataSuc
        // reports an empty result.
        mTopTopicAdapter.isUseEmpty(false)
    }

    override fun onTopicDataSuc(pageNo: Int, list: ArrayList<TiktokTopTopicBean>?) {
        // On the first page any trial-restriction wrapper from earlier paging is reset before the
        // new rows arrive.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // With an empty first page the rows are cleared and loadMoreEnd gets false. With an empty
        // later page, for example page 3, loadMoreEnd gets whatever the trial delegate returns, or
        // false if there is no delegate.
        if (list.isNullOrEmpty()) {
            val result = if (pageNo == 1) {
                mTopTopicAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mTopTopicAdapter.isUseEmpty(true)
            mTopTopicAdapter.loadMoreEnd(result)
            return
        }
        if (pageNo == 1) {
            mTopTopicAdapter.setNewData(list)
            if (list.size > 0) {
                // After the rows are replaced, the list jumps back to the top.
                mBinding.mRvList?.scrollToPosition(0)
            }
        } else {
            mTopTopicAdapter.addData(list)
        }
        mTopTopicAdapter.isUseEmpty(false)
        mTopTopicAdapter.loadMoreComplete()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getTopicData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return TikTokTopTopicRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = recoverParams.getStringValue("title")
        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")

        CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, mCategoryList)
            ?.let {
                val (root, sub) = it
                mIndustry = generateIndustry(root, sub.orEmpty())
            }

        // The default range for the restored title is applied first, and the recovered dates
        // replace it only if they resolve below.
        resetDefaultDateRange(mTopTitle)

        var startDate = recoverParams.getStringValue("startDate")
        var endDate = recoverParams.getStringValue("endDate")

        // For date type 94 the recovered range is shifted by the saved day offset. It stays
        // unchanged if either date is blank, the offset is missing or not numeric, or adjustDate
        // returns null.
        if (mDateType == 94) {
            // shift the recovered range by the saved day offset
            val dayOffset = (recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean)
                ?.day_offset
                ?.toIntOrNull()
            if (startDate.isNotBlank() && endDate.isNotBlank() && dayOffset != null) {
                val adjustDate = DateParseHelper.adjustDate(startDate, endDate, dayOffset, 29)
                if (adjustDate != null) {
                    startDate = adjustDate.startDate
                    endDate = adjustDate.endDate
                }
            }
        }

        val firstDatePair = TikTokGoodsDate.getFirstDateType(
            mDateType,
            startDate,
            endDate
        )
        val firstDateType = firstDatePair?.first
        val saleTimeModel = firstDatePair?.second
        // The dates are applied only when both a first-level type and a time model are found;
        // otherwise the defaults from resetDefaultDateRange remain.
        if (saleTimeModel != null && !firstDateType.isNullOrBlank()) {
            mCurrentDateFirstType = firstDateType
            mDateModelTitle = saleTimeModel.title.orEmpty()
            mStartDate = startDate
            mEndDate = endDate
        }

        // Saved extra params replace the presenter's params outright rather than merging with
        // them. If the key is absent, the current params stay as they are.
        @Suppress("UNCHECKED_CAST")
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let { extraParams ->
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extraParams)
        }

        // The base class is called last, so it sees the fields already restored.
        quickSyncParams()
        syncLegacyRankCategory(recoverParams)
        super.onRecoverRequestParams(recoverParams)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun setTopTypeByTopTitle() {
        // Unlike setTitle, this sets the adapter type from mTopTitle without comparing it to the
        // presenter's title.
        mTopTopicAdapter.setType(mTopTitle)
        isSupportMultiCategory = false
    }
}
