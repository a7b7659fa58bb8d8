/*
 * A list entry is either a date header or a shortage paired with its editShortage.
 */
package ixrador.store.shortage_list.model

import java.util.Date

sealed interface ShortageType {

	data class Header(val date: Date) : ShortageType
	data class Body(val shortage: Shortage, var editShortage: Shortage) : ShortageType

}
