package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.BlogInspirationAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.MarkHistoryAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.RelateItemAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.PicInfoDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.ShowDesignItemDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail.*
import org.greenrobot.eventbus.EventBus

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {

    /**
     * Random UUID plus class name, so each fragment instance gets its own page id.
     */
    private val mPageID = UUID.randomUUID().toString() + javaClass.name

    private lateinit var mBlogInspirationAdapter: BlogInspirationAdapter
    private var mMarkHistoryAdapter: MarkHistoryAdapter? = null
    private var mSampleProcessSelectDialog: SampleProcessSelectDialog? = null      //生产选择dialog
    private var mSampleProcessList: MutableList<SampleProcessBean>? = null      //生产列表

    private var mDisposable: Disposable? = null

    private var pictureVpAdapter: PictureVpAdapter? = null

    var mBlogId: String = ""
    private var mPageIndex: Int = 0

    private var mShowDesignItemDialog: ShowDesignItemDialog? = null
    private var mRelateItemAdapter: RelateItemAdapter? = null
    private var mPictureDetailBean: PictureDetailBean? = null    //详情数据

    private var mIsOfficeInspiration: Boolean = false

    private var mShareUrl = ""

    private var mInspirationId = ""

    private var mPlatformId = 11

    private var mMainUrl: String = ""
    private var mPicturePageList: ArrayList<PictureDetailPageBean> = ArrayList()
    private var mPictureDetailBeanList: ArrayList<PictureDetailBean> = ArrayList()

    private val mSupportResourceBloggerPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }

    // Receives all platform sites requested in loadData
    private val mSiteCallBack: SitePlatformDataSource.OnResultCallback by lazy {
        object : SitePlatformDataSource.OnResultCallback {
            override fun onResult(result: ArrayList<SitePlatformBean>) {
                // Each result replaces the whole site list rather than appending to it.
                mSiteList.clear()
                mSiteList.addAll(result)
            }
        }
    }

    // -999 marks a site rather than a platform
    private fun checkIsSite(platformId: Int?): Boolean {
        return platformId == -999
    }

    private val mSupportResourceLinkPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }

    private val mSupportResourceInfoPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }


    fun getCurrentUrl(): String {
        // Falls back to page 0 when the pager is not available, and to an empty string when that
        // index is outside mPicturePageList.
        return mPicturePageList.getOrElse(mVpList?.currentItem ?: 0) { null }?.url ?: ""
    }


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        mLlConsult.setOnClickListener { startActivity(Intent(activity, ContractZxbActivity::class.java)) }

        mIsOfficeInspiration = arguments?.getBoolean("isOfficeInspiration",false)?:false
        mBlogId = arguments?.getString("blogId", "")?:""
        mPageIndex = arguments?.getInt("index",0)?:0
        mMainUrl= arguments?.getString("mainUrl","")?:""
        mInspirationId = arguments?.getString("inspirationId","")?:""
        // Bundle.getInt returns 0 for a missing key, so 11 is used only when arguments itself is
        // null.
        mPlatformId = arguments?.getInt("platformId") ?: 11
        mShareUrl = arguments?.getString("shareUrl")?:""

        initBlogInspiration()
    }


    /**
     * Declared after the lazy mSiteCallBack, but the callback is only built on first use, after
     * construction, so this list already exists when onResult fills it.
     */
    private val mSiteList: ArrayList<SitePlatformBean> = ArrayList()
    override fun loadData() {
        super.loadData()
        // Stays visible until bindViews hides it once detail data arrives.
        mViewLoadingColor.visibility = View.VISIBLE
        SitePlatformDataSource.getAllPlatformSites(mSiteCallBack)
    }

    override fun oncheckBlogCollectInfoSuc(result: ArrayList<CheckBlogCollectInfoBean>?) {
        // The response can arrive when the view is not available; return early rather than touch a
        // null view.
        if(mLlMarkStatus == null) return
        if(result == null||result.isEmpty()){
            mLlMarkStatus.visibility = View.GONE
        }else{
            // The mark status is shown only if the user's inspiration permissions contain FS06 or
            // FCS07.
            if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS06") != true
                && mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS07") != true)
            {
                mLlMarkStatus.visibility = View.GONE
            }else{
                mLlMarkStatus.visibility = View.VISIBLE
                initMarkStatus(result)

                // The listener is reset on every success, so the dialog always shows the latest
                // result.
                mIconMarkHistoryShowAll.setOnClickListener {
                    PicInfoDialog(requireContext(), result).show()
                }
            }
        }
    }

    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        mPresenter.getBlogCommentCount()
        bindViews(result)
    }

    fun dismissDialog() {
        if (mShowDesignItemDialog?.isShowing == true) {
            mShowDesignItemDialog?.dismiss()
        }
    }

    override fun onGetSKUDetailSuccess(result: InspirationPicStyleBean?) {
        // A null result skips the parent update, but setItemSkuInfo still receives it. The cast
        // throws if this fragment is not hosted inside InspirationPictureDetailTotalFragment.
        result?.let { (parentFragment as InspirationPictureDetailTotalFragment).setSkuData(it) }

        setItemSkuInfo(result)
    }

    private fun initBlogInspiration(){
        mBlogInspirationAdapter = BlogInspirationAdapter()
        mRvInspirationList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvInspirationList.addItemDecoration(RecyclerItemDecoration(48,
                AppUtils.dp2px(10f)
        ))
        mRvInspirationList.adapter = mBlogInspirationAdapter

        mBlogInspirationAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = mBlogInspirationAdapter.data[position]
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("id", itemBean.inspirationId)
            startActivity(intent)
        }
    }

    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        // The first item whose mainUrl matches mMainUrl wins, and 0 is used when none match. For
        // example, a match at position 2 selects result[2].
        var index = 0
        result?.let {
            if(it.isNotEmpty()){
                for (i in it.indices){
                    if(it[i].mainUrl == mMainUrl){
                        index = i
                        break
                    }
                }
            }
        }
        mViewLoadingColor?.visibility = View.GONE
        // A null or empty result leaves mPictureDetailBean null.
        mPictureDetailBean = result?.getOrNull(index)  //详情数据
        // If there is no bean, the fallback here is 999, not the initial 11.
        mPlatformId = mPictureDetailBean?.platformId ?: 999;
        (parentFragment as InspirationPictureDetailTotalFragment).setDataBean(mPictureDetailBean)
        // These run after mPictureDetailBean and mPlatformId are assigned above.
        initResourceData()
        initBottomMarkClickEvent()
        initViewPage(result)
    }



}
