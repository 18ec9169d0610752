/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, with a page
 * counter, a row of index markers, saving to the gallery and two ways to collect the item into
 * inspiration. initWidget reads the extras and wires the ViewPager, the index RecyclerView and the
 * click handlers, and onPageSelected keeps the counter and markers in step with the pager. Saving
 * needs WRITE_EXTERNAL_STORAGE and, if that is missing, resumes in onRequestPermissionsResult
 * under request code 101. The activity is an EventBus subscriber from initWidget to onDestroy,
 * taking a sticky string that goes out with each collect event, and on back it posts the page the
 * user ended on.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BigPicturePagerAdapter
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.view.adapter.PreviewIndexAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView
import kotlinx.android.synthetic.main.fragment_preview_picture.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class FullScreenPictureActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Blog id from the "id" extra, empty when absent, which hides the collect controls at the end
     * of initWidget.
     */
    private var mId = ""

    /**
     * Image URLs from the "dataList" extra; when that extra is missing no pager adapter is created
     * and the counts fall back to 0.
     */
    private var mData: ArrayList<String>? = null
    private var mPicturePagerAdapter: PicturePagerAdapter? = null
    /**
     * Value of the "position" extra, -1 when absent; onKeyDown uses -1 to choose which event to
     * post.
     */
    private var mPosition: Int? = null

    /**
     * Filled from the sticky EVENT_OPEN_BIG_PIC_MODE event and sent as the extra payload of every
     * EVENT_ADD_INTO_INSPIRATION event.
     */
    var mWhalePickBeanString = ""

    var mPlatformId = ApiConstants.PLATFORM_ID_TAOBAO

    /**
     * The base class orientation setup is skipped on API 26 exactly, and every other level calls
     * through.
     */
    override fun setScreenOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        } else {
            super.setScreenOrientation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_picture
    }

    private val mPreviewIndexAdapter = PreviewIndexAdapter()

    override fun initWidget() {
        mQuickCollectManager.onCreate()
        super.initWidget()
        // Registering here delivers any pending sticky event before the check near the end of this
        // method, so mWhalePickBeanString may already be set when that check runs.
        EventBus.getDefault().register(this)
        StatusBarUtil.setTransparentForWindow(this)
        val currentIndex = intent.getIntExtra("index", 0)
        mData = intent.getStringArrayListExtra("dataList")
        mId = intent.getStringExtra("id") ?: ""
        mPlatformId = intent.getIntExtra("platform", ApiConstants.PLATFORM_ID_TAOBAO)
        mPosition = intent.getIntExtra("position", -1)
        // The pager callback ignores its arguments and broadcasts the pager's current item.
        mPicturePagerAdapter = mData?.let { BigPicturePagerAdapter(it, this) { _: Int, _: ArrayList<String> ->
                EventBus.getDefault().post(BaseEventBean(Constants.PICTURE_CURRENT_INDEX, mViewBanner.currentItem))
            }
        }

        mClTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0,0)
        mIconDelete.visibility = View.GONE

        mViewBanner.adapter = mPicturePagerAdapter
        mViewBanner.addOnPageChangeListener(this)
        mViewBanner.currentItem = currentIndex
        // The counter is 1-based: index 2 of 5 URLs shows "3/5".
        mTvProgress.text = "${currentIndex + 1}/${mData?.size ?: 0}"

        mTvBack.setOnClickListener {
            // Runs the shared-element exit transition and then finishes outright.
            supportFinishAfterTransition()
            finish()
        }
        mRvIndexList.addItemDecoration(RecyclerItemDecoration(12 * 7, AppUtils.dp2px(4f)))
        // The span count equals the number of URLs, so all index markers sit in one row; 1 is used
        // when there is no list.
        mRvIndexList.layoutManager = GridLayoutManager(this, mData?.size ?: 1)
        mRvIndexList.adapter = mPreviewIndexAdapter
        val mutableList = mutableListOf<Int>()
        // The markers carry only the page indexes, so 5 URLs give [0, 1, 2, 3, 4].
        mData?.forEachIndexed { index, _ ->
            mutableList.add(index)
        }
        mPreviewIndexAdapter.setNewData(mutableList)
        mViewDownloadClick.setOnClickListener {
            // Saves the URL on the visible page; without the storage permission it requests it
            // instead, and onRequestPermissionsResult finishes the save.
            if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                val url = mData?.get(mViewBanner.currentItem)
                if (url.isNullOrEmpty()) {
                    ToastUtils.showToast("保存图片失败")
                } else {
                    AppUtils.saveToGallery(this, url!!)
                    val string = resources.getString(R.string.save_success)
                    ToastUtils.showToast(string)
                }
            } else {
                requestStoragePermission()
            }
        }

        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        // The type group is only shown to whale-pick users, and never for platform 18
        if(isWhalePick && mPlatformId != ApiConstants.PLATFORM_ID_TIKTOK){
            mGroupType.visibility = View.VISIBLE
        } else {
            mGroupType.visibility = View.GONE
        }

        // Collect-and-buy always uses the first URL, posts the item list as JSON in a sticky event
        // for AddIntoInspirationActivity, then opens it with isItem "1".
        mViewCollectBuyClick.setOnClickListener {
            val url = mData?.getOrNull(0)
            val mList = mutableListOf<AddIntoInspirationBlogBean>()
            mList.add(AddIntoInspirationBlogBean(blogId = mId, platformId = mPlatformId, mainUrl = url))
            Log.d("mWhalePickBeanString", mWhalePickBeanString)
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(mList), null, mWhalePickBeanString))
            val intent = Intent(this, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isItem", "1")
            val ext = HashMap<String, Any>()
            ext["dataSource"] = AppUtils.transPlatformIdIntoName(mPlatformId, true)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        mViewCollectClick.setOnClickListener {
            val url = mData?.getOrNull(0)

            val mList = mutableListOf<AddIntoInspirationBlogBean>()
            mList.add(AddIntoInspirationBlogBean(blogId = mId, platformId = mPlatformId, mainUrl = url))

            // The manual-collect callback is registered before quickCollect runs, so it is in
            // place whenever the manager calls it; it does the same as the collect-and-buy path
            // but with isItem "0".
            mQuickCollectManager.registerOnCollectByManualCallback {
                Log.d("mWhalePickBeanString", mWhalePickBeanString)
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(mList), null, mWhalePickBeanString))
                val intent = Intent(this, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("isItem", "0")
                val ext = HashMap<String, Any>()
                ext["dataSource"] = AppUtils.transPlatformIdIntoName(mPlatformId, true)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(mList)
        }

        // Overrides the visibility chosen above: without a sticky string the type group stays
        // hidden even for whale-pick users.
        if(mWhalePickBeanString == ""){
            mGroupType.visibility = View.GONE
        }

        // Without a blog id there is nothing to collect, so the collect button and its labels are
        // hidden.
        if(mId == ""){
            mViewCollectClick.visibility = View.GONE
            mTvCollect.visibility = View.GONE
            mTvIconCollect.visibility = View.GONE
        }
    }

    /**
     * If the rationale should be shown, only a toast is displayed and no request is made;
     * otherwise the system dialog is requested with code 101, which onRequestPermissionsResult
     * checks.
     */
    private fun requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        } else {
            ActivityCompat
                    .requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Keeps the markers and counter in step with the pager, so page 0 of 4 shows "1/4".
        mPreviewIndexAdapter.setCurrentPosition(position)
        mTvProgress.text = "${position + 1}/${mData?.size ?: 0}"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a single granted result for code 101 counts; anything else, including other request
        // codes, ends with the failure toast.
        val needDownloadAndSaveImg =
                requestCode == 101 && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (needDownloadAndSaveImg) {
            val imgUrl = mData?.getOrNull(mViewBanner.currentItem)
            // Returns without any toast when the current page has no URL.
            if (imgUrl == null) {
                return
            }
            AppUtils.saveToGallery(this, imgUrl)
        }
        if (needDownloadAndSaveImg) {
            val string = resources.getString(R.string.save_success)
            ToastUtils.showToast(string)
        } else {
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The event is posted before the base handling, so it goes out before the activity starts
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Report the page the user ended on back to the opener
            if (mPosition != null && mPosition != -1) {
                // A real position is posted as a string with the current page, so position 4 on
                // page 2 gives UpdateCurrentBean("4", 2); with -1 the else branch posts only the
                // page index.
                EventBus.getDefault().post(BaseEventBean(Constants.CHOOSE_PICTURE_CURRENT_INDEX, UpdateCurrentBean(mPosition.toString(), mViewBanner.currentItem)))
            } else {
                EventBus.getDefault().post(BaseEventBean(Constants.PICTURE_CURRENT_INDEX, mViewBanner.currentItem))
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops the collect manager and ends the EventBus subscription that initWidget started.
     */
    override fun onDestroy() {
        super.onDestroy()
        mQuickCollectManager.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created as a property initializer, so it exists before initWidget calls onCreate on it; its
     * view forwards loading calls to this activity.
     */
    protected var mQuickCollectManager = QuickCollectManager(object : EmptyView(this) {
        override fun showLoading() {
            this@FullScreenPictureActivity.showLoading()
        }

        override fun hideLoading() {
            this@FullScreenPictureActivity.hideLoading()
        }
    })

    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        // Only EVENT_OPEN_BIG_PIC_MODE is handled; its payload is cast to String and replaces
        // mWhalePickBeanString, while a null payload leaves it unchanged.
        when(event.eventId) {
            Constants.EVENT_OPEN_BIG_PIC_MODE -> event.apply {
                eventSubObj?.let {
                    mWhalePickBeanString = it as String
                }
            }
        }
    }

    /**
     * The base back handling runs first, then the shared-element exit transition is requested.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }
}
