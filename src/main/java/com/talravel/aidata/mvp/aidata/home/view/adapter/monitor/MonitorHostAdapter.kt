/*
 * Binds one row per TiktokBaseHostBean: circular avatar, name, fan count, then the fan change with
 * an up or down arrow, and three aggregate counts read from streamerAggInfo. The adapter's only
 * state is the fragment passed to GlideUtil for the avatar load, and each number goes through
 * NumberUtils.getNumber before display.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorHostAdapter(fragment: Fragment) : BaseQuickAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_monitor_host) {
    private var mFragment: Fragment = fragment
    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean?) {
        GlideUtil.loadUserCircle(mFragment,item?.avatar, helper.getView(R.id.mIvHost))
        helper.getView<TextView>(R.id.mTvHostName).text = item?.userName?:""
        helper.getView<TextView>(R.id.mTvFansNum).text = "粉丝数：${NumberUtils.getNumber(item?.fansNum)}"
        // The arrow is made visible again on every bind because the "0" branch hides it and rows
        // are recycled, so a reused row would otherwise keep a hidden arrow.
        helper.getView<ImageView>(R.id.mIvFansChange).visibility = View.VISIBLE
        // Three cases: a change containing "-" anywhere gets the down arrow, exactly "0" shows "0"
        // with no arrow, and anything else, including a null change, gets the up arrow with the
        // value as given.
        if (item?.streamerAggInfo?.deltaFansNum?.contains("-") == true) {
            // Drop the leading minus sign; the down arrow shows the direction
            val origin = item.streamerAggInfo?.deltaFansNum?.substring(1,item.streamerAggInfo?.deltaFansNum?.length!!)
            // Worked case: "-120" becomes "120" here, so the text shows only the magnitude and the
            // arrow carries the sign.
            helper.getView<SaleNumberTextView>(R.id.mTvFansChangeNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(origin))
            helper.getView<SaleNumberTextView>(R.id.mTvFansChangeNum).movementMethod = LinkMovementMethod.getInstance()
            Glide.with(helper.getView<ImageView>(R.id.mIvFansChange)).load(R.drawable.icon_rank_down).into(helper.getView(R.id.mIvFansChange))
        }else if (item?.streamerAggInfo?.deltaFansNum=="0"){
            helper.getView<SaleNumberTextView>(R.id.mTvFansChangeNum).text = "0"
            helper.getView<ImageView>(R.id.mIvFansChange).visibility = View.GONE
        }else{
            Glide.with(helper.getView<ImageView>(R.id.mIvFansChange)).load(R.drawable.icon_rank_up).into(helper.getView(R.id.mIvFansChange))
            // A null deltaFansNum also reaches this branch and is passed to getNumber as null.
            helper.getView<SaleNumberTextView>(R.id.mTvFansChangeNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item?.streamerAggInfo?.deltaFansNum))
            helper.getView<SaleNumberTextView>(R.id.mTvFansChangeNum).movementMethod = LinkMovementMethod.getInstance()
        }
        // These three counts follow the same format-then-set pattern with no sign handling;
        // mTvVideosNum is filled from productNum.
        helper.getView<SaleNumberTextView>(R.id.mTvLivesNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item?.streamerAggInfo?.liveNum))
        helper.getView<SaleNumberTextView>(R.id.mTvLivesNum).movementMethod = LinkMovementMethod.getInstance()
        helper.getView<SaleNumberTextView>(R.id.mTvVideosNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item?.streamerAggInfo?.productNum))
        helper.getView<SaleNumberTextView>(R.id.mTvVideosNum).movementMethod = LinkMovementMethod.getInstance()
        helper.getView<SaleNumberTextView>(R.id.mTvLiveSale).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item?.streamerAggInfo?.liveSaleVolume))
        helper.getView<SaleNumberTextView>(R.id.mTvLiveSale).movementMethod = LinkMovementMethod.getInstance()
    }

}
