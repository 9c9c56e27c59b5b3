/*
 * Builds a square placeholder avatar for a user and returns it as a file uri string. The name's
 * first character (or "#") is drawn in white on a colour picked from the id's hash, and the result
 * is saved as a PNG in an "avatar" folder under the app cache. A later call with the same letter
 * and colour finds the file and returns it without drawing. If the write throws, the result is an
 * empty string.
 */
package com.im.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 生成默认头像: 按 id 取底色, 画名字的第一个字, 存到缓存目录, 返回文件 uri
 */
public class RongGenerate {

    private static final int SIZE = 120;

    private static final int[] COLORS = {
            0xFFE97FFA, 0xFFB27AF7, 0xFF6C88F6, 0xFF59C1F4, 0xFF4FD1A7, 0xFFF7B56C, 0xFFF3836E, 0xFF8DD96A
    };

    public static String generateDefaultAvatar(Context context, String id, String name) {
        String text = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
        // Uses the absolute hash modulo the palette size, so the index lands in 0..7; e.g. a hash
        // of -13 gives 13 % 8 = 5. A null id takes the same colour as an empty id.
        int color = COLORS[Math.abs((id == null ? "" : id).hashCode()) % COLORS.length];
        File dir = new File(context.getCacheDir(), "avatar");
        // The file name depends only on the letter and the colour, so all users sharing both share
        // one cached file.
        File file = new File(dir, Integer.toHexString((text + "_" + color).hashCode()) + ".png");
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE * 0.45f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is the centre minus half of (ascent + descent), and ascent is negative.
        // With ascent -50 and descent 13, y = 60 + 18.5 = 78.5, which centres the glyph box
        // vertically.
        canvas.drawText(text, SIZE / 2f, SIZE / 2f - (fm.ascent + fm.descent) / 2, paint);
        try {
            // Creates the folder before opening the stream, because FileOutputStream throws when
            // the parent directory is missing.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on both the success and the failure path, so the bitmap's memory is released
            // once the PNG is written or abandoned.
            bitmap.recycle();
        }
        return Uri.fromFile(file).toString();
    }
}
