/*
 * Binds one ranked creator row per TiktokTopHostBean. The list's meaning is picked by the string
 * mType, which setType changes. Each convert call fills the avatar and name, then derives a
 * two-digit rank label and a medal from the row position. It then runs one of six mType branches,
 * which decides which shared metric views show and what titles and values they carry. Five
 * branches reuse the same two title/value slots under different titles; the fan-gain branch hides
 * that group and shows a single fan-gain figure instead.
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
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * Uses a single row layout for every mode; the fragment is kept only to pass to the GlideUtil
 * avatar load in convert.
 */
class TiktokTopHostAdapter(fragment: Fragment) : BaseQuickAdapter<TiktokTopHostBean, BaseViewHolder>(R.layout.item_tiktok_top_host) {
    var mFragment = fragment
    /**
     * Starts in the live hot-sale mode. It must equal one of the six literals compared in convert
     * exactly, otherwise no metric branch runs and the row keeps whatever the recycled holder last
     * showed in those views.
     */
    private var mType = "直播热销榜"
    override fun convert(helper: BaseViewHolder, item: TiktokTopHostBean) {
        val mIvHeader = helper.getView<ImageView>(R.id.mIvHeader)
        val mTvRank = helper.getView<TextView>(R.id.mTvRank)
        val mTvUserName = helper.getView<TextView>(R.id.mTvUserName)
        val mTvRankIndex = helper.getView<TextView>(R.id.mTvRankIndex)
        val mIvRankIcon = helper.getView<ImageView>(R.id.mIvRankIcon)
        val mIvRate = helper.getView<ImageView>(R.id.mIvRate)
        //粉丝数
        val mTvFansNum = helper.getView<TextView>(R.id.mTvFansNum)
        //直播热销数据
        val mGroupLiveSale = helper.getView<View>(R.id.mGroupLiveSale)
        //增加粉丝
        val mTvAggAddFansNum = helper.getView<TextView>(R.id.mTvAggAddFansNum)
        val mTvAggAddFansTitle = helper.getView<TextView>(R.id.mTvAggAddFansTitle)
        //直播带货数据，直播销量、直播销售额
        //直播销售额
        val mTvLiveSaleAmountTitle = helper.getView<TextView>(R.id.mTvLiveSaleAmountTitle)
        val mTvLiveSaleAmount = helper.getView<TextView>(R.id.mTvLiveSaleAmount)
        //直播销量
        val mTvLiveSaleTitle = helper.getView<TextView>(R.id.mTvLiveSaleTitle)
        val mTvLiveSaleVolume = helper.getView<TextView>(R.id.mTvLiveSaleVolume)

        GlideUtil.loadUserCircle(mFragment, item.avatar, mIvHeader)
        mTvUserName.text = item.userName ?: ""
        // The rank is position plus one, zero-padded below 10: position 4 gives "05", position 11
        // gives "12". Both rank views get the same text, and the when below chooses which one is
        // visible.
        mTvRank.text = if ((helper.layoutPosition + 1) > 9) (helper.layoutPosition + 1).toString() else "0" + (helper.layoutPosition + 1)
        mTvRankIndex.text = if ((helper.layoutPosition + 1) > 9) (helper.layoutPosition + 1).toString() else "0" + (helper.layoutPosition + 1)
        // Positions 0 to 2 show a medal drawable, keep mTvRank visible on a transparent background
        // and hide the plain index. Every later row hides the medal and mTvRank and shows
        // mTvRankIndex instead. INVISIBLE rather than GONE keeps the space those views take in the
        // layout.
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
        //不展示上升降升的icon
        mIvRate.visibility = View.GONE
        mTvFansNum.text = "粉丝数 ${NumberUtils.getNumber(item.fansNum)}"
        //直播热销榜
        if (mType == "直播热销榜") {
            mGroupLiveSale.visibility = View.VISIBLE
            mTvAggAddFansNum.visibility = View.GONE
            mTvAggAddFansTitle.visibility = View.GONE
            // A null sale amount or volume falls back to "0" before formatting. The amount goes
            // into the mTvLiveSaleAmount slot and the volume into mTvLiveSaleVolume, each under
            // its own title.
            val mSaleNum = NumberUtils.getAmountNumber(item.saleAmount ?: "0")
            mTvLiveSaleAmountTitle.text = "直播销售额"
            mTvLiveSaleAmount.text = AppUtils.changeNumberSignSpannableString(mSaleNum)
            val mLiveSaleVolume = NumberUtils.getNumberAsYi(item.saleVolume ?: "0")
            mTvLiveSaleTitle.text = "直播销量"
            mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mLiveSaleVolume)
        } else if (mType == "直播飙升榜") {
            mGroupLiveSale.visibility = View.VISIBLE
            mTvAggAddFansNum.visibility = View.GONE
            mTvAggAddFansTitle.visibility = View.GONE
            //直播销量
            val mLiveSaleVolume = NumberUtils.getNumberAsYi(item.saleVolume ?: "0")
            mTvLiveSaleTitle.text = "直播销量"
            mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mLiveSaleVolume)
            mTvLiveSaleAmountTitle.text = "环比"
            // In the three ratio modes the amount slot is retitled and shows a percent instead of
            // a sale amount. A null or non-numeric ratio parses to 0.0, which hides the arrow;
            // "0.25" loads the up drawable and "-0.1" the down drawable.
            val mSaleAmountRate = NumberUtils.getPercent(item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0)
            if ((item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0) == 0.0) {
                mIvRate.visibility = View.GONE
            } else {
                if ((item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0) > 0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }
            }
            mTvLiveSaleAmount.text = mSaleAmountRate
        } else if (mType == "作品点赞榜") {
            mGroupLiveSale.visibility = View.VISIBLE
            mTvAggAddFansNum.visibility = View.GONE
            mTvAggAddFansTitle.visibility = View.GONE
            //本期点赞
            val mLiveSaleVolume = NumberUtils.getNumberAsYi(item.newLikeNum ?: "0")
            val mLiveOrderNum = NumberUtils.getNumberAsYi(item.newCommentNum ?: "0")
            //本期点赞
            mTvLiveSaleTitle.text = "本期点赞"
            //本期评论
            mTvLiveSaleAmountTitle.text = "本期评论"
            mTvLiveSaleAmount.text = AppUtils.changeNumberSignSpannableString(mLiveOrderNum)
            mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mLiveSaleVolume)
        } else if (mType == "点赞飙升榜") {
            mGroupLiveSale.visibility = View.VISIBLE
            mTvAggAddFansNum.visibility = View.GONE
            mTvAggAddFansTitle.visibility = View.GONE
            //本期点赞
            val mLiveSaleVolume = NumberUtils.getNumberAsYi(item.newLikeNum ?: "0")
            //本期点赞
            mTvLiveSaleTitle.text = "本期点赞"
            mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mLiveSaleVolume)
            //点赞环比
            mTvLiveSaleAmountTitle.text = "环比"
            // Same ratio and arrow logic as the live-surge branch, driven by likeNumRatio
            // alongside new likes.
            val mLikeRate = NumberUtils.getPercent(item.likeNumRatio?.toDoubleOrNull() ?: 0.0)
            if ((item.likeNumRatio?.toDoubleOrNull() ?: 0.0) == 0.0) {
                mIvRate.visibility = View.GONE
            } else {
                if ((item.likeNumRatio?.toDoubleOrNull() ?: 0.0) > 0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }
            }
            mTvLiveSaleAmount.text = mLikeRate
        } else if (mType == "涨粉飙升榜") {
            mGroupLiveSale.visibility = View.VISIBLE
            mTvAggAddFansNum.visibility = View.GONE
            mTvAggAddFansTitle.visibility = View.GONE
            //本期涨粉
            val mLiveSaleVolume = NumberUtils.getNumberAsYi(item.newFansNum ?: "0")
            //本期涨粉
            mTvLiveSaleTitle.text = "本期涨粉"
            mTvLiveSaleVolume.text = AppUtils.changeNumberSignSpannableString(mLiveSaleVolume)
            //涨粉环比
            mTvLiveSaleAmountTitle.text = "环比"
            // Same ratio and arrow logic again, driven by fansNumRatio alongside new fans gained.
            val mFansRate = NumberUtils.getPercent(item.fansNumRatio?.toDoubleOrNull() ?: 0.0)
            if ((item.fansNumRatio?.toDoubleOrNull() ?: 0.0) == 0.0) {
                mIvRate.visibility = View.GONE
            } else {
                if ((item.fansNumRatio?.toDoubleOrNull() ?: 0.0) > 0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }
            }
            mTvLiveSaleAmount.text = mFansRate
        } else if (mType == "达人涨粉榜") {
            // The only mode that hides the shared sale group and shows the standalone fan-gain
            // pair. It formats with getNumber rather than the getNumberAsYi used by the other
            // modes.
            mGroupLiveSale.visibility = View.GONE
            mTvAggAddFansNum.visibility = View.VISIBLE
            mTvAggAddFansTitle.visibility = View.VISIBLE
            //本期涨粉
            mTvAggAddFansNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.newFansNum ?: "0"))
        }
    }

    /**
     * Only stores the new mode and does not refresh the list. Rows already bound keep their old
     * layout until they are bound again, for example after new data is set or a notify call.
     */
    fun setType(type: String) {
        if (mType == type) {
            return
        }
        mType = type
    }
}
