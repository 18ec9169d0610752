/*
 * Shows a category list in a popup placed just below an anchor view. initView binds the layout and
 * builds the list; configTopOffset reads mBinding, so it depends on initView having run first. A
 * tapped row is passed to the callback together with the adapter, then the rows are refreshed and
 * the window is closed. Callers supply the rows through setAdapterData and the highlighted id
 * through setSelectId; the callback also configures the PopupWindow itself.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.databinding.DialogCategorySelectTopBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.utils.AppUtils

class CategoryDropDownPopupManager(
    context: Context,
    var callback: OnDropDownPopupCallback
) :
    BasePopupManager(context) {

    /**
     * Assigned in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: DialogCategorySelectTopBinding

    private val mCategoryAdapter = CategoryAdapter("")

    override fun getLayoutId(): Int {
        return R.layout.dialog_category_select_top
    }

    override fun initView(contentView: View) {
        mBinding = DialogCategorySelectTopBinding.bind(contentView)

        // Caps the list at 360dp, converted to pixels, so long category lists scroll inside the
        // popup.
        mBinding.mRvList.setMaxHeight(AppUtils.dp2px(360f))

        initRecyclerView(mBinding.mRvList)

    }

    /**
     * 用于配置顶部偏移量
     */
    override fun configTopOffset(parent: View) {
        val pos = IntArray(2)
        parent.getLocationOnScreen(pos)
        // Top padding equals the anchor's screen y plus its height, minus the status bar height.
        // For example, with y 300, height 100 and a 60 px status bar, the padding is 340 px.
        mBinding.mCl.setPadding(0, pos[1] + parent.height - StatusBarUtil.getStatusBarHeight(parent.context),0,0)
    }

    private fun initRecyclerView(rv: RecyclerView) {
        val ll = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = ll

        // A null item skips the callback, but the rows are still refreshed and the popup still
        // closes.
        mCategoryAdapter.setOnItemClickListener { _, _, position ->
            val mItem = mCategoryAdapter.getItem(position)
            mItem?.let {
                callback.onItemClickListener(mCategoryAdapter, it)
            }

            // Runs after the callback, which has received the adapter, so any selection change it
            // made is redrawn.
            mCategoryAdapter.notifyDataSetChanged()
            mWindow?.dismiss()
        }

        rv.adapter = mCategoryAdapter
    }

    override fun configWindow(window: PopupWindow) {
        callback.configWindows(window)
    }

    fun getWindow(): PopupWindow? = mWindow

    fun setAdapterData(list: List<CategoryBean>) {
        mCategoryAdapter.setNewData(list)
    }

    fun setSelectId(id: String?) {
        mCategoryAdapter.mSelectedId = id
    }


    interface OnDropDownPopupCallback {
        /**
         * 用于配置PopupWindow
         */
        fun configWindows(window: PopupWindow)

        /**
         * PopupWindow列表点击事件回调
         */
        fun onItemClickListener(adapter: CategoryAdapter, item: CategoryBean)
    }
}
