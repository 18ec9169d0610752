/*
 * Binds one tile of a two-column picture grid. bindView sizes the image from getPictureWidth with
 * 4dp rounded corners, then sets two badges: a video icon for video notes, otherwise a
 * multiple-images icon when any source reports more than one image.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

class BrandPictureListAdapter(activity :Activity,layoutId: Int): BasePictureAdapter(activity,layoutId){
    /**
     * For a list page that is a fragment: the adapter works with the fragment's activity, so the
     * fragment must be attached.
     */
    constructor(fragment: Fragment, layoutId: Int) : this(fragment.requireActivity(), layoutId)

    /**
     * Half of the screen width left after 8dp and 40dp are removed; e.g. a 1080px screen at
     * density 3 gives (1080-24-120)/2 = 468px, with integer division.
     */
    override fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth()-AppUtils.dp2px(8f)-AppUtils.dp2px(40f))/2
    }
    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        // A missing URL, width or height is passed as "" or 0.
        AppUtils.setRadiusPvLayParams(helper.itemView.findViewById<RoundImageView>(R.id.mIvPicture),item.mainUrl?:"",item.width?:0,item.height?:0,getPictureWidth(),AppUtils.dp2px(4f))
        // The video case wins: the multiple-images badge stays hidden even if imageNum is above 1.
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
