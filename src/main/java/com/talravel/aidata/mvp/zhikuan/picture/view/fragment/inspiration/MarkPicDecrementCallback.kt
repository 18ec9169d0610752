/*
 * Re-marks the fragment's shown picture through its presenter with markTimes lowered by one: 4
 * becomes 3, and a missing count becomes 0.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

class MarkPicDecrementCallback(val fragment:InspirationPictureDetailFragment):()->Unit {
    override fun invoke() {
        fragment.mPresenter.markPic(fragment.mPictureDetailBean?.inspirationId?:"",fragment.mPictureDetailBean?.imageGroupEntityId?:"",3,(fragment.mPictureDetailBean?.markTimes ?: 1) - 1,true,false)
    }

}
