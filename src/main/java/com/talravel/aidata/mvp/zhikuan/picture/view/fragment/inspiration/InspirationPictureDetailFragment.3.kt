package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.util.Log
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ErrorMsgDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {

    /**
     * The default of 11 matches no explicit case, so unless it is reassigned the click falls
     * through to the else branch.
     */
    private var mPlatformId: Int = 11

    private var mPictureDetailBean: PictureDetailBean? = null

    /**
     * Click handler for the original-article icon: checks platform authorisation
     * and opens the matching detail screen.
     */
    private fun onDetailIconClick() {
        BuriedPointUtil.buriedPoint(context,"meinian_style_detail_icon","美念-款式详情页-功能按钮", mapOf("title" to "跳转原文"))
        // This check runs before the platform switch, so an unsupported platform gets only the
        // dialog and no branch below is reached.
        if (AppUtils.checkIsUnSupportPlatformAuth(AppUtils.transPlatformIdIntoAuth(mPlatformId))) {
            ErrorMsgDialog(
                requireContext(),
                getString(R.string.tips_unsupport_platform)
            ).show()
            return
        }
        // Logs the raw id next to its DL permission key to help trace the permission mapping.
        Log.d("mPlatformId","${mPlatformId}/${AppUtils.transPlatformIdIntoDL(mPlatformId)}")
        when (mPlatformId) {
            8 -> {
                if (AppUtils.checkHasAiDataAuth() || AppUtils.checkTiktokAuth()) {
                    // A null or empty imageGroupEntityId shows the system-error toast and opens
                    // nothing.
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                        return
                    } else {
                        openTaobaoGoodsDetailFromPicture()
                    }
                } else {
                    // Without permission the contact screen opens, and its "type" extra names the
                    // platform being requested.
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","淘宝")
                    )
                }
            }
            18 -> {
                if (AppUtils.checkTiktokAuth()) {
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        startActivity(
                            Intent(activity, TiktokGoodsDetailActivity::class.java)
                                .putExtra("itemId", mPictureDetailBean?.imageGroupEntityId ?: "")
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","抖音")
                    )
                }
            }
            19 -> {
                if (AppUtils.checkTiktokAuth()) {
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        startActivity(
                            Intent(activity, VideoDetailActivity::class.java)
                                .putExtra("id", mPictureDetailBean?.imageGroupEntityId ?: "")
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","抖音")
                    )
                }
            }
            60 -> {
                if (AppUtils.checkHasZxhAuth()) {
                    // Only the DTO's presence is checked here. A null itemId still launches with
                    // an empty string.
                    if (mPictureDetailBean?.zxhItemDTO == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        ZxhGoodsDetailActivity.launch(
                            context = requireActivity(),
                            itemId = mPictureDetailBean?.zxhItemDTO?.itemId ?: ""
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知小红")
                    )
                }
            }
            49 -> {
                if (AppUtils.checkHasZxhAuth()) {
                    // As with the goods case, only the DTO is checked, and a null noteId becomes
                    // an empty string.
                    if (mPictureDetailBean?.zxhBlogDataDTO == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        ZxhNoteDetailActivity.startActivity(
                            context = requireActivity(),
                            noteId = mPictureDetailBean?.zxhBlogDataDTO?.noteId ?: ""
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知小红")
                    )
                }
            }
            else -> {
                // A site platform (per checkIsSite) needs the "dl_mobile_platform_zk_site"
                // permission. Any other platform needs the DL permission mapped from its own id.
                // Without the right one, the contact screen opens instead.
                if ((!checkIsSite(mPlatformId) || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) && (AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(mPlatformId)) || checkIsSite(mPlatformId))) {//三方平台都在mPictureDetailBean?.standaloneSiteDataDTO.platformId中
                    val sampleBeanList = ArrayList<BasePictureBean>()
                    sampleBeanList.add(
                        BasePictureBean(
                            imageGroupId = mPictureDetailBean?.unionId,
                            platformId = if (checkIsSite(mPlatformId)) mPictureDetailBean?.standaloneSiteDataDTO?.platformId else mPlatformId,
                            unionId = mPictureDetailBean?.imageGroupEntityId
                        )
                    )

                    val intent = Intent(activity, PictureDetailPageActivity::class.java)
                    // The list is posted as a sticky event before the activity starts, so the new
                    // screen can still read it when it registers later. A plain post would be
                    // delivered before anyone is listening.
                    EventBus.getDefault()
                        .postSticky(PictureDetailPageDataEvent(sampleBeanList, 0))
                    startActivity(intent)
                } else {
                    requireActivity().startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知款")
                    )
                }
            }
        }
    }
}
