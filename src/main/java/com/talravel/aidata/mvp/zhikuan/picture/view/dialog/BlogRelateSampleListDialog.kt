/*
 * Bottom sheet listing samples linked to a blog picture in a vertical RecyclerView. Calls must
 * follow this order: initView captures the root, initRelateSampleList creates the adapter and its
 * click handler, and setData then fills the list and sizes it to at most three rows. Tapping a row
 * posts the whole list as a sticky EventBus event and opens SampleDetailActivity with the tapped
 * index, so the detail screen reads the list from the event rather than from the intent.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.BlogRelateSampleAdapter
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class BlogRelateSampleListDialog(context: Context
) : BaseBottomDialog<ViewBinding>(context, R.layout.dialog_pic_detail_blog_relate_sample_list) {

    private lateinit var mRootView: View
    private var mAdapter: BlogRelateSampleAdapter? = null

    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
        mRootView = rootView
    }

    /**
     * 初始化关联样本列表
     */
    fun initRelateSampleList(activity: Activity) {
        mRootView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = BlogRelateSampleAdapter()
        mRootView.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        // The sticky post comes before startActivity, so the event is already held when the new
        // activity subscribes; the position extra indexes into that same list.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val list = mAdapter?.data
            val intent = Intent(activity, SampleDetailActivity::class.java)
            intent.putExtra("position", position)
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_SAMPLE_LIST_DATA, list))
            activity.startActivity(intent)
        }
    }

    /**
     * If this is called before initRelateSampleList, mAdapter is null and the data is dropped, but
     * the list height still changes.
     */
    fun setData(list: ArrayList<SamplePicInfoBean>) {
        mAdapter?.setNewData(list)
        // Height counts rows of dp2px(88f) plus dp2px(1f) per divider. Five items give three rows
        // plus two dividers and scroll the rest. An empty list gets the one-row height.
        if (list.size >= 3) {
            val params = mRootView.findViewById<RecyclerView>(R.id.mRvList).layoutParams as ConstraintLayout.LayoutParams
            params.height = (AppUtils.dp2px(88f)) * 3 + AppUtils.dp2px(2f)
        } else if (list.size == 2) {
            val params = mRootView.findViewById<RecyclerView>(R.id.mRvList).layoutParams as ConstraintLayout.LayoutParams
            params.height = (AppUtils.dp2px(88f)) * 2 + AppUtils.dp2px(1f)
        } else {
            val params = mRootView.findViewById<RecyclerView>(R.id.mRvList).layoutParams as ConstraintLayout.LayoutParams
            params.height = (AppUtils.dp2px(88f) + AppUtils.dp2px(1f))
        }
        // Returns to the first item after new data replaces the old.
        mRootView.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
    }
}
