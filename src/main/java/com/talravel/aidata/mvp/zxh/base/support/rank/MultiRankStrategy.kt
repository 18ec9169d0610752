/*
 * Keeps two-level rank data, a map from first-level rank name to its second-level items, and
 * drives a MultiRankPopupManager that is built on the first showRankList call. inflateData and
 * setDefaultSelectItemName must run before that first call, because the adapter data and the
 * default selection reach the popup only once, when it is created. A name given to
 * selectSelectItem is applied on the next show, and second-level clicks are reported through the
 * inherited callback.
 */
package com.talravel.aidata.mvp.zxh.base.support.rank

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.tiktok.brand.view.widget.MultiRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2

class MultiRankStrategy(
        context: Context,
        themeStrategy: BaseThemeStrategy
) : BaseRankStrategy(context, themeStrategy) {

    private lateinit var mMultiRankPopupManager: MultiRankPopupManager

    /**
     * Accumulates across inflateData calls; being a HashMap, loops over it do not follow insertion
     * order.
     */
    private var mMapSort: HashMap<String, List<TikTokGalleryChildItem>> = HashMap()

    private var mSortList: MutableList<String> = ArrayList()

    private var defaultFirstName: String = ""
    private var defaultSecondName: String = ""

    override fun selectSelectItem(selectItem: String?) {
        mCurrentSelectName = selectItem ?: ""
    }

    override fun setDefaultSelectItemName(selectItemName: String?) {
        if (selectItemName == null) {
            return
        }
        val mapSort = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        // Keeps every first-level rank whose list contains an item with this name; the first such
        // key becomes the default rank, and its first item, not necessarily the named one, becomes
        // the default second-level item.
        mMapSort.forEach { (k, list) ->
            list.firstOrNull {
                it.name == selectItemName
            }?.let { _ ->
                mapSort[k] = list
            }
        }

        defaultFirstName = mapSort.keys.firstOrNull() ?: ""
        defaultSecondName = mapSort[defaultFirstName]?.firstOrNull()?.name ?: ""
    }

    override fun showRankList(anchorView: View) {
        initMultiRankPopupManager()
        if (mCurrentSelectName.isNotBlank()) {
            // "first@~@second" selects a second-level item under the given first-level rank
            if (mCurrentSelectName.contains("@~@")) {
                // For "A@~@B" this gives first name A and second name B; with more separators the
                // last piece is used as the second name, and a selection is made only if B exists
                // under A.
                val strings = mCurrentSelectName.split("@~@")
                val firstSelectName = strings.firstOrNull() ?: ""
                val secondSelectName = strings.lastOrNull() ?: ""
                val selectItem = mMapSort[firstSelectName]?.firstOrNull {
                    it.name == secondSelectName
                }
                if (selectItem != null) {
                    mMultiRankPopupManager.select(firstSelectName, secondSelectName)
                }
            } else {
                // A plain name is searched for across all first-level lists, and the first
                // matching rank in map order is selected.
                val mapSort = mutableMapOf<String, List<TikTokGalleryChildItem>>()
                mMapSort.forEach { (t, list) ->
                    if (list.map { it.name }.contains(mCurrentSelectName)) {
                        mapSort[t] = list
                    }
                }
                val firstName = mapSort.keys.firstOrNull()
                if (firstName != null) {
                    mMultiRankPopupManager.select(firstName, mCurrentSelectName)
                }
            }
            // Cleared whether or not a match was found, so a pending name is tried only once.
            mCurrentSelectName = ""
        }
        mMultiRankPopupManager.showPopupWindow(anchorView)
    }


    private fun initMultiRankPopupManager() {
        if (::mMultiRankPopupManager.isInitialized) return
        mMultiRankPopupManager = MultiRankPopupManager(context, object : MultiRankPopupManager.OnDropDownPopupCallback {
            override fun onSecondItemClickListener(adapter: TiktokSecondAdapter2, firstRank: String, secondRankPosition: Int) {
                // A missing first-level rank gives null, so the popup is told to select an empty
                // name and no click is reported.
                val item = mMapSort[firstRank]?.get(secondRankPosition)

                mMultiRankPopupManager.select(firstRank, item?.name ?: "")

                if (item != null) {
                    mCallback?.onItemClick(item)
                }
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mCallback?.onRankListDismiss()
                }
            }
        }, themeStrategy = themeStrategy)
        mMultiRankPopupManager.setAdapterData(mSortList, mMapSort)
        // These names stay empty unless setDefaultSelectItemName found a match before this point.
        mMultiRankPopupManager.select(defaultFirstName, defaultSecondName)
    }

    override fun inflateData(map: Map<String, List<TikTokGalleryChildItem>>) {
        mMapSort.putAll(map)
        mSortList.addAll(map.keys.toList())
    }

}
