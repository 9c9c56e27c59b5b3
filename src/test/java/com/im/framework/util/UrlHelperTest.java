/*
 * Checks how UrlHelper.getLoaderUrl splits the secret and extend query parameters off an image url
 * into a LoaderUrl, leaving the bare url.
 */
package com.im.framework.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A secret image url is split into the image url and its secret and extend values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlHelperTest {

    @Test
    public void emptyOrNonNumericSecretReadsAsZero() {
        LoaderUrl url = UrlHelper.getLoaderUrl("https://img.example/a.png?secret=&extend=k1");
        assertEquals("https://img.example/a.png", url.toStringUrl());
        // An empty secret reads as 0, and so does the non-numeric "x" below, while "7" parses to
        // 7.
        assertEquals(0, url.getSerect());
        assertEquals("k1", url.getExtend());
        assertEquals(0, UrlHelper.getLoaderUrl("https://img.example/a.png?secret=x&extend=").getSerect());
        assertEquals(7, UrlHelper.getLoaderUrl("https://img.example/a.png?secret=7&extend=k1").getSerect());
    }
}
