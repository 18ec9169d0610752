/*
 * Shows a paged list of inspiration items in a bottom-anchored dialog and reports picks, create
 * requests and closing to the caller through four callbacks. onCreate builds the list and requests
 * the first page, and the caller answers through addData, which appends items and re-flags the
 * remembered selection. isAdd and mSelectedId are shared by the click handler, addData and the
 * EventBus handler. The dialog listens on EventBus only between show and onStop.
 */
package com.talravel.aidata.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationListDialogAdapter
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseCollectDialog(context: Context,
                             loadMore: () -> Unit,
                             onConfirm: (InspirationBean,Int) -> Unit,
                             onCreate: () -> Unit,
                             onDismiss: (Boolean) -> Unit

) : Dialog(context) {

    var mLoadMore: () -> Unit = loadMore
    var mOnConfirm: (InspirationBean,Int) -> Unit = onConfirm
    var mOnCreate: () -> Unit = onCreate
    var mOnDismiss: (Boolean) -> Unit = onDismiss

    /**
     * Latches to true once a type 0 pick happens or a create event carries an id, and is passed to
     * mOnDismiss.
     */
    private var isAdd: Boolean = false
    open var mAdapter: InspirationListDialogAdapter? = null
    var mData: List<InspirationBean>? = null
    /**
     * Running count of items appended by addData; it is reset to 0 whenever the list is reloaded.
     */
    var mStart: Int = 0
    private var mSelectedId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_to_ideas)
        window?.attributes?.width = AppUtils.getScreenWidth()
        window?.attributes?.height = AppUtils.getScreenHeight() * 7 / 10
        window?.setWindowAnimations(R.style.bottom_dialog_animation)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mAdapter = InspirationListDialogAdapter(context, R.layout.item_add_to_ideas)
        // Type 0 records the item id and closes the dialog; any other type clears the remembered
        // id.
        mAdapter?.clickEvent { item, type ->
            mOnConfirm.invoke(item,type)
            if(!isAdd){
                isAdd= type == 0
            }
            if (type==0){
                mSelectedId = item.id?:""
                dismiss()
            }else{
                mSelectedId = ""
            }
        }
        findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mLoadMore.invoke()
        }, findViewById<RecyclerView>(R.id.mRvList))
        // Calls the callback itself and then super.dismiss, skipping the override, so mOnDismiss
        // fires once rather than twice.
        findViewById<TextView>(R.id.mTvFinish).setOnClickListener {
            mOnDismiss.invoke(isAdd)
            super.dismiss()
        }
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCreate).setOnClickListener {
            // hide keeps the dialog alive, and because onStop does not run, its EventBus
            // registration stays. A create event can therefore still reload the list.
            hide()
            mOnCreate.invoke()
        }
        mLoadMore.invoke()
    }

    open fun addData(data: List<InspirationBean>?) {
        // A null or empty page ends load-more paging.
        if (data.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd(true)
        } else {
            data.forEach { itemBean ->
                if(itemBean.id ==  mSelectedId){
                    itemBean.currentFlag = 1
                    mOnConfirm.invoke(itemBean,0)
                }
            }
            mAdapter?.addData(data)
            mStart += data.size
            mAdapter?.loadMoreComplete()
            mAdapter?.notifyDataSetChanged()
        }
    }

    open fun changeSuc(id: String) {
        //发送消息给页面，通知收藏状态改变
        EventBus.getDefault().post(BaseEventBean(10, "collect"))
    }

    override fun dismiss() {
        super.dismiss()
        mOnDismiss.invoke(isAdd)
    }

    override fun show() {
        super.show()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun refreshDialog(eventBean: BaseEventBean) {
        if (eventBean.eventId == 10) {
            val value = eventBean.eventObj as String
            // A delete or create event reloads from the first page by emptying the adapter,
            // resetting mStart and calling mLoadMore. A create event with an id also sets isAdd
            // and remembers that id, so addData can flag the item when it arrives.
            if (value == "delete" || value.contains("create")) {
                if(value.contains("create")&&!eventBean.eventObjId.isNullOrBlank()){
                    isAdd =true
                    mSelectedId = eventBean.eventObjId
                }
                mAdapter?.setNewData(null)
                mStart = 0
                mLoadMore.invoke()
            }
        }
    }
}
