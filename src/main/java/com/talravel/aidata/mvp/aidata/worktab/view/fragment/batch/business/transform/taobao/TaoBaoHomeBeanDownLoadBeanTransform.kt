/*
 * Collects download urls from goods beans, preferring each bean's picUrlList.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform

class TaoBaoHomeBeanDownLoadBeanTransform : ICommonRequestDataTransform<List<HomeMainGoodsBean>, List<String>> {
    /**
     * A non-empty picUrlList is used whole, with entries unfiltered. picUrl applies only when the
     * list is null or empty, and a blank picUrl adds nothing.
     */
    override fun transform(source: List<HomeMainGoodsBean>): List<String> = 
        source.flatMap { bean ->
            bean.picUrlList?.takeIf { it.isNotEmpty() } ?: listOf(bean.picUrl ?: "").filter { it.isNotBlank() }
        }
}
