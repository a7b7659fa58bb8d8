/*
 * Holds shared string keys, three integer selection codes (0 to 2) and a phone validation pattern
 * as app-wide constants.
 */
package ixrador.store.common.model

object Constant {
    const val ITEM_ID: String = "item_id"
    const val LICENSE_KEY: String = "value"

    const val VERIFICATION_INFO_ID = "verification_info_id"
    val CAMERA = 0
    val GALLERY = 1
    val DOCUEMENT = 2
    val WHICHSELECTION = "WHICH_SELECTION"
    //Constant used to validation
    const val TANZANIA_PHONE_REGEX = "^(\\+255|255)?[6|7]{1}[0-9]{8}"


}
