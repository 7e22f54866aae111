/*
 * Calls addItem with index, name and map, then increments the shared counter, whose value addItem
 * never receives.
 */
package com.weltador.strategy.arcadecementfactory

import kotlin.jvm.internal.Ref
import text.collections.StringList

internal class ProgressTask(private val activity: MainActivity, private val index: Int, private val name: String,
                            private val map: HashMap<Int, StringList>, private val counter: Ref.IntRef) : Runnable {
    override fun run() {
        activity.addItem(index, name, map)
        counter.element++
    }
}
