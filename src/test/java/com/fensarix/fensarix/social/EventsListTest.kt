/*
 * Tests the events list of the social user's region: its rows, including sponsored rows and date
 * headers, paging on scrolling to the end, pull to refresh, grouping under labels, and recovery
 * after a failed load. Rows are read one at a time by scrolling each into view, because the
 * RecyclerView binds only the rows it lays out. Pull to refresh is driven by real touch events
 * plus hand-drawn frames, so the spinner's animation runs under Robolectric.
 */
package com.fensarix.fensarix.social

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.UserStack
import com.fensarix.fensarix.events.eventslist.EventsListView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import java.time.Duration

class EventsListTest : SocialTest() {

    /**
     * Returns the list only once the adapter has at least one item.
     */
    private fun openEvents(): RecyclerView {
        startAsGina()
        openTab(R.id.navigation_events)
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        return list
    }

    /** What each row shows, in order. */
    private fun <T> rows(list: RecyclerView, what: (View) -> T): List<T> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        // Lets the list lay out and bind the row it just scrolled to.
        idle(30)
        // The !! fails if the position is still not bound after the scroll.
        what(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Header and ad rows have no title view and give null, which filterNotNull drops.
     */
    private fun eventTitles(list: RecyclerView) = rows(list) { it.findViewById<TextView>(R.id.title_textView)?.text?.toString() }.filterNotNull()

    @Test
    fun showsTheRegionsEventsByDateWithAdsFriendsAndState() {
        val list = openEvents()
        val rows = rows(list) { texts(it) }
        // A sponsored row comes first, and a header follows it at position 1.
        assertEquals(listOf("Sponsored"), rows[0])
        assertEquals("Now", rows[1][0])
        assertEquals(listOf("Night Hero", "Club Nord"), rows[2].take(2))
        assertEquals(listOf("Tonight", "Your guest list", "Going?"), rows[2].takeLast(3))
        assertEquals(listOf("Free entry", "Bar Ost"), rows[3].take(2))
        assertEquals("Going?", rows[3].last())
        assertEquals(listOf("Sponsored"), rows[4])
        // This event is left out of the list.
        assertFalse("Night 5" in eventTitles(list))

        // Frank goes tonight; the guest list stack shows Frieda.
        val tonight = list.row("Tonight")
        assertTrue(tonight.findViewById<UserStack>(R.id.userstack_friends).isShown)
        assertTrue(tonight.findViewById<UserStack>(R.id.userstack_guestlist).isShown)
        assertFalse(list.row("Invited night").findViewById<UserStack>(R.id.userstack_friends).isShown)
    }

    /** Scrolling to the end again once everything is loaded adds nothing twice. */
    @Test
    fun scrollingToTheEndLoadsTheNextEvents() {
        val list = openEvents()
        // The first page: ten events, the cancelled one left out, with their headers and ads.
        assertEquals(9 + 8 + 5, list.adapter!!.itemCount)
        // Two scrolls to the end load the later pages.
        repeat(2) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            idle(1000)
        }
        // A further scroll once all pages are loaded must not add any events twice.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(1000)
        assertEquals(listOf("Tonight", "Invited night", "Night 3", "Night 4", "Night 6", "Night 7", "Night 8", "Night 9", "Night 10",
                "Night 11", "Night 12", "Night 13"), eventTitles(list))
    }

    @Test
    fun pullingToRefreshShowsNewEvents() {
        val list = openEvents()
        // The new event is written after the first load, and its order "00" sorts it ahead of the
        // others once the list is refreshed.
        FirebaseDatabase.getInstance().getReference("Event/Berlin/ev00").setValue(mapOf("Name" to "Early night", "EventCluster" to "cBar",
                "ClusterName" to "Bar Ost", "StartDate" to 3000000000000L, "EndDate" to 3000010000000L, "order" to "00"))
        idle()
        // A write alone does not update the list.
        assertFalse("Early night" in eventTitles(list))

        // The list is scrolled back to its top before pulling, where the pull takes effect.
        list.scrollToPosition(0)
        idle()
        pull(screen<EventsListView>().find(R.id.swipeRefreshLayout))
        waitFor("refreshed") { "Early night" in eventTitles(list) }
    }

    /** An event running now that started after a finished one still stands under "Now". */
    @Test
    fun eventsWithTheSameLabelStandUnderOneHeader() {
        startAsGina()
        val events = FirebaseDatabase.getInstance().getReference("Event/Berlin")
        // The order keys "02a" and "02b" place both events right after the first two in the
        // database order.
        events.child("evPast").setValue(mapOf("Name" to "Past night", "EventCluster" to "cBar", "ClusterName" to "Bar Ost",
                "StartDate" to 978307200000L, "EndDate" to 978310800000L, "order" to "02a"))
        events.child("evLate").setValue(mapOf("Name" to "Late opening", "EventCluster" to "cBar", "ClusterName" to "Bar Ost",
                "StartDate" to 1009843200000L, "EndDate" to 4102444800000L, "order" to "02b"))
        idle()
        openTab(R.id.navigation_events)
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        // Late opening is listed before Past night even though both sort after the first two
        // events, because it is still running and so stands under the same header as the other
        // events running now.
        assertEquals(listOf("Tonight", "Invited night", "Late opening", "Past night"), eventTitles(list).take(4))
    }

    /** A load that failed (here: timed out offline) leaves pulling to refresh working. */
    @Test
    fun afterAFailedLoadPullingToRefreshLoadsTheEvents() {
        startAsGina()
        FirebaseDatabase.getInstance().goOffline()
        openTab(R.id.navigation_events)
        // Eleven seconds offline let the load time out.
        passTime(11000)
        FirebaseDatabase.getInstance().goOnline()
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        // The timed-out load leaves the list empty.
        assertEquals(0, list.adapter!!.itemCount)
        pull(screen<EventsListView>().find(R.id.swipeRefreshLayout))
        waitFor("events") { "Tonight" in eventTitles(list) }
    }

    /** Drags the list down as a finger does, and lets the spinner's animation run as drawn frames run it. */
    private fun pull(layout: SwipeRefreshLayout) {
        // Real view animations are turned on so the spinner's animation actually advances.
        ShadowView.setUseRealViewAnimations(true)
        val t = SystemClock.uptimeMillis()
        // All events share the down time t, and each later event is stamped with its own time.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Twenty moves of 40 px each drag the finger from y 100 to y 900 over 200 ms.
        for (i in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, 100f + i * 40f, 0))
        // Lifting the finger at y 900 ends the drag well past the refresh threshold.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100f, 900f, 0))
        // Frames as the screen draws them, each at its drawing time.
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        // mAttachInfo and its mDrawingTime are read by reflection because animations take the
        // current time from the attach info's drawing time.
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(layout)
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // Twenty frames of 50 ms each run about one second of animation, and each frame is stamped
        // with the clock before it is drawn.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            layout.draw(canvas)
        }
        // Turned off again so that later tests run with the default animations.
        ShadowView.setUseRealViewAnimations(false)
        idle()
    }
}
