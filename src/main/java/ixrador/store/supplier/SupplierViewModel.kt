/*
 * Loads pages of suppliers through SupplierRepo on the io dispatcher and exposes the latest page
 * as LiveData, turning the base loader on and off around each request. Callers observe
 * supplierList, call loadListSuppliers once per page, and call resetSupplier to set the held value
 * back to null.
 */
package ixrador.store.supplier

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ixrador.store.common.data.model.supplier.SupplierResponse
import ixrador.store.common.data.repo.SupplierRepo
import ixrador.store.common.extension.resetLiveData
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SupplierViewModel(
    private val supplierRepo: SupplierRepo
) : BaseViewModel() {

    /** Live data for the supplier list */
    private val _supplierList = MutableLiveData<SupplierResponse?>(null)
    val supplierList: LiveData<SupplierResponse?> = _supplierList

    /** Fetch a page of suppliers */
    fun loadListSuppliers(pageNumber: Int): Job = viewModelScope.launch(dispatchers.io) {
        setLoaderStatus(true)
        try {
            // An Error result is passed to sendError, while a Success whose data is null leaves
            // the current list unchanged.
            when (val res = supplierRepo.getSupplierRepo(pageNumber)) {
                is Resource.Error -> sendError(res)
                is Resource.Success -> res.data?.let {
                    // postValue is used because this runs off the main thread, and each page
                    // replaces the previous value instead of adding to it.
                    _supplierList.postValue(it)
                }
            }
            setLoaderStatus(false)
        } catch (t: Throwable) {
            sendError(t)
            setLoaderStatus(false)
        }
    }

    fun resetSupplier() {
        _supplierList.resetLiveData(null)
    }

}
