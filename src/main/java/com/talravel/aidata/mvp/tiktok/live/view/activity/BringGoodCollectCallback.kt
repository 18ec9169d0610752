/*
 * Holds the collect list and pick bean built by BringGoodCollectAction and passes them on to
 * AddIntoInspirationActivity when invoked. It serializes both to JSON and posts them as a sticky
 * EventBus event. It then starts that activity with the good's cover url and an isItem extra of
 * "0", and applies the pop-open transition.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class BringGoodCollectCallback(
    private val dataList: java.util.ArrayList<AddIntoInspirationBlogBean>,
    private val pickBean: WhalePickBean,
    val activity: TiktokLiveDetailActivity,
    val goodsBean: TiktokLiveGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The event is sticky, so a subscriber that registers after it is posted still receives
        // the latest event of this type.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList),
                    eventSubObj = GsonUtil.mGson.toJson(pickBean)
                )
            )
        val quickCollectIntent = Intent(activity, AddIntoInspirationActivity::class.java)
        // The url is null when the good has no display info, and the extra is then stored as null.
        quickCollectIntent.putExtra("url", goodsBean.liveDisplayGoodsDO?.displayCoverUrl)
        quickCollectIntent.putExtra("isItem", "0")
        activity.startActivity(quickCollectIntent)
        // This call must come right after startActivity so it applies to that transition.
        activity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
