/*
 * Handles the collect choice in the long-press popup. After the fast-click guard and a track log,
 * it builds the same one-entry list and WhalePickBean as AddToInspirationAction. It registers a
 * CollectDialogCallback holding them on the fragment's mQuickCollectManager, asks that manager to
 * quick-collect the list and records a collect_click buried point.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager

internal class CollectClickAction(
    private val item: HomeMainGoodsBean,
    private val mFragment: HomeMainSelectedFragment
) : Function0<Unit> {

    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        TrackLogManager.sendZhiyiTrackLog(5100021, "采集")
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(item.itemId ?: "", 8))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.cprice
        bean.itemId = item.itemId
        // Registration comes before quickCollect so the callback is already in place if the
        // manager invokes it during that call; it shares the same dataList and bean instances.
        mFragment.mQuickCollectManager.registerOnCollectByManualCallback(
            CollectDialogCallback(
                dataList,
                bean,
                mFragment,
                item
            )
        )
        mFragment.mQuickCollectManager.quickCollect(dataList)
        val stringMap = hashMapOf<String, String>()
        stringMap["dataSource"] = "淘系店铺"
        stringMap["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(mFragment.context, "collect_click", "采集点击", stringMap)
    }

}
