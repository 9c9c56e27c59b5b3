// Stand-in for the uuzuche zxing library's ZXingLibrary (library not served; the scanner needs a
// camera): keeps the screen size and density that the scan views are sized from.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    public static int screenWidthPix;
    public static int screenHeightPix;
    public static float density;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidthPix = metrics.widthPixels;
        screenHeightPix = metrics.heightPixels;
        density = metrics.density;
    }
}
