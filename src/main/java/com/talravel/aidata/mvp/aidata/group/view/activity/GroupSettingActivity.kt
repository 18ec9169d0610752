/*
 * Shows three fixed sharing options and marks the one passed in the "type" extra. When Save is
 * tapped it posts the chosen option as event 100. It reuses the member-share layout and hides the
 * selection counter. The adapter's mType marks the current choice, and mSetting mirrors it so Save
 * can send it.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.group.view.adapter.ShopSettingAdapter
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_member_share.*
import org.greenrobot.eventbus.EventBus

class GroupSettingActivity : BaseActivity() {
    private lateinit var adapter: ShopSettingAdapter
    private var mSetting = "全员可见"

    override fun getLayoutId(): Int {
        return R.layout.activity_member_share
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        mTvTitle.text = "共享设置"
        mTvSelected.visibility = View.GONE
        // A missing extra gives an empty string that replaces the default. Save then posts that
        // empty string unless a row is tapped first.
        mSetting = intent.getStringExtra("type") ?: ""
        mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ShopSettingAdapter(this, R.layout.item_group_share_setting, mSetting)
        adapter.setOnItemClickListener { _, _, position ->
            val type = adapter.data[position] as String
            adapter.mType = type
            mSetting = type
            // A full refresh is used because both the newly chosen row and the previously marked
            // row must redraw.
            adapter.notifyDataSetChanged()
        }

        val shareList = ArrayList<String>()
        shareList.add("全员可见")
        shareList.add("部分成员可见")
        shareList.add("不共享")

        mTvBack.setOnClickListener {
            finish()
        }
        mRvList.adapter = adapter
        mTvSave.setOnClickListener {
            EventBus.getDefault().post(BaseEventBean(100, mSetting))
            finish()
        }
        adapter.setNewData(shareList)
    }
}
