package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.ShowDesignItemDialog
import com.talravel.aidata.utils.AppUtils
import java.util.UUID

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>()
    , InspirationPictureDetailContract.View {

    /**
     * A random UUID makes the page id unique per fragment instance.
     */
    private val mPageID: String = UUID.randomUUID().toString() + javaClass.name
    private var mMainUrl: String = ""
    private var mPlatformId: Int = 11
    private var mShowDesignItemDialog: ShowDesignItemDialog? = null
    private lateinit var pictureVpAdapter: PictureVpAdapter
    private var mPictureDetailBean: PictureDetailBean? = null
    private var mPicturePageList: ArrayList<PictureDetailPageBean> = ArrayList()
    private var mPictureDetailBeanList: ArrayList<PictureDetailBean> = ArrayList()

    private fun initViewPage(result: ArrayList<PictureDetailBean>?) {
        var mIndex = 0
        var vpHeight = 0
        // The list is replaced rather than appended; a null result leaves it empty.
        mPictureDetailBeanList.clear()
        mPictureDetailBeanList.addAll(result ?: ArrayList())
        getNewDataList(result)
        if (mPicturePageList.size > 1) {
            mHslPoint.visibility = View.VISIBLE
            mViewShadow.visibility = View.VISIBLE
            mHslPoint.addPoint(mPicturePageList.size, 1)
            for ((index, item) in mPicturePageList.withIndex()) {
                // mIndex stays 0 when no page matches the main url or there is only one page.
                if (item.url==mMainUrl) {
                    mIndex=index
                    break
                }
            }
        } else {
            mViewShadow.visibility = View.GONE
            mHslPoint.visibility = View.GONE
        }
        val params = mVpList.layoutParams
        // An empty page list or a missing height falls back to the screen width.
        vpHeight = mPicturePageList.getOrNull(mIndex)?.height ?: AppUtils.getScreenWidth()
        params.height = vpHeight

        mVpList.removeAllViews()
        mVpList.layoutParams = params
        pictureVpAdapter = PictureVpAdapter(mPicturePageList, mVpList)
        mVpList.adapter = pictureVpAdapter

        pictureVpAdapter.setOnTagSelected {
        }

        pictureVpAdapter.setOnTagClickListener { boxLabelRet ->
            if (null == boxLabelRet) return@setOnTagClickListener

            // A tag tap while the dialog is already showing is ignored, so dialogs never stack.
            if (mShowDesignItemDialog?.isShowing == true) return@setOnTagClickListener

            mShowDesignItemDialog = ShowDesignItemDialog(requireContext(), this, boxLabelRet)
            mShowDesignItemDialog?.initRv(mPlatformId)
            if (mShowDesignItemDialog?.isShowing == true) return@setOnTagClickListener

            mShowDesignItemDialog?.show()

            // 记录是否已展示过设计点击引导
            var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
            if (!clickGuide) {
                clickGuide = true
                Log.d("clickGuide", "true")
                GuideDesignClickDialog(requireActivity()) {
                }.show()
            }
        }
        pictureVpAdapter.setOnItemClickListener { pictureList, position ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("index", position)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(pictureList))
            intent.putExtra("pageId", mPageID)
            // Deleting is allowed if either permission code is present; missing login info counts
            // as no permission.
            intent.putExtra("hasAuthDeletePic", mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true ||
                    mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true)
            intent.putExtra("collectId", mPictureDetailBean?.collectId ?: "")
            startActivity(intent)
        }


        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                if (null == mVpList) return
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val currentPosition = mVpList.currentItem
                    // The position is read when scrolling settles, and the design list is
                    // refreshed 50 ms later; any exception there is printed and swallowed.
                    AppUtils.runOnUIDelayed({
                        try {
                            pictureVpAdapter.notifyDesignList(currentPosition)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }, 50)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (null == mVpList) return
                if (position != mPicturePageList.size - 1) {
                    // Blends the current and next page heights by scroll offset so the pager
                    // resizes smoothly; heights 400 and 800 at offset 0.25 give 400*0.75 +
                    // 800*0.25 = 500. The last page has no next page, so it is skipped, and a
                    // missing height counts as 0.
                    val newHeight = (mPicturePageList.get(position).height ?: 0) * (1 - positionOffset) +
                            (mPicturePageList.get(position + 1).height ?: 0) * positionOffset
                    val params = mVpList.layoutParams
                    params.height = newHeight.toInt()
                    mVpList.layoutParams = params
                }
            }

            override fun onPageSelected(position: Int) {
                mHslPoint.selectPoint(position)


                // Indexes result by pager position; a position past its end shows 0.
                mTvAnnotation.text = "批注 ${result?.getOrNull(position)?.annotationNum ?: 0}"
            }

        })
        // Keeps at most 5 pages offscreen.
        mVpList.offscreenPageLimit = if (mPicturePageList.size <= 5) mPicturePageList.size else 5
        mVpList.setCurrentItem(mIndex, false)
        // 显示当前图片的批注数
        mTvAnnotation.text =  "批注 ${result?.getOrNull(mVpList.currentItem)?.annotationNum ?: 0}"
        mLlAnnotation.setOnClickListener {
        }
    }
}
