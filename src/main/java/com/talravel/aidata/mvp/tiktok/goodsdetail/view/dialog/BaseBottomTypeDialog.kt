package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

/**
 * The same type picker as [com.talravel.aidata.common.frame.base.BaseBottomTypeDialog]; this name
 * joins it.
 */
typealias BaseBottomTypeDialog = com.talravel.aidata.common.frame.base.BaseBottomTypeDialog
