/*
 * Callback that returns true or false for a fragment that may be null.
 */
package com.talravel.aidata.mvp.aidata.top.view.activity

import androidx.fragment.app.Fragment

interface OnCheckFirstLoadListener {
    fun checkFirstLoad(fragment: Fragment?): Boolean
}
