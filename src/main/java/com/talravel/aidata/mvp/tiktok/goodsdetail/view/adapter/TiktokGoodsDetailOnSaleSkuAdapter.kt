/*
 * Binds each on-sale SKU row of a goods detail list. It turns the SKU spec text into a readable
 * title and fills the price, seven-day volume and stock columns. convert runs for every bound row:
 * it builds the title first, then sizes each column from the screen width and sets its number
 * through NumberUtils. Null fields become empty strings before they are formatted.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.SwipeHorizontalScrollView

class TiktokGoodsDetailOnSaleSkuAdapter :
    BaseQuickAdapter<GoodsOnSaleSkuBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_on_sale_sku_info) {
    override fun convert(helper: BaseViewHolder, item: GoodsOnSaleSkuBean) {
        // A null skuInfo becomes an empty string, which takes the plain-text branch and leaves the
        // title blank.
        var skuInfo = item.skuInfo ?: ""
        // A JSON object sku is shown as "key:value；key:value"
        helper.itemView.findViewById<TextView>(R.id.mTvSkuTitle).text = if(skuInfo.startsWith("{")
            && skuInfo.endsWith("}")){
            try {
                // The TypeToken keeps the generic type, so Gson builds a LinkedHashMap, and the
                // label follows the JSON key order.
                val type = object : TypeToken<LinkedHashMap<String,String>>(){}.type
                val map: LinkedHashMap<String, String>? = GsonUtil.mGson.fromJson(item.skuInfo,type)
                var index = 0
                var temText = ""
                // If Gson returns null or the JSON is malformed, the exception is caught below and
                // the raw text is shown instead.
                map!!.keys.forEach {
                    index+=1
                    // The separator is added only while index is below the key count, so there is
                    // no trailing one. For example, {"color":"red","size":"L"} gives
                    // "color:red；size:L".
                    temText+=it+":"+map[it]+if(index==map.keys.size){
                        ""
                    }else{
                        "；"
                    }
                }
                temText
            }catch (e :Exception){
                skuInfo
            }
        }else{
            skuInfo
        }

        // Column widths scale with the screen width against a 375-wide design
        val mTvSkuTitleParam = helper.itemView.findViewById<TextView>(R.id.mTvSkuTitle).layoutParams as LinearLayout.LayoutParams
        // The float math truncates at toInt. On a 750-pixel-wide screen this gives 176 × 750 / 375
        // = 352 pixels.
        mTvSkuTitleParam.width = (176f * AppUtils.getScreenWidth() / 375).toInt()
        val mTvPriceParam = helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice).layoutParams as ViewGroup.MarginLayoutParams
        mTvPriceParam.width = (53f * AppUtils.getScreenWidth() / 375).toInt()
        // The scroll view's params may be either layout type, so both are checked. If they are
        // neither, the width is left unchanged.
        if (helper.itemView.findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView).layoutParams is LinearLayoutCompat.LayoutParams) {
            val param = helper.itemView.findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView).layoutParams as LinearLayoutCompat.LayoutParams
            param.width = (120f * AppUtils.getScreenWidth() / 375).toInt()
        } else if (helper.itemView.findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView).layoutParams is LinearLayout.LayoutParams) {
            val param = helper.itemView.findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView).layoutParams as LinearLayout.LayoutParams
            param.width = (120f * AppUtils.getScreenWidth() / 375).toInt()
        }
        // A null price is passed as an empty string to the amount formatter.
        helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice).text = NumberUtils.getAmountNumber(item.price?:"")
        val mTvSaleVolumeWeekParam = helper.itemView.findViewById<PriceTextView>(R.id.mTvSaleVolumeWeek).layoutParams as ViewGroup.MarginLayoutParams
        mTvSaleVolumeWeekParam.width = (75f * AppUtils.getScreenWidth() / 375).toInt()
        // Weekly volume and stock below use the same plain number formatter, with null treated as
        // an empty string.
        helper.itemView.findViewById<PriceTextView>(R.id.mTvSaleVolumeWeek).text = NumberUtils.getNumber(item.nearly7dayVolume?:"")
        val mTvStockParam = helper.itemView.findViewById<PriceTextView>(R.id.mTvStock).layoutParams as ViewGroup.MarginLayoutParams
        mTvStockParam.width = (80f * AppUtils.getScreenWidth() / 375).toInt()
        helper.itemView.findViewById<PriceTextView>(R.id.mTvStock).text = NumberUtils.getNumber(item.stock?:"")

    }
}
