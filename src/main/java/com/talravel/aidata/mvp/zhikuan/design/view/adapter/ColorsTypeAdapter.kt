/*
 * Shows colour swatch rows for a filter and keeps one selected name in mSelect. Each row's look
 * depends on its name, whether it is selected, and its averageHue. Calling select changes the
 * highlight, stores the name and redraws every row so the old and new rows both update.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.utils.AppUtils

class ColorsTypeAdapter(
    layoutRes: Int,
    data: MutableList<ColorsBean>
) :
    BaseQuickAdapter<ColorsBean, BaseViewHolder>(layoutRes, data) {

    /**
     * 已经选中的类型
     */
    private var mSelect:String? = ""

    override fun convert(helper: BaseViewHolder, item: ColorsBean) {
        val tvColors = helper.getView<TextView>(R.id.tvGoodsType)
        val clSelect = helper.getView<View>(R.id.clSelect)
        val ivSelectLine = helper.getView<TextView>(R.id.ivSelectLine)
        val ivCircle = helper.getView<CircleView>(R.id.ivCircle)

        // "白色" and "不限" rows get dark text and the selector with a line, likely so they stay
        // visible on a light swatch. Every other name gets white text and the selector without a
        // line.
        if (item.name == "白色" || item.name == "不限"){
            tvColors.setTextColor(AppUtils.getColor(R.color.black_21))
            clSelect.background=AppUtils.getDrawable(R.drawable.design_color_filter_selector)
        }else{
            clSelect.background=AppUtils.getDrawable(R.drawable.design_color_filter_noline_selector)
            tvColors.setTextColor(AppUtils.getColor(R.color.white))
        }

        // Example: with mSelect "" only the "不限" row matches. After select is given another name,
        // only rows with that exact name match.
        clSelect.isSelected = (mSelect == item.name)
                || (item.name == "不限" && mSelect == "")

        if(clSelect.isSelected){
            tvColors.visibility=View.GONE
            ivSelectLine.visibility=View.VISIBLE
        }else{
            tvColors.visibility=View.VISIBLE
            ivSelectLine.visibility=View.GONE
        }
        // A null or blank averageHue falls back to white. Otherwise the string is parsed with
        // Color.parseColor, which expects a form such as "#RRGGBB".
        if (item.averageHue.isNullOrBlank()){
            ivCircle.setmBgColor(AppUtils.getColor(R.color.white))
        }else {
            ivCircle.setmBgColor(Color.parseColor(item.averageHue))
        }

        helper.setText(R.id.tvGoodsType, item.name)
    }


    /**
     * Returns early for an unchanged name. A new name needs a full refresh because the previously
     * selected row also has to be cleared.
     */
    fun select(type: String?) {
        if (mSelect == type) {
            return
        }
        mSelect = type
        notifyDataSetChanged()
    }

}
