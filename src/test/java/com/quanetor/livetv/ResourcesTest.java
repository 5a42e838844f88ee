/*
 * Inflates the language screen's layout under the app's LightTheme and checks that the radio group
 * and both radio buttons are found through the generated ids, each as the expected widget type.
 */
package com.quanetor.livetv;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** aapt's resource table, the generated R and the app's layouts agree under the host. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void languageLayoutInflatesWithTheViewsItsScreenLooksUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_language, null);
        // findViewById gives null for an id not in the layout, and instanceof is false on null, so
        // each assertion fails both when a view is missing and when it has another type.
        assertTrue(view.findViewById(R.id.lang_rg) instanceof RadioGroup);
        assertTrue(view.findViewById(R.id.eng_rb) instanceof RadioButton);
        assertTrue(view.findViewById(R.id.hin_rb) instanceof RadioButton);
    }
}
