/*
 * Reuses the Taobao goods batch-operation list and only swaps in the home goods adapter with its
 * item layout.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTaobaoGoodsAdapter

/**
 * 首页淘系的款式批量操作列表
 *
 */
class HomeTaoBaoGoodsBatchOpListFragment : TaoBaoGoodsBatchOpListFragment() {

    /**
     * requireActivity throws when no activity is attached.
     */
    override fun createAdapter(): BaseQuickAdapter<HomeMainGoodsBean, *> {
        return HomeMainTaobaoGoodsAdapter(requireActivity(), R.layout.item_home_main_goods)
    }

}
