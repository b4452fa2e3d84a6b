package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import com.daldero.chat.databinding.ActivitMainTabItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build pipeline: aapt's resources reach Robolectric, and a binding class inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void bindingInflatesItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        ActivitMainTabItemBinding b = ActivitMainTabItemBinding.inflate(LayoutInflater.from(app));
        assertNotNull(b.imgTab);
        assertNotNull(b.txtTab);
        assertEquals(com.melretia.onlinelibrary.R.layout.dialog_loading, R.layout.dialog_loading);
    }
}
