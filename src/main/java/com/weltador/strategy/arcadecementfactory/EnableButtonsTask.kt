/*
 * Runnable that calls setNavEnabled(true, false) and resetState on the activity, then sets
 * isEnabled to true on the hub1, res1, hub2, res2 and production buttons.
 */
package com.weltador.strategy.arcadecementfactory

import android.widget.Button

internal class EnableButtonsTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.setNavEnabled(true, false)
        activity.resetState()
        activity.findViewById<Button>(R.id.hub1).isEnabled = true
        activity.findViewById<Button>(R.id.res1).isEnabled = true
        activity.findViewById<Button>(R.id.hub2).isEnabled = true
        activity.findViewById<Button>(R.id.res2).isEnabled = true
        activity.findViewById<Button>(R.id.production).isEnabled = true
    }
}
