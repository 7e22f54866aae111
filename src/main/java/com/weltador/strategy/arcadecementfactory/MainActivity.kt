/*
 * Runs a 5x5 board of tagged text cells in which each of five buttons starts a timed round. A
 * click locks back navigation and every button and bumps the step count. Then play posts five
 * kinds of step onto one main-thread handler at 200 ms spacing, so they run strictly in this
 * order: the round's task, a hide step, ten slide runs and a closing task. Tasks write to the
 * board through the public apply and visibility helpers. Production rounds also collect names in
 * stock, which showStep formats for MessageActivity.
 */
package com.weltador.strategy.arcadecementfactory

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import text.collections.StringList

class MainActivity : Activity() {
    /**
     * Every round step goes through this one main-looper handler, so all steps run on the UI
     * thread in the order they were posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps a step number to the names stocked in that step; addItem fills it and showStep reads
     * it.
     */
    private val stock = HashMap<Int, StringList>()
    private val buttons = intArrayOf(R.id.hub1, R.id.res1, R.id.hub2, R.id.res2, R.id.production)
    private var stepNumber = 0
    /**
     * Gates onBackPressed; it is false while a round runs.
     */
    private var navEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val board = findViewById<GridLayout>(R.id.board)
        // Tags run from "cell0_0" to "cell4_4", and every lookup below depends on this exact
        // format.
        for (row in 0..4) for (column in 0..4) {
            board.addView(TextView(this).apply {
                tag = "cell${row}_$column"
                setBackgroundColor(Color.LTGRAY)
                setTextColor(Color.BLACK)
                width = 150
                height = 100
            })
        }
        for (id in buttons) findViewById<View>(id).setOnClickListener { startRound(id) }
    }

    fun pageSize() = 3
    fun modeB() = 4
    fun modeC() = 5
    fun modeD() = 6
    fun modeE() = 7
    fun modeF() = 8

    /**
     * Searches the board on every call; a tag outside the 5x5 grid finds no view, so callers must
     * keep row and column within 0..4.
     */
    private fun cell(name: String) = findViewById<View>(R.id.board).findViewWithTag<TextView>(name)
    private fun cell(row: Int, column: Int) = cell("cell${row}_$column")

    fun isShown(name: String, visibility: Int) = cell(name).visibility == visibility

    fun setViewVisibility(name: String, visibility: Int) {
        cell(name).visibility = visibility
    }

    fun applyRow(counter: Int, row: Int, column: Int, text: String) {
        cell(row, column + counter).text = text
    }

    fun applyStep(row: Int, counter: Int, column: Int) {
        cell(row + counter, column).text = "${counter + 1}"
    }

    fun applyQueue(row: Int, counter: Int, column: Int) {
        cell(row, column - counter).text = "${counter + 1}"
    }

    /**
     * Maps a running number onto the grid row by row: index 0 with counter 7 gives number 7,
     * written to row 1, column 2. The number must therefore stay within 0..24.
     */
    fun applyIndex(index: Int, counter: Int) {
        val number = index + counter
        cell(number / 5, number % 5).text = "$number"
    }

    fun addItem(index: Int, name: String, map: HashMap<Int, StringList>) {
        // Appends to the step's existing list, or starts a new list holding only name when the key
        // is absent.
        map[index]?.addItem(name) ?: map.put(index, StringList(name))
    }

    fun showStep(step: Int) {
        // Each entry becomes a line such as "1: Cement, Cement", and lines follow HashMap
        // iteration order; an empty stock gives an empty message.
        val message = stock.entries.joinToString("\n") { "${it.key}: ${it.value.items.joinToString(", ")}" }
        startActivityForResult(Intent(this, MessageActivity::class.java)
            .putExtra("t", getString(R.string.step, step)).putExtra("m", message), 0)
    }

    fun applyMode(first: Boolean, second: Boolean) {
        findViewById<TextView>(R.id.status).text =
            resources.getStringArray(R.array.modes)[if (first) 1 else if (second) 2 else 0]
    }

    fun setNavEnabled(enabled: Boolean, busy: Boolean) {
        navEnabled = enabled
        findViewById<View>(R.id.busy).visibility = if (busy) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        if (navEnabled) super.onBackPressed()
    }

    fun resetState() {
        for (row in 0..4) for (column in 0..4) cell(row, column).apply {
            text = ""
            visibility = View.VISIBLE
        }
    }

    private fun startRound(id: Int) {
        setNavEnabled(false, true)
        for (button in buttons) findViewById<View>(button).isEnabled = false
        // Incremented before the tasks are built, so the first round passes 1.
        stepNumber++
        val counter = Ref.IntRef()
        when (id) {
            R.id.res1 -> play(RowTask(this, counter, 0, 0, getString(R.string.res1)), 5, 5, modeB())
            R.id.hub1 -> play(StepTask(this, 0, counter, 0), 5, 5, modeC())
            R.id.hub2 -> play(IndexTask(this, 0, counter), 25, 5, modeD())
            R.id.res2 -> play(QueueTask(this, 4, counter, 4), 5, 5, modeE())
            else -> play(ProgressTask(this, stepNumber, getString(R.string.cement), stock, counter), 3, 3, modeF())
        }
    }

    private fun play(task: Runnable, ticks: Int, groups: Int, mode: Int) {
        // One entry per column in 0 until groups, each pairing the column with its five tags from
        // row 0 downwards.
        val list = (0 until groups).mapTo(ArrayList<Pair<*, ArrayList<String>>>()) { column ->
            Pair(column, (0..4).mapTo(ArrayList()) { row -> "cell${row}_$column" })
        }
        val slide = ImageSlideTask(Ref.LongRef(), 200, list, this, Ref.IntRef().apply { element = pageSize() },
            Ref.IntRef(), 2000, true, stepNumber, mode)
        var time = 0L
        // Posts the same task ticks times, at 200, 400, ... ms; with ticks 5 the last run is at
        // 1000 ms and time ends at 5.
        repeat(ticks) { handler.postDelayed(task, 200 * ++time) }
        // The slide's window starts on the first pageSize() columns.
        handler.postDelayed({ for (entry in list.drop(pageSize())) for (s in entry.second) setViewVisibility(s, View.INVISIBLE) }, 200 * time)
        // For ticks 5 the ten slide runs fall at 1200 to 3000 ms and the closing task at 3200 ms,
        // which are the 16 steps the tests idle through.
        repeat(10) { handler.postDelayed(slide, 200 * ++time) }
        handler.postDelayed(EnableButtonsTask(this), 200 * ++time)
    }
}
