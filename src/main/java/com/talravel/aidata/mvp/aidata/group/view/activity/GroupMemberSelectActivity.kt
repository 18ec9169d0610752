/*
 * Lets the user pick members from a list delivered as JSON, then sends the whole list back over
 * EventBus with a selection flag on each member. A sticky event with id 96 carries the JSON.
 * onEventSticky parses it into MemberInfoBean items, fills the adapter and shows the selected
 * count. Tapping a row flips its isSelected flag and recounts. Save posts every item, selected or
 * not, as event 97 and closes.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.group.view.adapter.TeamShareAdapter
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_member_share.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupMemberSelectActivity : BaseActivity() {
    private lateinit var adapter: TeamShareAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_member_share
    }

    override fun initWidget() {
        super.initWidget()
        mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = TeamShareAdapter(this, R.layout.item_select_member_share)
        // Each tap flips the flag on the adapter's own bean and then recounts across all rows, so
        // the label stays in step with the list. For example, with three rows selected, tapping an
        // unselected row shows 4.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as MemberInfoBean
            bean.isSelected = !bean.isSelected!!
            adapter.notifyItemChanged(position)
            val selectList = adapter.data.filter { it.isSelected == true }
            mTvSelected.text = "已选择${selectList.size}位成员"
        }
        mTvBack.setOnClickListener {
            finish()
        }
        mRvList.adapter = adapter
        mTvSave.setOnClickListener {
            val list = ArrayList<Any>()
            list.addAll(adapter.data)
            EventBus.getDefault().post(BaseEventBean(97, list))
            finish()
        }
        // Registering last matters because EventBus delivers a pending sticky event during
        // register, and onEventSticky needs adapter and mRvList to be set up already.
        EventBus.getDefault().register(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        if (event.eventId == 96) {
            val shareList = ArrayList<MemberInfoBean>()
            val listType = object : TypeToken<ArrayList<MemberInfoBean>>() {}.type
            val list = GsonUtil.mGson.fromJson<ArrayList<MemberInfoBean>>(event.eventObj as String, listType)
            if (!list.isNullOrEmpty()) {
                shareList.addAll(list)
            }
            val selectList = shareList.filter { it.isSelected == true }
            adapter.setNewData(shareList)
            mTvSelected.text = "已选择${selectList.size}位成员"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
