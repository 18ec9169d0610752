/*
 * Creates the quick-entry function delegate from the owner fragment's context, child fragment
 * manager and binding, with the home registration and a paging layout manager.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.HomeSelectedFunctionDelegate

internal class HomeSelectedFunctionDelegateProvider(
    private val owner: HomeMainSelectedFragment
): Function0<HomeSelectedFunctionDelegate> {

    /**
     * Call this only while the owner is attached, because requireContext throws otherwise. Each
     * call builds a new delegate.
     */
    override fun invoke(): HomeSelectedFunctionDelegate {
        return HomeSelectedFunctionDelegate(
            owner.requireContext(),
            owner.childFragmentManager,
            owner.mBinding.mRvQuickEntry,
            HomeFunctionRegister(), // 注册
            HomeFunctionDelegate.PageTurningLayoutManager(10)
        )
    }
}
