/*
 * Binds a switch filter entity to a title row whose Switch is themed from mThemeStrategy. Each
 * bind detaches the change listener and sets isChecked from childItem, where null counts as off.
 * It then attaches a listener that writes the new state back into childItem and calls
 * onChildItemClick, then onAfterChildItemClick.
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.SwitchFilterEntity

/**
 * 标题开关 类型的规格
 */
class TitleSwitchFilterItemHelper(context: Context, type: FilterLayoutType) :
    BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int = R.layout.filter_item_title_switch

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        // Theming runs before the type check, so the switch is styled even for other entity types,
        // and mThemeStrategy must already be set or the !! throws.
        helper.itemView.findViewById<Switch>(R.id.mSwitch)
            .setTrackResource(mThemeStrategy!!.filterSwitchTrack)
        helper.itemView.findViewById<Switch>(R.id.mSwitch)
            .setThumbResource(mThemeStrategy!!.filterSwitchThumb)
        val mFilterEntity = item as? SwitchFilterEntity ?: return
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).run {
            text = mFilterEntity.groupName
        }
        helper.itemView.findViewById<Switch>(R.id.mSwitch).apply {
            // Clearing the listener first keeps the isChecked assignment below from firing the
            // previous listener, which would write the new value into another entity and raise a
            // false click.
            setOnCheckedChangeListener(null)
            isChecked = mFilterEntity.childItem == true
            setOnCheckedChangeListener { buttonView, isChecked ->
                mFilterEntity.childItem = buttonView.isChecked
                onChildItemClick(
                    helper.itemView.findViewById(R.id.mSwitch),
                    mFilterEntity as FilterEntity<Boolean>,
                    mFilterEntity.groupName
                )
                onAfterChildItemClick(
                    helper.itemView.findViewById(R.id.mSwitch),
                    mFilterEntity as FilterEntity<Boolean>
                )
            }
        }
    }
}
