/*
 * Shows the team's invite link and lets the user copy it or ask for a new one. Loading the page
 * and confirming the rebuild dialog both go through requestInviteLink, which reads the stored team
 * id and asks the presenter. The presenter answers through onGetLinkSuccess or onGetLinkError. The
 * last link received is kept in mInviteLink, which the copy button reads, so copying before any
 * successful answer only shows a toast.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.constants.SpConstants
import com.talravel.aidata.databinding.ActivityInviteMemberBinding
import com.talravel.aidata.mvp.aidata.team.impl.InviteMemberContract
import com.talravel.aidata.mvp.aidata.team.presenter.InviteMemberPresenter
import com.talravel.aidata.mvp.aidata.team.view.dialog.InviteRebuildUrlDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 邀请成员：shows the team's invite link, copies it, and can have a new link made (the old one
 * then stops working).
 */
class InviteMemberActivity : BaseInjectActivity<InviteMemberPresenter>(), InviteMemberContract.View {

    private val mBinding by viewBinding(ActivityInviteMemberBinding::bind)

    /**
     * Empty until the presenter reports a link. A later failed request leaves the previous value
     * in place, so copy still works with the old link.
     */
    private var mInviteLink = ""

    /**
     * Built on the first rebuild click and reused afterwards, so later clicks show the same dialog
     * instance.
     */
    private var mRebuildDialog: InviteRebuildUrlDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_member
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.tvCopyLink.setOnClickListener {
            if (mInviteLink.isBlank()) {
                ToastUtils.showToast("邀请链接获取失败，请重新生成")
                return@setOnClickListener
            }
            AppUtils.copyAndToast(this, mInviteLink)
        }
        mBinding.tvRebuildLink.setOnClickListener {
            if (mRebuildDialog == null) {
                // The confirm callback dismisses the dialog first, then requests a fresh link for
                // the same team.
                mRebuildDialog = InviteRebuildUrlDialog(this) {
                    mRebuildDialog?.dismiss()
                    requestInviteLink()
                }
            }
            mRebuildDialog?.show()
        }
    }

    override fun loadData() {
        super.loadData()
        requestInviteLink()
    }

    private fun requestInviteLink() {
        // The team id comes from the SpUserInfoUtils delegate keyed by SpConstants.TEAM_ID, with
        // an empty string as its default. It is looked up again on every request.
        val teamId: String by SpUserInfoUtils(SpConstants.TEAM_ID, "")
        mPresenter.getInviteLink(teamId)
    }

    /**
     * The kept link and the shown text are set together, so what is copied always matches what is
     * on screen.
     */
    override fun onGetLinkSuccess(result: String) {
        mInviteLink = result
        mBinding.tvInviteLink.text = result
    }

    /**
     * A null description falls back to the same message the copy button shows for a blank link.
     */
    override fun onGetLinkError(errorDesc: String?) {
        ToastUtils.showToast(errorDesc ?: "邀请链接获取失败，请重新生成")
    }
}
