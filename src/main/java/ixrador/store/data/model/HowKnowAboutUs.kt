/*
 * Pairs each referral source key with a string resource used to display it.
 */
package ixrador.store.data.model

import ixrador.store.R

enum class HowKnowAboutUs(var key: String, var value: Int) {
    socialMedia("SocialMedia", R.string.social),
    Referrals("Referrals", R.string.referrals),
    SalesAgent("SalesAgent", R.string.sales_agent)
}
