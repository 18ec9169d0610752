/*
 * Binds a switch-style filter entity to a row with a title and a tappable check mask whose image
 * is an options icon when on and a gray circle when off. A click toggles the mask's selected
 * state, writes it into childItem, calls onChildItemClick and then onAfterChildItemClick, and
 * reloads the image. Each bind restores the mask and the image from childItem, so a recycled row
 * matches its entity.
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.SwitchFilterEntity

class TitlePicCheckFilterItemHelper(context: Context, type: FilterLayoutType) :
    BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int = R.layout.filter_item_title_pic_check

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        // Items that are not SwitchFilterEntity leave the row as the recycled view last showed it.
        val mFilterEntity = item as? SwitchFilterEntity ?: return
        helper.itemView.findViewById<TextView>(R.id.tvTitle).run {
            text = mFilterEntity.groupName
        }
        helper.itemView.findViewById<View>(R.id.viewMaskCheck).run {
            setOnClickListener {
                // The new value is read back from the view after toggling, so the entity, the
                // callbacks and the image all get the same state.
                it.isSelected = !it.isSelected
                val select = it.isSelected
                mFilterEntity.childItem = select
                onChildItemClick(
                    it,
                    mFilterEntity as FilterEntity<Boolean>,
                    mFilterEntity.groupName
                )
                onAfterChildItemClick(it, mFilterEntity as FilterEntity<Boolean>)
                setIvPic(helper.itemView.findViewById(R.id.mIvCheck), select)
            }
        }
        // A null childItem counts as unchecked, the same as false.
        helper.itemView.findViewById<View>(R.id.viewMaskCheck).isSelected =
            mFilterEntity.childItem == true
        setIvPic(
            helper.itemView.findViewById<ImageView>(R.id.mIvCheck),
            mFilterEntity.childItem == true
        )
    }

    private fun setIvPic(view: ImageView, select: Boolean) {
        Glide.with(view).load(
            if (select) R.drawable.icon_options
            else R.drawable.bg_circle_gray_cc_line_2_shape
        ).into(view)
    }
}
