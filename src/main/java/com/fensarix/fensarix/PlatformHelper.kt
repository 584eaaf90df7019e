/*
 * Guesses whether the app is running on an emulator by matching Build fingerprint, model,
 * manufacturer, brand/device and product against known emulator strings; a single match is enough
 * to return true.
 */
package com.fensarix.fensarix

import android.os.Build

class PlatformHelper {
    companion object {
        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT;
        }
    }
}
