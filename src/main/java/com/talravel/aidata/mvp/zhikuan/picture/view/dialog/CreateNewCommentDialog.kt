/*
 * Bottom sheet that collects one comment and submits it through the presenter. Callers should call
 * setData (request parameters and hint) and setId before the user commits. show lazily creates the
 * presenter, attaches it and opens the keyboard. Commit adds the typed text to the parameters and
 * sends the request. A successful create posts a refresh event carrying the stored ids, and
 * dismiss hides the keyboard and detaches the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.app.Activity
import android.os.Build
import android.text.Editable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.databinding.DialogBottomCreateCommentBinding
import com.talravel.aidata.mvp.zhikuan.picture.impl.CreateNewCommentContract
import com.talravel.aidata.mvp.zhikuan.picture.model.CommentRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.presenter.CreateNewCommentPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class CreateNewCommentDialog(activity: Activity) : BaseBottomDialog<DialogBottomCreateCommentBinding>(activity, R.layout.dialog_bottom_create_comment
    , DialogBottomCreateCommentBinding::inflate), CreateNewCommentContract.View {
    private lateinit var mPresenter: CreateNewCommentPresenter
    /**
     * Request parameters copied in by setData; the commit click writes the typed text under
     * "content", so every other entry is sent along unchanged.
     */
    private val map = HashMap<String, String>()
    private val mActivity = activity
    /**
     * These ids are not part of the request map; they are only echoed back in the refresh event
     * after a successful create.
     */
    private var mCollectId = ""
    private var mInspirationId = ""

    override fun initView(rootView: View) {
        mBinding.mTvCancelEdit.setOnClickListener {
            dismiss()
        }

        mBinding.mTvCommit.setOnClickListener {
            val commentContent = mBinding.mEt.text.toString()
            // Only a truly empty field is rejected with a toast and nothing sent; whitespace-only
            // text still passes.
            if (commentContent.isEmpty()) {
                ToastUtils.showToast("请输入评论内容")
                return@setOnClickListener
            }
            // Overwrites any earlier "content" entry. For example, if setData supplied two
            // entries, the request carries three.
            map["content"] = commentContent
            mPresenter.createNewComment(map)
        }

        mBinding.mEt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val canSend = s.toString().isNotEmpty()
                // The mask is visible while the field is empty and gone once it holds at least one
                // character.
                mBinding.mDisableMask.visibility = if (canSend) View.GONE else View.VISIBLE
            }
        })
    }

    override fun initWindow() {
        super.initWindow()
        window?.apply {
            // On API 30 and up the decor no longer fits system windows, so the listener pads the
            // decor bottom by the IME height. An 800px keyboard gives 800px of padding, and a
            // hidden keyboard gives 0.
            if (Build.VERSION.SDK_INT >= 30) {
                setDecorFitsSystemWindows(false)
                // 监听IME insets变化
                val rootView = decorView
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    // 将IME高度作为view底部内边距
                    view.setPadding(0, 0, 0, imeInsets.bottom)
                    // Insets are returned unconsumed so child views still receive them.
                    insets
                }
            } else {
                // 低版本
                setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun show() {
        super.show()
        // The presenter is built only on the first show and reused afterwards, while attachView
        // runs on every show to pair with detachView in dismiss.
        if (!::mPresenter.isInitialized) {
            mPresenter = CreateNewCommentPresenter(App.instance.mApiComponent.getRetrofitHelper())
        }
        mPresenter.attachView(this)
        // Focus is requested before opening the keyboard so input goes to the comment field.
        mBinding.mEt.requestFocus()
        AppUtils.openKeyboard(mBinding.mEt, mActivity, true)
    }

    fun setData(map: HashMap<String, String>, hint: String) {
        // Clearing first drops every entry from an earlier setData, including a previously typed
        // content.
        this.map.clear()
        this.map.putAll(map)
        mBinding.mEt.hint = hint
    }

    fun setId(collectId: String, inspirationId: String) {
        mCollectId = collectId
        mInspirationId = inspirationId
    }

    override fun dismiss() {
        // The keyboard is hidden while the field is still attached, before the base dismiss runs.
        AppUtils.hideInputMethod(context, mBinding.mEt)
        super.dismiss()
        mPresenter.detachView()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    override fun onCreateSuc() {
        // Posts the refresh event with the ids from setId; dismiss then closes the sheet and
        // detaches the presenter.
        EventBus.getDefault().post(CommentRefreshEvent(0, mInspirationId, mCollectId))
        dismiss()
    }

    override fun showInvalidAccount(type: Int) {

    }

}
