/*
 * Holds a Bundle of media parameters that is read from a Parcel and written back to one unchanged.
 */
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ShareMedia implements ShareModel {
  private final Bundle params;

  ShareMedia(Parcel in) {
    params = in.readBundle();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeBundle(params);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
