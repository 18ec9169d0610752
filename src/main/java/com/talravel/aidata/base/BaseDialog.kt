/*
 * A base dialog that inflates the given layout as its content, passes that view to initView, and
 * fixes the window at 320 by 379 dp on a transparent background.
 */
package com.talravel.aidata.base

import android.app.Dialog
import android.content.Context
import android.view.View

import com.talravel.aidata.utils.AppUtils

abstract class BaseDialog(context: Context,layout: Int) :Dialog(context){

    init {
        val contextView = View.inflate(context, layout, null)
        setContentView(contextView)
        setCanceledOnTouchOutside(false)
        // This runs inside the base constructor, so a subclass's own properties are not yet
        // initialized when initView is called.
        initView(contextView)
        window?.attributes?.width = AppUtils.dp2px(320F)
        window?.attributes?.height = AppUtils.dp2px(379F)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    abstract fun initView(contextView: View)
}
