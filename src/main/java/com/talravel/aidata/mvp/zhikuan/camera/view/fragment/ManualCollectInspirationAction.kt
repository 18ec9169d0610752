/*
 * Opens AddIntoInspirationActivity for a picture whose collect data was prepared by the caller.
 * The given list and pick bean are serialized to JSON with GsonUtil.mGson and posted as a sticky
 * EventBus event. The activity is then started with the picture's URL and a pop animation.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity

internal class ManualCollectInspirationAction(
    private val dataList: ArrayList<com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean>,
    private val pickBean: com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean,
    private val fragment: CameraResultTaobaoFragment,
    private val picture: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        // Uses the same event code and argument layout as AddItemToInspirationAction, with null in
        // the third slot. Posting first leaves the sticky event in place before the activity
        // exists.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(
            com.talravel.aidata.common.frame.base.BaseEventBean(
                16,
                com.talravel.aidata.common.utils.GsonUtil.mGson.toJson(dataList),
                null,
                com.talravel.aidata.common.utils.GsonUtil.mGson.toJson(pickBean)
            )
        )
        val intent = android.content.Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", picture.mainUrl)
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            com.talravel.aidata.R.anim.activity_pop_open,
            com.talravel.aidata.R.anim.activity_pop_stay
        )
    }
}
