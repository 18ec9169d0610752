/*
 * Binds a titled filter group into a row whose three-column grid shows the recommended children
 * and, once expanded, either swaps in all children (old mode) or opens a separate vertical list
 * below the grid. convert reuses the sub-adapters already attached to each RecyclerView. On a
 * recycled row it only refreshes their data and callbacks. Clicks in the grid and in the expanded
 * list both go through onChildItemClick, update item.displayName, then onAfterChildItemClick and
 * setSelectTitleStatus. The entity's isExpand flag is the shared state that decides what the next
 * bind shows.
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.template.getSelectPosition
import com.talravel.aidata.utils.template.visibleStateChange
import com.talravel.aidata.widget.IconFontTextView
import com.talravel.aidata.widget.ScrollSubRecyclerView
import com.talravel.aidata.widget.filter.adapter.AllBaseFilterTypeAdapter
import com.talravel.aidata.widget.filter.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean
import com.talravel.aidata.widget.filter.support.OnItemClickCallback
import com.talravel.aidata.widget.filter.support.OnItemExpandClickCallBack

/**
 * 带标题的可展开、收起的三列过滤条目
 *
 */
open class Title3ColumnExpandFilterItemHelper(context: Context,
                                              type: FilterLayoutType
) : Title3ColumnFilterItemHelper(context, type) {

    /**
     * When the grid resets its own selection, it also resets the bound entity's children so model
     * and grid agree. currentFilterEntity is assigned in convert; before that the ?. call skips
     * the reset.
     */
    open override fun createSubAdapter(): ExpandBaseFilterTypeAdapter = object : ExpandBaseFilterTypeAdapter(){
        override fun resetChildItemSelectState() {
            super.resetChildItemSelectState()
            currentFilterEntity?.resetChildItemSelectState()
        }
    }

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.groupName

        // A DataTip of the Null kind means no tip. Any other kind shows the icon and registers its
        // click with the holder, so the host adapter's child-click listener receives it.
        val hasDataTip=item.uiOption.dataTip !is UIOptionBean.DataTip.Null
        visibleStateChange(hasDataTip, helper.itemView.findViewById<IconFontTextView>(R.id.itvDataTip))
        if (hasDataTip){
            helper.addOnClickListener(R.id.itvDataTip)
        }

        val rv = helper.itemView.findViewById<RecyclerView>(R.id.mRv)
        // With no animator, setNewData and notifyDataSetChanged redraw at once without change
        // animations.
        rv.itemAnimator = null
        val adapter: ExpandBaseFilterTypeAdapter
        // The sub-adapter and grid are built only on the first bind of this view. Later binds cast
        // the existing one, so mRv must only ever hold an ExpandBaseFilterTypeAdapter. The theme
        // strategy is copied only at creation.
        if (rv.adapter == null) {
            adapter = createSubAdapter()
            adapter.themeStrategy=hostAdapter.themeStrategy
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = adapter
        } else {
            adapter = rv.adapter as ExpandBaseFilterTypeAdapter
        }

        // In the new mode the grid keeps the recommended list even when expanded, because the full
        // list goes to mRvExpand. The cast requires mRecommendList to be a MutableList of
        // FilterChildItem.
        if (item.isExpand&&item.uiOption.useOldExpand) {
            adapter.setNewData(item.childItems)
        } else {
            adapter.setNewData(item.mRecommendList as MutableList<FilterChildItem<*>>)
        }

        adapter.currentFilterEntity=item
        // The callbacks are rebuilt on every bind, so they capture this item and holder; a
        // recycled row never acts on its previous entity. The display name changes only when
        // onChildItemClick reports a selection.
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                val isSelect = onChildItemClick(view, item, child.itemName)
                if (isSelect) {
                    item.displayName = getItemDisplayNameByValue(item, child.itemName)
                }
                return isSelect
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                setSelectTitleStatus(helper, item)
            }
        }

        setDisplayTextColor(helper)
        setSelectTitleStatus(helper, item)

        adapter.mOnItemExpandClickCallBack = object : OnItemExpandClickCallBack {
            override fun onExpandClick(view: View?) {
                // isExpand is set before the mode check, so both modes keep the group expanded on
                // later binds.
                item.isExpand = true

                if (item.uiOption.useOldExpand){
                    adapter.setNewData(item.childItems)
                    onAfterChildItemExpandClick(view, item)
                    return
                }

                val childItems = item.childItems
                val expandRv = helper.itemView.findViewById<ScrollSubRecyclerView>(R.id.mRvExpand)
                helper.itemView.findViewById<ScrollSubRecyclerView>(R.id.mRvFirstExpand).visibility = View.GONE
                val layoutManager: LinearLayoutManager
                val expandAdapter: AllBaseFilterTypeAdapter
                // The expanded list's adapter is built once per view and copies the grid's multi
                // flag at that moment. By click time the multi subclasses have already set that
                // flag on the grid.
                if (expandRv.adapter == null) {
                    expandAdapter = AllBaseFilterTypeAdapter()
                    expandAdapter.themeStrategy = mThemeStrategy
                    expandAdapter.setIsMulti(adapter.isMulti())
                    expandRv.adapter = expandAdapter
                    layoutManager = LinearLayoutManager(context)
                    expandRv.layoutManager = layoutManager
                } else {
                    layoutManager = expandRv.layoutManager as LinearLayoutManager
                    expandAdapter = expandRv.adapter as AllBaseFilterTypeAdapter
                }
                // After a pick in the expanded list, the grid is refreshed so its selection marks
                // match the model, and the group stays expanded.
                expandAdapter.mOnItemClickCallback = object : OnItemClickCallback {
                    override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                        val isSelect = onChildItemClick(view, item, child.itemName)
                        if (isSelect) {
                            item.displayName = getItemDisplayNameByValue(item, child.itemName)
                        }
                        return isSelect
                    }

                    override fun onAfterSelect(view: View?) {
                        onAfterChildItemClick(view, item)
                        item.isExpand = true
                        adapter.notifyDataSetChanged()
                        setSelectTitleStatus(helper, item)
                    }

                }
                expandAdapter.setNewData(childItems)
                // The list scrolls only when the selected child lies at or before the first fully
                // visible row, or at or after the last visible row. Example: with rows 0–7
                // visible, a selection at 12 scrolls and one at 3 does not.
                val selectPosition = childItems.getSelectPosition()
                if (selectPosition >= 0) {
                    val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    if (firstPosition >= selectPosition || lastPosition <= selectPosition) {
                        expandRv.scrollToPosition(selectPosition)
                    }
                }
                helper.itemView.findViewById<Group>(R.id.mGroupExpand).visibility = View.VISIBLE
                onAfterChildItemExpandClick(view, item)
            }

            override fun onHideClick() {
                // Collapsing happens only for recorded items or when the child count is outside
                // the range given by the two FilterEntity limits; otherwise the click leaves the
                // group expanded.
                if (item.isRecord || item.childItems.size < FilterEntity.NOT_RECORD_ITEM_MIN_NUM || item.childItems.size > FilterEntity.NOT_RECORD_ITEM_MAX_NUM) {
                    item.isExpand = false
                    helper.itemView.findViewById<Group>(R.id.mGroupExpand).visibility = View.GONE
                }
            }
        }
        // When expanded in the new mode, the grid keeps its show-more control whenever the
        // expanded list is missing or holds different data, compared with list equality. When
        // expanded in the old mode, nothing here changes.
        if (!item.isExpand) {
            adapter.hideShowMore()
            helper.itemView.findViewById<Group>(R.id.mGroupExpand).visibility = View.GONE
        } else if (!item.uiOption.useOldExpand) {
            helper.itemView.findViewById<Group>(R.id.mGroupExpand).visibility = View.VISIBLE
            val expandRv = helper.itemView.findViewById<ScrollSubRecyclerView>(R.id.mRvExpand)
            val expandAdapter: AllBaseFilterTypeAdapter? = if (expandRv.adapter is AllBaseFilterTypeAdapter) {
                expandRv.adapter as AllBaseFilterTypeAdapter
            } else {
                null
            }
            if (expandAdapter == null || expandAdapter.data != item.childItems) {
                adapter.keepShowMore()
            }
        }
    }
}
