/*
 * Chooses a tab's icon from its title. Each of three known titles has a selected and an unselected
 * drawable, and the isSelect flag picks between them.
 */
package com.talravel.aidata.widget

import android.widget.ImageView
import com.talravel.aidata.R

/**
 * A singleton, so one shared strategy instance serves every tab.
 */
object ZxhIconTabStrategy : IIconTabStrategy {

    override fun changeIcon(title: String, isSelect: Boolean, iconIv: ImageView) {
        // Titles are matched exactly; any other title leaves the ImageView's current image
        // untouched.
        when (title) {
            "品牌概览" -> {
                if (isSelect) {
                    iconIv.setImageResource(R.drawable.ic_zxh_brand_select)
                } else {
                    iconIv.setImageResource(R.drawable.ic_zxh_brand_unselect)
                }
            }
            "合作达人" -> {
                if (isSelect) {
                    iconIv.setImageResource(R.drawable.ic_zxh_host_select)
                } else {
                    iconIv.setImageResource(R.drawable.ic_zxh_host_unselect)
                }
            }
            "笔记列表" -> {
                if (isSelect) {
                    iconIv.setImageResource(R.drawable.ic_zxh_note_select)
                } else {
                    iconIv.setImageResource(R.drawable.ic_zxh_note_unselect)
                }
            }
            else -> {

            }
        }
    }

}
