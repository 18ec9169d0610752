/*
 * Callbacks for expanding, which gets the clicked view, and collapsing, which gets none.
 */
package com.talravel.filter_ease.core.support

import android.view.View

interface OnItemExpandClickCallBack {
    /**
     * 点击展开
     */
    fun onExpandClick(view: View?)

    /**
     * 点击收起
     */
    fun onHideClick()
}
