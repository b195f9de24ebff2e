/*
 * Base for parcelable share content. A subclass's Parcel constructor calls the protected
 * constructor, which reads the URL, string list, two strings and hashtag in the same order that
 * writeToParcel writes them, so the two methods must change together. Only the URL and the hashtag
 * have getters here.
 */
package com.facebook.share.model;

import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable content holding a URI, a string list, two strings and a {@link ShareHashtag}.
 */
public abstract class ShareContent<P extends ShareContent, E> implements ShareModel {
  private final Uri contentUrl;
  private final List<String> peopleIds;
  private final String placeId;
  private final String ref;
  private final ShareHashtag hashtag;

  protected ShareContent(Parcel in) {
    contentUrl = in.readParcelable(Uri.class.getClassLoader());
    peopleIds = readUnmodifiableStringList(in);
    placeId = in.readString();
    ref = in.readString();
    // The hashtag was written as a nested parcelable. If null was written, the builder stays
    // empty, and a ShareHashtag with a null value is built instead of null.
    hashtag = new ShareHashtag.Builder().readFrom(in).build();
  }

  public Uri getContentUrl() {
    return contentUrl;
  }

  public ShareHashtag getShareHashtag() {
    return hashtag;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(contentUrl, 0);
    out.writeStringList(peopleIds);
    out.writeString(placeId);
    out.writeString(ref);
    out.writeParcelable(hashtag, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // An empty list is read back as null, otherwise as an unmodifiable list.
  private List<String> readUnmodifiableStringList(Parcel in) {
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
