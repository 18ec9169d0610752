/*
 * Shows the home functions to sort, with view type 2 for a function row and type 3 for a
 * split-line row. Tapping btnOperate moves a function between two blocks: deletable functions at
 * the top and addable functions below the split line. After each move, the split line is removed
 * when either block is empty and re-added when both have rows. Dragging, driven by
 * HomeFunctionDragCallback, reorders mData through moveItem.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.model.HomeFunctionSortBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.widget.changeVisibleState
import java.util.Collections

class HomeFunctionSortAdapter :
    BaseMultiItemQuickAdapter<AdapterItem<HomeFunctionSortBean>, BaseViewHolder>(null) {

    init {
        addItemType(2, R.layout.adapter_home_function_sort)
        addItemType(3,R.layout.adapter_tab_split)
        // Assigning this property calls the overridden setOnItemChildClickListener, which installs
        // this adapter's own btnOperate handler. The null it passes is not used.
        onItemChildClickListener = null
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem<HomeFunctionSortBean>) {
        when(helper.itemViewType){
            2 ->{
                convertItem(helper,item)
            }
            3 ->{
                // The split row gets 20dp padding on the left, top and right, and 4dp at the
                // bottom.
                helper.itemView.setPadding(
                    AppUtils.dp2px(20f),
                    AppUtils.dp2px(20f),
                    AppUtils.dp2px(20f),
                    AppUtils.dp2px(4f)
                )
            }
        }
    }

    private fun convertItem(helper: BaseViewHolder, entity: AdapterItem<HomeFunctionSortBean>) {
        val item = entity.item
        helper.addOnClickListener(R.id.btnOperate)
        // The operation icon shows only when the item has a custom operation. A null item hides
        // it.
        helper.itemView.findViewById<IconFontTextView>(R.id.itvOp).changeVisibleState(
            item?.hasCustomOp() ?: false
        )
        // canAdd is checked first. If neither applies, -1 leaves the icon text unchanged.
        val iconRes = when {
            item?.canAdd() == true -> R.string.icon_op_add
            item?.canDelete() == true -> R.string.icon_op_delete
            else -> -1
        }
        if (iconRes != -1) {
            helper.itemView.findViewById<IconFontTextView>(R.id.itvOp).setText(iconRes)
        }
        helper.itemView.findViewById<TextView>(R.id.mTvContent).text = item?.name ?: ""

        // An imageId of -1 means no icon, so the image is not set.
        if (item != null && item.imageId != -1) {
            helper.itemView.findViewById<ImageView>(R.id.mIvIcon).setImageResource(item.imageId)
        }
    }

    /**
     * Moves one row by swapping neighbours in turn. For example, from=1 and to=3 swaps 1↔2 and
     * then 2↔3, so the row lands at 3 and the old rows 2 and 3 shift up to 1 and 2.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(mData, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
    }

    override fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener?) {
        // The listener passed in is ignored. Only btnOperate taps are handled, and they move the
        // item to the other block.
        super.setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.btnOperate -> {
                    /*是否支持新增*/
                    when {
                        item?.item?.canAdd() == true -> requestAddOp(position,item)
                        item?.item?.canDelete() == true -> requestDeleteOp(position,item)
                    }
                }
            }
        }
    }

    /*新增*/
    private fun requestAddOp(position: Int, item: AdapterItem<HomeFunctionSortBean>) {
        // The item is removed first, so the insert index below is computed on the list without it.
        mData.remove(item as AdapterItem<HomeFunctionSortBean>?)
        notifyItemRemoved(position)

        // The item is inserted just before the split line or the first non-deletable row, which is
        // the end of the deletable block. If neither exists, it is appended.
        val headCount = findConditionItemIndex(mData.size) {
            it.itemType == 3 || it.item?.canDelete() == false
        }
        mData.add(headCount, item)
        item.item?.refreshOnlineStatus(true)
        notifyItemInserted(headCount)

        // If no addable rows remain, the split line is dropped. If both blocks have rows, one is
        // added when it is missing.
        val hasDataToSelect = !isTargetItemsEmpty {
            it.item?.canAdd() == true
        }
        if (!hasDataToSelect) {
            removeSplitLine()
        }

        val needRemove =
            isTargetItemsEmpty {
                it.item?.canDelete() == true
            }
        if (!needRemove && hasDataToSelect) {
            addSplitLine()
        }
    }

    /*删除操作*/
    private fun requestDeleteOp(position: Int, item: AdapterItem<HomeFunctionSortBean>) {
        val selectedCount = mData.count {
            it.item?.canDelete() == true
        }
        // At least one deletable function must stay. Otherwise a toast is shown and nothing
        // changes.
        if (selectedCount <= 1){
            ToastUtils.showToast("至少保留一个功能")
            return
        }
        mData.remove(item as AdapterItem<HomeFunctionSortBean>?)
        notifyItemRemoved(position)

        // The item goes to the head of the addable block, or to the end of the list if no addable
        // row exists.
        val headCount = findConditionItemIndex(mData.size) {
            it.item?.canAdd() == true
        }
        mData.add(headCount, item)
        item.item?.refreshOnlineStatus(false)
        notifyItemInserted(headCount)

        val hasDataToSelect = !isTargetItemsEmpty {
            it.item?.canDelete() == true
        }
        if (!hasDataToSelect) {
            removeSplitLine()
        }

        val needRemove =
            isTargetItemsEmpty {
                it.item?.canAdd() == true
            }
        if (!needRemove && hasDataToSelect) {
            addSplitLine()
        }
    }

    /*
    * 查找条件item，没有找到则默认target
    * */
    private fun findConditionItemIndex(
        target: Int,
        condition: (AdapterItem<HomeFunctionSortBean>) -> Boolean
    ): Int {
        val index = mData.indexOfFirst(condition)
        // When nothing matches, target is returned. Callers pass mData.size, so the item is
        // appended.
        return if (index != -1) index else target
    }

    /*
    * 是否有指定类型的item
    * */
    private fun isTargetItemsEmpty(condition: (AdapterItem<HomeFunctionSortBean>) -> Boolean): Boolean {
        // Returns true when no row in mData matches the condition.
        return mData.firstOrNull(condition) == null
    }

    /*
    *移除分隔线
    * */
    private fun removeSplitLine() {
        val needRemove =
            mData.indexOfFirst { it.itemType == 3 }
        // Only the first type-3 row is removed, and nothing happens when there is none.
        if (needRemove != -1) {
            mData.removeAt(needRemove)
            notifyItemRemoved(needRemove)
        }
    }

    /*
   *添加分隔线 可以添加
   * */
    private fun addSplitLine() {
        val needAdd =
            mData.indexOfFirst { it.itemType == 3 }
        if (needAdd == -1) {
            // A new split line is placed just before the first addable row, or at the end, and
            // only when none is already present.
            val index = findConditionItemIndex(mData.size) {
                it.item?.canAdd() == true
            }
            mData.add(index, AdapterItem<HomeFunctionSortBean>(itemType = 3))
            notifyItemInserted(index)
        }
    }


}
