/*
 * Bottom dialog for handing an inspiration to another member. initView(inspirationId, activity)
 * wires the list and buttons, attaches the presenter and requests the members. Picking a member
 * stores their userId in the adapter. Confirm then opens a second dialog, and only that dialog
 * sends the transfer. On success it posts a refresh event, closes itself and finishes the host
 * activity; dismiss always detaches the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.databinding.DialogGiveInspirationConfirmBinding
import com.talravel.aidata.databinding.DialogGiveInspirationToMemberBinding
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.GiveInspirationToMemberContract
import com.talravel.aidata.mvp.zhikuan.inspiration.present.GiveInspirationToMemberPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.GiveInspirationToMemberAdapter
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import com.talravel.aidata.constants.Constants

/**
 * "转让灵感集": lists the inspiration's members, one of whom is picked and, after a confirmation,
 * becomes its owner. The inspiration screen is closed on success.
 */
class GiveInspirationToMemberDialog(private val mActivity: Activity) :
    BaseBottomDialog<DialogGiveInspirationToMemberBinding>(
        mActivity,
        R.layout.dialog_give_inspiration_to_member,
        DialogGiveInspirationToMemberBinding::inflate
    ), GiveInspirationToMemberContract.View {

    /**
     * Created by the dialog itself rather than injected. It is attached in initView and detached
     * in dismiss.
     */
    private val mPresenter = GiveInspirationToMemberPresenter()
    /**
     * The adapter holds the current selection in mSelectedId, which confirm reads.
     */
    private val mAdapter = GiveInspirationToMemberAdapter(mActivity)
    private var mInspirationId = ""
    /**
     * The screen finished after a transfer succeeds. When it is null, only the dialog closes.
     */
    private var mHostActivity: Activity? = null

    // initView runs inside the base constructor, before this class's fields exist, so the views
    // are wired in initView(inspirationId, activity).
    override fun initView(rootView: View) {
    }

    /**
     * Loads the members of inspirationId; activity is closed once the inspiration is given away.
     */
    fun initView(inspirationId: String, activity: Activity?) {
        // Must be called before show(); it attaches the presenter and requests the member list.
        mInspirationId = inspirationId
        mHostActivity = activity
        mBinding.mRvMemberList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvMemberList.adapter = mAdapter
        // Tapping a row selects its userId. A null userId becomes "", which confirm treats as no
        // selection.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setId(mAdapter.data[position].userId ?: "")
        }
        mBinding.mTvBack.setOnClickListener { dismiss() }
        mBinding.mTvConfirm.setOnClickListener {
            // With nothing selected, confirm shows a toast and returns without opening the
            // confirmation dialog.
            if (mAdapter.mSelectedId.isEmpty()) {
                ToastUtils.showToast("请选择转让的成员")
                return@setOnClickListener
            }
            // The member is looked up only for the name in the question. If no member is found,
            // the text shows an empty name.
            val member = mAdapter.data.firstOrNull { it.userId == mAdapter.mSelectedId }
            // The transfer request is sent only from the confirmation dialog's confirm button.
            ConfirmDialog(mActivity, member?.nickName ?: "") {
                mPresenter.giveInspirationToMember(mAdapter.mSelectedId, mInspirationId)
            }.show()
        }
        // Attaching before the search ensures the member result can reach this view.
        mPresenter.attachView(this)
        mPresenter.searchTeamMember(inspirationId)
    }

    override fun dismiss() {
        // Back and a successful transfer both end here, so the presenter is detached on either
        // path.
        super.dismiss()
        mPresenter.detachView()
    }

    override fun giveInspirationToMemberError(errorDesc: String?) {
        ToastUtils.showToast(errorDesc ?: "转让失败")
    }

    override fun giveInspirationToMemberSuc() {
        ToastUtils.showToast("转让成功")
        // Posts a "delete" refresh event with the id so that other listeners drop the inspiration
        // from their lists.
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "delete", mInspirationId))
        dismiss()
        // Finishes the host activity after the dialog has closed.
        mHostActivity?.finish()
    }

    override fun onSearchTeamMemberError(errorDesc: String?) {
        errorDesc?.let { ToastUtils.showToast(it) }
    }

    override fun onSearchTeamMemberSuc(result: ArrayList<CooperationMemberBean>?) {
        // The owner cannot be picked, so only the other members are listed.
        mAdapter.setNewData(result?.filter { it.role != "2" })
    }

    /**
     * No loading indicator is shown; the loading and status callbacks below are left empty on
     * purpose.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }

    /**
     * A null message is ignored.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showToast(it) }
    }

    /** Asks whether the inspiration really goes to memberName. */
    private class ConfirmDialog(activity: Activity, private val memberName: String, private val onConfirm: () -> Unit) :
        BaseDialogV2<DialogGiveInspirationConfirmBinding>(
            activity,
            R.layout.dialog_give_inspiration_confirm,
            DialogGiveInspirationConfirmBinding::inflate
        ) {
        override fun initView(rootView: View) {
        }

        // Filled here: initView runs inside the base constructor, before memberName is set.
        override fun show() {
            // The texts and listeners are set again on every show, using the memberName passed to
            // the constructor.
            mBinding.mTvTitle.text = "转让灵感集"
            mBinding.mTvDetail.text = "确定将灵感集转让给${memberName}吗？转让后你将失去该灵感集的拥有者权限"
            mBinding.mTvCancel.setOnClickListener { dismiss() }
            mBinding.tvConfirm.setOnClickListener {
                // Closes the question first, then calls onConfirm, which sends the transfer.
                dismiss()
                onConfirm()
            }
            super.show()
        }
    }
}
