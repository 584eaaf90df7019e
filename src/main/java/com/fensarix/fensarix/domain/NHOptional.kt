/*
 * Wraps a nullable value; isNull reports whether it is absent.
 */
package com.fensarix.fensarix.domain

data class NHOptional<M>(val value: M?) {


    fun isNull(): Boolean {
        return this.value == null
    }
}
