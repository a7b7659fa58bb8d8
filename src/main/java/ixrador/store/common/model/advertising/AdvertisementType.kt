/*
 * Enumerates four advertisement kinds as named constants.
 */
package ixrador.store.common.model.advertising

enum class AdvertisementType {
    COMPANY, ITEM, IXRADOR_OFFER, ItemCriteria
}
