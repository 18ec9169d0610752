package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_picture_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(),
    PictureDetailContract.View {

    private lateinit var pictureVpAdapter: PictureVpAdapter

    var mBlogId: String = ""
    private var mIsRecommend: Boolean = false
    private var mPageIndex = 0
    private var mMainUrl: String = ""
    private var mRootViewPager: ViewPager? = null

    private var mDisposable: Disposable? = null

    private lateinit var mSiteCallBack: SitePlatformDataSource.OnResultCallback

    /**
     * Unique per instance, so that onEventPost can tell this fragment's events apart from those
     * meant for other instances registered on the same EventBus.
     */
    private val mPageID = "${UUID.randomUUID()}${javaClass.name}"

    private var mPicturePageBeanList = ArrayList<PictureDetailPageBean>()
    private var mPictureDetailBeanList = ArrayList<PictureDetailBean>()

    private var mPlatformId: Int = 11
    private var mUnionId: String = ""

    internal var mPictureDetailBean: PictureDetailBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_picture_detail

    /**
     * 处理数据(解析标签)
     */
    private fun formatLabelList(bean: PictureDetailBean): List<PictureDetailBean.BoxLabelRet> {

        val list = ArrayList<PictureDetailBean.BoxLabelRet>()

        // A box is added once for every type-1 label it holds, so a box with two such labels
        // appears twice in the result.
        bean.boxLabelRetList?.forEach {

            it?.run {
                finalLabelArray?.forEach {
                    it?.let {
                        if (it.type == 1) {
                            list.add(this)
                        }
                    }
                }
            }
        }

        return list

    }

    //处理数据(解析标签)
    private fun formatLabelList(list: PictureDetailBean.BoxLabelRet?): HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {

        val labelMap = HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()


        list?.finalLabelArray?.forEach {
            // Labels with a null type are grouped under key 0.
            val key = it?.type ?: 0
            labelMap[key]?.let { sonList ->
                sonList.add(it)
                labelMap[key] = sonList
            } ?: let {
                val sonList = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                sonList.add(it)
                labelMap[key] = sonList
            }
        }

        return labelMap
    }


    //数据排序
    private fun sortLabel(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>):
            ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        val sortList = ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()

        // Groups are emitted in this fixed order: 2, 11, 3, 4, 5, 13, 20, 8. Groups of any other
        // type, including key 0, are dropped.
        addListElement(labelMap, sortList, 2)

        addListElement(labelMap, sortList, 11)

        addListElement(labelMap, sortList, 3)

        addListElement(labelMap, sortList, 4)

        addListElement(labelMap, sortList, 5)

        addListElement(labelMap, sortList, 13)

        addListElement(labelMap, sortList, 20)

        addListElement(labelMap, sortList, 8)

        return sortList
    }

    private fun addListElement(
        labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>,
        sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>,
        type: Int
    ) {

        labelMap[type]?.let {
            // Empty groups are skipped, so the result never contains an empty list.
            if (it.isNotEmpty()) {
                sortList.add(it)
            }
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * loadData reads these fields, so setData must run before it. Until then, the platform id
     * stays 11 and the ids stay empty.
     */
    fun setData(
        unionId: String,
        blogId: String,
        pageIndex: Int,
        mainUrl: String,
        platformId: Int,
        isRecommend: Boolean
    ) {
        mUnionId = unionId
        mBlogId = blogId
        mPageIndex = pageIndex
        mMainUrl = mainUrl
        mPlatformId = platformId
        mIsRecommend = isRecommend
    }

    override fun initWidget() {
        super.initWidget()

        EventBus.getDefault().register(this)

        mTvBack.setOnClickListener {
            activity?.finish()
        }

    }

    override fun loadData() {
        mPresenter.getPictureDetail(mUnionId, mBlogId, mPlatformId)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {

        if (event.type != "博主") {
            return
        }

        // Subscription state is stored as 1 for subscribed and 0 otherwise.
        val currentType = if (event.isSubscribed) 1 else 0

        // A return inside these let blocks leaves the whole handler. In the last branch, an id
        // mismatch on the brand-selected object therefore skips the runway check too.
        if (event.sourceType == 1) {
            mPictureDetailBean?.insDataDTO?.bloggerObj?.let {
                if (it.bloggerId != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }
        } else if (event.sourceType == 5) {
            mPictureDetailBean?.xhsDataDTO?.bloggerObj?.let {
                if (it.bloggerId != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }
        } else {

            mPictureDetailBean?.brandSelectedDataDTO?.brandObj?.let {
                if (it.brand != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }

            mPictureDetailBean?.runwayDataDTO?.brandObj?.let {
                if (it.brand != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }

        }


    }

    fun setRootViewPager(vpList: ViewPager?) {
        mRootViewPager = vpList
    }

    @Subscribe
    fun onEventPost(event: UpdateCurrentBean) {

        // Events carrying another fragment's page id are ignored.
        if (event.pageId != mPageID) {
            return
        }

        // The page switch waits 200 ms. mVpList is checked inside the delayed block because the
        // view may be gone by then.
        AppUtils.runOnUIDelayed({
            if (mVpList != null) {
                mVpList.currentItem = event.index
            }
        }, 200)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in initWidget.
        mDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    //申请收录
    internal fun applyBloggerInclude(bloggerId: String, nickName: String) {

        // An empty nickname sends no request.
        if (nickName == "") {
            return
        }
        mPresenter.applyBloggerInclude(bloggerId, nickName)

    }

    fun designDataIsEmpty()
    {
        //Fragment还未启动
        if (mTvSubTitle == null) {
            return
        }

        // Platform 50 hides the design section and turns off nested scrolling. Every other
        // platform turns both on.
        if (mPlatformId == 50)
        {
            mTvPinDesignTitle.visibility = View.GONE
            mVp.visibility = View.GONE
            mControlScrollView.setNoIntercept(false)
            mNsvPicture.setEnableNestScroll(false)
            return
        }

        mControlScrollView.setNoIntercept(true)
        mNsvPicture.setEnableNestScroll(true)

        mVp?.visibility = View.VISIBLE
        mTvSubTitle?.visibility = View.VISIBLE//副标题
        mStl?.visibility = View.INVISIBLE//透明
        mVp?.isScrollEnabled(false)
        // The tab is only changed when it is not already 1, and the switch is not animated.
        if (mStl?.currentTab != 1) {
            mStl?.setCurrentTab(1, false)
        }

    }

    fun getCollectView():View? {
        if (mLlCollect == null) {
            return null
        }

        if (mLlCollect.visibility == View.GONE) {
            return null
        }

        return mLlCollect
    }

    //采集引导
    fun showGuide() {

        mSvCollect.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

        mClCollectTips?.visibility = View.VISIBLE
        val tips = resources.getString(R.string.collect_tips)
        val sps = SpannableString(tips)
        // Bolds the two characters of the first "采集". This assumes collect_tips contains that
        // text, since indexOf returns -1 when it is missing.
        sps.setSpan(
            StyleSpan(Typeface.BOLD),
            tips.indexOf("采集"),
            tips.indexOf("采集") + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvCollectTips?.text = sps
        mTvCollectTips?.movementMethod = LinkMovementMethod.getInstance()

        // After 3 s an overlay appears. The first touch on it hides both the overlay and the tips,
        // and returning false leaves the touch unconsumed.
        AppUtils.runOnUIDelayed({
            mViewClick?.visibility = View.VISIBLE
            mViewClick?.setOnTouchListener { v, event ->
                mViewClick?.visibility = View.GONE
                mClCollectTips.visibility = View.GONE
                false
            }
        }, 3000)

        mClCollectTips.visibility = View.VISIBLE

    }




    override fun onDestroy() {
        super.onDestroy()
        // The callback may never have been assigned, and reading it unassigned would throw.
        if (::mSiteCallBack.isInitialized) {
            SitePlatformDataSource.unRegisterResultCallback(mSiteCallBack)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        try {

            // Rebuilds the page list, then restores the ViewPager height to the stored height of
            // the current page. A missing height becomes 0.
            getNewDataList(mPictureDetailBeanList)

            val position = mVpList?.currentItem ?: return

            val oldHeight = mPicturePageBeanList[position].height ?: 0

            val layoutParams = mVpList?.layoutParams ?: return

            // Layout and adapter refresh are skipped when the height already matches.
            if (layoutParams.height == oldHeight) {
                return
            }

            layoutParams.height = oldHeight
            mVpList?.layoutParams = layoutParams
            pictureVpAdapter.setMData(mPicturePageBeanList)
            pictureVpAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
        }


    }
}
