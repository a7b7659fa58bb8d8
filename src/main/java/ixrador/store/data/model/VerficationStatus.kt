/*
 * Maps each account verification state to the string and color resources shown for it, and every
 * state sets a color and a status-name label.
 */
package ixrador.store.data.model

import ixrador.store.R

enum class VerficationStatus(val message: Int?,
                             val headerMessage: Int? = null,
                             val descMessage: Int? = null,
                             val docColor: Int,  val nameStatus: Int?){
    NotSubmitted(R.string.account_is_inactive,
        R.string.account_still_inactive_header,
        R.string.description_inactive,
        R.color.pumpkin,
        R.string.not_submited),
    UnderReview(R.string.account_under_review,
        R.string.under_review_header,
        R.string.description_under_review,
        R.color.under_review_color, R.string.under_review),
    /**
     * Only this state has no message, header or description, so those resolve to null and callers
     * must handle them.
     */
    Verified(
        message = null,
        docColor = R.color.salem,
        nameStatus = R.string.verified
    ),
    Rejected(R.string.account_doc_rejected,
        R.string.rejected_header,
        R.string.rejected_description,
        R.color.scarlet, R.string.rejected_doc)
}
