/*
 * Shows template choices as a single-selection list, with each bean's selected flag applied to the
 * row and to its two text views. Selection moves either by tap or by id lookup. Taps go through a
 * proxy listener installed in place of any caller listener. The proxy ignores disabled items,
 * marks the tapped item selected, forwards to the caller, and then redraws. Selecting by id can
 * optionally include disabled templates.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper

class ChooseTemplateSwitchAdapter: BaseQuickAdapter<ChooseTemplateBean, BaseViewHolder>(R.layout.item_choose_template_switch){
    override fun convert(helper: BaseViewHolder, item: ChooseTemplateBean) {
        helper.itemView.apply {
            isSelected = item.isSelected
            findViewById<TextView>(R.id.tv_category).isSelected = item.isSelected
            findViewById<TextView>(R.id.tv_name).apply {
                isSelected = item.isSelected
                text = item.templateName
            }
        }

        helper.itemView.findViewById<TextView>(R.id.tv_category).text = ChooseTemplateHelper.getChooseTemplateFilterTitle(item)
    }


    /**
     * Created once per adapter and kept; setOnItemClickListener only swaps its target, so the
     * proxy stays the registered listener.
     */
    private var mOnItemClickListenerProxy = OnItemClickListenerImp(this)

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(mOnItemClickListenerProxy)
        mOnItemClickListenerProxy.target = listener
    }

    fun selectById(id: String, isSelectDisableTemplate: Boolean = false): ChooseTemplateBean? {
        // Scans every item and keeps the last index whose templateId matches. With no match the
        // index stays -1, which selectByPosition rejects. For ids [a, b, a], id a gives 2.
        val position = data.foldIndexed(-1) { index, acc, item -> if (item.templateId == id) index else acc }
        return selectByPosition(position, isSelectDisableTemplate)
    }

    private fun selectByPosition(position: Int, isSelectDisableTemplate: Boolean = false): ChooseTemplateBean? {
        if (position >= data.size || position < 0) {
            return null
        }
        // A disabled item is refused unless the caller opts in with isSelectDisableTemplate.
        if (!data[position].isEnable && !isSelectDisableTemplate) {
            return null
        } else {
            singleSelect(data, position)
            notifyDataSetChanged()
            return data[position]
        }
    }

     class OnItemClickListenerImp(var hostAdapter: ChooseTemplateSwitchAdapter) : OnItemClickListener {
         var target: OnItemClickListener? = null

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            hostAdapter.getItem(position)?.apply {
                if (!isEnable) {
                    return
                }
                hostAdapter.apply {
                    singleSelect(data, position)
                }
                // The caller's listener runs after the selection flags change but before the
                // redraw, so it already sees the new selection in data.
                target?.onItemClick(adapter, view, position)
                hostAdapter.notifyDataSetChanged()
            }

        }
    }
}
