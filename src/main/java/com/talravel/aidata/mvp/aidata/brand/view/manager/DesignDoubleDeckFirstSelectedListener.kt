/*
 * Reacts to a first-level category pick by loading that category's children into the second-level
 * adapter, with a fixed "不限" entry (null first argument) placed ahead of them.
 */
package com.talravel.aidata.mvp.aidata.brand.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

class DesignDoubleDeckFirstSelectedListener(private val secondAdapter: OptCategoryTypeSecondAdapter?)
    : OptCategoryTypeFirstAdapter.OnSelectedFirstListener
{
    override fun onSelected(bean: ChildrenBean) {
        // A category whose children list is null leaves the second adapter showing its previous
        // data; an empty list still shows just the "不限" entry.
        if (bean.children == null) {
            return
        }
        val list: ArrayList<ChildrenBean> = ArrayList()
        list.add(ChildrenBean(null, "不限"))
        bean.children?.let { list.addAll(it) }
        secondAdapter?.setNewData(list)
    }

}
