/*
 * Shows a bottom sheet of actions for one long-pressed picture and, when a review state has been
 * set, the picture's review controls. onCreate builds the action grid from the picture's
 * permission codes and handles each tapped label: some open an activity or another dialog, and
 * others call the presenter. The presenter is created and attached in show() and detached in
 * dismiss(). It reports back through the contract callbacks at the end of the class. setMarkStatus
 * must run before show() for the review section to appear. setShowBatch adds an extra grid entry
 * and its handler after onCreate.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.DialogMeinianLongClickPictureBinding
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.BaseMeinianLongClickContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.BaseMeinianLongLickPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.BaseMeinianLongClickAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class BaseMeinianLongClickDialog constructor(mActivity: Activity, mPicBean: BasePictureBean) : BaseBottomDialog<DialogMeinianLongClickPictureBinding>(mActivity, R.layout.dialog_meinian_long_click_picture, DialogMeinianLongClickPictureBinding::inflate), BaseMeinianLongClickContract.View {
    private lateinit var mAdapter: BaseMeinianLongClickAdapter
    /*发起的activity*/
    val mActivity: Activity = mActivity
    /*用于操作数据的一些参数*/
    val mPicBean: BasePictureBean = mPicBean
    /**
     * Built when the dialog is constructed, with an EmptyView on the launching activity; only the
     * collect branch of the click handler uses it.
     */
    var mQuickCollectManager = QuickCollectManager(EmptyView(mActivity))
    var mPresenter: BaseMeinianLongLickPresenter? = null

    //样衣流程列表
    private var mSampleProcessList: List<SampleProcessBean>? = null
    private var mSampleProcessSelectDialog: SampleProcessSelectDialog? = null

    /**
     * -1 means setMarkStatus was never called, and show() then returns before touching any review
     * view. The status values handled are 0 (awaiting submission), 1 (passed), 2 (refused) and 3
     * (under review).
     */
    private var mMarkStatus: Int = -1
    /**
     * Number of review rounds already recorded; each review request sends mMarkTimes + 1 as the
     * next round.
     */
    private var mMarkTimes: Int = 0
    /**
     * Number of review rounds needed before a picture counts as passed; 1 means a single approval
     * finishes it.
     */
    private var mNeedMarkTimes: Int=1


    /**
     * Only stores the values; show() reads them, so this must be called before show() to affect
     * the review area.
     */
    fun setMarkStatus(markStatus: Int, markTimes: Int, needMarkTimes: Int) {
        mMarkStatus = markStatus
        mMarkTimes = markTimes
        mNeedMarkTimes = needMarkTimes
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = BaseMeinianLongClickAdapter()
        // Five-column vertical grid, so six labels fill one row and wrap one onto a second.
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        mBinding.mRvList.adapter = mAdapter
        // Dispatches on the label text of the tapped cell, so any change to the strings added
        // below must be matched here.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (mAdapter.data[position]) {
                "批量操作" -> {
                    // mBatchCallback is lateinit and only assigned in setShowBatch together with
                    // this flag, so the guard keeps an unassigned callback from being invoked.
                    if(enableBatchOp)
                        mBatchCallback()
                }

                "下载" -> {
                    // RxPermissions needs a FragmentActivity; the cast throws ClassCastException
                    // if the launching activity is not one. requestEachCombined emits a single
                    // result that covers both storage permissions.
                    RxPermissions(mActivity as FragmentActivity)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe {
                            if (it.granted) {
                                val pics = ArrayList<String>()
                                // The download list always holds exactly one entry, the picture's
                                // main URL, or a single space when that URL is null.
                                pics.add(mPicBean.mainUrl ?: " ")
                                mPresenter?.startDownload(pics)
                            } else if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    // dismiss runs straight after subscribing, so the permission result is handled
                    // after the sheet has closed.
                    dismiss()
                }
                "图搜" -> {
                    // Image search also needs CAMERA. Only when all three permissions are granted
                    // does it open CameraActivity; otherwise it shows one of two toasts, depending
                    // on whether the rationale can still be shown.
                    RxPermissions(mActivity as FragmentActivity)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe {
                            if (it.granted) {
                                val intent = Intent(mActivity, CameraActivity::class.java)
                                // platformId falls back to 999 when the bean has none.
                                intent.putExtra("platformId", mPicBean.platformId ?: 999)
                                intent.putExtra("url", mPicBean.mainUrl ?: "")
                                mActivity.startActivity(intent)
                            } else if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    dismiss()
                }
                "删除" -> {
                    // The removal request is sent only from the confirmation dialog's callback,
                    // never directly on tap.
                    val deleteDialog = InspirationPicDeleteDialog(
                        mActivity
                    ) { _ ->
                        mPresenter?.removeBlogfromInspiration(
                            mPicBean.imageGroupEntityId,
                            mPicBean.inspirationId ?: "",
                            mPicBean.collectId ?: ""
                        )
                        // hide() rather than dismiss(): this class only detaches the presenter in
                        // dismiss, so the presenter stays attached and its later callbacks can
                        // still reach this dialog.
                        hide()
                    }
                    if (!deleteDialog.isShowing) deleteDialog.show()
                }
                "移动" -> {
                    // The first callback receives the target inspiration id and asks the presenter
                    // to move the picture from its current inspiration to that one. The second
                    // callback opens InspirationEditActivity.
                    val uploadDialog =
                        UploadInspirationSelectDialogV2(
                            mActivity,
                            { _, inspirationId, _ ->
                                mPresenter?.editBlogFormSubInspiration(
                                    mPicBean.imageGroupEntityId ?: "",
                                    mPicBean.inspirationId ?: "",
                                    inspirationId, mPicBean.collectId ?: ""
                                )
                            }, { id, name ->
                                val intent = Intent(mActivity, InspirationEditActivity::class.java)
                                // The parent extras are added only when both id and name are
                                // non-empty; otherwise the edit screen opens with no parent.
                                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                                    intent.putExtra("parentId", id)
                                    intent.putExtra("parentName", name)
                                }
                                mActivity.startActivity(intent)
                            }
                        )
                    // Binds the picture's group entity id to the move dialog, with an empty string
                    // when the id is null.
                    uploadDialog.bindBlogId(mPicBean.imageGroupEntityId ?: "")
                    uploadDialog.setText("移动至")
                    uploadDialog.show()
                    // The sheet is hidden, not dismissed, so the presenter stays attached for the
                    // move result.
                    hide()
                }
                else -> {
                    // Collect and purchase share this branch. Purchase additionally fills
                    // whalePickBean and marks the intent with isItem = "1".
                    if (mAdapter.data[position] == "采集" || mAdapter.data[position] == "采买") {
                        //防止快速重复点击
                        if (AppUtils.isFastClick())
                            return@setOnItemClickListener
                        // Always a one-element list. platformId falls back to PLATFORM_ID_INS, and
                        // the bean's inspirationId is passed through as is.
                        val bean = ArrayList<AddIntoInspirationBlogBean>()
                        bean.add(
                            AddIntoInspirationBlogBean(
                                mPicBean.imageGroupEntityId ?: "",
                                mPicBean.platformId ?: ApiConstants.PLATFORM_ID_INS,
                                inspirationId = mPicBean.inspirationId
                            )
                        )
                        // Tracking parameters: the platform name derived from platformId (999 when
                        // null) and a fixed source label, sent under the collect_click event.
                        val mapTemp = HashMap<String, String>()
                        mapTemp.put("dataSource",  AppUtils.transPlatformIdIntoName(mPicBean.platformId ?: 999, true))
                        mapTemp.put("source","长按弹窗")
                        BuriedPointUtil.buriedPoint(mActivity,"collect_click","采集点击",mapTemp)
                        val intent = Intent(mActivity, AddIntoInspirationActivity::class.java)

                        //记录是否为采买数据
                        var isItem = false
                        //采买数据
                        val whalePickBean = WhalePickBean()
                        // The first item DTO takes priority over dyItemDataDTO. If both are null,
                        // isItem stays false and purchase behaves exactly like collect.
                        if (mAdapter.data[position] == "采买") {
                            val itemDTO = mPicBean.itemDataDTO
                            val dyItemDTO = mPicBean.dyItemDataDTO
                            if (itemDTO != null) {
                                whalePickBean.mainUrl = mPicBean.mainUrl
                                whalePickBean.itemName = itemDTO.itemTitle
                                whalePickBean.shopId = itemDTO.shopId
                                whalePickBean.shopName = itemDTO.shopName
                                whalePickBean.itemId = itemDTO.itemId
                                whalePickBean.categoryId = itemDTO.categoryId
                                whalePickBean.price = itemDTO.price
                                intent.putExtra("isItem", "1")
                                isItem = true
                            } else if (dyItemDTO != null) {
                                whalePickBean.mainUrl = mPicBean.mainUrl
                                whalePickBean.itemName = dyItemDTO.itemTitle
                                whalePickBean.shopId = dyItemDTO.shopId
                                whalePickBean.shopName = dyItemDTO.shopName
                                whalePickBean.itemId = dyItemDTO.itemId
                                whalePickBean.categoryId = dyItemDTO.categoryId
                                whalePickBean.price = dyItemDTO.price
                                intent.putExtra("isItem", "1")
                                isItem = true
                            }
                        }

                        // Posted as a sticky event, so a subscriber that registers later, such as
                        // a screen started below, still receives the two JSON payloads.
                        // whalePickBean is serialized even when it is still empty.
                        val saveBean = BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION)
                        saveBean.eventObj = GsonUtil.mGson.toJson(bean)
                        saveBean.eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                        EventBus.getDefault().postSticky(saveBean)

                        // url is set after the isItem extra but before either path starts the
                        // activity, so both paths carry it.
                        intent.putExtra("url", mPicBean.mainUrl)
                        if (!isItem) {
                            // The callback is registered before quickCollect runs, so it is
                            // already in place whenever the manager invokes it; when invoked, it
                            // opens AddIntoInspirationActivity with the prepared intent.
                            mQuickCollectManager.registerOnCollectByManualCallback {
                                mActivity.startActivity(intent)
                                mActivity.overridePendingTransition(
                                    R.anim.activity_pop_open,
                                    R.anim.activity_pop_stay
                                )
                            }
                            mQuickCollectManager.quickCollect(bean)
                            dismiss()
                        } else {
                            // Purchase data skips the quick-collect manager and opens the add
                            // screen directly.
                            mActivity.startActivity(intent)
                            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                            dismiss()
                        }

                    }
                }
            }
        }
        mBinding.mTvCancel.setOnClickListener { dismiss() }

        // Labels are added in a fixed order: download, image search, optional move, optional
        // delete, collect, then optional purchase. setShowBatch may append one more entry.
        val data = ArrayList<String>()

        data.add("下载")
        data.add("图搜")
        // Move is added once if the picture's permissions contain either FS04 or FCS04; a null
        // user info or permission list counts as absent.
        if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS04") == true)
            data.add("移动")
        else if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS04") == true)
            data.add("移动")
        // Delete needs FS03 or FCS03, with the same null handling as move.
        if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS03") == true ||
            mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS03") == true
        ) {
            data.add("删除")
        }
        data.add("采集")

        //是否显示采买入口
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        if (isWhalePick){
            // Even with the flag on, purchase is offered only for the Taobao and TikTok platform
            // ids.
            if(mPicBean.platformId == ApiConstants.PLATFORM_ID_TAOBAO || mPicBean.platformId == ApiConstants.PLATFORM_ID_TIKTOK)
             data.add("采买")
        }

        mAdapter.setNewData(data)

    }

    override fun initView(rootView: View) {

    }




    /**
     * Creates and attaches the presenter on the first show only. It then builds the review area
     * from the values given to setMarkStatus.
     */
    override fun show() {
        super.show()
        if (mPresenter == null) {
            mPresenter = BaseMeinianLongLickPresenter()
            mPresenter?.attachView(this)
        }
        // Without setMarkStatus, no review listener or visibility is changed.
        if (mMarkStatus == -1) return
        //审核
        if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS06") != true && mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS07") != true) return
        // Default confirm action, overridden later for status 0. Example: status 3, mMarkTimes 1,
        // mNeedMarkTimes 2 → 2 <= 2, so it sends status 1, round 2. With mNeedMarkTimes 3 it sends
        // status 3, round 2. Status 0 always sends round 0.
        mBinding.mTvComfirm.setOnClickListener {
            mPresenter?.markPic(mPicBean.inspirationId ?: "", mPicBean.imageGroupEntityId ?: "", if (mNeedMarkTimes <=mMarkTimes + 1 && mMarkStatus == 3) 1 else 3, if (mMarkStatus == 0) 0 else mMarkTimes + 1, false)
        }
        // Refusal always sends status 2 with the next round number, mMarkTimes + 1.
        mBinding.mTvRefuse.setOnClickListener {
            mPresenter?.markPic(mPicBean.inspirationId ?: "", mPicBean.imageGroupEntityId ?: "", 2, mMarkTimes + 1, false)
        }

        // Both buttons start hidden; each status branch makes visible only what the user's
        // permissions allow. mTvSingleButton is not reset here.
        mBinding.mTvComfirm.visibility = View.GONE
        mBinding.mTvRefuse.visibility = View.GONE
        when (mMarkStatus) {
            0 -> {//待提审
                mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                // Reviewers (FS08/FCS09) can approve or refuse directly. A single required round
                // approves with status 1; otherwise it sends status 3, round 1, starting the
                // multi-round review.
                if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS08") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true) {
                    mBinding.mTvComfirm.visibility = View.VISIBLE
                    mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                    mBinding.mTvRefuse.visibility = View.VISIBLE
                    mBinding.mTvMarkedTitle.text = "审核状态：待审核"
                    mBinding.mTvComfirm.text = if (mNeedMarkTimes <= 1) "通过" else "一审通过"
                    mBinding.mTvRefuse.text = "不通过"
                    mBinding.mTvComfirm.setOnClickListener {
                        mPresenter?.markPic(mPicBean.inspirationId ?: "", mPicBean.imageGroupEntityId ?: "", if (mNeedMarkTimes == 1) 1 else 3, 1, false)
                    }
                    mBinding.mTvRefuse.setOnClickListener {
                        mPresenter?.markPic(mPicBean.inspirationId ?: "", mPicBean.imageGroupEntityId ?: "", 2, 1, false)
                    }
                } else if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS07") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true) {
                    mBinding.mTvSingleButton.visibility = View.VISIBLE
                    mBinding.mTvSingleButton.text = "提交审核"
                    mBinding.mTvSingleButton.setOnClickListener {
                        mPresenter?.markPic(mPicBean.inspirationId ?: "", mPicBean.imageGroupEntityId ?: "", if (mNeedMarkTimes == mMarkTimes + 1 && mMarkStatus == 3) 1 else 3, if (mMarkStatus == 0) 0 else mMarkTimes + 1, false)
                    }
                }
                mBinding.mTvMarkedTitle.text = "审核状态：待提审"
            }
            1 -> {//已通过
                mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                mBinding.mTvMarkedTitle.text = "审核状态：已通过"
                // The set-as-sample button needs FS13 or FCS14.
                if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS13") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS14") == true) {
                    mBinding.mTvSingleButton.visibility = View.VISIBLE
                    mBinding.mTvSingleButton.text = "设为样衣"
                    // Requests the process list in advance; showSampleProcessListSuccess stores it
                    // for the click handler below.
                    if (mSampleProcessList == null) {
                        mPresenter?.getSampleProcessList()
                    }
                    mBinding.mTvSingleButton.setOnClickListener {
                        //产品所属行业  目前根据这个属性判断是否需要服装特有功能
                        val industry: Int by SpUserInfoUtils("meinian_sample_clothing", 0)
                        when {
                            industry == 0 -> {
                                ToastUtils.showCenterToast(context.resources.getString(R.string.no_auth))
                            }
                            // Checks the bean's own markStatus, not mMarkStatus.
                            mPicBean.markStatus != 1 -> {
                                ToastUtils.showCenterToast(context.resources.getString(R.string.tip_create_sample_error))
                            }
                            // If the list has not arrived yet, the tap only requests it again, and
                            // the user must tap once more.
                            mSampleProcessList == null -> {
                                mPresenter?.getSampleProcessList()
                            }
                            else -> {
                                upgradeSample()
                                hide()
                            }
                        }
                    }
                } else {
                    mBinding.mTvSingleButton.visibility = View.GONE
                }
            }
            2 -> {
                mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                // Example: mNeedMarkTimes 3, mMarkTimes 2 → "二审" + "拒回". A single required round,
                // or more than nine rounds, gives "已拒回".
                mBinding.mTvMarkedTitle.text = "审核状态：" + (if (mNeedMarkTimes <= 1) "已" else when (mMarkTimes) {
                    1 -> "一审"
                    2 -> "二审"
                    3 -> "三审"
                    4 -> "四审"
                    5 -> "五审"
                    6 -> "六审"
                    7 -> "七审"
                    8 -> "八审"
                    9 -> "九审"
                    else -> "已"
                }) + "拒回"
            }
            3 -> {//审核中
                // Round 0 of status 3 has had no review yet. Reviewers keep the default confirm
                // listener: status 3 with mMarkTimes 0 sends round 1, and status 1 when
                // mNeedMarkTimes <= 1.
                if(mMarkTimes==0){

                    mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                    mBinding.mTvComfirm.visibility = View.GONE
                    mBinding.mTvRefuse.visibility = View.GONE
                    mBinding.mTvPicDelete.visibility = View.GONE
                    mBinding.mTvMarkedTitle.text = "审核状态：待审核"
                    if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS08") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true) {
                        mBinding.mTvComfirm.visibility = View.VISIBLE

                        mBinding.mTvRefuse.visibility = View.VISIBLE
                        mBinding.mTvComfirm.text = if (mNeedMarkTimes <= 1) "通过" else "一审通过"
                        mBinding.mTvRefuse.text = "不通过"
                    } else if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS07") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true) {
                        // Submitters get mTvPicDelete instead, which sends status 0, round 0 with
                        // the final flag set to true.
                        mBinding.mTvPicDelete.visibility = View.VISIBLE
                         mBinding.mTvPicDelete.setOnClickListener {
                            mPresenter?.markPic(
                                mPicBean.inspirationId ?: "",
                                mPicBean.imageGroupEntityId ?: "", 0,
                                0,
                                true
                            )
                        }
                    }

                }
                else{

                    mBinding.mTvMarkedTitle.visibility = View.VISIBLE
                    if (mPicBean.loginUserInfo?.inspirationPermissions?.contains("FS08") == true || mPicBean.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true) {
                        mBinding.mTvComfirm.visibility = View.VISIBLE
                        mBinding.mTvRefuse.visibility = View.VISIBLE
                        // Example: mMarkTimes 2 → "二审通过". Counts above eight leave the ordinal
                        // empty.
                        mBinding.mTvMarkedTitle.text = "审核状态：" + when (mMarkTimes) {
                            1 -> "一"
                            2 -> "二"
                            3 -> "三"
                            4 -> "四"
                            5 -> "五"
                            6 -> "六"
                            7 -> "七"
                            8 -> "八"
                            else -> ""
                        } + "审通过"
                        // Example: mMarkTimes 1, mNeedMarkTimes 3 → 2 >= 3 is false, so the label
                        // is "二审通过". With mNeedMarkTimes 2 the label is "通过".
                        mBinding.mTvComfirm.text = if (mMarkTimes + 1 >= mNeedMarkTimes) "通过" else when (mMarkTimes) {
                            1 -> "二"
                            2 -> "三"
                            3 -> "四"
                            4 -> "五"
                            5 -> "六"
                            6 -> "七"
                            7 -> "八"
                            8 -> "九"
                            else -> "一"
                        } + "审通过"
                        mBinding.mTvRefuse.text = "不通过"
                    } else {
                        mBinding.mTvComfirm.visibility = View.GONE
                        mBinding.mTvRefuse.visibility = View.GONE
                    }
                }

            }
        }
    }


    //设为样衣
    private fun upgradeSample() {
        if (mSampleProcessList?.isEmpty() == true) {
            onRequestUpgradeSampleStep("")
        } else {
            showSampleProcessSelectDialog { process ->
                onRequestUpgradeSampleStep(process.id?:"")
            }
        }
    }

    /**
     * Builds the request map; every value is a string, with null fields sent as "" and platformId
     * defaulting to PLATFORM_ID_INS before conversion.
     */
    internal fun onRequestUpgradeSampleStep(processId: String){
        val map = HashMap<String, String>()
        map["inspirationId"] = mPicBean.inspirationId ?: ""
        map["processId"] = processId
        map["blogId"] = mPicBean.imageGroupEntityId ?: ""
        map["collectId"] = mPicBean.collectId ?: ""
        map["platformId"] = (mPicBean.platformId ?: ApiConstants.PLATFORM_ID_INS).toString()
        mPresenter?.uploadSample(map)
    }

    /**
     * Returns false without calling back when the list is null. A single process is passed
     * straight to the callback. Otherwise one selection dialog is reused across calls, refreshed
     * with the list, and shows the first entry preselected.
     */
    private fun showSampleProcessSelectDialog(callback:(process: SampleProcessBean)->Unit) : Boolean{
        val processList = mSampleProcessList ?: return false
        when (processList.size) {
            1 -> {
                val process = processList[0] ?: return false
                callback(process)
                return false
            }
            else -> {
                val dialog = mSampleProcessSelectDialog ?: SampleProcessSelectDialog(mActivity)
                mSampleProcessSelectDialog = dialog
                dialog.setOnSelectCallback(object : SampleProcessSelectDialog.OnSelectCallback {
                    override fun onSelect(item: SampleProcessBean) {
                        callback(item)
                    }
                })
                dialog.setData(processList)
                dialog.setSelectItem(processList.first())
                dialog.show()
            }
        }
        return true
    }

    /**
     * Detaches the presenter after closing; the move, delete and sample paths use hide() instead,
     * which skips this detach.
     */
    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    /**
     * 标记成功后发送事件并关闭弹窗
     */
    override fun markPicSuc(imageGroupEntityId: String, markStatus: Int, markTimes: Int) {
        // Broadcasts the new status and round under EVENT_PIC_MARK, keyed by blog id and collect
        // id, then closes the sheet.
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_PIC_MARK, null, imageGroupEntityId, markStatus, null, HashMap<String, Any>().also {
            it["blogId"] = imageGroupEntityId
            it["markStatus"] = markStatus
            it["markTimes"] = markTimes
            it["collectId"] = mPicBean.collectId ?: ""
        }))
        dismiss()
    }

    override fun complete() {

    }

    override fun onSucToDismiss() {
        this.dismiss()
    }

    /**
     * Stores the list read by the set-as-sample click handler and by
     * showSampleProcessSelectDialog.
     */
    override fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>) {
        mSampleProcessList = list
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * Closes the sheet if it is open and passes the type on, but only when the launching activity
     * is a BaseInjectActivity.
     */
    override fun showInvalidAccount(type: Int) {
        if (this.isShowing) this.dismiss()
        (mActivity as? BaseInjectActivity<*>)?.dialogShowInvalidAccount(type)
    }

    /**
     * On success, shows a confirmation dialog; when its callback receives false, it opens
     * ManageSampleActivity.
     */
    override fun onCreateSampleReturn(sampleId: String, result: Boolean) {
        if (result) {
            SampleCreateSucDialog(context, sampleId) {
                if (!it) { //前往样衣管理
                    val intent = Intent(mActivity, ManageSampleActivity::class.java)
                    mActivity.startActivity(intent)
                }
            }.show()
        }
    }

    /**
     * Loading indicators are delegated to the launching activity; nothing is shown if it is not a
     * BaseInjectActivity.
     */
    override fun showLoading() {
        (mActivity as? BaseInjectActivity<*>)?.apply { showLoading() }
    }

    override fun hideLoading() {
        (mActivity as? BaseInjectActivity<*>)?.apply { hideLoading() }
    }

    /**
     * Assigned only by setShowBatch, which is why the click handler checks enableBatchOp first.
     */
    private lateinit var mBatchCallback:()->Unit

    /**
     * Must run after onCreate because mAdapter is assigned there. The batch label is appended at
     * most once, even if this is called repeatedly.
     */
    fun setShowBatch(batch:()->Unit){
        enableBatchOp = true
        val data = mAdapter.data
        if(!data.contains("批量操作"))data.add("批量操作")
        mAdapter.setNewData(data)
        mBatchCallback = batch
    }

    /**
     * Initialized during construction, before any method can run, so the batch entry is off until
     * setShowBatch enables it.
     */
    private var enableBatchOp = false

}
