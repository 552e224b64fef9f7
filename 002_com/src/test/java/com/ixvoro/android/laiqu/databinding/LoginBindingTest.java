/*
 * Inflates the login layout through DataBindingUtil and checks the generated LoginBindingImpl, its
 * view fields, and finding it again from the root view. It then asks the app's
 * DataBinderMapperImpl for a login binding on a view of another layout, which must throw. Both
 * paths rest on the layout tag that data binding writes on each root view.
 */
package com.ixvoro.android.laiqu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.DataBinderMapperImpl;
import com.ixvoro.android.laiqu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginBindingTest {

    @Test
    public void loginLayoutInflatesToItsBindingWithItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // No parent and attachToRoot false, so the binding's root is the layout's own root view.
        LoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.login, null, false);

        assertEquals(LoginBindingImpl.class, binding.getClass());
        // Each field is the very view object that findViewById returns.
        assertSame(binding.getRoot().findViewById(R.id.etAccount), binding.etAccount);
        assertSame(binding.getRoot().findViewById(R.id.etPassword), binding.etPassword);
        assertSame(binding.getRoot().findViewById(R.id.btnAccountLogin), binding.btnAccountLogin);
        // The binding is kept on its root, so getBinding finds the same object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        // A plainly inflated view is bound through its tag alone.
        View plain = inflater.inflate(R.layout.login, null, false);
        LoginBinding bound = DataBindingUtil.bind(plain);
        assertSame(plain.findViewById(R.id.tvMessage), bound.tvMessage);
    }

    @Test
    public void viewOfAnotherLayoutIsRefused() {
        // The about screen's toolbar takes its height from the app's theme.
        View about = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.about, null, false);
        try {
            // The about root's tag names its own layout, so the mapper rejects a request for
            // R.layout.login with an IllegalArgumentException whose message quotes that tag.
            new DataBinderMapperImpl().getDataBinder(null, about, R.layout.login);
            // Reaching this line means no exception was thrown.
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("layout/about_0"));
        }
    }
}
