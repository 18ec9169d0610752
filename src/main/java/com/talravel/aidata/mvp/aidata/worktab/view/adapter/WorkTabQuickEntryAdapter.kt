/*
 * Shows a quick-entry title with an icon chosen from the title text.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * 美念首页快捷入口：图标加标题
 */
class WorkTabQuickEntryAdapter : BaseQuickAdapter<WorkTabEntryItem, BaseViewHolder>(R.layout.item_worktab_quick_entry) {

    override fun convert(helper: BaseViewHolder, item: WorkTabEntryItem) {
        helper.getView<TextView>(R.id.mTvTitle).text = item.title
        helper.getView<ImageView>(R.id.mIvIcon).setImageResource(getIconRes(item.title))
    }

    /**
     * Titles must match exactly. Any title not listed, including reworded ones, falls back to the
     * instruction icon.
     */
    private fun getIconRes(title: String): Int = when (title) {
        "上传图片" -> R.drawable.icon_pop_window_upload_pic
        "样衣管理" -> R.drawable.icon_pop_window_sample_manage
        "智能分类" -> R.drawable.icon_worktab_entry_smart_sort
        "款式查重" -> R.drawable.icon_worktab_entry_duplicate_check
        "传输列表" -> R.drawable.icon_worktab_entry_transmit_list
        else -> R.drawable.icon_worktab_entry_instruction
    }
}
