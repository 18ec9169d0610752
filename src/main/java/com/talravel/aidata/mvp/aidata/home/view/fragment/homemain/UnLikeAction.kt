package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Long-press menu “不感兴趣” on a recommended picture: tells the server, which then drops it from
 * the list (onUnLikeSuc). A picture without an entity id is ignored.
 */
internal class UnLikeAction(
    private val fragment: HomeMainSelectedFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        val imageGroupEntityId = bean.imageGroupEntityId ?: return
        fragment.mPresenter.unlikePic(bean.platformId ?: 999, imageGroupEntityId)
    }
}
