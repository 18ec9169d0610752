/*
 * Wraps the generated ActivityAddIntoInspirationBinding.inflate call as a function object, so it
 * can be passed wherever a (LayoutInflater) -> binding function is expected.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.view.LayoutInflater
import com.talravel.aidata.databinding.ActivityAddIntoInspirationBinding

internal object AddIntoInspirationBindingInflater :
    (LayoutInflater) -> ActivityAddIntoInspirationBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAddIntoInspirationBinding {
        return ActivityAddIntoInspirationBinding.inflate(inflater)
    }

}
