/*
 * Shows a note's pictures in a swipeable pager with a dot strip and an "n/total" counter, and
 * opens a full-screen preview when a page is tapped. initVariables reads the note id, platform id
 * and counter flag from arguments. setPicList can deliver the picture URLs before or after the
 * view exists: it always stores them in mPicList, which initPictureVp reads when the view is
 * built, and it updates the adapter directly only while the fragment is resumed. The preview
 * screen posts UpdateCurrentBean events over EventBus, and those whose pageId matches this note
 * move the pager; registration in initWidget is undone in onDestroyView.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.content.Intent
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.view.fragment.MultimediaFragment
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_note_detail_picture.*
import kotlinx.android.synthetic.main.fragment_note_detail_picture.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class ZxhNoteDetailPictureFragment : MultimediaFragment() {
    companion object {
        /**
         * Bundle key for showing the count text view; a missing key leaves it hidden.
         */
        const val EXTRA_ENABLE_IMAGE_COUNT_WIDGET = "extra_enable_image_count_widget"
    }

    private var isVideoPic: Boolean = false
    private var mPicturePagerAdapter: PicturePagerAdapter? = null
    /**
     * Picture URLs that outlive the view: setPicList fills this list, and initPictureVp, the tap
     * handler and getCurrentImageUrl read it.
     */
    private val mPicList: MutableList<String> = mutableListOf()

    private var mId = ""
    private var mPlatformId = ApiConstants.PLATFORM_ID_ZXH
    private var enableImageCountWidget = false

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id").orEmpty()
        // Bundle.getInt returns 0 for a missing key rather than null, so the fallback applies only
        // when arguments itself is null.
        mPlatformId = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_ZXH
        enableImageCountWidget = arguments?.getBoolean(EXTRA_ENABLE_IMAGE_COUNT_WIDGET) ?: false
    }

    override fun getLayoutId(): Int = R.layout.fragment_note_detail_picture

    override fun initWidget() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without that unregister in between.
        EventBus.getDefault().register(this)
        super.initWidget()
        initPictureVp()
        mTvIndicator.changeVisibleState(enableImageCountWidget)
    }

    private fun initPictureVp() {
        val mPictureList = arrayListOf<String>()
        if (mPicList.isNotEmpty()) {
            mPictureList.addAll(mPicList)
        }
        //初始化图片vp
        val mPageViewList = arrayListOf<View>()
        val inflaterPic = layoutInflater.inflate(R.layout.item_vp_picture, null)
        mPageViewList.add(inflaterPic)
        //设置图片列表适配器
        mPicturePagerAdapter = PicturePagerAdapter(mPictureList, requireActivity(), { pos, _ ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            // The tapped position becomes the preview's starting index, and each URL is wrapped
            // with the platform and note id and sent as JSON; pageId lets onEventPost pick out the
            // events meant for this note.
            intent.putExtra("index", pos)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(
                mPicList.map { url ->
                    PictureDetailPageBean(
                        platformId = mPlatformId,
                        imageGroupEntityId = mId,
                        url = url
                    )
                }
            ))
            intent.putExtra("pageId", mId)
            startActivity(intent)
        }).apply {
            mData = mPictureList
        }
        mPicViewPager.adapter = mPicturePagerAdapter
        mPicViewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                updatePictureIndex(position)
            }
        })

        mHslPoint.addPoint(mPictureList.size, 1)
        updatePictureIndex(0)
        showVideoLogo()
    }

    private fun showVideoLogo() {
        ivVideo.changeVisibleState(isVideoPic)
    }

    private fun updatePictureIndex(position: Int) {
        mHslPoint.selectPoint(position)
        // The text is built from currentItem rather than the position argument, so the third of
        // five pages shows "3/5"; with no adapter the total is blank, giving for example "1/".
        mTvIndicator.text = "${mPicViewPager.currentItem + 1}/${mPicturePagerAdapter?.count ?: ""}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventPost(event: UpdateCurrentBean) {
        if (event.pageId == mId) {
            // Skips events that arrive while no view exists, so the synthetic view lookups below
            // are not reached.
            if (view?.mPicViewPager != null) {
                mPicViewPager.currentItem = event.index
                mHslPoint.selectPoint(event.index)
            }
        }
    }

    fun setPicList(picList: List<String>, isVideo: Boolean) {
        isVideoPic = isVideo
        mPicList.clear()
        mPicList.addAll(picList)
        // When not resumed, the list is only stored, and initPictureVp shows it the next time the
        // view is built.
        if (!isResumed) {
            return
        }
        // A copy is handed over, so later clears of mPicList do not change the adapter's list.
        mPicturePagerAdapter?.mData = ArrayList(picList)
        mPicturePagerAdapter?.notifyDataSetChanged()

        mHslPoint.addPoint(picList.size, 1)
        updatePictureIndex(0)
        showVideoLogo()
    }

    fun getCurrentImageUrl(): String? {
        // Returns null when the list is empty or the pager index lies beyond it.
        return mPicList.getOrNull(mPicViewPager.currentItem)
    }
}
