package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
    HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {
    lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    var mMaxLastPosition = 0
    var mMinLastPosition = 0
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    var mTitle = ""

    companion object {
        /**
         * Handles a tap on sort option i: marks it selected, shows its label in mTvRank, applies
         * the matching sort, retags the goods adapter, refreshes the list and calls vanishRank.
         * Labels not listed below change only the selection and label, not the sort.
         */
        private fun initHotGroupLambda20(owner: HomeTikTokGoodsLibrarySubFragment, adapter: BaseQuickAdapter<*, *>,
                                         view: View, i: Int) {
            val mWorkTabTypeAdapter = owner.mWorkTabTypeAdapter
            mWorkTabTypeAdapter.mSelectedPosition = i
            val tvRank = owner.view?.findViewById<TextView>(R.id.mTvRank)
            // The !! throws if the fragment has no view yet, so this must run only while the view
            // exists.
            tvRank!!.text = owner.mWorkTabTypeAdapter.data[i] as CharSequence
            val sortName = owner.mWorkTabTypeAdapter.data[i] as String?
            if (sortName != null) {
                // Period suffix appended to the price sort label
                var periodSuffix = "今日"
                when (sortName) {
                    "本期浏览量降序" -> {
                        // "本期" sorts pass the presenter's current date range. "今日" and "小时" sorts
                        // pass only direction and field.
                        owner.mPresenter.setSort(
                            "desc", "viewNumDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "小时销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeHour")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        // Hourly sorts tag the adapter with "4" rather than the label text.
                        mGoodsAdapter.mType = "4"
                    }
                    "本期销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日浏览量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "viewNumToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "本期销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "价格升序" -> {
                        owner.mPresenter.setSort(
                            "asc", "goodsPrice")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        val sortText = owner.mWorkTabTypeAdapter.data[i] as String
                        // Price label suffix rules. Under the "实时" title, the suffix is "小时" if
                        // either sort date is set, otherwise "今日". Under any other title, the
                        // title itself is the suffix. For example, title "实时" with both dates
                        // empty gives "价格升序今日".
                        if (owner.mTitle == "实时") {
                            if (owner.mPresenter.mSortStartDate != ""
                                || owner.mPresenter.mSortEndDate != "") {
                                periodSuffix = "小时"
                            }
                        } else {
                            periodSuffix = owner.mTitle
                        }
                        mGoodsAdapter.mType = sortText + periodSuffix
                    }
                    "价格降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "goodsPrice")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        val sortText = owner.mWorkTabTypeAdapter.data[i] as String
                        if (owner.mTitle == "实时") {
                            if (owner.mPresenter.mSortStartDate != ""
                                || owner.mPresenter.mSortEndDate != "") {
                                periodSuffix = "小时"
                            }
                        } else {
                            periodSuffix = owner.mTitle
                        }
                        mGoodsAdapter.mType = sortText + periodSuffix
                    }
                    "收录时间升序" -> {
                        owner.mPresenter.setSort(
                            "asc", "firstRecordTime")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "收录时间降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "firstRecordTime")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "小时销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountHour")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = "4"
                    }
                    "带货达人数降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "streamerNumToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    else -> {}
                }
            }
            val mGoodsAdapter = owner.mGoodsAdapter
            mGoodsAdapter.notifyDataSetChanged()
            owner.vanishRank()
        }
    }

    override fun onTiktokLibraryDetailSuc(pageNo: Int, list: ArrayList<Any>?) {
        val rootView = view
        // Throws if the view is gone when the result arrives. An active pull-to-refresh spinner is
        // stopped before the list is touched.
        if (rootView?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.isRefreshing) {
            rootView?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.setRefreshing(false)
        }
        if (pageNo == 1) {
            // A first page starts a fresh result, so the trial-restriction wrapper is reset before
            // deciding on the footer.
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        val collection = list as Collection<*>?
        if (collection == null || collection.isEmpty()) {
            val loadMoreGone: Boolean
            // An empty first page clears the list and keeps the load-more footer visible. An empty
            // later page lets the trial delegate decide whether to hide the footer, defaulting to
            // false when there is no delegate.
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
                loadMoreGone = false
            } else {
                loadMoreGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            // Both positions go back to 0 on any empty result, matching the first-page reset
            // below.
            mMaxLastPosition = 0
            mMinLastPosition = 0
            mGoodsAdapter.isUseEmpty(true)
            mGoodsAdapter.loadMoreEnd(loadMoreGone)
            return
        }
        // An unchecked cast. Every element is assumed to be a MonitorTiktokGoodsBean, or a later
        // read will fail.
        val goodsList = list as ArrayList<MonitorTiktokGoodsBean>
        if (pageNo == 1) {
            mMaxLastPosition = 0
            mMinLastPosition = 0
            mGoodsAdapter.setNewData(goodsList)
            mGoodsAdapter.notifyDataSetChanged()
            // A new first page always starts at the top of the list.
            rootView?.findViewById<RecyclerView>(R.id.mRvDataList)!!.scrollToPosition(0)
            if (mTitle == "推荐") {
                // The parent must be a TiktokGoodsLibFragment, or this cast throws. The delayed
                // step runs one second later, and only for the "推荐" tab while the parent's
                // currentPage is 2.
                if ((parentFragment as TiktokGoodsLibFragment).currentPage == 2) {
                    val fragment = this
                    AppUtils.runOnUIDelayed({ onTiktokLibraryDetailSucLambda22(fragment) }, 1000L)
                }
            }
        } else {
            mGoodsAdapter.addData(goodsList)
        }
        // With data present, the empty view is turned off so it cannot cover the rows.
        mGoodsAdapter.isUseEmpty(false)
        mGoodsAdapter.loadMoreComplete()
    }
}
