/*
 * Binds OptCategoryModelBean items into list rows that take one of two looks, chosen by type. Type
 * 1 shows only the groupAdd views. Any other type hides groupAdd and shows groupItem. It also
 * loads frontCoverImg through GlideUtil, tied to the fragment, and sets templateName as the title.
 */
package com.talravel.aidata.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class OptCategoryModelAdapter(fragment: Fragment, layoutRes: Int) : BaseQuickAdapter<OptCategoryModelBean, BaseViewHolder>(layoutRes) {
    private var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: OptCategoryModelBean) {
        // Both groups are set on every bind because rows are recycled and may still carry the
        // other type's visibility.
        if (item.type == 1) {
            helper.itemView.findViewById<Group>(R.id.groupAdd).visibility = View.VISIBLE
            helper.itemView.findViewById<Group>(R.id.groupItem).visibility = View.GONE
        }else{
            helper.itemView.findViewById<Group>(R.id.groupAdd).visibility = View.GONE
            helper.itemView.findViewById<Group>(R.id.groupItem).visibility = View.VISIBLE
            // Size argument 256, a 4 dp radius in pixels and def_pic_empty passed as the default
            // drawable.
            GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, item.frontCoverImg, 256, helper.itemView.findViewById(R.id.ivCover), AppUtils.dp2px(4f), R.drawable.def_pic_empty)
            helper.itemView.findViewById<TextView>(R.id.tvModelTitle).text = item.templateName
        }
    }
}
