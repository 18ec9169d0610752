/*
 * Shows selectable tags, each with an optional rounded logo and a title over a configurable
 * background. Selection lives in the TagItem list itself: selectItem and resetAllSelect change the
 * flags in data and rebind every row. convert then copies each flag to the row's isSelected state.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.mvp.aidata.goods.model.TagItem
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState

class SkcTagAdapter(
    val itemBgRes: Int = R.drawable.layer_skc_bg_color,
    layoutRes: Int = R.layout.adapter_skc_tag
) : BaseQuickAdapter<TagItem, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder, item: TagItem) {
        val ivLogo = helper.getView<ImageView>(R.id.ivLogo)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)

        helper.itemView.setBackgroundResource(itemBgRes)

        // A blank imageUrl hides the logo, but the load below still runs with that URL.
        ivLogo.changeVisibleState(item.imageUrl.isNotBlank())
        GlideUtil.loadRoundedImage(item.imageUrl, ivLogo, radius = AppUtils.dp2px(6f))
        tvTitle.text = item.title

        // The item's flag is reapplied on every bind, so recycled rows never keep another item's
        // selection.
        helper.itemView.isSelected = item.isSelected
    }

    /**
     * Calls resetSelectState before singleSelect, then redraws all rows because the previously
     * selected row may be anywhere in the list.
     */
    fun selectItem(position: Int) {
        data.resetSelectState()
        data.singleSelect(position)
        notifyDataSetChanged()
    }

    fun resetAllSelect() {
        data.resetSelectState()
        notifyDataSetChanged()
    }
}
