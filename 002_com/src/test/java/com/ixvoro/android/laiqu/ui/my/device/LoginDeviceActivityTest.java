package com.ixvoro.android.laiqu.ui.my.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.databinding.LoginDeviceBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host screen gets its layout, toolbar title and presenter from ActivityLifecycleHandler, which
 * the Application registers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDeviceActivityTest {
    @Test
    public void hostScreenOpensWithLayoutTitleAndPresenter() {
        LoginDeviceActivity activity = Robolectric.buildActivity(LoginDeviceActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        LoginDeviceBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull("content view set through data binding", binding);
        assertEquals("登录设备管理", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.getPresenter());
    }
}
