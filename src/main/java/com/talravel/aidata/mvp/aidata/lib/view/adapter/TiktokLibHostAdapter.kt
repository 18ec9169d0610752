/*
 * Binds each host record into a recycled list row: avatar, name, a sales-type badge, first style
 * tag, verification icon, follower count and its signed change, activity counts, live and video
 * sales figures, and a subscribe button. convert rebuilds the whole row from the bean and its
 * nested douyinStreamerDO.metricData. Most of those fields are strings compared against "1" and
 * "0" rather than parsed as numbers. The screen supplies a subscribe callback through
 * setOnSubscribeChangeListener. A tap passes the bound item to that callback and puts the button
 * into a loading state, which lasts until the row is bound again with an updated isFollowed value.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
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

class TiktokLibHostAdapter :
    BaseTiktokAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_host_lib) {

    /**
     * Subscribe callback shared by every row. It stays null until setOnSubscribeChangeListener
     * runs, and taps made before then only switch the button to loading.
     */
    private var mOnSubscribeClick: ((TiktokBaseHostBean) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only one listener is kept at a time.
     */
    fun setOnSubscribeChangeListener(function: (TiktokBaseHostBean) -> Unit) {
        mOnSubscribeClick = function
    }

    /**
     * Runs for each row as it scrolls into view, often with a recycled view. For that reason every
     * widget whose visibility or style varies is set in every branch; leaving one unset would show
     * the previous item's state.
     */
    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean) {
        GlideUtil.loadBloggerCircle(item.avatar, helper.itemView.findViewById<ImageView>(R.id.mIvHost))
        helper.itemView.findViewById<TextView>(R.id.mTvHostName).text = item.userName ?: ""
        // Branch order decides the badge. If both sale flags are "1", the badge is hidden and a
        // toast reports the conflict; otherwise live selling wins, then video selling, then the
        // not-selling case, and anything else hides the badge. Example: liveSale "0" with
        // videoSale "1" reaches the video branch.
        if (item.douyinStreamerDO?.metricData?.videoSale == "1"
            && item.douyinStreamerDO?.metricData?.liveSale == "1") {
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).visibility = View.GONE
            ToastUtils.showToast("数据有问题，liveSale和videoSale同时为1")
        } else if (item.douyinStreamerDO?.metricData?.liveSale == "1") {
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text = "直播带货"
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setTextColor(Color.parseColor("#54C791"))
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setBackgroundResource(R.drawable.bg_corner_2_line_0_5_green_54c791_shape)
        } else if (item.douyinStreamerDO?.metricData?.videoSale == "1") {
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text = "作品带货"
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setTextColor(Color.parseColor("#B1CC6A"))
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setBackgroundResource(R.drawable.bg_corner_2_line_0_5_green_c7e677_shape)
        } else if ((item.douyinStreamerDO?.metricData?.liveItemNum ?: "0") == "0"
            && (item.douyinStreamerDO?.metricData?.videoItemNum ?: "0") == "0") {
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).text = "未带货"
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setTextColor(Color.parseColor("#858585"))
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).setBackgroundResource(R.drawable.bg_corner_2_line_0_5_gray_85_shape)
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvSaleType).visibility = View.GONE
        }
        // Only the first style tag is shown, prefixed with '#'. A null list, an empty list or an
        // empty first tag hides the label.
        if (item.douyinStreamerDO?.allStyleTags?.getOrNull(0).isNullOrEmpty()) {
            helper.itemView.findViewById<TextView>(R.id.mTvStyle).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvStyle).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvStyle).text = "#${item.douyinStreamerDO?.allStyleTags?.getOrNull(0)}"
        }
        // Enterprise status takes precedence over personal verification, so a host with both flags
        // set to "1" gets the blue icon.
        if (item.douyinStreamerDO?.enterprise == "1") {
            Glide.with(mContext).load(R.drawable.icon_host_rank_v_blue).into(helper.itemView.findViewById<ImageView>(R.id.mIvSign))
            helper.itemView.findViewById<ImageView>(R.id.mIvSign).visibility = View.VISIBLE
        } else if (item.douyinStreamerDO?.isVerified=="1") {
            Glide.with(mContext).load(R.drawable.icon_host_rank_v_yellow).into(helper.itemView.findViewById<ImageView>(R.id.mIvSign))
            helper.itemView.findViewById<ImageView>(R.id.mIvSign).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvSign).visibility = View.GONE
        }
        helper.itemView.findViewById<TextView>(R.id.mTvFansNum).text = "粉丝数 ${NumberUtils.getNumber(item.fansNum)}"
        // A null, empty or "0" change hides the change label entirely.
        if (item.douyinStreamerDO?.metricData?.fanNum.isNullOrEmpty()
            || item.douyinStreamerDO?.metricData?.fanNum == "0") {
            helper.itemView.findViewById<TextView>(R.id.mTvFansNumChange).visibility = View.GONE
        } else {
            // A value containing '-' is treated as negative: its first character is dropped, the
            // rest is formatted with scale 2, and '-' is prepended, so "-1500" is formatted from
            // "1500". Any other value gets a '+' prefix.
            helper.itemView.findViewById<TextView>(R.id.mTvFansNumChange).visibility = View.VISIBLE
            // The sign is formatted separately from the absolute value
            helper.itemView.findViewById<TextView>(R.id.mTvFansNumChange).text =
                if (item.douyinStreamerDO?.metricData?.fanNum?.contains("-") == true)
                    "-${NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.fanNum?.subSequence(1, item.douyinStreamerDO?.metricData?.fanNum?.length?:0), scale = 2)}"
                else "+${NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.fanNum, scale = 2)}"
            // The colour uses the same '-' test as the text, so the sign and colour always agree.
            helper.itemView.findViewById<TextView>(R.id.mTvFansNumChange).setTextColor(
                Color.parseColor(
                    if (item.douyinStreamerDO?.metricData?.fanNum?.contains("-") == true) "#3DAC06" else "#FF7272"
                )
            )
        }
        // Counts go through NumberUtils.getNumber, while the sale amounts below use
        // getAmountNumber.
        helper.itemView.findViewById<TextView>(R.id.mTvLikeNum).text = NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.videoLikeNum)
        helper.itemView.findViewById<TextView>(R.id.mTvLiveNum).text = NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.liveNum)
        helper.itemView.findViewById<TextView>(R.id.mTvVideoNum).text = NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.videoNum)
        // LinkMovementMethod lets any clickable spans in the text from
        // changeNumberSignSpannableString respond to taps. It is set on each of the four sale
        // fields.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleVolume).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.liveSaleVolume))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleVolume).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleAmount).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinStreamerDO?.metricData?.liveSaleAmount))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvLivesSaleAmount).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideosSaleVolume).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinStreamerDO?.metricData?.videoSaleVolume))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideosSaleVolume).movementMethod = LinkMovementMethod.getInstance()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideoSaleAmount).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinStreamerDO?.metricData?.videoSaleAmount))
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvVideoSaleAmount).movementMethod = LinkMovementMethod.getInstance()
        // A null isFollowed counts as not followed.
        val isSubscribe = item.isFollowed == true
        val mTvSubscribe = helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe)
        if (isSubscribe) {
            // The down icon appears only for followed hosts.
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
            mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
            mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is replaced on every bind, so a click always reports the item currently
        // shown in this row. The callback runs first and loading is shown afterwards. Nothing here
        // clears the loading state; it ends only when convert runs again and sets selected or
        // unselected.
        mTvSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
            mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
        }
    }

}
