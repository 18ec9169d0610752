/*
 * View contract with no members of its own, paired with BlankPresenter.
 */
package com.talravel.filter_ease.core.support

import com.talravel.aidata.common.frame.base.BaseContract

internal interface BlankView : BaseContract.BaseView
