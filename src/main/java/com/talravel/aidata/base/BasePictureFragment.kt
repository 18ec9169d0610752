/*
 * Shows a paged picture grid and its long-press actions. initWidget finds the RecyclerView and
 * initRecycler wires the layout manager, adapter, long click, load-more and decoration once;
 * loadData then asks the presenter for the first page, whose results come back through the
 * onNewListResult, onAddListResult and error callbacks. A tapped item hands the whole list and its
 * index to the detail page through a sticky EventBus event. A long press opens a BasePictureDialog
 * for quick collect, download, image search and, when enabled, batch mode. Batch mode packs the
 * current data, first visible position and cached request params for a BatchOperateFragment, and
 * restores the list from the pack it hands back.
 */
package com.talravel.aidata.base

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.presenter.ZkPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.network.support.ApiConstants

/**
 * Subclasses supply the layout manager and adapter; mPresenter is typed by T, so every list call
 * below goes to that presenter.
 */
abstract class BasePictureFragment<T:BasePicturePresenter<*>>:BaseInjectFragment<T>(),BasePictureContract.View{


    /**
     * Assigned in initWidget; any method touching it earlier, including
     * createTrialRestrictionViewDelegate and generateBatchOpDataPackV2, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mRvList: RecyclerView

    /**
     * Null until initRecycler runs; once set, it is what makes initRecycler skip any later call.
     */
    open var mPictureAdapter: BasePictureAdapter? = null
    /**
     * Told to refresh whenever a further page is appended in onAddListResult.
     */
    open var mDetailFragment: PictureDetailPageFragment? = null
    /** The inspiration editor a page opened from here, kept so the page can reach it. */
    var mInspirationEditFragment: InspirationEditFragment? = null
    /** The collect dialog while it is open; null otherwise. */
    var mCollectDialog: BaseCollectDialog? = null
    /**
     * The same instance that initRecycler sets on mRvList.
     */
    var mLayoutManager: RecyclerView.LayoutManager?=null
    /**
     * A random UUID followed by the runtime class name, so two instances of the same subclass
     * still get different strings.
     */
    var mSourcePage :String = UUID.randomUUID().toString() + this::class.java.name
    /**
     * Created on the first showBatchOpWidgetV2 call and reused after that.
     */
    protected lateinit var mBatchOperateFragmentV2 : BatchOperateFragment<IBatchSelectable>

    /**
     * Lets the inspiration home hide its bottom bar while this list is flung down and show it
     * again on the way up.
     */
    protected fun attachRootRecyclerView(recyclerView: RecyclerView) {
        (activity as? ZkHomeActivity)?.attachRecyclerView(recyclerView)
    }

    /**
     * Opens the inspiration editor for the given ids.
     */
    open fun startInspirationEdit(id: String) {
        val intent = Intent(activity, AiInspirationEditActivity::class.java)
        // The single id string goes under the "idList" key unchanged.
        intent.putExtra("idList", id)
        activity?.startActivity(intent)
    }

    /**
     * A picture was collected or removed: other lists refresh through event 10; with no collect
     * dialog open this list reloads, otherwise the dialog marks the change.
     */
    open fun onChangeSuc(id: String, isAdd: Boolean) {
        // Posted before this list reloads or the dialog updates, so other lists hear of the change
        // either way.
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            mPresenter.getFirstPictureList(false)
        } else {
            mCollectDialog?.changeSuc(id)
        }
    }

    /**
     * Removes a picture from the inspiration this list shows; a list that is no inspiration holds
     * nothing to remove.
     */
    open fun removeFromInspiration(imageGroupEntityId: String?) {
    }

    /** Pages shown inside the home size their status bar view here; this page has none. */
    protected open fun initStatusBar(viewStatus: View) {
    }

    /** Pages shown inside the home set the home's bottom bar here; this page leaves it alone. */
    protected open fun initRootBottomBar() {
    }

    /**
     * Scrolling to the end asks the presenter for the next page, which returns through
     * onAddListResult or onListResultNextError.
     */
    open fun setIsLoadMore(){
        mPictureAdapter?.setOnLoadMoreListener({ mPresenter.getNextPictureList() }, mRvList)
    }

    /**
     * Routes through longClick, so subclasses can replace the whole dialog.
     */
    open fun setLongClick(){
        mPictureAdapter?.longClickEvent {
            longClick(it)
        }
    }

    /**
     * Called after the dialog is built but before its listeners are set and it is shown, so a
     * subclass can adjust it first.
     */
    protected open fun onItemLongClick(pictureBean: BasePictureBean, mBasePictureDialog:BasePictureDialog) {}

    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    override fun initWidget() {
        super.initWidget()
        // The !! throws if the fragment has no view yet, so this must run after the view is
        // created.
        mRvList = view?.findViewById<RecyclerView>(R.id.mRvList)!!
        initRecycler()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getFirstPictureList(true)
    }

    var mIsAdd = false
    protected open fun initRecycler(){
        // No code here clears mPictureAdapter, so in this class the setup below runs once per
        // fragment instance.
        if (mPictureAdapter != null) return
        mLayoutManager = createLayoutManager()
        mRvList.layoutManager = mLayoutManager

        mPictureAdapter = createAdapter()
        mRvList.adapter = mPictureAdapter
        setLongClick()
        // Needs both the adapter and mRvList already set, which is why it follows the two
        // assignments above.
        setIsLoadMore()
        createItemDecoration()?.also { mRvList.addItemDecoration(it) }
        mPictureAdapter?.closeLoadAnimation()

        // Passes the adapter's whole data list plus the tapped position, so the detail page can
        // page through every loaded item.
        mPictureAdapter?.setOnItemClickListener { _, _, position ->
            startPictureDetail(mPictureAdapter?.data,position)
        }
    }

    open fun startPictureDetail(data: MutableList<BasePictureBean>?, index :Int){
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // Sticky so the detail activity, which starts after this post, can still receive the event
        // when it registers.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        activity?.startActivity(intent)
    }

    open fun setAdapterOnItemClickListener(){
        mPictureAdapter?.setOnItemClickListener { _, _, position ->
            startPictureDetail(mPictureAdapter?.data,position)
        }
    }

    abstract fun createAdapter(): BasePictureAdapter

    /**
     * Null means initRecycler adds no decoration.
     */
    open fun createItemDecoration(): RecyclerItemDecoration?{
        return null
    }

    var mBasePictureDialog: BasePictureDialog? = null

    /**
     * Holds the download permission subscription so onDestroyView can dispose it.
     */
    open var mDisposable: Disposable? = null
    protected open fun longClick(bean: BasePictureBean){
        mBasePictureDialog = BasePictureDialog(requireContext(),{
            // A rapid repeat tap returns here and skips the collect request and the tracking
            // event.
            if (AppUtils.isFastClick()){
                return@BasePictureDialog
            }
            // A missing group id becomes an empty string and a missing platform falls back to
            // PLATFORM_ID_INS.
            val addBean = AddIntoInspirationBlogBean(bean.imageGroupEntityId ?: "", bean.platformId ?: ApiConstants.PLATFORM_ID_INS,
                null,null,null,bean.inspirationId)
            val mCollectList = arrayListOf<AddIntoInspirationBlogBean>()
            mCollectList.add(addBean)
            // Registered before quickCollect so the callback is in place if the manager takes the
            // manual path; that path posts the list as sticky JSON and then opens
            // AddIntoInspirationActivity with the picture URL.
            mQuickCollectManager.registerOnCollectByManualCallback {
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(mCollectList)))
                val intent = Intent(activity, AddIntoInspirationActivity::class.java).apply {
                    putExtra("url", bean.mainUrl)
                }
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open,R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(mCollectList)
            val map = HashMap<String, String>()
            // A missing platform id is passed here as 999.
            map["dataSource"] = AppUtils.transPlatformIdIntoName(bean.platformId?:999, true)
            map["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(context,"collect_click", "采集点击", map)
        },{
            // requestEachCombined emits one result for both permissions: granted only if all are
            // granted, and shouldShowRequestPermissionRationale if any was denied without "don't
            // ask again".
            mDisposable = RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it.granted) {
                        val downUrlArray = arrayListOf<String>()

                        // A null main URL is sent as a single space, so the list always holds
                        // exactly one entry.
                        downUrlArray.add(bean.mainUrl?:" ")
                        mPresenter.startDownload(downUrlArray)
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        },{

        },false, isShowShield = isShowShield())

        onItemLongClick(bean, mBasePictureDialog!!)
        //以图搜索相似的款式
        mBasePictureDialog?.setOnPicSearch {
            // Same permission flow as download, with CAMERA added; this subscription is not kept
            // in mDisposable.
            RxPermissions(this).
            requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe {
                if (it.granted) {
                    val intent = Intent(activity, CameraActivity::class.java).apply {
                        putExtra("platformId", bean.platformId?: 999)
                        putExtra("url", bean.mainUrl?: "")
                    }
                    startActivity(intent)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }

        // The batch entry is added only when a subclass returns true; the default is false.
        if (enableBatchOp()) {
            mBasePictureDialog?.setShowBatch {
                showBatchOpWidgetV2()
            }
        }

        // Show and dismiss both report to onOnDialogStatusChanged, so a subclass can track whether
        // the dialog is open.
        mBasePictureDialog?.setOnShowListener {
            onOnDialogStatusChanged(true)
        }

        mBasePictureDialog?.setOnDismissListener {
            onOnDialogStatusChanged(false)
        }

        mBasePictureDialog?.show()
    }

    open fun onOnDialogStatusChanged(isShow: Boolean) {

    }

    protected open fun isShowShield(): Boolean = false

    open fun enableBatchOp() : Boolean = false

    /**
     * Clears the list and lets the adapter show its empty view.
     */
    override fun onListResultEmptyError() {
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(null)
    }

    override fun onNewListResult(data: List<BasePictureBean>?,noMore:Boolean,isNotTrueEmpty:Boolean?) {
        // The trial wrapper is reset before new data so a previous page's limit view does not
        // carry over.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        // Posted so the scroll runs after the new data has been laid out.
        mRvList.post {
            mRvList.scrollToPosition(0)
        }
        // Ends load-more only when noMore is true and isNotTrueEmpty is exactly false; for example
        // noMore=true with isNotTrueEmpty=null still calls loadMoreComplete. With no trial
        // delegate, loadMoreEnd receives false.
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }


    override fun onAddListResult(data: List<BasePictureBean>?,noMore:Boolean,isNotTrueEmpty:Boolean?) {
        // A null page leaves the list as it is but still updates the load-more state below.
        if (data != null) {
            mPictureAdapter?.isUseEmpty(true)
            mPictureAdapter?.addData(data)
            mDetailFragment?.notifyDataList()
        }
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mPictureAdapter?.loadMoreFail()
    }

    /**
     * Dismisses a still-open long-press dialog, since it belongs to the view being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mBasePictureDialog?.isShowing == true) {
            mBasePictureDialog?.dismiss()
        }
        mDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Grid and staggered managers put the item at the top; any other manager is not scrolled. A
     * next page is requested only when position is exactly ten below the data size: with 40 items,
     * position 30 triggers it and 31 does not.
     */
    fun onScrollToPosition(position: Int){
        val layoutManager = mRvList.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }else if (layoutManager is StaggeredGridLayoutManager){
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        if (position == (mPictureAdapter?.data?.size?:0) - 10) {
            mPresenter.getNextPictureList()
        }
    }

    override fun createTrialRestrictionViewDelegate() : AbsTrialRestrictionViewDelegate? {
        // Wraps mRvList, so it needs initWidget to have run.
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item so the cells are redrawn after the configuration change.
        mPictureAdapter?.notifyDataSetChanged()
    }

    open fun showBatchOpWidgetV2() {

        if (!this::mBatchOperateFragmentV2.isInitialized){
            mBatchOperateFragmentV2 = BatchOperateFragment()
        }

        val dataPack = generateBatchOpDataPackV2()

        // With no pack, nothing is shown, though the fragment may already have been created above.
        if (dataPack == null) {
            return
        }

        mBatchOperateFragmentV2.setBatchOpDataPack(dataPack as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragmentV2.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            // The status is ignored; any non-null pack the batch page reports is used to restore
            // this list.
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                if (dataPack == null){
                    return
                }
                restoreSourceListState(dataPack)
            }
        })
        mBatchOperateFragmentV2.show(childFragmentManager, "batchOperate")
    }

    /**
     * Restores the presenter's request params, replaces the data, scrolls back to the saved first
     * visible position and asks the parent to collapse, so the list matches what the batch page
     * last held.
     */
    protected open fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        mPictureAdapter?.setNewData(dataPack.currentData.map { it as BasePictureBean })
        mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        requestParentCollapsed()
    }

    /**
     * Bundles the target fragment and presenter classes, the loaded data (empty if there is no
     * adapter), the first visible position, the cached params, the collect and download commands
     * with their transforms, and the page's trial-limit flag.
     */
    open fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectCommandHandlerV2 = ZkCollectBeanTransform()
        val downloadCommandHandlerV2 = ZkDownLoadBeanTransform()
        return BatchOpDataPack(
            ZhiKuanPicListFragment::class.java,
            ZkPicBatchListPresenter::class.java,
            mPictureAdapter?.data as List<BasePictureBean>? ?: emptyList<BasePictureBean>(),
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectCommandHandlerV2,
                BatchCommandType.DOWNLAND to downloadCommandHandlerV2
            ),
            enablePageTrialLimit()
        )
    }

    /**
     * Returns the presenter's cached params, or an empty map when it has none.
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return mPresenter.mFinalRequestParamsCached ?: emptyMap<String, Any?>()
    }

}
