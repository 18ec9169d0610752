/*
 * Long-press action that sends one picture to AddIntoInspirationActivity as a product. It posts
 * sticky EventBus events with the picture's id and, when item data exists, a JSON WhalePickBean.
 * It then opens the activity with the picture URL and isItem set to "1". Because the events are
 * sticky, the activity can read them after it starts.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import org.greenrobot.eventbus.EventBus

class LongClickAddItem(
    private val listener: LongClickAction,
    private val pic: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // Rapid repeat invocations return early, so the activity is not opened twice.
        if (AppUtils.isFastClick()) {
            return
        }
        val ids = arrayListOf<String>()
        // A missing id becomes an empty string, so the list always holds exactly one entry.
        ids.add(pic.imageGroupEntityId ?: "")
        EventBus.getDefault().postSticky(
            BaseEventBean(
                104,
                GsonUtil.mGson.toJson(ids)
            )
        )
        val intent = Intent(
            listener.fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        val whalePick = WhalePickBean()
        // Without item data the bean stays empty, and no isItem extra is added.
        pic.itemDataDTO?.let { item ->
            whalePick.mainUrl = pic.mainUrl
            whalePick.itemName = item.itemTitle
            whalePick.shopId = item.shopId
            whalePick.shopName = item.shopName
            whalePick.itemId = item.itemId
            whalePick.categoryId = item.categoryId
            whalePick.price = item.price
            intent.putExtra("isItem", "1")
        }
        // EventBus keeps one sticky event per class, so this post replaces the ids-only event
        // posted above in the sticky store.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                104,
                GsonUtil.mGson.toJson(ids),
                null,
                GsonUtil.mGson.toJson(whalePick)
            )
        )
        intent.putExtra("url", pic.mainUrl)
        // If the fragment has no activity, nothing is started and no transition runs.
        listener.fragment.activity?.startActivity(intent)
        listener.fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
