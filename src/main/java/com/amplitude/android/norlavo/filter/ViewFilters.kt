/*
 * Factory for view filters: it returns shared accept-all, reject-all and image filters, or builds
 * a regex filter over a value taken from each view.
 */
package com.amplitude.android.norlavo.filter

import android.view.View
import app.norlavo.filter.AcceptAllViewFilter
import app.norlavo.filter.ImageViewFilter
import app.norlavo.filter.RegexViewFilter
import app.norlavo.filter.RejectAllViewFilter
import app.norlavo.filter.ViewSimpleNameFunction
import model.ViewNode

object ViewFilters {
    private val NoFilter: ViewFilter = AcceptAllViewFilter
    private val AllFilter: ViewFilter = RejectAllViewFilter

    fun ImageViewFilter(): ViewFilter = ImageViewFilter

    fun RegexListFilter(
        regexList: Set<String>,
        getViewValue: (ViewNode?, View?) -> String,
    ): ViewFilter {
        // Joins the patterns into one alternation, so {"Foo", "Bar.*"} becomes Foo|Bar.*; an
        // invalid pattern throws here when the regex is compiled.
        val singleRegex = regexList.joinToString("|").toRegex()
        return RegexViewFilter(singleRegex, getViewValue)
    }

    fun ViewClassNameRegexListFilter(regexList: Set<String>): ViewFilter =
        RegexListFilter(regexList, ViewSimpleNameFunction)

    fun getAllFilter(): ViewFilter = AllFilter

    fun getNoFilter(): ViewFilter = NoFilter
}
