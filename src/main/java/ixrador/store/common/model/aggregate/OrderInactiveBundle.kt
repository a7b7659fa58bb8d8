/*
 * Identifies, by id, a bundle reported inactive in an order.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class OrderInactiveBundle(
      @SerializedName("bundle_id")
      val bundleId: Int
)
