/*
 * Lets callers decide how a tab's icon changes with its title and selection state.
 */
package com.talravel.aidata.widget

import android.widget.ImageView

interface IIconTabStrategy {
    fun changeIcon(title: String, isSelect: Boolean, iconIv: ImageView)
}
