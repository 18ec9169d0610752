/*
 * Gives new-product pages one common lazily loading, injected fragment base, generic over their
 * presenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.BaseContract

abstract class BaseNewProductFragment<T : BaseContract.BasePresenter<*>>
    : BaseInjectLazyLoadFragment<T>()
