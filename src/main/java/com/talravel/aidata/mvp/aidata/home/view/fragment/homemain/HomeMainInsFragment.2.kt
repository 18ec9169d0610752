package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState

class HomeMainInsFragment(var title: String) : BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View,
    OnHomeBannerShowListener {

    private lateinit var mBinding: FragmentHomeMainBaseBinding

    private fun refreshAnnouncePackWidget() {
        val pack = mPackAnnounceDelegate.pendingShowPack
        // Visibility is set before the null check, so a cleared pack hides the widget instead of
        // leaving the previous pack's text on screen.
        changeVisibleState(mBinding.mPackUpdateWidget.root, pack != null)
        if (pack == null) return
        mBinding.mPackUpdateWidget.tvPackTitle.setText("博主合辑 ｜${pack.packName}")
        mBinding.mPackUpdateWidget.tvTime.setText(pack.updateText)
        // Each refresh replaces the listener, so a click acts on the pack shown now; a null id or
        // name is passed as an empty string.
        mBinding.mPackUpdateWidget.root.setOnClickListener {
            // Platform 11 (INS) opens the pack detail with type "0", others with "1"
            val trendTypeId =
                if (mPresenter.mPlatformId == 11) "0" else "1"
            navigateToBloggerPackDetail(
                trendTypeId,
                pack.id ?: "",
                pack.packName ?: ""
            )
            mPackAnnounceDelegate.reportClick(pack.id ?: "")
            reportPackUpdateClickEvent()
        }
    }

    private fun reportPackUpdateClickEvent() {
        val platformCode: String
        val buryingPointCode: String
        // 11: INS, 37: Xiaohongshu
        when (mPresenter.mPlatformId) {
            11 -> {
                platformCode = "home_ins_icon_click"
                buryingPointCode = "首页_INS_功能icon点击"
            }
            37 -> {
                platformCode = "home_xiaohongshu_icon_click"
                buryingPointCode = "首页_小红书_功能icon点击"
            }
            else -> {
                platformCode = ""
                buryingPointCode = ""
            }
        }
        val params = hashMapOf(Pair("exclusive_features","博主合辑更新"))
        BuriedPointUtil.buriedPoint(context, platformCode, buryingPointCode, params)
    }
}
