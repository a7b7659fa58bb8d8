/*
 * A sealed set of shortage events, so a when expression can cover every case without an else
 * branch.
 */
package ixrador.store.shortage_list.model

sealed interface ShortageEvent {

	class ShortageAddedToCart(val itemMessages: ItemMessages) : ShortageEvent
	class ShortageDeleted(val itemCount: Int) : ShortageEvent
	object ShortageEdited : ShortageEvent
	object ShortageSaved : ShortageEvent

}
