/*
 * Singleton View.OnClickListener; one shared instance serves every view it is attached to.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View

object RetailMarketClickListener : View.OnClickListener {

    override fun onClick(view: View) {

    }
}
