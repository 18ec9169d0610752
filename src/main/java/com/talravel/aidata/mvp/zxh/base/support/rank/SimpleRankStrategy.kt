/*
 * Shows a single-level rank list in a SimpleRankPopupManager created on the first showRankList
 * call. Only the first key's list from inflateData is used: the raw items are kept for click
 * callbacks, and their names, in the same order, drive the adapter and the selection lookups, so a
 * clicked position indexes both lists.
 */
package com.talravel.aidata.mvp.zxh.base.support.rank

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

class SimpleRankStrategy(
        context: Context,
        themeStrategy: BaseThemeStrategy
) : BaseRankStrategy(context, themeStrategy) {

    private lateinit var mSimpleRankPopupManager: SimpleRankPopupManager
    private var mSortList: MutableList<String> = ArrayList()
    private var defaultSelect: String = ""

    private val mRawSortList: MutableList<TikTokGalleryChildItem> = mutableListOf()

    override fun showRankList(anchorView: View) {
        initSimplePopupManager()
        // A pending name must match exactly; it is cleared only when found, so an unmatched name
        // stays pending for the next show.
        val indexOfSort = mSortList.indexOf(mCurrentSelectName)
        if (indexOfSort != -1) {
            mSimpleRankPopupManager.setSelect(indexOfSort)
            mCurrentSelectName = ""
        }
        mSimpleRankPopupManager.showPopupWindow(anchorView)
    }

    override fun selectSelectItem(selectItem: String?) {
        mCurrentSelectName = selectItem ?: ""
    }

    override fun setDefaultSelectItemName(selectItemName: String?) {
        if (selectItemName == null) {
            return
        }
        // Looks the name up in mSortList, so it only takes effect after inflateData; before that
        // the default stays empty.
        defaultSelect = mSortList.firstOrNull {
            it == selectItemName
        } ?: ""
    }

    private fun initSimplePopupManager() {
        if (::mSimpleRankPopupManager.isInitialized) return
        val sortList = mSortList
        mSimpleRankPopupManager = SimpleRankPopupManager(context, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val rankItem = mRawSortList[position]
                mSimpleRankPopupManager.setSelect(position)

                mCallback?.onItemClick(rankItem)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mCallback?.onRankListDismiss()
                }
            }
        }, themeStrategy = themeStrategy)
        mSimpleRankPopupManager.setAdapterData(sortList)
        // indexOf gives -1 when no default name was matched.
        mSimpleRankPopupManager.setSelect(sortList.indexOf(defaultSelect))
    }

    override fun inflateData(map: Map<String, List<TikTokGalleryChildItem>>) {
        val list = map.keys.firstOrNull()?.let { map[it] } ?: emptyList()
        mRawSortList.addAll(list)
        // Rebuilt from all accumulated raw items, so repeated calls append to the list rather than
        // replace it.
        mSortList = mRawSortList.map { it.name }.toMutableList()
    }

}
