/*
 * Renders sales-count ranges as single-select chips and highlights the row matching the stored
 * min/max pair. select stores both bounds, with null turned into blank, and redraws every row.
 * convert tries three cases in order: the "不限"/"全部" row when both bounds are blank, then a row
 * with exactly equal bounds, and otherwise the "自定义" row, but only when no row matches and at
 * least one bound is set.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean

class GoodsSaleCountAdapter(activity : Activity,layoutRes: Int,data : List<SaleBean>?) : BaseQuickAdapter<SaleBean,BaseViewHolder>(layoutRes,data){

    private var mActivity : Activity = activity
    private var mMinSaleCount = ""
    private var mMaxSaleCount = ""

    override fun convert(helper: BaseViewHolder, item: SaleBean) {
        with(helper.itemView){
            isSelected = if(mMinSaleCount.isBlank() && mMaxSaleCount.isBlank() && (item.title == "不限" || item.title == "全部")){
                true
            }else{
                if (item.minSale == mMinSaleCount && item.maxSale == mMaxSaleCount){
                    true
                }else{
                    // The scan covers every row, so "自定义" is chosen only for a pair no preset
                    // holds; e.g. min "", max "500" with no such row.
                    val seletedBeans = data.filter { bean-> bean.minSale == mMinSaleCount && bean.maxSale == mMaxSaleCount }
                    if(seletedBeans.isNullOrEmpty() && (!mMinSaleCount.isBlank() || !mMaxSaleCount.isBlank()) && item.title == "自定义" && (!mMinSaleCount.isBlank() || !mMaxSaleCount.isBlank())){
                        true
                    }else{
                        false
                    }
                }
            }
        }

        helper.setText(R.id.tvContent,item.title)
    }

    /**
     * 选中区间
     * @param minSale String 最小值
     * @param maxSale String 最大值
     * @return Unit
     */
    fun select(minSale : String?,maxSale : String?){
        mMaxSaleCount = maxSale ?: ""
        // Both bounds are assigned before the redraw, so their order here does not matter.
        mMinSaleCount = minSale ?: ""
        notifyDataSetChanged()
    }
}
