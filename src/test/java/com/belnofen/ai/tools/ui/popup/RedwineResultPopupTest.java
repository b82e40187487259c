package com.belnofen.ai.tools.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.ai.tools.model.detect.WineDetectResult;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.imageutil.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class RedwineResultPopupTest {

    @Test
    public void wineResultShowsNameRegionAndTheWineryAsChateau() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WineDetectResult wine = JsonUtils.fromJson("{\"wineNameCn\":\"\",\"wineNameEn\":\"Grand Vin\",\"countryEn\":\"France\","
                + "\"regionCn\":\"波尔多\",\"wineryEn\":\"Chateau Margaux\",\"classifyBySugar\":\"dry\"}", WineDetectResult.class);
        new XPopup.Builder(activity).asCustom(new RedwineResultPopup(activity, "", wine)).show();
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.name);
        TextView output = ShadowDialog.getLatestDialog().findViewById(R.id.output);
        TextView chateau = ShadowDialog.getLatestDialog().findViewById(R.id.chateau);
        assertEquals("Grand Vin", name.getText().toString());
        assertEquals("波尔多", output.getText().toString());
        assertEquals("Chateau Margaux", chateau.getText().toString());
    }
}
