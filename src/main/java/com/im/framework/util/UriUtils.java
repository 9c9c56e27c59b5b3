/*
 * Converts a Uri into a local copy under a uri_temp subdirectory of the cache directory. Unlike
 * UriFileHelper, it reports failure by returning null instead of throwing. The private getFileName
 * supplies the name and also tolerates a Uri without a scheme.
 */
package com.im.framework.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class UriUtils {
    /**
     * 将 uri 转换为本地文件，在内部存储中
     */
    public static File uriToFile(Context context, Uri uri) {
        String name = getFileName(context, uri);
        // Both null and empty names are replaced by a random UUID name ending in .tmp.
        if (TextUtils.isEmpty(name)) {
            name = UUID.randomUUID().toString() + ".tmp";
        }
        File file = null;
        try {
            //内部存储路径
            File cacheDir = new File(context.getCacheDir(), "uri_temp");

            // The subdirectory is created on first use; if it cannot be created, the failure shows
            // up as an IOException when the output stream opens, which is caught below.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File target = new File(cacheDir, name);
            // A name that resolves outside uri_temp, such as "../a", throws here, and the method
            // returns null without copying.
            if (!target.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }
            file = target;

            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(file)) {
                byte[] bytes = new byte[4096];
                int read;
                // Copies 4096-byte chunks until read returns a non-positive count; an existing
                // file with the same name is overwritten.
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }
                outputStream.flush();
            }
        } catch (IOException e) {
            // Any IOException, whether from the name check, opening or copying, is printed and
            // turned into a null result.
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String result = null;
        // A null scheme skips the provider query and goes straight to the last path segment.
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals("content")) {
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (idx != -1) {
                            result = cursor.getString(idx);
                        }
                    }
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }
}
