/*
 * Checks the build setup end to end by inflating one generated view binding with the application's
 * inflater, setting and reading back a text view, and comparing the root view's id with the
 * generated R constant.
 */
package com.dordabex.im;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.dordabex.im.databinding.ActivityAboutUsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** aapt's R, the resource apk and Robolectric agree: a first-commit binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void bindingInflatesItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(LayoutInflater.from(app));
        binding.tvVersion.setText("1.0");
        assertEquals("1.0", binding.tvVersion.getText().toString());
        assertEquals(R.id.main, binding.getRoot().getId());
    }
}
