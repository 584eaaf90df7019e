/*
 * Numeric email task kinds; each value fills the Type field of EmailTaskEntity.
 */
package com.fensarix.fensarix.data.Model.EmailTasks

enum class EmailTaskType(val value: Int) {
    EmailVerification(5)
}
