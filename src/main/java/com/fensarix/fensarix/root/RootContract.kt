/*
 * Root screen contract: the view can be told about a timeout or a bouncer login error.
 */
package com.fensarix.fensarix.root

interface RootContract {
    interface View {
        fun timedOut()
        fun showBouncerLoginError()
    }

    interface Presenter
}
