package com.talravel.aidata.mvp.aidata.shop.view.activity

/**
 * The names ShopDetailActivity uses for its dialog callbacks; they join the callbacks declared
 * beside it: shop setting (group), shield or unmask, and activating the shop.
 */
internal typealias ShopDetailActivityShieldCallback1 = ShopGroupDialogCallback

internal typealias ShopDetailActivityShieldCallback2 = ShopShieldDialogCallback

internal typealias ShopDetailActivityActivateCallback = ShopDownRvCallback
