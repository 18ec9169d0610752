/*
 * Function object that inflates ActivityMainBinding from whatever LayoutInflater it is handed.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.view.LayoutInflater
import com.talravel.aidata.databinding.ActivityMainBinding

internal object MainBindingInflater : (LayoutInflater) -> ActivityMainBinding by {
    inflater ->
    ActivityMainBinding.inflate(inflater)
}
