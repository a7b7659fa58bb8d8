/*
 * Wraps a filter name in one of five subclasses that mark which kind of filter it is.
 */
package ixrador.store.search.data

sealed class Filters(val name: String) {
    class ActiveSubstance(name: String) : Filters(name)
    class Brand(name: String) : Filters(name)
    class DosageForm(name: String) : Filters(name)
    class Manufacturer(name: String) : Filters(name)
    class Category(name: String) : Filters(name)
}
