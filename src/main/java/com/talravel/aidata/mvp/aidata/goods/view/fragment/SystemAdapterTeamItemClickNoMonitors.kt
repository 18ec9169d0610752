/*
 * Runs the fragment's subscribe handler for mItemId with a fixed category label, and does not
 * fetch team monitors first.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

internal class SystemAdapterTeamItemClickNoMonitors(val fragment: TaoBaoGoodsDetailFragment) : Function1<String, Unit> {
    override fun invoke(itemId: String) {
        fragment.onBaseSubscribeItemClick("淘系商品", fragment.mItemId, true, fragment.javaClass.name)
    }
}
