/*
 * Fragment base that hands layout choice and widget setup to an OutFilterController, built lazily
 * from createOutFilterController, so a filter layout and a child fragment get attached after the
 * base setup runs.
 */
package com.talravel.aidata.base.out_filter

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener

abstract class BaseOuterFilterFragment : BaseFragment(), OutFilterFunction {


    val mOutFilterController: OutFilterController by lazy {
        createOutFilterController()
    }

    protected open fun createOutFilterController() = OutFilterController(this)


    /**
     * Reading the layout id is what first creates the controller, so an override of
     * createOutFilterController runs before the view exists and must not use fields set later.
     */
    override fun getLayoutId() = mOutFilterController.getLayoutId()

    override fun initWidget() {
        super.initWidget()
        KhLog.e("nest_frg_lifecyle $this")
        mOutFilterController.initWidget()
    }

    /**
     * Called when a child fragment is reused instead of created; empty here, so subclasses
     * override it to reapply defaults.
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {

    }


}
