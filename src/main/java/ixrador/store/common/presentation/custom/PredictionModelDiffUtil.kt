package ixrador.store.common.presentation.custom

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.presentation.PredictionModel

/**
 * Predictions are shown by name, so two predictions with the same name are the same row.
 */
object PredictionModelDiffUtil : DiffUtil.ItemCallback<PredictionModel>() {
    override fun areItemsTheSame(oldItem: PredictionModel, newItem: PredictionModel): Boolean =
        oldItem.name == newItem.name

    /**
     * A row with the same name but other changed fields is kept and rebound.
     */
    override fun areContentsTheSame(oldItem: PredictionModel, newItem: PredictionModel): Boolean =
        oldItem == newItem
}
