/*
 * Reuses the parent's batch-operation goods list and only swaps in a fabric list adapter built
 * from the hosting activity; requireActivity throws if the fragment is not attached when the
 * adapter is created.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TaobaoFabricListAdapter

class TaobaoFabricBatchOpListFragment: TaoBaoGoodsBatchOpListFragment() {
    override fun createAdapter(): BaseQuickAdapter<HomeMainGoodsBean, *> {
        return TaobaoFabricListAdapter(requireActivity() as Activity)
    }
}
