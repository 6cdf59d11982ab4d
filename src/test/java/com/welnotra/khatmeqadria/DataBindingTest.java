/*
 * Checks the binding classes under Robolectric. One test inflates every bound layout through
 * DataBindingUtil and checks that each gets its own binding class, and that pager_view_item
 * exposes its root and label. The other calls the merged mapper directly: it checks that the
 * mapper refuses a view with no tag or with another layout's tag, and that it maps tag strings
 * back to layout ids.
 */
package com.welnotra.khatmeqadria;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.welnotra.khatmeqadria.databinding.ActivitySetting2BindingImpl;
import com.welnotra.khatmeqadria.databinding.ActivitySplashBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentDetailServicesBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentHomeBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentMuqadmaBindingImpl;
import com.welnotra.khatmeqadria.databinding.PagerViewItemBinding;
import com.welnotra.khatmeqadria.databinding.PagerViewItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void eachLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Kept in the same order as the bindings array below, so index i of one pairs with index i
        // of the other.
        int[] layouts = {R.layout.activity_setting2, R.layout.activity_splash, R.layout.fragment_detail_services,
                R.layout.fragment_home, R.layout.fragment_muqadma, R.layout.pager_view_item};
        Class<?>[] bindings = {ActivitySetting2BindingImpl.class, ActivitySplashBindingImpl.class, FragmentDetailServicesBindingImpl.class,
                FragmentHomeBindingImpl.class, FragmentMuqadmaBindingImpl.class, PagerViewItemBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(bindings[i], DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass());
        }
        PagerViewItemBinding item = DataBindingUtil.inflate(inflater, R.layout.pager_view_item, null, false);
        // The root LinearLayout, taken from slot 0 of the bindings array, must be the view that
        // getRoot returns.
        assertEquals(item.getRoot(), item.linearLayout);
        assertNotNull(item.contentPageView);
        // BR id 0 converts to the name "_all".
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }

    @Test
    public void mapperRejectsWrongOrMissingTagsAndLooksUpLayouts() {
        final DataBinderMapper mapper = new DataBinderMapperImpl();
        final View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag is refused with a RuntimeException before any binding is built.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        view.setTag("layout/fragment_muqadma_0");
        // The tag names fragment_muqadma while fragment_home is asked for, so the mismatch is
        // refused.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));

        // Tags take the form layout/<name>_0, and the name maps to its layout id.
        assertEquals(R.layout.fragment_home, mapper.getLayoutId("layout/fragment_home_0"));
        // An unknown name and a null tag both give 0 rather than an error.
        assertEquals(0, mapper.getLayoutId("layout/home_list_view_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
