/*
 * Handles a first-level category selection. If the chosen bean has children, the second adapter
 * gets a new list: a "不限" entry built with a null first argument, then those children. A bean
 * whose children is null leaves the second list unchanged.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

class MonitorDewuChooseManagerInitDesignDoubleDeck2(
    private val secondAdapter: OptCategoryTypeSecondAdapter?
) :
    OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
    override fun onSelected(bean: ChildrenBean) {
        if (bean.children == null) return
        val c = arrayListOf<ChildrenBean>()
        c.add(ChildrenBean(null, "不限"))
        bean.children?.let { c.addAll(it) }
        secondAdapter?.setNewData(c)
    }
}
