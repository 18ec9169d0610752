/*
 * Shows a host's sell-goods video list inside the shared sell-goods fragment base. Dagger
 * injection supplies the presenter, initPresenter attaches this view to it, and lazyLoadData asks
 * it for videos. The presenter answers through onGetVideoListSuc, which fills the adapter and the
 * empty-state view. Tapping "more" posts an EventBus jump event, and tapping a row opens the video
 * detail screen.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.os.Bundle
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsVideoContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsVideoPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostVideoAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import org.greenrobot.eventbus.EventBus

class TikTokHostSellGoodsVideoFragment :
    BaseTikTokHostSellGoodsFragment<TikTokHostSellGoodsVideoPresenter, TikTokHostVideoAdapter>(),
    TikTokHostSellGoodsVideoContract.View {

    override fun initInject() {
        super.initInject()
        // mPresenter is read in initPresenter, so this injection has to have run before it.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getVideoList()
        // The label is built from getType(), so it reads "更多作品".
        mBinding.mTvMoreName.text = "更多${getType()}"

    }

    override fun onLookMore() {
        // A rank type of "最热" sends an empty blog_time_type, and any other rank type asks for
        // "发布时间降序" in the jump parameters.
        val timeType = if (mPresenter.mRankType == "最热") "" else "发布时间降序"
        EventBus.getDefault().post(
            TikTokHostDetailJumpEvent(
                getType(),
                "作品列表",
                params = mutableMapOf("blog_time_type" to timeType)
            )
        )
    }

    override fun createAdapter(): TikTokHostVideoAdapter {
        val adapter = TikTokHostVideoAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val intent = Intent(activity, VideoDetailActivity::class.java)
            // If getItem returns null, or the item has no videoId, an empty id is passed instead
            // of null.
            intent.putExtra("id", item?.videoId ?: "")
            startActivity(intent)
        }
        return adapter
    }

    override fun onGetVideoListSuc(list: List<TiktokBaseVideoBean>?) {
        mAdapter.setNewData(list)
        // The same list, which may be null, goes to the base class so it can choose between the
        // content view and the empty state.
        updateStateView(list)
    }

    override fun getType(): String {
        return "作品"
    }

    companion object {

        const val EXTRA_ID = "extra_id"

        fun newInstance(streamId: String): TikTokHostSellGoodsVideoFragment {
            val extra = Bundle()
            // The arguments bundle carries streamId under EXTRA_ID, so the framework keeps it when
            // it recreates the fragment.
            extra.putString(EXTRA_ID, streamId)
            //实例化当前Fragment
            val fragment = TikTokHostSellGoodsVideoFragment()
            fragment.arguments = extra
            return fragment
        }

    }
}
