/*
 * Callback given to the quick-collect manager by BasePictureDialogAction. When run, it posts the
 * list and pick bean it captured at construction as JSON in a sticky EventBus event. It then opens
 * AddIntoInspirationActivity with the goods picture URL and isItem "0". The payload is serialized
 * at call time, so it reflects the contents of the list and bean at that moment.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class BasePictureDialogCollectAction(private val dataList: ArrayList<AddIntoInspirationBlogBean>, private val pickBean: WhalePickBean, private val fragment: MonitorTaobaoGoodsFragment, private val goods: HomeMainGoodsBean) : () -> Unit {
    override fun invoke() {
        // It uses the same event key and payload layout as AddIntoInspirationAction, and the event
        // is posted before the activity starts.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, eventObj = GsonUtil.mGson.toJson(dataList), eventSubObj = GsonUtil.mGson.toJson(pickBean)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goods.picUrl)
        // The activity receives "0" here, while AddIntoInspirationAction passes "1".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        // A detached fragment with a null activity skips navigation silently.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
