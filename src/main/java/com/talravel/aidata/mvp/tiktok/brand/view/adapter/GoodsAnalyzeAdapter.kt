/*
 * Renders a ranked breakdown list that mixes title rows and data rows, chosen by each
 * CommodityAnalyzeModel's item type. A data row shows the rank from position, a name, and the
 * share as a two-decimal number with a progress bar of the same share. Ranks 1 to 3 get their own
 * badge colour, and dataType picks the bar drawable. A separator line marks an item flagged as the
 * last of its group, except on the adapter's final row.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.adapter

import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalyzeModel

import java.util.Formatter

/**
 * @Description: 商品分析
 *
 */
class GoodsAnalyzeAdapter : BaseMultiItemQuickAdapter<CommodityAnalyzeModel, BaseViewHolder>(null) {

    /**
     * Item type codes registered in init; each model must report one of them to get a layout.
     */
    companion object {
        const val LIST_TITLE = 2 //标题
        const val LIST_DATA = 1 //数据
    }

    init {
        addItemType(LIST_TITLE, R.layout.item_bring_goods_analyze_title)
        addItemType(LIST_DATA, R.layout.item_bring_goods_analyze)
    }

    override fun convert(helper: BaseViewHolder?, item: CommodityAnalyzeModel?) {
        // Data rows whose inner item is null skip the text and bar binding but still get the
        // separator logic below.
        if (helper == null || item == null) return
        when (helper.itemViewType) {
            LIST_DATA -> {
                item.item?.let {
                    helper.setText(R.id.tvRankNumber, item.position.toString())
                    helper.setText(R.id.tvCategoryName, it.name)
                    // percentage is a fraction, so 0.1234 is shown as "12.34", with no percent
                    // sign added here.
                    helper.setText(R.id.tvSaleValue, Formatter().format("%.2f", it.percentage * 100).toString())
                    val pb = helper.itemView.findViewById<ProgressBar>(R.id.pbSaleLabel)
                    // dataType 2 picks layer_pb_origin; every other value falls back to
                    // layer_pb_blue.
                    if (item.dataType == 2){
                        pb.progressDrawable =
                            ContextCompat.getDrawable(mContext, R.drawable.layer_pb_origin)
                    }else{
                        pb.progressDrawable =
                            ContextCompat.getDrawable(mContext, R.drawable.layer_pb_blue)
                    }
                    pb.max = 100
                    // On the 0-100 scale the share is truncated, so 0.1234 fills 12 and any share
                    // below 0.01 shows an empty bar.
                    pb.progress = (it.percentage * 100).toInt()

                    helper.setGone(R.id.line,false)
                    helper.getView<TextView>(R.id.tvRankNumber).apply {
                        // Each branch sets both background and text colour, so recycled rows drop
                        // stale rank styling.
                        when(item.position){
                            1->{
                                background =
                                    ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_purple_shape)
                                setTextColor(ContextCompat.getColor(App.instance, R.color.purple))
                            }
                            2->{
                                background =
                                    ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_blue_shape)
                                setTextColor(ContextCompat.getColor(App.instance, R.color.app_color))
                            }
                            3->{
                                background =
                                    ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_green_shape)
                                setTextColor(ContextCompat.getColor(App.instance, R.color.green_1ad295))
                                helper.setGone(R.id.line,true)
                            }
                            else->{
                                background =
                                    ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_gray_shape)
                                setTextColor(ContextCompat.getColor(App.instance, R.color.black_21))
                            }
                        }
                    }
                }

                // Sets the final separator state: it is visible only for a row flagged isLastItem
                // that is not at index data.size - 1 (title rows included), and otherwise
                // INVISIBLE, which still takes up space.
                if (item.isLastItem && helper.adapterPosition != data.size -1){

                    helper.setVisible(R.id.line,true)
                }else{
                    helper.setVisible(R.id.line,false)
                }
            }
            LIST_TITLE -> {
                helper.setText(R.id.tvSkuTitle,item.title )
                // In this adapter library, setGone with true makes the date view VISIBLE.
                helper.setGone(R.id.tv_date,true)
            }
        }
    }


}
