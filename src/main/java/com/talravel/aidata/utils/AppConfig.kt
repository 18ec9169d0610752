package com.talravel.aidata.utils

import com.talravel.aidata.network.support.ApiConstants

/**
 * App-wide settings made once at start (App.onCreate).
 */
object AppConfig {

    /** Counts how often one-off tips have been shown. */
    val mCountManager = CountManager()

    /**
     * The products of the mobile app besides the data sources named in MobileAuthMapInitializer:
     * 7 the news radar, 21 whale pick, 111 and 119 the ZXH data, 121 the standalone sites.
     */
    private val OTHER_MOBILE_PRODUCTS = listOf("7", "21", "111", "119", "121")

    fun init() {
        // The risk-control tips of the Taobao goods and shop detail pages pop up by themselves once
        // per user; afterwards only a tap on the monitor icon shows them.
        mCountManager.register("taobao_risk_control_monitor_tip", 1, true)
        mCountManager.register("taobao_shop_risk_control_monitor_tip", 1, true)

        // The product codes that count as mobile products (AppUtils.checkIsMobileData). Whether
        // the team has one is still decided by the server's auth-info, product by product.
        ApiConstants.MOBILE_AUTH_LIST.clear()
        ApiConstants.MOBILE_AUTH_LIST.addAll(
            (MobileAuthMapInitializer().keys + OTHER_MOBILE_PRODUCTS)
                .distinct()
                .sortedBy { it.toLongOrNull() ?: Long.MAX_VALUE }
        )

        // The app's database (upload records, function sort); its DAOs are read from Home's start on.
        DataBaseManager.getInstance().init(AppUtils.getAppContext()!!)
    }
}
