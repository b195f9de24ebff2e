package com.facebook.d.b;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable content holding a bitmap, a URI, a flag and a string.
 */
public final class j extends d {
  private final Bitmap a;
  private final Uri b;
  private final boolean c;
  private final String d;

  /**
   * The base bundle comes first, then the bitmap, URI, flag and string. This mirrors
   * writeToParcel, and the two must stay in step.
   */
  j(Parcel in) {
    super(in);
    a = in.readParcelable(Bitmap.class.getClassLoader());
    b = in.readParcelable(Uri.class.getClassLoader());
    // The flag is sent as a single byte, 1 for true and 0 for false. Any nonzero byte reads back
    // as true.
    c = in.readByte() != 0;
    d = in.readString();
  }

  public Uri a() {
    return b;
  }

  public static final Parcelable.Creator<j> CREATOR
      = new Parcelable.Creator<j>() {
    public j createFromParcel(Parcel in) {
      return new j(in);
    }

    public j[] newArray(int size) {
      return new j[size];
    }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeParcelable(a, 0);
    out.writeParcelable(b, 0);
    out.writeByte((byte) (c ? 1 : 0));
    out.writeString(d);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
