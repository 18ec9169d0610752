/*
 * Posts the chosen blog items and the whale-pick bean as one sticky event, then opens the
 * add-to-inspiration page. Unlike the bottom-menu version, it takes a nullable goods detail and
 * builds the intent from supportActivity. The event goes out before the activity starts, so the
 * data is ready before the page opens.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.content.Context
import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

// 发送选中商品后打开加入灵感页面，商品为空时图片地址为空串
internal class SystemAdapterInspirationOpen(val dataList: ArrayList<AddIntoInspirationBlogBean>, val bean: WhalePickBean, val fragment: TaoBaoGoodsDetailFragment, val detail: GoodsDetailBean?) : Function0<Unit> {
    override fun invoke() {
        // Sticky means EventBus keeps the last event of this type, so a subscriber that registers
        // after startActivity still receives it.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION,
                GsonUtil.mGson.toJson(dataList), whalePick = GsonUtil.mGson.toJson(bean)))
        // The cast requires supportActivity to be non-null when this runs.
        val intent = Intent(fragment.supportActivity as Context, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", detail?.picUrl ?: "")
        intent.putExtra("isItem", "0")
        fragment.startActivity(intent)
        // Set right after startActivity so this transition replaces the default one; it is skipped
        // when the fragment has no activity.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
