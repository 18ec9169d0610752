/*
 * Renders a list of sort options with two row layouts and manages their selection when tapped.
 * Normal and switch items share one layout and are bound by convertNormalSort, while the
 * union-sort item uses its own switch layout. Any listener set from outside is wrapped in
 * OnProxyItemClickListener. The proxy first updates the items' value and selection in data, then
 * calls the outside listener, then refreshes the list, so the listener sees the new state. At most
 * one union-sort item is allowed, and its selected flag toggles apart from the single selection
 * among the other items.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.databinding.AdapterCameraSortBinding
import com.talravel.aidata.databinding.AdapterCameraSortSwitchBinding
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem

/**
 * 识款-相机-排序 adapter
 */
class CameraSortAdapter : BaseMultiItemQuickAdapter<SortItem, BaseViewHolder>(null) {

    init {
        // 重写点击事件处理
        onItemClickListener = null

        addItemType(SortItem.TYPE_NORMAL, R.layout.adapter_camera_sort)
        addItemType(SortItem.TYPE_SWITCH, R.layout.adapter_camera_sort)
        addItemType(SortItem.TYPE_UNION_SORT, R.layout.adapter_camera_sort_switch)
    }

    /**
     * Picks the binder by view type, so every row that is not a union-sort row gets the normal
     * binding.
     */
    override fun convert(helper: BaseViewHolder, item: SortItem) {
        when (helper.itemViewType) {
            SortItem.TYPE_UNION_SORT -> convertUnionSort(helper, item)
            else -> convertNormalSort(helper, item)
        }
    }

    private fun convertUnionSort(helper: BaseViewHolder, item: SortItem) {
        AdapterCameraSortSwitchBinding.bind(helper.itemView).apply {
            ivSwitch.isSelected = item.isSelected
            tvSwitchLabel.isSelected = item.isSelected
            tvSwitchLabel.text = item.name
        }
    }

    private fun convertNormalSort(helper: BaseViewHolder, item: SortItem) {
        AdapterCameraSortBinding.bind(helper.itemView).apply {
            tvName.text = item.name
            tvName.isSelected = item.isSelected
            tvName.paint.isFakeBoldText = item.isSelected
            // Only switch items show the direction arrow. The icon follows value: "desc" and "asc"
            // each have their own drawable, and any other value gets the neutral one.
            ivUpAndDown.visibility = if (item.type == SortItem.TYPE_SWITCH) View.VISIBLE else View.GONE
            when (item.value) {
                "desc" -> ivUpAndDown.setImageResource(R.drawable.price_order_heigher)
                "asc" -> ivUpAndDown.setImageResource(R.drawable.price_order_lower)
                else -> ivUpAndDown.setImageResource(R.drawable.ic_camera_switch_normal)
            }
        }
    }

    /**
     * Wrapping here means a null listener still installs the proxy, so taps keep updating
     * selection even with no outside callback.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(OnProxyItemClickListener(listener))
    }

    inner class OnProxyItemClickListener(val host: OnItemClickListener?) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val sortItem = adapter?.getItem(position) as? SortItem ?: return
            if (sortItem.type != SortItem.TYPE_UNION_SORT) {
                // 非联合排序时，先缓存联合排序的状态以便排序时不影响联合排序
                val cacheUnionSortItem = data.firstOrNull { it.type == SortItem.TYPE_UNION_SORT }
                val cacheUnionSortItemSelectedState = cacheUnionSortItem?.isSelected ?: false
                when (sortItem.type) {
                    SortItem.TYPE_SWITCH -> {
                        // Cycles the direction: an unsorted or ascending item becomes "desc", and
                        // a descending one becomes "asc". For example, tapping an item at "asc"
                        // gives "desc".
                        when (sortItem.value) {
                            "" -> sortItem.value = "desc"
                            "asc" -> sortItem.value = "desc"
                            "desc" -> sortItem.value = "asc"
                        }
                        // 重置同一排序组下的所有排序状态
                        updateSortItemValue(sortItem.type, sortItem.name, "")
                    }
                    else -> {
                        // 重置所有升降序排序项的排序状态
                        updateSortItemValue(SortItem.TYPE_SWITCH, "", "")
                    }
                }
                // 单选当前项，并恢复联合排序的选中状态
                resetSelectState(data)
                singleSelect(data, position)
                cacheUnionSortItem?.isSelected = cacheUnionSortItemSelectedState
            } else {
                // A tap on the union item only flips its own flag and leaves the other selection
                // untouched.
                sortItem.isSelected = !sortItem.isSelected
            }
            // 回调外部点击监听
            host?.onItemClick(adapter, view, position)
            notifyDataSetChanged()
        }
    }

    // 更新排序项目
    private fun updateSortItemValue(type: Int, exceptItemName: String?, newValue: String) {
        // Every item of the given type except the one named exceptItemName gets newValue. After a
        // switch tap, only the tapped item keeps a direction.
        data.filter { it.type == type }.forEach {
            if (it.name == exceptItemName) return@forEach
            it.value = newValue
        }
        notifyDataSetChanged()
    }

    fun getSelectPosition() = data.indexOfFirst { it.isSelected }

    fun getSelectionItems() = data.filter { it.isSelected }

    fun getSelectNormalSortItem() = getSelectionItems().firstOrNull { it.type != SortItem.TYPE_UNION_SORT }

    fun getSelectUnionSortItem() = getSelectionItems().firstOrNull { it.type == SortItem.TYPE_UNION_SORT }

    fun select(itemName: String) {
        // Unlike a tap, this does not preserve the union item's flag, and an unknown name does
        // nothing.
        val selectPosition = data.indexOfFirst { it.name == itemName }
        if (selectPosition == -1) return
        resetSelectState(data)
        singleSelect(data, selectPosition)
        notifyDataSetChanged()
    }

    fun changeUnionSortSelectedState(itemName: String, isSelected: Boolean) {
        // Matches by name without checking type, and refreshes only that row.
        val index = data.indexOfFirst { it.name == itemName }
        if (index == -1) return
        val item = data[index]
        item.isSelected = isSelected
        notifyItemChanged(index)
    }

    override fun setNewData(data: List<SortItem>?) {
        // 联合排序个数最多一个
        if ((data?.filter { it.type == SortItem.TYPE_UNION_SORT }?.size ?: 0) > 1) throw Exception("联合排序个数最多一个")
        super.setNewData(data)
    }

}
