/*
 * Shows pattern beans in a two-column grid list and wires the list's user actions. Tapping an item
 * opens the detail activity, posts a sticky event with a copy of the loaded list and the tapped
 * position, and scrolls back to the item whose id comes back in the result. Long-pressing opens a
 * dialog that either switches to batch mode or asks for storage permissions before downloading or
 * sharing that pattern. The adapter's data and mConfig are shared by paging, click handling and
 * generateBatchOpDataPack, which packages the current list for the batch screen.
 */
package com.talravel.aidata.base

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.presenter.ProxyPatternListPresenter
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.PatternListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternDetailPageActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.PatternDownloadUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import org.greenrobot.eventbus.EventBus

/**
 * 图案基础列表
 */
class BasePatternListFragment : ZxhBaseListFragment<BasePatternBean, ProxyPatternListPresenter>(),
    ZxhBaseListContract.View<BasePatternBean> {

    /**
     * Lazy, so the manager is only created on the first item tap, and it stays bound to this
     * fragment for every later launch.
     */
    protected val mAvoidResultManager by lazy {
        AvoidResultManager(this)
    }

    override fun initInject() {
        super.initInject()
        // Runs after the base injection, so this fragment's own dependencies are filled in on top
        // of what the parent set up.
        fragmentComponent.inject(this)
    }

    /**
     * On page 1 the trial-restriction wrapper is reset before the base class refills the list. An
     * empty or null page ends loading, passing the wrapper's result, or false when there is no
     * delegate.
     */
    override fun onGetDataListSuc(pageNo: Int, result: List<BasePatternBean>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        if (result.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this fragment as the view after base setup, so presenter callbacks such as
        // onGetDataListSuc reach it.
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Zero is treated as unset and becomes 9 dp, while a negative value means no padding. For
        // example, -1 becomes 0, and 12 stays 12.
        if (mConfig.rvTopDpPadding == 0) {
            mConfig.rvTopDpPadding = 9
        } else if (mConfig.rvTopDpPadding < 0) {
            mConfig.rvTopDpPadding = 0
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(requireContext(), 2)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5f)
        )
    }

    override fun setAdapterListener() {
        // A position with no item returns early. Otherwise the click hook fires and the detail
        // activity is started with a result callback.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.getItem(position) ?: return@setOnItemClickListener
            mClickEvent?.invoke()
            mAvoidResultManager.startForResult(
                PatternDetailPageActivity::class.java,
                17,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // A missing or blank id from the detail page leaves the scroll position
                        // unchanged.
                        val id = data?.getStringExtra("id")
                        if (id.isNullOrBlank()) return
                        locateToPatternItem(id)
                    }
                }
            )
            //发出列表源数据事件
            val beans = ArrayList<BasePatternBean>()
            // Copies the adapter's current items into a new list, so the sticky event holds the
            // data as it was at click time. Being sticky, it still reaches a detail page that
            // registers after the post.
            beans.addAll(mAdapter!!.data)
            EventBus.getDefault().postSticky(PatternDetailPageDataEvent(beans, position))
        }
        // Checkbox clicks are only handled when batch operations are enabled. Each click flips the
        // selection at that position and redraws only that row.
        if (mConfig.enableListBatchOp) {
            mAdapter
                ?.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.check_box_checkbox ->{
                            mListFragmentBatchSelectedOp.toggleItem(position)
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
        }
    }

    /**
     * Linear search by imageGroupEntityId. It yields -1 when nothing matches or the adapter is
     * null, and in that case nothing scrolls. If the id sits at index 5, the list scrolls to 5.
     */
    private fun locateToPatternItem(currentId: String?) {
        val index = mAdapter?.data?.indexOfFirst {
            it.imageGroupEntityId == currentId
        } ?: -1
        if (index == -1) return
        mRvList.scrollToPosition(index)
    }

    override fun createAdapter(): BaseQuickAdapter<BasePatternBean, BaseViewHolder> {
        return PatternListAdapter()
    }

    /**
     * A position with no item shows no dialog. The dialog passes the chosen label string back to
     * the listener below.
     */
    override fun onItemLongClick(position: Int) {
        val bean: BasePatternBean = mAdapter?.getItem(position) ?: return
        val context = requireContext()
        val listOf = arrayListOf(
            "下载原图",//0
            "下载高清图",//1
            "下载矢量图"
            ,"批量"//3
        )
        // The batch label switches to batch mode without any permission check. Every other label
        // first requests read and write storage together, so the subscriber gets one combined
        // result.
        val listener: (String) -> Unit = { it: String ->
            if (it == "批量") {
                showBatchOpWidget()
            }else{
                val rxPermissions = RxPermissions(this)
                rxPermissions
                    .requestEachCombined(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) //同时申请多个权限
                    .subscribe { permission ->
                        when {
                            permission.granted -> {
                                // Dispatches on the chosen label. Any label not listed here only
                                // shows a toast.
                                when (it) {
                                    "下载原图" -> {
                                        //下载
                                        bean.mainUrl?.let { it1 -> AppUtils.downloadMainUrl(listOf(it1)) }
                                    }
                                    "下载高清图" -> {
                                        // Builds the high-resolution download from the bean's
                                        // unionId and mainUrl.
                                        PatternDownloadUtils.getPatternCrispUpScaleUrl(
                                            bean.unionId,
                                            bean.mainUrl
                                        )

                                    }
                                    "下载矢量图" -> {
                                        // The callback receives a file, or null when none exists,
                                        // which only shows a toast. A file is shared through a
                                        // FileProvider uri.
                                        PatternDownloadUtils.getPatternVectorizationUrl(
                                            bean.unionId,
                                            bean.mainUrl
                                        ) { file ->
                                            if (file == null) {
                                                ToastUtils.showToast("文件不存在")
                                                return@getPatternVectorizationUrl
                                            }
                                            //这个包名跟AndroidManifest里面配置的要一致
                                            val imgUri = FileProvider.getUriForFile(
                                                requireContext(),
                                                "com.talravel.aidata.provider",
                                                file
                                            )
                                            // The read-permission flag lets the receiving app open
                                            // the provider uri. The chooser shows the available
                                            // targets for SVG content.
                                            val shareIntent = Intent(Intent.ACTION_SEND)
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri)
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            shareIntent.type = "image/svg+xml" //分享文件类型，这里只是图片
                                            try {
                                                // If no app can take the share, the
                                                // ActivityNotFoundException is caught and reported
                                                // as a toast instead of escaping the callback.
                                                startActivity(
                                                    Intent.createChooser(
                                                        shareIntent,
                                                        "文件分享"
                                                    )
                                                ) //分享
                                            } catch (e: ActivityNotFoundException) {
                                                ToastUtils.showToast("没有可用的分享应用")
                                            }
                                        }
                                    }
                                    else -> ToastUtils.showToast("暂未支持该操作")
                                }
                            }
                            // Denied, but the system may still show the request again, so the user
                            // is only asked to grant it.
                            permission.shouldShowRequestPermissionRationale -> {
                                ToastUtils.showToast("请先授权所需权限")
                            }
                            else -> {
                                // Denied with no rationale to show, so the user is pointed to the
                                // system settings.
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
            }

        }
        BasePatternLongClickDialog(
            context,
            listOf,
            listener
        ).show()
    }

    /**
     * When the config gives no classes, this fragment and ProxyPatternListPresenter are used, cast
     * unchecked to the batch pack's generic types. The pack carries the current data, or an empty
     * list, and the first visible position for scroll restore.
     */
    override fun generateBatchOpDataPack(): BatchOpDataPack<out IBatchSelectable> {
        val transform = ZkDownLoadBeanTransform.ZkPatternDownLoadBeanTransform()
        @Suppress("UNCHECKED_CAST")
        val listFragmentClass =
            (mConfig.batchOpDataPackConfig?.listFragmentClass ?: BasePatternListFragment::class.java)
                as Class<out ZxhBaseListFragment<BasePatternBean, out ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>>>>
        @Suppress("UNCHECKED_CAST")
        val listFragmentPresenterClass =
            (mConfig.batchOpDataPackConfig?.listFragmentPresenterClass
                ?: ProxyPatternListPresenter::class.java)
                as Class<out ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>>>
        // Only the DOWNLAND command is offered, mapped to the pattern download transform.
        return BatchOpDataPack(
            listFragmentClass,
            listFragmentPresenterClass,
            mAdapter?.data ?: listOf(),
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.DOWNLAND),
            mapOf(BatchCommandType.DOWNLAND to transform),
            enablePageTrialLimit()
        )
    }

    override fun setAdapterSubscribeClickListener() {
        // Routes every long press to onItemLongClick, which shows the action dialog.
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            //这里表示处理了长按事件，不再回调onItemClick事件
            true
        }
    }
}
