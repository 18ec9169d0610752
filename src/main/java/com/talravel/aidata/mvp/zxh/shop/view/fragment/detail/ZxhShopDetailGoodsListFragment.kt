/*
 * Goods list that differs from ZxhGoodsListFragment only in creating a ZxhShopGoodsAdapter for its
 * rows.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment
import com.talravel.aidata.mvp.zxh.shop.view.adapter.ZxhShopGoodsAdapter

class ZxhShopDetailGoodsListFragment : ZxhGoodsListFragment() {
    override fun createAdapter(): BaseQuickAdapter<ZxhBaseGoodsBean, *> {
        return ZxhShopGoodsAdapter()
    }
}
