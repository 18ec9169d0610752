/*
 * Opens AddIntoInspirationActivity for an item whose blog list and WhalePickBean were already
 * built by the caller. Both are serialized with Gson into one sticky EventBus event, using the
 * same code 16 as AddIntoInspirationAction. The activity is then started with the item's picture
 * URL and with "isItem" set to "0" instead of "1".
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

internal class OpenInspirationAfterCollectAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: CameraResultTiktokFragment,
    private val model: TiktokSimilarGoodsBean
) : () -> Unit {
    override fun invoke() {
        // Posted sticky so that a subscriber registering after this call, such as the activity
        // started below, still receives the payload.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                extra = GsonUtil.mGson.toJson(bean)
            )
        )

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "0")
        // When fragment.activity is null, both calls are skipped and nothing opens, but the sticky
        // event remains posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
