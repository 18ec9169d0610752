/*
 * Shows an action dialog for one tapped recommendation picture and wires each dialog action to its
 * handler. RecommendItemClickHandler is itself a function of BasePictureBean, so it can be handed
 * to the adapter as its click callback. Each call first clears the one-time history-item guide,
 * then builds a BasePictureDialog whose collect, download and picture-search actions log tracking,
 * check permissions or start another screen. The collect path registers the manual-collect
 * callback on the fragment's mQuickCollectManager before calling quickCollect, and the dialog is
 * shown only after all its actions are set.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal class RecommendItemClickHandler(
    private val adapter: ZkBasePictureAdapter,
    private val fragment: HomeMainSelectedFragment
) : (BasePictureBean) -> Unit {

    override fun invoke(bean: BasePictureBean) {
        // The guide flag is kept as comma-terminated markers, so matching "guide_history_item,"
        // with its comma avoids partial matches. For example, "" becomes "guide_history_item,",
        // and a second tap finds the marker and skips both the write and the list refresh.
        if (adapter.isShowGuide) {
            var guide by SpUserInfoUtils("guide", "")
            if (!guide.contains("guide_history_item,")) {
                // The assignment goes through the SpUserInfoUtils delegate rather than a plain
                // local variable.
                guide = "${guide}guide_history_item,"
                adapter.notifyDataSetChanged()
            }
        }
        // Arguments in order: the collect handler, the download handler and an empty third
        // handler.
        val dialog = BasePictureDialog(
            fragment.requireContext(),
            {
                // only INS (11) and XHS (37) items are tracked
                if (bean.platformId == ApiConstants.PLATFORM_ID_INS) {
                    TrackLogManager.sendZhiyiTrackLog(
                        5300005, "INS博主", bean.imageGroupEntityId, "home"
                    )
                } else if (bean.platformId == ApiConstants.PLATFORM_ID_XHS) {
                    TrackLogManager.sendZhiyiTrackLog(
                        5300005, "小红书博主", bean.imageGroupEntityId, "home"
                    )
                }
                // Tracking above runs on every tap, but a fast repeat click skips the buried point
                // and the collect request.
                if (!AppUtils.isFastClick()) {
                    val map = mutableMapOf<String, String>()
                    map["dataSource"] =
                        AppUtils.transPlatformIdIntoName(bean.platformId ?: 999, true)
                    map["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "collect_click", "采集点击",
                        map
                    )
                    // Holds exactly one bean. A null blog id falls back to "" and a null platform
                    // falls back to the INS id.
                    val collectBeans = ArrayList<AddIntoInspirationBlogBean>()
                    collectBeans.add(
                        AddIntoInspirationBlogBean(
                            blogId = bean.imageGroupEntityId ?: ""
                            , platformId = bean.platformId ?: ApiConstants.PLATFORM_ID_INS
                        )
                    )
                    // Registered before quickCollect so that the callback is already in place if
                    // the manager calls it during the collect.
                    fragment.mQuickCollectManager.registerOnCollectByManualCallback {
                        // Posted sticky so that AddIntoInspirationActivity, started just below,
                        // can still receive the JSON list after it subscribes.
                        EventBus.getDefault()
                            .postSticky(
                                BaseEventBean(
                                    16,
                                    GsonUtil.mGson.toJson(collectBeans)
                                )
                            )
                        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", bean.mainUrl)
                        intent.putExtra("isItem", "0")
                        fragment.activity?.startActivity(intent)
                        fragment.activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    fragment.mQuickCollectManager.quickCollect(collectBeans)
                }
            },
            {
                //下载图片
                if (bean.platformId == ApiConstants.PLATFORM_ID_INS) {
                    TrackLogManager.sendZhiyiTrackLog(
                        5300004, "INS博主", bean.imageGroupEntityId, "home"
                    )
                } else if (bean.platformId == ApiConstants.PLATFORM_ID_XHS) {
                    TrackLogManager.sendZhiyiTrackLog(
                        5300004, "小红书博主", bean.imageGroupEntityId, "home"
                    )
                }
                // requestEachCombined emits one combined result. It is granted only if every
                // permission is granted, and the rationale branch is taken if any permission was
                // denied without "don't ask again".
                RxPermissions(fragment).requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe { permission ->
                    when {
                        permission.granted -> {//权限申请成功
                            val urls = ArrayList<String>()
                            // A null mainUrl becomes a single space here, whereas the
                            // picture-search path below uses "".
                            urls.add(bean.mainUrl ?: " ")
                            fragment.mPresenter.startDownload(
                                urls
                            )
                        }

                        permission.shouldShowRequestPermissionRationale -> {//权限申请被拒绝，没有点不再提醒
                            ToastUtils.showToast("请先授权所需权限")
                        }
                        else -> {//权限申请被拒绝，点了不再提醒
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
            },
            {
            },
            false,
            isShowPicSearch = true
        )
        // The unlike and batch actions each receive the fragment and the tapped bean.
        dialog.setShowUnLike(UnLikeAction(fragment, bean))
        dialog.setShowBatch(BatchAction(fragment, bean))
        dialog.setOnPicSearch {
            // Picture search also needs CAMERA on top of the two storage permissions the download
            // asks for.
            RxPermissions(fragment).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { permission ->
                when {
                    permission.granted -> {//权限申请成功
                        val intent = Intent(fragment.activity, CameraActivity::class.java)
                        // Uses the same 999 fallback for a null platform as the collect path's
                        // dataSource name.
                        intent.putExtra("platformId", bean.platformId ?: 999)
                        intent.putExtra("url", bean.mainUrl ?: "")
                        fragment.startActivity(intent)
                    }

                    permission.shouldShowRequestPermissionRationale -> {//权限申请被拒绝，没有点不再提醒
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {//权限申请被拒绝，点了不再提醒
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }
        // Called last, so every setter above has already attached its action to the dialog.
        dialog.show()
    }
}
