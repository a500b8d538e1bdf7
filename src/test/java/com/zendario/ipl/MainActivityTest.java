package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithTheFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.frame_container_main);
        assertTrue(Screens.until(() -> Screens.texts(root).contains("Kolkata win their third title")));
        assertTrue(Screens.texts(root).contains("Hyderabad reach the final"));
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
    }
}
