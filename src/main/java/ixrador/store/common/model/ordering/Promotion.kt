/*
 * Holds a promotion read by Gson from the JSON keys segments, title and description, picks its
 * text by the app language, and flattens itself into an Android Parcel. Segments are written
 * inline through PromotionSegment's own parceling, so both classes must keep their read and write
 * orders matched.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.Language
import ixrador.store.common.domain.PreferencesManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class Promotion(@SerializedName("segments") val segments: List<PromotionSegment> = emptyList(),
                     @SerializedName("title") val title: String? = null,
                     @SerializedName("description") val description: String? = null) : Parcelable, KoinComponent {

    /**
     * Returns title for Arabic and description for English, so each of the two fields serves one
     * language.
     */
    fun getMessage(): String? {
        // Resolved from Koin on every call, so Koin must be started before this runs.
        val preferencesManager = get<PreferencesManager>()
        return when (preferencesManager.shortLanguage) {
            Language.ARABIC -> title
            Language.ENGLISH -> description
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Segment count followed by each segment written inline, without null markers
        dest.writeInt(segments.size)
        for (segment in segments) {
            segment.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // Mirrors writeToParcel: the count is read first, then that many segments back to
            // back; a count of 0 gives an empty list.
            val size = parcel.readInt()
            val segments = ArrayList<PromotionSegment>(size)
            repeat(size) {
                segments.add(PromotionSegment.CREATOR.createFromParcel(parcel))
            }
            // Title is read before description, matching the write order; swapping either side
            // would exchange the two texts.
            return Promotion(
                    segments,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

}
