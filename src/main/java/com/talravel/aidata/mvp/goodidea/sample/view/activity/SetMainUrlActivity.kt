/*
 * Shows image URLs from the launching intent in a full-screen pager, where the user can mark one
 * image as the main image and, if enabled, delete images. The pager drives the page counter and
 * the main-image label through onPageSelected. Every exit path goes through notifyRefreshDataList,
 * which returns the main URL, its index and the list as RESULT_OK and then finishes.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BigPicturePagerAdapter
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import kotlinx.android.synthetic.main.activity_upload_main_url.*

class SetMainUrlActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var mDeleteTipDialog: TitleMessageDialog

    private var mPicturePagerAdapter: PicturePagerAdapter? = null
    var mMainUrl = ""
    var mData: ArrayList<String>? = null

    override fun initWidget() {
        super.initWidget()

        StatusBarUtil.setTransparentForWindow(this)
        (mTvBack.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The window is made transparent, so the back button is pushed down by the status bar
            // height to stay clear of it.
            topMargin += StatusBarUtil.getStatusBarHeight(this@SetMainUrlActivity)
        }

        val intent = intent
        val index = intent.getIntExtra("index", 0)
        val field = intent.getStringArrayListExtra("dataList")
        mMainUrl = intent.getStringExtra("mainUrl") ?: ""
        val enableDeleteFunction = intent.getBooleanExtra("enableDeleteFunction", false)
        mData = field
        // Stays null when no "dataList" extra is sent, which leaves the pager without an adapter.
        // Item clicks are ignored.
        mPicturePagerAdapter = mData?.let {
            BigPicturePagerAdapter(it, this@SetMainUrlActivity) { _, _ ->

            }
        }
        mViewBanner.adapter = mPicturePagerAdapter
        mViewBanner.addOnPageChangeListener(this@SetMainUrlActivity)
        mViewBanner.currentItem = index
        mTvSetAsMainUrl.setOnClickListener {
            // Picking a main image returns the result and closes the screen right away.
            mMainUrl = mData?.get(mViewBanner.currentItem) ?: ""
            notifyRefreshDataList()
        }
        if (intent.getBooleanExtra("isHideMainUrl", false)) {
            mTvSetAsMainUrl.visibility = View.GONE
        }
        // The label for the starting page is set here from the "index" extra rather than left to a
        // page-change callback.
        mTvSetAsMainUrl.text = if ((mData?.get(index) ?: "") == mMainUrl) "已设为主图"
        else "设为主图"
        mTvBack.setOnClickListener {
            notifyRefreshDataList()
        }
        mItvDelete.visibility = if (enableDeleteFunction) View.VISIBLE else View.GONE
        mItvDelete.setOnClickListener {
            showDeleteConfirmDialog {
                // The result of remove is compared with mMainUrl, so deleting the current main
                // image clears the selection.
                val remove = mPicturePagerAdapter?.remove(mViewBanner.currentItem)
                if (mMainUrl == remove) {
                    mMainUrl = ""
                }
                mTvSetAsMainUrl.text = if (mData?.getOrNull(mViewBanner.currentItem) == mMainUrl) "已设为主图"
                else "设为主图"
                updatePageNo()
                // The screen closes by itself only once mData is empty.
                if (mData?.isEmpty() == true) {
                    notifyRefreshDataList()
                }
            }
        }
        updatePageNo()
    }

    override fun onBackPressed() {
        notifyRefreshDataList()
        super.onBackPressed()
    }

    internal fun notifyRefreshDataList() {
        val intent = Intent().apply {
            putExtra("mainUrl", mMainUrl)
            // indexOfFirst gives -1 when mMainUrl is empty or no longer in the list. The value 0
            // is sent only when mData is null.
            putExtra("index", mData?.indexOfFirst {
                it == mMainUrl
            } ?: 0)
            putExtra("dataList", mData)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    internal fun updatePageNo() {
        // Shows a 1-based position, for example currentItem 2 with 5 images gives "3/5".
        mTvPageNo.text = "${mViewBanner.currentItem + 1}/${mData?.size ?: 0}"
    }

    private fun showDeleteConfirmDialog(onConfirm: () -> Unit) {
        // The dialog is built once and reused, and each call replaces its confirm action.
        if (!::mDeleteTipDialog.isInitialized) {
            mDeleteTipDialog = TitleMessageDialog(this@SetMainUrlActivity, "提示", "确定要删除这张照片吗?")
        }
        mDeleteTipDialog.mOnConfirm = onConfirm
        mDeleteTipDialog.show()
    }


    override fun onPageSelected(position: Int) {
        if ((mData?.get(position) ?: "") == mMainUrl) {
            mTvSetAsMainUrl.text = "已设为主图"
        } else {
            mTvSetAsMainUrl.text = "设为主图"
        }
        updatePageNo()
    }

    override fun initStatusBar() {
        StatusBarUtil.setDarkMode(this)
    }

    override fun setScreenOrientation() {
        // On API level 26 the base class's orientation setup is skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        super.setScreenOrientation()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_main_url
    }
}
