/*
 * Shows a swipeable pager of picture details, fed by a sticky PictureDetailPageDataEvent that sets
 * the list, start index and optional inspiration id before the pager adapter is built from them.
 * Each page selection records a history entry once per entity (only outside inspiration mode),
 * sends tracking logs, and sends a buried-point event whose data source may need an asynchronous
 * site lookup. A second site lookup at load time keeps the standalone site platforms for fragments
 * to read. Both site callbacks and the EventBus registration are released in onDestroy.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.PictureDetailFragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailPageContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPagePresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager

import kotlinx.android.synthetic.main.fragment_picture_detail_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PictureDetailPageActivity : BaseInjectActivity<PictureDetailPagePresenter>(), PictureDetailPageContract.View {

    /**
     * Set by initPictureList and handed to the adapter when lazyLoadFragment runs, so it must be
     * set before then to reach the pager.
     */
    private var mPictureList: List<BasePictureBean>? = null
    private var mIndex: Int = 0
    /**
     * Null or empty means normal mode: history is recorded, the collect guide may show, and the
     * non-inspiration tracking names are used.
     */
    private var mInspirationId: String? = null

    private var mType: String = ""

    private var mIsOfficeInspiration: Boolean = false

    private var mFragmentAdapter: PictureDetailFragmentAdapter? = null

    /**
     * Entity ids already passed to addNewHistory in this activity, so each id is recorded at most
     * once.
     */
    private val mEntityIdList=ArrayList<String>()

    private var mStandaloneSitePlatforms:List<SitePlatformBean>?=null

    /**
     * Stores the latest standalone site platforms; getStandaloneSitePlatforms returns null until
     * this callback has run.
     */
    private val mSitePlatformCallback = object : SitePlatformDataSource.OnResultCallback {
        override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
            mStandaloneSitePlatforms=sitePlatforms
        }
    }


    fun getStandaloneSitePlatforms(): List<SitePlatformBean>? {
        return mStandaloneSitePlatforms
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_detail_page
    }

    override fun loadData() {
        super.loadData()

        SitePlatformDataSource.getStandaloneSitesPlatformSites(mSitePlatformCallback)
        lazyLoadFragment()


    }

    private fun lazyLoadFragment() {
        mFragmentAdapter = PictureDetailFragmentAdapter(supportFragmentManager,
                dataList = mPictureList, mVpPicture = mVpPicture, mInspirationId = mInspirationId,
                isOfficeInspiration = mIsOfficeInspiration, shareUrl = intent.getStringExtra("shareUrl")?:""
        )
        // True only when the intent extra type equals recommendFlag; any other or missing value
        // gives false.
        mFragmentAdapter?.mIsRecommend = (intent.getStringExtra("type")== "recommendFlag")
        mVpPicture.adapter = mFragmentAdapter
        // The start page is set before the listener is attached, so onPageSelected does not fire
        // for it; initWidget and addFirstHistory cover that first page.
        mVpPicture.currentItem = mIndex
        mVpPicture.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Positions past the end of the list are ignored, and a null list counts as size
                // 0.
                if ((mPictureList?.size ?: 0) > position) {
                    mIndex = position
                    val mBeanDetail = mPictureList?.get(position)
                    if (mInspirationId.isNullOrEmpty()) {
                        // Null ids become the text "null" through toString.
                        addHistory(mBeanDetail?.imageGroupEntityId.toString(),mPictureList?.get(position)?.platformId.toString())
                    }
                    // Skip pages whose fragment for the selected picture is not created yet
                    if ((mFragmentAdapter?.mFragment?.indexOf(mFragmentAdapter?.mFragment?.filter {
                                when {
                                    it is PictureDetailFragment -> {
                                        it.mBlogId == (mBeanDetail?.imageGroupEntityId
                                                ?: "")
                                    }
                                    it is InspirationPictureDetailFragment -> it.mBlogId == (mBeanDetail?.imageGroupEntityId
                                            ?: "")
                                    else -> {
                                        false
                                    }
                                }
                            }?.getOrNull(0)) ?: -1) == -1) {
                        return
                    }
                    setPageEvent(position)
                    if (mInspirationId.isNullOrEmpty()) {
                        // The collect guide applies only in normal mode, where the current item is
                        // cast to PictureDetailFragment.
                        val collectView = (mFragmentAdapter!!.getItem(findViewById<ViewPager>(R.id.mVp).currentItem) as PictureDetailFragment).getCollectView()
                        setGenderGuide(mFragmentAdapter!!.getItem(findViewById<ViewPager>(R.id.mVp).currentItem) as PictureDetailFragment, collectView)
                    }
                }
            }
        })
        // Keeps one page on each side of the current one alive.
        mVpPicture.offscreenPageLimit = 1
    }

    override fun initWidget() {
        super.initWidget()
        // Registering delivers any pending sticky PictureDetailPageDataEvent to onEventSticky,
        // which sets mPictureList and mIndex before the check below.
        EventBus.getDefault().register(this)
        // The deepEnterType value is read into mType, then set to an empty string through the same
        // delegate.
        var type by SpUserInfoUtils<String>("deepEnterType", "")
        mType = type
        type = ""

        val index = mIndex
        // Tracks the starting page, since the page listener never sees it.
        if ((mPictureList?.size ?: 0) > index) {
            setPageEvent(index)
        }
    }

    /**
     * Only stores values; nothing is rebuilt here.
     */
    internal fun initPictureList(data: List<BasePictureBean>?, index: Int, inspirationId: String? = null) {
        mPictureList = data
        KhLog.e("itemSize = ${mPictureList?.size}")
        mIndex = index
        mInspirationId = inspirationId
    }

    /**
     * Does nothing while the adapter is null, before loadData or after onDestroy.
     */
    fun notifyDataList() {
        mFragmentAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        SitePlatformDataSource.unRegisterResultCallback(mSitePlatformCallback)
        SitePlatformDataSource.unRegisterResultCallback(mSiteCallBack)
        EventBus.getDefault().unregister(this)
        mFragmentAdapter = null
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: PictureDetailPageDataEvent) {
        // Missing event fields default to false, index 0 and no inspiration id.
        mIsOfficeInspiration = event.isOfficeInspiration ?: false
        initPictureList(event.data, event.index ?: 0, event.inspirationId)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Records history for the page currently shown; any exception is swallowed.
     */
    fun addFirstHistory(){
        try {
            val firstBean=mPictureList?.getOrNull(mVpPicture.currentItem)
           addHistory(firstBean?.imageGroupEntityId.toString(),firstBean?.platformId.toString())
        } catch (e: Exception) {
        }
    }
    fun addHistory(entityId:String,platformId: String){
        // Adds entityId only if it is not yet in mEntityIdList: with the list holding a, calling
        // with a finds a match and does nothing, while b is appended and sent to the presenter.
        if (mEntityIdList.size>0){
        val result=  ArrayList<String>().apply {
              for (uid in mEntityIdList){
                  if(uid==entityId){
                      add(uid)
                  }
              }
          }
            if (result.isEmpty()){
                mEntityIdList.add(entityId)
                mPresenter.addNewHistory(entityId,platformId)
            }
        }else{
            mEntityIdList.add(entityId)
            mPresenter.addNewHistory(entityId,platformId)
        }
    }

    /**
     * Created on first use; sends 站点 when the lookup returns any site and 未知 when it returns none.
     */
    private val mSiteCallBack: SitePlatformDataSource.OnResultCallback by lazy {
        return@lazy object : SitePlatformDataSource.OnResultCallback {
            override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                if (sitePlatforms.isEmpty()) {
                    sendEvent("未知")
                    return
                }
                sendEvent("站点")
            }
        }
    }

    fun setGenderGuide(fragment: PictureDetailFragment, view: View?) {
        Log.d("view", "${view == null}")
        // Returns early when the fragment passed in is no longer the current page.
        if ((mFragmentAdapter!!.getItem(findViewById<ViewPager>(R.id.mVp).currentItem) as PictureDetailFragment).mBlogId != fragment.mBlogId) {
            return
        }
        // Once set to true below, later calls return at the check that follows.
        var guides by SpUtils<Boolean>("DETAIL_PIC_COLLECT_GUIDE", false)
        if (guides) {
            return
        }
        // The flag is set only when a collect view exists, so a missing view leaves the guide for
        // a later page.
        if (view != null) {
            guides = true
            fragment.showGuide()
        }
    }

    private fun setPageEvent(position: Int) {
        // Pages without a platform id send no tracking at all.
        val platformId = mPictureList?.getOrNull(position)?.platformId?:return
        var dataSource = AppUtils.transPlatformIdIntoName(platformId, true)
        if (mInspirationId.isNullOrEmpty()) {
            TrackLogManager.sendZhiyiTrackLog(5200003, dataSource, mPictureList?.get(position)?.imageGroupEntityId)
        }
        TrackLogManager.sendZhiyiNewTrackLog(5400008, if (mInspirationId.isNullOrEmpty()) "imageDetail" else "beautideaImageDetail", dataSource = dataSource)
        // Authorized sites report 站点; the name 未知 starts an asynchronous lookup whose callback
        // sends the event instead, so the send below is skipped; any other name is sent as is.
        if (AppUtils.isAuthorizedSiteDataSource(platformId.toString())) {
            dataSource = "站点"
        } else if (dataSource == "未知") {
            SitePlatformDataSource.getPlatformSitesInfoByIds(listOf(platformId.toString()), mSiteCallBack)
            return
        }
        sendEvent(dataSource)
    }

    fun sendEvent(eventFlag: String) {
        // Event and page names depend on inspiration mode; Id is read from mIndex when the event
        // is sent, not from the position that triggered it.
        BuriedPointUtil.buriedPoint(this, if (mInspirationId.isNullOrEmpty()) "style_detail_page" else "meinian_style_detail_page",
                if (mInspirationId.isNullOrEmpty()) "商品+款式详情页" else "美念_款式详情页", hashMapOf<String, String>().apply {
            put("dataSource", eventFlag)
            put("Id", mPictureList?.getOrNull(mIndex)?.imageGroupEntityId ?: "")
        })
    }
}
