/*
 * Shows a bottom sheet, as tall as the screen, with a shop's team name and a list of its detail
 * fields. initView wires the close button, the list adapter and a tap handler, and setData later
 * fills the list. setData must therefore come after initView, or the lateinit adapter access
 * throws. Tapping the contact row opens the phone dialer with the number filled in.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogFabricShopDetailInfoBinding
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopDetailInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.view.adapter.FabricShopDetailInfoAdapter
import com.talravel.aidata.utils.AppUtils

class FabricShopDetailInfoDialog(context: Context) :
    BaseBottomDialog<DialogFabricShopDetailInfoBinding>(
        context, R.layout.dialog_fabric_shop_detail_info,
        { view ->
            DialogFabricShopDetailInfoBinding.inflate(view)
        }
    ) {
    private lateinit var mAdapter: FabricShopDetailInfoAdapter
    override fun initView(rootView: View) {
        mBinding.iconClose.setOnClickListener {
            dismiss()
        }
        mBinding.rvList.let{ self ->
            mAdapter = FabricShopDetailInfoAdapter()
            self.adapter = mAdapter
            self.layoutManager = LinearLayoutManager(context)
            // Only the row titled 联系方式 reacts, which is the label setData gives the contact phone.
            // ACTION_DIAL opens the dialer without placing the call.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as FabricShopDetailInfoBean
                if (item.title == "联系方式"){
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${item.value}")
                    }
                    context.startActivity(intent)
                }
            }
        }

        // The height is forced to the screen height only when the root's params are
        // MarginLayoutParams; other param types keep their height.
        mBinding.mClRoot.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams){
                it.height = AppUtils.getScreenHeight()
            }
        }

    }

    fun setData(result: FabricShopInfoBean) {
        mBinding.tvTitle.text = result.teamName
        // Rows follow a fixed order of main products, contact phone, address and profile, and any
        // null or empty field is left out. A shop with only an address therefore yields a single
        // row.
        mutableListOf<FabricShopDetailInfoBean>().let {  list ->
            result.primaryProducts.takeIf { !it.isNullOrEmpty() }?.let {
                list.add(FabricShopDetailInfoBean("主营",it))
            }
            result.fabricContactPhone.takeIf { !it.isNullOrEmpty() }?.let {
                list.add(FabricShopDetailInfoBean("联系方式",it))
            }
            result.address.takeIf { !it.isNullOrEmpty() }?.let {
                list.add(FabricShopDetailInfoBean("地址",it))
            }
            result.profile.takeIf { !it.isNullOrEmpty() }?.let {
                list.add(FabricShopDetailInfoBean("简介",it))
            }
            mAdapter.setNewData(list)
        }
    }


}
