/*
 * Maps platform resource-name keys to numeric auth code strings, returning a new HashMap on each
 * invoke call. Every value produced by PlatformIdMapInitializer appears as a key here. So an id
 * can be turned into a code in two steps: for example, 11 gives "dl_mobile_platform_ins", which
 * gives "103".
 */
package com.talravel.aidata.utils

internal object DLAuthCodeMapInitializer : Function0<HashMap<String, String>> {
    override fun invoke(): HashMap<String, String> {
        // Codes are stored as strings. "dl_mobile_platform_zk_site" maps to the long code
        // "100000001", not a three-digit one.
        return hashMapOf(
            "dl_mobile_platform_ins" to "103",
            "dl_mobile_platform_ins_item" to "111",
            "dl_mobile_platform_xhs" to "104",
            "dl_mobile_platform_snap_shot" to "110",
            "dl_mobile_platform_dewu" to "109",
            "dl_mobile_platform_market" to "107",
            "dl_mobile_platform_runway" to "105",
            "dl_mobile_platform_brand_selected" to "106",
            "dl_mobile_platform_taobao" to "101",
            "dl_mobile_platform_dy" to "102",
            "dl_mobile_platform_farfetch" to "112",
            "dl_mobile_platform_porter" to "113",
            "dl_mobile_platform_shopbop" to "114",
            "dl_mobile_platform_pinterest" to "115",
            "dl_mobile_platform_ssense" to "116",
            "dl_mobile_platform_musinsa" to "117",
            "dl_mobile_platform_fmp" to "118",
            "dl_mobile_platform_zxh" to "119",
            "dl_mobile_platform_zk_site" to "100000001",
            "dl_mobile_platform_pattern" to "122"
        )
    }
}
