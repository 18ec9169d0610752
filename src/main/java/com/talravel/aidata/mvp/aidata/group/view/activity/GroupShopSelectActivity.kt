/*
 * Lets the user pick shops for a group from a JSON list, then hands the whole list back over
 * EventBus with groupFlag set on each shop. A sticky event with id 98 carries the JSON.
 * onEventSticky parses it into GroupShopBean items, loads the adapter and shows how many shops are
 * flagged. Tapping a row toggles its flag and recounts. Save posts all items as event 99 and
 * closes. Registration happens at the end of initWidget so the adapter exists when a sticky event
 * arrives, and onDestroy unregisters.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.group.model.GroupShopBean
import com.talravel.aidata.mvp.aidata.group.view.adapter.ShopShareAdapter
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_member_share.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupShopSelectActivity : BaseActivity() {
    private lateinit var adapter: ShopShareAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_member_share
    }

    override fun initWidget() {
        super.initWidget()
        mTvTitle.text = "分组店铺"
        mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ShopShareAdapter(this, R.layout.item_select_member_share)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as GroupShopBean
            // A null flag counts as unselected, so the first tap on such a row sets it to true.
            // For example, the flag goes null, then true, then false.
            bean.groupFlag = bean.groupFlag != true
            val selectList = (adapter.data as ArrayList<GroupShopBean>).filter { it.groupFlag == true }
            mTvSelected.text = "已选择${selectList.size}家店铺"
            adapter.notifyItemChanged(position)
        }
        mTvBack.setOnClickListener {
            finish()
        }
        mRvList.adapter = adapter
        mTvSave.setOnClickListener {
            val list = ArrayList<Any>()
            list.addAll(adapter.data)
            EventBus.getDefault().post(BaseEventBean(99, list))
            finish()
        }
        EventBus.getDefault().register(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        if (event.eventId == 98) {
            val groupShopList = ArrayList<GroupShopBean>()
            val listType = object : TypeToken<ArrayList<GroupShopBean>>() {}.type
            val list = GsonUtil.mGson.fromJson<ArrayList<GroupShopBean>>(event.eventObj as String, listType)
            // A null or empty parse leaves groupShopList empty, so the adapter is cleared and the
            // label shows 0 shops.
            if (!list.isNullOrEmpty()) {
                groupShopList.addAll(list)
            }
            val selectList = groupShopList.filter { it.groupFlag == true }
            mTvSelected.text = "已选择${selectList.size}家店铺"
            adapter.setNewData(groupShopList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
