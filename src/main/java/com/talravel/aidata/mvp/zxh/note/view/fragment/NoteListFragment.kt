/*
 * Shows notes in a two-column grid and turns taps into actions. A tap on a note opens its detail
 * screen, and a tap on its sales badge opens a goods dialog that is kept and reused. A long press
 * opens a picture dialog that offers three actions: collect the note into inspiration, download
 * its picture, or search by the picture. Download and search first ask for permissions through
 * RxPermissions and only go on if every one is granted.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.mvp.zxh.note.view.adapter.NoteListAdapter
import com.talravel.aidata.mvp.zxh.note.view.dialog.ZxhSaleGoodsDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 *  笔记grid
 */
open class NoteListFragment : ZxhBaseListFragment<ZxhBaseNoteBean, NoteListPresenter>(),
    ZxhBaseListContract.View<ZxhBaseNoteBean> {

    /**
     * Created on the first badge tap and kept, so later taps only swap its data before showing it
     * again.
     */
    private var mZxhSaleGoodsDialog: ZxhSaleGoodsDialog? = null

    override fun initInject() {
        super.initInject()
        // After the base injection, fills this fragment's injected members from the fragment
        // component.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the presenter's view so list results are delivered here.
        mPresenter.attachView(this)
    }

    /**
     * The spacing passed is 5dp converted to pixels.
     */
    override fun createItemDecoration(): RecyclerItemDecoration? =
        RecyclerItemDecoration(99, AppUtils.dp2px(5f))

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 2)

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter?.getItem(position)
            // If the position has no item, the click ends without calling the hook or navigating.
            if (bean == null)
                return@setOnItemClickListener
            // An optional hook runs before navigation; when it is null, nothing extra happens.
            mClickEvent?.invoke()
            // A note without an id still opens the detail screen, with an empty string as the id.
            ZxhNoteDetailActivity.startActivity(requireContext(), bean.noteId ?: "")
        }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseNoteBean, *> = NoteListAdapter()

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()

        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(position)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter?.getItem(position)
            if (bean == null)
                return@setOnItemChildClickListener
            // Only the sales badge reacts; clicks on other child views are ignored.
            if (view.id == R.id.mSalesNoteBg) {
                showSaleGoodsDialog(bean.itemInfoList)
            }

        }
    }

    private fun showSaleGoodsDialog(itemInfos: List<ZxhBaseNoteBean.ItemInfo>?) {
        // A note without an item list shows no dialog at all.
        if (itemInfos == null)
            return
        if (mZxhSaleGoodsDialog == null) {
            mZxhSaleGoodsDialog = ZxhSaleGoodsDialog(this.supportActivity as Context)
        }
        mZxhSaleGoodsDialog?.setData(itemInfos)
        mZxhSaleGoodsDialog?.show()
    }

    override fun onItemLongClick(position: Int) {
        // The bean is null if the adapter is not a NoteListAdapter or the position has no item;
        // the lambdas below then fall back to an empty id and no picture URL.
        val bean: ZxhBaseNoteBean? = (mAdapter as? NoteListAdapter)?.getItem(position)
        // The first lambda collects, the second downloads, the third does nothing; the remaining
        // positional arguments are passed to the dialog as they stand.
        val dialog = BasePictureDialog(requireContext(), {
            val tempData = ArrayList<AddIntoInspirationBlogBean>()
            tempData.add(
                AddIntoInspirationBlogBean(
                    bean?.noteId ?: "",
                    49
                )
            )
            // The callback is registered before quickCollect runs, so it is already in place when
            // the manager calls it.
            mQuickCollectManager.registerOnCollectByManualCallback {
                // A sticky post keeps the JSON of tempData available to subscribers that register
                // later, such as the activity started just below.
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        16,
                        GsonUtil.mGson.toJson(tempData)
                    )
                )
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", bean?.picUrl)
                intent.putExtra("isItem", "0")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(tempData)
            // Records the collect click with its data source and page source for analytics.
            val map = HashMap<String, String>()
            map["dataSource"] = "知小红"
            map["source"] = "长按弹窗"    //页面来源
            BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
        }, {
            val picList = ArrayList<String>()
            bean?.picUrl?.let { picList.add(it) }
            // Without a picture URL there is nothing to download, so no permission prompt appears.
            if (picList.size == 0) return@BasePictureDialog

            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    // requestEachCombined emits one merged result, which is granted only when
                    // every requested permission is granted.
                    if (it.granted) {
                        AppUtils.downloadMainUrl(picList)
                    } else {
                        // Rationale is true when some permission was denied but can still be asked
                        // for again; otherwise the toast points the user to system settings.
                        if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }

        }, {}, false, null, null, null, false, null, true, true, false, false).apply {
            setOnPicSearch {
                RxPermissions(this@NoteListFragment)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            // The camera screen receives this platform's id and the picture URL,
                            // which is empty when the note has none.
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_ZXH)
                            intent.putExtra("url", bean?.picUrl ?: "")
                            startActivity(intent)
                        } else {
                            if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
            }

        }
        // The dialog is built fresh on each long press and shown at once.
        dialog.show()
    }
}
