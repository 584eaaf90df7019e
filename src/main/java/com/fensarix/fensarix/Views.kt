/*
 * Maps fixed integer codes to enum constants; fromInt throws a NullPointerException for unknown
 * codes.
 */
package com.fensarix.fensarix

enum class Views(val value: Int) {
    Root(0),
    Main(1),
    Bouncer(2),
    Restart(3),
    Login(4),
    VerificationRequired(5);

    companion object {
        private val map = values().associateBy(Views::value)
        fun fromInt(type: Int) = map[type]!!
    }
}
