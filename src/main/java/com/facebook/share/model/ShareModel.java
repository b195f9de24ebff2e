package com.facebook.share.model;

import android.os.Parcelable;

/**
 * Share content that writes itself to a Parcel.
 */
public interface ShareModel extends Parcelable {
}
