/*
 * Shows a brand's overall tab with three sections: newest pictures, related bloggers and related
 * trend reports. Each section is filled by a presenter request and hidden when its result is
 * empty. loadData fires getPictureList, getBloggerList and getReportList, and the presenter
 * answers through onGetPicListSuc, onGetBloggerListSuc and onGetReportListSuc; each of these ends
 * in initEmpty, so the page-wide empty view appears only once all three sections are gone. The
 * blogger and report sections start collapsed to two rows, and toggling a show-more row flips a
 * flag and refetches, with the handlers reading that flag to decide how many rows reach the
 * adapter. The host activity supplies brand data through setTotalData, and EventBus carries sticky
 * payloads to opened screens and subscription changes back into the blogger list.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentBrandDetailTotalBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTrendReportAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainTotalContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainTotalPresenter
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.adapter.RelatedBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.TagSelector

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class BrandMainTotalFragment : BaseInjectFragment<BrandMainTotalPresenter>(), BrandMainTotalContract.View {
    private lateinit var mBinding: FragmentBrandDetailTotalBinding
    private lateinit var mAdapter: ZkBasePictureAdapter
    private lateinit var mReportAdapter: HomeMainTrendReportAdapter
    private var mBean:BrandMainInfoBean?=null
    /**
     * True while the related-blogger section is expanded. It is flipped by its show-more row,
     * cleared in onFragmentInVisible and read by onGetBloggerListSuc to decide whether to cut the
     * list to two rows.
     */
    private var mBloggerExpandStatus = false
    /**
     * Same role as mBloggerExpandStatus, for the related-report section, read by
     * onGetReportListSuc.
     */
    private var mReportExpandStatus = false
    var mBrandId = ""
    /**
     * Stays empty until setTotalData runs. loadData passes it to getPictureList and compares it
     * with "11" to decide whether to seed the presenter's blogger id list.
     */
    private var mPlatformId = ""
    private var mBrand = ""
    //记录当前显示的博主平台Id
    var mCurrentBloggerPlatformId = ApiConstants.PLATFORM_ID_INS
    lateinit var mSearchBloggerAdapter: RelatedBloggerAdapter
    private var mBloggerSettingDialog: FollowSettingDialog? = null

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBrandDetailTotalBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here pairs with the unregister in onDestroy and is what lets
        // refreshSubUiStatus receive subscription events.
        EventBus.getDefault().register(this)
        // Both arguments fall back to an empty string when missing; setTotalData can later replace
        // mBrand with the brand from the bean.
        mBrand = arguments?.getString("brand")?:""
        mBrandId = arguments?.getString("brandId")?:""
        initNewPicList()
        initRelatedBlogger()
        initRelatedReport()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initEmpty() {
        // The empty placeholder is shown only when all three section groups are GONE at this
        // moment; any one visible group hides it and restores the 16dp bottom padding.
        if (mBinding.mGroupNewPic.visibility == View.GONE&&mBinding.mGroupRelatedBlogger.visibility==View.GONE&&mBinding.mGroupRelatedReport.visibility==View.GONE){
            mBinding.mLlEmpty.mLl.visibility=View.VISIBLE
            mBinding.mLlEmpty.mLl.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.mLlEmpty.mLl.layoutParams.height= AppUtils.dp2px(600f)
            mBinding.mLlEmpty.mTvNoPicture.text="暂无更多数据"
            mBinding.mClContent.setPadding(0,0,0,0)
        }else{
            mBinding.mLlEmpty.mLl.visibility=View.GONE
            mBinding.mClContent.setPadding(0,0,0,AppUtils.dp2px(16f))
        }
    }

    private fun initNewPicList() {
        // The first picture's platformId is handed to the host activity's setPage. With an empty
        // adapter or a null platformId, nothing happens.
        mBinding.mLlShowMoreNewPic.setOnClickListener {
            Log.d("platformId", mAdapter.data.getOrNull(0)?.platformId.toString())
            mAdapter.data.getOrNull(0)?.platformId?.let {
                (activity as? BrandMainDetailActivity)?.setPage(it)
            }
        }
        mBinding.mRvListNewPic.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mAdapter = ZkBasePictureAdapter(
            requireActivity(),
            R.layout.item_base_zk_picture
        )
        mBinding.mRvListNewPic.adapter = mAdapter
        mAdapter.longClickEvent { t ->
            val dialog = BasePictureDialog(requireContext(),
                onCollect = {
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }
                    val infoMap = HashMap<String, String>()
                    infoMap["dataSource"] =
                        AppUtils.transPlatformIdIntoName(
                            t.platformId ?: 999,
                            true
                        )
                    infoMap["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(
                        context,
                        "collect_click",
                        "采集点击",
                        infoMap
                    )
                    val newData = ArrayList<AddIntoInspirationBlogBean>()
                    newData.add(
                        AddIntoInspirationBlogBean(
                            t.imageGroupEntityId.orEmpty(),
                            t.platformId ?: ApiConstants.PLATFORM_ID_INS
                        )
                    )
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(newData)))
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", t.mainUrl)
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    mQuickCollectManager.quickCollect(newData)
                },
                onDownLoad = {

                    RxPermissions(this).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE

                    ).subscribe {
                        if (it.granted) {
                            ArrayList<String>().apply {
                                // The download always receives a one-element list; a null mainUrl
                                // becomes a single space rather than being skipped.
                                add(t.mainUrl ?: " ")
                            }.let { it1 -> AppUtils.downloadMainUrl(it1) }
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")

                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                },
                onRemove = {

                }, isShowRemove = false, isShowCollect = false)
            dialog.setOnPicSearch {
                // Picture search also needs the camera permission. On grant it opens
                // CameraActivity with the picture's platformId (999 if null) and mainUrl (empty if
                // null).
                RxPermissions(this)
                    .requestEachCombined(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("platformId", t.platformId ?: 999)
                            intent.putExtra("url", t.mainUrl ?: "")
                            startActivity(intent)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
            dialog.show()
        }
        val dp2px = AppUtils.dp2px(5f)
        mBinding.mRvListNewPic.addItemDecoration(RecyclerItemDecoration(2 * 36, dp2px))
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(activity, PictureDetailPageActivity::class.java)
            // The whole current adapter list and the tapped position are posted sticky before
            // startActivity, so the detail page gets them when it registers even though it starts
            // afterwards.
            EventBus.getDefault().postSticky(PictureDetailPageDataEvent(mAdapter.data, position))
            startActivity(intent)
        }
    }

    private fun initRelatedBlogger() {
        mBinding.mLlShowMoreRelatedBlogger.setOnClickListener {
            // Expanding or collapsing does not re-slice local data. It refetches, and
            // onGetBloggerListSuc applies the new flag to the fresh result.
            mBloggerExpandStatus = !mBloggerExpandStatus
            changeExpandStatus(mBinding.mTvShowMoreRelatedBlogger, mBinding.mIconShowMoreRelatedBlogger, mBloggerExpandStatus)
            mPresenter.getBloggerList(mBrandId)
        }
        // A tab is offered only for each platform the user is authorised for, so the list holds
        // zero, one or two entries.
        val list= ArrayList<String>().apply {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                this.add("INS")
            }
            if (AppUtils.checkHasVisibleXhsAuth()) {
                this.add("小红书")
            }
        }
        // The selector is useful only with both tabs; with zero or one entry it is hidden, and
        // onGetBloggerListSuc may later show it again.
        if (list.size != 2) {
            mBinding.mTagSelector.visibility = View.GONE

        }
        val adapter = object : TagSelector.Adapter<String>(list) {
            override fun convertItem(rb: RadioButton, index: Int) {
                rb.text = list[index]
            }

            override fun onItemClick(rb: RadioButton, index: Int) {
                // Tapping INS sets the INS id unless it is already current; tapping 小红书 switches
                // to the XHS id only when INS is current. A fetch follows in either case, even
                // when nothing changed.
                if (list[index] == "INS" && mCurrentBloggerPlatformId != ApiConstants.PLATFORM_ID_INS) {
                    mCurrentBloggerPlatformId = ApiConstants.PLATFORM_ID_INS
                } else if (list[index] == "小红书" && mCurrentBloggerPlatformId == ApiConstants.PLATFORM_ID_INS) {
                    mCurrentBloggerPlatformId = ApiConstants.PLATFORM_ID_XHS
                }
                // setAdapter below runs before initRelatedBloggerList assigns
                // mSearchBloggerAdapter, so a click callback arriving while it is still unassigned
                // must not start a fetch whose result would hit the uninitialised adapter.
                if (this@BrandMainTotalFragment::mSearchBloggerAdapter.isInitialized.not()) {
                    return
                }
                mPresenter.getBloggerList(mBrandId)
            }
        }
        mBinding.mTagSelector.setAdapter(adapter, 0)
        initRelatedBloggerList()
    }

    private fun initRelatedReport(){
        mBinding.mLlShowMoreRelatedReport.setOnClickListener {
            // As with bloggers, toggling refetches the report list and lets onGetReportListSuc
            // decide how many rows to show.
            mReportExpandStatus = !mReportExpandStatus
            changeExpandStatus(mBinding.mTvShowMoreRelatedReport,mBinding.mIconShowMoreRelatedReport,mReportExpandStatus)
            mPresenter.getReportList(mBrandId)
        }
        mBinding.mRvListRelatedReport.layoutManager=LinearLayoutManager(context)
        mReportAdapter= HomeMainTrendReportAdapter(function = { t: ReportModel ->
            if (t.isNeedHide==true){
                NoAuthReportDialog(requireActivity(),"趋势报告").show()
                return@HomeMainTrendReportAdapter
            }
            if ((t.onPagePicImageNum?:0)>0) {
                val intent = Intent(activity, ReportDetailListActivity::class.java)
                intent.putExtra("title", t.title)
                intent.putExtra("url", t.fileUrl)
                intent.putExtra("id", t.id)
                intent.putExtra("coverUrl",t.picUrl)
                // A null reportType is sent as "1".
                intent.putExtra("type",t.reportType?:"1")
                intent.putExtra("reportKey",t.reportKey)
                startActivity(intent)
            }
        })
        mReportAdapter.setOnItemClickListener { _, _, position ->
            mReportAdapter.data.getOrNull(position)?.let { itData ->
                if (itData.isNeedHide == true) {
                    NoAuthReportDialog(requireActivity(), "趋势报告").show()
                    return@setOnItemClickListener
                }
                RxPermissions(this)
                    .requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it.granted) {
                            // Only reportType "2" opens the picture viewer; every other value,
                            // null included, opens the PDF viewer. After either opens, the view
                            // event with the report id is posted as a normal, non-sticky event.
                            if (itData.reportType == "2") {
                                val intent = Intent(activity, ReportPicViewerActivity::class.java)
                                intent.putExtra("title", itData.title)
                                intent.putExtra("url", itData.fileUrl)
                                intent.putExtra("id", itData.id)
                                intent.putExtra("reportKey", itData.reportKey)
                                startActivity(intent)
                            } else {
                                val intent = Intent(activity, PdfViewerActivity::class.java)
                                intent.putExtra("title", itData.title)
                                intent.putExtra("url", itData.fileUrl)
                                intent.putExtra("id", itData.id)
                                startActivity(intent)
                            }
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, itData.id))
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
        }
        mBinding.mRvListRelatedReport.adapter=mReportAdapter
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // When mPlatformId is "11", the presenter's blogger id list is replaced by the non-null
        // ids from mBean's INS blogger list, or cleared if mBean or that list is null. This is
        // done before the requests below are sent.
        if (mPlatformId == "11"){
            mPresenter.mBloggerIdList.clear()
            mPresenter.mBloggerIdList.addAll(mBean?.insBloggerDTOList?.map { it.bloggerId }?.filterNotNull()?: arrayListOf())
        }
        // setTotalData must run before this for mBrand and mPlatformId to carry the host's values;
        // otherwise the argument brand and an empty platform id are used.
        mPresenter.getPictureList(mBrand,mPlatformId)
        mPresenter.getBloggerList(mBrandId)
        mPresenter.getReportList(mBrandId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_detail_total
    }

    override fun onGetPicListSuc(data: ArrayList<BasePictureBean>?) {
        // A null or empty result hides the picture group; the show-more row is made visible only
        // on a non-empty result and is not hidden again here.
        if (data!=null&&data.size>0){
            mBinding.mGroupNewPic.visibility=View.VISIBLE
            mAdapter.setNewData(data)
            mBinding.mLlShowMoreNewPic.visibility=View.VISIBLE
        }else{
            mBinding.mGroupNewPic.visibility=View.GONE
        }
        initEmpty()
    }

    override fun onGetReportListSuc(data: ArrayList<ReportModel>?) {
        if (data.isNullOrEmpty()){
            mBinding.mGroupRelatedReport.visibility=View.GONE
            mBinding.mLlShowMoreRelatedReport.visibility=View.GONE
        }else{
            mBinding.mGroupRelatedReport.visibility=View.VISIBLE
            // The show-more row is adjusted only while collapsed; when expanded it keeps its
            // current visibility so the user can collapse again. For example, 5 reports collapsed
            // show rows 0–1 with the row visible, 2 reports hide it, and expanded shows all 5.
            if (mReportExpandStatus.not()) {
                if (data.size<=2) {
                    mBinding.mLlShowMoreRelatedReport.visibility=View.GONE
                }else{
                    mBinding.mLlShowMoreRelatedReport.visibility=View.VISIBLE
                }
            }
            mReportAdapter.setNewData(if(mReportExpandStatus || data.size<=2 )data else data.subList(0,2))
        }
        initEmpty()
    }

    override fun onGetBloggerListSuc(data: BrandRelatedBloggerBean?) {
        (activity as? BrandMainDetailActivity)?.setRelatedBloggerData(data)
        // A null data makes both checks true, so a null result hides the group, the show-more row
        // and the tab selector.
        if (data?.xhsBloggerDataDTOS.isNullOrEmpty()&&data?.insBloggerDTOS.isNullOrEmpty()){
            mBinding.mGroupRelatedBlogger.visibility=View.GONE
            mBinding.mLlShowMoreRelatedBlogger.visibility=View.GONE
            mBinding.mTagSelector.visibility=View.GONE
        }else{
            mBinding.mGroupRelatedBlogger.visibility=View.VISIBLE
            // The selector is turned visible only when both lists have entries and both platform
            // auths are held; otherwise its visibility is left as it was.
            if (data?.xhsBloggerDataDTOS.isNullOrEmpty()
                    .not() && data?.insBloggerDTOS.isNullOrEmpty().not()
                && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                && AppUtils.checkHasVisibleXhsAuth()
            ) {
                mBinding.mTagSelector.visibility = View.VISIBLE
            }
            // The match is on the literal ids 11 and 37; any other current id yields an empty
            // list. When the current platform's list is empty, the other list is used and
            // mCurrentBloggerPlatformId is switched to it. For example, INS current with no INS
            // bloggers and 3 XHS bloggers switches to the XHS id, hides the selector and shows XHS
            // rows.
            val dataList = when (mCurrentBloggerPlatformId) {
                11 -> {
                    //INS博主，没有时切换到小红书博主
                    if(data?.insBloggerDTOS.isNullOrEmpty()){
                        mBinding.mTagSelector.visibility=View.GONE
                        if (data?.xhsBloggerDataDTOS.isNullOrEmpty()){
                            null
                        }else{
                            mCurrentBloggerPlatformId=ApiConstants.PLATFORM_ID_XHS
                            data?.xhsBloggerDataDTOS
                        }
                    }else{
                        data?.insBloggerDTOS
                    }
                }
                37 -> {
                    //小红书博主，没有时切换到INS博主
                    if(data?.xhsBloggerDataDTOS.isNullOrEmpty()){
                        mBinding.mTagSelector.visibility=View.GONE
                        if (data?.insBloggerDTOS.isNullOrEmpty()){
                            null
                        }else{
                            mCurrentBloggerPlatformId=ApiConstants.PLATFORM_ID_INS
                            data?.insBloggerDTOS
                        }
                    }else{
                        data?.xhsBloggerDataDTOS
                    }
                }
                else -> {
                    null
                }
            } ?: arrayListOf()
            // Collapsed with more than two bloggers shows the first two and the show-more row.
            // Otherwise, expanded or with two or fewer, the full list is shown and the row is
            // hidden. For example, 5 bloggers collapsed gives 2 rows, and expanded gives 5 rows
            // with the row gone.
            val displayData = (if (mBloggerExpandStatus.not() && dataList.size > 2) dataList.subList(
                0,
                2
            ).also {
                mBinding.mLlShowMoreRelatedBlogger.visibility = View.VISIBLE
            } else {
                mBinding.mLlShowMoreRelatedBlogger.visibility = View.GONE
                dataList
            }).map {
                // sourceType is written onto each item object in place, after any platform switch
                // above: 1 for the INS id, 5 for anything else. The same mapping is reused for the
                // group-setting dialog type.
                it.sourceType = if (mCurrentBloggerPlatformId == ApiConstants.PLATFORM_ID_INS) 1 else 5
                it
            }
             mSearchBloggerAdapter.setNewData(displayData)

        }
        initEmpty()
    }

    /**
     * The status is only for display: "收起" with the expand animation while open, "展开更多" with the
     * collapse animation while closed. Callers keep the flag themselves.
     */
    private fun changeExpandStatus(tv: TextView, icon: IconFontTextView, status: Boolean) {
        if (status) {
            tv.text = "收起"

            AnimationUtil.animateExpand(icon)
        } else {
            tv.text = "展开更多"
            AnimationUtil.animateCollapse(icon)
        }

    }

    /**
     * Leaving the page resets both sections to collapsed, so the label and icon read "展开更多" on
     * return. A section that was expanded is refetched so its list is collapsed too.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mReportExpandStatus){
            mReportExpandStatus=false
            changeExpandStatus(mBinding.mTvShowMoreRelatedReport,mBinding.mIconShowMoreRelatedReport,mReportExpandStatus)
            mPresenter.getReportList(mBrandId)
        }
        if (mBloggerExpandStatus){
            mBloggerExpandStatus=false
            changeExpandStatus(mBinding.mTvShowMoreRelatedBlogger,mBinding.mIconShowMoreRelatedBlogger,mBloggerExpandStatus)
            mPresenter.getBloggerList(mBrandId)
        }
    }

    fun setTotalData(data:BrandMainInfoBean?,platformId: String) {
        // A null bean is ignored, leaving earlier values in place. Otherwise the bean, platform id
        // and brand (empty if null) replace the current ones for the next loadData.
        if (data == null) {
            return
        }
        mBean=data
        mPlatformId=platformId
        this.mBrand=data.brand.orEmpty()
    }

    private fun initRelatedBloggerList() {
        mBinding.mRvListRelatedBlogger.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            mSearchBloggerAdapter =
                RelatedBloggerAdapter(
                    R.layout.item_blogger_lib,
                )
            it.adapter = mSearchBloggerAdapter
            // When AppUtils.checkBloggerStatus returns true for the row's status, the detail page
            // is not opened. Otherwise it opens with the current blogger platform id as its type.
            mSearchBloggerAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData = adapter.data[position] as? BloggerInfoBean
                if (AppUtils.checkBloggerStatus(itemData?.status)) {
                    return@setOnItemClickListener
                }
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("bloggerId", itemData?.bloggerId)
                intent.putExtra("type", mCurrentBloggerPlatformId)
                activity?.startActivity(intent)
            }

            mSearchBloggerAdapter.setOnSubscribeChangeListener { bean ->
                if (bean.currentSubscribed != 1) {
                    onBaseSubscribeItemClick("博主",
                        bean.bloggerId,
                        false,
                        this.javaClass.name,bean.sourceType)
                } else {
                    mBloggerSettingDialog = FollowSettingDialog(
                        requireContext(),
                        bean.bloggerId ?: "",
                        { itemId ->
                            BloggerGroupSettingDialog(
                                requireActivity(),
                                bean.bloggerId ?: "",
                                if (mCurrentBloggerPlatformId == ApiConstants.PLATFORM_ID_INS) "1" else "5"
                            ).show()

                        },
                        { itemId ->
                            onBaseSubscribeItemClick("博主",
                                bean.bloggerId,
                                true,
                                this.javaClass.name,bean.sourceType)
                        }
                    )
                    mBloggerSettingDialog?.show()
                    mSearchBloggerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only blogger-type events with a non-null id are applied. Every row with a matching
        // bloggerId is updated and redrawn, so duplicate rows stay in step; a row not in the
        // current list is simply unchanged.
        if (event.type == "博主") {
            val id = event.id ?: return
            val newStatus = if (event.isSubscribed) 1 else 0
            for ((index, data) in mSearchBloggerAdapter.data.withIndex()) {
                if (data.bloggerId == id) {
                    data.currentSubscribed = newStatus
                    mSearchBloggerAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
