/*
 * Binds each live-stream item into a row showing its cover, title, streamer avatar and name, start
 * time, sale volume and sale amount, plus a nested grid of metric cells. The public mType picks
 * which sale fields and which metric set are shown, so it should be set before rows are bound. The
 * nested grid adapter is created once per row view and reused when the row is recycled; only its
 * data and click listener are replaced on each bind. Clicking any metric cell opens
 * TiktokLiveDetailActivity for that row's live.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokLiveBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorTiktokLiveAdapter: BaseQuickAdapter<TiktokBaseLiveBean, BaseViewHolder>(R.layout.item_monitor_tiktok_live) {

    /**
     * Any value other than "达人直播" or "店铺直播", including this default, falls into the else branch of
     * convert, which is also the only branch that drives the live animation view.
     */
    var mType = "实时直播"

    override fun convert(helper: BaseViewHolder, item: TiktokBaseLiveBean) {
        val binding = ItemMonitorTiktokLiveBinding.bind(helper.itemView)

        GlideUtil.loadRoundedImage(item.coverUrl, binding.mIvLiveCover, radius = AppUtils.dp2px(4f))

        binding.mTvLiveTitle.text = item.liveTitle

        GlideUtil.loadBloggerCircle(item.streamerBus?.avatar, binding.mIvAvatar)
        binding.mTvStreamerName.text = item.streamerBus?.userName

        binding.mTvLiveDate.text = "开播时间 ${DateUtils.formatToYMDHM(item.startTime, DateUtils.YMDHMS_BREAK)}"

        // Under "店铺直播" the coop sale fields are shown, otherwise saleVolume and saleAmount; a null
        // becomes "0" before number formatting.
        binding.mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(if (mType=="店铺直播") item.coopSaleVolume?:"0" else item.saleVolume ?:"0"),0.85f)
        binding.mTvLiveSaleAmount.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(if (mType=="店铺直播") item.coopSaleAmount?:"0" else item.saleAmount ?:"0"),0.85f)

        val list = mutableListOf<MonitorHostOverviewSubBean>()

        // "达人直播" yields 3 cells, while "店铺直播" and the else branch yield 4; list.size later sets
        // the grid's column count.
        when(mType) {
            "达人直播" -> {
                list.add(MonitorHostOverviewSubBean("观看人次",item.douyinLive?.totalUser?:""))
                list.add(MonitorHostOverviewSubBean("GPM",item.gpm?:""))
                list.add(MonitorHostOverviewSubBean("商品数",item.onShelfGoodsNum?:""))
            }
            "店铺直播" -> {
                list.add(MonitorHostOverviewSubBean("关联店铺数",item.coopShops?:""))
                list.add(MonitorHostOverviewSubBean("上架商品数",item.coopGoodsNum?:""))
                list.add(MonitorHostOverviewSubBean("上架品类数",item.coopCategoryNum?:""))
                list.add(MonitorHostOverviewSubBean("观看人次",item.totalUser?:""))
            }
            else -> {
                list.add(MonitorHostOverviewSubBean("上架商品数",item.onShelfGoodsNum?:""))
                list.add(MonitorHostOverviewSubBean("上架新品数",item.onShelfNewGoods?:""))
                list.add(MonitorHostOverviewSubBean("上架品类数",item.onShelfGoodsTypes?:""))
                list.add(MonitorHostOverviewSubBean("在线人数",item.douyinLive?.currentUserNum?:""))

                // Only this branch sets mAV visibility, so in the other two branches a recycled
                // row keeps whatever visibility it had before.
                if (item.isOnLive) {
                    setComposition(binding.mAV)
                    binding.mAV.visibility = View.VISIBLE
                } else
                    binding.mAV.visibility = View.GONE
            }

        }

        with(binding.mRvList) {
            // The grid is set up only on the first bind of a row view, so its column count stays
            // fixed; for example, a row first built with 3 "达人直播" cells keeps 3 columns if it is
            // later rebound with 4 cells.
            if (adapter == null) {
                layoutManager = GridLayoutManager(mContext, list.size)
                adapter = MonitorHostOverviewSubAdapter()
            }

            (adapter as MonitorHostOverviewSubAdapter).run {
                // The listener is replaced on every bind so that it captures the current item; the
                // clicked position is not used.
                setOnItemClickListener { adapter, view, position ->
                    mContext.startActivity(Intent(mContext, TiktokLiveDetailActivity::class.java).apply {
                        putExtra("id", item.liveId ?: "")
                        putExtra("title", item.liveTitle ?: "")
                        putExtra("coverUrl", item.coverUrl ?: "")
                    })
                }

                setNewData(list)
            }
        }
    }

    /**
     * The early return keeps rebinding from restarting an animation already in progress; otherwise
     * progress is reset to 0 and playback runs at normal speed.
     */
    private fun setComposition(mAVLive: LottieAnimationView) {
        if (mAVLive.isAnimating)
            return

        mAVLive.setProgress(0.0f)
        mAVLive.setSpeed(1.0f)
        mAVLive.playAnimation()
    }


}
