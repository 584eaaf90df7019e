/*
 * Same ordering as NextEventComparator: ascending EventClusterEvent startDate, null first, casting
 * each element.
 */
package com.fensarix.fensarix.bouncer.scan

import com.fensarix.fensarix.domain.model.EventClusterEvent

class RunningEventsComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as EventClusterEvent).startDate,
        (o2 as EventClusterEvent).startDate)
}
