/*
 * Binds ranked shop rows in a list whose columns depend on a board name set through setType. For
 * each row, convert draws the rank from the row position and, for the first three rows, a badge
 * image. It then fills two metric columns whose titles and values are picked by matching mType
 * against fixed board names. Every view's visibility is set again on each bind because rows are
 * recycled. Changing the type only affects rows bound afterwards, so callers must refresh the list
 * themselves.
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
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokTopShopAdapter(
        fragment: Fragment
) : BaseQuickAdapter<TiktokTopShopBean, BaseViewHolder>(R.layout.item_tiktok_top_shop) {

    /**
     * Fragment passed to GlideUtil.loadRoundedImage for the shop picture; the rank and trend icons
     * load through mContext or the view instead.
     */
    var mFragment: Fragment = fragment

    /**
     * Board name that picks the branch in convert; it starts as the sales board, so rows bound
     * before any setType call show sales columns.
     */
    private var mType = "抖音热销榜"

    override fun convert(helper: BaseViewHolder, item: TiktokTopShopBean) {
        val mIvShop = helper.getView<ImageView>(R.id.mIvShop)
        val mTvRankTop = helper.getView<TextView>(R.id.mTvRankTop)
        val mTvRankBottom = helper.getView<TextView>(R.id.mTvRankBottom)
        val mIvRankBadge = helper.getView<ImageView>(R.id.mIvRankBadge)
        val mIvRate = helper.getView<ImageView>(R.id.mIvRate)
        val mTvShopName = helper.getView<TextView>(R.id.mTvShopName)
        val mTvInfoNum = helper.getView<TextView>(R.id.mTvInfoNum)
        val mTvLikeNum = helper.getView<TextView>(R.id.mTvLikeNum)
        val mTvLeftTitle = helper.getView<TextView>(R.id.mTvLeftTitle)
        val mTvRightTitle = helper.getView<TextView>(R.id.mTvSaleAmountTitle)
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)

        GlideUtil.loadRoundedImage(mFragment, item.picUrl, mIvShop, AppUtils.dp2px(4f), R.drawable.bg_corner_4_gray_f4_shape)

        // The rank text is zero-padded to two digits, so position 0 gives "01" and position 9
        // gives "10".
        val rank = helper.layoutPosition + 1
        mTvRankBottom.text = if (rank > 9) rank.toString() else "0$rank"
        mTvRankTop.text = if (rank > 9) rank.toString() else "0$rank"
        // Badge selection uses adapterPosition while the rank text above uses layoutPosition, so
        // the two are read from different position sources.
        when (helper.adapterPosition + 1) {
            // For ranks 1 to 3 the badge is shown with the top rank text over it, and the bottom
            // text is hidden but keeps its space.
            1 -> {
                mIvRankBadge.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1)
                        .into(mIvRankBadge)
                mTvRankTop.visibility = View.VISIBLE
                mTvRankBottom.visibility = View.INVISIBLE
                mTvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                mIvRankBadge.visibility = View.VISIBLE
                mTvRankTop.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2)
                        .into(mIvRankBadge)
                mTvRankBottom.visibility = View.INVISIBLE
                mTvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                mIvRankBadge.visibility = View.VISIBLE
                mTvRankTop.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3)
                        .into(mIvRankBadge)
                mTvRankBottom.visibility = View.INVISIBLE
                mTvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                mIvRankBadge.visibility = View.INVISIBLE
                mTvRankTop.visibility = View.INVISIBLE
                mTvRankBottom.visibility = View.VISIBLE
            }
        }

        // Hidden by default so a recycled row from a ratio board does not keep its arrow; only the
        // two ratio branches below show it again.
        mIvRate.visibility = View.GONE

        // A null shop name shows as empty text.
        mTvShopName.text = item.shopName ?: ""
        when (mType) {
            "作品点赞榜" -> {
                mTvLeftTitle.text = "本期点赞"
                mTvRightTitle.text = "本期评论"
                mTvInfoNum.text = "关联作品数：${NumberUtils.getNumber(item.relateVideoNum)}"

                val likeValue = NumberUtils.getNumber(item.newLikeNum)
                // Values already scaled with either of these unit characters go through
                // changeNumberSignSpannableString; smaller numbers are set as plain strings.
                mTvLikeNum.text = if (likeValue.contains("万") || likeValue.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(likeValue)
                } else {
                    likeValue
                }

                val commentValue = NumberUtils.getNumber(item.newCommentNum)
                mTvValue.text = if (commentValue.contains("万") || commentValue.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(commentValue)
                } else {
                    commentValue
                }
            }
            "抖音热销榜" -> {
                mTvInfoNum.text = "在售商品数：${NumberUtils.getNumber(item.onSaleNum)}"
                val likeValue = NumberUtils.getNumber(item.salesVolume)
                mTvLikeNum.text = if (likeValue.contains("万") || likeValue.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(likeValue)
                } else {
                    likeValue
                }
                mTvLeftTitle.text = "本期销量"
                mTvRightTitle.text = "本期销售额"
                val numberUtils = NumberUtils.getAmountNumber(item.salesAmount)
                mTvValue.text = if (numberUtils.contains("万") || numberUtils.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(numberUtils)
                } else {
                    numberUtils
                }
            }
            "新品热销榜" -> {
                mTvInfoNum.text = "在售商品数：${NumberUtils.getNumber(item.onSaleNum)}"
                val likeValue = NumberUtils.getNumber(item.salesVolume)
                mTvLikeNum.text = if (likeValue.contains("万") || likeValue.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(likeValue)
                } else {
                    likeValue
                }
                mTvLeftTitle.text = "本期销量"
                mTvRightTitle.text = "本期销售额"
                val numberUtils = NumberUtils.getAmountNumber(item.salesAmount)
                mTvValue.text = if (numberUtils.contains("万") || numberUtils.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(numberUtils)
                } else {
                    numberUtils
                }
            }
            "热销飙升榜" -> {
                mTvInfoNum.text = "在售商品数：${NumberUtils.getNumber(item.onSaleNum)}"
                mTvLeftTitle.text = "本期销量"
                val salesVolume = NumberUtils.getNumber(item.salesVolume)
                mTvLikeNum.text = if (salesVolume.contains("万") || salesVolume.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(salesVolume)
                } else {
                    salesVolume
                }
                mTvRightTitle.text = "环比"
                // A null or unparsable ratio becomes 0.0, so the percent text is still set while
                // the arrow stays hidden.
                val decimalFormat = NumberUtils.getPercent(item.salesVolumeRatio?.toDoubleOrNull()
                        ?: 0.0)
                val rate = item.salesVolumeRatio?.toDoubleOrNull() ?: 0.0

                // The ratio's sign picks the arrow: "0.12" shows the up icon, "-0.05" the down
                // icon, and 0 or unparsable text shows none.
                if (rate == 0.0) {
                    mIvRate.visibility = View.GONE
                } else if ((item.salesVolumeRatio?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }

                mTvValue.text = decimalFormat
            }
            else -> {
                mTvLeftTitle.text = "本期点赞"
                mTvRightTitle.text = "环比"
                // Only the name "点赞飙升榜" switches the info line to the related video count; every
                // other name here shows the on-sale count.
                if (mType != "点赞飙升榜") {
                    mTvInfoNum.text = "在售商品数：${NumberUtils.getNumber(item.onSaleNum)}"
                } else {
                    mTvInfoNum.text = "关联作品数：${NumberUtils.getNumber(item.relateVideoNum)}"
                }

                val likeValue = NumberUtils.getNumber(item.newLikeNum)
                mTvLikeNum.text = if (likeValue.contains("万") || likeValue.contains("亿")) {
                    AppUtils.changeNumberSignSpannableString(likeValue)
                } else {
                    likeValue
                }

                val decimalFormat = NumberUtils.getPercent(item.newLikeRatio?.toDoubleOrNull()
                        ?: 0.0)
                val rate = item.newLikeRatio?.toDoubleOrNull() ?: 0.0
                // Same sign rule as the surge branch, applied to newLikeRatio.
                if (rate == 0.0) {
                    mIvRate.visibility = View.GONE
                } else if ((item.newLikeRatio?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)

                    mIvRate.visibility = View.VISIBLE
                }
                mTvValue.text = decimalFormat
            }

        }
    }

    /**
     * @param type 榜单名称，如 抖音热销榜、作品点赞榜，决定展示的数据项
     */
    fun setType(type: String) {
        // Only stores the name; rows already bound keep their old columns until the adapter
        // rebinds them.
        mType = type
    }
}
