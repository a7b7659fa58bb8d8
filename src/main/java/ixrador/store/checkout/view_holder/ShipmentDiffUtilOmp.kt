package ixrador.store.checkout.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.aggregate.Shipment

/**
 * Identity uses full equality, so a changed shipment is a removal plus an insertion.
 */
object ShipmentDiffUtilOmp : DiffUtil.ItemCallback<Shipment>() {
    override fun areItemsTheSame(oldItem: Shipment, newItem: Shipment) = oldItem == newItem
    /**
     * DiffUtil asks for contents only after areItemsTheSame held, so with this identity the answer
     * here is always true.
     */
    override fun areContentsTheSame(oldItem: Shipment, newItem: Shipment) = oldItem == newItem
}
