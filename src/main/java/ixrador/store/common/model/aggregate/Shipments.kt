package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

/**
 * The shipments of a validated order, one per supplier.
 */
data class Shipments(
    @SerializedName("shipments")
    val shipments: List<Shipment>
)
