/*
 * Shows a paged list of lucky-bag analysis entries for one live session, named by the liveId
 * extra. The activity keeps no paging state. Every load goes through loadLuckyAnalyzeList to the
 * presenter with the stored live id: the first load, pull-to-refresh and scroll-to-end all take
 * this path. The presenter answers through refreshLuckyBagsSuccess for a reset list or
 * showMoreLuckyBags for an appended page.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokLiveLuckyBagAnalyzeContract
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokLiveLuckyBagAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LuckyBagsAdapter
import kotlinx.android.synthetic.main.acivity_tiktok_live_luck_bag.*

class TikTokLiveLuckyBagAnalyzeActivity : BaseInjectActivity<TikTokLiveLuckyBagAnalyzePresenter>(), TikTokLiveLuckyBagAnalyzeContract.View {

    companion object {
        const val LIVE_ID = "liveId"
        /**
         * Launch helper; callers pass the live id, and initVariables reads it back under the same
         * LIVE_ID key.
         */
        fun start(context: Context, liveId: String) {
            Intent(context, TikTokLiveLuckyBagAnalyzeActivity::class.java).apply {
                putExtra(LIVE_ID, liveId)
                context.startActivity(this)
            }
        }
    }

    private lateinit var mAdapter: LuckyBagsAdapter
    private var mLiveId = ""
    override fun initVariables() {
        super.initVariables()
        // A missing extra leaves the id empty rather than null, so the presenter always receives a
        // String.
        mLiveId = intent.getStringExtra(LIVE_ID) ?: ""
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.acivity_tiktok_live_luck_bag
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        initRv()
        mTvBack.setOnClickListener {
            finish()
        }
        // Pull-to-refresh asks for a reset first page, the same call loadData makes.
        mSwList.setOnRefreshListener {
            loadLuckyAnalyzeList(true)
        }
    }

    private fun initRv() {
        mAdapter = LuckyBagsAdapter()
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = mAdapter

        // Scrolling to the end asks for the next page without resetting the page.
        mAdapter.setOnLoadMoreListener({
            loadLuckyAnalyzeList(isLoadMore = true)
        }, mRvList)
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)  //空数据时ui
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty(true)
    }

    override fun loadData() {
        loadLuckyAnalyzeList(true)
    }

    // Both flags default to false; in this class each caller sets exactly one of them, isResetPage
    // for a fresh list or isLoadMore for appending.
    private fun loadLuckyAnalyzeList(isResetPage: Boolean = false, isLoadMore: Boolean = false) {
        mPresenter.getLuckyBagsAnalyze(mLiveId, isResetPage, isLoadMore)
    }

    // Replaces all rows, then stops the refresh spinner only if a pull-to-refresh started this
    // load.
    override fun refreshLuckyBagsSuccess(list: MutableList<LuckyBagsBean>) {
        mAdapter.setNewData(list)
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
    }

    // When noMoreData is true the received list is not added; the adapter is only told the list
    // has ended.
    override fun showMoreLuckyBags(list: MutableList<LuckyBagsBean>, noMoreData: Boolean) {
        if (!noMoreData) {
            mAdapter.addData(list)
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }
}
