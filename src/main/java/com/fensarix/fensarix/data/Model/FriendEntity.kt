/*
 * Friend record holding only a name next to the inherited key.
 */
package com.fensarix.fensarix.data.Model

class FriendEntity: BaseEntity() {
    var Name: String = ""
}
