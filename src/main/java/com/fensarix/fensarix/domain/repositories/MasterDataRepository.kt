/*
 * Contract for shared reference data. It offers one asynchronous fetch plus a synchronous getter
 * and setter for the loaded copy.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.SharedMasterData

import io.reactivex.Single

interface MasterDataRepository {
    fun getSharedMasterData(): Single<SharedMasterData>
    fun getLoadedSharedMasterData(): SharedMasterData
    fun setSharedMasterData(sharedMasterData: SharedMasterData)
    /**
     * Maps integer ids to display strings, like getMusic and getMusics below.
     */
    fun getRegionString(region: Int): String
    fun getMusics(musicIds: List<Int>): List<String>
    fun getMusic(musicId: Int): String
}
