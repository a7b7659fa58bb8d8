package ixrador.store.search

/** How the search results are laid out: one product a row, or a two-column grid. */
enum class SearchListLayout {
    LIST,
    GRID
}
