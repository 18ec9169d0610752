/*
 * Abstract base for picture-list screens. initWidget builds the RecyclerView from a layout
 * manager, an adapter and an optional decoration that subclasses supply. loadData then asks the
 * presenter for the first page, and the contract callbacks replace, append or end the adapter's
 * paging. Tapping an item opens a goods or picture detail screen, and a long press opens a
 * BasePictureDialog whose download and picture-search actions first request runtime permissions
 * through RxPermissions. The dialog's batch action packs the list's current state for
 * BatchOperateFragment, which hands a pack back to restore the list; onDestroy dismisses the
 * dialog and disposes both permission subscriptions.
 */
package com.talravel.aidata.mvp.aidata.search.view

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.ZkPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IListFragmentBatchOpDataIniter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.ListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * T is the concrete presenter; mPresenter serves paging, downloads, cached request params and
 * batch-state restore, so T must be a BasePicturePresenter.
 */
abstract class BasePictureActivity<T: BasePicturePresenter<*>> : BaseInjectActivity<T>(), BasePictureContract.View {
    /**
     * layoutManager
     */
    var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * adapter
     */
    open var mPictureAdapter: BasePictureAdapter? = null
    /**
     * Replaced by a new dialog on every long press; onDestroy only dismisses the one currently
     * held, and only if it is showing.
     */
    var mBasePictureDialog: BasePictureDialog? = null
    /**
     * Holds the subscription of the latest download permission request; onDestroy disposes it.
     */
    open var mDisposable: Disposable? = null
    /**
     * Disposed before each new picture-search request, so at most one search permission
     * subscription stays live; it is disposed again in onDestroy.
     */
    private var mPicSearchDisposable: Disposable? = null
    /**
     * Assigned in initRecycler; reading it earlier, for example through
     * createTrialRestrictionViewDelegate, throws UninitializedPropertyAccessException.
     */
    protected lateinit var mRvList: RecyclerView

    /**
     * A random UUID followed by the class name, so two instances of the same subclass still get
     * different strings.
     */
    var mSourcePage: String = UUID.randomUUID().toString() + this::class.java.name

    /**
     * 图片详情页
     */
    open var mDetailFragment: PictureDetailPageActivity? = null

    override fun initWidget() {
        super.initWidget()
        initRecycler()
    }

    override fun loadData() {
        super.loadData()
        // Asks the presenter for the first page of pictures once the base class has loaded its
        // data.
        mPresenter.getFirstPictureList(true)
    }

    private fun initRecycler() {
        // Every subclass layout needs a view with id mRvList; if none is found, assigning the
        // result to this non-null property fails.
        mRvList = findViewById(R.id.mRvList)

        mLayoutManager = createLayoutManager()
        mRvList.layoutManager = mLayoutManager

        // Must be set before setLongClick and setIsLoadMore run, because their safe calls do
        // nothing while the adapter is null.
        mPictureAdapter = createAdapter()
        mRvList.adapter = mPictureAdapter

        setLongClick()
        // Passes mRvList to the adapter, which is why the RecyclerView is looked up first.
        setIsLoadMore()

        val decoration = createItemDecoration()
        if (decoration != null) {
            mRvList.addItemDecoration(decoration)
        }

        mPictureAdapter?.closeLoadAnimation()
        // Passes the whole adapter list with the tapped position, so the detail screen works on
        // the same list as the grid.
        mPictureAdapter?.setOnItemClickListener { _, _, position ->
            startPictureDetail(mPictureAdapter?.data, position)
        }
    }

    /**
     * Called once from initRecycler, before the adapter exists.
     */
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * Its result becomes mPictureAdapter and receives the click, long-click and load-more
     * listeners.
     */
    abstract fun createAdapter(): BasePictureAdapter

    /**
     * Returning null adds no decoration.
     */
    open fun createItemDecoration(): RecyclerItemDecoration? = null

    open fun setAdapterOnItemClickListener() {
        mPictureAdapter?.setOnItemClickListener { _, _, position ->
            startPictureDetail(mPictureAdapter?.data, position)
        }
    }

    /**
     * index must be valid for data, or get throws; a null data list gives a null bean and falls
     * through to the picture detail branch with null data.
     */
    open fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        val bean = data?.get(index)

        // 有商品信息且有权限时直接跳转到商品详情页
        val dto = bean?.itemDataDTO
        // Goods detail opens only when the bean carries itemDataDTO and checkHasAiDataAuth returns
        // true; any other case opens the picture detail page, even for beans that have goods info.
        if (dto != null && AppUtils.checkHasAiDataAuth()) {
            val intent = Intent(this, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", dto.itemId)
            intent.putExtra("picUrl", bean.mainUrl)
            intent.putExtra("collect", dto.collect)
            intent.putExtra("price", dto.price)
            intent.putExtra("shopName", dto.shopName)
            intent.putExtra("shopId", dto.shopId)
            intent.putExtra("title", dto.itemTitle)
            intent.putExtra("saleTime", dto.saleTime)
            startActivity(intent)
        } else {
            val intent = Intent(this, PictureDetailPageActivity::class.java)
            // 把当前图片数据源和所处位置传递到图片详情页
            EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
            this.startActivity(intent)
        }
    }

    open fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener({
            // Each load-more trigger from the adapter requests the presenter's next page.
            mPresenter.getNextPictureList()
        }, mRvList)
    }

    open fun setLongClick() {
        // Each long press builds a new dialog bound to the pressed bean; the three lambdas are, in
        // order, add to inspiration, download and favorite.
        mPictureAdapter?.longClickEvent { bean ->
            mBasePictureDialog = BasePictureDialog(this,{//加入灵感库
                // Drops rapid repeat taps, so a double tap does not start two collects.
                if (AppUtils.isFastClick()) {
                    return@BasePictureDialog
                }
                val inspirationBlogList = ArrayList<AddIntoInspirationBlogBean>().apply {
                    // A missing group id becomes an empty string, and a missing platformId falls
                    // back to PLATFORM_ID_INS.
                    val inspirationBean = AddIntoInspirationBlogBean(bean.imageGroupEntityId ?: "", bean.platformId?:ApiConstants.PLATFORM_ID_INS)
                    add(inspirationBean)
                }
                // Registered before quickCollect is called, so the callback is in place before the
                // collect starts. It posts the list as sticky JSON under
                // EVENT_ADD_INTO_INSPIRATION before opening AddIntoInspirationActivity, which can
                // read it after starting.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault()
                            .postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.getMGson()
                                    .toJson(inspirationBlogList)))
                    val intent = Intent(this, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.mainUrl)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(blogList = inspirationBlogList)
                // The platform name is resolved from platformId, using 999 when it is null.
                BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", hashMapOf(
                        "dataSource" to AppUtils.transPlatformIdIntoName(bean.platformId?: 999, true),"source" to "长按弹窗"))
            }, { //下载
                val rxPermissions = RxPermissions(this)
                // requestEachCombined emits one combined Permission for both storage permissions;
                // granted is true only when every requested permission is granted.
                mDisposable = rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                // All permissions are granted !
                                val urlList = ArrayList<String>()
                                // A null mainUrl becomes a single-space string in the list given
                                // to startDownload.
                                urlList.add(bean.mainUrl ?: " ")
                                mPresenter.startDownload(urlList)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // At least one denied permission without ask never again
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // At least one denied permission with ask never again
                                // Need to go to the settings
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
            }, { //收藏

            }, false)
            // Picture search also needs CAMERA. When all are granted, it opens CameraActivity with
            // the bean's platformId (999 when null) and mainUrl (empty when null).
            mBasePictureDialog?.setOnPicSearch {
                val rxPermissions = RxPermissions(this)
                mPicSearchDisposable?.dispose()
                mPicSearchDisposable = rxPermissions
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe { permission ->
                            if (permission.granted) {
                                // All permissions are granted !
                                val intent = Intent(this, CameraActivity::class.java)
                                intent.putExtra("platformId", bean.platformId ?: 999)
                                intent.putExtra("url", bean.mainUrl ?: "")
                                startActivity(intent)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // At least one denied permission without ask never again
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // At least one denied permission with ask never again
                                // Need to go to the settings
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
            }
            mBasePictureDialog?.setShowBatch {
                this.showBatchOpWidget()
            }
            // Show and dismiss are both forwarded to onOnDialogStatusChanged, so subclasses see
            // true then false for each dialog.
            mBasePictureDialog?.setOnShowListener { onOnDialogStatusChanged(true) }
            mBasePictureDialog?.setOnDismissListener { onOnDialogStatusChanged(false) }
            mBasePictureDialog?.show()
        }
    }

    private fun startFavoriteActivity(model: BasePictureBean, type: String) {}

    /**
     * 长按弹窗显示或关闭时回调
     */
    open fun onOnDialogStatusChanged(isShow: Boolean) {}

    /**
     * Enables the empty view before clearing the data, so the adapter shows its empty state rather
     * than an empty grid of stale height.
     */
    override fun onListResultEmptyError() {
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(null)
    }

    /**
     * Replaces the whole list with a fresh page, the counterpart of onAddListResult, which
     * appends.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {

        // 重置试用限制的包装
        mTrialRestrictionViewDelegate?.resetWrapper()

        mPictureAdapter?.isUseEmpty(true)
        // A null or empty page still clears the adapter; scrolling to the top happens only when
        // there are items.
        mPictureAdapter?.setNewData(data)
        // 有数据时滚动到列表顶部
        if (!data.isNullOrEmpty()) {
            mRvList.scrollToPosition(0)
        }
        // Paging ends only when noMore is true and isNotTrueEmpty is exactly false. For example,
        // noMore=true with isNotTrueEmpty=null calls loadMoreComplete, which keeps load-more
        // available.
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }


    }

    override fun onAddListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        // A null page skips the append but still updates the paging state below.
        data?.apply {
            mPictureAdapter?.isUseEmpty(true)
            mPictureAdapter?.addData(this)
            // 数据源信息更新
            mDetailFragment?.notifyDataList()
        }

        //判断是否真的无数据
        if (noMore && isNotTrueEmpty == false) {
            // Passes the result of wrapping the trial-restriction view to loadMoreEnd, or false
            // when no delegate exists.
            mPictureAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mPictureAdapter?.loadMoreFail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a showing dialog here keeps it from outliving the destroyed activity's
        // window.
        if (mBasePictureDialog?.isShowing == true) {
            mBasePictureDialog?.dismiss()
        }
        mDisposable?.dispose()
        mPicSearchDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Places the item at the top with zero offset for grid and staggered layouts; other managers
     * do not scroll, but the prefetch check below still runs.
     */
    fun onScrollToPosition(position: Int) {
        val layoutManager = mRvList.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            else -> {

            }
        }
        // Fires only when position is exactly ten less than the item count. With 50 items,
        // position 40 requests the next page, while 39 or 41 do not.
        if (position == (mPictureAdapter?.data?.size?:0) - 10) {
            mPresenter.getNextPictureList()
        }
    }

    /**
     * Reads mRvList, so it must not be called before initRecycler has run.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate?  = TrialRestrictionViewDelegate(this, mRvList)

    // region ==================================== 批量操作 ========================================

    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    /**
     * Created eagerly with each activity.
     */
    protected var mListFragmentBatchSelectedOp: ListFragmentBatchSelectedOp = ListFragmentBatchSelectedOp()

    protected var mListFragmentBatchOpDataIniter: IListFragmentBatchOpDataIniter<BasePictureBean>? = null

    protected fun showBatchOpWidget() {
        // The fragment is created once and reused on later batch requests.
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        val batchOperateFragment = mBatchOperateFragment
        // If no pack is produced, nothing is shown.
        val dataPack = generateBatchOpDataPack() ?: return
        // The pack is declared with an out-projected type; the cast is not checked at runtime
        // because generics are erased.
        @Suppress("UNCHECKED_CAST")
        batchOperateFragment.setBatchOpDataPack(dataPack as BatchOpDataPack<IBatchSelectable>)
        batchOperateFragment.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

            // Only a non-null pack restores the source list; a null pack leaves the list
            // unchanged.
            override fun onUpdateBatchOperate(status: BatchOperateFragment.BatchOperateStatus, dataPack: BatchOpDataPack<IBatchSelectable>?) {
                // restore
                if (dataPack != null) {
                    restoreSourceListState(dataPack)
                }
            }
        })
        batchOperateFragment.show(supportFragmentManager, "batchOperate")
    }

    protected fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // Presenter params are restored first, so later paging continues from the restored request
        // rather than the one used before.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, isSourceList = true)
        // Every element in currentData must be a BasePictureBean, or the cast throws
        // ClassCastException.
        mPictureAdapter?.setNewData(dataPack.currentData.map { it as BasePictureBean })
        mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        (this as? INestScrollLayoutScrollStateChanged)?.collapsed()
    }

    /**
     * Presenter class that the batch list fragment instantiates; subclasses override it to page a
     * different source.
     */
    protected open fun getListFragmentPresenterClass(): Class<out ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>> {
        return ZkPicBatchListPresenter::class.java
    }

    /**
     * Snapshots the adapter data (empty list if there is no adapter), the first visible position
     * and the cached request params (empty map if none). Only COLLECT and DOWNLAND are offered,
     * and each is mapped to its request transform.
     */
    open fun generateBatchOpDataPack(): BatchOpDataPack<out IBatchSelectable>? {
        val batchCollectBeanTransform = ZkCollectBeanTransform()
        val batchDownloadBeanTransform = ZkDownLoadBeanTransform()
        return BatchOpDataPack(
            listFragmentClass = ZhiKuanPicListFragment::class.java,
            listFragmentPresenterClass = this.getListFragmentPresenterClass(),
            currentData = mPictureAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(BatchCommandType.COLLECT to batchCollectBeanTransform, BatchCommandType.DOWNLAND to batchDownloadBeanTransform)
        )
    }

    // endregion ==================================== 批量操作 ========================================
}
