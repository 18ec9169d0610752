/*
 * Binds a list that mixes section titles with ranked analysis rows, picking the layout from each
 * bean's item type. A row shows its position, the category key, the ratio as a two-decimal number,
 * and a progress bar. The bar's drawable depends on whether the data is price data. Positions 1 to
 * 3 get their own badge drawable and text colour, and all other positions share a gray style. A
 * divider appears under rows flagged isLastItem, except on the final row of the adapter.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.live.model.DataAnalyzeBean

import java.util.Formatter

import kotlin.math.roundToInt

/**
 * Starts with no data. Rows are supplied later through the base adapter's data methods.
 */
class LiveBringGoodsAnalyzeAdapter : BaseMultiItemQuickAdapter<DataAnalyzeBean, BaseViewHolder>(
    null
) {
    /**
     * Registers which layout each item type inflates. convert then branches on the same constants
     * through itemViewType.
     */
    init {
        addItemType(DataAnalyzeBean.TYPE_TITLE, R.layout.item_bring_goods_analyze_title)
        addItemType(DataAnalyzeBean.TYPE_ITEM, R.layout.item_bring_goods_analyze)
    }

    override fun convert(helper: BaseViewHolder?, item: DataAnalyzeBean?) {
        // Both parameters are nullable in the overridden signature, so binding is skipped when
        // either is missing.
        if (helper == null || item == null) return
        when (helper.itemViewType) {
            DataAnalyzeBean.TYPE_ITEM -> {
                //数值
                val bean = item.item
                // With a null bean, the text, bar and badge are not touched, but the divider logic
                // below still runs.
                if (bean != null) {
                    helper.setText(R.id.tvRankNumber, "${item.position}")
                    helper.setText(R.id.tvCategoryName, bean.key)
                    // The ratio is a fraction shown as a percent number without a sign, so 0.4567
                    // becomes "45.67".
                    helper.setText(
                        R.id.tvSaleValue,
                        Formatter().format("%.2f", bean.itemRatio * 100).toString()
                    )
                    val progressBar = helper.getView<ProgressBar>(R.id.pbValue)
                    // The bar takes the rounded percent, so 0.4567 sets a progress of 46.
                    progressBar.progress = (bean.itemRatio * 100).roundToInt()
                    //进度条
                    if (item.dataType == DataAnalyzeBean.DATA_TYPE_PRICE) {
                        progressBar.progressDrawable =
                            ContextCompat.getDrawable(mContext, R.drawable.layer_pb_origin)
                    } else {
                        progressBar.progressDrawable =
                            ContextCompat.getDrawable(mContext, R.drawable.layer_pb_blue)
                    }
                    //序号
                    val textView = helper.getView<TextView>(R.id.tvRankNumber)
                    // Every branch sets both the background and the text colour. This matters
                    // because views are recycled: a row at position 5 reusing a view from position
                    // 1 must lose the purple badge.
                    when (item.position) {
                        1 -> {
                            textView.background =
                                ContextCompat.getDrawable(
                                    App.instance,
                                    R.drawable.shop_detail_category_number_purple_shape
                                )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.purple
                                )
                            )
                        }
                        2 -> {
                            textView.background =
                                ContextCompat.getDrawable(
                                    App.instance,
                                    R.drawable.shop_detail_category_number_blue_shape
                                )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.app_color
                                )
                            )
                        }
                        3 -> {
                            textView.background =
                                ContextCompat.getDrawable(
                                    App.instance,
                                    R.drawable.shop_detail_category_number_green_shape
                                )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.green_1ad295
                                )
                            )
                        }
                        else -> {
                            textView.background =
                                ContextCompat.getDrawable(
                                    App.instance,
                                    R.drawable.shop_detail_category_number_gray_shape
                                )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.black_21
                                )
                            )
                        }
                    }
                }
                //分割线
                if (item.isLastItem && helper.adapterPosition != data.size - 1) {
                    helper.setVisible(R.id.line, true)
                } else {
                    helper.setVisible(R.id.line, false)
                }
            }
            DataAnalyzeBean.TYPE_TITLE -> {
                //标题
                helper.setText(R.id.tvSkuTitle, item.title)
            }
        }
    }

}
