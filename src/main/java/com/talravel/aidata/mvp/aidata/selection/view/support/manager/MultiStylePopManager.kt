/*
 * Shows a two-level multi-select popup in which a list of property names drives a second list
 * holding that property's values, and hands the chosen values back through a callback. initView
 * creates both adapters and wires the click handlers. setAdapter and setSelect therefore change
 * nothing until it has run, because the adapters are null before then. A first-level tap selects
 * that name and reloads the second list, and a second-level tap records the value under the
 * selected name. Confirm passes the second adapter's selection map to onStyleSelected. Reset and
 * setAdapter clear both levels, and both lists share one height derived from the first list's
 * size.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

/**
 * @描述 二级多选属性管理器
 */
class MultiStylePopManager(context: Context, callback: OnPopManagerCallback) : BasePopupManager(context) {
    private lateinit var mRvFirst: RecyclerView
    private lateinit var mRvSecond: RecyclerView

    private val mOnPopManagerCallback = callback
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.pop_window_rank_both_list2
    }

    override fun initView(contentView: View) {
        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)
        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)

        //一级标题
        mRvFirst = contentView.findViewById(R.id.mRvListFirst)
        mRvFirst.layoutManager = LinearLayoutManager(mRvFirst.context)
        mRvFirst.adapter = mBasePropertyFirstAdapter

        //二级标题
        mRvSecond = contentView.findViewById(R.id.mRvListSecond)
        mRvSecond.layoutManager = LinearLayoutManager(mRvSecond.context)
        mRvSecond.adapter = mBasePropertySecondAdapter

        // Tapping the name that is already selected does nothing. A null propertyName returns
        // before any state changes. Otherwise the name is selected, newData refills the second
        // list with that name and its values, and the list scrolls to the top.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener

            val selectFirstCategory = mBasePropertyFirstAdapter?.selectItem ?: ""
            if (bean.propertyName?.contentEquals(selectFirstCategory) == true) {
                return@setOnItemClickListener
            }
            mBasePropertyFirstAdapter?.selectItem(bean.propertyName ?: return@setOnItemClickListener)
            mBasePropertySecondAdapter?.newData(bean.propertyName ?: return@setOnItemClickListener, bean.propertyValue)
            mRvSecond.scrollToPosition(0)
        }

        // This replaces the second list's data with the bean's values only, unlike the click path
        // above, which also passes the name through newData.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })

        val inflater = LayoutInflater.from(context)
        val emptyViewSecond = inflater.inflate(R.layout.empty_category_list, mRvSecond, false) as TextView
        emptyViewSecond.text = context.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.setEmptyView(emptyViewSecond)
        // Non-String items are ignored. The value is passed to selectId together with the current
        // first-level name, which is an empty string when nothing is selected.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val second = adapter.data[position] as? String ?: return@setOnItemClickListener
            val selectFirstCategory = mBasePropertyFirstAdapter?.selectItem ?: ""
            mBasePropertySecondAdapter?.selectId(selectFirstCategory, second)
        }

        // Reset empties the second list and its selections and deselects the first level, but
        // leaves the first-level data in place.
        contentView.findViewById<TextView>(R.id.mTvReset).setOnClickListener {
            mBasePropertySecondAdapter?.setNewData(null)
            mBasePropertySecondAdapter?.clearList()
            mBasePropertyFirstAdapter?.selectItem("")
        }

        // The callback and dismiss run only when mSelectList is non-null, so a null selection
        // leaves the popup open.
        contentView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            mBasePropertySecondAdapter?.mSelectList?.apply {
                mOnPopManagerCallback.onStyleSelected(this)
                mWindow?.dismiss()
            }
        }
    }

    override fun configTopOffset(parent: View) {
        val loctions = IntArray(2)
        parent.getLocationOnScreen(loctions)

        //最重要，设置偏移
        //因为 windows 是全屏的，如果设置全屏，会遮住状态栏，所以 windows 的布局应该从状态栏下面开始
        val offset = loctions[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        // The content is padded down to the anchor's bottom edge, measured below the status bar.
        // For example, with the parent's top at 300px, a 60px status bar and a parent height of
        // 100px, the padding is 340px.
        mWindowContentView.setPadding(0, offset, 0, 0)
    }

    override fun configWindow(window: PopupWindow) {
        mOnPopManagerCallback.configWindows(window)
    }

    fun setAdapter(list: List<PropertyBean>) {
        mBasePropertyFirstAdapter?.selectItem("")
        mBasePropertyFirstAdapter?.setNewData(list)
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        updateRvHeight()
    }

    /**
     * Both lists get the same height from the first list's size. Eight items give 6×50dp, five
     * give 250dp, and three or fewer give 200dp, so four items also get 200dp.
     */
    private fun updateRvHeight() {
        val size = mBasePropertyFirstAdapter?.data?.size ?: 0
        val height = when {
            size > 6 -> 6 * AppUtils.dp2px(50F)
            size < 4 -> AppUtils.dp2px(200F)
            else -> size * AppUtils.dp2px(50F)
        }
        mRvFirst.layoutParams?.height = height
        mRvSecond.layoutParams?.height = height
    }

    /**
     * Only the map's first entry chooses the first-level item and the values shown, while the
     * whole map goes to selectList. An empty map does nothing, and an unknown name passes null
     * values to newData.
     */
    fun setSelect(map: LinkedHashMap<String, ArrayList<String>>) {
        map.toList().getOrNull(0)?.also {
            val first = it.first
            val list = mBasePropertyFirstAdapter?.data?.find { bean ->
                bean.propertyName == first
            }?.propertyValue
            mBasePropertyFirstAdapter?.selectItem(first)
            mBasePropertySecondAdapter?.selectList(map)
            mBasePropertySecondAdapter?.newData(first, list)
        }
    }

    /**
     * This interface adds onStyleSelected to the inherited callback, whose configWindows is called
     * from configWindow.
     */
    interface OnPopManagerCallback : BaseDropDownPopupManager.OnBaseDropDownPopupCallback{
        fun onStyleSelected(map: Map<String, ArrayList<String>>)
    }
}
