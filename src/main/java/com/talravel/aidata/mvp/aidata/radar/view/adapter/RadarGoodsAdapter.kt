/*
 * Binds each RadarGoodsBean to a list row. It loads the picture, sets the title and shop name, and
 * fills two tag texts chosen by the constructor's type. It then renders the price with a shrunken
 * currency sign and shrunken last two characters. The fragment is used only to read format
 * strings. The type is fixed at construction, so one adapter instance always shows one of the two
 * tag layouts.
 */
package com.talravel.aidata.mvp.aidata.radar.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * 竞足新品和预售Adapter
 */
class RadarGoodsAdapter(private var fragment: Fragment,
                        private var type: String,
                        layoutId: Int)
    : BaseQuickAdapter<RadarGoodsBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: RadarGoodsBean?) {
        // A null holder or bean returns before any view is touched, so a recycled row keeps
        // whatever it showed before.
        if (helper == null || item == null) {
            return
        }

        //图片
        GlideUtil.loadImage(item.picUrl, helper.itemView.findViewById(R.id.mIvGoods))

        //商品名
        helper.itemView.findViewById<TextView>(R.id.mTvName)?.text = item.itemTitle ?: ""
        //店铺名
        helper.itemView.findViewById<TextView>(R.id.mTvDate)?.text = item.shopName


        // "新品" shows the follow count and the sales count. Any other type string shows the presale
        // date plus the follow count, so the follow count moves from the second tag to the first.
        if (type == "新品") {
            helper.itemView.findViewById<TextView>(R.id.mTvTagOne)?.text =
                    String.format(fragment.getString(R.string.goods_follow_count),
                            AppUtils.formatTotalNumber(item.collect.toString()))
            // Both counts go through toString before AppUtils.formatTotalNumber, which takes the
            // number as text.
            helper.itemView.findViewById<TextView>(R.id.mTvTagTwo)?.text =
                    String.format(fragment.getString(R.string.goods_sell_count),
                            AppUtils.formatTotalNumber(item.saleCount.toString()))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTagOne)?.text =
                    String.format(fragment.getString(R.string.presell_date),
                            DateUtils.formatMMDD(item.saleTime))
            helper.itemView.findViewById<TextView>(R.id.mTvTagTwo)?.text =
                    String.format(fragment.getString(R.string.goods_follow_count),
                            AppUtils.formatTotalNumber(item.collect.toString()))
        }

        //价格
        SpannableString("¥" + NumberUtils.getPrice(item.cprice)).apply {
            // Only index 0, the "¥" prefix, is scaled to about 0.857 of the normal text size.
            setSpan(RelativeSizeSpan(0.85714287f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The last two characters are scaled to about 0.786. For "¥12.50" (length 6) the span
            // covers indices 4 to 6, the "50".
            setSpan(RelativeSizeSpan(0.78571427f), length - 2, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }.let { text ->
            helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice)?.setText(text)
        }

        //隐藏店铺图标
        helper.itemView.findViewById<ImageView>(R.id.mIvShop).visibility = View.GONE
    }
}
