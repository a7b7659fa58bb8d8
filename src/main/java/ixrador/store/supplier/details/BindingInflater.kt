/*
 * Holds a function reference that inflates the supplier details view binding from a
 * LayoutInflater.
 */
package ixrador.store.supplier.details

import android.view.LayoutInflater
import ixrador.store.databinding.FragmentSupplierDetailsBinding

private val BindingInflater: (LayoutInflater) -> FragmentSupplierDetailsBinding = FragmentSupplierDetailsBinding::inflate
