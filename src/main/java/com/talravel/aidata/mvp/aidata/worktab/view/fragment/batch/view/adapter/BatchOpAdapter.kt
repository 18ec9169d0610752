/*
 * Binds each CommandHandlerBean to one row inflated from adapter_batch_op, putting the bean's icon
 * string into an IconFontTextView and its name into a TextView.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.CommandHandlerBean

class BatchOpAdapter : BaseQuickAdapter<CommandHandlerBean, BaseViewHolder>(R.layout.adapter_batch_op) {
    override fun convert(helper: BaseViewHolder, item: CommandHandlerBean) {
        // Views are looked up on every bind, and both ids must exist in adapter_batch_op or
        // setting text throws.
        helper.itemView.findViewById<IconFontTextView>(R.id.ivIcon).text = item.icon
        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.name
    }
}
