/*
 * Renders a row of filter chips and handles taps on them. Each row is either a plain
 * FilterChildItem or a FilterChildItemGroup, and a group keeps its selection state on its first
 * child. convert works out the label and the selected styling for each row. onItemClick either
 * opens or closes a group's second-level menu, or applies single or multi selection across the
 * whole entity given to setFilterEntity, then redraws the list and reports back through the
 * callback. Without an entity, every step that touches the unlimited option or the de-duplicated
 * titles does nothing. getSameGroupChildItemList finds the sibling groups that multi-select
 * clears.
 */
package com.talravel.filter_ease.core.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.OnItemClickCallback
import com.talravel.filter_ease.core.support.OnItemExpandClickCallBack
import com.talravel.filter_ease.core.support.ext.resetMultiSelectState

/**
 * 用于普通筛选项或者二级富文本筛选项的adapter
 */
class ExpandTwoLevelBaseFilterAdapter : ExpandBaseFilterTypeAdapter() {

    /**
     * Holds the whole filter entity, so a click can reset or query the selection across all of its
     * child items and not just the rows in this adapter.
     */
    private var mFilterEntity: FilterEntity<*>? = null

    fun setFilterEntity(bean: FilterEntity<*>) {
        mFilterEntity = bean
    }

    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        val tvItem = helper.getView<TextView>(R.id.tv_title)
        val tvIcon = helper.getView<TextView>(R.id.mIconExpandDown)

        setUiTheme(helper)

        // A group counts as selected when its selectChildItem list is non-empty; a plain item uses
        // its own flag.
        val isSelected = when (item) {
            is FilterChildItemGroup<*,*> -> item.selectChildItem.isNotEmpty()
            else -> item.isSelected
        }
        val itemName = when (item) {
            is FilterChildItemGroup<*,*> -> {
                // The label comes from the first child that is not the unlimited option, then from
                // the group's own name, then from the literal "不限".
                var text = item.children?.filter {
                    !it.checkIsUnLimit()
                }?.getOrNull(0)?.itemName ?: item.itemName ?: "不限"
                // Titles made unique by adding a marker string show only the part before the
                // marker, so "A" + marker + "2" displays "A". If the text starts with the marker,
                // the part before it is empty and the full text is kept.
                val isNeedRenameSameTitle = (mFilterEntity)?.uiOption?.isNeedRenameSameTitle == true
                //是否需要正确展示有重复title的组名
                //如果组名已经被去重了，那么这里需要提取到原本的名字来展示
                if (isNeedRenameSameTitle) {
                    if (text.contains("&#&#*+-()））（）")) {
                        val originName = text.split("&#&#*+-()））（）").getOrNull(0)
                        if (!originName.isNullOrEmpty() && originName != text) {
                            text = originName
                        }
                    } else {
                        //监控分组（groupId 为 -3 或 -4）显示组自身的名称
                        item.children?.firstOrNull()?.item?.let {
                            if (it is TeamGroupBean && (item.itemName == "我的监控" || item.itemName == "团队监控")){
                                if (it.groupId == "-3" || it.groupId == "-4") {
                                    text = item.itemName ?: text
                                }
                            }
                        }
                    }
                } else if (!item.isUnLimit && text == "不限") {
                    text = item.itemName ?: ""
                } else {
                    //监控分组（groupId 为 -3 或 -4）显示组自身的名称
                    item.children?.firstOrNull()?.item?.let {
                        if (it is TeamGroupBean && (item.itemName == "我的监控" || item.itemName == "团队监控")){
                            if (it.groupId == "-3" || it.groupId == "-4") {
                                text = item.itemName ?: text
                            }
                        }
                    }
                }
                text
            }
            else ->  {
                item.itemName
            }
        }

        tvItem.text = itemName
        tvItem.isSelected = isSelected
        // Bold follows the selected state on every bind, so recycled views do not keep stale
        // styling.
        tvItem.paint?.isFakeBoldText = isSelected

        helper.itemView.isSelected = isSelected

        if (item.checkIsShowMore()) {
            tvIcon.visibility = View.VISIBLE
            tvIcon.isSelected = isSelected
            tvIcon.paint.isFakeBoldText = isSelected
            // The arrow turns 180 degrees while selected to show that the menu is open.
            tvIcon.rotation = if (isSelected) 180f else 0f
        } else {
            tvIcon.visibility = View.GONE
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = getItem(position)

        //如果点击的是可展开的富文本二级菜单：已选中则收起，否则展开二级菜单项
        if (item is FilterChildItemGroup<*,*> && item.checkIsShowMore()) {
            // The group's first child also serves as its open flag, so a second tap closes the
            // menu through hideShowMore.
            if (item.children?.firstOrNull()?.isSelected == true) {
                hideShowMore()
                return
            }
            isExpand = true
            item.children?.firstOrNull()?.isSelected = true
            // The clicked view goes to the expand listener, and the whole list is redrawn.
            mOnItemExpandClickCallBack?.onExpandClick(view)
            notifyDataSetChanged()
            return
        }

        //否则，说明点击的是富文本二级菜单项
        //点击时判断item是否是展开的，是的话收起二级菜单
        if (isExpand) {
            hideShowMore()
        }

        // With no callback, the selection is applied by default. A callback that returns false
        // blocks it and also skips the redraw and onAfterSelect. Only group rows change state
        // below.
        val onSelectRes = mOnItemClickCallback?.onSelect(
            view,
            data[position] as FilterChildItem<*>
        ) ?: true
        if (item is FilterChildItemGroup<*,*> && onSelectRes) {
            // Multi mode flips the first child of the tapped group.
            if (mIsMulti) {
                item.children?.firstOrNull()?.apply {
                    isSelected = isSelected.not()
                }

                //选中不限时清空其他选择并勾选不限项，选中其他条件时取消勾选不限项；全部取消后重新勾选不限项
                if (item.children?.firstOrNull()?.isSelected == true) {
                    // Picking the unlimited group clears every selection in the entity and checks
                    // the unlimited option again. Picking any other group unchecks the unlimited
                    // option.
                    if (item.isUnLimit) {
                        mFilterEntity?.resetChildItemSelectState()
                        (mFilterEntity?.childItems?.firstOrNull {
                            it.checkIsUnLimit()
                        } as? FilterChildItemGroup<*,*>)?.apply {
                            this.children?.firstOrNull {
                                it.checkIsUnLimit()
                            }?.isSelected = true
                        }
                    } else {
                        (mFilterEntity?.childItems?.firstOrNull {
                            it.checkIsUnLimit()
                        } as? FilterChildItemGroup<*,*>)?.apply {
                            this.children?.firstOrNull {
                                it.checkIsUnLimit()
                            }?.isSelected = false
                        }
                    }
                } else {
                    // If this deselect left the entity with nothing selected, the unlimited option
                    // is checked again, so the filter is never empty.
                    if (mFilterEntity?.selectChildItem?.isEmpty() == true) {
                        (mFilterEntity?.childItems?.firstOrNull {
                            it.checkIsUnLimit()
                        } as? FilterChildItemGroup<*,*>)?.apply {
                            this.children?.firstOrNull {
                                it.checkIsUnLimit()
                            }?.isSelected = true
                        }
                    }
                }

                // After a selection, the rows that share this first-column name but hold a
                // different item go to resetMultiSelectState. All of them go when the tapped group
                // supports unlimited; otherwise only the ones that support it. For example,
                // tapping "B" in group "City" passes "A" and "C" of "City".
                if (item.isSupportUnLimit && item.children?.firstOrNull()?.isSelected == true) {
                    val groupName = item.groupName
                    val currentItemName = item.children?.firstOrNull()?.itemName ?: ""
                    val sameGroupChildItemList =
                        getSameGroupChildItemList(groupName, currentItemName)
                    resetMultiSelectState(sameGroupChildItemList)
                } else if (item.children?.firstOrNull()?.isSelected == true) {
                    val groupName = item.groupName
                    val currentItemName = item.children?.firstOrNull()?.itemName ?: ""
                    val sameGroupChildItemList =
                        getSameGroupChildItemList(groupName, currentItemName)
                    resetMultiSelectState(sameGroupChildItemList.filter { it.isSupportUnLimit })
                }
            } else {
                // Single mode clears everything, then selects either the entity's first child item
                // for the unlimited group or the first child of the tapped group.
                mFilterEntity?.resetChildItemSelectState()
                if (item.isUnLimit) {
                    mFilterEntity?.childItems?.firstOrNull()?.isSelected = true
                } else {
                    item.children?.firstOrNull()?.isSelected = true
                }
            }
            // The whole list is redrawn because a selection can change rows other than the tapped
            // one.
            notifyDataSetChanged()
            mOnItemClickCallback?.onAfterSelect(view)
        }
    }

    /**
     * 获取同组（富文本第一列筛选项名称相同）下面的其他FilterChildItemGroup数组
     */
    fun getSameGroupChildItemList(
        groupName: String?,
        currentItemName: String
    ): List<FilterChildItemGroup<*, *>> {
        val sameGroupChildItemList = ArrayList<FilterChildItemGroup<*,*>>()
        // Only group rows are checked. A group with no first child compares a null name, which
        // never equals currentItemName, so it is included whenever its groupName matches.
        this.data.filterIsInstance<FilterChildItemGroup<*, *>>().forEach {
            //富文本筛选第一列名称相同且非当前选择的选项
            if (it.groupName == groupName &&
                it.children?.firstOrNull()?.itemName != currentItemName) {
                sameGroupChildItemList.add(it)
            }
        }
        return sameGroupChildItemList
    }

}
