/*
 * Asks the fragment's presenter to remove the shown blog from its inspiration, passing the entity,
 * inspiration and collect ids in that order, each empty if missing.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

class RemoveBlogCallback(val fragment: InspirationPictureDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mPresenter.removeBlogfromInspiration(
            fragment.mPictureDetailBean?.imageGroupEntityId ?: "",
            fragment.mPictureDetailBean?.inspirationId?:""
            , fragment.mPictureDetailBean?.collectId ?: ""
        )
    }
}
