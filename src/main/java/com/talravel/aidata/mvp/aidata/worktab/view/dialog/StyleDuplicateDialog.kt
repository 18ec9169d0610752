/*
 * Bottom dialog that lists duplicate-style collect records. initView creates the adapter, layout
 * manager and click listeners, and setData replaces the shown records. refreshViewProperty scales
 * the list height to the screen and redraws it. Tapping a record opens InspirationDetailActivity
 * only when its inspirationAuth equals 1; otherwise a toast is shown.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogStyleDuplicateBinding
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.DuplicateCollectAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class StyleDuplicateDialog(
    context: Context,
) : BaseBottomDialog<DialogStyleDuplicateBinding>(
    context,
    R.layout.dialog_style_duplicate,
    DialogStyleDuplicateBinding::inflate
) {

    private val mDataList = arrayListOf<DuplicateStyleBean.CollectRecord>()
    /**
     * Stays null until initView runs, so earlier calls through the safe operator do nothing.
     */
    private var mDataAdapter: DuplicateCollectAdapter? = null


    override fun refreshViewProperty(rootView: View) {
        mBinding.mRvList.apply {
            val screenH = AppUtils.dp2px(812f)
            val targetH = AppUtils.dp2px(512f)
            // Scales a 512 height against an 812 design screen. On a 2000px-tall screen the list
            // gets about 2000 / 812 × 512 ≈ 1261px.
            val dialogH = AppUtils.getScreenHeight() / screenH.toFloat() * targetH
            layoutParams.height = dialogH.toInt()
            requestLayout()
        }
        mDataAdapter?.notifyDataSetChanged()
    }


    override fun initView(rootView: View) {
        mDataAdapter = DuplicateCollectAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mDataAdapter

        mDataAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mDataAdapter!!.getItem(position)
            // A null item, or any auth value other than 1, shows the toast instead of navigating.
            if (item != null && item.inspirationAuth == 1) {
                val intent = Intent(context,InspirationDetailActivity::class.java)
                // The detail screen receives the record's inspirationId under the key "id".
                intent.putExtra("id",item.inspirationId)
                context.startActivity(intent)
            } else {
                ToastUtils.showToast("您无该灵感集访问权限")
            }
        }
        mBinding.itvClose.setOnClickListener {
            dismiss()
        }
    }

    fun setData(list: List<DuplicateStyleBean.CollectRecord>?) {
        mDataList.clear()
        // A null or empty list leaves mDataList empty.
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        // If this is called before initView, the adapter is still null and nothing is displayed.
        mDataAdapter?.setNewData(list)
    }


}
