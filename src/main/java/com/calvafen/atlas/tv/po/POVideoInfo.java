/*
 * Parcelable pair of a video URL and an int id, so it can travel in an Android Bundle or Intent.
 * writeToParcel writes the URL then the id, and the Parcel constructor reads them back in that
 * order; the two must stay in step or values are read into the wrong fields.
 */
package com.calvafen.atlas.tv.po;

import android.os.Parcel;
import android.os.Parcelable;

public class POVideoInfo implements Parcelable {
    public static final Creator<POVideoInfo> CREATOR = new Creator<POVideoInfo>() {
        @Override
        public POVideoInfo createFromParcel(Parcel parcel) {
            return new POVideoInfo(parcel);
        }

        @Override
        public POVideoInfo[] newArray(int i) {
            return new POVideoInfo[i];
        }
    };
    public String videoUrl;
    public int videoID;

    public POVideoInfo() {
    }

    @Override
    public int describeContents() {
        // Zero: the object holds no file descriptors.
        return 0;
    }

    public int getVideoID() {
        return videoID;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(videoUrl);
        parcel.writeInt(videoID);
    }

    public POVideoInfo(Parcel in) {
        videoUrl = in.readString();
        videoID = in.readInt();
    }

}
