/*
 * Routes taps and long-presses on a list of Taobao goods items into detail, collect, download,
 * shielding and image-search screens. A tap opens the detail screen keyed by the item's itemId. A
 * long-press builds a BasePictureDialog whose callbacks act on that one item. Both collect actions
 * post a sticky event with code 16, carrying the JSON of a one-entry collect list and of the
 * item's fields, and then open AddIntoInspirationActivity. The quick-collect action does this only
 * through a callback registered on mQuickCollectManager; the collect-and-buy action does it
 * directly.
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
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 * Overrides only three hooks of TaoBaoGoodsBatchOpListFragment; the list, mAdapter and
 * mQuickCollectManager come from the base class.
 */
class TaoBaoGoodsListFragment:TaoBaoGoodsBatchOpListFragment(){


    override fun initVariables() {
        super.initVariables()
        // Missing arguments or a missing key both give an empty adapter type.
        mAdapterType = arguments?.getString("local_taobao_adapter_type") ?: ""
    }


    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            val itemData = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            val itemId = itemData.itemId
            // Without an itemId the detail screen has nothing to load, so the user gets a
            // system_error toast and no navigation.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            // picUrl is passed even when null.
            intent.putExtra("picUrl", itemData.picUrl)
            startActivity(intent)
        }
    }

    override fun setAdapterLongListener() {
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            val itemData = mAdapter?.getItem(position) ?: return@setOnItemLongClickListener true
            // Read through the SpUserInfoUtils delegate under key "isWhalePick", default false,
            // and handed to the dialog's isWhalePick flag.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)

            // The positional lambdas are, in order: collect, download, and an empty third action.
            BasePictureDialog(
                    requireContext(),
                    {
                        // Repeated fast taps are dropped, so one press yields one collect request.
                        if (AppUtils.isFastClick()) {
                            return@BasePictureDialog
                        }
                        val collectList = ArrayList<AddIntoInspirationBlogBean>()
                        // A null itemId becomes "", and the entry is still added.
                        collectList.add(AddIntoInspirationBlogBean(itemData.itemId
                                ?: "",
                                platformId = ApiConstants.PLATFORM_ID_TAOBAO)
                        )
                        // Copies the item's image, title, shop, category, price and id for the
                        // inspiration screen.
                        val whalePickGoods = WhalePickBean()
                        whalePickGoods.apply {
                            mainUrl= itemData.picUrl
                            itemName= itemData.title
                            shopId= itemData.shopId
                            shopName= itemData.shopName
                            categoryId= itemData.categoryId
                            price= itemData.cprice
                            itemId= itemData.itemId
                        }

                        // The callback is registered before quickCollect is called, so it is in
                        // place whenever the manager invokes it.
                        mQuickCollectManager.registerOnCollectByManualCallback {
                            // Sticky posting keeps the event available to a subscriber that
                            // registers later, such as the activity started just below.
                            EventBus.getDefault().postSticky(
                                    BaseEventBean(
                                            16,
                                            eventObj = GsonUtil.mGson.toJson(collectList),
                                            eventSubObj = GsonUtil.mGson.toJson(whalePickGoods)
                                    )
                            )
                            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                            intent.putExtra("url", itemData.picUrl)
                            // "0" marks the plain collect path; the collect-and-buy path sends
                            // "1".
                            intent.putExtra("isItem", "0")
                            activity?.startActivity(intent)
                            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }
                        mQuickCollectManager.quickCollect(collectList)

                        // Fixed labels for the collect_click tracking event: the data source and
                        // the long-press dialog as origin.
                        val hashMap = HashMap<String, String>()
                        hashMap["dataSource"] = "淘系"
                        hashMap["source"] = "长按弹窗"
                        BuriedPointUtil.buriedPoint(
                                context = context,
                                eventId = "collect_click",
                                eventName = "采集点击",
                                map = hashMap
                        )
                    },
                    {
                        val urlList = arrayListOf<String>()
                        itemData.picUrl?.let { url -> urlList.add(url) }
                        // An item with no picUrl leaves the list empty, and nothing is requested
                        // or downloaded.
                        if (urlList.size == 0) {
                            return@BasePictureDialog
                        }
                        // requestEachCombined emits one combined result. It is granted only if
                        // every permission is granted. Its rationale flag is set if some
                        // permission was denied without "don't ask again". Otherwise the user must
                        // enable permissions in system settings.
                        RxPermissions(this)
                                .requestEachCombined(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe { permission ->
                                    if (permission.granted) {
                                        AppUtils.downloadMainUrl(urlList)
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtils.showToast("请先授权所需权限")
                                    } else {
                                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                    }
                                }
                    },
                    {
                    },
                    isShowRemove = false,
                    isShowDownload = false,
                    isWhalePick = isWhalePick,
                    isShowPicSearch = true,
                    isShowCollect = true,
                    isShowCollectBuy = true,
            ).apply {
                // The current isShield value sets the dialog's state, and the delegate is told
                // that state again when deciding which dialog to show.
                setShieldFunction(itemData.isShield) { _ ->
                    GoodsShieldDelegate.showShieldOrUnmaskDialog(
                        childFragmentManager,
                        itemData.itemId ?: "",
                        itemData.isShield
                    )
                }
                setOnPicSearch{
                    // Inside apply, this is the dialog, so the fragment is named explicitly for
                    // RxPermissions.
                    RxPermissions(this@TaoBaoGoodsListFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                        .subscribe { permission ->
                            if (permission.granted) {
                                val intent = Intent(activity, CameraActivity::class.java)
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                                // A null picUrl is sent as "" so the extra is always a String.
                                intent.putExtra("url", itemData.picUrl ?: "")
                                startActivity(intent)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                }
                // Unlike the collect lambda, this skips mQuickCollectManager and posts the sticky
                // event and opens the screen right away.
                setShowCollectBuy {
                    if (AppUtils.isFastClick()) {
                        return@setShowCollectBuy
                    }
                    val collectList = ArrayList<AddIntoInspirationBlogBean>()
                    collectList.add(AddIntoInspirationBlogBean(itemData.itemId
                            ?: "",
                            platformId = ApiConstants.PLATFORM_ID_TAOBAO)
                    )
                    val whalePickGoods = WhalePickBean()
                    whalePickGoods.apply {
                        mainUrl= itemData.picUrl
                        itemName= itemData.title
                        shopId= itemData.shopId
                        shopName= itemData.shopName
                        categoryId= itemData.categoryId
                        price= itemData.cprice
                        itemId= itemData.itemId
                    }

                    EventBus.getDefault().postSticky(
                            BaseEventBean(
                                    16,
                                    eventObj = GsonUtil.mGson.toJson(collectList),
                                    eventSubObj = GsonUtil.mGson.toJson(whalePickGoods)
                            )
                    )
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", itemData.picUrl)
                    // "1" marks the collect-and-buy path.
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                    )
                }
            }.show()
            // true consumes the long-press so no ordinary click follows it.
            true
        }
    }
}
