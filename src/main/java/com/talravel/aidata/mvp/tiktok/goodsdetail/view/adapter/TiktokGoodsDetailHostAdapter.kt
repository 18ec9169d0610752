/*
 * Binds host beans to list rows. Each row gets an avatar and name, a sale-type badge, a
 * verification sign, fan totals and fan change, and live and video sales figures. Most figures are
 * read from douyinStreamerDO.metricData first and fall back to streamerAggInfo when that value is
 * null. A tap on the subscribe button hands the bound bean to the callback set by
 * setOnSubscribeChangeListener and then puts the button into the loading state. The next convert
 * of that row sets it back to selected or unselected from isFollowed. If no callback has been set,
 * a tap only shows loading.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LoadingButton

class TiktokGoodsDetailHostAdapter :BaseTiktokAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_host_lib){
    /**
     * Stays null until setOnSubscribeChangeListener is called; it receives the bean of the row
     * that was tapped.
     */
    private var mOnSubscribeClick: ((bean: TiktokBaseHostBean) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: (bean: TiktokBaseHostBean) -> Unit) {
        mOnSubscribeClick = function
    }
    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean) {
        val uri = item.avatar
        GlideUtil.loadBloggerCircle(uri, helper.getView(R.id.mIvHost))
        helper.itemView.findViewById<TextView>(R.id.mTvHostName).text = item.userName ?: ""
        // The base-info block is hidden in every row of this adapter.
        helper.itemView.findViewById<LinearLayout>(R.id.mLlHostBaseInfo).visibility=View.GONE
        // When both flags are "1", the badge shows that message and a toast appears. This happens
        // on every bind of the row, including rebinds while scrolling.
        if (item.douyinStreamerDO?.metricData?.videoSale=="1"&&item.douyinStreamerDO?.metricData?.liveSale=="1"){
            helper.getView<TextView>(R.id.mTvSaleType).visibility=View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text="数据有问题，liveSale和videoSale同时为1"
            ToastUtils.showToast("数据有问题，liveSale和videoSale同时为1")
        }else if (item.douyinStreamerDO?.metricData?.liveSale=="1"){
            //直播带货
            helper.getView<TextView>(R.id.mTvSaleType).visibility=View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text="直播带货"
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setTextColor(Color.parseColor("#54C791"))
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType)
                .setBackgroundResource(R.drawable.bg_corner_2_line_0_5_green_54c791_shape)
        }else if (item.douyinStreamerDO?.metricData?.videoSale=="1"){
            helper.getView<TextView>(R.id.mTvSaleType).visibility=View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text="作品带货"
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setTextColor(Color.parseColor("#B1CC6A"))
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType)
                .setBackgroundResource(R.drawable.bg_corner_2_line_0_5_green_c7e677_shape)
        }else{
            helper.getView<TextView>(R.id.mTvSaleType).visibility=View.GONE
        }
        // The enterprise flag is checked first, so a host with enterprise and isVerified both "1"
        // shows only the blue sign.
        if (item.douyinStreamerDO?.enterprise=="1"){
            //是蓝v
            Glide.with(mContext)
                .load(R.drawable.icon_host_rank_v_blue)
                .into(helper.getView(R.id.mIvSign))
            helper.getView<ImageView>(R.id.mIvSign).visibility=View.VISIBLE
        }else{
            if (item.douyinStreamerDO?.isVerified=="1"){
                //是黄v
                Glide.with(mContext)
                    .load(R.drawable.icon_host_rank_v_yellow)
                    .into(helper.getView(R.id.mIvSign))
                helper.getView<ImageView>(R.id.mIvSign).visibility=View.VISIBLE
            }else{
                helper.getView<ImageView>(R.id.mIvSign).visibility=View.GONE
            }
        }
        helper.itemView.findViewById<TextView>(R.id.mTvFansNum).text=
        "粉丝数 ${NumberUtils.getNumber(item.fansNum)}"
        // The fallback to deltaFansNum happens only when metricData.fanNum is null; an empty
        // string is kept and then hides the change text.
        var fanNum=item.douyinStreamerDO?.metricData?.fanNum
        if (fanNum==null){
            fanNum= item.streamerAggInfo?.deltaFansNum
        }
        // A value of null, empty or "0" hides the change view, so no "+0" is ever shown.
        if (fanNum.isNullOrEmpty()||fanNum=="0"){
            helper.getView<TextView>(R.id.mTvFansNumChange).visibility=View.GONE
        }else{
            helper.getView<TextView>(R.id.mTvFansNumChange).visibility=View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvFansNumChange).text=
            if (fanNum.contains("-")){
                helper.getView<TextView>(R.id.mTvFansNumChange).setTextColor(Color.parseColor("#3DAC06"))
                "-${NumberUtils.getNumber(fanNum!!.subSequence(1,fanNum.length), decimalNum = 0)}"
            }else{
                helper.getView<TextView>(R.id.mTvFansNumChange).setTextColor(Color.parseColor("#FF7272"))
                "+${NumberUtils.getNumber(fanNum, decimalNum = 0)}"
            }
        }
        helper.itemView.findViewById<TextView>(R.id.mTvLikeNum).text=
        NumberUtils.getNumber(item.douyinStreamerDO?.likeNum)
        helper.itemView.findViewById<TextView>(R.id.mTvLiveNum).text=
        NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.liveNum)
        helper.itemView.findViewById<TextView>(R.id.mTvVideoNum).text=
        NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.videoNum)
        // Live figures fall back to the same-named streamerAggInfo fields. Video volume and amount
        // fall back to productSaleVolume and productSaleAmount. Amounts go through getAmountNumber
        // and volumes through getNumber.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleVolume).text =
        AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.liveSaleVolume
            ?: item.streamerAggInfo?.liveSaleVolume))
        // LinkMovementMethod lets any clickable spans in the spannable text react to touch; it is
        // set on each of the four views.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleVolume).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleAmount).text =
        AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinStreamerDO?.metricData?.liveSaleAmount
            ?: item.streamerAggInfo?.liveSaleAmount))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleAmount).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideosSaleVolume).text =
        AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.videoSaleVolume
            ?: item.streamerAggInfo?.productSaleVolume))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideosSaleVolume).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideoSaleAmount).text =
        AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinStreamerDO?.metricData?.videoSaleAmount
            ?: item.streamerAggInfo?.productSaleAmount))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideoSaleAmount).movementMethod = LinkMovementMethod.getInstance()
        //已订阅
        val isSubscribe = item.isFollowed == true
        val llBg = helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe)
        if (isSubscribe) {
            helper.getView<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
            llBg.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            helper.getView<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
            llBg.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }

        helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe).apply {
            // The listener is replaced on every bind, so it always captures the item currently in
            // this row. Nothing in the adapter clears the loading state except the next convert of
            // the row.
            setOnClickListener {
                mOnSubscribeClick?.invoke(item)
                llBg.changeStatus(LoadingButton.STATUS_LOADING)
            }
        }
    }
}
