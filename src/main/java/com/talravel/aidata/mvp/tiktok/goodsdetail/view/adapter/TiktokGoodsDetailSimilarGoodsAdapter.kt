/*
 * Binds similar-goods rows with a title, a rounded 72dp cover, a price, a shop name, and 30-day
 * sales amount and volume. The price is prefixed with "¥", and the sign and its last two
 * characters are drawn at 75% size. A trailing 万 or 亿 unit on either sales figure is cut off the
 * number and shown in its own sign view.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.item_tiktok_goods_similar_goods.view.*

class TiktokGoodsDetailSimilarGoodsAdapter() :
        BaseQuickAdapter<MonitorTiktokGoodsBean, BaseViewHolder>(R.layout.item_tiktok_goods_similar_goods) {

    override fun convert(helper: BaseViewHolder, item: MonitorTiktokGoodsBean) {
        with(helper.itemView) {
            mTvGoodsTitle.text = item.title
            GlideUtil.loadRoundedImage(item.picUrl, mIvCover, AppUtils.dp2px(72f), AppUtils.dp2px(6f))
            SpannableString("¥${NumberUtils.getPrice(item.goodsPrice)}").apply {
                // The spans shrink the "¥" and the final two characters, so "¥12.50" keeps "12."
                // full size with "¥" and "50" smaller.
                setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(0.75f), length - 2, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                mTvPrice.text = this
            }
            // The unit suffix (万 / 亿) is shown in a separate view
            var saleAmount30day = NumberUtils.getAmountNumber(item.saleAmount30day, null, null, 2)
            // The unit is assumed to be the last character: "1.23万" shows "1.23" with sign "万"; a
            // value containing both checks 万 first.
            mTvSaleAmount.text = if (saleAmount30day.contains("万") || saleAmount30day.contains("亿")) {
                mTvSaleAmountSign.visibility = View.VISIBLE
                mTvSaleAmountSign.text = if (saleAmount30day.contains("万"))
                    "万"
                else
                    "亿"
                saleAmount30day.substring(0, saleAmount30day.length - 1)
            } else {
                mTvSaleAmountSign.visibility = View.GONE
                mTvSaleAmountSign.text = ""
                saleAmount30day
            }
            // A null shop name shows empty text.
            mTvShopName.text = item.shopName ?: ""
            val saleVolume30day = NumberUtils.getNumber(item.saleVolume30day, null, null, 2)
            // Unlike the amount branch, only the sign's text changes here; its visibility is never
            // set.
            mTvSaleVolume.text = if (saleVolume30day.contains("万") || saleVolume30day.contains("亿")) {
                mTvSaleVolumeSign.text = if (saleVolume30day.contains("万"))
                    "万"
                else
                    "亿"
                saleVolume30day.substring(0, saleVolume30day.length - 1)
            } else {
                mTvSaleVolumeSign.text = ""
                saleVolume30day
            }
        }
    }
}
