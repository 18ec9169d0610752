/*
 * Shows a bottom-anchored batch-operation dialog over a two-column picture grid, where the user
 * picks pictures and then collects, moves, removes or downloads them together. Selection lives in
 * a BatchAuditController built over the shared mAllPics list, which is also the adapter's data, so
 * loading more pages grows both. Each action builds an id list and calls the presenter's BatchImg,
 * and onBatchImgSuc dismisses the dialog and posts a refresh event or starts a download.
 * Cancelling sends a snapshot of the list and scroll position back through OnBatchOperateListener
 * so the caller can restore its own view. setBatchOpDataPack must be called before initData runs.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.databinding.FragMeinianInspirationDetailBatchOperateBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.model.MeinianBatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BatchAuditAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV3
import com.talravel.aidata.mvp.aidata.worktab.view.manager.BatchAuditController
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailBatchOperateContract
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailBatchOperatePresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationPicDeleteDialog
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.filter_ease.frame.BaseInjectFixDialogFragment

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class InspirationDetailBatchDialogFragment :
    BaseInjectFixDialogFragment<InspirationDetailBatchOperateContract.View, InspirationDetailBatchOperateContract.Presenter<InspirationDetailBatchOperateContract.View>>(),
    InspirationDetailBatchOperateContract.View {

    /**
     * Bound in initView, so any method touching it must run after the view exists.
     */
    private lateinit var mBinding: FragMeinianInspirationDetailBatchOperateBinding
    /**
     * Input from the caller: the starting items, scroll position and request params, read in
     * initData and cleared in onDestroyView.
     */
    private var mBatchOpDataPack: MeinianBatchOpDataPack? = null
    private var mOnBatchOperateListener: OnBatchOperateListener? = null
    /**
     * Created on the first remove tap and reused after that; its confirm callback reads the
     * selection when it fires, so reuse still sees the current selection.
     */
    private var mInspirationPicDeleteDialog: InspirationPicDeleteDialog? = null

    private lateinit var mAdapter: InspirationDetailAdapterV2

    /**
     * When true, the id lists sent to BatchImg hold the excluded (unselected) pictures instead of
     * the selected ones.
     */
    var isSelectAll: Boolean = false

    override fun getContentViewId(): Int = R.layout.frag_meinian_inspiration_detail_batch_operate

    /**
     * Taken from the "role" argument; gates both the visibility of the move and remove buttons and
     * their enabled state in setButtonEnable.
     */
    private var mIsShowMove: Boolean = false

    /**
     * Server-side total from the "data_total_count" argument, used only as the denominator and the
     * base of the select-all count.
     */
    private var mTotalCount: Int = 0


    /**
     * Attaches this fragment as the view before handing the presenter to the base class, so
     * presenter callbacks can reach it.
     */
    override fun initPresenter(): InspirationDetailBatchOperatePresenter {
        return InspirationDetailBatchOperatePresenter().also { it.attachView(this) }
    }

    override fun onResume() {
        super.onResume()
        // updateSelectUIState reads the dialog window, so it is skipped while no dialog exists.
        if (dialog != null) {
            updateSelectUIState()
        }
    }


    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // The window attributes are changed in place, so the new gravity and dim take effect
        // without being set back on the window.
        val params = dialog.window?.attributes
        params?.apply {
            gravity = Gravity.BOTTOM// 显示在底部
            dimAmount = 0f// 取消变暗效果
            windowAnimations = -1
        }

        // 浅色状态栏，状态栏与导航栏透明
        dialog.window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.window?.statusBarColor = Color.TRANSPARENT
                dialog.window?.navigationBarColor = Color.TRANSPARENT
            }
        }
        // Back is handled on ACTION_UP only and consumed there, so the cancel snapshot is sent
        // once; the ACTION_DOWN event returns false and is left to the system.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            run {
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP) {
                    cancelBatchAuditOp()
                    dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding = FragMeinianInspirationDetailBatchOperateBinding.bind(view)

        mBinding.mViewSelectedAll.setOnClickListener {
            updateSelectAllState()
        }

        mBinding.mViewCancel.setOnClickListener {
            cancelBatchAuditOp()
            // Posting puts dismiss on the list view's message queue, so it runs after this click
            // handler and cancelBatchAuditOp have returned.
            mBinding.mRvList.post {
                dismiss()
            }
        }
        // These arguments must be read before initBatchView and setButtonEnable, which depend on
        // mIsShowMove.
        mInspirationId = arguments?.getString("inspirationId") ?: ""
        mTotalCount = arguments?.getInt("data_total_count") ?: 0
        mIsShowMove = arguments?.getBoolean("role") ?: false

        // initRv has to come before updateSelectUIState, which calls notifyDataSetChanged on
        // mAdapter.
        initBatchView()
        initRv()
        updateSelectUIState()
    }


    /**
     * Resets select-all and every selection flag before closing, so a reopened dialog starts with
     * nothing selected.
     */
    override fun dismiss() {

        isSelectAll = false
        mBatchAuditController?.resetAllSelectState()
        updateSelectUIState()
        super.dismiss()
    }

    private fun initBatchView() {
        // Falls back to the app's top activity; if neither exists the method returns here and none
        // of the action buttons get a click listener.
        val topActivity = activity ?: App.instance.topActivity ?: return
        if (mIsShowMove) {
            mBinding.mLlMoveOn.visibility = View.VISIBLE
            mBinding.mLlMoveOn.setOnClickListener {
                // The text's enabled state doubles as the gate: setButtonEnable turns it off when
                // nothing is selected or moving is not allowed.
                if (!mBinding.mTvMoveOn.isEnabled) {
                    return@setOnClickListener
                }
                 val mUploadInspirationSelectDialogV2 =
                    UploadInspirationSelectDialogV3(topActivity, confirmMethod = { bean,list, advanceFilterEntity ->
                        val selectedPicList = getSelectedPicList()
                        val unselectedPicList = getUnselectedPicList()
                        val selectedArray = arrayListOf<String>()
                        val requestParams = mPresenter.getRequestParams()
                        if (isSelectAll) {
                            // Select-all mode sends the excluded pictures; for example, with 100
                            // pictures and 3 deselected, these 3 ids go out with isSelectAll true.
                            // A null collectId is added as an empty entry rather than skipped.
                            unselectedPicList.forEach {
                                selectedArray.add(it.collectId ?: "")
                            }
                            // The operation code 5 matches the branch in onBatchImgSuc that posts
                            // a "move" refresh event.
                            mPresenter.BatchImg(
                                isSelectAll,
                                selectedArray,
                                5,
                                list,
                                null,
                                requestParams,
                                bean?.name,
                                mInspirationId
                            )
                        }else {
                            selectedPicList.forEach {
                                selectedArray.add(it.collectId ?: "")
                            }
                            mPresenter.BatchImg(
                                isSelectAll,
                                selectedArray,
                                5,
                                list,
                                null,
                                requestParams,
                                bean?.name,
                                mInspirationId
                            )
                        }

                    }, createMethod = { parentId, parentName ->
                        val intent = Intent(
                            topActivity,
                            InspirationEditActivity::class.java
                        )
                        if (parentId.isNotEmpty() && parentName.isNotEmpty()) {
                            // The parent folder is passed only when both id and name are
                            // non-empty; otherwise the edit screen is opened with no parent
                            // extras.
                            intent.putExtra("parentId", parentId)
                            intent.putExtra("parentName", parentName)
                        }
                        startActivity(intent)
                    })
                // Sets the picker title to "Move to".
                mUploadInspirationSelectDialogV2.setText("移动至")
                mUploadInspirationSelectDialogV2.show()
                val list = arrayListOf<String>()
                list.add(mInspirationId)
                // Marks the current inspiration as already selected in the picker.
                mUploadInspirationSelectDialogV2?.setSelectedInspirationId(list)

            }
        } else {
            mBinding.mLlMoveOn.visibility = View.GONE
        }
        mBinding.mLlDownload.setOnClickListener {
            if (!mBinding.mTvDownload.isEnabled) {
                return@setOnClickListener
            }
            // requestEachCombined emits one combined result, granted only if both storage
            // permissions are granted.
            RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                if (it.granted) {
                    val selectedPicList = getSelectedPicList()
                    val unselectedPicList = getUnselectedPicList()
                    val selectedArray = arrayListOf<String>()
                    val requestParams = mPresenter.getRequestParams()
                    if (isSelectAll) {
                        unselectedPicList.forEach {
                            selectedArray.add(it.collectId ?: "")
                        }
                        // Code 3 matches the download branch in onBatchImgSuc, which expects the
                        // result to be an ArrayList of pictures.
                        mPresenter.BatchImg(
                            isSelectAll,
                            selectedArray,
                            3,
                            "",
                            null,
                            requestParams,
                            null,
                            mInspirationId
                        )
                    } else {
                        selectedPicList.forEach {
                            selectedArray.add(it.collectId ?: "")
                        }
                        mPresenter.BatchImg(
                            isSelectAll,
                            selectedArray,
                            3,
                            "",
                            null,
                            requestParams, null
                            , mInspirationId
                        )
                    }
                } else {
                    // True when at least one permission was denied but can still be asked for;
                    // otherwise the user is sent to the system settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }
        if (mIsShowMove) {
            mBinding.mLlReMove.visibility = View.VISIBLE
            mBinding.mLlReMove.setOnClickListener {
                if (!mBinding.mTvReMove.isEnabled) {
                    return@setOnClickListener
                }
                if (mInspirationPicDeleteDialog == null) {
                    // requireContext throws if the fragment is detached, but this only runs from a
                    // click while the dialog is shown.
                    mInspirationPicDeleteDialog = InspirationPicDeleteDialog(
                        requireContext(),
                        mOnConfirm = { isDeletePic ->
                            val selectedPicList = getSelectedPicList()
                            val unselectedPicList = getUnselectedPicList()
                            val selectedArray = arrayListOf<String>()
                            val requestParams = mPresenter.getRequestParams()
                            if (isSelectAll) {
                                unselectedPicList.forEach {
                                    selectedArray.add(it.collectId ?: "")
                                }
                                // Code 2 with the dialog's isDeletePic flag in the fifth argument;
                                // onBatchImgSuc answers code 2 with a "delete" refresh event for
                                // the current inspiration.
                                mPresenter.BatchImg(
                                    isSelectAll,
                                    selectedArray,
                                    2,
                                    "",
                                    isDeletePic,
                                    requestParams,
                                    null,
                                    mInspirationId
                                )
                            } else {
                                selectedPicList.forEach {
                                    selectedArray.add(it.collectId ?: "")
                                }
                                mPresenter.BatchImg(
                                    isSelectAll,
                                    selectedArray,
                                    2,
                                    "",
                                    isDeletePic,
                                    requestParams, null
                                    , mInspirationId
                                )
                            }

                        }
                    )
                }
                // Avoids calling show on a dialog that is already visible when the button is
                // tapped again.
                if (mInspirationPicDeleteDialog?.isShowing != true) {
                    mInspirationPicDeleteDialog?.show()
                }
            }
        } else {
            mBinding.mLlReMove.visibility = View.GONE
        }
        mBinding.mLlCollect.setOnClickListener {
            if (!mBinding.mTvCollect.isEnabled) {
                return@setOnClickListener
            }
            // Drops rapid repeat taps so two pickers are not stacked.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            val mUploadInspirationSelectDialog =
                UploadInspirationSelectDialogV3(topActivity, confirmMethod = { bean,list, advanceFilterEntity ->
                    val selectedPicList = getSelectedPicList()
                    val unselectedPicList = getUnselectedPicList()
                    val selectedArray = arrayListOf<String>()
                    val requestParams = mPresenter.getRequestParams()
                    if (isSelectAll) {
                        unselectedPicList.forEach {
                            selectedArray.add(it.collectId ?: "")
                        }
                    } else {
                        selectedPicList.forEach {
                            selectedArray.add(it.collectId ?: "")
                        }
                    }
                    mPresenter.BatchImg(
                        isSelectAll,
                        selectedArray,
                        1,
                        list,
                        null,
                        requestParams,
                        bean?.name,
                        mInspirationId
                    )

                }, createMethod = { parentId, parentName ->
                    val intent = Intent(
                        topActivity,
                        InspirationEditActivity::class.java
                    )
                    if (parentId.isNotEmpty() && parentName.isNotEmpty()) {
                        intent.putExtra("parentId", parentId)
                        intent.putExtra("parentName", parentName)
                    }
                    startActivity(intent)
                })
            mUploadInspirationSelectDialog.show()
            val list = arrayListOf<String>()
            list.add(mInspirationId)
            // A safe call on a non-null local; it marks the current inspiration in the picker just
            // as the move action does.
            mUploadInspirationSelectDialog?.setSelectedInspirationId(list)
        }
    }

    /**
     * Flips the mode and applies it to every item through the controller before the UI is
     * refreshed.
     */
    private fun updateSelectAllState() {
        isSelectAll = !isSelectAll
        if (isSelectAll) {
            mBatchAuditController.selectAll()
        } else {
            mBatchAuditController.unSelectAll()
        }
        updateSelectUIState()
    }

    private fun updateSelectUIState() {
        // Returns early without a dialog; views are looked up in the window, and a missing view is
        // skipped by the safe call.
        val dialogWindow = dialog?.window?.decorView ?: return
        dialogWindow.findViewById<ImageView>(R.id.mIvSelectedAll)?.apply {
            // The check mark shows only when the mode flag and the controller's own state agree,
            // so deselecting one item under select-all clears it.
            isSelected = isSelectAll && mBatchAuditController.isSelectAll()
        }
        dialogWindow.findViewById<TextView>(R.id.mTvSelectedAll)?.apply {
            isSelected = isSelectAll && mBatchAuditController.isSelectAll()
        }
        val selectedPicList = getSelectedPicList()
        // Counts selected flags on the loaded items to decide whether any action button is
        // enabled.
        setButtonEnable(selectedPicList.size > 0)
        updateSelectedCount()
        // Redraws every item so the selection marks match the controller's state.
        mAdapter.notifyDataSetChanged()
    }

    private fun setButtonEnable(enable: Boolean) {
        if (mBinding.mTvIconDownload == null) return

        mBinding.mTvIconDownload.isEnabled = enable
        mBinding.mTvDownload.isEnabled = enable
        mBinding.mTvIconCollect.isEnabled = enable
        mBinding.mTvCollect.isEnabled = enable
        // Remove and move need both a selection and the "role" permission; download and collect
        // need only a selection.
        mBinding.mTvIconReMove.isEnabled = enable && mIsShowMove
        mBinding.mTvReMove.isEnabled = enable && mIsShowMove
        mBinding.mTvMoveOn.isEnabled = enable && mIsShowMove
        mBinding.mTvIconMoveOn.isEnabled = enable && mIsShowMove
    }

    private fun updateSelectedCount() {
        // Under select-all the count is the total minus exclusions: with mTotalCount 100 and 3
        // unselected items, the text reads 97/100; otherwise it is the controller's selected count
        // over the total.
        val selectedCount: Int = mBatchAuditController.tempSelectedItemsCount
        val rootView = dialog?.window?.decorView ?: return
        rootView.findViewById<TextView>(R.id.mTvSelectedCount)?.apply {
            text = if (isSelectAll) {
                "已选中 ${mTotalCount - mBatchAuditController.tempUnSelectedItemsCount}/${mTotalCount}"
            } else {
                "已选中 ${selectedCount}/${mTotalCount}"
            }
        }
    }

    /**
     * The one list shared by the adapter and the controller; initData refills it and
     * onLoadMoreResult appends to it.
     */
    private val mAllPics: MutableList<BasePictureBean> = mutableListOf()

    /**
     * Built lazily over mAllPics, so it follows later changes to that list; capped at 2000
     * selections, with the auth limit turned off.
     */
    private val mBatchAuditController by lazy {
        BatchAuditController(mAllPics).also {
            it.maxSelectCount = 2000
            it.setIsEnableAuthLimit(false)
        }
    }
    /**
     * Id of the inspiration being viewed, read from arguments; it is the source folder for moves
     * and the target of the delete refresh event.
     */
    var mInspirationId = ""
    private fun initRv() {
        mAdapter = BatchAuditAdapter(requireActivity(), R.layout.item_inspiration_list).apply {
            setEnableAuthLimit(false)
        }
        // Puts the adapter into batch mode, so items show selection marks.
        mAdapter.mIsBatch = true

        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(6 * 12, AppUtils.dp2px(5f))
        )
        mBinding.mRvList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.mRvList.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (mBatchAuditController.toggleSelection(item)) {
                updateSelectUIState()
            }
        }

        mAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // The presenter fetches the next page and answers through onLoadMoreResult.
                mPresenter.loadMorePicItems()
            },
            mBinding.mRvList
        )

        setEmptyView()
    }

    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(emptyView)
        binding.mTvNoPictureTitle.visibility = View.VISIBLE
        binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
        binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Order matters: params and items are loaded, any selection left from a previous use is
     * cleared, and then the list is bound and scrolled to where the caller left it.
     */
    override fun initData() {
        mPresenter.setRequestParams(mBatchOpDataPack?.requestParams)
        mAllPics.clear()
        mAllPics.addAll(mBatchOpDataPack?.currentItems ?: listOf())
        mBatchAuditController.resetAllSelectState()

        // BaseQuickAdapter keeps this list instance as its data, which is why later additions to
        // mAllPics show up in the adapter.
        mAdapter.setNewData(mAllPics)
        mBinding.mRvList.scrollToPosition(mBatchOpDataPack?.firstVisiblePosition ?: 0)
    }


    fun setBatchOpDataPack(dataPack: MeinianBatchOpDataPack) {
        mBatchOpDataPack = dataPack
    }

    fun setOnBatchOperateListener(listener: OnBatchOperateListener) {
        mOnBatchOperateListener = listener
    }

    override fun onLoadMoreResult(
        data: MutableList<BasePictureBean>?,
        hasNotMore: Boolean,
        isOriginListHasData: Boolean
    ) {
        // Appending to mAllPics also grows the adapter data, since both hold the same list; a null
        // page adds nothing.
        mAllPics.addAll(data?: listOf())
        // Loading is ended only when no pages remain and the original list had no data; in every
        // other case it stays open for further pages.
        if (hasNotMore && !isOriginListHasData) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        //需要处理全选状态
        if (isSelectAll) {
            // Under select-all, each new item goes through toggleSelection so that pages loaded
            // after the tap follow the select-all state and the count stays right.
            data?.forEach {
                mBatchAuditController.toggleSelection(it)
            }
            updateSelectUIState()
        } else {
            mAdapter.notifyDataSetChanged()
        }

    }

    /**
     * The dialog is closed before the result is handled, which clears the selection; the parentId
     * and name values then drive the event or toast.
     */
    override fun onBatchImgSuc(result: Any?, operateType: Int, parentId: String?, name: String?) {
        dismiss()
        when (operateType) {
            1 -> {
                val map = mutableMapOf<String, String>()
                map["batchFlag"] = "1"
                // Shows "Collected to" with the folder name, and passes parentId so the toast can
                // link to it.
                ToastUtils.showClickToast("已采集到\"${name}\"", parentId, "", name ?: "")
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", parentId, null, null, map))
            }
            2 -> {
                val map = mutableMapOf<String, String>()
                map["batchFlag"] = "1"
                EventBus.getDefault().post(
                    BaseEventBean(
                        Constants.EVENT_REFRESH_INSPIRATION,
                        "delete",
                        mInspirationId,
                        null,
                        null,
                        map
                    )
                )
            }
            3 -> {
                // Results that are null or not an ArrayList are ignored; the unchecked cast
                // assumes the list holds BasePictureBean, and items without a mainUrl are dropped.
                if (result == null) return
                if (result is ArrayList<*>) {
                    AppUtils.downloadMainUrl((result as List<BasePictureBean>).mapNotNull { it.mainUrl })
                }
            }
            5 -> {
                val map = mutableMapOf<String, String>()
                // The move event carries both ends: the current inspiration as source and the
                // chosen folder as target.
                map["parentId"] = mInspirationId
                map["targetId"] = parentId ?: ""
                map["batchFlag"] = "1"
                EventBus.getDefault().post(
                    BaseEventBean(
                        Constants.EVENT_REFRESH_INSPIRATION,
                        "move",
                        parentId,
                        null,
                        null,
                        map
                    )
                )
            }
        }
    }

    private fun cancelBatchAuditOp() {
        // A copy is taken because onDestroyView clears mAllPics, which would otherwise empty the
        // list handed to the listener.
        val list = mAllPics.toList()
        val firstVisibleItemPosition =
            mBinding.mRvList.getFirstVisibleItemPosition()

        // Prefers the presenter's current params, which may have changed while paging, then the
        // caller's original params, then an empty map.
        val value = mPresenter.getRequestParams()?.toMutableMap()
            ?: mBatchOpDataPack?.requestParams
            ?: emptyMap()

        val dataPack = MeinianBatchOpDataPack(list, firstVisibleItemPosition, value)
        mOnBatchOperateListener?.onUpdateBatchOperate(
            BatchOperateStatus.OP_CANCEL,
            dataPack
        )
    }


    /**
     * Drops the caller's data, the listener and the items and clears the controller's selection,
     * so none of them outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isSelectAll = false
        mBatchOpDataPack = null
        mOnBatchOperateListener = null
        mAllPics?.clear()
        mBatchAuditController?.clearTempSelectItems()
    }

    /**
     * desc is a plain constructor parameter, not a property, so it cannot be read back from a
     * constant.
     */
    enum class BatchOperateStatus(desc: String) {
        OP_CANCEL("没有做任何操作")
    }

    /**
     * Set by the caller with setOnBatchOperateListener; it is called only from cancelBatchAuditOp.
     */
    interface OnBatchOperateListener {

        fun onUpdateBatchOperate(status: BatchOperateStatus, dataPack: MeinianBatchOpDataPack)
    }


    /**获取选中数据
     *
     */
    fun getSelectedPicList(): List<BasePictureBean> =
        mAdapter.data.filter { it.isBatchOpSelected }

    /**
     * Reads the per-item flag across the loaded items only, so under select-all it yields the
     * exclusion set among pages already fetched.
     */
    fun getUnselectedPicList(): List<BasePictureBean> =
        mAdapter.data.filter { !it.isBatchOpSelected }
}
