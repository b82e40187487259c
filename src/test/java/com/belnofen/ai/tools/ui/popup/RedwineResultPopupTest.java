/*
 * Shows RedwineResultPopup through XPopup over a plain activity, with an 8×8 PNG and a wine result
 * parsed from JSON. It then checks the texts, and that the Close view ends within the window once
 * the picture has loaded.
 */
package com.belnofen.ai.tools.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.ai.tools.model.detect.WineDetectResult;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.imageutil.JsonUtils;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedwineResultPopupTest {

    @Test
    public void wineResultShowsNameRegionAndTheWineryAsChateauWithThePictureAndCloseInThePopup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = TestSteps.png(activity, "wine.png");
        // wineNameCn is empty while wineNameEn is set, and the name view is expected to show the
        // English name; regionCn fills the output view and wineryEn the chateau view.
        WineDetectResult wine = JsonUtils.fromJson("{\"wineNameCn\":\"\",\"wineNameEn\":\"Grand Vin\",\"countryEn\":\"France\","
                + "\"regionCn\":\"波尔多\",\"wineryEn\":\"Chateau Margaux\",\"classifyBySugar\":\"dry\"}", WineDetectResult.class);
        new XPopup.Builder(activity).asCustom(new RedwineResultPopup(activity, picture.getPath(), wine)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.image);
        // The picture loads asynchronously, so the test polls until the image view has a drawable.
        // Idling a further second of looper time then lets delayed posts run before the layout is
        // measured.
        TestSteps.waitFor(() -> image.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView name = dialog.findViewById(R.id.name);
        TextView output = dialog.findViewById(R.id.output);
        TextView chateau = dialog.findViewById(R.id.chateau);
        assertEquals("Grand Vin", name.getText().toString());
        assertEquals("波尔多", output.getText().toString());
        assertEquals("Chateau Margaux", chateau.getText().toString());
        // Glide crops the picture to the screen's size: its bounded height keeps every text and Close in the popup
        View close = dialog.findViewById(R.id.dismiss);
        // Close's top in window coordinates plus its height must not pass the decor view's height,
        // and both views must have been laid out with a nonzero height.
        int[] at = new int[2];
        close.getLocationInWindow(at);
        assertTrue(image.getHeight() > 0 && close.getHeight() > 0);
        assertTrue(at[1] + close.getHeight() <= dialog.getWindow().getDecorView().getHeight());
    }
}
