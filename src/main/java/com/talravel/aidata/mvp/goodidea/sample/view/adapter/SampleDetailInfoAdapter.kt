/*
 * Renders SampleInfoBean rows in two layouts chosen by item type. Both layouts show the title.
 * Info rows show the detail in a FolderTextView, except the row whose title equals one fixed
 * label: it shows an empty detail and a visible next icon. All other types bind the detail into
 * the second detail field.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.FolderTextView
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleInfoBean

/**
 * Starts with no data; the list is supplied later through the base adapter.
 */
class SampleDetailInfoAdapter : BaseMultiItemQuickAdapter<SampleInfoBean, BaseViewHolder>(null) {

    init {
        // Both types must be registered here, before any row is bound, so each type resolves to
        // its layout.
        addItemType(SampleInfoBean.TYPE_INFO, R.layout.item_sample_info)
        addItemType(SampleInfoBean.TYPE_LINK, R.layout.item_sample_info_link)
    }

    override fun convert(helper: BaseViewHolder, item: SampleInfoBean?) {
        val mTvTitle = helper.itemView.findViewById<TextView>(R.id.mTvTitle)
        mTvTitle.text = item?.title?:""
        when (helper.itemViewType) {
            SampleInfoBean.TYPE_INFO -> {
                // Both branches set the text and the icon visibility. A recycled row would
                // otherwise keep the state from the other branch.
                if (item?.title == "关联款式") {
                    helper.itemView.findViewById<FolderTextView>(R.id.mTvDetail).text =""
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvNext).visibility = View.VISIBLE
                } else {
                    helper.itemView.findViewById<FolderTextView>(R.id.mTvDetail).text = item?.detail?:""
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvNext).visibility = View.GONE
                }
            }
            else -> {
                val mTvDetail2 = helper.itemView.findViewById<TextView>(R.id.mTvDetail2)
                mTvDetail2.text = item?.detail?:""
            }
        }
    }


}
