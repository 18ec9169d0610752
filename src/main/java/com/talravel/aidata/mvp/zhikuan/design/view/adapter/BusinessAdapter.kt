/*
 * Lists goods types as rows and marks one as selected: select stores the chosen type and redraws
 * the list, and convert flags each row whose type equals the stored one.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.design.model.GoodsTypeBean

class BusinessAdapter(private var mActivity:Activity, mLayoutResId:Int, data:MutableList<GoodsTypeBean>)
    :BaseQuickAdapter<GoodsTypeBean,BaseViewHolder>(mLayoutResId,data){

    /**
     * While null, only items whose type is also null are shown selected.
     */
    private var mType:String?=null

     override fun convert(helper: BaseViewHolder, item: GoodsTypeBean) {
         helper.itemView.isSelected = item.type == mType
        helper.setText(R.id.mTvType,item.type)

    }
    fun select(type:String?){
        this.mType = type
        // Rebinds every row, because both the old and the new selected rows must change state.
        notifyDataSetChanged()
    }
}
