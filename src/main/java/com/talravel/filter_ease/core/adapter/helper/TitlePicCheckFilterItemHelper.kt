/*
 * Binds a filter row that shows a title and a check image for a SwitchFilterEntity, with a mask
 * view over the row holding the selected state and taking taps. A tap flips the mask, writes the
 * new state into the entity's childItem, calls the base helper's click hooks, then redraws the
 * check image. Each bind resets the mask and image from childItem, so a recycled row shows this
 * entity's state.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * 左侧是标题+图片，右侧一般为勾选框
 */
class TitlePicCheckFilterItemHelper(
    context: Context,
    type: FilterLayoutType
) : BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_pic_check
    }

    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {

        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        // 蒙层负责处理点击并记录选中状态
        val viewMaskCheck = helper.getView<View>(R.id.viewMaskCheck)
        val ivCheck = helper.getView<ImageView>(R.id.mIvCheck)

        // Items that are not a SwitchFilterEntity return here, after the views are looked up but
        // before anything is set on them.
        val switchFilterEntity = item as? SwitchFilterEntity ?: return
        tvTitle.text = switchFilterEntity.groupName

        //点击回调 带出状态
        viewMaskCheck.setOnClickListener {
            // The flip comes first so isChecked reads the new state; for example, an unselected
            // mask becomes selected and childItem becomes true.
            viewMaskCheck.isSelected = !viewMaskCheck.isSelected

            var isChecked = viewMaskCheck.isSelected
            // The entity is updated before the callbacks run, so they see the new value.
            switchFilterEntity.childItem = isChecked
            onChildItemClick(viewMaskCheck, switchFilterEntity, switchFilterEntity.groupName)
            onAfterChildItemClick(viewMaskCheck, switchFilterEntity)
            setIvPic(ivCheck, isChecked)
        }
        // A null childItem counts as unchecked.
        viewMaskCheck.isSelected = switchFilterEntity.childItem == true
        setIvPic(ivCheck, switchFilterEntity.childItem == true)

    }

    /**
     * Loads the checked drawable or the gray outline circle into the check view, based on
     * isChecked.
     */
    private fun setIvPic(ivCheck: ImageView, isChecked: Boolean) {
        Glide.with(ivCheck)
            .load(
                if (isChecked)
                    R.drawable.icon_options
                else
                    R.drawable.bg_circle_gray_cc_line_2_shape
            )
            .into(ivCheck)

    }

}
