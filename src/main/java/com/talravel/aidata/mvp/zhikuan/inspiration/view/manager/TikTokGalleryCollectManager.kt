/*
 * Builds an options dialog for a video cover offering quick collect into inspiration, cover
 * download, picture search through the camera screen, and an optional batch action. The manager is
 * built from an injected activity or fragment, keeps that host's activity, and observes a
 * lifecycle so its QuickCollectManager receives onCreate and onDestroy alongside the host. On
 * collect, the item list goes to QuickCollectManager, and a manual collect forwards it through a
 * sticky EventBus event to the add-into-inspiration screen.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.manager

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class TikTokGalleryCollectManager : LifecycleObserver {

    val emptyView = EmptyView()
    var mActivity: Activity? = null
    var mHost: BaseContract.BaseView? = null
    /**
     * Non-null, so each constructor must assign it.
     */
    var mQuickCollectManager: QuickCollectManager

    init {
        (mActivity as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    constructor(activity: BaseInjectActivity<*>) {
        mActivity = activity
        mHost = activity
        mQuickCollectManager = QuickCollectManager(activity = activity)
        (mActivity as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    constructor(fragment: BaseInjectFragment<*>) {
        // May be null if the fragment is not yet attached, in which case showCollectDialog later
        // does nothing.
        mActivity = fragment.activity
        mHost = fragment
        mQuickCollectManager = QuickCollectManager(fragment = fragment)
        // Registers on the fragment's lifecycle, so ON_CREATE and ON_DESTROY here follow the
        // fragment rather than its activity.
        fragment.lifecycle.addObserver(this)
    }

    /**
     * A lifecycle replays ON_CREATE to an observer added after creation, so this still runs when
     * the manager is built later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        mQuickCollectManager.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mQuickCollectManager.onDestroy()

        (mActivity as? AppCompatActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * A new dialog is built on every call. The batch entry appears only when enableBatch is true,
     * and batchFunction defaults to a no-op.
     */
    fun showCollectDialog(videoId: String, coverUrl: String, enableBatch: Boolean = false, batchFunction: () -> Unit = {}) {
        // Inside apply, this is the host activity, used as the Context for intents and dialogs.
        // With no activity the whole method does nothing.
        mActivity?.apply {
            val collect: () -> Unit = collect@{
                // Drops repeated taps in quick succession so one item is not collected twice.
                if (AppUtils.isFastClick()) {
                    return@collect
                }

                val dataList = arrayListOf<AddIntoInspirationBlogBean>(
                    AddIntoInspirationBlogBean(videoId, 19)
                )
                // Registered before quickCollect so the callback is in place when the manager
                // falls back to a manual collect.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    // Posted sticky before the activity starts, so AddIntoInspirationActivity gets
                    // the JSON list when it subscribes after launch.
                    EventBus.getDefault()
                        .postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList)))
                    val intent = Intent(this, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", coverUrl)
                    intent.putExtra("isItem", "0")
                    startActivity(intent)
                    // Must directly follow startActivity for the pop-open transition to apply.
                    this.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(dataList)
            }

            BasePictureDialog(this, collect, download@{
                val images: MutableList<String> = mutableListOf()
                images.add(coverUrl)
                if (images.size == 0) return@download
                AppUtils.downloadMainUrl(images)
            }, {
            }, isShowCollect = false,
                isShowRemove = false,
                isShowPicSearch = true,
                isShowDownload = true
            ).apply {
                if (enableBatch) {
                    setShowBatch { batchFunction() }
                }
                setOnPicSearch {
                    // The host activity must be a FragmentActivity for this cast.
                    val rxPermissions = RxPermissions(mActivity as FragmentActivity)
                    // requestEachCombined emits a single result for all three permissions, granted
                    // only when every one is granted.
                    rxPermissions
                        .requestEachCombined(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .subscribe { permission ->
                            if (permission.granted) {
                                val intent = Intent(mActivity, CameraActivity::class.java)
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK_GALLERY)
                                intent.putExtra("url", coverUrl)
                                startActivity(intent)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                }
            }.show()
        }
    }
}
