/*
 * Shows a paged picture list in the RecyclerView with id mRvList and acts as the view side of
 * BasePictureContract for a presenter of type T. Subclasses supply the layout manager, the adapter
 * and an optional decoration. initWidget wires these up, and loadData requests the first page. The
 * presenter's callbacks then fill the adapter and drive its load-more state. A tap opens goods
 * detail, the picture detail pager or an authorization dialog. A long press opens a dialog to add
 * the picture to an inspiration, download it or remove it. onDestroyView dismisses open dialogs,
 * disposes the permission subscription and unregisters from EventBus.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureListModel
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.UUID
import org.greenrobot.eventbus.EventBus

abstract class BasePictureFragment <T : BasePicturePresenter<*>> : BaseInjectFragment<T>(), BasePictureContract.View {

    open var mPictureAdapter: BasePictureAdapter? = null

    var mBasePictureDialog: BasePictureDialog? = null

    open var mDetailFragment: PictureDetailPageFragment? = null

    var mInspirationEditFragment: InspirationEditFragment? = null

    var mCollectDialog: BaseCollectDialog? = null

    var mLayoutManager: RecyclerView.LayoutManager? = null

    open var mDisposable: Disposable? = null

    /**
     * Appends the runtime class name to a random UUID, so each instance gets its own value, even
     * two of the same subclass.
     */
    var mSourcePage = UUID.randomUUID().toString() + this.javaClass.name

    /**
     * Only onChangeSuc writes this, and only ever to true, so once set it stays true for the
     * fragment's lifetime.
     */
    var mIsAdd = false

    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    /**
     * May return null; every later adapter call here uses a safe call, so a null adapter just
     * leaves the list inert.
     */
    abstract fun createAdapter(): BasePictureAdapter?

    open fun createItemDecoration(): RecyclerItemDecoration? = null

    /**
     * The recycler is built after the base widget setup, since initRecycler reads the fragment's
     * root view through view!!.
     */
    override fun initWidget() {
        super.initWidget()
        initRecycler()
    }

    override fun loadData() {
        super.loadData()
        // Passes true on the initial load, while onChangeSuc reloads with false; the presenter
        // decides what that flag changes.
        mPresenter.getFirstPictureList(true)
    }

    private fun initRecycler() {
        mLayoutManager = createLayoutManager()
        // view!! throws if this runs before the fragment's view exists or after it is destroyed.
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = mLayoutManager

        mPictureAdapter = createAdapter()
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mPictureAdapter

        //设置长按事件
        setLongClick()
        //加载更多
        setIsLoadMore()
        //添加间距
        val decoration = createItemDecoration()
        if (decoration != null) {
            view!!.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(decoration)
        }

        // Adapter calls here and in the two lines that follow use safe calls, so nothing happens
        // if createAdapter returned null.
        mPictureAdapter?.closeLoadAnimation()

        // Passes the adapter's live data list so the clicked position indexes the same list the
        // user sees.
        mPictureAdapter?.setOnItemClickListener { adapter, view, position ->
            startPictureDetail(mPictureAdapter?.data, position)
        }

    }

    /**
     * Hook called with true when the long-press dialog shows and false when it is dismissed; empty
     * by default.
     */
    open fun onOnDialogStatusChanged(isShow: Boolean) {

    }

    /**
     * Reads the stored userAuthCodeList through a delegated property and grants access only if it
     * holds the code "dl_ins".
     */
    fun checkHasZkAuth(): Boolean {
        val userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", listOf<String>())
        return userAuthCode.contains("dl_ins")
    }

    /**
     * Chooses one of three routes: goods detail, the picture detail pager, or the authorization
     * dialog.
     */
    open fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        val listModel = BasePictureListModel(data)
        val pictureModel = data?.get(index)
        // An item carrying itemDataDTO always opens goods detail, whatever the user's
        // authorization.
        if (pictureModel?.itemDataDTO != null) {
            val intent = Intent(context!!, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", pictureModel?.itemDataDTO?.itemId)
            intent.putExtra("picUrl", pictureModel.mainUrl)
            intent.putExtra("collect", pictureModel.itemDataDTO?.collect)
            intent.putExtra("price", pictureModel.itemDataDTO?.price)
            intent.putExtra("shopName", pictureModel.itemDataDTO?.shopName)
            intent.putExtra("shopId", pictureModel.itemDataDTO?.shopId)
            intent.putExtra("title", pictureModel.itemDataDTO?.itemTitle)
            intent.putExtra("saleTime", pictureModel.itemDataDTO?.saleTime)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        } else if (!checkHasZkAuth()) {
            if (pictureModel?.userUploadDataDTO != null) {
                mDetailFragment = PictureDetailPageFragment()
                // Without authorization, only user-uploaded items are paged. For data [A upload, B
                // plain, C upload] and a tap on C (index 2), the list becomes [A, C] and the
                // position sent is 1.
                val userIndex = data?.filter { it.userUploadDataDTO != null }?.indexOf(pictureModel)
                val uList = data?.filter { it.userUploadDataDTO != null }
                listModel.list = uList
                // The list is posted as a sticky event with code 82 before ZkHomeActivity starts,
                // so the activity can still receive it after launch.
                EventBus.getDefault().postSticky(BaseEventBean(82, GsonUtil.mGson.toJson(listModel)))
                val intent = Intent(activity, ZkHomeActivity::class.java)
                intent.putExtra("enterType", "PictureDetailPage")
                intent.putExtra("position", userIndex)
                activity?.startActivity(intent)
            } else {
                // Reached when the item has neither item data nor upload data and the user lacks
                // authorization; the dialog's action opens ContractUsActivity.
                AiDataAuthTipsDialog("zk", activity!!) {
                    activity!!.startActivity(Intent(activity!!, ContractUsActivity::class.java))
                }.show()
            }
        } else {
            // Authorized users get the full list and the original tap index.
            EventBus.getDefault().postSticky(BaseEventBean(82, GsonUtil.mGson.toJson(listModel)))
            val intent = Intent(activity, ZkHomeActivity::class.java)
            intent.putExtra("enterType", "PictureDetailPage")
            intent.putExtra("position", index)
            activity?.startActivity(intent)
        }

    }

    private fun startFavoriteActivity(model: BasePictureBean, type: String) {
    }

    /**
     * The single id is sent under the key "idList".
     */
    open fun startInspirationEdit(id: String) {
        val intent = Intent(activity, AiInspirationEditActivity::class.java)
        intent.putExtra("idList", id)
        activity?.startActivity(intent)
    }


    open fun setAdapterOnItemClickListener() {
        mPictureAdapter?.setOnItemClickListener { adapter, view, position ->
            startPictureDetail(mPictureAdapter?.data, position)

        }
    }

    /**
     * Each load-more request fetches the next page; the adapter must already be assigned, or no
     * listener is set.
     */
    open fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getNextPictureList()
        }, view!!.findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * The lambda receives the long-pressed item, and each press builds a new dialog in
     * mBasePictureDialog.
     */
    open fun setLongClick() {
        mPictureAdapter?.longClickEvent { it ->
            mBasePictureDialog = BasePictureDialog(context!!, onClickCallBackFavorite = {
                if (AppUtils.isFastClick()) {
                    return@BasePictureDialog
                }
                val list: MutableList<String> = mutableListOf()
                list.add(it.imageGroupEntityId ?: "")
                EventBus.getDefault().postSticky(BaseEventBean(104,
                    GsonUtil.mGson.toJson(list)))
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", it.mainUrl)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }, onClickCallBackDownload = {
                mDisposable = RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        when {
                            permission.granted -> {
                                val list = ArrayList<String>()
                                // A null mainUrl is sent as a single space rather than dropped, so
                                // the download list always has one entry.
                                list.add(it.mainUrl ?: " ")
                                mPresenter.startDownload(list)
                            }
                            permission.shouldShowRequestPermissionRationale -> {
                                ToastUtils.showToast("请先授权所需权限")
                            }
                            else -> {
                                // Reached when a permission is denied and the rationale flag is
                                // also false.
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
            }, onClickCallBackRemove = {
                removeFromInspiration(it.imageGroupEntityId)
            }, onShareFabric = false)

            // Both listeners forward the dialog's visibility to onOnDialogStatusChanged.
            mBasePictureDialog?.setOnShowListener(DialogInterface.OnShowListener {
                onOnDialogStatusChanged(true)
            })

            mBasePictureDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                onOnDialogStatusChanged(false)
            })
            mBasePictureDialog?.show()
        }
    }

    /**
     * Turns on the adapter's empty view and clears its data.
     */
    override fun onListResultEmptyError() {
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(null)
    }

    /**
     * Replaces the whole list. When noMore is true, loading more stops; otherwise the footer
     * resets so the next page can load.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean) {
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        if (noMore) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    open fun removeFromInspiration(imageGroupEntityId: String?) {
        mPresenter.removeBlogfromInspiration(imageGroupEntityId, "overrideId")
    }

    /**
     * Null data skips the append, but the load-more state is still updated. The open detail pager
     * is told when new items arrive.
     */
    override fun onAddListResult(data: List<BasePictureBean>?, noMore: Boolean) {
        if (data != null) {
            mPictureAdapter?.isUseEmpty(true)
            mPictureAdapter?.addData(data)
            mDetailFragment?.notifyDataList()
        }
        if (noMore) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // Marks the load-more attempt as failed instead of ending paging.
        mPictureAdapter?.loadMoreFail()
    }

    /**
     * Results are dropped unless a collect dialog is held; that dialog is the only consumer.
     */
    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        if (mCollectDialog == null) {
            return
        }
        mCollectDialog?.addData(list)
    }

    /**
     * Posts event 10 on every change. With no collect dialog open, the first page is reloaded with
     * false; otherwise the dialog updates itself for the id.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            mPresenter.getFirstPictureList(false)
        } else {
            mCollectDialog?.changeSuc(id)
        }
        if (isAdd) {
            mIsAdd = isAdd
        }
    }

    /**
     * Dialogs are dismissed here so they do not outlive the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mBasePictureDialog != null && mBasePictureDialog!!.isShowing) {
            mBasePictureDialog!!.dismiss()
        }
        if (mCollectDialog != null && mCollectDialog!!.isShowing) {
            mCollectDialog!!.dismiss()
        }
        mDisposable?.dispose()
        // Unregisters this fragment from the default EventBus when its view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Offset 0 puts the target item at the top for grid and staggered layouts; other layout
     * managers do not scroll.
     */
    fun onScrollToPosition(position: Int) {
        when (val layoutManager = view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager) {
            is GridLayoutManager -> layoutManager.scrollToPositionWithOffset(position, 0)
            is StaggeredGridLayoutManager -> layoutManager.scrollToPositionWithOffset(position, 0)
            else -> {

            }
        }
        // Prefetches when the position is exactly ten from the end: with 50 items, position 40
        // triggers the next page. With fewer than ten items the target is negative and never
        // matches.
        if (position == (mPictureAdapter?.data?.size ?: 0) - 10) {
            mPresenter.getNextPictureList()
        }
    }

}
