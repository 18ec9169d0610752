/*
 * Drops the goods-status parameter from the map built by the all-goods converter, so the on-sale
 * request never carries that filter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.onsale

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all.MonitorTaoBaoGoodsAllParamsConvert
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTaoBaoGoodsOnSaleParamsConvert : MonitorTaoBaoGoodsAllParamsConvert(){
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // This runs after super, so the removal also covers a status entry the parent put into the
        // map; removing before super would let the parent add it back.
        filterParamsMap.removeParams("item_taobao_goods_status")
    }
}
