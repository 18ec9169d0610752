/*
 * Shows one metric cell per ZxhNoteDataBean: its title as plain text and its value formatted by
 * getZxhNumber and then changeNumberSignSpannableString, drawn in the HarmonyOS medium typeface.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class ZxhMonitorNoteDataAdapter :
    BaseQuickAdapter<ZxhNoteDataBean, BaseViewHolder>(R.layout.item_zxh_monitor_note_data) {
    /**
     * A null item still binds, because the title becomes null text and getZxhNumber receives null.
     */
    override fun convert(helper: BaseViewHolder, item: ZxhNoteDataBean?) {
        helper.itemView.apply {
            findViewById<PriceTextView>(R.id.tvValue).setTextTypeFace(PriceTextView.TYPEFACE_HARMONY_OS_MEDIUM)
            findViewById<PriceTextView>(R.id.tvValue).text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getZxhNumber(item?.value))
            findViewById<TextView>(R.id.tvTitle).text = item?.title
        }
    }
}
