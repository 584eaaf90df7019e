/*
 * Restart screen contract: a marker view and a presenter that can quit the app.
 */
package com.fensarix.fensarix.restart

interface RestartContract {
    interface View

    interface Presenter {
        fun quitApp()
    }
}
