/*
 * Shows each hot-tag string as the text of a row's tag title view, using the list passed to the
 * constructor as the adapter's data.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class CreateHotTagAdapter(activity: Activity, layoutRes: Int, data: ArrayList<String>):
        BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tvTagTitle).text = item
    }

}
