/*
 * Binds brand rows whose payload sits in mLocalBean. The subscribe button mirrors isMonitored, and
 * a click reports the bean through the registered callback. A nested grid shows the brand's data
 * entries in one row. Up to three circular host avatars plus a remaining-count label open the
 * related-host callback when tapped. Both callbacks are set from outside and invoked with the
 * bound row's bean.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemZxhBrandBinding
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhHostDataInfoAdapter
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton

class ZxhBrandAdapter : BaseQuickAdapter<ZxhBaseBrandBean, BaseViewHolder>(
    R.layout.item_zxh_brand
) {

    private var mOnSubscribeClick: ((ZxhBrandListBean) -> Unit)? = null
    fun setOnSubscribeChangeListener(function: (ZxhBrandListBean) -> Unit) {
        mOnSubscribeClick = function
    }

    private var mOnShowRelateHostClick: ((ZxhBrandListBean) -> Unit)? = null
    fun setOnShowRelateHostListener(function: (ZxhBrandListBean) -> Unit) {
        mOnShowRelateHostClick = function
    }

    override fun convert(helper: BaseViewHolder, item: ZxhBaseBrandBean) {
        // Items carrying any other payload type are not bound at all.
        val zxhBrandListBean = item.mLocalBean as? ZxhBrandListBean ?: return
        val binding = ItemZxhBrandBinding.bind(helper.itemView)

        binding.mTvBrandName.text = zxhBrandListBean.brandName
        if (zxhBrandListBean.isMonitored) {
            binding.mIconDown.visibility = View.VISIBLE
            binding.mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            binding.mIconDown.visibility = View.GONE
            binding.mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is set again on every bind so it acts on the bean currently shown in this
        // view.
        binding.mTvSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(zxhBrandListBean)
            // Only a not-yet-monitored brand switches to loading. A monitored one keeps its
            // selected state until the row is bound again.
            if (!zxhBrandListBean.isMonitored) binding.mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
        }
        // The inner adapter and grid are created once per item view and reused after recycling.
        // The span count comes from the first bean bound to that view, e.g. 4 data entries give 4
        // columns. Later beans with a different count keep those 4 columns.
        val hostDataAdapter = if (binding.mRvBrandData.adapter == null) {
            ZxhHostDataInfoAdapter().also {
                binding.mRvBrandData.layoutManager =
                    GridLayoutManager(mContext, zxhBrandListBean.dataList.size)
                binding.mRvBrandData.adapter = it
                binding.mRvBrandData.isClickable = false
            }
        } else {
            // If the view holds some other adapter, the cast yields null and the data update below
            // is skipped.
            binding.mRvBrandData.adapter as? ZxhHostDataInfoAdapter
        }
        hostDataAdapter?.setNewData(zxhBrandListBean.dataList)

        val hostDataList = zxhBrandListBean.hostDataList
        // Both null and empty host lists hide the whole host area.
        if (hostDataList.isNullOrEmpty()) {
            binding.mClCoopHost.visibility = View.GONE
        } else {
            binding.mClCoopHost.visibility = View.VISIBLE
            // The count label is reset on each bind because recycled views may still show one.
            // Only the three-or-more branch turns it back on.
            binding.mTvExtraNum.visibility = View.GONE
            binding.mClCoopHost.setOnClickListener {
                mOnShowRelateHostClick?.invoke(zxhBrandListBean)
            }
            // Avatars are filled from the right; a fourth entry carries the remaining count
            val size = hostDataList.size
            // Size 0 cannot reach here. With 2 hosts, host 0 goes to mIvTwo and host 1 to
            // mIvThree, while mIvOne stays hidden.
            when {
                size == 1 -> {
                    binding.mIvOne.visibility = View.GONE
                    binding.mIvTwo.visibility = View.GONE
                    binding.mIvThree.visibility = View.VISIBLE
                    GlideUtil.loadBloggerCircle(hostDataList[0].url, binding.mIvThree)
                }
                size == 2 -> {
                    binding.mIvOne.visibility = View.GONE
                    binding.mIvTwo.visibility = View.VISIBLE
                    binding.mIvThree.visibility = View.VISIBLE
                    GlideUtil.loadBloggerCircle(hostDataList[0].url, binding.mIvTwo)
                    GlideUtil.loadBloggerCircle(hostDataList[1].url, binding.mIvThree)
                }
                else -> {
                    binding.mIvOne.visibility = View.VISIBLE
                    binding.mIvTwo.visibility = View.VISIBLE
                    binding.mIvThree.visibility = View.VISIBLE
                    GlideUtil.loadBloggerCircle(hostDataList[0].url, binding.mIvOne)
                    GlideUtil.loadBloggerCircle(hostDataList[1].url, binding.mIvTwo)
                    GlideUtil.loadBloggerCircle(hostDataList[2].url, binding.mIvThree)
                    // The fourth entry supplies no avatar here, only its num. With five hosts and
                    // a non-null num there, the label shows "+" followed by that num formatted by
                    // getZxhNumber.
                    if (hostDataList.getOrNull(3)?.num != null) {
                        binding.mTvExtraNum.visibility = View.VISIBLE
                        binding.mTvExtraNum.text =
                            "+${NumberUtils.getZxhNumber(hostDataList.getOrNull(3)?.num)}"
                    }
                }
            }
        }
    }
}
