/*
 * Brand picker popup on SimpleRankPopupManager that adds a search field above the ranked list.
 * setAdapterData keeps a full copy of the entries in mData. Typing in mEt filters that copy
 * case-insensitively into the adapter and passes the text on for highlighting. setSelect clears
 * the search before selecting.
 */
package com.talravel.aidata.mvp.tiktok.live.view.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.live.view.adapter.SearchBrandPopManagerAdapter
import com.talravel.aidata.utils.AppUtils

class BrandSearchPopManager(
    context: Context,
    private var callback: SimpleRankPopupManager.OnDropDownPopupCallback? = null,
    private val hasDimBackground: Boolean = true,
    private val isGrayBg: Boolean = false,
    private val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) : SimpleRankPopupManager(
    context,
    callback,
    hasDimBackground,
    isGrayBg,
    themeStrategy
){
    override var mRankAdapter: BaseRankAdapter = SearchBrandPopManagerAdapter()

    override fun getLayoutId(): Int =R.layout.dialog_tiktok_live_brand_search_select_top

    private var mEt : EditText? = null

    override fun initView(contentView: View) {
        super.initView(contentView)

        val layoutParams = contentView.findViewById<RecyclerView>(R.id.mRvTopList).layoutParams
        // Fixes the list height at 360dp; if the list has no layout params, its height is left as
        // it was.
        layoutParams?.height = AppUtils.dp2px(360.0f)

        mEt = contentView.findViewById(R.id.mEt)

        mEt?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                (mRankAdapter as? SearchBrandPopManagerAdapter)?.searchKeyWords = p0?.toString() ?: ""
                // The filter runs on mData rather than on the adapter's data, so deleting
                // characters widens the list again and empty text restores every entry. For
                // example, "ad" keeps "Adidas" and drops "Nike".
                mRankAdapter.setNewData(mData.filter {
                    p0.isNullOrEmpty() || it.lowercase().contains(p0.toString().lowercase())
                })
            }

        })
    }


    private var mData = arrayListOf<String>()
    override fun setAdapterData(data: List<String>) {
        super.setAdapterData(data)
        mData.clear()
        mData.addAll(data)
    }

    override fun setSelect(position: Int) {
        // Here position indexes mData, the full unfiltered list; empty data or a negative position
        // does nothing.
        if (mData.size == 0 || position < 0) return
        // Clearing the text runs afterTextChanged, which puts the full list back in the adapter
        // before the parent selects by position.
        mEt?.setText("")
        super.setSelect(position)
        mRankAdapter.select(mData[position])
    }
}
