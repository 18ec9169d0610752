package com.talravel.aidata.mvp.aidata.monitor.view.fragment

/**
 * The no-op picture action is declared with the Taobao library pages; this name joins it.
 */
internal typealias EmptyPictureAction = com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.EmptyPictureAction
