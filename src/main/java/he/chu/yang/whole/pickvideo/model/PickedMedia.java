/*
 * Carries one file path through a Parcel so it can be put in an intent.
 */
package he.chu.yang.whole.pickvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked file's path, handed back in a result intent.
 */
public class PickedMedia implements Parcelable {
    private final String path;

    public PickedMedia(String path) {
        this.path = path;
    }

    /**
     * Reads the one string that writeToParcel writes. Any new field must be written and read in
     * the same order.
     */
    protected PickedMedia(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances and arrays.
     */
    public static final Creator<PickedMedia> CREATOR = new Creator<PickedMedia>() {
        @Override
        public PickedMedia createFromParcel(Parcel in) {
            return new PickedMedia(in);
        }

        @Override
        public PickedMedia[] newArray(int size) {
            return new PickedMedia[size];
        }
    };
}
