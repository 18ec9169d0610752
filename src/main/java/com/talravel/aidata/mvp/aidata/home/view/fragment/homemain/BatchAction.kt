package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Long-press menu “批量操作” on a recommended picture: opens the batch screen for the pictures of
 * the same platform.
 */
internal class BatchAction(
    private val fragment: HomeMainSelectedFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidget(bean.platformId ?: 999)
    }
}
