/*
 * Checks that CacheStore returns a value only within its time to live. A value stored with a
 * positive span is read back, and one stored with -1 reads as null.
 */
package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ipl.core.storage.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @Test
    public void valuesExpireAfterTheirTimeToLive() {
        CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());
        store.put("A", "1", 60000);
        store.put("B", "2", -1);
        assertEquals("1", store.get("A"));
        assertNull(store.get("B"));
    }
}
