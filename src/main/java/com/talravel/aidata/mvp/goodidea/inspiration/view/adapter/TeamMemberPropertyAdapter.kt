/*
 * Lists team members as selectable rows, in single or multi mode, using the same row layout as the
 * property chooser but without the next-level arrow. A row counts as selected when its id is in
 * mSelectIds. The id-less entry counts as selected while the selection is empty. selectList
 * replaces the selection and rebinds all rows.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemChoosePropertyFilterBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class TeamMemberPropertyAdapter(isMulti: Boolean) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(R.layout.item_choose_property_filter) {
    private var mIsMulti = isMulti
    /**
     * Selected member ids; changed only through selectList.
     */
    private var mSelectIds = arrayListOf<String>()

    override fun convert(helper: BaseViewHolder, item: MemberInfoBean) {
        val mBinding = ItemChoosePropertyFilterBinding.bind(helper.itemView)
        if (mIsMulti) {
            mBinding.mIvChoose.visibility = View.VISIBLE
            mBinding.mViewPadding.visibility = View.VISIBLE
        } else {
            mBinding.mIvChoose.visibility = View.GONE
            mBinding.mViewPadding.visibility = View.GONE
        }
        mBinding.mIconNext.visibility = View.GONE
        mBinding.mTvProperty.text = item.name.orEmpty()
        // The id-less "不限" entry counts as selected while nothing is chosen
        if (mSelectIds.contains(item.id) || (item.id.isNullOrEmpty() && item.name == "不限" && mSelectIds.size == 0)) {
            // A selected row in single mode keeps its choose icon hidden and is marked by text
            // colour alone.
            if (mIsMulti) Glide.with(mBinding.mIvChoose).load(R.drawable.icon_selected).into(mBinding.mIvChoose)
            else mBinding.mTvProperty.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))

        } else {
            // Resets the colour and icon because a recycled row may still show a selected state.
            mBinding.mTvProperty.setTextColor(AppUtils.resource.getColor(R.color.black_21))
            Glide.with(mBinding.mIvChoose).load(R.drawable.bg_circle_line_1_gray_cc_shape).into(mBinding.mIvChoose)

        }

    }

    fun selectList(list: ArrayList<String>) {
        // In single mode, if the new list holds more than one value, a toast is shown and the new
        // list is ignored.
        if (!mIsMulti && list.size > 1) {
            ToastUtils.showToast(mContext.resources.getString(R.string.system_error))
            return
        }
        // Contents are compared, so the same ids in the same order skip the refresh.
        if (mSelectIds == list) return
        mSelectIds.clear()
        mSelectIds.addAll(list)
        notifyDataSetChanged()
    }

}
