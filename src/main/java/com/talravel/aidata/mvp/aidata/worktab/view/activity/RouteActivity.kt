/*
 * Activity subclass whose widget setup step calls a private helper for showing an inspiration
 * selection dialog.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import com.talravel.aidata.base.BaseActivity

class RouteActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initWidget() {
        super.initWidget()
        showInspirationSelectDialog()
    }

    private fun showInspirationSelectDialog() {
    }


}
