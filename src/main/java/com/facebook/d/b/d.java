package com.facebook.d.b;

import android.os.Bundle;
import android.os.Parcel;

public abstract class d implements e {
  private final Bundle a;

  /**
   * Subclasses read their own fields after this bundle, so the write order must match.
   */
  d(Parcel in) {
    a = in.readBundle();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeBundle(a);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
