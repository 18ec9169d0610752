/*
 * Binds a title and a Switch for a SwitchFilterEntity and mirrors the switch state into the
 * entity's childItem. If a theme strategy is present, it supplies the thumb and track drawables
 * before any data is bound. The listener is removed while isChecked is set from the entity and
 * added again afterwards, so binding a recycled row reports no change that the user did not make.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * 左侧是标题，右侧一般为开关
 */
class TitleSwitchFilterItemHelper(
    context: Context,
    type: FilterLayoutType
) : BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_switch
    }

    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {
        val mSwitch = helper.getView<Switch>(R.id.mSwitch)
        val contentTitle = helper.getView<TextView>(R.id.mTvTitle)
        // When mThemeStrategy is null, theming is skipped. It runs before the type check, so it
        // also applies to items that return early.
        mThemeStrategy?.also {
            mSwitch.setThumbResource(it.getFilterSwitchThumb())
            mSwitch.setTrackResource(it.getFilterSwitchTrack())
        }
        val switchFilterEntity = item as? SwitchFilterEntity ?: return
        contentTitle.text = switchFilterEntity.groupName
        // Without this, setting isChecked below could fire the listener left from an earlier bind
        // of this view.
        mSwitch.setOnCheckedChangeListener(null)
        // A null childItem counts as off.
        mSwitch.isChecked = switchFilterEntity.childItem == true
        mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            switchFilterEntity.childItem = isChecked
            // childItem is already updated when the hooks run.
            onChildItemClick(mSwitch, switchFilterEntity, switchFilterEntity.groupName)
            onAfterChildItemClick(mSwitch, switchFilterEntity)
        }
    }
}
