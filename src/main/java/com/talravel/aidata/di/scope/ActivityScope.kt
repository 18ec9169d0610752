/*
 * Runtime-retained Dagger scope: scoped bindings give one instance per annotated component.
 */
package com.talravel.aidata.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
