/*
 * Singleton click listener whose onClick takes no action for any view.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View

internal object GoodsBlogClickListener : View.OnClickListener {

    override fun onClick(view: View?) {

    }
}
