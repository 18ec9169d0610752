/*
 * Binds one goods row from a live session. It loads a rounded cover image and fills in the title,
 * the price, the on-shelf time, the shop name, and the live sales volume and amount. The price
 * text is a span in which the leading currency sign and the last two characters are drawn smaller.
 * The class is open so that a subclass can reuse this binding with another layout.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

open class LiveDetailGoodsAdapter(activity: Activity) :
    BaseQuickAdapter<TiktokLiveGoodsBean, BaseViewHolder>(R.layout.item_tiktok_single_list_goods) {
    /**
     * Holds the activity passed to the constructor. It is used as the context for image loading.
     */
    var mActivity: Activity

    init {
        mActivity = activity
    }

    override fun convert(helper: BaseViewHolder, item: TiktokLiveGoodsBean) {
        GlideUtil.loadRoundedImage(
            mActivity,
            item.liveDisplayGoodsDO?.displayCoverUrl,
            helper.itemView.findViewById(R.id.mIvHeader), AppUtils.dp2px(4F)
        )
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.goodsTitle
        // The rank is padded to two digits, so layout position 0 shows "01" and position 9 shows
        // "10". The view is hidden right after, so this text is not visible.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).text =
            if (helper.layoutPosition + 1 > 9) {
                "${helper.layoutPosition + 1}"
            } else {
                "0${helper.layoutPosition + 1}"
            }
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.GONE
        // Shrinks the first character, the ¥ sign, and the final two characters to 75% size. For a
        // text like ¥12.50, those are "¥" and "50".
        val priceFormat = SpannableString("¥${NumberUtils.getPrice(item.goodsPrice)}")
        priceFormat.setSpan(
            RelativeSizeSpan(0.75F),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceFormat.setSpan(
            RelativeSizeSpan(0.75F),
            priceFormat.length - 2,
            priceFormat.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvPrice).text =
            priceFormat
        helper.itemView.findViewById<TextView>(R.id.mTvDate).text =
            DateUtils.formatToMDHMHALF(item.onShelfTime) + "上架"
        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item.shopName
        helper.itemView.findViewById<TextView>(R.id.mTvCollectNum).text =
            "直播销量 ${NumberUtils.getNumber(item.saleVolume)}"
        helper.itemView.findViewById<TextView>(R.id.mTvSale).text =
            "直播销售额 ${NumberUtils.getAmountNumber(item.saleAmount, "万")}"
    }
}
