/*
 * Host contract: gives the filter layout, makes the child, and adjusts a reused child.
 */
package com.talravel.aidata.base.out_filter

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener

interface OutFilterFunction {
    fun getFilterLayoutResId(): Int
    fun getDefaultBundle(fragment: OnZxhFilterChangeListener?)
    fun createSubFragment(): BaseFragment
}
