/*
 * Shows a swipeable pager of pattern items that starts at a chosen position, and reports the id of
 * the item on screen when it closes. The list and start index arrive as a sticky
 * PatternDetailPageDataEvent once the activity registers with EventBus in initWidget. loadData
 * then builds the fragment adapter from that stored state. On finish, the pager's current position
 * is mapped back into the list to produce the result.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentPictureDetailPageBinding
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.pattern.view.adapter.PatternDetailFragmentAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PatternDetailPageActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.fragment_picture_detail_page

    private val mBinding by viewBinding(FragmentPictureDetailPageBinding::inflate)

    /**
     * Set only by the sticky event, so until it arrives the list is null and the index is 0.
     */
    private var mPictureList: List<BasePatternBean>? = null
    private var mIndex = 0

    private var mFragmentAdapter: PatternDetailFragmentAdapter? = null

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun loadData() {
        super.loadData()
        // The adapter reads mPictureList and mIndex when it is built, so the sticky event must
        // already have set them.
        lazyLoadFragment()
    }

    private fun lazyLoadFragment() {
        mFragmentAdapter = PatternDetailFragmentAdapter(
            supportFragmentManager,
            dataList = mPictureList,
            vpPicture = mBinding.mVpPicture
        )
        mBinding.mVpPicture.adapter = mFragmentAdapter
        // Keeps one page on each side of the current page alive.
        mBinding.mVpPicture.offscreenPageLimit = 1
        mBinding.mVpPicture.currentItem = mIndex
    }


    override fun initWidget() {
        super.initWidget()
        // A pending sticky event is delivered to onEventSticky as part of this registration.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: PatternDetailPageDataEvent) {
        val data = event.data
        // A missing index falls back to the first item.
        val index = event.index ?: 0
        initPictureList(data, index)
    }

    private fun initPictureList(data: List<BasePatternBean>?, index: Int) {
        mPictureList = data
        KhLog.e("itemSize = ${mPictureList?.size}")
        mIndex = index
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mFragmentAdapter = null
    }

    // Hands the id of the currently shown item back to the caller.
    override fun finish() {
        val intent = Intent()

        intent.putExtra(
            "id", mPictureList?.getOrNull(mBinding.mVpPicture.currentItem)?.imageGroupEntityId
        )

        // RESULT_OK is returned even when no id could be found.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }


}
