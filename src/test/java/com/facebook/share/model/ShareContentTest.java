/*
 * Robolectric test that writes each share model to a Parcel, rewinds it and reads it back through
 * its creator, checking that the key value survives. Content is a minimal concrete subclass, so
 * the abstract base's parcel constructor can be driven through a CREATOR.
 */
package com.facebook.share.model;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareContentTest {

    public static class Content extends ShareContent<Content, Object> {
        public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        Content(Parcel in) {
            super(in);
        }
    }

    /**
     * Writes the value, rewinds to position 0 so reading starts at the first field, reads it back
     * and recycles the parcel.
     */
    private static <T> T throughParcel(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void contentComesBackFromAParcelAsItWasWritten() {
        ShareHashtag hashtag = new ShareHashtag.Builder().setHashtag("#nonogram").build();
        assertEquals("#nonogram", throughParcel(hashtag, ShareHashtag.CREATOR).getHashtag());

        Uri photoUri = Uri.parse("content://in.dradano.nonogram/photo/1");
        Parcel photo = Parcel.obtain();
        // The fields are written by hand in the order SharePhoto's parcel constructor reads them:
        // bundle, bitmap, URI, flag byte, caption.
        photo.writeBundle(null);
        photo.writeParcelable(null, 0);
        photo.writeParcelable(photoUri, 0);
        photo.writeByte((byte) 1);
        photo.writeString("My grid");
        photo.setDataPosition(0);
        SharePhoto written = SharePhoto.CREATOR.createFromParcel(photo);
        assertEquals(photoUri, throughParcel(written, SharePhoto.CREATOR).getImageUrl());

        Uri link = Uri.parse("https://example.com/nonogram");
        Parcel content = Parcel.obtain();
        // Same idea for ShareContent: URI, string list, two strings, then the hashtag as a
        // parcelable so the builder's readFrom can rebuild it.
        content.writeParcelable(link, 0);
        content.writeStringList(Arrays.asList("ann", "bob"));
        content.writeString("page");
        content.writeString("ref");
        content.writeParcelable(hashtag, 0);
        content.setDataPosition(0);
        // Read once from the hand-built parcel and then sent round again, so both the constructor
        // and writeToParcel are exercised.
        Content read = throughParcel(Content.CREATOR.createFromParcel(content), Content.CREATOR);
        assertEquals(link, read.getContentUrl());
        assertEquals("#nonogram", read.getShareHashtag().getHashtag());
    }
}
