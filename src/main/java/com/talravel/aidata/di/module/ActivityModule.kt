/*
 * Dagger module that gives the graph the Activity it was constructed with, marked with
 * ActivityScope.
 */
package com.talravel.aidata.di.module

import android.app.Activity
import com.talravel.aidata.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(val activity: Activity) {
    @ActivityScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }
}
