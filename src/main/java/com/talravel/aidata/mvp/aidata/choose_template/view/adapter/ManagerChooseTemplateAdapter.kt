/*
 * Shows the template-management list, styling each row by whether it is selected or enabled and
 * labelling it as current, example or own template. Selection is single. It happens either through
 * selectById or through a row tap that reaches the proxy listener, and both paths call
 * singleSelect on data and then refresh everything. The proxy is always the listener registered
 * with the base adapter. It forwards each tap to the caller's listener first, then selects the row
 * if it is enabled and isEnableSelect is true. placeTopItem moves a template to the first
 * position, and deleteById removes one.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.enableStateChange
import com.talravel.aidata.common.utils.template.selectStateChange
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.databinding.ItemManagerChooseTemplateBinding
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper

/**
 * 智选模板管理页 显示适配器
 */
class ManagerChooseTemplateAdapter :
    BaseQuickAdapter<ChooseTemplateBean, BaseViewHolder>(R.layout.item_manager_choose_template) {
    /**
     * Created once. setOnItemClickListener only swaps its target and never replaces it.
     */
    private val mProxyItemClickListener = OnItemClickListenerImp(this)
    /**
     * When false, taps still reach the caller's listener but do not change the selection.
     */
    var isEnableSelect: Boolean = true

    override fun convert(helper: BaseViewHolder, item: ChooseTemplateBean) {
        val binding = ItemManagerChooseTemplateBinding.bind(helper.itemView)
        selectStateChange(
            item.isSelected,
            helper.itemView,
            binding.tvName,
            binding.tvCategory,
            binding.tvTag,
            binding.mTvEdit,
            binding.mTvIconClear
        )
        enableStateChange(
            item.isEnable,
            binding.tvName,
            binding.tvCategory,
            binding.tvTag,
            binding.mTvEdit,
            binding.mTvIconClear
        )
        // Selected wins over example. isExample converted to 1 means an example template, and null
        // or any other value means the user's own template.
        binding.tvTag.text =
            if (item.isSelected) "当前模板"
            else if (item.isExample?.toInt() == 1) "示例模板"
            else "我的模板"
        binding.tvName.text = item.templateName
        binding.tvCategory.text = ChooseTemplateHelper.getChooseTemplateFilterTitle(item)

        // Disabled rows hide the edit button and do not register it as a child click. The clear
        // button and the category mask are always registered.
        if (item.isEnable) {
            helper.addOnClickListener(R.id.mTvEdit)
            binding.mTvEdit.visibility = View.VISIBLE
        } else {
            // 失效需要禁止点击
            binding.mTvEdit.isClickable = false
            binding.mTvEdit.visibility = View.GONE
        }

        helper.addOnClickListener(R.id.mTvIconClear, R.id.tvCategoryMask)
    }

    /**
     * Passing null still installs the proxy, so taps keep selecting rows with no outside callback.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(mProxyItemClickListener)
        mProxyItemClickListener.target = listener
    }

    private fun placeTopItem(pendingPosition: Int, needRefreshAdapter: Boolean = true) {
        // Out-of-range positions are ignored, including -1 from indexOf for an item that is not in
        // the list.
        if (pendingPosition >= this.data.size || pendingPosition < 0) return
        val removeItem = this.data.removeAt(pendingPosition)
        // Shifts the earlier items down by one. For example, [A,B,C] with position 2 becomes
        // [C,A,B].
        this.data.add(0, removeItem)

        if (needRefreshAdapter) this.notifyDataSetChanged()
    }

    fun placeTopItem(item: ChooseTemplateBean, needRefreshAdapter: Boolean = true) {
        placeTopItem(this.data.indexOf(item), needRefreshAdapter)
    }

    /**
     * 通过ID选中项目
     */
    fun selectById(id: String, isSelectDisableTemplate: Boolean = false): ChooseTemplateBean? {
        var index = -1
        // Scans the whole list, so if ids repeat, the last match wins. An unknown id leaves -1,
        // and selectByPosition then returns null.
        data.forEachIndexed { i, it ->
            if (id == it.templateId) {
                index = i
            }
        }

        return selectByPosition(index, isSelectDisableTemplate)
    }

    /**
     * 通过位置选中项目
     */
    private fun selectByPosition(position: Int, isSelectDisableTemplate: Boolean = false): ChooseTemplateBean? {
        if (position >= this.data.size || position < 0) return null

        // A disabled template can be selected only when isSelectDisableTemplate is true.
        if (!this.data[position].isEnable && !isSelectDisableTemplate) {
            return null
        }

        // Selection flags of other rows can change, so the whole list is refreshed.
        data.singleSelect(position)
        notifyDataSetChanged()
        return this.data[position]
    }

    /**
     * 删除指定ID的模板
     */
    fun deleteById(id: String) {
        // Only the first match is removed. An unknown id returns without changes.
        val indexItem = data.filter {
            id == it.templateId
        }.getOrNull(0) ?: return
        val position = this.data.indexOf(indexItem)
        this.data.removeAt(position)
        notifyItemRemoved(position)
    }

    class OnItemClickListenerImp(var hostAdapter: ManagerChooseTemplateAdapter) : OnItemClickListener {
        var target: OnItemClickListener? = null

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The caller is notified before the checks, even for disabled rows.
            target?.onItemClick(adapter, view, position)

            val dataBean = hostAdapter.getItem(position)
            if (dataBean == null || dataBean.isEnable.not()) {
                // 模板不可用不让选
                return
            }

            // The row is selected only after it passes the enabled check above.
            if (hostAdapter.isEnableSelect) {
                // 如果可以选中则选中
                hostAdapter.data.singleSelect(position)
                hostAdapter.notifyDataSetChanged()
            }
        }
    }
}
