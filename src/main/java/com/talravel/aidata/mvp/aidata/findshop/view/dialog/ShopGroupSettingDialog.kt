/*
 * A bottom sheet that lets the user choose groups for a shop item and submit them through the
 * presenter. The first show() after creation builds the presenter, registers on EventBus and
 * requests the group list; dismiss() undoes all three, so a later show() starts fresh. Tapping a
 * row flips its isSelected flag in place, and Finish sends every selected group id. A group-update
 * event records the current picks and reloads the list, and onGetShopGroupSuc marks those picks
 * again so they survive the refresh.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.databinding.DialogAddIntoGroupBinding
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.ShopGroupSettingAdapter
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupEditDialog
import com.talravel.aidata.mvp.aidata.home.impl.BaseMonitorShopContract
import com.talravel.aidata.mvp.aidata.home.presenter.BaseMonitorShopPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopGroupSettingDialog(activity: Activity,
                             shopId: String,
                             itemId : String) : BaseBottomDialog<DialogAddIntoGroupBinding>(activity, R.layout.dialog_add_into_group,
    DialogAddIntoGroupBinding::inflate), BaseMonitorShopContract.View {

    var mAdapter: ShopGroupSettingAdapter?=null

    private var mPresenter : BaseMonitorShopPresenter?=null

    var mViewLoading: View? = null

    private var mActivity: Activity = activity
    private var mShopId: String = shopId
    private var mItemId: String = itemId

    /**
     * Holds the ids to reselect after a reload. onEvent fills it, and onGetShopGroupSuc consumes
     * it and then empties it.
     */
    private var mSelectIdList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = ShopGroupSettingAdapter()
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter!!.data[position]
            // A null flag counts as unselected, so the first tap selects the row.
            bean.isSelected = !(bean.isSelected?:false)
            mAdapter?.notifyItemChanged(position)
        }
        mBinding.mRvList?.adapter = mAdapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewLoading = findViewById(R.id.viewLoading)

        mBinding.mTvCreate.setOnClickListener{
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // hide() keeps this sheet's presenter and registration alive while the edit dialog is
            // open, which dismiss() would tear down. The edit dialog's dismiss listener calls
            // show() again, and that call skips setup because mPresenter is still set.
            val dialog = GroupEditDialog(mActivity, "淘系")
            dialog.setOnDismissListener {
                show()
            }
            dialog.show()
            hide()
        }

        mBinding.mTvFinish.setOnClickListener {
            val selectList = arrayListOf<String>()
            mAdapter?.data?.forEach {
                if(it.isSelected == true) {
                    // A selected row with no groupId sends an empty string instead of being left
                    // out.
                    selectList.add(it.groupId ?:"")
                }
            }
            sendAddRequest(selectList)
        }

        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }
    }

    override fun initWindow() {
        super.initWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun sendAddRequest(selectList: ArrayList<String>) {
        mPresenter?.addIntoGroup(mShopId, mItemId, selectList)
    }

    override fun initView(rootView: View) {

    }

    override fun show() {
        super.show()
        // This guard makes setup run once per presenter lifetime, so showing the sheet again never
        // registers twice on EventBus or fetches the list again.
        if (mPresenter == null) {
            mPresenter = BaseMonitorShopPresenter()
            mPresenter?.attachView(this)
            EventBus.getDefault().register(this)
            mPresenter?.getRecommendGroup(mShopId, mItemId)
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
        mPresenter?.detachView()
        // Cleared so that the next show() rebuilds the presenter and registers again.
        mPresenter = null
    }

    override fun complete() {
    }

    override fun onAddIntoShopSuc() {
        dismiss()
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        val up = rootView.layoutParams
        // The root view's height is 70% of the screen height with integer math; for example, a
        // 1920 px screen gives 1344.
        up?.height = AppUtils.getScreenHeight() * 7 / 10
    }

    override fun onGetShopGroupSuc(shopId: String, itemId: String, list: ArrayList<TeamGroupBean>?) {
        // Example: with [a, b] recorded and groups a and c returned, a is marked selected, while c
        // keeps the flag it arrived with.
        if (mSelectIdList.isNotEmpty()) {
            list?.forEach {
                if (mSelectIdList.contains(it.groupId)) {
                    it.isSelected = true
                }
            }
        }
        mSelectIdList.clear()
        mAdapter?.setNewData(list)
    }

    override fun onGetShopGroupFail(errorDesc: String?) {
        errorDesc?.let { ToastUtils.showToast(it) }
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun showInvalidAccount(type: Int) {
        // The sheet closes first, and the type is passed on only when the host is a
        // BaseInjectActivity.
        dismiss()
        if(mActivity is BaseInjectActivity<*>){
            (mActivity as BaseInjectActivity<*>).dialogShowInvalidAccount(type)
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    @Subscribe
    fun onEvent(event: BaseEventBean){
        when(event.eventId) {
            //更新分组
            21 -> {
                // The record is rebuilt from scratch from the event's id and every row selected
                // right now, because the reload replaces the adapter's data.
                mSelectIdList.clear()
                val groupId = event.eventObj
                //新建的分组默认选中
                if (event.eventObjId == "create" && groupId is String) {
                    mSelectIdList.add(groupId)
                }
                mAdapter?.data?.forEach {
                    if(it.isSelected == true) {
                        it.groupId?.let { id -> mSelectIdList.add(id) }
                    }
                }
                // The reply arrives in onGetShopGroupSuc, which applies the record.
                mPresenter?.getRecommendGroup(mShopId, mItemId)
            }
            else ->{

            }
        }
    }

}
