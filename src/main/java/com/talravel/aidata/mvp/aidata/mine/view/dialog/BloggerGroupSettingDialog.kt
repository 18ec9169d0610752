/*
 * Bottom sheet where the user ticks which groups a blogger belongs to. It either saves that choice
 * through the presenter or, when onlyGetGroupIdList is set, hands the ticked ids to
 * onGetGroupIdListCallback. show() registers on EventBus, attaches a presenter and requests the
 * group list; dismiss() detaches and unregisters. Group data flows from onGetGroupSuc into the
 * adapter, item clicks toggle inGroup on each bean, and Finish collects the ticked ids. An edit
 * event reloads the list, and mSelectIdList carries the earlier ticks across the reload.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.databinding.DialogAddIntoGroupBinding
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupEditDialog
import com.talravel.aidata.mvp.aidata.home.impl.BaseMonitorBloggerGroupContract
import com.talravel.aidata.mvp.aidata.home.presenter.BaseMonitorBloggerGroupPresenter
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean
import com.talravel.aidata.mvp.aidata.mine.view.adapter.BloggerInGroupSettingAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class BloggerGroupSettingDialog(private val mActivity: Activity, private val mBloggerId : String,
                                private val mSourceType: String ):BaseBottomDialog<DialogAddIntoGroupBinding>
    (mActivity,R.layout.dialog_add_into_group,DialogAddIntoGroupBinding::inflate), BaseMonitorBloggerGroupContract.View {

    /**
     * Found by id in onCreate; until then showLoading and hideLoading do nothing.
     */
    var mViewLoading:View? = null
    /**
     * Non-null means attached and registered; show() sets it up only while it is null, and
     * dismiss() tears down only when it is set. It is not reset to null after dismiss.
     */
    private var mPresenter: BaseMonitorBloggerGroupPresenter? = null

    /**
     * Ids to re-tick after a reload: filled by onEvent, then applied and cleared by onGetGroupSuc.
     */
    private val mSelectIdList = ArrayList<String>()
    var mAdapter: BloggerInGroupSettingAdapter? = null

    /**
     * When true, Finish skips the network call and only reports the ticked ids to the callback.
     */
    var onlyGetGroupIdList = false
    var onGetGroupIdListCallback: ((list: List<String>) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = BloggerInGroupSettingAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = mAdapter?.data?.get(position)
                // Flips between 0 and 1; any value other than 1 becomes 1, e.g. 2 becomes 1.
                bean!!.inGroup =  if (bean.inGroup == 1) 0 else 1
                mAdapter?.notifyItemChanged(position)
            }
        }
        mBinding.mRvList?.adapter = mAdapter
        mBinding.mRvList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewLoading = findViewById<View>(R.id.viewLoading)

        mBinding.mTvFinish.setOnClickListener {
            val list = ArrayList<String>()
            mAdapter?.data?.forEach {
                // A ticked bean with a null id adds an empty string to the list.
                if (it.inGroup == 1) list.add(it.id ?: "")
            }
            sendAddRequest(list)
        }

        mBinding.mTvCreate.setOnClickListener {
            if (AppUtils.isFastClick()){
                return@setOnClickListener
            }
            // The edit dialog's dismissal re-shows this sheet; show() then skips setup because
            // mPresenter is already set, so any reload comes from onEvent.
            val dialog = GroupEditDialog(mActivity,mSourceType)
            dialog.setOnDismissListener {
                show()
            }
            dialog.show()
            // hide() rather than dismiss() keeps the presenter attached and the EventBus
            // subscription alive while the edit dialog is open.
            hide()
        }

        mBinding.mTvBack.setOnClickListener { dismiss() }

    }

    override fun complete() {

    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // 70% of screen height, multiplied before the integer division, e.g. 2400 gives 1680.
        rootView.layoutParams?.height = AppUtils.getScreenHeight() * 7 / 10
    }

    private fun sendAddRequest(idList: ArrayList<String>){
        if (onlyGetGroupIdList){
            onGetGroupIdListCallback?.invoke(idList)
            dismiss()
            return
        }
        // Does nothing if show() never created the presenter.
        mPresenter?.addIntoGroup(mBloggerId,mSourceType,idList)
    }

    override fun onAddIntoGroupSuc() {
        dismiss()
    }

    override fun onGetGroupSuc(bloggerId: String, data: ArrayList<BloggerInGroupBean>?) {
        // Example: if ids a and b were ticked before the reload and the new data holds a, b and c,
        // then a and b are set to 1 and c keeps the server's value.
        if (mSelectIdList.isNotEmpty()){
            data?.forEach {
                if (mSelectIdList.contains(it.id)){
                    it.inGroup = 1
                }
            }
            mSelectIdList.clear()
        }
        mAdapter?.setNewData(data)
    }

    override fun onGetGroupFail(errorDesc: String?) {
        // Empties the list on failure instead of keeping stale rows.
        mAdapter?.setNewData(null)
        errorDesc?.let { ToastUtils.showToast(it) }
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun showInvalidAccount(type: Int) {
        dismiss()
        // Only activities of this base type get the invalid-account prompt; otherwise the sheet
        // just closes.
        if (mActivity is BaseInjectActivity<*>){
            mActivity.dialogShowInvalidAccount(type)
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()
        if (mPresenter != null) {
            mPresenter?.detachView()
            EventBus.getDefault().unregister(this)
        }
    }

    override fun show() {
        super.show()
        if (mPresenter == null){
            EventBus.getDefault().register(this)
            mPresenter = BaseMonitorBloggerGroupPresenter()
            mPresenter?.attachView(this)
            mPresenter!!.getRecommendGroup(mBloggerId, mSourceType)
        }
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // groups changed: keep the current selection (plus a newly created group) and reload
        if(event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT){
            mSelectIdList.clear()
            // A "create" event may carry the new group's id as a String; adding it here makes the
            // new group appear ticked after the reload.
            if (event.eventObjId == "create" && event.eventObj != null && event.eventObj is String){
                mSelectIdList.add(event.eventObj as String)
            }
            mAdapter?.data?.forEach {
                if (it.inGroup == 1 && it.id != null){
                    mSelectIdList.add(it.id!!)
                }
            }
            // The result arrives in onGetGroupSuc, which merges in mSelectIdList.
            mPresenter?.getRecommendGroup(mBloggerId, mSourceType)
        }
    }
}
