/*
 * Shows a host's live sessions inside the shared base fragment. lazyLoadData triggers the
 * presenter's live-list request, and onLiveDataSuc loads the returned beans into the adapter and
 * the state view. Tapping a row opens the live detail screen. onLookMore posts an EventBus jump
 * event whose sort label depends on the presenter's rank type.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.os.Bundle
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsLiveContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsLivePresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostLiveAdapter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import org.greenrobot.eventbus.EventBus

class TikTokHostSellGoodsLiveFragment : BaseTikTokHostSellGoodsFragment<TikTokHostSellGoodsLivePresenter, TikTokHostLiveAdapter>(), TikTokHostSellGoodsLiveContract.View {

    companion object {

        const val EXTRA_ID = "extra_id"

        const val EXTRA_STREAM_NAME = "extra_stream_name"

        const val EXTRA_STREAM_AVATAR = "extra_stream_avatar"

        /**
         * The name and avatar are stored alongside the id because createAdapter reads them back
         * from the arguments.
         */
        fun newInstance(streamId: String, streamName: String, avatar: String): TikTokHostSellGoodsLiveFragment {
            return TikTokHostSellGoodsLiveFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ID, streamId)
                    putString(EXTRA_STREAM_NAME, streamName)
                    putString(EXTRA_STREAM_AVATAR, avatar)
                }
            }
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        mPresenter.getLiveList()
    }

    override fun onLookMore() {
        // Rank type "最热" maps to "直播销量降序" and every other value to "开播时间降序"; unlike the goods tab,
        // the third event field is null.
        val typeText = if (mPresenter.mRankType == "最热") "直播销量降序" else "开播时间降序"
        EventBus.getDefault().post(TikTokHostDetailJumpEvent(getType(), "直播列表", null, mutableMapOf("startDate" to mPresenter.mStartDate, "endDate" to mPresenter.mEndDate, "blog_time_type" to typeText)))
    }

    override fun createAdapter(): TikTokHostLiveAdapter {
        return TikTokHostLiveAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener

                TiktokLiveDetailActivity.start(requireActivity(), item.liveId
                    ?: "", item.coverUrl ?: "")
            }

            // These are read once, when the adapter is built; a missing argument becomes an empty
            // string, and later changes to the arguments do not reach this adapter.
            mHostName = arguments?.getString(EXTRA_STREAM_NAME) ?: ""
            mHostAvatar = arguments?.getString(EXTRA_STREAM_AVATAR) ?: ""
        }
    }

    override fun onLiveDataSuc(list: List<TiktokBaseLiveBean>?) {
        mAdapter.setNewData(list)
        updateStateView(list)
    }

    override fun getType(): String {
        return "直播"
    }
}
