/*
 * Lets the user paste a shared link to a creator's homepage, binds the account it resolves to, and
 * moves the screen through a series of panels. Tapping the confirm button cuts the link out of the
 * typed text and passes it to the presenter's addRecordHost. The presenter answers through
 * addRecordHostResult, which shows either the found account (mClAlreadyRecord) or the error panel
 * (mClError). Confirming that account calls confirmBindingHost, and the presenter then calls back
 * confirmRecordHostResult, which shows the success panel and posts the bind events. The presenter
 * must have this view attached before any of these calls can report back.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityBindingHostBinding
import com.talravel.aidata.mvp.aidata.record.view.activity.AccountTipActivity
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.BindingHostContract
import com.talravel.aidata.mvp.tiktok.mine.model.BindingHostEvent
import com.talravel.aidata.mvp.tiktok.mine.presenter.BindingHostPresenter
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class BindingHostActivity : BaseInjectActivity<BindingHostPresenter>(),
    BindingHostContract.View {

    /**
     * Every view access in this class goes through this binding.
     */
    private val mBinding: ActivityBindingHostBinding by viewBinding {
        ActivityBindingHostBinding.inflate(it)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Attaches this activity as the presenter's view, so the presenter can call
     * addRecordHostResult and confirmRecordHostResult.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        // The presenter gets the "num" extra, or 0 when the caller did not pass one.
        mPresenter.mNum = intent.getIntExtra("num", 0)
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mTvComfirm.setOnClickListener {
            val content: String = mBinding.mEtLink.text.toString()
            if (content.isEmpty()) {
                return@setOnClickListener
            }
            if (content.contains("https")) {
                // drop any shared text in front of the link
                val url = "https" + content.split("https", limit = 2)[1]
                mPresenter.addRecordHost(url)
            } else {
                ToastUtils.showToast("填写链接格式有误，请填写正确的达人主页链接")
            }

        }
        // 确认 drawn grey while disabled (no link yet), in the blue once a link is typed
        mBinding.mTvComfirm.backgroundTintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(AppUtils.getColor(R.color.gray_cc), Color.parseColor("#3D7EFF")))
        mBinding.mEtLink.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The enabled state follows whether the field is empty, and the tint list above turns
            // that state into grey or blue.
            override fun afterTextChanged(s: Editable?) {
                mBinding.mTvComfirm.isEnabled = !TextUtils.isEmpty(s)
            }

        })
        mBinding.mTvInfo.setOnClickListener {
            AccountTipActivity.start(this,18,1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard on the way out.
        closeInputSoft()
    }

    private fun closeInputSoft() {
        // mContext is force-unwrapped, so a null context throws here.
        AppUtils.hideInputMethod(mContext!!, mBinding.mEtLink)
        // Moves focus to the title bar so the link field loses it.
        mBinding.mClTitle.requestFocus()
    }

    override fun addRecordHostResult(isSuccess: Boolean, bean: RecordHostBean?) {
        // In both outcomes the field is cleared, the keyboard is hidden and the input panel
        // (mClBefore) is hidden.
        mBinding.mEtLink.setText("")
        closeInputSoft()
        mBinding.mClBefore.visibility = View.GONE
        if (isSuccess) {
            mBinding.mClError.visibility = View.GONE
            GlideUtil.loadUserCircle(
                this,
                bean?.avatar,
                mBinding.mIvAlreadyHost
            )
            mBinding.mTvAlreadyHostName.text = bean?.username
            mBinding.mTvAlreadyHostInfo.text = "抖音号 ${bean?.shortId}"
            // The listener is set again on each success, and only the last one stays attached.
            mBinding.mTvConfirmBindingHost.setOnClickListener {
                mPresenter.confirmBindingHost()
            }
            mBinding.mClAlreadyRecord.visibility = View.VISIBLE
        } else {
            mBinding.mClError.visibility = View.VISIBLE
            // Returns from the error panel to the input panel so another link can be tried.
            mBinding.mTvBackCommit.setOnClickListener {
                mBinding.mClError.visibility = View.GONE
                mBinding.mClBefore.visibility = View.VISIBLE
            }
        }
    }

    override fun confirmRecordHostResult() {
        mBinding.mClSuc.visibility = View.VISIBLE
        // The state-change event is posted as soon as binding succeeds. BindingHostEvent is posted
        // only when the user taps the success button, right before the screen closes.
        EventBus.getDefault().post(AccountBindStateChangeEvent(18))
        mBinding.mTvAddRecordSuc.setOnClickListener {
            EventBus.getDefault().post(BindingHostEvent())
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_binding_host
}
