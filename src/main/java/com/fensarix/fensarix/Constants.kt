/*
 * Holds app-wide checks; the build type is compared as an exact, case-sensitive string.
 */
package com.fensarix.fensarix

object Constants {
    /**
     * Test builds skip crash reporting and pre-fill the login; the live build type is no test.
     */
    fun isTestVersion(): Boolean = BuildConfig.BUILD_TYPE != "live"
}
