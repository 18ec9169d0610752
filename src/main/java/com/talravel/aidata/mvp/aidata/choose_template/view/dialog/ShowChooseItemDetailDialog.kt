/*
 * Shows a bottom dialog that lists a template bean's settings as label/value rows, with a close
 * button and an optional edit button. setData stores the bean and fills the list adapter, which
 * exists only after initView has run. setCallback and enableConfirmBt only store the edit callback
 * and the edit button's visibility flag. onStart writes the bean's template name into the title
 * and shows or hides the edit button. Tapping edit passes the stored bean to the callback and then
 * dismisses.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogChooseItemDetailBinding
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateDataMap
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.ChooseItemDetailAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.network.support.ApiConstants

class ShowChooseItemDetailDialog(context: Context) :
    BaseBottomDialog<DialogChooseItemDetailBinding>(
        context, R.layout.dialog_choose_item_detail, DialogChooseItemDetailBinding::inflate
    ) {
    private lateinit var mChooseItemDetailAdapter: ChooseItemDetailAdapter

    private var mChooseTemplateBean: ChooseTemplateBean? = null
    private var mOnEdit: ((ChooseTemplateBean) -> Unit)? = null

    private var showConfirmBt = true

    override fun initView(rootView: View) {
        mBinding.ivClose.setOnClickListener { dismiss() }
        // The dialog dismisses even when no bean or callback has been set; in that case nothing is
        // reported.
        mBinding.mTvEdit.setOnClickListener {
            mChooseTemplateBean?.let {
                mOnEdit?.invoke(it)
            }
            dismiss()
        }
        initRv()
    }

    /**
     * For example, at density 2 on a 1624px-tall screen, the height is 1624 / 1624 * 1072 =
     * 1072px. A taller screen gives a proportionally taller panel.
     */
    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // Scale the 536dp design height by the ratio of the screen height to an 812dp design screen
        mBinding.mCl.layoutParams.height =
            (AppUtils.getScreenHeight().toFloat() / AppUtils.dp2px(812f) * AppUtils.dp2px(536f)).toInt()
    }

    private fun initRv() {
        // The guard keeps an existing adapter and its rows if initRv runs again, and only the
        // layout manager and adapter binding are redone.
        if (!this::mChooseItemDetailAdapter.isInitialized) {
            mChooseItemDetailAdapter = ChooseItemDetailAdapter()
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mChooseItemDetailAdapter
    }

    fun setData(bean: ChooseTemplateBean): ShowChooseItemDetailDialog {
        mChooseTemplateBean = bean
        val list = ArrayList<ChooseItemDetailAdapter.ChooseItem>()

        list.add(ChooseItemDetailAdapter.ChooseItem("图源", ChooseTemplateDataMap.getPlatformName(bean.platformId)))
        list.add(ChooseItemDetailAdapter.ChooseItem("行业", bean.gender))
        // A null collection yields a null value for that row instead of an empty string.
        list.add(ChooseItemDetailAdapter.ChooseItem("品类", bean.categories?.toString("/")))
        list.add(ChooseItemDetailAdapter.ChooseItem("风格", bean.styles?.toString("/")))
        list.add(ChooseItemDetailAdapter.ChooseItem("颜色", bean.colors?.toString("/")))
        // Other platforms get five rows, TikTok gets six with the price-band row, and Taobao gets
        // seven with the market-type row as well. A missing min or max price is passed as an empty
        // string.
        if (bean.platformId == ApiConstants.PLATFORM_ID_TIKTOK || bean.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
            list.add(
                ChooseItemDetailAdapter.ChooseItem(
                    "价格带",
                    SaleBean.obtain(bean.minPrice?.toString() ?: "", bean.maxPrice?.toString() ?: "").title
                )
            )

            if (bean.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
                list.add(
                    ChooseItemDetailAdapter.ChooseItem(
                        "市场类型",
                        ChooseTemplateDataMap.getShopTypeName(bean.shopType)
                    )
                )
            }
        }

        mChooseItemDetailAdapter.setNewData(list)

        return this
    }

    fun setCallback(callback: (ChooseTemplateBean) -> Unit): ShowChooseItemDetailDialog {
        mOnEdit = callback
        return this
    }

    fun enableConfirmBt(enable: Boolean): ShowChooseItemDetailDialog {
        showConfirmBt = enable
        return this
    }

    /**
     * The title and the edit button's visibility are read here, so setData and enableConfirmBt
     * must be called before the dialog starts to take effect.
     */
    override fun onStart() {
        super.onStart()
        mBinding.mTvTitle.text = mChooseTemplateBean?.templateName
        mBinding.mTvEdit.visibility = if (showConfirmBt) View.VISIBLE else View.GONE
    }
}
