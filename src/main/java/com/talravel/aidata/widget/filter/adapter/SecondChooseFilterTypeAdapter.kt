/*
 * Shows second-level options, with one or two text lines and a check icon only in multi-select
 * mode. Clicks follow rules for an "unlimited" option: choosing it clears the other options,
 * choosing any other option clears it, and single-select keeps one selection across the whole
 * filter entity. setFilterEntity links the entity whose state these clicks reset and recompute;
 * while it is null, those steps are skipped.
 */
package com.talravel.aidata.widget.filter.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.IconFontTextView
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterChildItemGroup
import com.talravel.aidata.widget.filter.model.FilterEntity

class SecondChooseFilterTypeAdapter : BaseFilterTypeAdapter(R.layout.item_filter_multi_choose) {

    private var mFilterEntity: FilterEntity<*>? = null
    private var mIsSupportTwoLines=false

    fun setFilterEntity(bean: FilterEntity<*>){
        mFilterEntity=bean
    }

    fun setIsSupportLines(isSupportTwoLines:Boolean){
        mIsSupportTwoLines=isSupportTwoLines
    }

    /**
     * themeStrategy must be set before binding, because both color lookups dereference it with !!.
     */
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        helper.itemView.findViewById<TextView>(R.id.tv_title)
            .setTextColor(ContextCompat.getColorStateList(mContext, themeStrategy!!.getFilterTagTextColor()))
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected)?.setTextColor(themeStrategy!!.getThemeColor())
        helper.itemView.findViewById<TextView>(R.id.tv_title).apply {
            //名称中带有分隔标记时只展示标记前的部分
            val name=if(item.itemName.contains("&#&#*+-()））（）")){
                val child=item.itemName.split("&#&#*+-()））（）").getOrNull(0)
                if(child.isNullOrEmpty()||child==item.itemName){
                    item.itemName
                }else{
                    child
                }
            }else{
                item.itemName
            }
            maxLines=if(mIsSupportTwoLines) 2 else 1
            text= name
            isSelected = item.isSelected
        }
        // The check icon appears only for selected items in multi-select mode; single-select
        // relies on the title's selected state alone.
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
            if (item.isSelected && mIsMulti) View.VISIBLE else View.GONE
    }

    /**
     * A null result, from a missing callback, counts as approval.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val result = mOnItemClickCallback?.onSelect(view, data[position])
        if ((result ?: true)) {
            if (mIsMulti) {
                val check = data[position].checkIsUnLimit()
                if (check) {//勾选了不限
                    // Finds the entity's first top-level item that reports itself as unlimited; if
                    // that item is not a group, the safe cast gives null.
                    val unLimitGroup = mFilterEntity?.childItems?.firstOrNull { it.checkIsUnLimit() } as? FilterChildItemGroup<*,*>
                    // When the unlimited group has exactly one child and that child was tapped, an
                    // unselected tap first clears the entire entity. The child then stays
                    // selected, so tapping it again does not deselect it.
                    if(unLimitGroup != null && unLimitGroup.children?.size ==1){//只有一个不限子类
                        if(unLimitGroup.children?.firstOrNull() == data[position]){
                            if((data[position] as FilterChildItem<*>).isSelected == false){//如果点击的是不限,清空下面所有的选中状态,并且不限置为选中
                                mFilterEntity?.resetChildItemSelectState()
                            }
                            (data[position] as FilterChildItem<*>).isSelected=true
                        }else {
                            // The current state is saved before resetChildItemSelectState runs, so
                            // the tapped item ends up toggled relative to its state before the
                            // reset.
                            val currentChildItemSelectState =
                                (data[position] as FilterChildItem<*>).isSelected
                            resetChildItemSelectState()
                            //取反状态
                            (data[position] as FilterChildItem<*>).isSelected =
                                !currentChildItemSelectState
                        }
                    }else {
                        val currentChildItemSelectState = (data[position] as FilterChildItem<*>).isSelected
                        resetChildItemSelectState()
                        //取反状态
                        (data[position] as FilterChildItem<*>).isSelected =
                            !currentChildItemSelectState
                    }
                }else{//勾选的不是不限
                    // Deselects the first unlimited option in this list, if any, before the tapped
                    // option is toggled.
                    if(data.any { (it as FilterChildItem<*>).checkIsUnLimit() }){//存在不限时,将不限状态置为false
                        data.filter { (it as FilterChildItem<*>).checkIsUnLimit() }.firstOrNull()?.let {
                            it.isSelected = false
                        }
                    }
                    (data[position] as FilterChildItem<*>).isSelected =
                        !(data[position] as FilterChildItem<*>).isSelected
                }
                // Runs after every multi-select change, so the entity can recompute unlimited
                // state across levels.
                mFilterEntity?.updateMultiLevelUnLimitSelectState()
            } else {
                // Single-select clears the whole entity and selects the tapped item; tapping it
                // again keeps it selected.
                mFilterEntity?.resetChildItemSelectState()
                (data[position] as FilterChildItem<*>).isSelected = true
            }

            // Unless the click was vetoed, every row is redrawn and onAfterSelect fires, in both
            // single-select and multi-select modes.
            notifyDataSetChanged()
            mOnItemClickCallback?.onAfterSelect(view)
        }
    }
}
