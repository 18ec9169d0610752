/*
 * Shows each image string from the list in a rounded ImageView through GlideUtil, which also
 * receives the fragment given to the constructor.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class MaterialAdapter(fragment: Fragment) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_material_pic)  {

    var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: String) {
        val view = helper.itemView.findViewById<ImageView>(R.id.mIvPicture)
        // The corner radius passed in is whatever AppUtils.dp2px returns for 2f.
        GlideUtil.loadRoundedImage(mFragment,item,view,AppUtils.dp2px(2f))
    }

}
