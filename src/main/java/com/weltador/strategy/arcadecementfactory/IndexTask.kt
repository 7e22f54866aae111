/*
 * Calls applyIndex with index and the shared counter's current value, then increments it for the
 * next run.
 */
package com.weltador.strategy.arcadecementfactory

import kotlin.jvm.internal.Ref

internal class IndexTask(private val activity: MainActivity, private val index: Int,
                         private val counter: Ref.IntRef) : Runnable {
    override fun run() {
        activity.applyIndex(index, counter.element)
        counter.element++
    }
}
