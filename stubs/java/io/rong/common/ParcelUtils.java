// Stand-in for RongCloud io.rong.common.ParcelUtils: null-safe String/Integer parcel helpers for message bodies.
package io.rong.common;

import android.os.Parcel;

/** Parcel 读写工具：先写一个是否为 null 的标志，再写值。 */
public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int EMPTY = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(EMPTY);
        } else {
            out.writeInt(EXIST);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(EMPTY);
        } else {
            out.writeInt(EXIST);
            out.writeInt(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : null;
    }
}
