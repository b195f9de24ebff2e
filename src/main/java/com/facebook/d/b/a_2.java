package com.facebook.d.b;

import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable content holding a URI, a string list, two strings and a {@link b}.
 */
public abstract class a_2<P extends a_2, E> implements e {
  private final Uri a;
  private final List<String> b;
  private final String c;
  private final String d;
  private final b e;

  /**
   * Fields are read in exactly the order writeToParcel writes them: URI, string list, two strings,
   * then the nested value. Changing the order on one side breaks the other.
   */
  protected a_2(Parcel in) {
    a = in.readParcelable(Uri.class.getClassLoader());
    b = a(in);
    c = in.readString();
    d = in.readString();
    // The nested value is rebuilt through its builder, so this field is never null. A missing
    // parcelable gives an instance holding a null string.
    e = new b.a_2().a(in).a();
  }

  public Uri a() {
    return a;
  }

  public b b() {
    return e;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(a, 0);
    out.writeStringList(b);
    out.writeString(c);
    out.writeString(d);
    out.writeParcelable(e, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // An empty list is read back as null, otherwise as an unmodifiable list.
  private List<String> a(Parcel in) {
    List<String> list = new ArrayList<>();
    in.readStringList(list);
    if(list.size() == 0) {
      list = null;
    } else {
      list = Collections.unmodifiableList(list);
    }
    return list;
  }
}
