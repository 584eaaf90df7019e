/*
 * Immutable bundle of lists and a GoogleMapsAPI string; every field defaults to empty, so it can
 * be built without arguments.
 */
package com.fensarix.fensarix.domain.model

data class SharedMasterData(
    val BackendRole: List<String> = emptyList(),
    val Gender: List<String> = emptyList(),
    val GoogleMapsAPI: String = "",
    val MusicGenre: List<String> = emptyList(),
    val Region: List<String> = emptyList()
)
