/*
 * Supplies the home function registry with the current platform id and a map from function keys to
 * display labels. Both are read from the fragment's presenter on every call instead of being
 * cached, so they follow changes to mPlatformId.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate

class HomeMainInsFragmentFunctionDelegate internal constructor(
    private val fragment: HomeMainInsFragment
) : HomeFunctionDelegate.Register {
    override fun getPlatformId(): Int {
        return fragment.mPresenter.mPlatformId
    }

    // Platform 11 is INS, 37 is Xiaohongshu; other platforms have no entries
    override fun getFunctionIdNameMap(): Map<String, String> {
        // For example, mPlatformId 11 yields nine entries, including type_find_brand,
        // type_mine_ins and type_fashion_topic. 37 yields seven: it swaps in type_mine_xhs and
        // drops type_find_brand and type_fashion_topic. Any other id gives an empty map.
        return when (fragment.mPresenter.mPlatformId) {
            11 -> {
                mapOf(
                    "type_monitor" to "监控台",
                    "type_goods_lib" to "款式库",
                    "type_ranking" to "排行榜",
                    "type_blogger_lib" to "博主库",
                    "type_find_brand" to "找品牌",
                    "type_mine_ins" to "我的INS",
                    "type_pack" to "博主合辑",
                    "type_fashion_topic" to "时尚话题",
                    "type_design_elements" to "设计要素"
                )
            }
            37 -> {
                mapOf(
                    "type_monitor" to "监控台",
                    "type_goods_lib" to "款式库",
                    "type_ranking" to "排行榜",
                    "type_blogger_lib" to "博主库",
                    "type_mine_xhs" to "我的小红书",
                    "type_pack" to "博主合辑",
                    "type_design_elements" to "设计要素"
                )
            }
            else -> emptyMap()
        }
    }
}
