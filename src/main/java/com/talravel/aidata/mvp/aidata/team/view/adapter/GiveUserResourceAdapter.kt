/*
 * Renders ResourceItem rows for handing resources to a member. Each row shows the title, a joined
 * summary of the non-zero resource amounts and the assigned member name. Rows with no target name
 * show a choose prompt and pass taps on the choose view to the constructor callback. Once a name
 * is set, those controls are hidden.
 */
package com.talravel.aidata.mvp.aidata.team.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean.ResourceItem

class GiveUserResourceAdapter(function: (ResourceItem?) -> Unit) : BaseQuickAdapter<ResourceItem,
        BaseViewHolder>(R.layout.item_give_resource) {
    private var mFunction: (ResourceItem?) -> Unit = function
    override fun convert(helper: BaseViewHolder?, item: ResourceItem?) {
        // The tap reaches the callback only while no target name is set, which matches the
        // visibility rule at the end of convert.
        helper?.itemView?.findViewById<View>(R.id.mViewChoose)?.setOnClickListener {
            if (item?.targetName.isNullOrEmpty()) {
                mFunction(item)
            }
        }
        helper?.itemView?.findViewById<TextView>(R.id.mTvResourceName)?.text = item?.title?:""
        // Entries whose count is zero or null are skipped, a null unit becomes empty, and the rest
        // are joined with " · ". For example, counts 5, 0 and 2 with units A, B and C give "5 A ·
        // 2 C".
        var resource=""
        item?.let {
            it.resourceNums?.forEach {
                if (it.count?:0!=0){
                    resource=if (resource==""){
                        "${it.count?:0} ${it.unit?:""}"
                    }else{
                        "$resource · ${it.count?:0} ${it.unit?:""}"
                    }
                }
            }
        }
        helper?.itemView?.findViewById<TextView>(R.id.mTvResourceDetail)?.text = resource
        helper?.itemView?.findViewById<TextView>(R.id.mTvTargetMember)?.text = item?.targetName?:""
        if (item?.targetName.isNullOrEmpty()) {
            helper?.itemView?.findViewById<TextView>(R.id.mTvPleaseChoose)?.visibility = View.VISIBLE
            helper?.itemView?.findViewById<IconFontTextView>(R.id.mIconNext)?.visibility = View.VISIBLE
            helper?.itemView?.findViewById<View>(R.id.mViewChoose)?.visibility = View.VISIBLE
        } else {
            helper?.itemView?.findViewById<TextView>(R.id.mTvPleaseChoose)?.visibility = View.GONE
            helper?.itemView?.findViewById<IconFontTextView>(R.id.mIconNext)?.visibility = View.GONE
            helper?.itemView?.findViewById<View>(R.id.mViewChoose)?.visibility = View.GONE
        }

    }
}
