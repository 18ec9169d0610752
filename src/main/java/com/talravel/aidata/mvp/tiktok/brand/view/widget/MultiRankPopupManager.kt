/*
 * Drives a two-level sort popup: a left list of category names and a right list of child items for
 * the chosen category, both styled by the theme strategy. Callers load data with setAdapterData
 * and may call select before the view exists; initGroup then reads the stored choice, falling back
 * to the first category. Tapping a category only swaps the right list, while tapping a child
 * records both levels, notifies the callback and closes the window.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2
import com.talravel.aidata.widget.changeVisibleState

/**
 * 双层筛选排序
 */
class MultiRankPopupManager(
    context: Context,
    var callback: OnDropDownPopupCallback,
    val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) : BasePopupManager(context) {

    private lateinit var mRvListFirst: RecyclerView
    private lateinit var mRvListSecond: RecyclerView
    private var mSecondAdapter: TiktokSecondAdapter2? = null
    private var mGroupAdapter: TiktokFirstAdapter? = null

    //第二层
    private var mMapSort: HashMap<String, List<TikTokGalleryChildItem>> = hashMapOf()
    //第一层
    private var mSortList: ArrayList<String> = arrayListOf()
    /**
     * Key of the chosen category and name of the chosen child; both are empty until select or a
     * child tap sets them.
     */
    private var mFirstSelectRank: String = ""
    private var mSecondSelectRank: String = ""


    override fun getLayoutId(): Int {
        return R.layout.pop_window_mul_rank
    }

    override fun initView(contentView: View) {
        mRvListFirst = contentView.findViewById(R.id.mRvListFirst)
        mRvListSecond = contentView.findViewById(R.id.mRvListSecond)
        initGroup()
    }

    override fun configTopOffset(parent: View) {
        val locations = IntArray(2)
        parent.getLocationOnScreen(locations)
        // The padding places the content just below the parent. For example, a parent at screen
        // y=300, 120px tall, with a 60px status bar gives 300 - 60 + 120 = 360.
        val top = locations[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.setPadding(0, top, 0, 0)

    }

    fun setAdapterData(
        sortList: List<String>,
        mapSort: HashMap<String, out List<TikTokGalleryChildItem>>
    ) {
        // Appends to what is already stored rather than replacing it; initGroup reads these
        // collections, so data loaded before the view is built sets the first display.
        mSortList.addAll(sortList)
        mMapSort.putAll(mapSort)
    }

    fun select(firstRank: String, secondRank: String) {
        this.mFirstSelectRank = firstRank
        this.mSecondSelectRank = secondRank
        // Before initGroup creates the adapters, only the stored names change, and initGroup
        // applies them when it runs.
        if (mSecondAdapter != null && mGroupAdapter != null) {
            mGroupAdapter?.setSelectPosition(mSortList.indexOf(firstRank))
            mSecondAdapter?.apply {
                // The second rank counts only if it exists under firstRank; otherwise mGroupId
                // becomes empty.
                mGroupId =
                    mMapSort[firstRank]?.find {
                        return@find it.name == mSecondSelectRank
                    }?.name ?: ""
            }
            mSecondAdapter?.setNewData(mMapSort[firstRank])

        }
    }

    private fun initGroup() {
        val contentView = mWindowContentView
        mRvListFirst.layoutManager = LinearLayoutManager(contentView.context, RecyclerView.VERTICAL, false)
        mGroupAdapter = TiktokFirstAdapter(R.layout.item_home_team)
        mGroupAdapter?.themeStrategy = themeStrategy
        mRvListFirst.adapter = mGroupAdapter
        mGroupAdapter?.setNewData(mSortList)
        if (mSortList.size == 1) {
            //只有一个一级分类时隐藏一级列表
            mRvListFirst.changeVisibleState(false)
        }
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            val group = mGroupAdapter?.getItem(position)
                ?: return@setOnItemClickListener
            mGroupAdapter?.mPosition = position
            // Going back to the chosen category restores the stored child name, while browsing any
            // other category clears it.
            if (mFirstSelectRank != group) {
                mSecondAdapter?.mGroupId = ""
            } else {
                mSecondAdapter?.mGroupId = mSecondSelectRank
            }
            mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
            mGroupAdapter?.notifyDataSetChanged()
        }
        //第二层
        mRvListSecond.layoutManager = LinearLayoutManager(contentView.context, RecyclerView.VERTICAL, false)
        mSecondAdapter = TiktokSecondAdapter2(R.layout.item_home_team)
        mSecondAdapter?.themeStrategy = themeStrategy
        mRvListSecond.adapter = mSecondAdapter
        var position2 = mSortList.indexOf(mFirstSelectRank)
        // If the stored category has no entry, as before any select, this falls back to the first
        // category and index 0. mSortList must then be non-empty, or mSortList[0] throws.
        val list = mMapSort[mFirstSelectRank] ?: mMapSort[mSortList[0]].apply { position2 = 0 }
        mGroupAdapter?.setSelectPosition(position2)
        mSecondAdapter?.apply {
            mGroupId =
                list?.find {
                    return@find it.name == mSecondSelectRank
                }?.name ?: ""
        }
        mSecondAdapter?.setNewData(list)
        val dataEmptyView2 =
            LayoutInflater.from(contentView.context).inflate(R.layout.empty_team_group, mRvListSecond as ViewGroup, false)
        mSecondAdapter?.apply {
            setEmptyView(dataEmptyView2)
            // The empty view is attached but switched off, so an empty child list shows nothing.
            isUseEmpty(false)
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val second = adapter.data[position] as TikTokGalleryChildItem
                mFirstSelectRank = second.parent
                mSecondSelectRank = second.name
                mGroupId = second.name
                notifyDataSetChanged()
                // The position passed is the child's index within its own category list.
                callback.onSecondItemClickListener(this, second.parent, position)
                mWindow?.dismiss()
            }
        }
    }

    /**
     * Gives both columns the same height; initView must have run first.
     */
    fun setHeight(height: Int){
        val contentView = mWindowContentView
        mRvListSecond.layoutParams.height = height
        mRvListFirst.layoutParams.height = height
    }

    override fun configWindow(window: PopupWindow) {
        callback.configWindows(window)
    }

    interface OnDropDownPopupCallback {
        fun configWindows(window: PopupWindow)
        fun onSecondItemClickListener(
            adapter: TiktokSecondAdapter2,
            firstRank: String,
            secondRankPosition: Int
        )
    }

    /**
     * Returns the first child with that name found across all categories, or null. If the same
     * name appears in several categories, HashMap iteration order decides which one is returned.
     */
    fun getSecondRankByName(rankStatus: String): TikTokGalleryChildItem? {
        mMapSort.forEach { entry ->
            val indexOfFirst = entry.value.indexOfFirst {
                it.name == rankStatus
            }
            if (indexOfFirst != -1) {
                return entry.value[indexOfFirst]
            }
        }
        return null
    }
}
