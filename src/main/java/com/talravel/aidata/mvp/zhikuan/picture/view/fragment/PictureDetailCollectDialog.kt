/*
 * When invoked, publishes the blog list as a sticky event and opens the add-into-inspiration
 * screen with the picture's main URL and an open animation.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class PictureDetailCollectDialog(
    private val dataList :ArrayList<AddIntoInspirationBlogBean> ,
    private val fragment :PictureDetailFragment,
) : () -> Unit {
    override operator fun invoke() {
        // Posted sticky before the activity starts, so the event stays available to a subscriber
        // that registers after this call; the list travels as a JSON string.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(this@PictureDetailCollectDialog.dataList)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", fragment.mPictureDetailBean?.mainUrl)
        // isItem is passed as the string "0", not as a number.
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
