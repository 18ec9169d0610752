/*
 * Renders color-family chips and stores the selection as a list of classifyName strings, so
 * selection follows names rather than positions. select toggles a name and redraws every row, and
 * convert derives each row's selected look from that list.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.databinding.ItemWorktabSmartsortColorBinding
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

/**
 * 智能分类结果页的色系多选：按色系名称记录选中项，再次点击取消选中
 */
class WorkTabColorAdapter(layoutId: Int) : BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>(layoutId) {

    private var mSelectList: ArrayList<String> = arrayListOf()

    fun getMSelect(): ArrayList<String> = mSelectList

    fun setMSelect(select: ArrayList<String>) {
        // 复制一份，避免与调用方共用同一个列表
        mSelectList = ArrayList(select)
    }

    /**
     * 切换某个色系的选中状态
     */
    fun select(name: String?) {
        // Null or empty names are never recorded, so rows without a name cannot be selected.
        if (name.isNullOrEmpty()) return
        if (mSelectList.contains(name)) {
            mSelectList.remove(name)
        } else {
            mSelectList.add(name)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        val binding = ItemWorktabSmartsortColorBinding.bind(helper.itemView)
        val name = item.classifyName ?: ""
        binding.mTvName.text = name
        // A blank or unparseable color string yields null and hides the swatch instead of
        // throwing.
        val color = try {
            if (item.color.isNullOrBlank()) null else Color.parseColor(item.color)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (color != null) {
            binding.mIvCircle.visibility = View.VISIBLE
            binding.mIvCircle.setmBgColor(color)
        } else {
            binding.mIvCircle.visibility = View.GONE
        }
        // Rows with a null name are matched as an empty string, which select never stores.
        val selected = mSelectList.contains(name)
        binding.mTvSelected.visibility = if (selected) View.VISIBLE else View.GONE
        binding.mCl.isSelected = selected
    }
}
