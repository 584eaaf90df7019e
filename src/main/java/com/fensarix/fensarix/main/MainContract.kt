/*
 * Empty marker interfaces that name the view and presenter roles of the main screen.
 */
package com.fensarix.fensarix.main

interface MainContract {
    interface View {
    }

    interface Presenter {
    }
}
