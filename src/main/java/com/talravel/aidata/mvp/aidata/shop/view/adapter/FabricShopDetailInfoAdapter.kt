/*
 * Fills each info row with a title and a value, and colours the value by comparing the title with
 * one fixed string. Matching rows get the app colour and all other rows get black_21.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopDetailInfoBean
import com.talravel.aidata.utils.AppUtils

class FabricShopDetailInfoAdapter : BaseQuickAdapter<FabricShopDetailInfoBean, BaseViewHolder>(
    R.layout.item_fabric_shop_detail_info
){
    override fun convert(helper: BaseViewHolder?, item: FabricShopDetailInfoBean?) {
        helper?.itemView?.findViewById<TextView>(R.id.tvInfoTitle)?.text = item?.title
        helper?.itemView?.findViewById<TextView>(R.id.tvInfoValue)?.text = item?.value
        // Both branches set a colour because a recycled row would otherwise keep the highlight
        // colour from its previous item.
        if(item?.title == "联系方式"){
            helper?.itemView?.findViewById<TextView>(R.id.tvInfoValue)?.setTextColor(AppUtils.getColor(R.color.app_color))
        }else{
            helper?.itemView?.findViewById<TextView>(R.id.tvInfoValue)?.setTextColor(AppUtils.getColor(R.color.black_21))
        }
    }
}
