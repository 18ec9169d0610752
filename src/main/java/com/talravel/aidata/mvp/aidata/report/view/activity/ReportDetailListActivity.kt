/*
 * Displays one report: a collapsing header with its cover and title, and a two-column staggered
 * grid of the report's images that the presenter loads and returns through
 * onGetReportImageListSuc. initWidget reads the launch extras into fields and into the presenter's
 * report key, then wires the header and the grid. Tapping the header asks for storage permissions,
 * opens a picture or PDF viewer and posts a view event. Tapping an image opens it full screen. A
 * long press offers collect, download, picture search and batch actions. The batch action hands
 * the grid's data, scroll position and the presenter's cached request parameters to a reusable
 * BatchOperateFragment, whose updates are written back into the grid.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.aidata.report.impl.ReportDetailListContract
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailListPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportImageAdapter
import com.talravel.aidata.mvp.aidata.report.view.fragment.ReportDetailBatchListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import kotlinx.android.synthetic.main.activity_report_detail_list.*
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class ReportDetailListActivity : BaseInjectActivity<ReportDetailListPresenter>(), ReportDetailListContract.View {

    /**
     * Stays null until initAdapter runs, so every use goes through a safe call.
     */
    private var mReportImageAdapter: ReportImageAdapter? = null
    private var mFileTitle: String? = null
    private var mFileUrl: String? = null
    private var mReportId: String? = null
    private var mCoverUrl: String? = null
    /**
     * The "1" default is replaced in initWidget by the "type" extra, which may be null. Only "2"
     * leads to the picture viewer. Any other value, including null, opens the PDF viewer.
     */
    private var mReportType: String? = "1"

    override fun initPresenter() {
        super.initPresenter()
        // Attaching here lets presenter results such as onGetReportImageListSuc reach this
        // activity.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Registers this activity with the activity component so its injected members are filled.
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        mFileTitle = intent.getStringExtra("title")
        mFileUrl = intent.getStringExtra("url")
        mReportId = intent.getStringExtra("id")
        mCoverUrl = intent.getStringExtra("coverUrl")
        mReportType = intent.getStringExtra("type")
        // A missing key becomes an empty string. The same key is forwarded to the picture viewer
        // when the header is tapped.
        mPresenter.mReportKey = intent.getStringExtra("reportKey") ?: ""

        mTvTipsTitle.text = mFileTitle
        // The small toolbar title appears only once the app bar has scrolled to within 24dp of its
        // full range. For example, with totalScrollRange 600px and 24dp = 72px at density 3, it
        // shows when |offset| >= 528. The visibility checks avoid setting the same value on every
        // offset change.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mAbl.totalScrollRange - AppUtils.dp2px(24f)) {
                if (mTvTipsTitle.visibility == View.GONE) {
                    mTvTipsTitle.visibility = View.VISIBLE
                }
            } else {
                if (mTvTipsTitle.visibility == View.VISIBLE) {
                    mTvTipsTitle.visibility = View.GONE
                }
            }
        })
        // Opening either viewer requires both storage permissions. The result is handled per
        // outcome: granted, rationale needed, or permanently denied.
        mCl.setOnClickListener {
            RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it.granted) {
                        if (mReportType == "2") {
                            val intent = Intent(this, ReportPicViewerActivity::class.java)
                            intent.putExtra("title", this.mFileTitle)
                            intent.putExtra("url", this.mFileUrl)
                            intent.putExtra("id", this.mReportId)
                            intent.putExtra("reportKey", mPresenter.mReportKey)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, PdfViewerActivity::class.java)
                            intent.putExtra("title", this.mFileTitle)
                            intent.putExtra("url", this.mFileUrl)
                            intent.putExtra("id", this.mReportId)
                            startActivity(intent)
                        }
                        // Posted only on the granted path, after the viewer has been started, and
                        // it carries the report id.
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, mReportId))
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }

        }
        initTopView()
        initAdapter()
    }

    /**
     * Starts the image list request. The grid is filled only when the presenter calls back
     * onGetReportImageListSuc.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getReportImageList(true)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        // The params object is changed in place, so the placeholder view takes the status bar's
        // height and the content starts below the transparent status bar.
        var params = mViewStatus.layoutParams as ConstraintLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(this)
    }

    private fun initAdapter() {
        mReportImageAdapter = ReportImageAdapter()
        mRvList.adapter = mReportImageAdapter
        mRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRvList.addItemDecoration(RecyclerItemDecoration(80, AppUtils.dp2px(5f)))
        mReportImageAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mReportImageAdapter?.data?.getOrNull(position) ?: return@setOnItemClickListener
            val intent = Intent(this, FullScreenPictureActivity::class.java)
            // The list always holds exactly one URL, so index 0 is that image. A null fileUrl is
            // sent as "".
            intent.putExtra("index", 0)
            intent.putExtra("id", bean.id ?: "")
            intent.putExtra("platform", ApiConstants.PLATFORM_ID_REPORT)
            val list = arrayListOf<String>()
            list.add(bean.fileUrl ?: "")
            intent.putStringArrayListExtra("dataList", list)
            startActivity(intent)
        }
        // The empty view is inflated without a parent. Its title is hidden and only the
        // recommendation-empty text is shown.
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mReportImageAdapter?.setEmptyView(view)
        mReportImageAdapter?.setOnLoadMoreListener({

        }, mRvList)
        // The empty view stays off until the first result arrives. Without this, it would show
        // while the list is still loading.
        mReportImageAdapter?.isUseEmpty(false)
        mReportImageAdapter?.setOnItemLongClickListener { _, _, position ->
            val bean = mReportImageAdapter?.data?.getOrNull(position) ?: return@setOnItemLongClickListener true
            // The first callback collects the image, the second downloads it, and the third does
            // nothing.
            val dialog = BasePictureDialog(this, {
                // Quick repeated taps are dropped, so a single collect is not triggered twice.
                if (AppUtils.isFastClick()) {
                    return@BasePictureDialog
                }
                val data = arrayListOf<AddIntoInspirationBlogBean>()
                // This builds a one-item payload from the image id (empty if null), the platform
                // value -1000 and the file URL.
                data.add(AddIntoInspirationBlogBean(bean.id ?: "", -1000, bean.fileUrl))
                // The callback is registered before quickCollect runs. When the manager invokes
                // it, the payload is posted as a sticky JSON event, and sticky events stay
                // available to subscribers, so AddIntoInspirationActivity can read it after it
                // starts.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(data)))
                    val intent = Intent(this, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.fileUrl)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(data)
                // Records a collect-click analytics event with the platform name and the
                // long-press source label.
                val dataSource = AppUtils.transPlatformIdIntoName(-1000, true)
                val param = HashMap<String, String>()
                param["dataSource"] = dataSource
                param["source"] = "长按弹窗"
                BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", param)
            }, {
                RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it.granted) {
                            val list = arrayListOf<String>()
                            list.add(bean.fileUrl ?: "")
                            // Downloads a single URL through the presenter. A null fileUrl is
                            // passed as "".
                            mPresenter.startDownload(list)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }, {
            }, false)
            // Picture search also needs the camera permission. When all three are granted,
            // CameraActivity opens with the image URL and the report platform id.
            dialog.setOnPicSearch {
                RxPermissions(this@ReportDetailListActivity)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(this@ReportDetailListActivity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_REPORT)
                            intent.putExtra("url", bean.fileUrl ?: "")
                            startActivity(intent)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
            dialog.setShowBatch {
                // Opens batch mode over the whole current list, not only the pressed image.
                showBatchOpWidget()
            }
            dialog.show()
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun initTopView() {
        GlideUtil.loadRoundedImage(this, mCoverUrl, mIvCover, AppUtils.dp2px(8f))
        mTvTitle.text = mFileTitle
        GlideUtil.loadImage(this, mCoverUrl, mIvBg)
    }

    override fun getLayoutId(): Int = R.layout.activity_report_detail_list

    override fun onGetReportImageListSuc(list: ArrayList<ReportImageBean>?) {
        // The whole list arrives in one call, so load-more is ended right away. Enabling the empty
        // view afterwards makes a null or empty result show the empty message.
        mReportImageAdapter?.setNewData(list)
        mReportImageAdapter?.loadMoreEnd()
        mReportImageAdapter?.isUseEmpty(true)
    }


    /**
     * 批量操作
     * */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>
    /**
     * The fragment is created once and reused. Its data pack and listener are rebuilt on every
     * call from the grid's current state.
     */
    private fun showBatchOpWidget() {
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }

        val dataPack = generateBatchOpDataPack()
        dataPack?: return
        mBatchOperateFragment.setBatchOpDataPack(dataPack)
        // The listener is set again on every show, replacing the previous one.
        mBatchOperateFragment.setOnBatchOperateListener(object :
            BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                // A null pack leaves the grid unchanged.
                dataPack?.let {
                    // 还原现有列表的状态
                    restoreSourceListState(it)
                }
            }
        })
        mBatchOperateFragment.show(supportFragmentManager, "batchOperate")
    }

    /**
     * Puts the batch fragment's current list back into the adapter. It must only receive packs
     * built from ReportImageBean data, because each item is cast back and any other type throws
     * ClassCastException.
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mReportImageAdapter?.run {
            setNewData(
                dataPack.currentData.map {
                    it as ReportImageBean
                }.toMutableList()
            )
        }
        mReportImageAdapter?.loadMoreEnd()
        // The grid returns to the first visible position captured when the pack was built, and the
        // app bar is collapsed.
        mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        mAbl.setExpanded(false)
    }

    /**
     * Captures a snapshot for batch mode: the adapter's data (empty if there is no adapter), the
     * first visible grid position, and a copy of the presenter's cached request parameters (empty
     * if none). Two commands are offered, each with its own transform from the selected beans to
     * request data.
     */
    private fun generateBatchOpDataPack(): BatchOpDataPack<IBatchSelectable>? {
        return BatchOpDataPack<ReportImageBean>(
            listFragmentClass = ReportDetailBatchListFragment::class.java,
            listFragmentPresenterClass = ReportDetailBatchListPresenter::class.java,
            currentData = mReportImageAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = mPresenter.mFinalRequestParamsCached?.toMap()
                ?: emptyMap(),
            supportCommandTypes = listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to
                        object :
                            ICommonRequestDataTransform<List<ReportImageBean>, Any> {
                            // Collect maps each selected bean the same way as the single
                            // long-press collect: its id (or ""), -1000 and its file URL.
                            override fun transform(list: List<ReportImageBean>): Any {
                                val s = list as List<ReportImageBean>
                                val data = arrayListOf<AddIntoInspirationBlogBean>()
                                s.forEach {
                                    data.add(
                                        AddIntoInspirationBlogBean(
                                            it.id ?: "",
                                            -1000,
                                            it.fileUrl
                                        )
                                    )
                                }
                                return data
                            }
                        },
                BatchCommandType.DOWNLAND to object :
                    ICommonRequestDataTransform<List<ReportImageBean>, Any> {
                    // Download keeps only non-null file URLs. A selection of three beans, one with
                    // no URL, yields two URLs, whereas the single-image download passes ""
                    // instead.
                    override fun transform(list: List<ReportImageBean>): Any {
                        val s = list
                        return s.mapNotNull { it.fileUrl }
                    }
                },
            )
        ) as BatchOpDataPack<IBatchSelectable>
    }
}
