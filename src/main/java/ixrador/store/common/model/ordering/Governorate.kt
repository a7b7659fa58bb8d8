/*
 * A Region that also holds the Regions inside it, which Gson reads from the regions key.
 */
package ixrador.store.common.model.ordering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Governorate(code: String, name: String, is_covered: Boolean, @SerializedName("regions") val regions: List<Region>) : Region(code, name, is_covered)
