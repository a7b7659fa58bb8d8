/*
 * Carries a search keyword plus paging settings, defaulting to page 1 with 12 items per page, and
 * passes them between Android components through a Parcel whose constructor reads values back in
 * write order.
 */
package ixrador.store.common.model.bundle

import android.os.Parcel
import android.os.Parcelable

data class BundleRequest(
    var keyword: String? = "",
    var pageSize: Int = PAGE_SIZE,
    var pageNumber: Int = 1
) : Parcelable {

  constructor(parcel: Parcel) : this(
      keyword = parcel.readString(),
      pageSize = parcel.readInt(),
      pageNumber = parcel.readInt()
  )

  /**
   * The order keyword, pageSize, pageNumber must match the Parcel constructor, or values land in
   * the wrong fields.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(keyword)
    parcel.writeInt(pageSize)
    parcel.writeInt(pageNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BundleRequest> {
    private const val PAGE_SIZE = 12

    override fun createFromParcel(parcel: Parcel): BundleRequest {
      return BundleRequest(parcel)
    }

    override fun newArray(size: Int): Array<BundleRequest?> {
      return arrayOfNulls(size)
    }
  }
}
