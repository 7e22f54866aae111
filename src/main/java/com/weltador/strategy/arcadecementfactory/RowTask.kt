/*
 * Calls applyRow with the shared counter's current value first, then row, column and text, and
 * increments the counter afterwards.
 */
package com.weltador.strategy.arcadecementfactory

import kotlin.jvm.internal.Ref

internal class RowTask(private val activity: MainActivity, private val counter: Ref.IntRef,
                       private val row: Int, private val column: Int, private val text: String) : Runnable {
    override fun run() {
        activity.applyRow(counter.element, row, column, text)
        counter.element++
    }
}
