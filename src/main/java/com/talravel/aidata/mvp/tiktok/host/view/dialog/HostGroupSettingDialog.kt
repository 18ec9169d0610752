/*
 * Shows a bottom sheet where the user picks groups for the host identified by mHostId and submits
 * the choice. The first show() creates and attaches the presenter, requests the group list and
 * registers with EventBus. dismiss() undoes all three, so one presenter instance lives from the
 * first show() to the next dismiss(). Tapping a row toggles its selection, and the finish button
 * sends the selected group ids to the presenter. The create button opens a group editor, and the
 * edit-result event triggers a reload that keeps the current selection.
 */
package com.talravel.aidata.mvp.tiktok.host.view.dialog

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
import com.talravel.aidata.mvp.tiktok.host.impl.BaseHostGroupSettingContract
import com.talravel.aidata.mvp.tiktok.host.presenter.BaseHostGroupSettingPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class HostGroupSettingDialog(private val mActivity: Activity, private val mHostId: String) :
    BaseBottomDialog<DialogAddIntoGroupBinding>(mActivity, R.layout.dialog_add_into_group, DialogAddIntoGroupBinding::inflate),
    BaseHostGroupSettingContract.View {
    /**
     * Group ids to mark selected on the next list load. Only onEvent fills it, and
     * onGetHostGroupSuc empties it after every load.
     */
    private val mSelectIdList = arrayListOf<String>()
    private var mViewLoading: View? = null
    /**
     * A non-null presenter means setup is done. show() uses this to skip setup when it runs again
     * after the editor closes.
     */
    private var mPresenter: BaseHostGroupSettingPresenter? = null

    var mAdapter: ShopGroupSettingAdapter? = null

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        // The sheet takes 70% of the screen height. For example, a 2000 px screen gives a 1400 px
        // sheet.
        rootView.layoutParams?.height = AppUtils.getScreenHeight() * 7 / 10
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAdapter = ShopGroupSettingAdapter()
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter?.data?.get(position) as TeamGroupBean
            // A null isSelected counts as unselected, so the first tap sets it to true.
            bean.isSelected = if (bean.isSelected == true) {
                false
            } else {
                true
            }
            mAdapter?.notifyItemChanged(position)
        }
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mBinding.mTvCreate.visibility = View.VISIBLE
        mViewLoading = findViewById(R.id.viewLoading)

        mBinding.mTvCreate.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            // hide() is used instead of dismiss(), so the presenter and the EventBus registration
            // survive while the editor is open. The edit-result event can still reach this dialog,
            // and the dismiss listener's show() skips setup.
            val dialog = GroupEditDialog(mActivity, "抖音达人")
            dialog.setOnDismissListener {
                this.show()
            }
            dialog.show()
            hide()
        }

        mBinding.mTvFinish.setOnClickListener {
            val idList = arrayListOf<String>()
            mAdapter?.data?.forEach {
                if (it.isSelected == true) {
                    // A selected group with a null id is sent as an empty string.
                    idList.add(it.groupId ?: "")
                }
            }
            sendAddRequest(idList)
        }

        mBinding.mTvBack.setOnClickListener {
            this.dismiss()
        }
    }

    private fun sendAddRequest(list: ArrayList<String>) {
        mPresenter?.addIntoGroup(mHostId, list)
    }

    override fun show() {
        super.show()
        if (mPresenter == null) {
            mPresenter = BaseHostGroupSettingPresenter()
            mPresenter?.attachView(this)
            mPresenter?.getRecommendGroup(mHostId)
            EventBus.getDefault().register(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Teardown runs only when show() has set things up, so unregistering is paired with the
        // earlier register call.
        mPresenter?.let {
            it.detachView()
            EventBus.getDefault().unregister(this)
            mPresenter = null
        }
    }

    override fun complete() {

    }

    /**
     * A successful add closes the sheet, which also releases the presenter.
     */
    override fun onAddIntoShopSuc() {
        dismiss()
    }

    override fun onGetHostGroupSuc(hostId: String, list: ArrayList<TeamGroupBean>?) {
        // Ids that match no group in the new list are ignored. The list is cleared either way, so
        // a later load starts with no carried-over selection.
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

    override fun onGetHostGroupFail(errorDesc: String?) {
        errorDesc?.let {
            ToastUtils.showToast(it)
        }
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showToast(it)
        }
    }

    override fun showInvalidAccount(type: Int) {
        // The sheet is closed first. The invalid-account prompt is then shown only if the host
        // activity is a BaseInjectActivity.
        dismiss()
        if (mActivity is BaseInjectActivity<*>) {
            mActivity.dialogShowInvalidAccount(type)
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_HOST_GROUP_FOR_RESULT) {
            // Remember the current selection (plus a newly created group) so it survives the reload
            mSelectIdList.clear()
            val eventObj = event.eventObj
            // When a group has just been created, its id arrives as a String eventObj and is added
            // so the new group appears selected after the reload.
            if (event.eventObjId == "create" && eventObj != null && eventObj is String && !mSelectIdList.contains(eventObj)) {
                mSelectIdList.add(eventObj)
            }
            mAdapter?.data?.forEach {
                if (it.isSelected == true) {
                    it.groupId?.let { groupId ->
                        mSelectIdList.add(groupId)
                    }
                }
            }
            // The reloaded list comes back through onGetHostGroupSuc, which reapplies
            // mSelectIdList to it.
            mPresenter?.getRecommendGroup(mHostId)
        }
    }
}
