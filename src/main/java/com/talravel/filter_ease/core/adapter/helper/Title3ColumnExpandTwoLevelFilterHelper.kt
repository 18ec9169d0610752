/*
 * Binds one filter entry with a title, a three-column grid of recommended choices and an
 * expandable two-pane area, where the first-level list of groups decides what the second-level
 * list of that group's children shows. convert reuses the adapters already attached to the
 * holder's RecyclerViews, or creates them, then wires click callbacks that route every choice
 * through onChildItemClick, update the entry's displayName, refresh the grid and redraw the
 * summary text. The three adapters share state through the FilterEntity: isExpand, the selection
 * flags on childItems and displayName. The expand callback builds or reuses the panes, fixes which
 * group is selected and scrolls both lists to the selected rows; the hide callback collapses the
 * area and may reset selection to the unlimited entry. Empty open hooks let subclasses react to
 * clicks in each area.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.ExpandTwoLevelBaseFilterAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.adapter.FirstChooseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.SecondChooseFilterTypeAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.support.OnItemClickCallback
import com.talravel.filter_ease.core.support.OnItemExpandClickCallBack

/**
 * Open so subclasses can configure the second-level adapter and react to clicks through the empty
 * hooks at the end.
 */
open class Title3ColumnExpandTwoLevelFilterHelper(
    context: Context,
    type: FilterLayoutType,
) : Title3ColumnFilterItemHelper(context,type) {

    /**
     * convert casts the sub-adapter to ExpandTwoLevelBaseFilterAdapter, so an override must return
     * that type or a subclass, or the cast throws ClassCastException.
     */
    override fun createSubAdapter(): ExpandBaseFilterTypeAdapter = ExpandTwoLevelBaseFilterAdapter()

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        // The ids do not follow the variable order: mRv holds the grid, mRvFirstExpand the
        // first-level list and mRvExpand the second-level list.
        val secondRecyclerView = helper.getView<RecyclerView>(R.id.mRv)
        val thirdRecyclerView = helper.getView<RecyclerView>(R.id.mRvExpand)
        val firstRecyclerView = helper.getView<RecyclerView>(R.id.mRvFirstExpand)
        val expandArea = helper.getView<View>(R.id.mGroupExpand)
        helper.getView<TextView>(R.id.mTvTitle).text = item.groupName

        // With no animator, the notifyDataSetChanged calls after each selection redraw rows
        // without change animations.
        secondRecyclerView.itemAnimator = null
        // The adapter lives on the recycled RecyclerView, so a rebound holder keeps it and only
        // resets its config; only a new holder gets the theme and the three-column grid.
        val subAdapter = if (secondRecyclerView.adapter == null) {
            ( createSubAdapter().apply {
                themeStrategy = hostAdapter.themeStrategy
                secondRecyclerView.layoutManager = GridLayoutManager(context, 3)
                secondRecyclerView.adapter = this
            } )
        } else {
            (secondRecyclerView.adapter as ExpandBaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        }

        ( subAdapter as ExpandTwoLevelBaseFilterAdapter ).setFilterEntity(item)
        // Callbacks are set again on every bind because they capture this item and holder.
        subAdapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                // For a group, the name passed is its first child's itemName, so picking a group
                // in the grid selects its first second-level entry; displayName still uses the
                // group's own name.
                return onChildItemClick(view, item, (child as? FilterChildItemGroup<*, *>)?.children?.firstOrNull()?.itemName ?: child.itemName).also { isSelected ->
                    if (isSelected) {
                        item.displayName = getItemDisplayNameByValue(item, child.itemName)
                        // 推荐区筛选之后的回调
                        onRecommendAreaFilterItemClick(subAdapter, item, child)
                    }
                }
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                setSelectTitleStatus(helper, item)
            }
        }
        setDisplayTextColor(helper)
        setSelectTitleStatus(helper, item)
        // The recommended list becomes the grid data; a null list is passed through as null.
        subAdapter.setNewData((item.mRecommendList as MutableList<FilterChildItem<*>>?)?.takeIf { it is MutableList<*> })

        Log.d("item.childItems", item.childItems.toString())
        // Runs when the grid asks to expand; marks the entry expanded so a rebind restores the
        // open state.
        subAdapter.mOnItemExpandClickCallBack = object : OnItemExpandClickCallBack {
            override fun onExpandClick(view: View?) {
                item.isExpand = true
                val childItems = item.childItems
                firstRecyclerView.visibility = View.VISIBLE
                // Both pane adapters are created together on the first expand and read back by
                // cast afterwards, so the two views must hold these adapter types. Multi-select
                // mode is copied from the grid adapter.
                val (firstAdapter, secondAdapter) = if(firstRecyclerView.adapter == null) {
                    firstRecyclerView.layoutManager = LinearLayoutManager(context)
                    val firstAdapter = FirstChooseFilterTypeAdapter().apply {
                        themeStrategy = mThemeStrategy
                        setIsMulti(subAdapter.isMulti())
                        firstRecyclerView.adapter = this
                    }
                    thirdRecyclerView.layoutManager = LinearLayoutManager(context)
                    val secondAdapter = SecondChooseFilterTypeAdapter().apply {
                        themeStrategy = mThemeStrategy
                        setIsMulti(subAdapter.isMulti())
                        thirdRecyclerView.adapter = this
                    }
                    initSecondChooseFilterAdapter(secondAdapter)
                    // A wrap-content first list lets second-level rows span several lines.
                    if(firstRecyclerView.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        secondAdapter.setIsSupportLines(true)
                    }
                    firstAdapter to secondAdapter
                } else{
                    (firstRecyclerView.adapter as FirstChooseFilterTypeAdapter) to (thirdRecyclerView.adapter as SecondChooseFilterTypeAdapter)
                }
                // The first pane is linked to the second, then both get the entry before any data
                // is set.
                firstAdapter.setSecondAdapter(secondAdapter)
                firstAdapter.setFilterEntity(item)
                secondAdapter.setFilterEntity(item)
                firstAdapter.mOnItemClickCallback = object : OnItemClickCallback {
                    override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                        // At the first level the subclass hook runs before displayName is updated;
                        // the second level does it the other way round.
                        return onChildItemClick(view, item, child.itemName).also { isSelected ->
                            if(isSelected) {
                                onFirstFilterItemClick(item, child)
                                item.displayName = getItemDisplayNameByValue(item, child.itemName)
                            }
                        }
                    }

                    override fun onAfterSelect(view: View?) {
                        onAfterChildItemClick(view, item)
                        item.isExpand = true

                        // A new group was chosen, so the second list returns to the top when it
                        // has rows.
                        val allData = secondAdapter.data
                        if(allData.isNotEmpty()) {
                            thirdRecyclerView.scrollToPosition(0)
                        }
                        // Refreshes the grid so its selection matches the choice made in the
                        // panes.
                        subAdapter.notifyDataSetChanged()
                        setSelectTitleStatus(helper, item)
                    }

                }
                secondAdapter.mOnItemClickCallback = object : OnItemClickCallback {
                    override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                        return onChildItemClick(view, item, child.itemName).also { isSelected ->
                            if(isSelected){
                                item.displayName = getItemDisplayNameByValue(item, child.itemName)
                                onSecondFilterItemClick(item, child)
                            }
                        }
                    }

                    override fun onAfterSelect(view: View?) {
                        onAfterChildItemClick(view, item)
                        item.isExpand = true
                        subAdapter.notifyDataSetChanged()
                        setSelectTitleStatus(helper, item)
                    }

                }

                // first-level groups that already have a selected child
                val selectList = childItems.filter { childItem ->
                    val childChildItems = (childItem as? FilterChildItemGroup<*, *>)?.children?.toMutableList()
                    val selectItem = childChildItems?.getSelectItem()
                    selectItem != null && selectItem.isNotEmpty()
                }
                // With no group holding a selected child and no first-level entry selected, the
                // first entry is selected; for groups A, B, C with nothing chosen, A becomes
                // selected.
                if(selectList.isEmpty()) {
                    val hasSelected = childItems.any { it.isSelected }
                    if(!hasSelected){
                        childItems.forEachIndexed { index, item ->
                            item.isSelected = index == 0
                        }
                    }
                } else {
                    // Otherwise only the first group with a selected child stays selected: if B
                    // and C have selected children, B is selected and A and C are cleared.
                    childItems.forEach { item ->
                        item.isSelected = selectList.contains(item) && selectList.indexOf(item) == 0
                    }
                }

                firstAdapter.setNewData(childItems)
                // Only the selected group feeds the second pane and is scrolled to in both lists.
                childItems.forEachIndexed { index, childItem ->
                    if(childItem is FilterChildItemGroup<*,*>
                        && childItem.isSelected) {
                        val childChildItems = childItem.children
                        secondAdapter.setNewData(childChildItems)
                        childChildItems?.let { cCItems ->
                            if(cCItems.isNotEmpty()) {
                                // indexOf(null) returns -1 when no child is selected, and the next
                                // line clamps that to 0.
                                var scys = cCItems.indexOf(cCItems.filter { cCItem ->
                                    cCItem.isSelected
                                }.firstOrNull())
                                if (scys < 0) scys = 0

                                (thirdRecyclerView.layoutManager as LinearLayoutManager).run {
                                    // Scrolls when the target is at or above the first fully
                                    // visible row or at or below the last visible one: with rows 2
                                    // to 6 visible, target 4 stays put and target 2 scrolls.
                                    if(findFirstCompletelyVisibleItemPosition() >= scys || findLastVisibleItemPosition() <= scys)
                                        thirdRecyclerView.scrollToPosition(scys)
                                }
                            }

                        }
                        (firstRecyclerView.layoutManager as LinearLayoutManager).run {
                            if(findFirstCompletelyVisibleItemPosition() >= index || findLastVisibleItemPosition() <= index)
                                firstRecyclerView.scrollToPosition(index)
                        }
                    }
                }
                // The area is shown only after both panes have data, then the subclass is told the
                // expand finished.
                expandArea.visibility = View.VISIBLE
                onAfterChildItemExpandClick(view, item)
            }

            // Collapses the area and clears isExpand so the next bind keeps it closed.
            override fun onHideClick() {
                item.isExpand = false
                expandArea.visibility = View.GONE
                if(!item.layoutType.isMultiSelectLayout) {
                    // Single-select only: when the first level allows unlimited, the second does
                    // not, and no selected group has a selected child, every choice is cleared and
                    // the unlimited entry is selected.
                    if(item.isFirstLevelSupportUnLimit()
                        && !item.isSecondLevelSupportUnLimit()
                        && !item.selectChildItem.any { (it as FilterChildItem<*>).selectChildItem.isNotEmpty() }
                        ) {
                        item.childItems.resetSelectState()
                        item.childItems.find { it.checkIsUnLimit() }?.isSelected = true
                    }
                }
            }
        }
        // Restores the expand state on rebind: collapsed entries hide the area and the show-more
        // state.
        if (!item.isExpand) {
            subAdapter.hideShowMore()
            expandArea.visibility = View.GONE
        } else {
            // An expanded entry shows the area only when it is a record or useOldExpand is off.
            if (item.isRecord || !item.uiOption.useOldExpand) {
                expandArea.visibility = View.VISIBLE
                val firstAdapter = firstRecyclerView.adapter as? FirstChooseFilterTypeAdapter
                val secondAdapter = thirdRecyclerView.adapter as? SecondChooseFilterTypeAdapter
                // keepShowMore runs when either pane is missing or the first pane does not hold
                // this entry's childItems, as after recycling to another entry.
                if (secondAdapter == null || firstAdapter == null || firstAdapter.data != item.childItems) {
                    subAdapter.keepShowMore()
                }
            }
        }
    }

    /**
     * For grouped entries the summary reads "group - child", so group "A" with child "B" shows "A
     * - B"; "不限" shows when the first selected group has no selected child or the entries are not
     * groups.
     */
    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val textView = helper.getView<TextView>(R.id.mTvValue).apply {
            visibility = View.VISIBLE
        }
        if(item.childItems.firstOrNull() is FilterChildItemGroup<*, *>) {
            if((item.selectChildItem.firstOrNull() as? FilterChildItemGroup<*, *>)?.selectChildItem.isNullOrEmpty()) {
                textView.text = "不限"
            } else {
                val secondSelectItem = item.selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()
                textView.text = StringBuilder().apply {
                    append(item.selectChildItem.firstOrNull()?.itemName ?: "")
                    append(" - ")
                    // With isNeedRenameSameTitle, a name containing the fixed separator is cut to
                    // the text before it, unless that text is empty or equals the whole name; "X"
                    // plus separator plus "Y" shows "X".
                    if(item.uiOption.isNeedRenameSameTitle) {
                        val name = secondSelectItem?.itemName
                        if(name != null && name.contains("&#&#*+-()\uff09\uff09\uff08\uff09")) {
                            val split = name.split("&#&#*+-()\uff09\uff09\uff08\uff09")
                            val itemName = split.getOrNull(0)
                            if(!itemName.isNullOrEmpty() && itemName != name) {
                                append(itemName)
                            } else {
                                append(name)
                            }
                        } else {
                            append(name)
                        }
                    } else {
                        append(secondSelectItem?.itemName)
                    }
                }.toString()
            }
        } else {
            textView.text = "不限"
        }
        // The value text counts as selected when checkIsUnLimit accepts the shown text.
        textView.isSelected = checkIsUnLimit(textView.text.toString())
    }

    /**
     * Called once when the panes are first created, after theme and multi-select mode are set and
     * before the width check.
     */
    open fun initSecondChooseFilterAdapter(secondAdapter: SecondChooseFilterTypeAdapter) {

    }

    /**
     * Called after a successful first-level selection, before displayName is updated.
     */
    open fun onFirstFilterItemClick(item: FilterEntity<*>, child: FilterChildItem<*>) {

    }

    /**
     * Called after a successful grid selection, once displayName has been updated.
     */
    open fun onRecommendAreaFilterItemClick(adapter: ExpandBaseFilterTypeAdapter, item: FilterEntity<*>, child: FilterChildItem<*>) {

    }

    /**
     * Called after a successful second-level selection, once displayName has been updated.
     */
    open fun onSecondFilterItemClick(item: FilterEntity<*>, child: FilterChildItem<*>) {

    }
}
