package com.belnofen.ai.tools.helper;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnofen.ai.tools.model.TextPair;

import listener.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void titleRequestStopsAtTheHiddenAddressBeforeAnyCall() {
        // postJson builds its request from hidden parts and ApiConfig's query value, "" here (ApiClient.java:34)
        ResultCallback<List<TextPair>> callback = new ResultCallback<List<TextPair>>() {
            @Override
            public void onSuccess(List<TextPair> result) {
                throw new AssertionError("no answer can arrive");
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError("the request never runs");
            }
        };
        assertThrows(IllegalArgumentException.class, () -> ApiClient.fetchList("a text", callback));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
