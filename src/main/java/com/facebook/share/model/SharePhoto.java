/*
 * Photo media that adds a bitmap, an image URL, a flag and a caption to the fields of ShareMedia.
 * The Parcel constructor and writeToParcel both handle the parent's part first, then these four in
 * one fixed order, which the two must keep matching.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable content holding a bitmap, a URI, a flag and a string.
 */
public final class SharePhoto extends ShareMedia {
  private final Bitmap bitmap;
  private final Uri imageUrl;
  private final boolean userGenerated;
  private final String caption;

  SharePhoto(Parcel in) {
    super(in);
    bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    imageUrl = in.readParcelable(Uri.class.getClassLoader());
    // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads as true.
    userGenerated = in.readByte() != 0;
    caption = in.readString();
  }

  public Uri getImageUrl() {
    return imageUrl;
  }

  public static final Parcelable.Creator<SharePhoto> CREATOR
      = new Parcelable.Creator<SharePhoto>() {
    public SharePhoto createFromParcel(Parcel in) {
      return new SharePhoto(in);
    }

    public SharePhoto[] newArray(int size) {
      return new SharePhoto[size];
    }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeParcelable(bitmap, 0);
    out.writeParcelable(imageUrl, 0);
    out.writeByte((byte) (userGenerated ? 1 : 0));
    out.writeString(caption);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
