// Stand-in for RongCloud IMLib 2.x (not served): Parcel helpers that write a presence flag before each value.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Parcelable model) {
        out.writeInt(model != null ? EXIST : NOT_EXIST);
        if (model != null) out.writeParcelable(model, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : 0;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }
}
