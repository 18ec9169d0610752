package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract

/**
 * @Description 空白View
 */
interface BlankView : BaseContract.BaseView
