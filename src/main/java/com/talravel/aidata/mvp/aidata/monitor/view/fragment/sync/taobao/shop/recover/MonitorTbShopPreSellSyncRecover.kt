/*
 * Reuses the hot-sale conversion, since the pre-sell page shares its filter items.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop.recover

class MonitorTbShopPreSellSyncRecover : MonitorTbShopHotSaleSyncRecover()
