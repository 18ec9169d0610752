/*
 * Binds one tile of the design detail picture grid, built from an attached fragment's activity.
 * Each image gets half the screen width left after margins, with 4dp rounded corners. A video icon
 * marks video notes; for any other item a multiple-images icon appears when any source reports
 * more than one image.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

/**
 * 设计详情图片列表适配器
 */
class DesignDetailListAdapter(fragment: Fragment,layoutId: Int): BasePictureAdapter(fragment.requireActivity(),layoutId){
    /**
     * For example, a 1080px screen at density 3 gives (1080-24-120)/2 = 468px, with integer
     * division.
     */
    override fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth()-AppUtils.dp2px(8f)-AppUtils.dp2px(40f))/2
    }
    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {

        // A missing URL, width or height is passed as "" or 0.
        AppUtils.setRadiusPvLayParams(helper.itemView.findViewById<ImageView>(R.id.mIvPicture),item.mainUrl?:"",item.width?:0,item.height?:0,getPictureWidth(),AppUtils.dp2px(4f))
        // The video case wins, so the multiple-images badge is hidden even when imageNum is above
        // 1.
        if (item.xhsDataDTO?.noteType == "video"){
            helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        }
        else{
            helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.GONE
            // Each of the eleven sources counts as 0 when it or its imageNum is null. Both
            // branches set visibility, so a recycled tile never keeps a badge from an earlier
            // item.
            if ((item.xhsDataDTO?.imageNum?:0)>1 || (item.retailDataDTO?.imageNum?:0)>1 || (item.wholesaleDataDTO?.imageNum?:0)>1
                || (item.insItemDataDTO?.imageNum?:0)>1 || (item.itemDataDTO?.imageNum?:0)>1 || (item.dyItemDataDTO?.imageNum?:0)>1
                || (item.brandSelectedDataDTO?.imageNum?:0)>1 || (item.streetSnapDataDTO?.imageNum?:0)>1 ||
                (item.dewuDataDTO?.imageNum?:0)>1 || (item.weiboDataDTO?.imageNum?:0)>1 || (item.insDataDTO?.imageNum?:0)>1
            )
                helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.VISIBLE
            else
                helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        }
    }
}
