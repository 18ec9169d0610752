/*
 * Sends one goods item into the add-to-inspiration screen. It builds a one-entry blog list and a
 * WhalePickBean from the model and posts both as JSON in a sticky EventBus event with id 16. It
 * then opens AddIntoInspirationActivity with a pop animation. The event is posted before the
 * activity starts, so a receiver that registers later still gets the sticky event.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal class BrandGoodInspirationAction(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {

                // The whole action is skipped when AppUtils.isFastClick() reports true, so
                // repeated taps do not post duplicate events or open the screen twice.
                if(!AppUtils.isFastClick()) {


                    // The list always holds exactly one entry, and a null itemId becomes an empty
                    // blog id.
                    val addInspirationList = ArrayList<AddIntoInspirationBlogBean>()
                    addInspirationList.add(AddIntoInspirationBlogBean(
                        blogId = model.itemId ?: "",
                        platformId = ApiConstants.PLATFORM_ID_TIKTOK
                    ))
                    val sBean = WhalePickBean(
                        mainUrl = model.picUrl,
                        itemName = model.title,
                        shopId = model.shopId,
                        shopName = model.shopName,
                        categoryId = model.categoryId,
                        price = model.goodsPrice,
                        itemId = model.itemId
                    )
                    // The bean is posted sticky, so it stays on the bus for a subscriber that
                    // registers after this call.
                    EventBus.getDefault().postSticky(

                        BaseEventBean(
                            eventId =  16,
                            eventObj = GsonUtil.mGson.toJson(addInspirationList),
                            extra = GsonUtil.mGson.toJson(sBean)))

                    val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", model.picUrl)
                    // The isItem extra is "1" here, while ManualCollectAction sends "0" to the
                    // same activity.
                    intent.putExtra("isItem", "1")
                    fragment.activity?.startActivity(intent)
                    // This must follow startActivity to take effect, and both calls do nothing
                    // when the fragment has no activity.
                    fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                }

            }
}
