/*
 * Maps numeric platform ids to "dl_mobile_platform_*" resource-name keys, building a new HashMap
 * on each call. These keys are the ones DLAuthCodeMapInitializer accepts.
 */
package com.talravel.aidata.utils

internal object PlatformIdMapInitializer : Function0<HashMap<Int, String>> {
    override fun invoke(): HashMap<Int, String> {
        // Six ids (-999, 43, 42, 48, 44 and 51) all map to "dl_mobile_platform_zk_site". Through
        // DLAuthCodeMapInitializer each of them resolves to "100000001", not to its own code in
        // PlatformIdAuthCodeMapInitializer; for example, 43 maps directly to "112" there. Ids 19,
        // 26 and 60 from PlatformMapInitializer have no entry, so looking them up returns null.
        return hashMapOf(
            /* INS */
            11 to "dl_mobile_platform_ins",
            /* INS商品 */
            41 to "dl_mobile_platform_ins_item",
            /* 小红书 */
            37 to "dl_mobile_platform_xhs",
            /* 街拍 */
            39 to "dl_mobile_platform_snap_shot",
            /* 得物 */
            38 to "dl_mobile_platform_dewu",
            /* 零售市场 */
            6 to "dl_mobile_platform_market",
            /* 批发市场 */
            7 to "dl_mobile_platform_market",
            /* 秀场 */
            2 to "dl_mobile_platform_runway",
            46 to "dl_mobile_platform_runway",
            /* 品牌预售 */
            9 to "dl_mobile_platform_brand_selected",
            /* 淘系 */
            8 to "dl_mobile_platform_taobao",
            /* 抖音 */
            18 to "dl_mobile_platform_dy",
            /* 站点 */
            -999 to "dl_mobile_platform_zk_site",
            /* 发发奇 */
            43 to "dl_mobile_platform_zk_site",
            /* N-A-P */
            42 to "dl_mobile_platform_zk_site",
            /* SHOPBOP */
            48 to "dl_mobile_platform_zk_site",
            /* PINTEREST */
            50 to "dl_mobile_platform_pinterest",
            /* SSENSE */
            44 to "dl_mobile_platform_zk_site",
            /* 图案 */
            201 to "dl_mobile_platform_pattern",
            /* MUSINSA */
            51 to "dl_mobile_platform_zk_site",
            /* FMP */
            47 to "dl_mobile_platform_fmp",
            /* 知小红 */
            49 to "dl_mobile_platform_zxh"
        )
    }
}
