/*
 * Callback contract for a listener that must react whenever the app resumes.
 */
package com.fensarix.fensarix

interface AppEventListener {
    fun onResume()
}
