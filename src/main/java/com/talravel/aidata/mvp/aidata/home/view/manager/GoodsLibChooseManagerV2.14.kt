package com.talravel.aidata.mvp.aidata.home.view.manager

import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import kotlin.jvm.internal.Ref

class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    // Only the first call applies the chosen property to the adapters; later calls just count.
    private fun onPropertyChosen(
        index: Ref.IntRef,
        manager: GoodsLibChooseManagerV2,
        filterMap: Map<String, ArrayList<String>>,
        t: String,
        u: ArrayList<*>
    ) {
        if (index.element == 0) {
            manager.mBasePropertyFirstAdapter?.selectItem(t)
            // Throws ClassCastException unless the caller passes a LinkedHashMap.
            manager.mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)

            val mFilteredPropertyDataList2 = ArrayList<PropertyBean>()

            // A missing first adapter or missing data throws here instead of being skipped, even
            // though the two select calls above quietly skip null adapters.
            val mData = manager.mBasePropertyFirstAdapter?.data
                ?: throw NullPointerException("null cannot be cast to non-null type java.util.ArrayList<com.talravel.aidata.mvp.aidata.goods.model.PropertyBean>{ kotlin.collections.TypeAliasesKt.ArrayList<com.talravel.aidata.mvp.aidata.goods.model.PropertyBean> }")
            mFilteredPropertyDataList2.addAll(mData as ArrayList<PropertyBean>)

            val mPropertyDataList = mFilteredPropertyDataList2.filter { it.propertyName == t }
            // Only an exact single match refreshes the second adapter; no match or duplicate
            // property names leave its values unchanged.
            if (mPropertyDataList.size == 1) {
                manager.mBasePropertySecondAdapter?.newData(t, mPropertyDataList[0].propertyValue)
            }
        }
        // Counts every call, including the first.
        index.element++
    }

}
