package com.talravel.filter_ease.core.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

class FirstChooseFilterTypeAdapter : BaseFilterTypeAdapter(R.layout.adapter_filter_first_choose) {

    private var mSecondAdapter: SecondChooseFilterTypeAdapter? = null

    private var mFilterEntity: FilterEntity<*>? = null

    fun setFilterEntity(bean: FilterEntity<*>) {
        this.mFilterEntity = bean
    }

    fun setSecondAdapter(adapter: SecondChooseFilterTypeAdapter?) {
        mSecondAdapter = adapter
    }

    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        themeStrategy?.run {
            tvTitle.setTextColor(ContextCompat.getColorStateList(mContext, filterTagTextColor))
        }
        tvTitle.text = item.itemName
        // In multi mode this highlight only marks which group is open, not what is chosen inside
        // it.
        tvTitle.isSelected = item.isSelected
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // A callback returning false cancels the click, and nothing changes.
        val canSelect = mOnItemClickCallback?.onSelect(view, data[position]) ?: true

        if (!canSelect) {
            return
        }

        // 为 true 时选择完成后回调 onAfterSelect
        var isSelectedCurrent = false

        (data as List<FilterChildItemGroup<*, *>>)[position].apply {

            // Clicking an unlimited group at position 0 when it does not support unlimited clears
            // every selection of the entity and completes the choice.
            if (position == 0 && isUnLimit && isSupportUnLimit.not()) {

                isSelectedCurrent = true

                mFilterEntity?.resetChildItemSelectState()

            } else {

                Log.d("isSupportUnLimit", isSupportUnLimit.toString())
                // In single mode, a group that supports unlimited clears the whole entity and
                // applies singleSelect(0) to its own children.
                if (isSupportUnLimit && !mIsMulti) {

                    isSelectedCurrent = true

                    mFilterEntity?.resetChildItemSelectState()

                    children?.singleSelect(0)

                } else {

                    // In single mode, clicking a normal group clears the entity's child selections
                    // and does not fire onAfterSelect. The choice completes in the second level.
                    if (!mIsMulti) {
                        mFilterEntity?.childItems?.forEach {
                            it.isSelected = false
                        }
                    } else {
                        // In multi mode, only the group highlights are cleared, so second-level
                        // picks in other groups are kept.
                        data.forEach {
                            (it as FilterChildItemGroup<*, *>).isSelected = false
                        }
                        isSelectedCurrent = true
                    }

                }

            }

            // The clicked group is highlighted in every branch, and its children replace the
            // second-level list.
            isSelected = true

            mSecondAdapter?.setNewData(children)
            notifyDataSetChanged()
        }

        if (isSelectedCurrent) {
            mOnItemClickCallback?.onAfterSelect(view)
        }

    }

}
