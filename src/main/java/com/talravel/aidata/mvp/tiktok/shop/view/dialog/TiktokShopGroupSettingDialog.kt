/*
 * A bottom-sheet dialog lets the user tick groups for one shop and submits the ticked group ids
 * through a presenter. The presenter is created, attached and asked for the group list on the
 * first show, and the EventBus subscription is registered at the same time; dismiss undoes both.
 * While the create-group dialog is open, this one is only hidden, so the presenter and
 * subscription stay alive. An edit event then carries the selections over a reload: ids are kept
 * in mSelectIdList and re-applied when the new list arrives.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.dialog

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
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopGroupSettingContract
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopGroupSettingPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class TiktokShopGroupSettingDialog(private var mActivity: Activity,private val mShopId:String) :
    BaseBottomDialog<DialogAddIntoGroupBinding>(mActivity, R.layout.dialog_add_into_group,DialogAddIntoGroupBinding::inflate), TiktokShopGroupSettingContract.View {
    /**
     * Null means the dialog is not active; show and dismiss use this to pair EventBus register and
     * unregister and the presenter's attach and detach.
     */
    private var mPresenter: TiktokShopGroupSettingPresenter? = null
    var mViewLoading: View? = null
    var mAdapter: ShopGroupSettingAdapter? = null
    /**
     * Group ids to re-tick on the next list load; filled by onEvent and emptied by
     * onGetShopGroupSuc.
     */
    private var mSelectIdList = ArrayList<String>()

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        // Height is 70% of the screen with integer division, e.g. 2000 px gives 1400 px.
        rootView.layoutParams?.height = AppUtils.getScreenHeight() * 7 / 10
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = ShopGroupSettingAdapter()
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.data?.get(position)!!.isSelected = mAdapter?.data?.get(position)!!.isSelected != true
            mAdapter?.notifyItemChanged(position)
        }

        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mTvCreate.visibility = View.VISIBLE

        mViewLoading = findViewById(R.id.viewLoading)

        mBinding.mTvCreate.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            val groupDialog = GroupEditDialog(mActivity,"抖音店铺")
            groupDialog.setOnDismissListener {
                show()
            }
            groupDialog.show()
            // Hide rather than dismiss, so the presenter and EventBus subscription survive until
            // the dismiss listener calls show() again.
            hide()
        }

        mBinding.mTvFinish.setOnClickListener {
            val groupIdList = ArrayList<String>()
            mAdapter?.data?.forEach {
                if (it.isSelected == true){
                    // A selected group with a null id is sent as an empty string.
                    groupIdList.add(it.groupId?:"")
                }
            }
            sendAddRequest(groupIdList)
        }

        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }
    }


    private fun sendAddRequest(groupIdList: ArrayList<String>) {
        mPresenter?.addIntoGroup(mShopId,groupIdList)
    }

    override fun show() {
        super.show()
        // Only the first show sets up and loads; a later show after hide() finds the presenter
        // non-null and skips reloading and re-registering.
        if (mPresenter == null) {
            mPresenter = TiktokShopGroupSettingPresenter()
            mPresenter!!.attachView(this)
            mPresenter?.getRecommendGroup(mShopId)
            EventBus.getDefault().register(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Guards against unregistering or detaching twice when dismiss is called again, e.g. via
        // showInvalidAccount.
        if (mPresenter != null) {
            EventBus.getDefault().unregister(this)
            mPresenter?.detachView()
            mPresenter = null
        }
    }

    override fun onAddIntoShopSuc() {
        dismiss()
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        // Re-ticks remembered groups in the fresh list, e.g. ticked A plus newly created C gives
        // [C, A], and both come back ticked.
        if (mSelectIdList.isNotEmpty()) {
            list?.forEach {
                if (mSelectIdList.contains(it.groupId)) {
                    it.isSelected = true
                }
            }
        }
        // Cleared after each load so remembered ids apply to one reload only.
        mSelectIdList.clear()
        mAdapter?.setNewData(list)
    }

    override fun onGetShopGroupFail(errorDesc: String?) {
        errorDesc?.let { ToastUtils.showToast(it) }
    }

    override fun showError(msg: String?) {
        msg?.let { it1 -> ToastUtils.showToast(it1) }
    }

    override fun showInvalidAccount(type: Int) {
        // Dismisses first so the presenter is detached before the activity shows its own
        // invalid-account handling.
        dismiss()
        if (mActivity is BaseInjectActivity<*>) {
            (mActivity as BaseInjectActivity<*>).dialogShowInvalidAccount(type)
        }
    }

    override fun complete() {
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    // Remembers the newly created group and the current selections so they stay checked after reloading
    @Subscribe
    fun onEvent(event: BaseEventBean){
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT){
            mSelectIdList.clear()
            // Only a "create" event with a String payload adds the new group's id.
            if (event.eventObjId == "create" && event.eventObj is String){
                if (!mSelectIdList.contains(event.eventObj as String)){
                    mSelectIdList.add(event.eventObj as String)
                }
            }
            mAdapter?.data?.forEach {
                if (it.isSelected == true){
                    // Items with a null id are skipped, not added.
                    mSelectIdList.add(it.groupId?:return@forEach)
                }
            }
            // The reload ends in onGetShopGroupSuc, which applies mSelectIdList.
            mPresenter?.getRecommendGroup(mShopId)
        }
    }
}
