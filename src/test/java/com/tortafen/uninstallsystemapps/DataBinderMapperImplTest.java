/*
 * Checks the app's generated binding mapper. The tag on a bound layout's root maps back to that
 * layout's id, and unknown or null tags map to 0. getDataBinder returns null or throws when the
 * layout id or the view's tag does not fit.
 */
package com.tortafen.uninstallsystemapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private View inflate(int layoutId) {
        return LayoutInflater.from(AppRun.context()).inflate(layoutId, null);
    }

    @Test
    public void rootTagsChooseTheBinding() {
        View row = inflate(R.layout.recycler_row_item);
        assertEquals(R.layout.recycler_row_item, mapper.getLayoutId((String) row.getTag()));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // Asking with a layout id that is not the row's own gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, row, R.layout.dialog_progress_circular));

        row.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, row, R.layout.recycler_row_item));
        row.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, row, R.layout.recycler_row_item));
    }
}
