/*
 * Handles the add-to-inspiration tap for one goods entry. It ignores rapid repeat taps, refuses
 * entries not marked as recorded, and otherwise hands the item to the add-into-inspiration screen.
 * The data travels two ways: a sticky EventBus event carries the JSON of the item list and of a
 * WhalePickBean summary, while the Intent carries only the picture URL and an isItem flag of "1".
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class TikTokBrandSubGoodsListFragmentInspirationAction(
    private val model: HostGoodsModel,
    private val fragment: TikTokBrandSubGoodsListFragment
) : () -> Unit {
    override operator fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val intentData = ArrayList<AddIntoInspirationBlogBean>()
        // The second constructor value depends only on goodsType: "101" or "102" gives 8, and any
        // other value, null included, gives 18.
        intentData.add(
            AddIntoInspirationBlogBean(
                model.itemId ?: "",
                if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
            )
        )
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val item = WhalePickBean()
        item.mainUrl = model.picUrl
        item.itemName = model.title
        item.shopId = model.shopId
        item.shopName = model.shopName
        item.categoryId = model.categoryId
        item.price = model.goodsPrice
        // Sticky posting keeps the event available to subscribers that register later, such as a
        // screen started after this post.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(intentData), null, GsonUtil.mGson.toJson(item)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
