package com.fensarix.fensarix.social

import com.fensarix.fensarix.R
import org.junit.Test

class ScratchTest : SocialTest() {
    @Test
    fun explore() {
        startAsGina()
        println("MASTER: " + texts(activity.window.decorView))
        openTab(R.id.navigation_events)
        idle(1500)
        println("EVENTS: " + texts(activity.window.decorView))
        openTab(R.id.navigation_friends)
        idle(1500)
        println("FRIENDS: " + texts(activity.window.decorView))
    }
}
