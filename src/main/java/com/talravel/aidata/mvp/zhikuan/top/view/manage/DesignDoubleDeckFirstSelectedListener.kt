/*
 * Handles a first-level category selection by filling the second-level adapter with a leading "不限"
 * entry followed by the selected category's children.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.manage

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

class DesignDoubleDeckFirstSelectedListener(
    private val secondAdapter: OptCategoryTypeSecondAdapter?
) : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {

    override fun onSelected(bean: ChildrenBean) {
        // A null children list leaves the second list showing its previous items, while an empty
        // list still produces a list holding only the "不限" entry.
        if (bean.children == null) return
        val list = ArrayList<ChildrenBean>().apply {
            this.add(ChildrenBean(null, "不限"))
            bean.children?.let { this.addAll(it) }
        }
        secondAdapter?.let {
            it.setNewData(list)
        }
    }
}
