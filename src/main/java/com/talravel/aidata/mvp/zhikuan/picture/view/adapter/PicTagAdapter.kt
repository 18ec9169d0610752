/*
 * Shows each tag string in a TextView whose width is capped by the screen width.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class PicTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_tag) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // If getScreenWidth returns 1080 and dp2px(48f) returns 144, the cap is 936.
        helper.itemView.findViewById<TextView>(R.id.mTvTags).maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(48f)
        helper.itemView.findViewById<TextView>(R.id.mTvTags).text = item
    }
}
