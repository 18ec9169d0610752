/*
 * Shows a dropdown list of strings in a full-screen popup window whose list starts just below an
 * anchor view, with an optional dim layer and a gray or white rounded list background. Callers
 * feed it strings through setAdapterData or adapterData and mark a row with setSelect. A tapped
 * row is passed to OnDropDownPopupCallback and the window is then dismissed. The callback also
 * receives the PopupWindow to configure it, either from configWindow or, if the window already
 * exists, right away from setCallback. The list's top position and side insets are worked out in
 * configTopOffset from the anchor's location and the values stored by setPadding.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.widget.PopupWindowExt
import com.talravel.aidata.widget.changeVisibleState

open class SimpleRankPopupManager(
    context: Context,
    private var callback: OnDropDownPopupCallback? = null,
    private val hasDimBackground: Boolean = true,
    private val isGrayBg: Boolean = true,
    private val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) : BasePopupManager(context) {


    /**
     * Subclasses may swap in another adapter, and initView gives whichever adapter is in use the
     * theme strategy passed to the constructor.
     */
    protected open var mRankAdapter: BaseRankAdapter = BaseRankAdapter()

    /**
     * If the window was already built, the new callback configures it at once, because
     * configWindow only hands the window to the callback that was set when it ran.
     */
    fun setCallback(cb: OnDropDownPopupCallback) {
        this.callback = cb
        mWindow?.let {
            cb.configWindows(it)
        }
    }

    /**
     * A value of -1 means no height cap. It is read only inside initRecyclerView, so it must be
     * set before the view is initialised to take effect.
     */
    var mMaxHeight = -1

    private var mRvList: RecyclerView? = null

    override fun initView(contentView: View) {
        mRankAdapter.mThemeStrategy = themeStrategy
        val rvList = contentView.findViewById<RecyclerView>(R.id.mRvList)
        initRecyclerView(rvList)
        contentView.findViewById<View>(R.id.v_dim_background)?.changeVisibleState(hasDimBackground)
        if (isGrayBg) {
            rvList.setBackgroundResource(R.drawable.bg_corner_8_gray_fafbfc_shape)
        } else {
            rvList.setBackgroundResource(R.drawable.bg_corner_8_white_shape)
        }
    }

    var mPaddingLeft = 0
    var mPaddingRight = 0

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationInWindow(location)
        // The top padding pushes the list to the anchor's bottom edge, excluding the status bar.
        // For example, an anchor with top 300, height 100 and a 60 px status bar gives 340.
        val offset = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.findViewById<View>(R.id.fl_parent).setPadding(mPaddingLeft, offset, mPaddingRight, 0)
    }

    fun setPadding(left: Int, right: Int) {
        this.mPaddingLeft = left
        this.mPaddingRight = right
    }

    private fun initRecyclerView(rv: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        // A tap is forwarded only when the row exists and a callback is set. The refresh and
        // dismiss run in every case.
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mRankAdapter.getItem(position)
            if (item != null && callback != null) {
                callback!!.onItemClickListener(mRankAdapter, position)
            }
            mRankAdapter.notifyDataSetChanged()
            mWindow?.dismiss()
        }
        rv.adapter = mRankAdapter
        // The cap is applied only when the view really is a MaxHeightRecyclerView and a height was
        // set.
        rv.takeIf { it is MaxHeightRecyclerView && mMaxHeight != -1 }?.let {
            (it as MaxHeightRecyclerView).setMaxHeight(mMaxHeight)
        }
        this.mRvList = rv
    }

    override fun createPopupWindow(): PopupWindow {
        // The window fills the whole screen, so the list's on-screen position comes only from the
        // padding set on fl_parent in configTopOffset.
        return PopupWindowExt(null, mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    open fun setAdapterData(list: List<String>) {
        mRankAdapter.setNewData(list)
        // New data is shown from its first row, even if the old list was scrolled.
        mRvList?.scrollToPosition(0)
        mRankAdapter.notifyDataSetChanged()
    }

    fun getAdapterData(): List<String> {
        return mRankAdapter.data
    }

    /**
     * getAdapterData / setAdapterData as a property.
     */
    var adapterData: List<String>
        @JvmName("adapterDataValue") get() = getAdapterData()
        @JvmName("adapterDataAssign") set(value) = setAdapterData(value)

    open fun setSelect(position: Int) {
        mRankAdapter.setPosition(position)
        mRvList?.scrollToPosition(position)
    }

    override fun configWindow(window: PopupWindow) {
        (window as? PopupWindowExt)?.mProxyDismissListener = (object : PopupWindowExt.OnProxyDismissListener() {
            override fun onDismiss() {
                super.onDismiss()
                (context as? CommonActivity)?.removeDialogIntoList(this@SimpleRankPopupManager)
            }
        })
        callback?.configWindows(window)
    }

    interface OnDropDownPopupCallback {

        fun configWindows(window: PopupWindow)

        fun onItemClickListener(adapter: BaseRankAdapter, position: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_category_select_top
    }
}
