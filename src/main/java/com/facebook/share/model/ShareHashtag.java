/*
 * Immutable parcelable holding one string. Instances come from the Builder, from CREATOR when a
 * Parcel is read back, or from Builder.readFrom(Parcel), which unwraps a nested parcelable written
 * with writeParcelable, as ShareContent does.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a single string, built with {@link Builder}.
 */
public class ShareHashtag implements ShareModel {
  private final String hashtag;

  private ShareHashtag(Builder builder) {
    this.hashtag = builder.hashtag;
  }

  ShareHashtag(Parcel in) {
    this.hashtag = in.readString();
  }

  public String getHashtag() {
    return this.hashtag;
  }

  /**
   * Lets Parcel.readParcelable rebuild instances; the Parcel constructor reads back the single
   * string that writeToParcel wrote.
   */
  public static final Parcelable.Creator<ShareHashtag> CREATOR
      = new Parcelable.Creator<ShareHashtag>() {
    public ShareHashtag createFromParcel(Parcel in) {
      return new ShareHashtag(in);
    }

    public ShareHashtag[] newArray(int size) {
      return new ShareHashtag[size];
    }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.hashtag);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static class Builder {
    private String hashtag;

    public Builder setHashtag(String hashtag) {
      this.hashtag = hashtag;
      return this;
    }

    // Copies the value of another instance; a null instance leaves the builder unchanged.
    public Builder readFrom(ShareHashtag source) {
      if(source == null) {
        return this;
      }
      return this.setHashtag(source.getHashtag());
    }

    /**
     * Reads a nested instance written with writeParcelable and copies its value; a null entry
     * leaves the builder as it was.
     */
    Builder readFrom(Parcel in) {
      return this.readFrom((ShareHashtag) in.readParcelable(ShareHashtag.class.getClassLoader()));
    }

    public ShareHashtag build() {
      return new ShareHashtag(this);
    }
  }
}
