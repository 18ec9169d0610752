/*
 * Wraps the generated bind function as a reusable View-to-binding function object for the detail
 * layout.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

object LiveBindingFunction : (View) -> FragmentTiktokMonitorDetailBinding by FragmentTiktokMonitorDetailBinding::bind
