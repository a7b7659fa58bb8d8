/*
 * Turns lists of names into flat lists of NamesModel rows for an alphabetical list. Two of the
 * functions insert a header row, holding the uppercased first letter, whenever that letter differs
 * from the previous item's letter. Each header row has a null code and is marked covered. Any
 * empty name throws at the first-character access.
 */
package ixrador.store.common.presentation.custom.alphabet

import ixrador.store.common.model.ordering.Region
import java.util.Locale

object AlphabetListUtils {

    const val HEADER_VIEW = 1
    const val CONTENT_VIEW = 2

    /**
     * The regions are not sorted here, so they must arrive grouped by first letter. Otherwise a
     * letter gets a second header each time it reappears. For example, apple, Avocado, banana give
     * A, apple, Avocado, B, banana. Content rows keep the region's code and isCovered flag.
     */
    fun getHeaderListLetterRegions(items: List<Region>): MutableList<NamesModel> {
        val headerList: MutableList<NamesModel> = mutableListOf()

        var previousLetter = ""

        items.forEach { item ->
            val currentLetter = item.name[0].uppercase(Locale.getDefault())

            if (previousLetter != currentLetter) {
                headerList.add(
                    NamesModel(
                        name = currentLetter,
                        code = null,
                        isHeader = true,
                        isCovered = true,
                    )
                )

                previousLetter = currentLetter
            }

            headerList.add(
                NamesModel(
                    name = item.name,
                    code = item.code,
                    isHeader = false,
                    isCovered = item.isCovered,
                )
            )
        }

        return headerList
    }

    fun getHeaderListLetter(items: List<String>): MutableList<NamesModel> {
        val headerList: MutableList<NamesModel> = mutableListOf()

        var previousLetter = ""

        // sorted() uses case-sensitive natural order, so ["apple", "Banana", "avocado"] becomes
        // Banana, apple, avocado and yields headers B then A.
        items.sorted().forEach { item ->
            val currentLetter = item[0].uppercase(Locale.getDefault())

            if (previousLetter != currentLetter) {
                headerList.add(
                    NamesModel(
                        name = currentLetter,
                        code = null,
                        isHeader = true,
                        isCovered = true,
                    )
                )

                previousLetter = currentLetter
            }

            headerList.add(
                NamesModel(
                    name = item,
                    code = null,
                    isHeader = false,
                    isCovered = true,
                )
            )
        }

        return headerList
    }

    /**
     * Produces only content rows, in input order, with no headers and every row covered.
     */
    fun getHeaderList(items: List<String>): MutableList<NamesModel> {
        val headerList: MutableList<NamesModel> = mutableListOf()

        items.forEach { item ->
            val currentLetter = item[0].uppercase(Locale.getDefault())

            headerList.add(
                NamesModel(
                    name = item,
                    code = null,
                    isHeader = false,
                    isCovered = true,
                )
            )
        }

        return headerList
    }

}
