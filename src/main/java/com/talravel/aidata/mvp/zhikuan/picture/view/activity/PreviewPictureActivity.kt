/*
 * Shows a list of pictures full screen and lets the user download, collect or delete them. The
 * list arrives as JSON in the intent, along with a start index and several mode flags. initWidget
 * builds the swipeable pager, the index strip and the "n/total" counter, and sets which action
 * views are visible. onPageSelected keeps the strip and counter in step with the pager. A
 * non-annotation delete goes out through the presenter's editBlogImage and comes back through
 * editBlogImageSuc, which shrinks mData, refreshes the views and re-runs checkDeleteIcon. Leaving
 * by the back button, the back key or a tap on a page posts UpdateCurrentBean with mPageId and the
 * current position.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ZkPicturePagerAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.PhotoViewPager
import com.talravel.aidata.mvp.aidata.goods.view.adapter.PreviewIndexAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.BlogGalleryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationToDeletePicEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.DeleteTipsDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.PreviewPictureContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * Implements OnPageChangeListener so that the pager, which registers this activity in initWidget,
 * can report page changes to onPageSelected.
 */
class PreviewPictureActivity : BaseInjectActivity<PreviewPicturePresenter>(), PreviewPictureContract.View, ViewPager.OnPageChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_picture
    }

    /**
     * Created eagerly, so onPageSelected and editBlogImageSuc can call it even when mData failed
     * to load.
     */
    private val mPreviewIndexAdapter: PreviewIndexAdapter = PreviewIndexAdapter()

    /**
     * Stays null when mData is null, and the pager is then given a null adapter.
     */
    private var mPicturePagerAdapter: ZkPicturePagerAdapter? = null

    private var mBasePictureDialog: BasePictureDialog? = null
    /**
     * Holds the latest permission request from the download click, so onDestroy can dispose it;
     * each click replaces the previous one.
     */
    private var mDisposable: Disposable? = null
    /**
     * Sent back in every UpdateCurrentBean together with the pager position.
     */
    private var mPageId = ""
    /**
     * Read from the intent; checkDeleteIcon shows the delete icon only when this is true.
     */
    private var mHasAuthDeletePic = false
    /**
     * When true, initWidget hides every collect view, and deleting posts an event instead of
     * calling the presenter.
     */
    var mIsAnnotationPic = false
    /**
     * Sent in AnnotationToDeletePicEvent and as "collectId" in the editBlogImage request body.
     */
    var mCollectId = ""
    /**
     * The same list object is handed to the pager adapter, so removing an item here in
     * editBlogImageSuc also changes what the adapter holds.
     */
    var mData: ArrayList<PictureDetailPageBean>? = null

    override fun initInject() {
        super.initInject()
        // Fills the injected fields, mPresenter among them, from the activity component.
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets the presenter call back into this activity, for example
        // editBlogImageSuc.
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.black))

    }

    override fun initWidget() {
        super.initWidget()
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.mClTitle)
        (constraintLayout.layoutParams as ConstraintLayout.LayoutParams).run {
            // Pushes the title bar down by the status-bar height so it does not sit under the
            // black status bar.
            topMargin = StatusBarUtil.getStatusBarHeight(this@PreviewPictureActivity)
        }
        StatusBarUtil.setDarkMode(this)

        // A missing intent or extra falls back to index 0 and an empty JSON string.
        val index = intent?.getIntExtra("index", 0) ?: 0
        val jsonData = intent?.getStringExtra("dataList") ?: ""
        mPageId = intent?.getStringExtra("pageId") ?: ""
        mHasAuthDeletePic = intent?.getBooleanExtra("hasAuthDeletePic", false) ?: false

        mIsAnnotationPic = intent?.getBooleanExtra("isAnnotationPic", false) ?: false
        mCollectId = intent?.getStringExtra("collectId") ?: ""
        // A TypeToken keeps the generic element type, which Gson needs to build
        // PictureDetailPageBean items rather than untyped maps.
        val listType = object : TypeToken<ArrayList<PictureDetailPageBean>>() {}.type
        // Gson returns null for an empty string, so a missing dataList leaves mData null and
        // everything below shows zero items.
        mData = GsonUtil.mGson.fromJson(jsonData, listType)

        mData?.let {
            // A tap on a page reports that page's index and closes the preview, just like the back
            // button; the second callback does nothing.
            mPicturePagerAdapter = ZkPicturePagerAdapter(it, this,
                    { index, _ ->
                        EventBus.getDefault().post(UpdateCurrentBean(mPageId, index))
                        finish()
                    }, { _, _ ->

            })
        }

        // One column per picture keeps every index on a single row; for example, 4 pictures give 4
        // columns, and a null list gives 1.
        this.findViewById<RecyclerView>(R.id.mRvIndexList).layoutManager = GridLayoutManager(this, mData?.size ?: 1)
        this.findViewById<RecyclerView>(R.id.mRvIndexList).adapter = mPreviewIndexAdapter
        // The strip's items are just the positions 0 to n-1.
        val indexList = arrayListOf<Int>()
        mData?.forEachIndexed { index, _ ->
            indexList.add(index)
        }
        this.findViewById<RecyclerView>(R.id.mRvIndexList).addItemDecoration(RecyclerItemDecoration(84, AppUtils.dp2px(4f)))
        mPreviewIndexAdapter.setNewData(indexList)

        this.findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            EventBus.getDefault().post(UpdateCurrentBean(mPageId, this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem))
            finish()
        }

        this.findViewById<PhotoViewPager>(R.id.mViewBanner).adapter = mPicturePagerAdapter
        this.findViewById<PhotoViewPager>(R.id.mViewBanner).addOnPageChangeListener(this)
        // The counter is set by hand on the next line because onPageSelected may not fire when the
        // start index is already the current page; for example, index 2 of 5 shows "3/5".
        this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem = index
        this.findViewById<TextView>(R.id.mTvProgress).text = "${index + 1}/${mData?.size ?: 0}"
        // The empty listener makes the shadow clickable, so it takes the touches that land on it.
        this.findViewById<View>(R.id.mViewShaodow).setOnClickListener {  }
        //点击下载大图
        this.findViewById<View>(R.id.mViewDownloadClick).setOnClickListener {

            // requestEachCombined emits one combined Permission for both storage permissions, and
            // it counts as granted only if every one is granted.
            this.let { it ->
                mDisposable = RxPermissions(it)
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { permission: Permission? ->
                            if (permission!!.granted) {
                                val imageUrlList = arrayListOf<String>()
                                // Only the picture on the current page is downloaded; a position
                                // with no item sends a single-space URL.
                                imageUrlList.add(this.mData?.getOrNull(this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem)?.url
                                        ?: " ")
                                mPresenter.startDownload(imageUrlList)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
            }

        }
        //收藏(加入灵感)
        if (intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_NONE) == 201) {
            // The three collect views are hidden only when the intent's platformId equals 201.
            this.findViewById<IconFontTextView>(R.id.mTvIconCollect).changeVisibleState(false)
            this.findViewById<View>(R.id.mViewCollectClick).changeVisibleState(false)
            this.findViewById<TextView>(R.id.mTvCollect).changeVisibleState(false)
        }

        this.findViewById<View>(R.id.mViewCollectClick).setOnClickListener {
            // Collecting always uses the first item in mData, not the page that is currently
            // shown.
            val bean = mData?.getOrNull(0)
            val blogGallery = arrayListOf<AddIntoInspirationBlogBean>()
            // Missing fields fall back to an empty blogId and PLATFORM_ID_INS.
            blogGallery.add(AddIntoInspirationBlogBean(blogId = mData?.getOrNull(0)?.imageGroupEntityId
                    ?: "", platformId = mData?.getOrNull(0)?.platformId
                    ?: ApiConstants.PLATFORM_ID_INS, inspirationId = mData?.getOrNull(0)?.inspirationId))
            val whaleItemBean = WhalePickBean()
            whaleItemBean.mainUrl = bean?.url
            whaleItemBean.itemName = bean?.itemDataDTO?.itemTitle
            whaleItemBean.shopId = bean?.itemDataDTO?.shopId
            whaleItemBean.shopName = bean?.itemDataDTO?.shopName
            whaleItemBean.itemId = bean?.itemDataDTO?.itemId
            whaleItemBean.categoryId = bean?.itemDataDTO?.categoryId
            whaleItemBean.price = bean?.itemDataDTO?.price
            // The callback is registered before quickCollect runs. It posts the data as a sticky
            // event, so AddIntoInspirationActivity can still read it after it starts, and then
            // opens that activity with isItem "0".
            mQuickCollectManager.registerOnCollectByManualCallback {
                EventBus.getDefault().postSticky(BaseEventBean(eventId = Constants.EVENT_ADD_INTO_INSPIRATION, eventObj = GsonUtil.mGson.toJson(blogGallery), eventSubObj = GsonUtil.mGson.toJson(whaleItemBean)))
                val intent = Intent(this, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", bean?.url)
                intent.putExtra("isItem", "0")
                startActivity(intent)
                this.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(blogGallery)

            val eventMap = HashMap<String, String>()
            // A null platformId is converted using 999.
            eventMap.put("dataSource", AppUtils.transPlatformIdIntoName(bean?.platformId ?: 999, true))
            eventMap.put("source", "长按弹窗")
            BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", eventMap)


        }
        // Delegated property read through SpUserInfoUtils, defaulting to false.
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        // The type group is shown only when isWhalePick is set and the first item is not from
        // TikTok.
        if (isWhalePick) {
            if (!(this.mData?.getOrNull(0)?.platformId == ApiConstants.PLATFORM_ID_TIKTOK)) {
                this.findViewById<Group>(R.id.mGroupType).visibility = View.VISIBLE
            } else {
                this.findViewById<Group>(R.id.mGroupType).visibility = View.GONE
            }
        } else {
            this.findViewById<Group>(R.id.mGroupType).visibility = View.GONE
        }
        // Collect-buy is wired only when the first item is from Taobao; otherwise its three views
        // are hidden.
        if (this.mData?.getOrNull(0)?.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
            this.findViewById<View>(R.id.mViewCollectBuyClick).setOnClickListener {
                val bean = mData?.getOrNull(0)
                val blogGallery = arrayListOf<AddIntoInspirationBlogBean>()
                blogGallery.add(AddIntoInspirationBlogBean(blogId = mData?.getOrNull(0)?.imageGroupEntityId
                        ?: "", platformId = mData?.getOrNull(0)?.platformId
                        ?: ApiConstants.PLATFORM_ID_INS))
                val whaleItemBean = WhalePickBean()
                whaleItemBean.mainUrl = bean?.url
                whaleItemBean.itemName = bean?.itemDataDTO?.itemTitle
                whaleItemBean.shopId = bean?.itemDataDTO?.shopId
                whaleItemBean.shopName = bean?.itemDataDTO?.shopName
                whaleItemBean.itemId = bean?.itemDataDTO?.itemId
                whaleItemBean.categoryId = bean?.itemDataDTO?.categoryId
                whaleItemBean.price = bean?.itemDataDTO?.price
                // Same sticky event as plain collect, but it skips quickCollect and opens the
                // activity directly with isItem "1".
                EventBus.getDefault().postSticky(BaseEventBean(eventId = Constants.EVENT_ADD_INTO_INSPIRATION, eventObj = GsonUtil.mGson.toJson(blogGallery), eventSubObj = GsonUtil.mGson.toJson(whaleItemBean)))
                Log.d("mWhalePickBeanString", GsonUtil.mGson.toJson(whaleItemBean))
                val intent = Intent(this, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", bean?.url)
                intent.putExtra("isItem", "1")
                val eventMap = HashMap<String, String>()
                eventMap.put("dataSource", AppUtils.transPlatformIdIntoName(bean?.platformId ?: 999, true))
                startActivity(intent)
                this.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        } else {
            this.findViewById<View>(R.id.mViewCollectBuyClick).visibility = View.GONE
            this.findViewById<IconFontTextView>(R.id.mTvIconCollectBuy).visibility = View.GONE
            this.findViewById<TextView>(R.id.mTvCollectBuy).visibility = View.GONE
        }
        // This runs after the visibility choices above and overrides them, so annotation mode
        // always hides both the collect and collect-buy views.
        if (mIsAnnotationPic) {
            this.findViewById<Group>(R.id.mGroupType).visibility = View.GONE
            this.findViewById<View>(R.id.mViewCollectBuyClick).visibility = View.GONE
            this.findViewById<IconFontTextView>(R.id.mTvIconCollectBuy).visibility = View.GONE
            this.findViewById<TextView>(R.id.mTvCollectBuy).visibility = View.GONE
            this.findViewById<View>(R.id.mViewCollectClick).visibility = View.GONE
            this.findViewById<IconFontTextView>(R.id.mTvIconCollect).visibility = View.GONE
            this.findViewById<TextView>(R.id.mTvCollect).visibility = View.GONE
        }
        // Runs last, once mData and the mode flags are loaded.
        checkDeleteIcon()
    }

    /**
     * The delete icon is shown only with delete rights and either exactly one annotation picture
     * or more than one non-annotation picture. For example, a single style picture gets no icon.
     * Because editBlogImageSuc calls this again, deleting down from 2 pictures to 1 hides the
     * icon.
     */
    private fun checkDeleteIcon() {
        if (mHasAuthDeletePic) {

            //批注图只有一张时可删除
            if ((mData?.size == 1) && mIsAnnotationPic) {
                this.findViewById<IconFontTextView>(R.id.mIconDelete).visibility = View.VISIBLE

                this.findViewById<IconFontTextView>(R.id.mIconDelete)
                        .setOnClickListener {
                            DeleteTipsDialog(this, "提示",
                                    if (mIsAnnotationPic) "确认删除批注图片？删除后不可恢复" else "确认删除款式图片？删除后不可恢复") {
                                // The URL is read when the dialog is confirmed, so it is the
                                // picture on screen at that moment; if no item is there, nothing
                                // happens.
                                val currentImageUrl = this.mData?.getOrNull(this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem)?.url
                                currentImageUrl?.let {
                                    if (mIsAnnotationPic) {
                                        // The annotation path makes no network call here; it only
                                        // posts the collectId and closes.
                                        EventBus.getDefault().post(AnnotationToDeletePicEvent(mCollectId))
                                        this.finish()
                                    } else {
                                        val map = HashMap<String, Any>()
                                        val blogGalleryList = arrayListOf<BlogGalleryBean>()
                                        // The request lists the pictures that stay. Every item
                                        // with the same URL as the deleted one is left out, and
                                        // index uses the running size so the kept items are
                                        // numbered without gaps; for example, deleting b from
                                        // a,b,c sends a at 0 and c at 1.
                                        this.mData?.forEach {
                                            if (it.url != currentImageUrl) {
                                                blogGalleryList.add(BlogGalleryBean(imageGroupEntityId = it.imageGroupEntityId, index = blogGalleryList.size, url = it.url, platformId = it.platformId?.toString()))
                                            }
                                        }
                                        map.put("blogGalleryList", blogGalleryList)
                                        map.put("collectId", mCollectId)
                                        val json = GsonUtil.mGson.toJson(map)
                                        // The URL and position are passed so that editBlogImageSuc
                                        // can check the item is still at that position.
                                        mPresenter.editBlogImage(NetworkUtils.buildJsonMediaType(json), currentImageUrl, this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem)
                                    }
                                }
                            }.show()
                        }
            } else if (((mData?.size ?: 0) > 1) && !mIsAnnotationPic) {
                //非批注图多于一张时可删除
                this.findViewById<IconFontTextView>(R.id.mIconDelete).visibility = View.VISIBLE
                // Same confirm-and-delete handler as in the single-annotation branch above.
                this.findViewById<IconFontTextView>(R.id.mIconDelete)
                        .setOnClickListener {
                            DeleteTipsDialog(this, "提示",
                                    if (mIsAnnotationPic) "确认删除批注图片？删除后不可恢复" else "确认删除款式图片？删除后不可恢复") {
                                val currentImageUrl = this.mData?.getOrNull(this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem)?.url
                                currentImageUrl?.let {
                                    if (mIsAnnotationPic) {
                                        EventBus.getDefault().post(AnnotationToDeletePicEvent(mCollectId))
                                        this.finish()
                                    } else {
                                        val map = HashMap<String, Any>()
                                        val blogGalleryList = arrayListOf<BlogGalleryBean>()
                                        this.mData?.forEach {
                                            if (it.url != currentImageUrl) {
                                                blogGalleryList.add(BlogGalleryBean(imageGroupEntityId = it.imageGroupEntityId, index = blogGalleryList.size, url = it.url, platformId = it.platformId?.toString()))
                                            }
                                        }
                                        map.put("blogGalleryList", blogGalleryList)
                                        map.put("collectId", mCollectId)
                                        val json = GsonUtil.mGson.toJson(map)
                                        mPresenter.editBlogImage(NetworkUtils.buildJsonMediaType(json), currentImageUrl, this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem)
                                    }
                                }
                            }.show()
                        }
            } else {
                // The user has delete rights, but neither the picture count nor the mode
                // qualifies.
                this.findViewById<IconFontTextView>(R.id.mIconDelete).visibility = View.GONE
            }
        } else {
            this.findViewById<IconFontTextView>(R.id.mIconDelete).visibility = View.GONE

        }

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

        // Keeps the strip highlight and the counter matched to the page the user swiped to.
        mPreviewIndexAdapter.setCurrentPosition(position)
        this.findViewById<TextView>(R.id.mTvProgress).text = "${position + 1}/${mData?.size ?: 0}"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The position is posted before the default handling, which normally closes the activity
        // on back.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(UpdateCurrentBean(mPageId, this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing so it is not left attached to a destroyed
        // activity.
        if (mBasePictureDialog?.isShowing == true) {
            mBasePictureDialog?.dismiss()
        }
        // Drops a permission result that has not arrived yet.
        mDisposable?.dispose()
        // Undoes the setDarkMode call made in initWidget.
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Deletes only if the item at position still has deleteUrl; a stale or out-of-range callback
     * is ignored.
     */
    override fun editBlogImageSuc(deleteUrl: String, position: Int) {
        val deleteIndex = mData?.getOrNull(position)
        if (mData?.contains(deleteIndex) != true || deleteIndex == null || ((deleteIndex.url) != deleteUrl))
            return
        // Posted before the removal, so it carries the imageGroupEntityId of the first item as it
        // was before the delete.
        EventBus.getDefault().post(BaseEventBean(17, mData?.getOrNull(0)?.imageGroupEntityId))
        mData?.remove(deleteIndex)
        mData?.let {
            // The adapter is given the shortened list again and then notified, so the pager drops
            // the removed page.
            mPicturePagerAdapter?.mData = it
            mPicturePagerAdapter?.notifyDataSetChanged()
        }
        var nextPosition = position
        // Deleting the last page moves back one page, while deleting any other page leaves the
        // position unchanged so the next picture slides in. For example, deleting position 2 of 3
        // leaves size 2, moves to 1 and shows "2/2".
        if (position == (mData?.size ?: 0)) {
            nextPosition = position - 1
        }
        this.findViewById<PhotoViewPager>(R.id.mViewBanner).currentItem = nextPosition
        this.findViewById<TextView>(R.id.mTvProgress).text = "${nextPosition + 1}/${mData?.size ?: 0}"
        val indexList = arrayListOf<Int>()
        mData?.forEachIndexed { index, _ ->
            indexList.add(index)
        }
        // The grid is rebuilt so the span count matches the new picture count.
        this.findViewById<RecyclerView>(R.id.mRvIndexList).layoutManager = GridLayoutManager(this, mData?.size ?: 1)
        mPreviewIndexAdapter.setNewData(indexList)
        mPreviewIndexAdapter.setCurrentPosition(nextPosition)
        // Re-checks the delete icon, since the count may have dropped below the threshold.
        checkDeleteIcon()

    }
}
