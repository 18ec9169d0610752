/*
 * Fills popup menu rows from label strings, choosing each row's icon by matching the label text
 * against a fixed set of labels. Two labels read an integer preference through SpUserInfoUtils,
 * and when it is 0 they gray the text and switch to a no-auth icon. Labels that match nothing hide
 * the icon and center the text. The chosen drawable is then loaded into the icon view with Glide.
 */
package com.talravel.aidata.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.utils.AppUtils

class SystemMenuAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.system_menu_item) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tv = helper.getView<TextView>(com.talravel.filter_ease.R.id.mTvDetail)
        val ivIcon = helper.getView<ImageView>(R.id.ivMenuIcon)
        tv?.text = item
        // Gravity, icon visibility and text color are reset on each bind before the match below,
        // because a recycled row may still carry the centered, hidden or gray state set for a
        // previous label.
        tv.gravity = Gravity.CENTER_VERTICAL
        ivIcon.visibility = View.VISIBLE
        tv.setTextColor(mContext.resources.getColor(R.color.black_21))

        // Branches are tried in order with equals and the first match wins. Two of them compare
        // against string resources looked up at bind time, so they follow the current locale. A
        // null label matches no branch and ends in else.
        val iconRes = when (item) {
            mContext.getString(R.string.back_to_home) -> R.drawable.icon_pop_window_back
            "拍照上传" -> R.drawable.icon_pop_window_camera
            "删除款式", "删除" -> R.drawable.icon_pop_window_delete
            "移动款式", "移动", "移动至" -> R.drawable.icon_pop_window_move
            "分享" -> {
                // The preference is read through a delegated property with 0 as the given default,
                // and a value of 0 selects the grayed, no-auth variant.
                val industry by SpUserInfoUtils("meinian_share_inspiration", 0)
                if (industry == 0) {
                    tv.setTextColor(mContext.resources.getColor(R.color.gray_cc))
                    R.drawable.icon_pop_window_no_auth_share
                } else {
                    R.drawable.icon_pop_window_share
                }
            }
            "置顶" -> R.drawable.icon_pop_window_set_top
            "生成样衣" -> R.drawable.icon_pop_window_create_sample
            "协作管理" -> R.drawable.icon_pop_window_manage_member
            "监控管理" -> R.drawable.icon_pop_window_monitor
            "分组管理" -> R.drawable.icon_pop_window_group_manage
            "灵感集详情" -> R.drawable.icon_pop_window_detail
            "上传样衣" -> {
                // Uses the same 0 check as the share entry, but with its own preference key and
                // icon.
                val industry by SpUserInfoUtils("meinian_sample_clothing", 0)
                if (industry == 0) {
                    tv.setTextColor(mContext.resources.getColor(R.color.gray_cc))
                    R.drawable.icon_pop_window_no_auth_create_sample
                } else {
                    R.drawable.icon_pop_window_create_sample
                }
            }
            AppUtils.getResource().getString(R.string.upload_inspiration) -> R.drawable.icon_pop_window_upload_pic
            "创建灵感集", "创建子灵感集" -> R.drawable.icon_pop_window_create_inspiration
            "使用说明", "店铺说明", "榜单说明" -> R.drawable.icon_pop_window_info
            "样衣管理" -> R.drawable.icon_pop_window_sample_manage
            "收录店铺" -> R.drawable.icon_pop_window_record_shop
            "批量管理" -> R.drawable.icon_pop_window_batch
            "监控商品", "取消监控" -> R.drawable.icon_pop_window_monitor_goods
            "采集款式", "采集" -> R.drawable.icon_pop_window_add_into_inspiration
            "采买" -> R.drawable.icon_pop_window_collect_buy
            "精选" -> R.drawable.icon_pop_window_selected
            "移动灵感集至" -> R.drawable.icon_pop_window_move
            "取消置顶" -> R.drawable.icon_pop_window_set_top
            "清空", "删除样衣" -> R.drawable.icon_pop_window_delete
            "部门管理" -> R.drawable.icon_pop_window_department_manage
            "退出团队","退出协作" -> R.drawable.icon_pop_window_exit_team
            "移交团队" -> R.drawable.icon_pop_window_change_team_auth
            "添加成员" -> R.drawable.icon_pop_window_add
            "新建分组", "编辑款式" -> R.drawable.icon_pop_window_group_create
            "转让","转让灵感集" -> R.drawable.icon_pop_window_give_inspiration
            "收录博主" -> R.drawable.icon_pop_window_link
            else -> {
                // Even though the icon is hidden, a transparent drawable is still returned so that
                // the load below replaces any icon left over from a recycled row.
                ivIcon.visibility = View.GONE
                tv.gravity = Gravity.CENTER
                R.drawable.bg_translate_color
            }
        }
        // Glide is tied to the view, so a new load into ivIcon replaces any earlier request still
        // pending for it.
        Glide.with(ivIcon).load(iconRes).into(ivIcon)
    }
}
