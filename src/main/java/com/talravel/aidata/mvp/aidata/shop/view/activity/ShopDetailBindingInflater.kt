/*
 * Wraps ActivityShopDetailBinding.inflate as a function object from LayoutInflater to binding;
 * being private, it is visible only in this file.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import android.view.LayoutInflater
import com.talravel.aidata.databinding.ActivityShopDetailBinding

private object ShopDetailBindingInflater : Function1<LayoutInflater, ActivityShopDetailBinding> {
    override fun invoke(inflater: LayoutInflater) = ActivityShopDetailBinding.inflate(inflater)
}
