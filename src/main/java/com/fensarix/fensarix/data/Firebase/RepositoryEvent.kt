/*
 * Pairs an entity with the kind of change that produced it; fromInt maps an integer code to its
 * event type and throws on unknown codes.
 */
package com.fensarix.fensarix.data.Firebase

class RepositoryEvent<TEntity>(val entity: TEntity, val eventType: ReposotoryEventType) {

    enum class ReposotoryEventType(val value: Int) {
        Added(0),
        Changed(0),
        Moved(1),
        Removed(2);
        companion object {
            private val map = ReposotoryEventType.values().associateBy(ReposotoryEventType::value)
            fun fromInt(type: Int) = map[type]!!
        }
    }
}
