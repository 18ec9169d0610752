/*
 * Gives fragment-scoped Dagger graphs the Activity that hosts the wrapped fragment.
 */
package com.talravel.aidata.di.module

import android.app.Activity
import androidx.fragment.app.Fragment
import com.talravel.aidata.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(val fragment: Fragment) {
    @FragmentScope
    @Provides
    fun provideActivity(): Activity {
        // Throws IllegalStateException if the fragment is not yet attached to an activity.
        return fragment.requireActivity()
    }
}
