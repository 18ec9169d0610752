package com.talravel.aidata.mvp.zhikuan.topic.view.manager

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter

/**
 * Fills the second-level adapter with an "unlimited" entry followed by the children of the selected first-level item.
 */
class TopicDetailDesignDoubleDeckListener(private val secondAdapter: OptCategoryTypeSecondAdapter?): OptCategoryTypeFirstAdapter.OnSelectedFirstListener {

    override fun onSelected(bean: ChildrenBean) {
        // Null children leave the second adapter showing its previous list.
        if (bean.children != null) {
            val list = ArrayList<ChildrenBean>()
            // The "unlimited" entry always comes first, so empty children still give a one-item
            // list.
            list.add(ChildrenBean(null, "不限"))
            bean.children?.let { list.addAll(it) }
            secondAdapter?.setNewData(list)
        }
    }


}
