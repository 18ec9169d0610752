/*
 * Renders the legend under a pie chart. Each row shows a slice name, its percentage with the %
 * sign stripped, and a progress bar filled to that percentage in a colour chosen by row position.
 * One name is drawn bold as selected. mSelectedName holds it, setSelectName toggles it, and
 * getSelectName reads it back.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.NumberUtils

import kotlinx.android.synthetic.main.adapter_zxh_pie_item_list.view.*

import kotlin.math.roundToInt

class ZxhLivePieItemChartAdapter: BaseQuickAdapter<PieChartModel, BaseViewHolder>(R.layout.adapter_zxh_pie_item_list) {
    /**
     * An empty string means nothing is chosen, and the first row is then drawn as selected.
     */
    private var mSelectedName = ""
    override fun convert(helper: BaseViewHolder?, item: PieChartModel?) {
        helper?.itemView?.let {
            it.tvName.text = item?.item
            it.tvValue.text = NumberUtils.getPercent(item?.percentage ?: 0.0).replace("%","")
            // 没有选中项时，默认第一项为选中状态
            val selected = if (item?.item == mSelectedName) {
                true
            } else {
                // If mSelectedName matches no item in mData, including when it is empty, row 0 is
                // bold, so a cleared or stale name still highlights the first row.
                mData.find { it.item == mSelectedName } == null && helper.adapterPosition == 0
            }
            it.tvName.paint.isFakeBoldText = selected
            it.tvValue.paint.isFakeBoldText = selected
            helper.getView<ProgressBar>(R.id.pb).apply {
                // The fraction is scaled by 100 and rounded, so a percentage of 0.257 sets
                // progress 26.
                progress = ((item?.percentage ?: 0.0) * 100).roundToInt()
                // Rows 0 to 8 each get their own drawable; row 9 and every later row share the
                // purple one.
                progressDrawable = when(helper.adapterPosition){
                    0 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_red_ff7272)
                    1 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_orange_fc985e)
                    2 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_yellow_fcb35e)
                    3 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_yellow_fcd55e)
                    4 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_green_c7e667)
                    5 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_green_5fe1a4)
                    6 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_blue_3fd2e0)
                    7 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_blue_5eb2fc)
                    8 -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_blue_6b88ff)
                    else -> ContextCompat.getDrawable(mContext,R.drawable.layer_pb_purple_956eff)
                }
            }
        }
    }

    /**
     * Passing the name already selected clears it. Both the old and the new bold row change, so
     * every row is rebound.
     */
    fun setSelectName(name : String){
        if (mSelectedName == name){
            mSelectedName =  ""
        }else{
            mSelectedName = name
        }
        notifyDataSetChanged()
    }

    fun getSelectName() : String{
        return mSelectedName
    }
}
