/*
 * Shows GoodsSkuItemBean entries as two kinds of rows: section titles and ranked value rows. The
 * base adapter takes each row's layout from the item's type as registered in init. convert then
 * fills that layout according to the holder's view type. Ranked rows show the position, the name,
 * the value to two decimals and a rank badge colored by position.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import java.util.Formatter

class HostSkuDataAdapter(list: List<GoodsSkuItemBean>?) : BaseMultiItemQuickAdapter<GoodsSkuItemBean, BaseViewHolder>(list) {

    /**
     * Only item types 1 and 2 get a layout here.
     */
    init {
        // 1: title row, 2: ranked content row
        addItemType(1, R.layout.item_goods_detail_title)
        addItemType(2, R.layout.item_sku_detail_trend)
    }

    override fun convert(helper: BaseViewHolder?, item: GoodsSkuItemBean?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return

        val type = helper.itemViewType
        when (type) {
            1 -> {
                helper.setText(R.id.tvProportion, item.name)
                val mSwitch = helper.itemView.findViewById<Switch>(R.id.mSwitch)
                // This list always hides the switch in the title layout.
                mSwitch.visibility = View.GONE
            }
            2 -> {
                helper.setVisible(R.id.tvSaleLabel,true)
                helper.setText(R.id.tvShopProportion, item.position.toString())
                helper.setText(R.id.tvCategoryName, item.name)
                // For example, a value of 1234.5 shows as "1234.50".
                val sale = Formatter().format("%.2f", item.value).toString()
                helper.setText(R.id.tvSaleValue, sale)
                val tvSalePercent = helper.itemView.findViewById<TextView>(R.id.tvRankNumber)
                // The divider line shows only on rows whose isBottom is set.
                helper.setVisible(R.id.line, item.isBottom)

                // Positions 1, 2 and 3 get purple, blue and green badges. Any other position,
                // including 0 or a negative one, gets gray. Each branch sets both the background
                // and the text color, so a recycled row never keeps an old badge.
                when (item.position) {
                    1 -> {
                        tvSalePercent.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_purple_shape)
                        tvSalePercent.setTextColor(ContextCompat.getColor(App.instance, R.color.purple))
                    }
                    2 -> {
                        tvSalePercent.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_blue_shape)
                        tvSalePercent.setTextColor(ContextCompat.getColor(App.instance, R.color.app_color))
                    }
                    3 -> {
                        tvSalePercent.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_green_shape)
                        tvSalePercent.setTextColor(ContextCompat.getColor(App.instance, R.color.green_1ad295))
                    }
                    else -> {
                        tvSalePercent.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_gray_shape)
                        tvSalePercent.setTextColor(ContextCompat.getColor(App.instance, R.color.black_21))
                    }
                }
            }
        }

    }
}
