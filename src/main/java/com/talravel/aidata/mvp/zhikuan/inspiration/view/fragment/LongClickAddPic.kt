/*
 * Long-press action that sends one picture to AddIntoInspirationActivity as an image rather than a
 * product. It uses the same sticky EventBus events as the item variant and opens the same activity
 * with the picture URL. The only difference is that isItem is "0" when item data exists.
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

class LongClickAddPic(
    private val listener: LongClickAction,
    private val pic: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // A fast second invocation is ignored, so no duplicate activity or events follow.
        if (AppUtils.isFastClick()) {
            return
        }
        val ids = arrayListOf<String>()
        // A null id is sent as an empty string, so the list never has zero entries.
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
        // The bean is filled and the isItem extra is set only when itemDataDTO is non-null.
        pic.itemDataDTO?.let { item ->
            whalePick.mainUrl = pic.mainUrl
            whalePick.itemName = item.itemTitle
            whalePick.shopId = item.shopId
            whalePick.shopName = item.shopName
            whalePick.itemId = item.itemId
            whalePick.categoryId = item.categoryId
            whalePick.price = item.price
            intent.putExtra("isItem", "0")
        }
        // This post overwrites the earlier sticky event of the same class. Subscribers already
        // registered receive both posts.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                104,
                GsonUtil.mGson.toJson(ids),
                null,
                GsonUtil.mGson.toJson(whalePick)
            )
        )
        intent.putExtra("url", pic.mainUrl)
        listener.fragment.activity?.startActivity(intent)
        listener.fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
