package ixrador.store.domain

import java.time.ZoneId

/**
 * No state is kept; the zone is read from the system on every call.
 */
class GetTimezoneUseCase {

    /** The device's time zone id, e.g. "Africa/Cairo". */
    fun get(): String = ZoneId.systemDefault().id
}
