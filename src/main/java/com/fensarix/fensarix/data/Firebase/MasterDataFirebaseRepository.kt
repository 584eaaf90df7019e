/*
 * Holds the shared master data in memory after loading it once from MasterData/Shared, and answers
 * lookups against it. getSharedMasterData fetches on first use and caches the result, and
 * setSharedMasterData can fill the cache directly. The lookup methods read the cache
 * synchronously, so they need it filled first.
 */
package com.fensarix.fensarix.data.Firebase

import com.google.firebase.database.GenericTypeIndicator
import com.fensarix.fensarix.domain.model.SharedMasterData
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class MasterDataFirebaseRepository : FirebaseRepository(), MasterDataRepository {
    override val logTag: String
        get() = "MasterDataFirebaseRepository"

    private lateinit var sharedMasterData: SharedMasterData

    override fun getLoadedSharedMasterData(): SharedMasterData = sharedMasterData

    override fun setSharedMasterData(sharedMasterData: SharedMasterData) {
        this.sharedMasterData = sharedMasterData
    }

    override fun getSharedMasterData(): Single<SharedMasterData> {
        // A cached value is wrapped in an already-completed Single, so no database read happens.
        return if (::sharedMasterData.isInitialized) SingleSubject.just(sharedMasterData)
        else {
            return database.getReference("MasterData/Shared")
                    .getEntity<SharedMasterData>(object : GenericTypeIndicator<SharedMasterData>() {})
                    .doOnSuccess { result -> sharedMasterData = result }
        }
    }

    override fun getRegionString(region: Int): String {
        // Looks up by position: region 0 returns the first Region entry, and an index outside the
        // list throws.
        return sharedMasterData.Region[region]
    }

    override fun getMusic(musicId: Int): String {
        return sharedMasterData.MusicGenre[musicId]
    }

    override fun getMusics(musicIds: List<Int>): List<String> {
        return musicIds.map { id -> getMusic(id) }
    }
}
