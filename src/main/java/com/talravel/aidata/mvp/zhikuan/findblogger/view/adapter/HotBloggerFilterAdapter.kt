/*
 * Builds one filter row per FliterDataBean. Each row gets a titled FilterItemView with a
 * three-column option grid inflated into its content frame, and the grid is filled from the bean's
 * tree value. Tapping an option marks it selected in that grid and passes the row's itemName and
 * the option's name to the clickEvent callback. The shared paramsMap sets each row's shown value:
 * only the row whose itemName equals the "gender" entry shows and preselects the "type" entry, and
 * every other row shows "不限".
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class HotBloggerFilterAdapter(activity: Activity, layoutRes: Int, paramsMap: HashMap<String, String>) : BaseQuickAdapter<FliterDataBean, BaseViewHolder>(layoutRes) {

    /**
     * Reassigned on every convert, so it refers only to the most recently bound row's grid; the
     * click handler uses the adapter it is handed instead.
     */
    private var mAdapter: GoodsTypeAdapter? = null

    private val mActivity = activity
    private val mParamsMap = paramsMap
    /**
     * Must be set through clickEvent before any option is tapped, or the lateinit access throws.
     */
    private lateinit var mOnClick: (itemName: String, value: String) -> Unit
    private var collapseOtherItem: ((position: Int) -> Unit)? = null

    fun clickEvent(function: (itemName: String, value: String) -> Unit) {
        mOnClick = function
    }

    fun collapseOtherItem(function: (position: Int) -> Unit) {
        collapseOtherItem = function
    }

    override fun convert(helper: BaseViewHolder?, item: FliterDataBean?) {
        helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.setTitle(item?.itemName
                ?: "")

        // Clearing the frame first keeps a recycled row from stacking a second grid under the old
        // one.
        helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.mView?.findViewById<FrameLayout>(R.id.flContent)?.removeAllViews()
        // With a non-null root, inflate attaches the layout and returns that root frame, so the
        // lookups below search inside it.
        val mTypeView = mActivity.layoutInflater.inflate(R.layout.layout_hotblogger_filter, helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.mView?.findViewById<FrameLayout>(R.id.flContent))
        mTypeView.findViewById<RecyclerView>(R.id.mRvFliter).setBackgroundColor(AppUtils.getColor(R.color.white))
        mTypeView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        mTypeView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as ChildrenBean)
            (adapter as GoodsTypeAdapter).select(bean.name)
            mOnClick(item?.itemName ?: "", bean.name ?: "")
        }

        // Round-trips the untyped tree value through JSON to get an ItemTreeValueBean; a null
        // value serializes to "null" and parses back to null, leaving the grid empty.
        val treeValue = GsonUtil.mGson.toJson(item?.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(treeValue, ItemTreeValueBean::class.java)

        if (mParamsMap.containsKey("gender")) {
            // Example: with gender "A" and type "B", the row named "A" shows and selects "B",
            // while a row named "C" shows "不限".
            if (mParamsMap["gender"] == item?.itemName) {
                helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.setValue(mParamsMap["type"])
                mAdapter?.select(mParamsMap["type"])
            } else {
                helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.setValue("不限")
            }
        } else {
            helper?.itemView?.findViewById<FilterItemView>(R.id.mFiHotBlogger)?.setValue("不限")
        }

        if (bean?.children != null) {
            // Copies the children into a fresh list so the grid does not hold the bean's own list.
            val list = ArrayList<ChildrenBean>()
            list.addAll(bean?.children!!)
            mAdapter?.setNewData(list)
        }

    }
}
