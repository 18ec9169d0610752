/*
 * Applies a filter chosen in the panel opened by RadioChildClickListener to a
 * HomeMainDetailFragment. It replaces mParamMap with the non-blank choices and rebuilds the
 * presenter's mMap. It stores or clears the per-user default root category and posts it on
 * EventBus with code 87. A "Sell_type" entry is mapped back to the page type and removed from
 * mMap, and a changed type calls setType and then onChangeType. Unless isChangeCheck is set, the
 * adapter's guide is hidden and data is reloaded.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.util.Log
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class RadioChildChooseCallback(private val listener: RadioChildClickListener): (HashMap<String, String>) -> Unit {
    override fun invoke(it: HashMap<String, String>) {
        // An unchanged selection only shows a toast and leaves the filter, the stored root id and
        // the data as they are.
        if (AppUtils.strMapIsEquals(listener.fragment.mParamMap, it)) {
            ToastUtils.showLongToast("前后筛选相同")
        } else {
            listener.fragment.mParamMap.clear()
            listener.fragment.mParamMap.putAll(it.filter { map -> map.value.isNotBlank() })
            listener.fragment.mPresenter.initMap()
            (listener.fragment.mPresenter as HomeMainDetailPresenter).mMap.putAll(listener.fragment.mParamMap)
            listener.fragment.initEmptyView()

            if (!listener.fragment.mParamMap["rootCategoryId"].isNullOrBlank()) {
                // The default root id is stored under the user id turned to a string, and
                // assigning defaultRootId goes through the SpUtils delegate.
                val userId by SpUserInfoUtils("userId", 0)
                // 按用户 id 保存的默认根类目
                var defaultRootId by SpUtils(userId.toString(), "")

                Log.d("defaultRootId", defaultRootId)
                // The stored value is written only when the chosen rootCategoryId differs, and the
                // event carries the chosen value either way.
                if (defaultRootId != (listener.fragment.mParamMap["rootCategoryId"] ?: "")) {
                    defaultRootId = listener.fragment.mParamMap["rootCategoryId"] ?: ""
                }
                EventBus.getDefault().post(
                    BaseEventBean(
                        87,
                        defaultRootId
                    )
                )
            } else {
                // With no root category chosen, the stored default is reset to an empty string and
                // the event carries "" as well.
                val userId by SpUserInfoUtils("userId", 0)
                var defaultRootId by SpUtils(userId.toString(), "")
                defaultRootId = ""
                EventBus.getDefault().post(
                    BaseEventBean(
                        87,
                        ""
                    )
                )
            }

            // For example "定金预售" maps to "3", while unknown labels fall back to "1".
            if ((listener.fragment.mPresenter as HomeMainDetailPresenter).mMap.containsKey("Sell_type")) {
                // 将筛选中的销售类型转换回页面类型
                val type = when ((listener.fragment.mPresenter as HomeMainDetailPresenter).mMap["Sell_type"]) {
                    "热销商品" -> "1"
                    "销量飙升",
                    "首日热卖",
                    "全款预售" -> "2"
                    "收藏最多",
                    "定金预售" -> "3"
                    "全部上新",
                    "新品预售" -> "1"
                    else -> "1"
                }
                (listener.fragment.mPresenter as HomeMainDetailPresenter).mMap.remove("Sell_type")

                if (type != listener.fragment.mPresenter.mType) {
                    listener.fragment.mPresenter.mType = type
                    listener.fragment.setType()
                    listener.fragment.onChangeType()
                }
            }
            // Unlike the empty-view callback, the guide is turned off without first checking
            // isShowGuide.
            if (!listener.fragment.isChangeCheck) {
                listener.fragment.mMainGoodsAdapter.run {
                    setIsShowGuide(false)
                }
                listener.fragment.mPresenter.getData(true)
            }
        }
    }
}
