package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

/**
 * The names TikTokNewProductFragment uses for its price and style popup callbacks; they join the
 * callbacks declared beside it.
 */
internal typealias PricePopCallback = PricePopManagerCallback

typealias SingleStyleCallback = TikTokNewProductSingleStyleCallback
