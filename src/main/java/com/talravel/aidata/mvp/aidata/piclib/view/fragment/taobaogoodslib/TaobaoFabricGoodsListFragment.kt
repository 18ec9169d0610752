/*
 * Shows Taobao-sourced goods in a two-column grid, loaded through the ZxhBaseListFragment list
 * machinery with ProxyHomeTaoBaoGoodsBeanPresenter. A tap opens the goods detail screen. A long
 * press opens a picture dialog with collect, download, image search, batch mode and
 * collect-and-buy actions. The collect actions post a sticky EventBus event holding JSON payloads
 * before they start AddIntoInspirationActivity, so the newly started screen can still pick the
 * event up. Batch mode gets its input from generateBatchOpDataPack, which takes a snapshot of the
 * list data, scroll position and cached request parameters. When the fragment has no loading view
 * of its own, loading indicators go to the parent fragment or the host activity.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TaobaoFabricListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class TaobaoFabricGoodsListFragment : ZxhBaseListFragment<HomeMainGoodsBean, ProxyHomeTaoBaoGoodsBeanPresenter>() {
    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be created only
     * while it is attached.
     */
    override fun createAdapter(): BaseQuickAdapter<HomeMainGoodsBean, *> = TaobaoFabricListAdapter(requireActivity())

    /**
     * A span count of 2 gives the two-column grid.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(supportActivity, 2)


    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // The gap is given as 5dp and converted to pixels by dp2px; the first argument is passed
        // through unchanged.
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }

    override fun setAdapterListener() {
        // Checkbox clicks are wired only when batch operations are enabled, so without batch mode
        // the selection control does nothing.
        if (mConfig.enableListBatchOp){
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.rb_camera_select) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    // toggleItem changes selection state rather than adapter data, so the row must
                    // be redrawn explicitly for the checkbox to update.
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HomeMainGoodsBean
            val picUrl = item.picUrl
            val collect = item.collect
            val itemId = item.itemId
            val price = item.cprice
            val shopName = item.shopName
            val title = item.title
            val saleTime = item.saleTime
                // An itemId of "-1" opens ContractZxbActivity instead of the detail screen. Like
                // the null case below, it returns before the tracking event is sent.
                if (itemId == "-1") {
                    val intent = Intent(activity, ContractZxbActivity::class.java)
                    startActivity(intent)
                    return@setOnItemClickListener
                }
                // A null itemId shows a system-error toast and skips both the detail screen and
                // tracking.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@setOnItemClickListener
                }
                // Extras use plain string keys, so TaoBaoGoodsDetailActivity has to read exactly
                // these names.
                val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)

            // Tracking runs only after the detail screen is started, because both early returns
            // skip it.
            BuriedPointUtil.buriedPoint(activity, "warehouse_click", "款式库_内容点击", mapOf("dataSource" to "淘系"))

        }
    }

    override fun setAdapterLongListener() {
        // Returning true consumes the long press, so a normal item click does not fire as well.
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            true
        }
    }

    override fun onItemLongClick(position: Int) {
        // A missing item returns silently. mAdapter!! throws if the adapter has not been created
        // yet.
        val item = mAdapter!!.getItem(position)?:return
        // The delegated property reads the stored "isWhalePick" preference, falling back to false.
        // It is copied to a local before being passed to the dialog.
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        val enableWhalePick = isWhalePick
        // The first lambda handles collecting, the second handles downloading, and the third is
        // empty. The remaining arguments are positional, apart from isShowRemove.
        BasePictureDialog(requireContext(),{
            // isFastClick drops repeated taps so a double tap does not collect twice.
            if (AppUtils.isFastClick()) {
                return@BasePictureDialog
            }
            val list = mutableListOf<AddIntoInspirationBlogBean>()
            // A null itemId falls back to an empty string, so the list always holds exactly one
            // bean.
            val bean = AddIntoInspirationBlogBean(item?.itemId ?: "", 8)
            list.add(bean)
            val whalePickBean = WhalePickBean()
            whalePickBean.mainUrl = item.picUrl
            whalePickBean.itemName = item.title
            whalePickBean.shopId = item.shopId
            whalePickBean.shopName = item.shopName
            whalePickBean.categoryId = item.categoryId
            whalePickBean.price = item.cprice
            whalePickBean.itemId = item.itemId
            // The callback is registered before quickCollect is called, so it is already in place
            // if the manager invokes it during that collect. It posts the event and opens
            // AddIntoInspirationActivity with isItem "0".
            mQuickCollectManager.registerOnCollectByManualCallback {
                // postSticky keeps the event after delivery, so the activity started just
                // afterwards can receive it when it subscribes.
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list),
                    extra = GsonUtil.mGson.toJson(whalePickBean)))
                val addInspiration = Intent(activity, AddIntoInspirationActivity::class.java)
                addInspiration.putExtra("url", item.picUrl)
                addInspiration.putExtra("isItem", "0")
                activity?.startActivity(addInspiration)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            // quickCollect gets the same single-item list that the callback serialises.
            mQuickCollectManager.quickCollect(list)
            val map = HashMap<String, String>()
            map["dataSource"] = "淘系"
            map["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
        }, {
            val picList = mutableListOf<String>()
            // picList holds at most one URL. A null picUrl leaves it empty, and the empty check
            // below then stops before any permission request.
            item.picUrl?.let { it ->
                picList.add(it)
            }
            if (picList.size == 0) {
                return@BasePictureDialog
            }
            // requestEachCombined emits one result for both permissions. It is granted only when
            // all are granted; otherwise the code tells "ask again" apart from a permanent denial,
            // which points the user to system settings.
            val rxPermissions = RxPermissions(this)
            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            AppUtils.downloadMainUrl(picList)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }, {

        },isShowRemove = false, null, null, null, enableWhalePick, null, true, null,true,false).apply {
            // The batch action switches the list into the batch selection widget.
            setShowBatch {
                showBatchOpWidget()
            }
            setOnPicSearch {
            // The label is needed because inside apply `this` is the dialog, and RxPermissions
            // must be bound to this fragment.
            val rxPermissions = RxPermissions(this@TaobaoFabricGoodsListFragment)
            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe {permission ->
                if (permission.granted) {
                    val intent = Intent(activity, CameraActivity::class.java)
                    // CameraActivity gets the Taobao platform id and the item image, or an empty
                    // string when picUrl is null.
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    intent.putExtra("url", item.picUrl ?: "")
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
                }
            }
            // Collect-and-buy posts the same payload as collect, but without quickCollect or
            // tracking, and with isItem "1".
            setShowCollectBuy {
                if (AppUtils.isFastClick()) {
                    return@setShowCollectBuy
                }
                val list = mutableListOf<AddIntoInspirationBlogBean>()
                val bean = AddIntoInspirationBlogBean(item?.itemId ?: "", 8)
                list.add(bean)
                val whalePickBean = WhalePickBean()
                whalePickBean.mainUrl = item.picUrl
                whalePickBean.itemName = item.title
                whalePickBean.shopId = item.shopId
                whalePickBean.shopName = item.shopName
                whalePickBean.categoryId = item.categoryId
                whalePickBean.price = item.cprice
                whalePickBean.itemId = item.itemId
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list),
                        extra = GsonUtil.mGson.toJson(whalePickBean)))
                val addInspiration = Intent(activity, AddIntoInspirationActivity::class.java)
                addInspiration.putExtra("url", item.picUrl)
                addInspiration.putExtra("isItem","1")
                activity?.startActivity(addInspiration)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }.show()
    }

    /**
     * On page 1 the trial-restriction wrapper is reset, so a fresh load does not carry over an
     * earlier restriction state.
     */
    override fun onGetDataListSuc(pageNo: Int, result: List<HomeMainGoodsBean>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // The base handler runs between the reset and the empty check, so the list is updated
        // before the restriction view is considered.
        super.onGetDataListSuc(pageNo, result)
        // An empty or null page ends paging. wrapTrialRestrictionView's result is passed to
        // loadMoreEnd, and a null delegate counts as false.
        if (result.isNullOrEmpty()) {
            val isLimited = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
            mAdapter?.loadMoreEnd(isLimited ?: false)
        }
    }

    /**
     * Classes from the config take priority over this fragment and its presenter. The casts are
     * unchecked, so a config holding other classes fails only when they are used.
     */
    override fun generateBatchOpDataPack(): BatchOpDataPack<out IBatchSelectable> {
        val batchOpDataPackConfig: BatchOpDataPackConfig<*>? = mConfig.batchOpDataPackConfig
        return BatchOpDataPack(
            listFragmentClass = if (batchOpDataPackConfig?.listFragmentClass != null) {
                batchOpDataPackConfig.listFragmentClass as Class<ZxhBaseListFragment<HomeMainGoodsBean, ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>>>
            } else {
                TaobaoFabricGoodsListFragment::class.java
            },
            listFragmentPresenterClass = if (batchOpDataPackConfig?.listFragmentPresenterClass != null) {
                batchOpDataPackConfig.listFragmentPresenterClass as Class<ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>>
            } else {
                ProxyHomeTaoBaoGoodsBeanPresenter::class.java
            },
            currentData = mAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = mutableMapOf<String, Any>().apply {
                // toMap copies the presenter's cached params, so changes to the pack do not reach
                // the presenter. A null cache gives an empty map.
                putAll(mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap())
            },
            supportCommandTypes = listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to TaoBaoHomeBeanCollectBeanTransform(),
                BatchCommandType.DOWNLAND to TaoBaoHomeBeanDownLoadBeanTransform()
            ),
            enableTrialLimit = enablePageTrialLimit(),
        )
    }
    override fun initInject() {
        // The base setup runs before this fragment is injected through fragmentComponent.
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // attachView registers this fragment as the presenter's view.
        mPresenter.attachView(this)
    }

    override fun showLoading() {
        // Without its own loading view, the fragment uses the parent fragment when nested and the
        // activity otherwise. If the cast fails, nothing is shown.
        if (mViewLoading == null) {
            if (parentFragment == null) {
                (mActivity as? CommonActivity)?.showLoading()
            } else {
                (parentFragment as? CommonFragment)?.showLoading()
            }
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        // This mirrors showLoading, so the same host that showed the indicator hides it.
        if (mViewLoading == null) {
            if (parentFragment == null) {
                (mActivity as? CommonActivity)?.hideLoading()
            } else {
                (parentFragment as? CommonFragment)?.hideLoading()
            }
        } else {
            super.hideLoading()
        }
    }
}
