/*
 * Opens AddIntoInspirationActivity for one picture. It first posts the blog list, serialized to
 * JSON, as a sticky EventBus event with code 16. It then starts the activity with the picture's
 * mainUrl as the "url" extra and applies the pop-open transition. Because the event is sticky, a
 * subscriber that registers after it was posted still receives it.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import org.greenrobot.eventbus.EventBus

internal class OpenInspirationCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val fragment: FindPictureBrandSimpleListFragment,
    private val picture: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList)
            )
        )
        val intent = Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", picture.mainUrl)
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
