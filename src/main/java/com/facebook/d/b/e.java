package com.facebook.d.b;

import android.os.Parcelable;

/**
 * Share content that writes itself to a Parcel.
 */
public interface e extends Parcelable {
}
