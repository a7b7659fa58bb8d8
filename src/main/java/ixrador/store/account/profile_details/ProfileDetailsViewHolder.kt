/*
 * Empty view model with no state of its own, created by ProfileDetailsFragment's viewModels()
 * delegate.
 */
package ixrador.store.account.profile_details

import ixrador.store.common.presentation.base.BaseViewModel

class ProfileDetailsViewHolder : BaseViewModel()
