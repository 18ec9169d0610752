/*
 * Binds one ranked live-stream row per TiktokTopLiveBean: host avatar, rounded cover, title and
 * host name, and the same position-based rank label and medal scheme as the host list. It also
 * shows a readable live duration and the formatted sale volume and amount. There is no mode switch
 * here, so every row sets the same views in the same way.
 */
package com.talravel.aidata.mvp.tiktok.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

import kotlin.math.floor

class TiktokTopLiveAdapter(fragment: Fragment) : BaseQuickAdapter<TiktokTopLiveBean, BaseViewHolder>(R.layout.item_tiktok_top_live) {
    var mFragment = fragment
    override fun convert(helper: BaseViewHolder, item: TiktokTopLiveBean) {
        val mIvLiveHost = helper.getView<ImageView>(R.id.mIvLiveHost)
        val mIvLive = helper.getView<ImageView>(R.id.mIvLive)
        val mTvLiveName = helper.getView<TextView>(R.id.mTvLiveName)
        val mTvLiveHostName = helper.getView<TextView>(R.id.mTvLiveHostName)

        val mTvRank = helper.getView<TextView>(R.id.mTvRank)
        val mTvRankIndex = helper.getView<TextView>(R.id.mTvRankIndex)
        val mIvRankIcon = helper.getView<ImageView>(R.id.mIvRankIcon)

        //直播带货数据
        val mTvLiveDuration = helper.getView<TextView>(R.id.mTvLiveDuration)
        val mTvLiveSaleVolume = helper.getView<TextView>(R.id.mTvLiveSaleVolume)
        val mTvLiveSaleAmount = helper.getView<TextView>(R.id.mTvLiveSaleAmount)

        GlideUtil.loadUserCircle(mFragment, item.avatar, mIvLiveHost)
        // The cover's corners are rounded by 4dp, converted to pixels through AppUtils.dp2px.
        GlideUtil.loadRoundedImage(mFragment, item.coverUrl, mIvLive, AppUtils.dp2px(4F))
        mTvLiveName.text = item.title ?: ""
        mTvLiveHostName.text = item.userName ?: ""
        mTvRank.text = if ((helper.layoutPosition + 1) > 9) (helper.layoutPosition + 1).toString() else "0" + (helper.layoutPosition + 1)
        mTvRankIndex.text = if ((helper.layoutPosition + 1) > 9) (helper.layoutPosition + 1).toString() else "0" + (helper.layoutPosition + 1)

        // The top three positions get a medal drawable loaded through mContext; the rest show the
        // zero-padded index, as in TiktokTopHostAdapter.
        when (helper.adapterPosition + 1) {
            1 -> {
                mIvRankIcon.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(mIvRankIcon)
                mTvRank.visibility = View.VISIBLE
                mTvRankIndex.visibility = View.INVISIBLE
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }

            2 -> {
                mIvRankIcon.visibility = View.VISIBLE
                mTvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(mIvRankIcon)
                mTvRankIndex.visibility = View.INVISIBLE
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }

            3 -> {
                mIvRankIcon.visibility = View.VISIBLE
                mTvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(mIvRankIcon)
                mTvRankIndex.visibility = View.INVISIBLE
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }

            else -> {
                mIvRankIcon.visibility = View.INVISIBLE
                mTvRank.visibility = View.INVISIBLE
                mTvRankIndex.visibility = View.VISIBLE
            }
        }
        // liveTime is read as seconds: mLiveTime holds whole and fractional minutes, and
        // mLiveTime2 the leftover seconds. Null or non-numeric input becomes 0.0 and renders as
        // "0秒".
        val mLiveTime = (item.liveTime?.toDoubleOrNull() ?: 0.0) / 60
        val mLiveTime2 = (item.liveTime?.toDoubleOrNull() ?: 0.0) % 60
        // Three ranges: an hour or more shows hours and minutes, a minute or more shows minutes
        // only, and anything shorter shows seconds. Leftover seconds are dropped once the time
        // reaches a minute. For example, 3725 gives 62.08 minutes, so "1小时2分钟"; 150 gives 2.5, so
        // "2分钟"; 45 gives 0.75, so "45秒".
        val liveTime = if (mLiveTime >= 60) {
            val mHour = floor(floor(mLiveTime) / 60).toInt()
            val mMinute = floor(mLiveTime % 60).toInt()
            "$mHour" + "小时" + "$mMinute" + "分钟"
        } else if (mLiveTime >= 1) {
            val mMinute = floor(mLiveTime % 60).toInt()
            "$mMinute" + "分钟"
        } else {
            "${mLiveTime2.toInt()}" + "秒"
        }
        mTvLiveDuration.text = "直播时长 $liveTime"

        val mSaleVolume = NumberUtils.getNumber(item.saleVolume ?: "0")
        val mSaleAmount = NumberUtils.getAmountNumber(item.saleAmount ?: "0")
        // Both figures fall back to "0" when null. The 0.85F passed here is left out in the host
        // adapter's calls to the same AppUtils method.
        mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mSaleVolume, 0.85F)
        mTvLiveSaleAmount.text = AppUtils.changeNumberSignSpannableString(mSaleAmount, 0.85F)
    }
}
