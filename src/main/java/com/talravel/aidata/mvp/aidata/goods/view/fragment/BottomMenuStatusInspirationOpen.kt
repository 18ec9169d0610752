/*
 * Posts the chosen blog items and the whale-pick bean as one sticky event, then opens the
 * add-to-inspiration page with the goods picture URL. The event is posted before the activity
 * starts, so the data is already waiting when the new page opens. The fragment supplies both the
 * context and the activity that gets the animation.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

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

// 底部菜单：发送选中商品后打开加入灵感页面
internal class BottomMenuStatusInspirationOpen(val dataList: ArrayList<AddIntoInspirationBlogBean>, val bean: WhalePickBean, val fragment: TaoBaoGoodsDetailFragment, val detail: GoodsDetailBean) : Function0<Unit> {
    override fun invoke() {
        // A sticky event stays held by EventBus, so a subscriber that registers only after
        // startActivity still gets these two JSON strings.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION,
                GsonUtil.mGson.toJson(dataList), whalePick = GsonUtil.mGson.toJson(bean)))
        val intent = Intent(fragment.context, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", detail.picUrl)
        intent.putExtra("isItem", "0")
        fragment.startActivity(intent)
        // The transition only takes effect when set right after startActivity; if the fragment is
        // detached, activity is null and the step is skipped.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
