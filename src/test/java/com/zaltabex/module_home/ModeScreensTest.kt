/*
 * Robolectric tests that drive each game mode from its screen to the screen it starts. open runs
 * an activity through full setup. settle advances the paused main looper one second of fake time,
 * which runs delayed posts and passes the 500 ms click window. A started screen is checked by
 * relaunching its recorded intent and reading the first view in its content frame as a TextView,
 * so each check needs that screen to show its start values there.
 */
package com.zaltabex.module_home

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xiuz.module_do_guest.dialog.CardTipDialog
import com.xiuz.module_do_guest.dynamicres.remenBg
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_find_the_difference.entity.Guanka
import com.zaltabex.module_home.activity.*
import com.zaltabex.module_home.fragment.*
import com.zaltabex.module_truth_dare.sevice.MusicService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * setup runs create, start, postCreate, resume and visible, and settle then flushes the work these
 * posted.
 */
fun <A : Activity> open(screen: Class<A>): A = Robolectric.buildActivity(screen).setup().get().also { settle() }

fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

@RunWith(RobolectricTestRunner::class)
class ModeScreensTest {
    // Scrolling first gets the row laid out and bound, because findViewHolderForAdapterPosition
    // gives null for a row with no view, and the !! would then fail the test.
    private fun RecyclerView.itemAt(position: Int): View {
        scrollToPosition(position)
        settle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!

    /** The text shown by the screen that [from] started last. */
    private fun shownByStarted(from: Activity): String {
        // nextStartedActivity removes the oldest recorded intent, so each call consumes one start.
        // A second call for the same click gets the next start or null.
        val intent = shadowOf(from).nextStartedActivity
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The intent is replayed in a fresh activity so its extras reach onCreate. The first child
        // of the content frame is the view given to setContentView.
        val content = Robolectric.buildActivity(screen, intent).setup().get().findViewById<ViewGroup>(android.R.id.content)!!
        return (content.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun eachHomeButtonOpensItsMode() {
        val home = open(HomeActivity::class.java)
        val buttons = home.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val modes = listOf(DoGuestModelActivity::class.java, GuessingModelActivity::class.java,
            TruthDareModelActivity::class.java, ZhaoChaModelActivity::class.java)
        // Each click pops its own recorded intent, so index i must match the button order in
        // HomeActivity.
        modes.forEachIndexed { i, mode ->
            buttons.getChildAt(i).performClick()
            assertEquals(mode.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backFinishesTheModeScreen() {
        val screen = open(GuessingModelActivity::class.java)
        screen.findViewById<View>(R.id.btnBack)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fastSecondClickIsDropped() {
        var clicks = 0
        // A bare view with no window still runs its click listener on performClick.
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnFastClickListener { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // The first two clicks share one fake clock instant, a 0 ms gap, so the second is dropped.
        // settle then moves the clock a full second, past the 500 ms window.
        settle()
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun doGuestCardOpensTheTimeDialogThenTheGameWithSecondsTypeAndPosition() {
        val screen = open(DoGuestModelActivity::class.java)
        assertEquals(4, screen.list(R.id.rclFunc).adapter!!.itemCount)
        // Row 1 must open a dialog coloured remenBg[4]. Its child 1 among the 30, 60 and 90
        // buttons picks 60, so the started screen shows seconds, type and position as 60 1 4.
        screen.list(R.id.rclFunc).itemAt(1).performClick()
        settle()
        // The dialog is found by the tag dialog_tag after settle has let the show transaction
        // commit.
        val lengths = (screen.supportFragmentManager.findFragmentByTag("dialog_tag") as CardTipDialog).requireView()
        assertEquals(remenBg[4], (lengths.background as ColorDrawable).color)
        (lengths as LinearLayout).getChildAt(1).performClick()
        assertEquals("60 1 4", shownByStarted(screen))
    }

    @Test
    fun guessingCategoryOpensTheBrainTeaserWithItsTitle() {
        val screen = open(GuessingModelActivity::class.java)
        assertEquals(7, screen.list(R.id.rclFunc).adapter!!.itemCount)
        // For each of the seven rows, the title shown on the row must equal the type text the
        // started screen receives.
        for (position in 0 until 7) {
            val item = screen.list(R.id.rclFunc).itemAt(position)
            item.performClick()
            assertEquals(item.findViewById<TextView>(R.id.tvTitle)!!.text, shownByStarted(screen))
        }
    }

    @Test
    fun truthDareFirstAndLastTilesStartTheGameWith2AndTheOthersWith0() {
        val screen = open(TruthDareModelActivity::class.java)
        val types = (0 until 6).map {
            screen.list(R.id.rclFunc).itemAt(it).performClick()
            shownByStarted(screen)
        }
        // Tiles at positions 0 and 5 must start type 2, and positions 1 to 4 type 0.
        assertEquals(listOf("2", "0", "0", "0", "0", "2"), types)
    }

    @Test
    fun leavingTruthDarePausesTheMusic() {
        // setup and destroy run in one chain, so the first service started across both must be the
        // pause request.
        val screen = Robolectric.buildActivity(TruthDareModelActivity::class.java).setup().destroy().get()
        val request = shadowOf(screen).nextStartedService
        assertEquals(MusicService::class.java.name, request.component!!.className)
        assertEquals(MusicService.ACTION_PAUSE, request.action)
    }

    private fun ZhaoChaModelActivity.clickLevel(page: Int, index: Int) =
        (supportFragmentManager.findFragmentByTag("f$page")!!.requireView() as RecyclerView).itemAt(index).performClick()

    private fun assertLockedToast(screen: Activity) {
        // The text is read from the message TextView of the toast's view. assertNull also needs
        // every earlier start to have been consumed.
        assertEquals("当前关卡还未解锁，请先完成前面关卡~", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun zhaoChaUnlockedLevelOpensAndLockedLevelSaysSo() {
        val screen = open(ZhaoChaModelActivity::class.java)
        // 24 levels at 12 a page give 2 pages.
        assertEquals(2, screen.findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)
        // With nothing saved only level 1 is open, so tile 0 starts level 1 and tile 1 is locked.
        screen.clickLevel(0, 0)
        assertEquals("1", shownByStarted(screen))
        screen.clickLevel(0, 1)
        assertLockedToast(screen)
        // Builds the callback around a new fragment that was never attached, and the test only
        // needs eventFinish to return without throwing.
        ZhaoChaStartCallback(ZhaoChaItemClickLambda(ZhaoChaPageFragment()), Guanka(1, true)).eventFinish() // page left
    }

    @Test
    fun zhaoChaDotsFollowThePage() {
        val screen = open(ZhaoChaModelActivity::class.java)
        val dots = screen.list(R.id.rclDot)
        fun current() = (0 until dots.childCount).map {
            // A dot counts as current when its drawable came from R.mipmap.qmzc_sel. The
            // drawable's shadow records that resource id.
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.mipmap.qmzc_sel
        }
        assertEquals(listOf(true, false), current())
        // After the page change and settle, the marked dot must move from first to second.
        screen.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        settle()
        assertEquals(listOf(false, true), current())
    }

    @Test
    fun zhaoChaSavedProgressUnlocksLevels() {
        // commit writes synchronously before the screen opens, so initGuanqia reads 3 and opens
        // levels 1 to 3. Tile 2 then starts level 3 and tile 3 is locked.
        RuntimeEnvironment.getApplication().getSharedPreferences(HomeViewModel.PREFS, Context.MODE_PRIVATE)
            .edit().putInt(HomeViewModel.KEY_UNLOCKED, 3).commit()
        val screen = open(ZhaoChaModelActivity::class.java)
        screen.clickLevel(0, 2)
        assertEquals("3", shownByStarted(screen))
        screen.clickLevel(0, 3)
        assertLockedToast(screen)
    }
}
