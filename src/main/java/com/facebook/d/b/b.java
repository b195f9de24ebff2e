package com.facebook.d.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a single string, built with {@link a_2}.
 */
public class b implements e {
  private final String a;

  private b(a_2 builder) {
    this.a = builder.a;
  }

  /**
   * Reads the one string written by writeToParcel. CREATOR uses this when unparceling.
   */
  b(Parcel in) {
    this.a = in.readString();
  }

  public String a() {
    return this.a;
  }

  public static final Parcelable.Creator<b> CREATOR
      = new Parcelable.Creator<b>() {
    public b createFromParcel(Parcel in) {
      return new b(in);
    }

    public b[] newArray(int size) {
      return new b[size];
    }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.a);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static class a_2 {
    private String a;

    public a_2 a(String value) {
      this.a = value;
      return this;
    }

    // Copies the value of another instance; a null instance leaves the builder unchanged.
    public a_2 a(b source) {
      if(source == null) {
        return this;
      }
      return this.a(source.a());
    }

    /**
     * Reads an instance written with writeParcelable and copies its string. A null entry leaves
     * the builder's current value in place.
     */
    a_2 a(Parcel in) {
      return this.a((b) in.readParcelable(b.class.getClassLoader()));
    }

    /**
     * Each call returns a new instance. A builder never given a value yields one holding null.
     */
    public b a() {
      return new b(this);
    }
  }
}
