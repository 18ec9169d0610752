package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

/**
 * The Taobao monitor fragments are declared one package up; these names join them.
 */
typealias MonitorTaobaoGoodsFragment = com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsFragment

typealias MonitorTaobaoShopOverviewFragment = com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoShopOverviewFragment
