/*
 * Shows each string with the part after the first full-width colon "：" coloured #212121. For
 * "A：xyz", split gives "A" and "xyz", and the span runs from index 2 to 5. Text after any later
 * colon stays uncoloured.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class DataInfoIntroduceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_data_info_introduce) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val content = SpannableString(item)
        val split = item.split("：")
        if (split.size >= 2) {
            // A part of one character or none is left uncoloured.
            if (split[1].length > 1) {
                // The +1 skips the colon itself, which is one character.
                content.setSpan(
                    ForegroundColorSpan(Color.parseColor("#212121")),
                    split[0].length + 1,
                    split[0].length + 1 + split[1].length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        helper.itemView.findViewById<TextView>(R.id.mTvInfo).text = content
    }

}
