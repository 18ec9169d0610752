/*
 * Passes a selected first-level category's children to the second-level adapter, prefixed with a
 * fixed "不限" entry, so index 0 of the second level is always that entry after any refresh.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

    class FindPictureChooseManagerInitDesignDoubleDeckListener(private val secondAdapter: OptCategoryTypeSecondAdapter?) : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
        override fun onSelected(bean: ChildrenBean) {
            // If children is null the second level is not refreshed and keeps its earlier rows.
            if (bean.children != null) {
                val list = ArrayList<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                bean.children?.let { list.addAll(it) }
                secondAdapter?.setNewData(list)
            }
        }
    }
