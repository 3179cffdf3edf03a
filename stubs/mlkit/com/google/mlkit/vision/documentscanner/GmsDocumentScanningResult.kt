/*
 * Stand-in for ML Kit's document scanner (see GmsDocumentScannerOptions.kt): the scan result, carried in the
 * result intent under "extra_scanning_result": the scanned pages, each a JPEG image URI.
 */
package com.google.mlkit.vision.documentscanner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class GmsDocumentScanningResult(val pages: List<Page>?) : Parcelable {
    class Page(val imageUri: Uri)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(pages?.map { it.imageUri.toString() })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GmsDocumentScanningResult> {
            override fun createFromParcel(source: Parcel) =
                GmsDocumentScanningResult(source.createStringArrayList()?.map { Page(Uri.parse(it)) })

            override fun newArray(size: Int) = arrayOfNulls<GmsDocumentScanningResult>(size)
        }
    }
}
