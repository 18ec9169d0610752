/*
 * Re-marks the fragment's shown picture through its presenter with a mark count of 0, sending
 * empty strings for missing ids.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

class MarkPicResetCallback(val fragment: InspirationPictureDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mPresenter.markPic(fragment.mPictureDetailBean?.inspirationId?:"",fragment.mPictureDetailBean?.imageGroupEntityId?:"",3,0,false,true)
    }

}
