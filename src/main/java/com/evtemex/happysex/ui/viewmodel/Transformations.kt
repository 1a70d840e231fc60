/*
 * Both functions return whatever the lifecycle extension returns for the source, and they add no
 * observer or state of their own.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * The view models call Transformations.map/switchMap in the static form; lifecycle 2.6 offers
 * them only as LiveData extensions, so this hands on to those. The source may give
 * Resource<X> where the view model declares Resource<X?>.
 */
object Transformations {

    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y): LiveData<Y> = source.map(mapFunction)

    /**
     * The cast changes only the declared type: the LiveData returned by switchMapFunction, or
     * null, is passed on as the same object.
     */
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> switchMap(source: LiveData<X>, switchMapFunction: (X) -> LiveData<out Y>?): LiveData<Y> =
        source.switchMap { switchMapFunction(it) as LiveData<Y>? }
}
