/*
 * Binds each ranked brand row to the item layout, choosing which figures and labels to show from
 * the current list type. setType stores that type, and convert reads it on every bind, so set the
 * type before the rows are bound or rebound. convert first builds the rank badge from the row
 * position. It then takes one of five branches on the type: sales, sales ratio, new products,
 * likes and comments, or the like ratio as the fallback. The ratio branches also show an up or
 * down arrow from the sign of the ratio.
 */
package com.talravel.aidata.mvp.tiktok.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class TiktokTopBrandAdapter : BaseQuickAdapter<TiktokTopBrandBean, BaseViewHolder>(R.layout.item_tiktok_top_brand) {

    /**
     * Selects the convert branch. It starts as the first branch's string, so rows show sales
     * figures before any setType call. A string that matches no branch falls into the last,
     * like-ratio branch.
     */
    private var mType: String = "抖音热销榜"

    /**
     * Only stores the type. It triggers no notify call, so rows already on screen keep their old
     * labels until the adapter rebinds them.
     */
    fun setType(type: String) {
        if (mType == type) {
            return
        }
        mType = type
    }

    /**
     * Views are reused across rows, so every text and visibility set here must be set again on
     * each bind. Otherwise a recycled row keeps values from its previous item.
     */
    override fun convert(helper: BaseViewHolder, item: TiktokTopBrandBean) {

        val mTvRank = helper.getView<TextView>(R.id.mTvRank)
        val mTvRank2 = helper.getView<TextView>(R.id.mTvRank2)
        val mIvRank = helper.getView<ImageView>(R.id.mIvRank)
        val mTvListItem = helper.getView<TextView>(R.id.mTvListItem)
        val mIvRate = helper.getView<ImageView>(R.id.mIvRate)
        val mTvSaleGoodsInfo = helper.getView<TextView>(R.id.mTvSaleGoodsInfo)
        val mTvSaleInfo = helper.getView<TextView>(R.id.mTvSaleInfo)
        val mTvSaleAddLike = helper.getView<TextView>(R.id.mTvSaleAddLike)
        val mTvSaleAmountNum = helper.getView<TextView>(R.id.mTvSaleAmountNum)
        val mTvSaleAmountTitle = helper.getView<TextView>(R.id.mTvSaleAmountTitle)

        // Pads single-digit ranks with a zero: layoutPosition 0 gives "01", 8 gives "09", and 9
        // gives "10". Both rank views get the same text, so whichever one is visible shows it.
        val rank = "${if (helper.layoutPosition + 1 > 9) helper.layoutPosition + 1 else "0${helper.layoutPosition + 1}"}"
        mTvRank2.text = rank
        mTvRank.text = rank
        // The top three ranks show a medal icon; the rest show the plain rank number
        when(helper.adapterPosition + 1){
            1 ->{
                mIvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(mIvRank)
                mTvRank.visibility = View.VISIBLE
                mTvRank2.visibility = View.INVISIBLE
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 ->{
                mIvRank.visibility = View.VISIBLE
                mTvRank2.visibility = View.INVISIBLE
                mTvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(mIvRank)
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 ->{
                mIvRank.visibility = View.VISIBLE
                mTvRank2.visibility = View.INVISIBLE
                mTvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(mIvRank)
                mTvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else ->{
                // Ranks four and up hide the medal and the first rank view, and show the second
                // rank view instead.
                mIvRank.visibility = View.INVISIBLE
                mTvRank2.visibility = View.VISIBLE
                mTvRank.visibility = View.INVISIBLE
            }
        }

        mTvListItem.text = item.brand
        // The arrow is hidden by default, so only the two ratio branches can show it. Without
        // this, a recycled row could keep an arrow from a ratio list.
        mIvRate.visibility = View.GONE
        when(mType){
            "抖音热销榜" ->{
                mTvSaleGoodsInfo.text = "在售商品数 ${NumberUtils.getNumber(item.onSaleNum)}"
                // A null volume or amount is treated as "0" before it is formatted.
                mTvSaleAddLike.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolume ?: "0"))
                mTvSaleInfo.text = "本期销量"
                mTvSaleAmountNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.saleAmount ?: "0"))
                mTvSaleAmountTitle.text = "本期销售额"
            }
            "热销飙升榜" ->{
                mTvSaleGoodsInfo.text = "在售商品数 ${NumberUtils.getNumber(item.onSaleNum)}"

                mTvSaleAddLike.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolume ?: "0"))
                mTvSaleInfo.text = "本期销量"

                // A null or non-numeric ratio becomes 0.0. It is still formatted as the shown
                // figure, but it hides the arrow. A positive ratio shows the up icon and a
                // negative one, such as -0.12, shows the down icon.
                val symbol = NumberUtils.getPercent(item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0)

                if (item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0 == 0.0){
                    mIvRate.visibility = View.GONE
                }else if(item.saleVolumeRatio?.toDoubleOrNull() ?: 0.0 > 0.0){
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                }else{
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }
                mTvSaleAmountNum.text = symbol
                mTvSaleAmountTitle.text = "环比"
            }
            "新品热销榜" ->{
                mTvSaleGoodsInfo.text = "在售新品数 ${NumberUtils.getNumber(item.onSaleNum)}"
                mTvSaleAddLike.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolume ?: "0"))
                mTvSaleInfo.text = "本期销量"
                mTvSaleAmountNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.saleAmount ?: "0"))
                mTvSaleAmountTitle.text = "本期销售额"
            }
            "作品点赞榜" ->{
                // This branch uses the same goods-count label as the new-product branch. It shows
                // likes and comments instead of sales.
                mTvSaleGoodsInfo.text = "在售新品数 ${NumberUtils.getNumber(item.onSaleNum)}"
                mTvSaleAddLike.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.likeNum ?: "0"))
                mTvSaleInfo.text = "本期点赞"
                mTvSaleAmountNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.commentNum ?: "0"))
                mTvSaleAmountTitle.text = "本期评论"
            }
            else ->{
                mTvSaleGoodsInfo.text = "在售商品数 ${NumberUtils.getNumber(item.onSaleNum)}"

                mTvSaleAddLike.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.likeNum ?: "0"))
                mTvSaleInfo.text = "本期点赞"

                // Same arrow rules as the sales-ratio branch, applied to likeNumRatio: null or
                // unparsable gives 0.0, which hides the arrow.
                val symbol = NumberUtils.getPercent(item.likeNumRatio?.toDoubleOrNull() ?: 0.0)

                if (item.likeNumRatio?.toDoubleOrNull() ?: 0.0 == 0.0){
                    mIvRate.visibility = View.GONE
                }else if(item.likeNumRatio?.toDoubleOrNull() ?: 0.0 > 0.0){
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                }else{
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                    mIvRate.visibility = View.VISIBLE
                }
                mTvSaleAmountNum.text = symbol
                mTvSaleAmountTitle.text = "环比"
            }
        }
    }

}
