/*
 * Reflects over every nested class of R and resolves each constant through the application's
 * Resources. The resource's type name must equal the nested class name and its entry name must
 * equal the field name. The total is counted so that added or removed resources change the
 * expected figure.
 */
package com.valrovan.sdk.notifications;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void everyConstantOfRNamesAResourceOfItsClassAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int constants = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static int, so every R field must be static and int or this
                // throws.
                int id = field.getInt(null);
                // The field name is the failure message, so an error names the constant.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                constants++;
            }
        }
        assertEquals(455, constants);
    }
}
