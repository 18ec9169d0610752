/*
 * Shows a fabric's pictures in a ViewPager with a "current/total" text indicator. It starts with
 * the single URL from the arguments, and refreshPictureList can replace that list later. Tapping a
 * picture starts FullScreenPictureActivity with a shared-element transition on the pager. The
 * fragment registers on the default EventBus in initWidget and unregisters in onDestroyView. While
 * registered, a PICTURE_CURRENT_INDEX event that carries an Int moves the pager to that page.
 * Every method uses the lateinit views and the adapter, so initWidget must run first.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.aidata.goods.view.fragment.MultimediaFragment
import com.talravel.aidata.utils.ext.toArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

//面辅料图片详情
class FabricPictureFragment : MultimediaFragment() {

    companion object {
        const val EXTRA_DEFAULT_PIC_URL = "extra_default_pic_url"
    }

    private lateinit var mPicViewPager: ViewPager
    private lateinit var mTvIndicator: TextView
    private var mPicturePagerAdapter: PicturePagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_goods_picture

    override fun initWidget() {
        mPicViewPager = requireView().findViewById(R.id.mPicViewPager)
        mTvIndicator = requireView().findViewById(R.id.mTvIndicator)
        // Paired with unregister in onDestroyView; EventBus throws if the same object registers
        // twice without unregistering in between.
        EventBus.getDefault().register(this)
        super.initWidget()
        initPictureVp(arguments?.getString(EXTRA_DEFAULT_PIC_URL))
    }

    private fun initPictureVp(picUrl: String?) {
        val datas = ArrayList<String>()
        // A null or blank URL leaves the list empty, so the pager starts with no pictures.
        if (!picUrl.isNullOrBlank()) {
            datas.add(picUrl!!)
        }
        val itemView = layoutInflater.inflate(R.layout.item_vp_picture, null)
        val picViews = ArrayList<View>()
        picViews.add(itemView)

        mPicturePagerAdapter = PicturePagerAdapter(datas, requireActivity(), { index, picUrlList ->
            val intent = Intent(activity, FullScreenPictureActivity::class.java)

            intent.putExtra("index", index)
            intent.putStringArrayListExtra("dataList", picUrlList)
            /**
             * 共享元素跳转
             */
            val options = ActivityOptions.makeSceneTransitionAnimation(
                    activity, mPicViewPager, "picture").toBundle()
            startActivity(intent, options)
        }).apply {
            mImageScaleType = ImageView.ScaleType.FIT_CENTER
        }
        mPicturePagerAdapter?.mData = datas

        mPicViewPager.adapter = mPicturePagerAdapter

        mPicViewPager.addOnPageChangeListener(onPageChangeListener)

        updatePictureIndex()
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updatePictureIndex()
        }
    }

    private fun updatePictureIndex() {
        // Shows the one-based position over the page count; for example, index 2 of 5 pages reads
        // 3/5, and with no adapter the total is left blank.
        mTvIndicator.text = "${mPicViewPager.currentItem + 1}/${mPicturePagerAdapter?.count
                ?: ""}"
    }

    fun refreshPictureList(picUrlList: List<String>) {
        mPicturePagerAdapter?.mData = picUrlList.toArrayList()
        mPicturePagerAdapter?.notifyDataSetChanged()
        // Resetting to page 0 keeps the position valid when the new list is shorter. If the pager
        // is already on page 0, no selection callback fires, so the indicator is updated directly.
        mPicViewPager.currentItem = 0
        updatePictureIndex()
    }

    fun getSelectImagePosition(): Int = mPicViewPager.currentItem

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        when (event.eventId) {
            Constants.PICTURE_CURRENT_INDEX -> {
                (event.eventObj as? Int)?.also {
                    mPicViewPager.currentItem = it
                }
            }
        }
    }
}
