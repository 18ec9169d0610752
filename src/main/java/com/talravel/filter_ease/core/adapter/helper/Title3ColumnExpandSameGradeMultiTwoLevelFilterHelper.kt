/*
 * Applies the selection rules for a three-column, expandable, two-level filter in which children
 * of one group may be multi-selected, layered on the parent helper's click handling. Each click
 * handler first lets the superclass update state. It then keeps an "unlimited" entry and ordinary
 * entries mutually exclusive, and clears selections held under the entity's other parent groups.
 * resetOtherParentItemSelectedState is the shared step that walks the groups and reports which one
 * owns the clicked child. The second-level click path asks mOnItemClickCallback.onSelect before
 * changing anything, and calls onAfterSelect once the list is redrawn.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.SecondChooseFilterTypeAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 自定义：可展开同级多选的子项选题三列目
 *
 * 1. 不限和选项的互斥哟
 * 2. 自拾掉其他模块的选择
 */
class Title3ColumnExpandSameGradeMultiTwoLevelFilterHelper(context: Context, type: FilterLayoutType) :
    Title3ColumnExpandMultiTwoLevelFilterHelper(context, type) {
    override fun initSecondChooseFilterAdapter(secondAdapter: SecondChooseFilterTypeAdapter) {
        // onSelect may veto the click; with no callback set, the click always proceeds.
        secondAdapter.setOnItemClickListener { _, view, position ->
            val isCallback = secondAdapter.mOnItemClickCallback?.onSelect(
                view,
                secondAdapter.data[position]
            ) ?: true
            val data = secondAdapter.data
            if (isCallback) {
                if (data[position].checkIsUnLimit()) {
                    secondAdapter.resetChildItemSelectState()
                    data[position].isSelected = true
                } else {
                    // An ordinary pick turns the unlimited entry off and toggles itself. Example:
                    // with [unlimited (selected), A], clicking A leaves A alone selected; clicking
                    // A again leaves nothing selected, so the step below reselects unlimited.
                    if (data.any { it.checkIsUnLimit() }) {
                        data.firstOrNull { it.checkIsUnLimit() }?.isSelected = false
                    }
                    data[position].isSelected = !data[position].isSelected
                }

                //没有选中的则选中不限
                if (secondAdapter.data.none { it.isSelected }) {
                    secondAdapter.data.firstOrNull { it.checkIsUnLimit() }?.isSelected = true
                }

                // The whole list is redrawn because one click can change several rows.
                secondAdapter.notifyDataSetChanged()
                secondAdapter.mOnItemClickCallback?.onAfterSelect(view)
            }
        }
    }

    override fun onRecommendAreaFilterItemClick(
        adapter: ExpandBaseFilterTypeAdapter,
        item: FilterEntity<*>,
        child: FilterChildItem<*>
    ) {
        super.onRecommendAreaFilterItemClick(adapter, item, child)
        val groupItem = child as? FilterChildItemGroup<*, *>
        // Only group children are handled here; super has already run, so the selection of the
        // group's first child decides the branch.
        val nextChild = groupItem?.children?.firstOrNull() ?: return
        //当前选中则改成父项的不限
        if (nextChild.isSelected) {
            if (!child.checkIsUnLimit()) {
                val parentIndex = item.getParentItemPosition(nextChild)
                (item.childItems.getOrNull(parentIndex) as? FilterChildItemGroup<*, *>)?.apply {
                    // If nextChild is the only selection in its parent group, that group's
                    // unlimited child is also selected.
                    if (selectChildItem.size == 1 && selectChildItem.first() == nextChild) {
                        children?.firstOrNull { it.checkIsUnLimit() }?.also {
                            it.isSelected = true
                        }
                    }
                }
            } else {
                nextChild.isSelected = false
            }
        } else {
            if (child.checkIsUnLimit()) {
                adapter.data.resetSelectState()
                item.resetChildItemSelectState()
            } else {
                // Returns -1 when no group owns nextChild, so getOrNull skips the block.
                // Otherwise, recommended entries named differently from that group are cleared,
                // and its unlimited child is dropped unless it is nextChild.
                val index = resetOtherParentItemSelectedState(item, nextChild)
                (item.childItems.getOrNull(index) as? FilterChildItemGroup<*, *>)?.run {
                    adapter.data.filter {
                        itemName != it.itemName
                    }.resetSelectState()
                    children?.firstOrNull { it.checkIsUnLimit() }?.also {
                        if (it != nextChild) {
                            it.isSelected = false
                        }
                    }
                }
            }
        }
    }

    override fun onFirstFilterItemClick(item: FilterEntity<*>, child: FilterChildItem<*>) {
        super.onFirstFilterItemClick(item, child)

        // A group without an unlimited child is left as super set it.
        val group = child as? FilterChildItemGroup<*, *> ?: return
        val firstItem = group.children?.firstOrNull {
            it.checkIsUnLimit()
        } ?: return

        group.children?.resetSelectState()
        firstItem.isSelected = true

        resetOtherParentItemSelectedState(item, firstItem)
    }

    override fun onSecondFilterItemClick(item: FilterEntity<*>, child: FilterChildItem<*>) {
        super.onSecondFilterItemClick(item, child)

        resetOtherParentItemSelectedState(item, child)
    }


    // 拾掉同一 item 的其他子项
    private fun resetOtherParentItemSelectedState(
        item: FilterEntity<*>,
        child: FilterChildItem<*>
    ): Int {
        // Stays -1 for a single-level entity or when no group contains child; if several groups
        // contain it, the last one wins.
        var groupPosition = -1
        if (item.hasMultiLevel()) {
            item.childItems.forEachIndexed { i, it ->
                when (it) {
                    is FilterChildItemGroup<*, *> -> {
                        // Groups that do not own child lose all their child selections, and a
                        // group that is itself unlimited is deselected too; non-group items are
                        // not touched.
                        if ((it.children?.indexOf(child) ?: -1) == -1) {
                            it.children?.resetSelectState()
                            if (it.checkIsUnLimit()) {
                                it.isSelected = false
                            }
                        } else {
                            groupPosition = i
                        }
                    }

                }
            }
        }
        return groupPosition
    }
}
