/*
 * Callback for passing on an activity result's codes and optional data Intent.
 */
package com.talravel.aidata.mvp.aidata.lib.view.activity

import android.content.Intent

interface OnDateDataSelectReturnListener {
    /**
     * 数据返回
     */
    fun onDateDataSelectChange(requestCode: Int, resultCode: Int, data: Intent?)
}
