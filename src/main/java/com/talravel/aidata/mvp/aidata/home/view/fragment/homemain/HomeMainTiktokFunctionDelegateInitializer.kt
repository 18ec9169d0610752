/*
 * Builds the quick-entry HomeFunctionDelegate for the Tiktok home fragment when invoked, binding
 * the fragment's context and quick-entry RecyclerView to a register with fixed values.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate

internal class HomeMainTiktokFunctionDelegateInitializer(
    private val fragment: HomeMainTiktokFragment
) : () -> HomeFunctionDelegate {

    override fun invoke(): HomeFunctionDelegate {
        // requireContext throws when the fragment is not attached, so this may only be invoked
        // after attachment.
        val context = fragment.requireContext()
        val rv = fragment.mBinding.mRvQuickEntry
        val register = object : HomeFunctionDelegate.Register {
            override fun getPlatformId(): Int {
                return 18
            }

            // Maps six function type keys to their display labels.
            override fun getFunctionIdNameMap(): Map<String, String> {
                return mapOf(
                    "type_monitor" to "监控台",
                    "type_goods_lib" to "款式库",
                    "type_ranking" to "排行榜",
                    "type_works_lib" to "作品库",
                    "type_host_lib" to "达人库",
                    "type_shop_lib" to "店铺库"
                )
            }
        }
        return HomeFunctionDelegate(context, rv, register)
    }

}
