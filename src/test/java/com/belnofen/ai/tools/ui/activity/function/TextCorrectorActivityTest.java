package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.fragment.TextTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCorrectorActivityTest {

    @Test
    public void openingStopsAtTheHiddenTipColour() {
        Intent intent = TextTab.open(R.id.wordDetectLayout5);

        // initViews empties the input (:114); its watcher parses the hidden tip colour, "" (:106)
        Throwable stop = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(TextCorrectorActivity.class, intent).setup());
        while (stop.getCause() != null) {
            stop = stop.getCause();
        }
        StackTraceElement[] trace = stop.getStackTrace();
        int i = 0;
        while (!trace[i].getMethodName().equals("parseColor")) {
            i++;
        }
        assertEquals(TextCorrectorActivity.class.getName() + "$1", trace[i + 1].getClassName());
        assertEquals("afterTextChanged", trace[i + 1].getMethodName());
        assertEquals(106, trace[i + 1].getLineNumber());
    }
}
