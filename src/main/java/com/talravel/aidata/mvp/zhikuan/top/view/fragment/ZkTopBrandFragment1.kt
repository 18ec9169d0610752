/*
 * Shows a brand ranking list in a RecyclerView and lets the user change rank title, gender and
 * date range, with a presenter that loads pages and calls back refreshBrandList or
 * showMoreBrandList. Each setting is written onto presenter fields such as mRankType, mGender,
 * mBlogTimeStart and mBlogTimeEnd before getBrandList is called. Quick-access support goes both
 * ways: quickSyncParams pushes the current dates and filters out, while onRecoverRequestParams and
 * onSyncRecoverParams read them back into the date label, presenter and chosen params. Several
 * methods dereference view with !!, so they need the fragment view to exist already.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBrandContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDate
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopBrandAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover.XhsTopBrandRecover
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.network.support.ApiConstants

class ZkTopBrandFragment1 : BaseZkTopFragment<ZkTopBrandPresenter>(), ZkTopBrandContract.View, ITopRankType {

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // A gender missing from arguments falls back to the saved "zk" category name. Passing
        // false sets the presenter's mGender without loading, because the first load is left to
        // lazyLoadData.
        val gender = arguments?.getString("gender") ?: CategoryUtils.getCurrentCategoryName("zk")
        setGender(gender, false)
        mTopTitle = arguments?.getString("title") ?: getDefaultTopTitle()
        // The two listed title strings map to rank types "2" and "3", and any other title maps to
        // "1". A fragment with no title argument gets the default title, so its type is "1".
        // setTitle repeats this mapping, so change both together.
        mPresenter.mRankType = when (mTopTitle) {
            "品牌飙升榜" -> "2"
            "服饰品牌榜" -> "3"
            else -> "1"
        }
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Loads the first page as a refresh, with the loading indicator shown.
        mPresenter.getBrandList(true, true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return XhsTopBrandRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rebuildTitle = recoverParams.getStringValue("title")
        // Title and gender are restored with false, so neither starts its own request here.
        setTitle(rebuildTitle, false)
        setGender(recoverParams.getStringValue("gender"), false)
        mStartDate = recoverParams.getStringValue("blogTimeStart")
        mEndDate = recoverParams.getStringValue("blogTimeEnd")
        // getFirstDateType classifies the restored range. The date type and model title change
        // only when it returns a non-null value and a non-blank type; otherwise the earlier date
        // selection stays.
        val result = ZkDate.getFirstDateType(mDateType, mStartDate, mEndDate)
        val dateType = result?.first
        val dateValue = result?.second
        if (dateValue != null && !dateType.isNullOrBlank()) {
            mCurrentDateFirstType = dateType
            mDateModelTitle = dateValue.title ?: ""
        }
        view!!.findViewById<TextView>(R.id.mTvDate).text = getDateTitle()
        mPresenter.apply {
            mBlogTimeStart = mStartDate
            mBlogTimeEnd = mEndDate
            // The presenter's mOtherParams is replaced only when the stored extras are a map. Any
            // other value fails the safe cast and leaves the current params as they are.
            val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
            if (extraParams != null) {
                mOtherParams.clear()
                mOtherParams.putAll(extraParams)
            }
        }
        // Syncing again makes the stored quick-access params match the restored state before the
        // saved category id is updated to the restored gender.
        quickSyncParams()
        CategoryUtils.changeSavedId(mPresenter.mGender, "zk")
    }

    override fun initWidget() {
        super.initWidget()
        initAdapter()
        mPresenter.apply {
            // By default the range is a single day, with start and end both set to
            // DateUtils.getDate(-1).
            mBlogTimeStart = DateUtils.getDate(-1)
            mBlogTimeEnd = DateUtils.getDate(-1)
        }
        view!!.findViewById<Group>(R.id.mGroupChoose).visibility = View.GONE
    }

    fun setGender(gender: String, updateDataList: Boolean = true) {
        if (view!!.findViewById<TextView>(R.id.mTvCategory).text === gender) {
            return
        }
        // A gender not listed in array_zk_top_gender is replaced by the fixed default label. With
        // updateDataList true the presenter's setGender is called, and with false only its mGender
        // field is written.
        view!!.findViewById<TextView>(R.id.mTvCategory).text =
            if (resources.getStringArray(R.array.array_zk_top_gender).contains(gender)) gender else "女装"
        if (updateDataList) {
            mPresenter.setGender(view!!.findViewById<TextView>(R.id.mTvCategory).text.toString())
        } else {
            mPresenter.mGender = view!!.findViewById<TextView>(R.id.mTvCategory).text.toString()
        }
    }

    private var mAdapter: ZkTopBrandAdapter? = null

    private fun initAdapter() {
        // The adapter copies the rank type when it is created, and setTitle keeps that copy in
        // step afterwards.
        mAdapter = ZkTopBrandAdapter().also { adapter ->
            adapter.rankType = mPresenter.mRankType
        }.apply {
            view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = this
        }
        mAdapter?.run {
            // A click opens a detail screen chosen by the row's type. Brand rows open
            // BrandMainDetailActivity with the XHS platform id and the brand. Blogger rows open
            // BloggerDetailActivity with the blogger id and type 37. Rows of any other type do
            // nothing.
            setOnItemClickListener { _, _, position ->
                mAdapter?.data?.get(position)?.let {
                    if (it.type == XhsBrandTopBean.TYPE_BRAND) {
                        startActivity(Intent(activity, BrandMainDetailActivity::class.java).apply {
                            putExtra("platformId", ApiConstants.PLATFORM_ID_XHS)
                            putExtra("brand", it.brand)
                        })
                    } else if (it.type == XhsBrandTopBean.TYPE_BLOGGER) {
                        activity?.startActivity(Intent(activity, BloggerDetailActivity::class.java).apply {
                            putExtra("bloggerId", it.bloggerId)
                            putExtra("type", 37)
                        })
                    }
                }
            }

            // Scrolling to the end asks for the next page with no refresh and no loading
            // indicator.
            setOnLoadMoreListener(
                { mPresenter.getBrandList(isRefresh = false, isShowLoading = false) },
                view?.findViewById<RecyclerView>(R.id.mRvList)
            )
        }
        setEmptyView(mAdapter!!)
    }

    private fun setEmptyView(adapter: ZkTopBrandAdapter) {
        // The empty view is inflated with no parent. Its title is hidden and the recommend-empty
        // tip is shown instead.
        layoutInflater.inflate(R.layout.layout_base_empty, null).apply {
            findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        }.also {
            adapter.setEmptyView(it)
            adapter.isUseEmpty(true)
        }
    }

    override fun refreshBrandList(list: ArrayList<XhsBrandTopBean>) {
        // A new first page clears any trial-restriction wrapper left from earlier paging. The list
        // is then scrolled back to the top so it starts at the top rank.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter?.apply {
            isUseEmpty(true)
            setNewData(list)
        }
        view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
    }

    override fun showMoreBrandList(list: ArrayList<XhsBrandTopBean>) {
        mAdapter?.addData(list)
        // An empty page ends paging. The trial delegate may wrap a restriction view onto the list,
        // and its result, or false when there is no delegate, is passed to loadMoreEnd.
        if (list.isEmpty()) {
            val hasWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(hasWrapped)
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun setTitle(title: String, updateDataList: Boolean) {
        // Calls made before the presenter is initialised are ignored, so neither the rank type nor
        // the title changes.
        if (!mIsInitPresenter) {
            return
        }
        mPresenter.mRankType = when (title) {
            "品牌飙升榜" -> "2"
            "服饰品牌榜" -> "3"
            else -> "1"
        }
        mTopTitle = title
        mAdapter?.rankType = mPresenter.mRankType
        // A false updateDataList, as used during recovery, only records the title and rank type.
        if (updateDataList) {
            mPresenter.getBrandList(isRefresh = true, isShowLoading = true)
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The delegate is bound to the ranking list so it can wrap a restriction view around it
        // when paging stops.
        return TopTrialRestrictionViewDelegate(supportActivity, view!!.findViewById<RecyclerView>(R.id.mRvList))
    }

    override fun initGenderList(): List<String> {
        return resources.getStringArray(R.array.array_zk_top_gender).toList()
    }

    override fun onDateSelected(
        startDate: String,
        endDate: String
    ) {
        mPresenter.apply {
            mBlogTimeStart = startDate
            mBlogTimeEnd = endDate
        }
        // Any new date range reloads from the first page with the loading indicator shown.
        mPresenter.getBrandList(true, true)
    }

    override fun getGender(): String {
        return mPresenter.mGender
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // The params start as a copy of the chosen filters plus the presenter's current dates.
        // disposeExtraDateMessage then adds date details under "zy_rank_time_v2", using the
        // current date title.
        val params = mChooseResultParams.toMutableMap().apply {
            put("blogTimeStart", mPresenter.mBlogTimeStart)
            put("blogTimeEnd", mPresenter.mBlogTimeEnd)
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(
                this, "zy_rank_time_v2",
                mPresenter.mBlogTimeStart, mPresenter.mBlogTimeEnd, getDateTitle()
            )
        }
        syncParams(params)
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val startDate = params["blogTimeStart"] as? String
        val endDate = params["blogTimeEnd"] as? String
        // A missing start or end date defaults to yesterday, so a partial set of params still
        // yields a full range.
        mStartDate = startDate ?: DateUtils.getYesterdayDate()
        mEndDate = endDate ?: DateUtils.getYesterdayDate()
        val result = ZkDate.getFirstDateType(mDateType, mStartDate, mEndDate)
        val dateType = result?.first
        val dateValue = result?.second
        if (dateValue != null && !dateType.isNullOrBlank()) {
            mCurrentDateFirstType = dateType
            mDateModelTitle = dateValue.title ?: ""
        }
        view!!.findViewById<TextView>(R.id.mTvDate).text = getDateTitle()
        mPresenter.apply {
            mBlogTimeStart = mStartDate
            mBlogTimeEnd = mEndDate
        }
        // The extra date message is stored both in the chosen params and in the presenter's
        // mOtherParams, so later syncs and requests both carry it.
        val extraParams = params["zy_rank_time_v2"]
        if (extraParams != null) {
            mChooseResultParams.put("zy_rank_time_v2", extraParams)
            mPresenter.mOtherParams.put("zy_rank_time_v2", extraParams)
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    /**
     * The page path and the filter name return the same label.
     */
    override fun getPagePath(): String {
        return "品牌"
    }

    override fun getDefaultTopTitle(): String {
        return "热门品牌榜"
    }

    override fun getFilterName(): String {
        return "品牌"
    }

}
