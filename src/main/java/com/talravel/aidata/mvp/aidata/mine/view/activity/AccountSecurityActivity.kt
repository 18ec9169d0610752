/*
 * Fills a vertical RecyclerView with device login items supplied by AccountSecurityPresenter.
 * initWidget builds the adapter and its empty view, and loadData asks the presenter for the
 * records. The presenter hands them back through showDeviceLoginMessage, which replaces the
 * adapter's data.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.mine.impl.AccountSecurityContract
import com.talravel.aidata.mvp.aidata.mine.model.AccountSecurityBean
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountSecurityPresenter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.AccountSecurityAdapter
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_account_security.*

class AccountSecurityActivity : BaseInjectActivity<AccountSecurityPresenter>(), AccountSecurityContract.View {

    // Assigned only in initRvList. showDeviceLoginMessage uses it, so that callback must arrive
    // after initWidget has run, or Kotlin throws UninitializedPropertyAccessException.
    private lateinit var mAdapter: AccountSecurityAdapter

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this).apply {
            setTitle("账号安全")
        }.build()
    }

    override fun initWidget() {
        super.initWidget()
        initRvList()
    }

    private fun initRvList() {
        mAdapter = AccountSecurityAdapter()
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = mAdapter
        setEmptyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getDeviceLoginMessage()
    }

    override fun showDeviceLoginMessage(list: List<AdapterItem<AccountSecurityBean>>) {
        // An empty result switches the empty view on, so the placeholder text shows instead of a
        // blank list; a non-empty list leaves the flag as it was.
        if (list.isEmpty()) {
            mAdapter.isUseEmpty(true)
        }
        mAdapter.setNewData(list)
    }

    private fun setEmptyView() {
        // Inflated with a null parent and attachToRoot false, so the adapter decides where the
        // view is placed.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = "暂无在线信息"
        mAdapter.setEmptyView(emptyView)
        // Kept off at first so the placeholder is not shown before the first response arrives.
        mAdapter.isUseEmpty(false)
    }

}
