/*
 * Shows a paged list of top-ranked brands in a RecyclerView. A presenter fetches each page and
 * returns it through onBrandDataSuc, which either replaces or extends the adapter's data. Tapping
 * a row opens the brand detail screen for that row's brand. When the title changes, the new value
 * is pushed into both the presenter and the adapter, and the empty view is rebuilt.
 * onRecoverRequestParams restores the title, category, date range and extra request params from a
 * saved map, then syncs them before handing off to the superclass.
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
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopBrandContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopBrandAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopBrandRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

class TiktokTopBrandFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopBrandPresenter>(),
    TiktokTopBrandContract.View {

    /**
     * Assigned only in initAdapter, which initWidget calls. setTitle and setTopTypeByTopTitle use
     * it, so calling either before initWidget throws UninitializedPropertyAccessException.
     */
    private lateinit var mTopBrandAdapter: TiktokTopBrandAdapter

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun getPagePath(): String = "品牌"

    override fun initWidget() {
        super.initWidget()
        initAdapter()
        // Must run after initAdapter because setTitle touches the adapter. If the presenter
        // already holds the same title, nothing is updated.
        setTitle(mTopTitle)
        mBinding.mGroupChoose.visibility = View.GONE
    }

    override fun setTopTypeByTopTitle() {
        mTopBrandAdapter.setType(mTopTitle)
    }

    fun setTitle(type: String) {
        // Returning early also skips setEmptyView, so the existing empty view stays in place.
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        mTopBrandAdapter.setType(type)
        setEmptyView()
    }

    private fun initAdapter() {
        mTopBrandAdapter = TiktokTopBrandAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.mRvList.adapter = mTopBrandAdapter
        // If the position is out of range or the row's brand is null, the detail screen receives
        // an empty string.
        mTopBrandAdapter.setOnItemClickListener { adapter, view, position ->
            TikTokBrandDetailActivity.start(
                requireContext(),
                mTopBrandAdapter.data.getOrNull(position)?.brand ?: ""
            )
        }

        // Hides the filter count label, which makes setEmptyView take its no-filter branch.
        setFilterNum()

        // Load-more passes false, while lazyLoadData passes true for the initial request.
        mTopBrandAdapter.setOnLoadMoreListener({
            mPresenter.getBrandData(false)
        }, mBinding.mRvList)

    }

    private fun setFilterNum() {
        mBinding.mTvChooseNum.visibility = View.GONE
        mBinding.mTvChooseNum.text = 0.toString()
        setEmptyView()
    }

    private fun setEmptyView() {
        // A new empty layout is inflated on each call and replaces the one the adapter held
        // before.
        val inflate = LayoutBaseEmptyBinding.inflate(layoutInflater)
        // The text depends on whether the filter count label is visible: hidden shows the
        // recommendation tip only, and visible shows the filter title and detail.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            inflate.mTvNoPictureTitle.visibility = View.GONE
            inflate.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            inflate.mTvNoPictureTitle.visibility = View.VISIBLE
            inflate.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            inflate.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopBrandAdapter.setEmptyView(inflate.root)
        // Keeps the empty view hidden until onBrandDataSuc receives an empty result and turns it
        // on.
        mTopBrandAdapter.isUseEmpty(false)
    }


    override fun onBrandDataSuc(pageNo: Int, list: ArrayList<TiktokTopBrandBean>?) {
        // The first page resets the trial-restriction wrapper so a restriction view from an
        // earlier load does not carry over.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // On an empty first page the list is cleared. On a later empty page the delegate may wrap
        // a trial-restriction view, and its result is passed to loadMoreEnd; a missing delegate
        // counts as false.
        if (list.isNullOrEmpty()) {
            var isTrial = false
            if (pageNo == 1) {
                mTopBrandAdapter.setNewData(null)
            } else {
                isTrial = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopBrandAdapter.isUseEmpty(true)
            mTopBrandAdapter.loadMoreEnd(isTrial)
            return
        }
        // For example, a first page of 20 rows replaces the data and scrolls to the top, while
        // page 3 appends its rows below the ones already shown.
        if (pageNo == 1) {
            mTopBrandAdapter.setNewData(list)
            if (list.size > 0) {
                mBinding.mRvList?.scrollToPosition(0)
            }
        } else {
            mTopBrandAdapter.addData(list)
        }
        mTopBrandAdapter.isUseEmpty(false)
        mTopBrandAdapter.loadMoreComplete()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getBrandData(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return TikTokTopBrandRecover()
    }

    /**
     * The title is read first because resetDefaultDateRange uses mTopTitle. If the category lookup
     * returns null, mIndustry keeps its previous value.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = recoverParams.getStringValue("title")

        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mCategoryId = recoverParams.getStringValue("categoryId")

        val getNamePair =
            CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, mCategoryList)
        if (getNamePair != null) {
            mIndustry = generateIndustry(getNamePair.first, getNamePair.second ?: "")
        }

        resetDefaultDateRange(mTopTitle)
        var startDate = recoverParams.getStringValue("startDate")
        var endDate = recoverParams.getStringValue("endDate")

        // The shift is applied only when both dates are non-blank and day_offset parses as an Int.
        // If adjustDate returns null, the recovered dates are used unchanged.
        if (mDateType == 94) {
            // Shift the recovered range by the saved day offset
            val recoverTimeBean = recoverParams["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
            val dayOffset = recoverTimeBean?.day_offset?.toIntOrNull()
            if (startDate.isNotBlank() && endDate.isNotBlank() && dayOffset != null) {
                val adjustedDate = DateParseHelper.adjustDate(startDate,endDate,dayOffset,29)
                if (adjustedDate != null) {
                    startDate = adjustedDate.startDate
                    endDate = adjustedDate.endDate
                }
            }
        }

        val dateRange = TikTokGoodsDate.getFirstDateType(mDateType,startDate, endDate)
        val firstType = dateRange?.first
        val dateModel = dateRange?.second

        // The recovered dates are committed only when a date model and a non-blank first type come
        // back. Otherwise the values set by resetDefaultDateRange remain.
        if (dateModel != null) {
            if (!firstType.isNullOrBlank()) {
                mCurrentDateFirstType = firstType
                mDateModelTitle = dateModel.title ?: ""
                mStartDate = startDate
                mEndDate = endDate
            }
        }
        // When present, the saved extra params fully replace the presenter's mOtherParams. When
        // absent, the current entries are left as they are.
        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
        if (extraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extraParams)
        }

        // Runs after every field above has been restored, and the superclass call comes last so it
        // sees the recovered state.
        quickSyncParams()
        syncLegacyRankCategory(recoverParams)
        super.onRecoverRequestParams(recoverParams)
    }

    override fun getSubLeaderBoardModelType(): String = "enter_type_brand"

    override fun getFilterName(): String = "品牌"

    override fun getDefaultTopTitle(): String = "抖音热销榜"

    override fun enablePageTrialLimit(): Boolean = true
}
