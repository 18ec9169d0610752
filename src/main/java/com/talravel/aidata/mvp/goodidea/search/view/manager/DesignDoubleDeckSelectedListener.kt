/*
 * Links the first-level category list to the second-level one: picking a first-level category
 * replaces the second-level adapter's data with a leading 不限 entry followed by that category's
 * children.
 */
package com.talravel.aidata.mvp.goodidea.search.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

/**
 * 创意灵感一二级品类联动监听
 */
class DesignDoubleDeckSelectedListener(private val secondAdapter: OptCategoryTypeSecondAdapter?) : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
    override fun onSelected(bean: ChildrenBean) {
        // A null children list leaves the second-level list as it was; an empty list still shows
        // just the leading entry.
        if(bean.children!=null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            bean.children?.let { list.addAll(it) }
            secondAdapter?.setNewData(list)
        }
    }

}
