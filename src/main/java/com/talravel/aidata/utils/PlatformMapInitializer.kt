/*
 * Maps platform display labels to numeric platform ids, building a new HashMap on each call.
 */
package com.talravel.aidata.utils

internal object PlatformMapInitializer : Function0<HashMap<String, Int>> {
    override fun invoke(): HashMap<String, Int> {
        // Labels are case-sensitive exact strings. 零售市场 and 批发市场 are separate ids, 6 and 7. 站点
        // maps to -999, the same negative id the other maps use as a key.
        return hashMapOf(
            "INS" to 11,
            "INS商品" to 41,
            "小红书" to 37,
            "街拍" to 39,
            "得物" to 38,
            "零售市场" to 6,
            "批发市场" to 7,
            "秀场" to 2,
            "品牌预售" to 9,
            "淘系" to 8,
            "抖音" to 18,
            "抖音作品" to 19,
            "用户上传" to 26,
            "发发奇" to 43,
            "N-A-P" to 42,
            "SHOPBOP" to 48,
            "Pinterest" to 50,
            "SSENSE" to 44,
            "MUSINSA" to 51,
            "大片" to 47,
            "知小红" to 49,
            "知小红商品" to 60,
            "站点" to -999,
            "图案" to 201
        )
    }
}
