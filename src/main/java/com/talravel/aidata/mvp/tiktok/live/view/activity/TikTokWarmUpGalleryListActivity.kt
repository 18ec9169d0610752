/*
 * Lists warm-up videos for one live session, paged by the presenter with the id passed under
 * LIVE_ID. The initial load and pull-to-refresh request a reset list, and scrolling to the end
 * requests the next page. The presenter replies through refreshWarmUpVideoSuccess,
 * showMoreWarmUpVideo or onGetWarmUpVideoListFailed. Tapping a row opens the video detail screen,
 * and long-pressing offers to collect the video. When paging ends, the trial restriction delegate
 * built on mRvList decides whether the list end is wrapped, and each fresh list resets that
 * wrapper.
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
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokWarmUpGalleryContract
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokWarmUpGalleryPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailWarmUpAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.acivity_tiktok_warmup_gallery.*

/**
 * 直播=>热身片
 */
class TikTokWarmUpGalleryListActivity : BaseInjectActivity<TikTokWarmUpGalleryPresenter>(), TikTokWarmUpGalleryContract.View {

    companion object {
        const val LIVE_ID = "liveId"

        /**
         * Launch helper; the live id goes under LIVE_ID, which initVariables reads back.
         */
        fun start(context: Context, liveId: String) {
            Intent(context, TikTokWarmUpGalleryListActivity::class.java).run {
                putExtra(LIVE_ID, liveId)
                context.startActivity(this)
            }
        }
    }

    private lateinit var mAdapter: LiveDetailWarmUpAdapter

    private var mLiveId = "" //直播id

    override fun getLayoutId(): Int {
        return R.layout.acivity_tiktok_warmup_gallery
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra falls back to an empty id, so the presenter always receives a String.
        mLiveId = intent.getStringExtra(LIVE_ID) ?: ""
    }

    override fun loadData() {
        // The second argument true asks for a reset first page; pull-to-refresh repeats this exact
        // call.
        mPresenter.getWarmUpVideoList(mLiveId, true)
    }

    override fun initWidget() {
        initRv()
        mTvBack.setOnClickListener {
            finish()
        }
        mSwList.setOnRefreshListener {
            mPresenter.getWarmUpVideoList(mLiveId, true)
        }

    }

    private fun initRv() {
        mAdapter = LiveDetailWarmUpAdapter()
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = mAdapter

        mAdapter.setOnLoadMoreListener({
            // Load-more passes only isLoadMore, leaving the reset flag at its default.
            mPresenter.getWarmUpVideoList(mLiveId, isLoadMore = true)
        }, mRvList)
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)  //空数据时ui
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty(true)
        // The detail screen receives the video id under the key "id", or an empty string when
        // videoId is null.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as TiktokBaseVideoBean
            Intent(this, VideoDetailActivity::class.java).apply {
                putExtra("id", item.videoId ?: "")
                startActivity(this)
            }
        }
        // Returning true consumes the long press; the collect dialog gets the video id and cover
        // URL, each replaced by an empty string when null.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.data[position] as TiktokBaseVideoBean
            mTikTokGalleryCollectManager.showCollectDialog(item.videoId ?: "", item.coverUrl ?: "")//长按显示收藏弹窗
            true
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun refreshWarmUpVideoSuccess(list: MutableList<TiktokBaseVideoBean>) {
        // The restriction wrapper is reset before the new rows are set, so a wrap added at the end
        // of an earlier list does not carry over to the refreshed one.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(list)
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
    }

    override fun showMoreWarmUpVideo(list: MutableList<TiktokBaseVideoBean>, noMoreData: Boolean) {
        if (!noMoreData) {
            mAdapter.addData(list)
            mAdapter.loadMoreComplete()
        } else {
            // With no delegate the flag is false; otherwise the delegate's result goes to
            // loadMoreEnd. The last page's list is not appended.
            val wrapInfo = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(wrapInfo)
        }
    }

    // On failure both loading indicators are cleared: the refresh spinner if it is active, and the
    // adapter's load-more state.
    override fun onGetWarmUpVideoListFailed() {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        mAdapter.loadMoreComplete()
    }

    override fun enablePageTrialLimit(): Boolean {
        return false
    }

    // The delegate is tied to mRvList, the same list whose end showMoreWarmUpVideo may wrap.
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(this, mRvList)
    }
}
