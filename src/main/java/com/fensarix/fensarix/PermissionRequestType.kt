/*
 * Maps permission request codes to types; fromInt throws NoSuchElementException for any code other
 * than 2, 3 or 4.
 */
package com.fensarix.fensarix

enum class PermissionRequestType(val code: Int) {
    Camera(2),
    Location(3),
    Contacts(4);

    companion object{
        private val map = PermissionRequestType.values().associateBy(PermissionRequestType::code)
        fun fromInt(type: Int):PermissionRequestType = map.getValue(type)
    }
}
