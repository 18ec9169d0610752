package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

/**
 * The names MonitorTiktokShopGoodsSubFragment uses for its popup callbacks; they join the
 * callbacks declared beside it.
 */
typealias MonitorTiktokShopGoodsSubFragmentTypeCallback = TypePopupCallback

typealias MonitorTiktokShopGoodsSubFragmentRankCallback = RankPopWindowCallback

typealias MonitorTiktokShopGoodsSubFragmentRankDropCallback = RankDropDownCallback
