/*
 * Binds one row per streamer in a product's detail list. Each row shows the streamer's sales
 * figures for that product, a verification badge, the avatar, name, fan count and a follow button.
 * The type given at construction decides whether the figures come from live streams or from
 * videos. The adapter only reports a tap on the follow button: it puts the button into a loading
 * state and hands the row's bean to the caller's callback.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton
import kotlinx.android.synthetic.main.adapter_tiktok_goods_host.view.*

class TiktokGoodsHostAdapter (
    type: String,
    onClick: (TiktokBaseHostBean) -> Unit
) : BaseQuickAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.adapter_tiktok_goods_host) {
    // Only "1" and "2" are acted on in convert; any other value sets none of the three labels or
    // figures, so they keep the layout's text or whatever a recycled row last showed.
    private var mType: String = type
    private var mOnClick: (TiktokBaseHostBean) -> Unit = onClick

    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean) {
        if (mType == "1"){
            helper.itemView.tvSaleVolumeLabel.text = "该商品的直播合作销量"
            helper.itemView.tvSaleAmountLabel.text = "该商品的直播合作销售额"
            helper.itemView.tvSellGoodsLabel.text = "该商品合作直播"
            // If the aggregate object is null, each call receives null, and NumberUtils decides
            // what is shown.
            helper.itemView.tvSaleVolume.text = NumberUtils.getNumber(item.streamerAggInfo?.liveSaleVolume, digits = 1)
            helper.itemView.tvSaleAmount.text = NumberUtils.getAmountNumber(item.streamerAggInfo?.liveSaleAmount, type = 1)
            helper.itemView.tvSellGoods.text = NumberUtils.getNumber(item.streamerAggInfo?.liveNum, digits = 1)
        }else if (mType == "2"){
            helper.itemView.tvSaleVolumeLabel.text = "带货该商品的作品销量"
            helper.itemView.tvSaleAmountLabel.text = "带货该商品的作品销售额"
            helper.itemView.tvSellGoodsLabel.text = "该商品合作作品"
            helper.itemView.tvSaleVolume.text = NumberUtils.getNumber(item.streamerAggInfo?.productSaleVolume, digits = 1)
            helper.itemView.tvSaleAmount.text = NumberUtils.getAmountNumber(item.streamerAggInfo?.productSaleAmount, type = 1)
            helper.itemView.tvSellGoods.text = NumberUtils.getNumber(item.streamerAggInfo?.productNum, digits = 1)
        }


        // The enterprise flag is checked first, so a streamer flagged both enterprise and verified
        // gets the blue badge. A null streamer object falls through to the hidden case.
        if (item.douyinStreamerDO?.enterprise == "1") {
            Glide.with(mContext)
                .load(R.drawable.icon_host_rank_v_blue)
                .into(helper.itemView.ivUserAuth)
            helper.itemView.ivUserAuth.visibility = View.VISIBLE
        } else if (item.douyinStreamerDO?.isVerified == "1") {
            Glide.with(mContext)
                .load(R.drawable.icon_host_rank_v_yellow)
                .into(helper.itemView.ivUserAuth)
            helper.itemView.ivUserAuth.visibility = View.VISIBLE
        } else {
            helper.itemView.ivUserAuth.visibility = View.GONE
        }

        GlideUtil.loadUserCircle(
            mContext,
            item.avatar,
            helper.itemView.ivAvatar
        )


        helper.itemView.tvHostName.text = item.userName

        helper.itemView.tvFansNum.text = "粉丝 ${NumberUtils.getNumber(item.fansNum, digits = 1)}"
        // Comparing with true treats a null flag the same as not followed.
        if (item.isFollowed==true) {
            helper.itemView.mBtnSub.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            helper.itemView.mBtnSub.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }


        // Each bind sets a new listener, replacing the previous one, so a recycled view always
        // reports its current item rather than the one it showed before.
        helper.itemView.mBtnSub.setOnClickListener {
            // Ignore clicks while a follow request is still running
            if (helper.itemView.mBtnSub.mCurrentStatus == LoadingButton.STATUS_LOADING){
                return@setOnClickListener
            }
            // Nothing in this adapter leaves the loading state after the callback. The button
            // stays loading until some other code changes its status.
            helper.itemView.mBtnSub.changeStatus(LoadingButton.STATUS_LOADING)
            mOnClick.invoke(item)
        }
    }

}
