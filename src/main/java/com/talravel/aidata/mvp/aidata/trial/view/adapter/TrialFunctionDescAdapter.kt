/*
 * Shows each string as the row's content text, with a null item shown as an empty string.
 */
package com.talravel.aidata.mvp.aidata.trial.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TrialFunctionDescAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tiral_function_desc) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv_content, item?:"")
    }
}
