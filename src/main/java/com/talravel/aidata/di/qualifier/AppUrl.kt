/*
 * Runtime-retained Dagger qualifier that marks the Retrofit binding built for the app's base url.
 */
package com.talravel.aidata.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@MustBeDocumented
annotation class AppUrl
