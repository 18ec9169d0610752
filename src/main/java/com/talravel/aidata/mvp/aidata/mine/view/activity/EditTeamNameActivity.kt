/*
 * Edits a team's name. start passes teamId and the current teamName as extras, initVariables reads
 * them, and initWidget prefills the field with the cursor at the end and opens the keyboard. The
 * title bar's save text sends the field's text to EditTeamNamePresenter. On success the new name
 * is written to the stored user info, RESULT_OK is set and the screen closes; a failure only shows
 * the message.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.mine.impl.EditTeamNameContract
import com.talravel.aidata.mvp.aidata.mine.presenter.EditTeamNamePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_edit_nickname.*

class EditTeamNameActivity : BaseInjectActivity<EditTeamNamePresenter>(), EditTeamNameContract.View{

    companion object {
        /**
         * The keys "teamId" and "teamName" must match the ones read in initVariables.
         */
        fun start(context: Context, teamId: String, teamName: String){
            val intent = Intent(context, EditTeamNameActivity::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("teamName", teamName)
            context.startActivity(intent)
        }
    }

    private var mTeamId: String? = null
    private var mTeamName: String? = null
    // Holds the text sent with the last save, so the success callback stores exactly what was
    // submitted even if the field has changed since.
    private var mNewTeamName: String? = null

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_nickname
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initVariables() {
        super.initVariables()
        mTeamId = this.intent.getStringExtra("teamId")
        mTeamName = this.intent.getStringExtra("teamName")
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .titleViewBackgroundColor(Color.WHITE)
            .setTitle("修改团队名")
            .setRightText("保存")
            .setRightTextColor(ContextCompat.getColor(this, R.color.black_21))
            .setRightTextSize(14F)
            .setRightTextOnClickListener {
                mNewTeamName = etName.text.toString()
                // A null id or name is sent as an empty string; the text is not trimmed or checked
                // here.
                mPresenter.modifyTeamName(mTeamId?:"", mNewTeamName?:"")
            }
            .build()

    }

    override fun initWidget() {
        etName.setText(mTeamName)
        // Puts the cursor after the prefilled name, or at 0 when no name was passed; for example,
        // "Team A" gives position 6.
        etName.setSelection(mTeamName?.length ?: 0)
        ivClose.setOnClickListener {
            etName.setText("")
        }
        AppUtils.openKeyboard(etName, this)
    }

    override fun modifyTeamNameSuccess() {
        ToastUtils.showToast("修改成功")
        setResult(RESULT_OK)
        if (!mNewTeamName.isNullOrBlank()) {
            // Property delegate backed by the stored user info under "teamName", so assigning to
            // it writes the value. Blank names skip this step, so the stored name is never cleared
            // here.
            var spTeamName by SpUserInfoUtils("teamName", "")
            spTeamName = mNewTeamName!!
        }
        finish()
    }

    override fun modifyTeamNameFailed(message: String) {
        ToastUtils.showToast(message)
    }

    override fun loadData() {

    }
}
