/*
 * Exercises OppoOpenIdProvider.getVersionInfo on a provider wired by hand. Its source is the
 * application context, and its dependency is a lambda that returns the map under test. A null map
 * yields a map read from the package. A map lacking a version code is filled in place. A map with
 * app_version and version_code is left untouched.
 */
package com.ixvavik.rc.database;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** OppoOpenIdProvider's version-info role: the host's map, completed from the package info when a key is missing. */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    /**
     * The lambda captures supplied, so getVersionInfo sees that exact object. This is why the
     * partial and complete cases assert on their own maps rather than on the return value.
     */
    private Map versionInfo(final Map supplied) {
        OppoOpenIdProvider provider = new OppoOpenIdProvider();
        provider.source = ApplicationProvider.getApplicationContext();
        provider.dependency = (com.bytedance.b.iz.e) () -> supplied;
        return provider.getVersionInfo();
    }

    @Test
    public void missingKeysComeFromThePackageAndCompleteMapsStay() {
        Map read = versionInfo(null);
        assertEquals("1.0.0", read.get("version_name"));
        // The package info here reports version name 1.0.0 and code 10000, the values the later
        // cases compare against.
        assertEquals(10000, read.get("version_code"));
        // without UPDATE_VERSION_CODE metadata the update version code is the version code
        assertEquals(10000, read.get("update_version_code"));

        // a version code is missing: the package is read, a given update version code stays
        Map partial = new HashMap();
        partial.put("app_version", "9.9");
        partial.put("update_version_code", 7);
        versionInfo(partial);
        assertEquals("1.0.0", partial.get("version_name"));
        assertEquals(10000, partial.get("version_code"));
        assertEquals(7, partial.get("update_version_code"));

        // app_version stands for the version name: nothing is read
        Map complete = new HashMap();
        complete.put("app_version", "9.9");
        complete.put("version_code", 99);
        complete.put("update_version_code", 7);
        versionInfo(complete);
        assertEquals(99, complete.get("version_code"));
        assertEquals(null, complete.get("version_name"));
    }
}
