/*
 * Maps auth code strings to display labels, and each call returns a new HashMap. Codes 111 and 119
 * appear in DLAuthCodeMapInitializer but have no label here, so looking them up yields null.
 */
package com.talravel.aidata.utils

internal object MobileAuthMapInitializer : Function0<HashMap<String, String>> {
    override fun invoke(): HashMap<String, String> {
        return hashMapOf(
            "103" to "INS",
            "104" to "小红书",
            "110" to "街拍",
            "109" to "得物",
            "107" to "市场实拍",
            "105" to "秀场",
            "106" to "品牌预售",
            "101" to "淘系",
            "102" to "抖音",
            "112" to "发发奇",
            "113" to "N-A-P",
            "114" to "SHOPBOP",
            "115" to "Pinterest",
            "116" to "SSENSE",
            "117" to "MUSINSA",
            "118" to "大片",
            "100000001" to "站点",
            "122" to "图案"
        )
    }
}
