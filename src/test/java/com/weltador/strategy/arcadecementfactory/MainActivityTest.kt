/*
 * Drives MainActivity under Robolectric: each test clicks a button, then advances the main
 * looper's clock in 200 ms steps. At each scheduled run it checks the board texts, cell
 * visibility, buttons, back handling and the started message screen. JUnit builds a new instance
 * for every test method, so each test starts from a fresh activity at step 1.
 */
package com.weltador.strategy.arcadecementfactory

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val buttons = listOf(R.id.hub1, R.id.res1, R.id.hub2, R.id.res2, R.id.production)

    private fun cell(row: Int, column: Int) =
        activity.findViewById<View>(R.id.board).findViewWithTag<TextView>("cell${row}_$column")

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Reads cells by row-major index, so 20..24 is row 4.
     */
    private fun texts(cells: IntRange) = cells.map { cell(it / 5, it % 5).text.toString() }

    /**
     * One run is 200 ms, the spacing MainActivity uses between posted steps, so idle(n) executes
     * everything due within the next n steps.
     */
    private fun idle(runs: Int) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200L * runs))

    /** Columns of the visible cells, row by row. */
    private fun shown() = (0..4).flatMap { row -> (0..4).filter { cell(row, it).visibility == View.VISIBLE } }

    /**
     * Gives the expected shown() result when exactly the given columns are visible in all five
     * rows. For example, columns(4, 0) gives [0, 4] repeated five times, and sorting matches the
     * ascending order shown() reports within each row.
     */
    private fun columns(vararg shown: Int) = List(5) { shown.sorted() }.flatten()

    private fun assertEnded(title: String, stock: String, mode: String) {
        // Consumes the next started intent, so a later call checks the following round's message.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("t"))
        assertEquals(stock, intent.getStringExtra("m"))
        assertEquals(mode, activity.findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun res1FillsRowZeroThenSlidesAWindowOfThreeColumns() {
        click(R.id.res1)
        // Five runs cover the five task ticks of this round.
        idle(5)
        assertEquals(List(5) { "Resource 1" }, texts(0..4))
        for (run in 1..9) {
            idle(1)
            // The window advances one column per run and wraps around, so run 4 expects columns 4,
            // 0 and 1.
            assertEquals(columns(run % 5, (run + 1) % 5, (run + 2) % 5), shown())
        }
        // After the tenth slide no cell is visible; one more run reaches the closing task, which
        // restores the board.
        idle(1)
        assertEquals(emptyList<Int>(), shown())
        assertEnded("Step 1", "", "Normal")
        idle(1)
        assertEquals(columns(0, 1, 2, 3, 4), shown())
        assertEquals(List(25) { "" }, texts(0..24))
    }

    @Test
    fun hub1NumbersColumnZeroDownwards() {
        click(R.id.hub1)
        idle(5)
        assertEquals(listOf("1", "2", "3", "4", "5"), (0..4).map { cell(it, 0).text.toString() })
        idle(10)
        assertEnded("Step 1", "", "Normal")
    }

    @Test
    fun hub2NumbersEveryCell() {
        click(R.id.hub2)
        idle(25)
        assertEquals((0..24).map { "$it" }, texts(0..24))
        idle(10)
        assertEnded("Step 1", "", "Normal")
    }

    @Test
    fun res2FillsRowFourFromTheRight() {
        click(R.id.res2)
        idle(5)
        assertEquals(listOf("5", "4", "3", "2", "1"), texts(20..24))
        idle(10)
        assertEnded("Step 1", "", "Calm")
    }

    @Test
    fun productionStocksCementAndBlinksItsThreeColumns() {
        click(R.id.production)
        // Covers three task ticks plus the first slide run.
        idle(4)
        assertEquals(columns(3, 4), shown())
        idle(1)
        assertEquals(columns(0, 1, 2, 3, 4), shown())
        idle(8)
        assertEquals(columns(3, 4), shown())
        assertEnded("Step 1", "1: Cement, Cement, Cement", "Rush")

        // The 14th run re-enables the buttons. The second round's message is due 13 runs after its
        // click, and stock still holds the first step's entry.
        idle(1)
        click(R.id.production)
        idle(13)
        assertEnded("Step 2", "1: Cement, Cement, Cement\n2: Cement, Cement, Cement", "Rush")
    }

    @Test
    @Suppress("DEPRECATION")
    fun roundEndRestoresButtonsBoardAndBack() {
        click(R.id.hub1)
        assertTrue(buttons.none { activity.findViewById<View>(it).isEnabled })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.busy).visibility)
        // Back is ignored while the round runs.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // Covers 5 task ticks, 10 slides and the closing task.
        idle(16)
        assertTrue(buttons.all { activity.findViewById<View>(it).isEnabled })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.busy).visibility)
        assertEquals(List(25) { "" }, texts(0..24))
        assertEquals(columns(0, 1, 2, 3, 4), shown())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
