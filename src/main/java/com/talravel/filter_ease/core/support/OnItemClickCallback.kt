/*
 * Item click callback: onSelect receives the tapped child and returns a Boolean; onAfterSelect
 * runs after selection.
 */
package com.talravel.filter_ease.core.support

import android.view.View

import com.talravel.filter_ease.core.model.FilterChildItem

interface OnItemClickCallback {
    fun onSelect(view: View?, child: FilterChildItem<*>): Boolean
    /**
     * 选择完之后调用
     */
    fun onAfterSelect(view: View?)
}
