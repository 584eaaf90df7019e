/*
 * Defines the calls between the bouncer tab screen and its presenter, in both directions.
 */
package com.fensarix.fensarix.bouncer.tab

interface BouncerTabContract {
    interface View {
        fun scanToggled()
    }

    interface Presenter {
        fun toggleScan()
        fun switchToPaper()
        fun logout()
    }
}
