/*
 * Defines the shipment support screen's view model, adding nothing to BaseViewModel.
 */
package ixrador.store.support.supportshipment

import ixrador.store.common.presentation.base.BaseViewModel

class SupportWithShipmentViewModel : BaseViewModel()
