/*
 * Handles the monitor tap on a goods row. An item flagged as collected opens a FollowSettingDialog
 * wired to OnItemGroupSuccess and ItemFollowCallback, and the dialog is kept in the fragment's
 * mFollowSettingDialog. Any other item, including a null bean, is logged to two tracking services
 * and passed to onBaseSubscribeItemClick with the flag false.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager

import java.util.HashMap

internal class GoodsCollectClickHandler(private val fragment: MonitorMyTaobaoGoodsFragment) :
    (HomeMainGoodsBean?) -> Unit {
    override fun invoke(bean: HomeMainGoodsBean?) {
        val collected = bean?.collectFlag == true
        // The bean != null test lets bean be used as non-null below; collected already implies it.
        if (collected && bean != null) {
            //dialog已显示时不再重复弹出
            if (fragment.mFollowSettingDialog != null) {
                if (fragment.mFollowSettingDialog!!.isShowing) return
            }
            fragment.mFollowSettingDialog = FollowSettingDialog(
                fragment.requireContext(), bean.itemId ?: "",
                OnItemGroupSuccess(fragment),
                ItemFollowCallback(fragment, bean)
            )
            fragment.mFollowSettingDialog?.show()
            fragment.mMonitorGoodsAdapter.notifyDataSetChanged()

        } else {
            val map = HashMap<String, String>()
            map["monitored_entity"] = "淘系商品"
            BuriedPointUtil.buriedPoint(fragment.context, "monitoring_click", "监控点击", map)
            //添加监控事件埋点
            TrackLogManager.sendZhiyiNewTrackLog(
                5400011,
                "",
                monitored_entity = "淘系商品"
            )

            // A null bean reaches this branch and sends a null itemId.
            fragment.onBaseSubscribeItemClick(
                "淘系商品",
                bean?.itemId,
                false,
                fragment::class.java.name
            )
        }
    }
}
