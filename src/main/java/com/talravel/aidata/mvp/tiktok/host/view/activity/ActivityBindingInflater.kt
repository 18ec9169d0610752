/*
 * Stateless function object that inflates the host detail activity's view binding, usable wherever
 * a LayoutInflater-to-binding function is expected.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import android.view.LayoutInflater

import com.talravel.aidata.databinding.ActivityTiktokHostDetailV2Binding

internal object ActivityBindingInflater : (LayoutInflater) -> ActivityTiktokHostDetailV2Binding {

    override fun invoke(inflater: LayoutInflater): ActivityTiktokHostDetailV2Binding {
        return ActivityTiktokHostDetailV2Binding.inflate(inflater)
    }
}
