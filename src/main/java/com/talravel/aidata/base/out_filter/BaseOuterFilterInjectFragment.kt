/*
 * Injected, lazily loaded counterpart of BaseOuterFilterFragment: the layout id and widget setup
 * go through a lazily created OutFilterController. The controller's initWidget runs after
 * super.initWidget, so it works on the view the parent has already prepared.
 */
package com.talravel.aidata.base.out_filter

import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener

abstract class BaseOuterFilterInjectFragment<T : BaseContract.BasePresenter<*>> :
    BaseInjectLazyLoadFragment<T>(), OutFilterFunction {


    val mOutFilterController: OutFilterController by lazy {
        createOutFilterController()
    }

    protected open fun createOutFilterController() = OutFilterController(this)


    /**
     * Reading the layout id is what first creates the controller, so an override of
     * createOutFilterController cannot rely on state set later in setup.
     */
    override fun getLayoutId() = mOutFilterController.getLayoutId()

    override fun initWidget() {
        super.initWidget()
        mOutFilterController.initWidget()
    }

    /**
     * Called with the reused child, or null if it is not a filter listener; empty by default.
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {

    }


}
