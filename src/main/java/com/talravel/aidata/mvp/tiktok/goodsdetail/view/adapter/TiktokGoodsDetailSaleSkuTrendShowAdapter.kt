/*
 * Binds each SKU trend entry to a row with a selection marker, a description and a percentage. A
 * selected row takes one of four numbered marker drawables from its position. That position is the
 * item's own index, or, when index is -1, its rank among the selected items in the adapter data. A
 * title that looks like a JSON object is flattened into key:value pairs, and the ratio label's
 * alignment follows whether that text fits on one line.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.text.StaticLayout
import android.view.Gravity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.item_tiktok_goods_detail_sku_trend.view.*
import java.util.LinkedHashMap

class TiktokGoodsDetailSaleSkuTrendShowAdapter() : BaseQuickAdapter<TiktokGoodsSkuTrendChartBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_sku_trend) {

    override fun convert(helper: BaseViewHolder, item: TiktokGoodsSkuTrendChartBean) {
        with(helper.itemView) {
            if (item.isSelect) {
                var index = item.index
                if (index == -1) {
                    val select = data.filter { it.isSelect }
                    // indexOf compares with equals; with selected items A, B, C in data order, C
                    // gets 2 and shows the third marker.
                    index = select.indexOf(item)
                }
                Glide.with(mIvSelected).load(
                        when (index) {
                            0 -> R.drawable.icon_sku_trend_select_1
                            1 -> R.drawable.icon_sku_trend_select_2
                            2 -> R.drawable.icon_sku_trend_select_3
                            3 -> R.drawable.icon_sku_trend_select_4
                            else -> R.drawable.icon_sku_trend_unselected
                        }
                ).into(mIvSelected)
            } else {
                Glide.with(mIvSelected).load(R.drawable.icon_sku_trend_unselected).into(mIvSelected)
            }

            // A JSON object title is rendered as "key:value" pairs joined by a full-width semicolon
            mTvDetail.text =
                    if (item.title.startsWith("{") && item.title.endsWith("}")) {
                val number = try {
                    // The LinkedHashMap type keeps the JSON key order, and malformed JSON falls
                    // through to the catch, which shows the raw title.
                    val fromJson = GsonUtil.mGson.fromJson<Map<String, String>>(item.title, object : TypeToken<LinkedHashMap<String, String>>() {}.type)

                    var attr = ""
                    // The separator is skipped after the last key, so {"color":"red","size":"L"}
                    // becomes "color:red；size:L".
                    fromJson.keys.forEachIndexed { index, s ->
                        attr += "$s:${fromJson[s]}${if (index + 1 == fromJson.keys.size)"" else "；"}"
                    }
                    attr
                } catch (e: Exception) {
                    item.title
                }
                number
            } else {
                item.title
            }
            // Lines are measured with mTvDetail's paint at screen width minus 164dp; one line
            // centres the ratio vertically, and wrapped text pins it to the top.
            if (StaticLayout(mTvDetail.text, mTvDetail.paint, AppUtils.getScreenWidth() - AppUtils.dp2px(164f), null, 1f, 1f, false).lineCount == 1) {
                mTvRatio.gravity = Gravity.CENTER_VERTICAL
            } else {
                mTvRatio.gravity = Gravity.TOP
            }
            mTvRatio.text = NumberUtils.getPercent(item.ratio, 2)
        }
    }
}
