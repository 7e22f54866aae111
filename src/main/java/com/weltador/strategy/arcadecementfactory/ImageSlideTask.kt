/*
 * Runs one tick of a visibility animation over groups of view names, keeping elapsed time and
 * positions in Ref holders so consecutive runs continue the same state. Once elapsed reaches
 * duration it may hide every view, then calls showStep(stepIndex) and applyMode.
 */
package com.weltador.strategy.arcadecementfactory

import android.view.View
import kotlin.jvm.internal.Ref

internal class ImageSlideTask(private val elapsed: Ref.LongRef, private val step: Long,
                              private val list: ArrayList<Pair<*, ArrayList<String>>>, private val activity: MainActivity,
                              private val posNow: Ref.IntRef, private val posPrev: Ref.IntRef,
                              private val duration: Long, private val hideAll: Boolean, private val stepIndex: Int,
                              private val targetMode: Int) : Runnable {
    override fun run() {
        elapsed.element += step
        // With exactly pageSize() entries, each tick flips every view rather than moving a window.
        if (list.size == activity.pageSize()) {
            for (entry in list) {
                for (s in entry.second) {
                    // Toggle the visibility of every view
                    if (activity.isShown(s, View.VISIBLE)) {
                        activity.setViewVisibility(s, View.INVISIBLE)
                    } else {
                        activity.setViewVisibility(s, View.VISIBLE)
                    }
                }
            }
        } else {
            // Reveals entry posNow and hides entry posPrev, moving the visible window forward by
            // one.
            for (s in list[posNow.element].second) {
                activity.setViewVisibility(s, View.VISIBLE)
            }
            for (s in list[posPrev.element].second) {
                activity.setViewVisibility(s, View.INVISIBLE)
            }
            posNow.element++
            posNow.element = posNow.element % list.size
            // posPrev trails posNow by pageSize() and wraps once: with 5 entries, pageSize 2 and
            // posNow moved from 4 to 0, posPrev becomes 3.
            posPrev.element = posNow.element - activity.pageSize()
            if (posPrev.element < 0) {
                posPrev.element += list.size
            }
        }
        // Finish once the accumulated time reaches duration. Views are hidden only when hideAll is
        // true.
        if (elapsed.element >= duration) {
            if (hideAll) {
                for (entry in list) {
                    for (s in entry.second) {
                        activity.setViewVisibility(s, View.INVISIBLE)
                    }
                }
            }
            activity.showStep(stepIndex)
            // The first matching branch wins; modeF sets the first flag, modeE sets the second,
            // and an unlisted targetMode calls nothing.
            when (targetMode) {
                activity.pageSize(), activity.modeB(), activity.modeC(), activity.modeD() -> activity.applyMode(false, false)
                activity.modeF() -> activity.applyMode(true, false)
                activity.modeE() -> activity.applyMode(false, true)
            }
        }
    }
}
