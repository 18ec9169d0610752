/*
 * Invoking it passes the bean's imageGroupEntityId to the presenter's unlikePic, and a null id is
 * sent as an empty string.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

internal class HomeMainInsFragmentUnlikeAction(
    private val fragment: HomeMainInsFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        fragment.mPresenter.unlikePic(bean.imageGroupEntityId ?: "")
    }
}
