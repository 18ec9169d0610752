package com.talravel.aidata.mvp.aidata.home.view.manager

import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import kotlin.jvm.internal.Ref

class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    /*
     * Callback used by show(): only the first invocation selects the property
     * and fills the second adapter with the values of the matching property.
     */
    private fun onPropertySelected(
        i: Ref.IntRef,
        filterMap: Map<String, ArrayList<String>>,
        t: String,
        u: ArrayList<*>
    ) {
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(t)
            //选中的值
            filterMap.let {
                // filterMap must be a LinkedHashMap at runtime, or this cast throws.
                mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap)
            }
            ArrayList<PropertyBean>().run {
                addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                return@run this
            }.filter {
                it.propertyName == t
            }.let {
                // Filled only when exactly one property has this name; no match or duplicate names
                // leave the second adapter as it was.
                if (it.size == 1) mBasePropertySecondAdapter?.newData(t, it[0].propertyValue)
            }
        }
        // Incremented on every call, so the shared counter lets only the first call past the check
        // above.
        i.element++
    }
}
