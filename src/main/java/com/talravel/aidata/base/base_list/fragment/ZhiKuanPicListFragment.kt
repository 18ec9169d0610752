/*
 * Shows picture beans in a two-column staggered grid and routes taps, long presses and batch
 * selection to other screens. A tap opens the detail page through a sticky EventBus event. A long
 * press builds a BasePictureDialog with collect, download, search and batch actions, and download
 * and search first ask for runtime permissions through RxPermissions. lazyLoadData starts a fetch
 * whose callback fills the standalone site platform list, and the collect action reads that list
 * to pick a platform id; onDestroyView unregisters the callback and disposes the latest permission
 * subscription. Pages pass through transformList, and an empty page ends load-more, possibly
 * showing a trial-restriction view.
 */
package com.talravel.aidata.base.base_list.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.presenter.ProxyPicListPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.presenter.ZkPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.getPlatformId
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

open class ZhiKuanPicListFragment:
    ZxhBaseListFragment<BasePictureBean,ProxyPicListPresenter>() {

    /**
     * Filled by mSitePlatformCallback after lazyLoadData. While it is null, the collect action
     * treats no platform as authorized.
     */
    private var mStandaloneSitePlatforms: List<SitePlatformBean>? = null

    /**
     * Read from the fragment arguments in initVariables and handed to the presenter there.
     */
    private var mPlatformId: String = ""


    /**
     * Holds the dialog from the most recent long press; each long press replaces it.
     */
    var mBasePictureDialog: BasePictureDialog?= null
    /**
     * Only the latest permission subscription is kept here, and onDestroyView disposes it.
     */
    var mDisposable: Disposable? = null


    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        mPlatformId = arguments.getPlatformId()
        // A padding of 0 becomes 4 and any negative value becomes 0, while other values stay as
        // set. For example, -1 gives 0 and 8 stays 8.
        if(mConfig.rvTopDpPadding == 0){
            mConfig.rvTopDpPadding = 4
        }else if (mConfig.rvTopDpPadding < 0){
            mConfig.rvTopDpPadding = 0
        }
        mPresenter.mPlatformId = mPlatformId
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns that scroll vertically, with each item keeping its own height.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(
            72,
            AppUtils.dp2px(5f)
        )
    }

    override fun setAdapterListener() {
        // If getItem returns null the handler ends with no side effects. When both the
        // parameterized callback and its transform are set, the callback gets the transformed
        // item; otherwise the plain callback runs. The detail page opens in either case.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)?:return@setOnItemClickListener
            if (mClickEventWithParams != null && mClickEventParamsTransform != null){
                mClickEventWithParams!!.invoke(mClickEventParamsTransform!!.transform(item))
            }else{
                mClickEvent?.invoke()
            }
            startPictureDetail(mAdapter?.data,position)

        }
        // Registered only when batch operations are enabled. A click on the batch area toggles
        // selection at that position and redraws only that item.
        if (mConfig.enableListBatchOp){
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (R.id.mLayoutBatchClick == view.id) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> = ZkBasePictureAdapter(requireActivity() as Activity,R.layout.item_base_zk_picture)


    override fun setAdapterLongListener() {
        // The adapter reports the long-pressed bean, not a position, so indexOf recovers the
        // index. It gives -1 when the bean is not found or the adapter is null, and
        // onItemLongClick ignores that.
        super.setAdapterLongListener()
        (mAdapter as? ZkBasePictureAdapter)?.longClickEvent {
            val index = mAdapter?.data?.indexOf(it) ?: -1
            onItemLongClick(index)
        }
    }


    override fun onItemLongClick(position: Int) {
        if (position < 0) return
        val bean = mAdapter?.getItem(position)
        val context:Context = requireContext()
        // Arguments are the collect action, the download action, an empty third action and a false
        // flag.
        mBasePictureDialog = BasePictureDialog(context, {
            //采集
            if (AppUtils.isFastClick()) return@BasePictureDialog
            val blogs = mutableListOf<AddIntoInspirationBlogBean>()
            // Falls back to PLATFORM_ID_INS when the bean or its platformId is null.
            val platformId: Int = bean?.platformId ?: ApiConstants.PLATFORM_ID_INS
            // Matched against the string form of the id. With platformId 5 and a listed "5",
            // newPlatformId is -999 and sitePlatformId is 5. Without a match, newPlatformId is 5
            // and sitePlatformId is null.
            val hasAuthorized = mStandaloneSitePlatforms?.any { it.platformId == platformId.toString()} ?: false
            val newPlatformId: Int = if (hasAuthorized) -999 else platformId
            val sites = if (hasAuthorized) bean?.platformId else null
            blogs.add(
                AddIntoInspirationBlogBean(
                    blogId = bean?.imageGroupEntityId ?: "",
                    platformId = newPlatformId,
                    sitePlatformId = sites
                )
            )
            // Registered before quickCollect runs. It posts the blog list as sticky JSON before
            // starting AddIntoInspirationActivity, so the started screen can read it whenever it
            // subscribes.
            mQuickCollectManager.registerOnCollectByManualCallback{
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION,GsonUtil.mGson.toJson(blogs)))
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url",bean?.mainUrl)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open,
                    R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(blogs)

            // The analytics source is labelled as a site when -999 was substituted or AppUtils
            // reports the id as an authorized site data source. Otherwise it is the platform name,
            // using 999 when the bean has no platform id.
            val map = hashMapOf<String,String>()
            map["dataSource"] = if(newPlatformId == -999 || AppUtils.isAuthorizedSiteDataSource(newPlatformId.toString()))  "站点" else AppUtils.transPlatformIdIntoName(bean?.platformId ?: 999,true)
            map["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(this@ZhiKuanPicListFragment.context,"collect_click","采集点击",map)
        }, {
            // requestEachCombined emits one combined result for both storage permissions. A denial
            // shows one of two toasts, depending on whether the rationale flag says the permission
            // can still be asked for.
            val rxPermission = RxPermissions(this)
            mDisposable = rxPermission.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                if (it.granted) {
                    // The single main url is wrapped in a list for the presenter's download.
                    val list = ArrayList<String>().apply { add(bean?.mainUrl?:" ") }
                    mPresenter.startDownload(list)
                } else {
                    if (it.shouldShowRequestPermissionRationale) {
                        //拒绝
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        //不再询问+拒绝
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }, {
        }, false).apply {
            // Search also needs the camera permission. On grant it opens CameraActivity with the
            // bean's platform id (999 when null) and main url (empty when null). Denials are
            // handled the same way as for download.
            setOnPicSearch {
                //搜索
                val rxPermission = RxPermissions(this@ZhiKuanPicListFragment)
                this@ZhiKuanPicListFragment.mDisposable = rxPermission.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).subscribe {
                    if (it.granted) {
                        val intent = Intent(this@ZhiKuanPicListFragment.activity, CameraActivity::class.java)
                        intent.putExtra("platformId", bean?.platformId ?: 999)
                        intent.putExtra("url", bean?.mainUrl ?: "")
                        this@ZhiKuanPicListFragment.startActivity(intent)
                    } else {
                        if (it.shouldShowRequestPermissionRationale) {
                            //拒绝
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            //不再询问+拒绝
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
            }
        }

        // The dialog's batch option switches the list into batch-operation mode.
        mBasePictureDialog?.setShowBatch {
            showBatchOpWidget()
        }

        mBasePictureDialog?.show()
    }



    /**
     * The list and index go as a sticky event posted before startActivity, so the detail page can
     * receive them after it starts. The method is open, so subclasses can change the destination.
     */
    open fun startPictureDetail(data:MutableList<BasePictureBean>?,index:Int){
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data,index))
        activity?.startActivity(intent)
    }

    /**
     * Only stores the received list for the collect action to read.
     */
    private val mSitePlatformCallback = object : SitePlatformDataSource.OnResultCallback{
        override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
            mStandaloneSitePlatforms = sitePlatforms
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the site platform callback from writing into this fragment after its view is gone,
        // then disposes and clears the latest permission subscription.
        SitePlatformDataSource.unRegisterResultCallback(mSitePlatformCallback)
        mDisposable?.dispose()
        mDisposable = null
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The fetch starts on the first lazy load, and a collect made before the result arrives
        // sees a null list.
        SitePlatformDataSource.getStandaloneSitesPlatformSites(mSitePlatformCallback)
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<BasePictureBean>?) {
        // A first-page load resets the trial-restriction wrapper before the base class handles the
        // result, so a refresh starts without the previous restriction view.
        if(pageNo == 1){
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        // A null or empty page ends load-more. The flag tells loadMoreEnd whether a
        // trial-restriction view was wrapped, and is false when there is no delegate.
        if(result.isNullOrEmpty()){
            //需要试用限制显示
            val enableTrialLimit = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()?:false
            mAdapter?.loadMoreEnd(enableTrialLimit)
        }
    }

    override fun transformList(result: List<BasePictureBean>): List<BasePictureBean> {
        // Keeps items that have a positive platformId and a non-empty mainUrl, plus any item whose
        // id equals PLATFORM_ID_ALL_SITE whatever its url. A null id counts as 0 and is dropped,
        // as is id 3 with an empty url.
        return result.filter {
            ((it.platformId ?: 0) > 0 && !it.mainUrl.isNullOrEmpty() ) || it.platformId == ApiConstants.PLATFORM_ID_ALL_SITE
        }.toMutableList()
    }

    /**
     * Uses the classes from the config when present, otherwise this fragment and
     * ZkPicBatchListPresenter. The pack carries the current data (empty with no adapter), the
     * first visible position, the final request params, collect and download each mapped to its
     * transform, and the trial-limit flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun generateBatchOpDataPack(): BatchOpDataPack<out IBatchSelectable> {
        val collect = ZkCollectBeanTransform()
        val download = ZkDownLoadBeanTransform()
        val config: BatchOpDataPackConfig<out IBatchSelectable>? = mConfig.batchOpDataPackConfig
        val listFragmentClass = if (config?.listFragmentClass != null) {
            config.listFragmentClass as Class<ZxhBaseListFragment<BasePictureBean, ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>>>
        } else {
            ZhiKuanPicListFragment::class.java
        }
        val presenterClass = if (config?.listFragmentPresenterClass != null) {
            config.listFragmentPresenterClass as Class<ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>>
        } else {
            ZkPicBatchListPresenter::class.java
        }
        return BatchOpDataPack(
            listFragmentClass,
            presenterClass,
            mAdapter?.data ?: emptyList(),
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collect,
                BatchCommandType.DOWNLAND to download),
            enablePageTrialLimit()
        )
    }


}
