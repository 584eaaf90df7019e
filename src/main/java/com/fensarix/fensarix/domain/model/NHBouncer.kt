/*
 * Immutable wrapper around one EventCluster string, which defaults to empty.
 */
package com.fensarix.fensarix.domain.model

data class NHBouncer(
    val EventCluster: String = ""
)
