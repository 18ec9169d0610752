/*
 * Shows a sample's pictures as fragment pages in a ViewPager, opening at the "position" extra. The
 * picture list arrives in a sticky EventBus event with id 87; if it was posted earlier, EventBus
 * delivers it during registration in initWidget, before the adapter is built from that list.
 * reFreshData swaps in an updated item by id, and notifyDataList redraws the pages.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleDetailFragmentAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import kotlinx.android.synthetic.main.activity_sample_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *@Description 灵感详情页
 */
class SampleDetailActivity : BaseActivity() {

    private var mFragmentAdapter: SampleDetailFragmentAdapter? = null

    private var mIndex = 0

    private var mSamplePicInfoList : ArrayList<SamplePicInfoBean>? = null

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    fun reFreshData(samplePicInfoBean: SamplePicInfoBean) {
        // Replaces the first entry whose id matches; with no match indexOf(null) gives -1 and
        // nothing changes, and a null list does nothing. Pages only redraw after notifyDataList.
        val index = mSamplePicInfoList?.filter {
            it.id == samplePicInfoBean.id
        }?.let {
            mSamplePicInfoList?.indexOf(it.getOrNull(0))
        }?:0
        if(index>=0){
            mSamplePicInfoList?.set(index,samplePicInfoBean)
        }
    }


    override fun loadData() {
        super.loadData()
        // mIndex comes from the "position" extra read in initWidget.
        mVpPicture.currentItem = mIndex
    }

    /**
     *@Description 初始化vp
     */
    private fun lazyLoadFragment() {
        mFragmentAdapter = SampleDetailFragmentAdapter(supportFragmentManager, dataList = mSamplePicInfoList, vpPicture = mVpPicture)
        mVpPicture.adapter = mFragmentAdapter
        mVpPicture.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Passes each newly selected position to the adapter.
                mFragmentAdapter?.setData(position)
            }
        })
        mVpPicture.offscreenPageLimit = 1
    }

    override fun getLayoutId(): Int = R.layout.activity_sample_detail

    override fun enableAutoIdentifyLink(): Boolean = false

    override fun initWidget() {
        super.initWidget()
        // Registering before lazyLoadFragment lets a pending sticky list event fill
        // mSamplePicInfoList before the adapter reads it.
        EventBus.getDefault().register(this)
        mIndex = intent.getIntExtra("position", 0)
        lazyLoadFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun refresh(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            87 -> {
                // The cast only checks for ArrayList; element types are not verified here.
                mSamplePicInfoList = eventBean.eventObj as ArrayList<SamplePicInfoBean>
            }
        }
    }

    fun notifyDataList(){
        mFragmentAdapter?.notifyDataSetChanged()
    }
}
