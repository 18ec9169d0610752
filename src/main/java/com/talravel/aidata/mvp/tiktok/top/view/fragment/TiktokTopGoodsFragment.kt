package com.talravel.aidata.mvp.tiktok.top.view.fragment

/**
 * The Douyin goods ranking page of the older ranking screen (TiktokTopTitleFragment); it is the
 * same page as TiktokTopGoodsFragmentV2.
 */
class TiktokTopGoodsFragment : TiktokTopGoodsFragmentV2()
