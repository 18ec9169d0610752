/*
 * Renders price ranges as single-select chips and highlights the row matching the stored min/max
 * pair. select stores both bounds, with null turned into blank, and redraws every row. convert
 * tries three cases in order: the "不限"/"全部" row when both bounds are blank, then a row whose
 * bounds equal the pair exactly, and otherwise the "自定义" row, but only when no row matches and at
 * least one bound is set.
 */
package com.talravel.aidata.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean

class GoodsPriceAdapter(activity : Context,layoutRes: Int,data : List<PriceBean>?) : BaseQuickAdapter<PriceBean,BaseViewHolder>(layoutRes,data){

    private var mActivity : Context = activity
    /**
     * A blank value means that bound is not set; these fields change only through select.
     */
    private var mMinPrice = ""
    private var mMaxPrice = ""

    override fun convert(helper: BaseViewHolder, item: PriceBean) {
        with(helper.itemView){
            isSelected = if(mMinPrice.isBlank() && mMaxPrice.isBlank() && (item.title == "不限" || item.title == "全部")){
                true
            }else{
                if (item.minPrice == mMinPrice && item.maxPrice == mMaxPrice){
                    true
                }else{
                    // The whole list is scanned so the custom row lights only when no preset
                    // covers the pair; e.g. min "100", max "" with no such preset marks "自定义".
                    val seletedBeans = data.filter { bean-> bean.minPrice == mMinPrice && bean.maxPrice == mMaxPrice }
                    if(seletedBeans.isNullOrEmpty() && (!mMinPrice.isBlank() || !mMaxPrice.isBlank()) && item.title == "自定义" && (!mMinPrice.isBlank() || !mMaxPrice.isBlank())){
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
     * @param minPrice String 最小值
     * @param maxPrice String 最大值
     * @return Unit
     */
    fun select(minPrice : String?,maxPrice : String?){
        mMinPrice = minPrice ?: ""
        mMaxPrice = maxPrice ?: ""
        notifyDataSetChanged()
    }
}
