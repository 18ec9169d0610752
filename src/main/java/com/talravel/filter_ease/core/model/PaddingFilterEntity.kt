/*
 * A PADDING-layout filter entity with a blank type and group that carries only a dp spacing.
 */
package com.talravel.filter_ease.core.model

class PaddingFilterEntity( val paddingWithDp:Int):FilterEntity<Any>(
    FilterLayoutType.PADDING,"","")
