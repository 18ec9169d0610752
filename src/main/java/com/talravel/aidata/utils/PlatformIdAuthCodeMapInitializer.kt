/*
 * Maps numeric platform ids directly to auth code strings, building a new HashMap on each call.
 */
package com.talravel.aidata.utils

internal object PlatformIdAuthCodeMapInitializer : Function0<HashMap<Int, String>> {
    override fun invoke(): HashMap<Int, String> {
        // Several ids share a code, so the map cannot be inverted: 6 and 7 give "107", 2 and 46
        // give "105", and 49 and 60 give "119". The negative key -999 matches the id that
        // PlatformMapInitializer assigns to 站点.
        return hashMapOf(
            /* INS */
            11 to "103",
            /* INS商品 */
            41 to "111",
            /* 小红书 */
            37 to "104",
            /* 街拍 */
            39 to "110",
            /* 得物 */
            38 to "109",
            /* 零售市场 */
            6 to "107",
            /* 批发市场 */
            7 to "107",
            /* 秀场 */
            2 to "105",
            46 to "105",
            /* 品牌预售 */
            9 to "106",
            /* 淘系 */
            8 to "101",
            /* 抖音 */
            18 to "102",
            /* 发发奇 */
            43 to "112",
            /* N-A-P */
            42 to "113",
            /* SHOPBOP */
            48 to "114",
            /* PINTEREST */
            50 to "115",
            /* SSENSE */
            44 to "116",
            /* MUSINSA */
            51 to "117",
            /* FMP */
            47 to "118",
            /* 知小红 */
            49 to "119",
            /* 知小红商品 */
            60 to "119",
            /* 站点 */
            -999 to "100000001",
            /* 图案 */
            201 to "122"
        )
    }
}
