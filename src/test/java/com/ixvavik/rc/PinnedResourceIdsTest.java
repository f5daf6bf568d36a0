/*
 * Checks that the library R classes used by the build match the linked resources. RecyclerView and
 * CardView are built from Robolectric attribute sets keyed by those libraries' R.attr ids, so a
 * mismatched id would leave the attribute unread and the assertions would fail. One attr id is
 * also pinned to an exact value, and the ad module's app_name must resolve to the same string as
 * the app's.
 */
package com.ixvavik.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The given library R classes are built: the widgets read their attributes through the pinned ids. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void givenLibraryRClassesMatchTheLinkedResources() {
        Application app = ApplicationProvider.getApplicationContext();

        // layoutManager is given as a class name, which RecyclerView instantiates from the same
        // attribute set, reading spanCount 3 there too.
        AttributeSet gridAttrs = Robolectric.buildAttributeSet()
                .addAttribute(androidx.recyclerview.R.attr.layoutManager, "androidx.recyclerview.widget.GridLayoutManager")
                .addAttribute(androidx.recyclerview.R.attr.spanCount, "3")
                .build();
        RecyclerView list = new RecyclerView(app, gridAttrs);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        AttributeSet cardAttrs = Robolectric.buildAttributeSet()
                .addAttribute(androidx.cardview.R.attr.cardCornerRadius, "12px")
                .build();
        // "12px" needs no density scaling, so the radius must be 12 within 0.01.
        assertEquals(12f, new CardView(app, cardAttrs).getRadius(), 0.01f);

        // Compares against an exact literal, so this fails whenever the linked id for that
        // attribute changes.
        assertEquals("cardview's pinned attr", 0x7f0400a1, androidx.cardview.R.attr.cardBackgroundColor);
        // Resolved through two different R classes, the string must be the same.
        assertEquals(app.getString(com.ixvavik.ad.gromore.R.string.app_name), app.getString(R.string.app_name));
    }
}
