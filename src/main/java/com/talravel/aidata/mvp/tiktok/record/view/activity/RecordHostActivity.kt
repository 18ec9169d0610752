/*
 * Screen where the user pastes a link, submits it, and is then shown one of several panels
 * depending on the server's answer. The confirm button sends only text that contains "https", cut
 * to start there, to the presenter. addRecordHostResult hides the input panel mClBefore and shows
 * the error, already-recorded or record panel. confirmRecordHostResult swaps the record panel for
 * the success panel. Each result panel has a button that returns to mClBefore, and the record
 * panel's add button calls the presenter again with the same bean.
 */
package com.talravel.aidata.mvp.tiktok.record.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.record.impl.RecordHostContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.tiktok.record.presenter.RecordHostPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_record_tiktok_host.*

class RecordHostActivity : BaseInjectActivity<RecordHostPresenter>(),RecordHostContract.View{
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_record_tiktok_host
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this activity as the presenter's view is what lets results come back; without
        // it the presenter's mView?. calls would do nothing.
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener {
            finish()
        }
        mTvComfirm.setOnClickListener {
            val string = mEtLink.text.toString()
            // Empty text makes no request. The text watcher below also disables the button while
            // the field is empty.
            if (string.isNullOrEmpty()){
                return@setOnClickListener
            }
            // keep only the part of the pasted text starting at the link
            if (string.contains("https")){
                // The text is cut at the first "https" and the prefix is restored. For example,
                // "abc https-x" splits with limit 2 into ["abc ", "-x"], giving "https-x"; any
                // later "https" stays inside the second part.
                val url = "https"+string.split("https", limit = 2)[1]
                mPresenter.addRecordHost(url)
            }else{
                // Text without "https" is rejected locally with a toast and no request is sent, so
                // a link starting with plain http also ends here.
                ToastUtils.showToast("填写链接格式有误，请填写正确的达人主页链接")
            }
        }
        mEtLink.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                mTvComfirm.isEnabled = !TextUtils.isEmpty(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        mTvInfo.setOnClickListener {
            // Opens the tips screen with position 1 passed as an extra.
            startActivity(Intent(this,RecordHostTipsActivity::class.java).putExtra("position",1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeInputSoft()
    }

    // Hides the soft keyboard for mEtLink and moves focus to the title bar, so the edit field no
    // longer holds focus.
    private fun closeInputSoft(){
        AppUtils.hideInputMethod(mContext!!, mEtLink)
        mClTitle.requestFocus()
    }

    override fun addRecordHostResult(isSuccess: Boolean,bean: RecordHostBean?) {
        // The field is cleared and the keyboard hidden for both outcomes, before any panel is
        // chosen.
        mEtLink.setText("")
        closeInputSoft()
        // mClBefore is hidden in every case. The branches below choose what is shown instead; a
        // success with a null bean or another status shows no new panel here.
        mClBefore.visibility = View.GONE
        if (isSuccess){
            mClError.visibility = View.GONE
            // Status 1 means the already-recorded panel. Its check button opens the host detail
            // screen with streamerId as the "id" extra.
            if (bean!=null&&bean.status==1){
                GlideUtil.loadUserCircle(this,bean.avatar,mIvAlreadyHost)
                mTvAlreadyHostName.text = bean.username
                mTvAlreadyHostInfo.text = "抖音号 "+bean.shortId
                // These listeners are set again on each result and replace the earlier ones, so
                // the buttons always act on the latest bean.
                mTvAlreadyBack.setOnClickListener {
                    mClAlreadyRecord.visibility = View.GONE
                    mClBefore.visibility = View.VISIBLE
                }
                mTvCheckHost.setOnClickListener {
                    val intent = Intent(this, TikTokHostDetailActivity::class.java)
                    intent.putExtra("id",bean.streamerId)
                    startActivity(intent)
                }
                mClAlreadyRecord.visibility = View.VISIBLE
                mClRecord.visibility = View.GONE
            }else if (bean!=null&&bean.status==0){
                GlideUtil.loadUserCircle(this,bean.avatar,mIvHost)
                mTvHostName.text = bean.username
                mTvHostInfo.text = "抖音号 "+bean.shortId
                mTvAddRecord.setOnClickListener {
                    mPresenter.confirmRecordHost(bean)
                }
                mClAlreadyRecord.visibility = View.GONE
                mClRecord.visibility = View.VISIBLE
            }
        }else{
            // Failure shows the error panel, and its back button restores the input panel so
            // another link can be tried.
            mClError.visibility = View.VISIBLE
            mTvBackCommit.setOnClickListener {
                mClError.visibility = View.GONE
                mClBefore.visibility = View.VISIBLE
            }
        }
    }

    override fun confirmRecordHostResult() {
        // Called only after the server accepted the confirmation. The success panel's button hides
        // it and brings back the input panel.
        mClRecord.visibility = View.GONE
        mClSuc.visibility = View.VISIBLE
        ToastUtils.showToast("提交成功，达人数据将会在48小时内更新")
        mTvAddRecordSuc.setOnClickListener {
            mClSuc.visibility = View.GONE
            mClBefore.visibility = View.VISIBLE
        }
    }
}
