/*
 * Shows a paged list of ranked bloggers and passes every fetch to ZkTopBloggerPresenter. The
 * fragment stores the gender, the rank type (a code from "1" to "5" derived from the title), the
 * date range and any extra filters on the presenter, then calls getBloggerList. The first page
 * comes back through refreshBloggerList and each later page through showMoreBloggerList. A saved
 * parameter map can restore this state through onRecoverRequestParams or onSyncRecoverParams, and
 * quickSyncParams sends the current state back out.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBloggerContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDate
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover.XhsTopBloggerRecover
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

class ZkTopBloggerFragment1 : BaseZkTopFragment<ZkTopBloggerPresenter>(), ZkTopBloggerContract.View, ITopRankType {

    private var mAdapter: ZkTopBloggerAdapter? = null

    override fun initWidget() {
        super.initWidget()
        // Passing false only stores the gender on the presenter and does not fetch. If the
        // arguments carry no gender, the saved category name for "zk" is used.
        setGender(arguments?.getString("gender") ?: CategoryUtils.getCurrentCategoryName("zk"), false)

        initAdapter()

        view!!.findViewById<Group>(R.id.mGroupChoose).visibility = View.GONE

        // The presenter's range starts as a single day, because both of its ends take mStartDate.
        mPresenter.mBlogTimeStart = mStartDate
        mPresenter.mBlogTimeEnd = mStartDate

        mPresenter.mOtherParams["zy_rank_time"] = "1"
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // The title decides the rank type below: a missing argument falls back to
        // getDefaultTopTitle(), which matches no case in the when and so gives "1".
        mTopTitle = arguments?.getString("title") ?: getDefaultTopTitle()
        // Map the list title to the presenter's rank type
        mPresenter.mRankType = when (mTopTitle) {
            "\u535a\u4e3b\u4e92\u52a8\u699c" -> "3"
            "\u65b0\u4eba\u699c" -> "5"
            "\u6da8\u7c89\u98d9\u5347\u699c" -> "2"
            "\u4e92\u52a8\u98d9\u5347\u699c" -> "4"
            else -> "1"
        }
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * The first load asks for a fresh first page, while the load-more listener asks with false,
     * false.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getBloggerList(true, true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover =
        XhsTopBloggerRecover()

    /**
     * Title and gender are restored without reloading. The dates, date type, label and presenter
     * range follow, and quickSyncParams runs only after the presenter holds the restored values.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        setTitle(recoverParams.getStringValue("title"), false)
        setGender(recoverParams.getStringValue("gender"), false)
        mStartDate = recoverParams.getStringValue("blogTimeStart")
        mEndDate = recoverParams.getStringValue("blogTimeEnd")
        // The restored date type and title are applied only when the pair has both a model and a
        // non-blank type. Otherwise the previous date type stays.
        ZkDate.getFirstDateType(
            mDateType, mStartDate,
            mEndDate
        )?.let {
            val dateType = it.first
            val dateModel = it.second
            if (dateModel != null && !dateType.isNullOrBlank()) {
                mCurrentDateFirstType = dateType
                mDateModelTitle = dateModel.title ?: ""
            }
        }
        view!!.findViewById<TextView>(R.id.mTvDate).text = getDateTitle()

        mPresenter.mBlogTimeStart = mStartDate
        mPresenter.mBlogTimeEnd = mEndDate

        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }

        quickSyncParams()

        CategoryUtils.changeSavedId(mPresenter.mGender, "zk")
    }

    private fun initAdapter() {
        mAdapter = ZkTopBloggerAdapter(this)
        // The adapter copies mRankType at this moment, and afterwards only setTitle updates it.
        mAdapter?.rankType = mPresenter.mRankType
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter?.data?.get(position)
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 37)
            intent.putExtra("bloggerId", bean?.bloggerId)
            activity?.startActivity(intent)
        }
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getBloggerList(false, false)
        }, view?.findViewById(R.id.mRvList))
        // The empty view is built after the listeners, and setEmptyView turns it off straight
        // away.
        setEmptyView(mAdapter!!)
    }

    private fun setEmptyView(adapter: ZkTopBloggerAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.emptyView = emptyView
        // The empty view stays off until refreshBloggerList turns it on, so it cannot show before
        // the first page arrives.
        adapter.isUseEmpty(false)
    }

    fun setGender(gender: String, updateDataList: Boolean = true) {
        if (mPresenter.mGender === gender) {
            return
        }
        // A gender that is not in array_xhs_top_gender is replaced by the fallback literal. The
        // label text, not the argument, is what reaches the presenter in both branches.
        view!!.findViewById<TextView>(R.id.mTvCategory).text =
            if (gender in resources.getStringArray(R.array.array_xhs_top_gender)) gender else "\u5973\u88c5"
        if (updateDataList) {
            mPresenter.setGender(view!!.findViewById<TextView>(R.id.mTvCategory).text.toString())
        } else {
            // Without a reload, the presenter takes the value shown on the label, including the
            // fallback.
            mPresenter.mGender = view!!.findViewById<TextView>(R.id.mTvCategory).text.toString()
        }
    }

    override fun refreshBloggerList(list: ArrayList<XhsBloggerTopBean>) {
        // A new first page clears any trial-restriction wrapper, turns on the empty view, replaces
        // all rows and scrolls back to the top.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter?.isUseEmpty(true)
        mAdapter?.setNewData(list)
        view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
    }

    override fun showMoreBloggerList(list: ArrayList<XhsBloggerTopBean>) {
        mAdapter?.addData(list)
        // An empty page ends paging. loadMoreEnd receives whether the delegate wrapped the
        // restriction view, and this is false when there is no delegate.
        if (list.isEmpty()) {
            val hasWrapperTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
                ?: false
            mAdapter?.loadMoreEnd(hasWrapperTrialRestrictionView)
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun setTitle(title: String, updateDataList: Boolean) {
        // Calls made before the presenter is initialised are ignored, so neither the title nor the
        // rank type changes.
        if (!mIsInitPresenter) {
            return
        }
        // This mapping repeats the one in initPresenter, and the two must stay identical or a
        // restored title would rank differently from the initial one.
        mPresenter.mRankType = when (title) {
            "\u535a\u4e3b\u4e92\u52a8\u699c" -> "3"
            "\u65b0\u4eba\u699c" -> "5"
            "\u6da8\u7c89\u98d9\u5347\u699c" -> "2"
            "\u4e92\u52a8\u98d9\u5347\u699c" -> "4"
            else -> "1"
        }
        mTopTitle = title
        mAdapter?.rankType = mPresenter.mRankType
        if (updateDataList)
            mPresenter.getBloggerList(true, true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(
            supportActivity,
            view!!.findViewById(R.id.mRvList),
        )
    }

    override fun getDefaultTopTitle() : String = "\u535a\u4e3b\u6da8\u7c89\u699c"

    override fun initGenderList(): List<String> = resources.getStringArray(R.array.array_xhs_top_gender).toList()

    /**
     * Picking a date range writes both ends to the presenter and reloads from the first page.
     */
    override fun onDateSelected(startDate: String, endDate: String) {
        mPresenter.mBlogTimeStart = startDate
        mPresenter.mBlogTimeEnd = endDate
        mPresenter.getBloggerList(true, true)
    }

    override fun enablePageTrialLimit(): Boolean = true

    override fun getFilterName(): String = "\u535a\u4e3b"

    override fun getPagePath(): String = "\u535a\u4e3b"

    override fun getGender(): String = mPresenter.mGender

    /**
     * Builds the synced map from a copy of mChooseResultParams, then adds the presenter's current
     * range. The date entry under "zy_rank_time_v2" is derived from that range and the date title
     * before syncParams sends it out.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val params = mChooseResultParams.toMutableMap()

        params["blogTimeStart"] = mPresenter.mBlogTimeStart
        params["blogTimeEnd"] = mPresenter.mBlogTimeEnd

        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            params,
            "zy_rank_time_v2",
            mPresenter.mBlogTimeStart,
            mPresenter.mBlogTimeEnd,
            getDateTitle()
        )

        syncParams(params)
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)

        // A missing or non-String entry falls back to yesterday, so an empty map gives a one-day
        // range of yesterday.
        mStartDate = (params["blogTimeStart"] as? String) ?: DateUtils.getYesterdayDate()
        mEndDate = (params["blogTimeEnd"] as? String) ?: DateUtils.getYesterdayDate()

        ZkDate.getFirstDateType(
            mDateType,
            mStartDate,
            mEndDate
        )?.let {
            val dateType = it.first
            val dateModel = it.second
            if (dateModel != null && !dateType.isNullOrBlank()) {
                mCurrentDateFirstType = dateType
                mDateModelTitle = dateModel.title ?: ""
            }
        }

        view!!.findViewById<TextView>(R.id.mTvDate).text = getDateTitle()

        mPresenter.mBlogTimeStart = mStartDate
        mPresenter.mBlogTimeEnd = mEndDate

        (params["zy_rank_time_v2"]).let {
            if(it == null) return@let

            mChooseResultParams["zy_rank_time_v2"] = it
            mPresenter.mOtherParams["zy_rank_time_v2"] = it
        }

        view!!.findViewById<TextView>(R.id.mTvDate).text = getDateTitle()
    }
}
