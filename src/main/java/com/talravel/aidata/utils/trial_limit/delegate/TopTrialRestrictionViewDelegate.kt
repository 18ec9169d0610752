/*
 * Leaderboard variant that uses LEADER_BOARD_MAX_COUNT, so the footer appears once 20 rows are
 * shown. It replaces the inflated view's title and message with leaderboard-specific text, keeping
 * the base class's button handlers.
 */
package com.talravel.aidata.utils.trial_limit.delegate

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

/**
 * 榜单页面限制
 */
class TopTrialRestrictionViewDelegate(context: Context, parent: RecyclerView) : TrialRestrictionViewDelegate(context, parent, TrialLimitManager.LEADER_BOARD_MAX_COUNT) {

    override fun getTrialLimitView(): View {
        return super.getTrialLimitView().also {
            it.findViewById<TextView>(R.id.tvTitle).text = "试用版仅支持查看排行榜前20名"
            it.findViewById<TextView>(R.id.tvMessage).text = "查看完整榜单请联系客服开通付费版或预约销售现场演示"
        }
    }

}
