/*
 * Renders a multi-select list of plain labels, each with a close icon, for the selected entries.
 * setNewData marks every incoming label as selected in the inherited mSelectedId set before
 * binding. addData and remove pass the affected label to the inherited selectedId so the selection
 * keeps step with the list.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy

/**
 * 仅展示项目名称的多选标签列表,可以删除该多选条目
 */
class MultiSelectAndCloseLabelAdapter(
        layoutId: Int = R.layout.adapter_tag_with_close,
        val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) : MultiSelectAdapter(layoutId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // Registers the close icon as a child click target, so the host can handle it through the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.itvClose)
        super.convert(helper, item)
        // Runs after super.convert, so this background overrides any background the parent set.
        helper.itemView.setBackgroundResource(themeStrategy.selectorTagBg)
    }

    override fun setNewData(data: List<String>?) {
        // Clears first, so labels from an earlier list do not stay in the selection.
        this.mSelectedId.clear()
        data?.apply {
            this@MultiSelectAndCloseLabelAdapter.mSelectedId.addAll(this)
        }
        super.setNewData(data?.toMutableList())
    }

    override fun addData(data: String) {
        super.addData(data)
        selectedId(data)
    }

    override fun remove(position: Int) {
        val data = getData()
        val name: String? = data.getOrNull(position)
        name?.apply {
            // Reads the label before super.remove drops it; an out-of-range position gives null
            // and skips this call.
            this@MultiSelectAndCloseLabelAdapter.selectedId(this)
        }
        super.remove(position)
    }

}
