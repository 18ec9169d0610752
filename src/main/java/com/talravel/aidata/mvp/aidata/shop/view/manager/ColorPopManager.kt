/*
 * Shows a full-screen color picker popup: a four-column grid of ColorsBean entries with reset and
 * confirm buttons. The adapter keeps the selection by color name. Confirm maps the selected names
 * back to beans, reports them through the callback, then dismisses. The content is padded down so
 * the grid starts just below the anchor view.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.shop.view.adapter.ColorAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.widget.PopupWindowExt
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

class ColorPopManager(context: Context,callback: OnPopManagerCallback) :
    BasePopupManager(context) {

    private var mOnPopManagerCallback: OnPopManagerCallback = callback
    /**
     * Created in initView, so setAdapter and setColor must not run before the view is built, or
     * Kotlin throws on the uninitialized property.
     */
    private lateinit var mColorsAdapter: ColorAdapter

    override fun initView(contentView: View) {
        mColorsAdapter = ColorAdapter()

        mColorsAdapter.setOnItemClickListener { adapter, view, position ->
            mColorsAdapter.select((mColorsAdapter.getData()[position]).name)
        }

        contentView.findViewById<RecyclerView>(R.id.rvColor).layoutManager = GridLayoutManager(context, 4)
        contentView.findViewById<RecyclerView>(R.id.rvColor).adapter = mColorsAdapter

        contentView.findViewById<TextView>(R.id.tvReset).setOnClickListener {
            mColorsAdapter.clearAll()
        }

        // Selected beans follow the adapter's data order, not tap order. Selected names with no
        // matching bean are dropped.
        contentView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val select= mutableListOf<ColorsBean>()

            mColorsAdapter.getData().forEach {
                if (mColorsAdapter.mSelect.contains(it.name)){
                    select.add(it)
                }
            }
            mOnPopManagerCallback.onColorSelected(select)
            mWindow?.dismiss()
        }

    }

    override fun getLayoutId(): Int = R.layout.pop_window_color

    override fun configTopOffset(parent: View) {
        // anchor距屏幕顶部的距离 - 状态栏高度 + anchor高度即为顶部间距(padding)
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Example: an anchor top at y=300 on screen, a status bar of 60 and an anchor height of
        // 100 give a top padding of 340.
        val topOffset =
            location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.setPadding(0, topOffset, 0, 0)
    }

    override fun configWindow(window: PopupWindow) {
        mOnPopManagerCallback.configWindows(window)
    }

    /**
     * Fills the screen in both directions; the padding from configTopOffset keeps the content
     * below the anchor.
     */
    override fun createPopupWindow(): PopupWindow {
        return object :
            PopupWindowExt(null,mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

        }
    }

    interface OnPopManagerCallback : BaseDropDownPopupManager.OnBaseDropDownPopupCallback {
        /**
         * 颜色选择完毕
         */
        fun onColorSelected(colorList:List<ColorsBean>?)
    }

    fun setAdapter(list: MutableList<ColorsBean>){
        mColorsAdapter.setNewData(list)
    }

    fun setColor(color: MutableList<String>){
        mColorsAdapter.select(color)
    }
}
