/*
 * Shows a list of goods properties that arrives as a sticky EventBus event. initWidget attaches
 * the list to the adapter and then registers for events, the subscriber replaces the adapter's
 * rows, and onDestroy unregisters.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityGoodsPropertyBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.view.adapter.GoodsPropertyAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoodsPropertyActivity : BaseActivity(){

    private val mAdapter = GoodsPropertyAdapter()
    private val mBinding by viewBinding(ActivityGoodsPropertyBinding::inflate)

    override fun initWidget() {
        super.initWidget()
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mRvList.adapter = mAdapter
        // Register last: a pending sticky event is delivered during register, so the adapter must
        // already be attached to receive it.
        EventBus.getDefault().register(this)
    }

    override fun initStatusBar() {
        //给状态栏设置颜色
        StatusBarUtil.setColor(this, -1, 0)
    }

    @Subscribe(sticky = true)
    fun onMainThread(eventBean: BaseEventBean) {
        // A null payload clears the list instead of keeping earlier rows.
        if (eventBean.eventObj == null){
            mAdapter.setNewData(null)
        }else{
            mAdapter.setNewData(eventBean.eventObj as ArrayList<GoodsPropertyBean>)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget so the bus stops calling this finished
        // activity.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_property
    }

}
