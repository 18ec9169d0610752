/*
 * Base for content fragments that get a presenter of type T by field injection.
 * getFragmentComponent builds a Dagger component from the app-wide API component and a
 * FragmentModule wrapping this fragment.
 */
package com.talravel.aidata.base

import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.di.component.DaggerFragmentComponent
import com.talravel.aidata.di.component.FragmentComponent
import com.talravel.aidata.di.module.FragmentModule
import javax.inject.Inject

abstract class BaseContentFragment<T : BaseContract.BasePresenter<*>> : BaseFragment(), BaseContract.BaseView{
    @Inject
    lateinit var mPresenter: T

    override fun showError(msg: String?) {}

    override fun complete() {}

    protected fun getFragmentModule(): FragmentModule {
        return FragmentModule(this)
    }

    protected fun getFragmentComponent(): FragmentComponent {
        return DaggerFragmentComponent.builder()
            .apiComponent(App.instance.mApiComponent)
            .fragmentModule(getFragmentModule())
            .build()
    }

    override fun onDestroy() {
        // Throws if injection never ran, because mPresenter is lateinit.
        mPresenter.detachView()
        super.onDestroy()
    }

}
