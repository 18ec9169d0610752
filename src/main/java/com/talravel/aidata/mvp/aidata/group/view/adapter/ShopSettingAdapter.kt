/*
 * Lists string options in a layout supplied by the caller and shows mIconCheck only on the row
 * whose text equals mType. mType starts as the title.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class ShopSettingAdapter(activity: Activity, layoutRes: Int, title: String) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private val mActivity = activity

    //记录当前的状态
    var mType = title


    /**
     * mType is only read here, so after changing it the owner must notify the adapter for the
     * check marks to move.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null || helper == null) return
        helper.itemView.apply {
            findViewById<TextView>(R.id.mTvTitle).text = item
            helper.setVisible(R.id.mIconCheck,mType == item)
        }

    }
}
