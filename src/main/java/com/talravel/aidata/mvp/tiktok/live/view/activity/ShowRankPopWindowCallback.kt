package com.talravel.aidata.mvp.tiktok.live.view.activity

/** The bring-goods sort pop-up's callback; the same as the sort drop-down's. */
typealias ShowRankPopWindowCallback = RankDropDownCallback
