/*
 * Robolectric tests that check the app's resources at runtime. They check that each generated id
 * resolves to its own type and entry name, that the rating dialog layout inflates with the
 * expected widget types, that the manifest's label and icon point at the expected resources, and
 * that ad attributes are read through their styleable. Every test reads through the one shared
 * application context.
 */
package com.obvozo.rail.rush.west;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.google.android.gms.gass.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Styleable fields hold attribute indexes and arrays, not resource ids, so
                    // that class is skipped, as are any non-int fields.
                    if (field.getType() != int.class || type.getSimpleName().equals("styleable")) continue;
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
                    // Entry names may contain dots while field names cannot, so entry "a.b" must
                    // match field a_b.
                    assertEquals(field.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void ratingDialogInflates() {
        // With a null parent, the view is inflated without layout params from a root.
        View dialog = LayoutInflater.from(context).inflate(R.layout.ratingdialog, null);
        assertTrue(dialog.findViewById(R.id.textView) instanceof TextView);
        assertTrue(dialog.findViewById(R.id.ratingBar) instanceof RatingBar);
    }

    @Test
    public void manifestGivesLabelAndIcon() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void adAttributesAreRead() {
        // The built attribute set is resolved against the AdsAttrs styleable, and values are then
        // read by their index in it.
        TypedArray attrs = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "unit")
                .addAttribute(R.attr.adSize, "BANNER")
                .build(), R.styleable.AdsAttrs);
        assertEquals("unit", attrs.getString(R.styleable.AdsAttrs_adUnitId));
        assertEquals("BANNER", attrs.getString(R.styleable.AdsAttrs_adSize));
    }
}
