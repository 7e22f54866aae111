/*
 * Calls applyQueue(row, current counter value, column), then increments the shared counter so the
 * next run passes one more.
 */
package com.weltador.strategy.arcadecementfactory

import kotlin.jvm.internal.Ref

internal class QueueTask(private val activity: MainActivity, private val row: Int,
                         private val counter: Ref.IntRef, private val column: Int) : Runnable {
    override fun run() {
        activity.applyQueue(row, counter.element, column)
        counter.element++
    }
}
