/*
 * Pushes the picked first-level category's children into the optional second adapter as a fresh
 * list. The list is headed by a '不限' placeholder whose first argument is null.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

class DesignDoubleDeckListener(private val secondAdapter: OptCategoryTypeSecondAdapter?) :OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
    override fun onSelected(bean: ChildrenBean) {
        val subList = bean.children
        // A bean with null children leaves the second adapter's current data untouched rather than
        // clearing it.
        if (subList!=null){
            val subs = ArrayList<ChildrenBean>()
            subs.add(ChildrenBean(null, "不限"))
            subList.let {
                subs.addAll(it)
            }
            secondAdapter?.setNewData(subs)
        }
    }
}
