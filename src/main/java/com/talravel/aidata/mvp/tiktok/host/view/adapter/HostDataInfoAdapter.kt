/*
 * Binds each HostDataInfoBean to a row with a title, main value, chain-ratio part and navigation
 * icon. convert chooses how to format the value from the type name and isShowTextValue. wrapNumber
 * then spaces off a trailing 万 or 亿 and styles the text through SpanUtils. The chain-ratio part is
 * handed to chainRatioNumberFormatter, which the init block gives the same dataFormatter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.IDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZhiYiDataFormatter
import com.talravel.aidata.widget.changeVisibleState

class HostDataInfoAdapter(
    layoutId: Int = R.layout.adapter_tiktok_data_info,
    val chainRatioNumberFormatter: BaseChainRatioNumberFormatter = NormalChainRatioNumberFormatter(),
    val dataFormatter: IDataFormatter = ZhiYiDataFormatter()
) : BaseQuickAdapter<HostDataInfoBean, BaseViewHolder>(layoutId) {
    /**
     * Runs once at construction, so the chain-ratio part formats with the same IDataFormatter
     * instance as the main value.
     */
    init {
        chainRatioNumberFormatter.apply {
            setDataFormatter(dataFormatter)
        }
    }

    override fun convert(helper: BaseViewHolder, item: HostDataInfoBean) {
        helper.run {
            val title =
                getView<TextView>(R.id.tv_item)

            title.text = item.typeName
            val center =
                getView<TextView>(R.id.tv_number)
            // The name checks come first, so a name containing 销售额 or 客单价 is formatted as an
            // amount or price even when isShowTextValue is true.
            val centerText = when {
                item.typeName.contains("销售额") -> {
                    dataFormatter.getAmount(item.value)
                }
                item.typeName.contains("客单价") -> {
                    dataFormatter.getPrice(item.value)
                }
                item.isShowTextValue -> {
                    item.value ?: "-"
                }
                else -> {
                    // Averages keep their decimals; plain counts below 10,000 are shown whole.
                    dataFormatter.getNumber(
                        item.value, isRoundWhenLessThan10000 = !item.typeName.run {
                            contains("平均") || contains("场均")
                        }
                    )
                }
            }
            center.run {
                // Raw text values get 14sp and no unit spans, while formatted numbers get 18sp and
                // go through wrapNumber.
                if (item.isShowTextValue){
                    textSize = 14f
                    text = centerText
                }else{
                    textSize = 18f
                    text = wrapNumber(centerText)
                }
            }

            // Passes the whole holder so the chain-ratio formatter can fill the row's ratio views
            // from this item.
            chainRatioNumberFormatter.format(helper, item)

            val imageView =
                getView<View>(R.id.iv_navigate)
            imageView.changeVisibleState(item.showNextIcon)
        }
    }

    fun wrapNumber(num: String): CharSequence {
        var oldText: String = num
        //亿、万的文字尺寸处理
        if (oldText.endsWith("万") || oldText.endsWith("亿")) {
            // Takes the last character as the unit: "12.5万" gives 万, and after replace removes
            // every 万 the text becomes "12.5 万".
            val subNum = oldText.subSequence(oldText.length - 1, oldText.length).toString()
            oldText = oldText.replace(subNum, "") + " $subNum"
        }

        return SpanUtils.getUnitString(
            text = oldText,
            stvTextStrategy = dataFormatter.stvTextStrategy
        )
    }
}
