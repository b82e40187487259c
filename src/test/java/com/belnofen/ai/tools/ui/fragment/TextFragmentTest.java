/*
 * Checks where each card of the text tab leads, using TextTab to host the fragment and capture the
 * started intent. Six cards open their tool screens. function5Layout shows a toast and starts
 * nothing. wordDetectLayout1 also starts nothing and instead posts a TextEvent on the default
 * EventBus, which the Recognitions subscriber records.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.activity.function.CoupletActivity;
import com.belnofen.ai.tools.ui.activity.function.JiuGeActivity;
import com.belnofen.ai.tools.ui.activity.function.NbnhhshActivity;
import com.belnofen.ai.tools.ui.activity.function.TextCorrectorActivity;
import com.belnofen.ai.tools.ui.activity.function.TitlePredictorActivity;
import com.belnofen.ai.tools.ui.activity.function.YXHBuilderWebActivity;

import event.TextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextFragmentTest {

    public static class Recognitions {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void onText(TextEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void eachCardOpensItsTool() {
        // One TextTab serves all six clicks. Each click takes the next started intent off the
        // queue, so earlier intents do not mix in.
        TextTab tab = new TextTab();
        assertOpens(NbnhhshActivity.class, tab.click(R.id.function1Layout));
        assertOpens(YXHBuilderWebActivity.class, tab.click(R.id.function2Layout));
        assertOpens(JiuGeActivity.class, tab.click(R.id.function3Layout));
        assertOpens(CoupletActivity.class, tab.click(R.id.function4Layout));
        assertOpens(TextCorrectorActivity.class, tab.click(R.id.wordDetectLayout5));
        assertOpens(TitlePredictorActivity.class, tab.click(R.id.wordDetectLayout6));
    }

    @Test
    public void aWebCardWithItsHiddenAddressToastsInsteadOfOpening() {
        // open returns null because no activity was started, and exactly one toast appears
        // instead.
        assertNull(TextTab.open(R.id.function5Layout));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aRecognitionCardPostsItsTextEvent() {
        Recognitions recognitions = new Recognitions();
        // The subscriber is registered before the click. EventBus's default thread mode delivers
        // on the posting thread, so the event is recorded by the time open returns.
        EventBus.getDefault().register(recognitions);
        try {
            assertNull(TextTab.open(R.id.wordDetectLayout1));
        } finally {
            // Unregistering in finally keeps the subscriber off the process-wide default bus even
            // if the assertion throws.
            EventBus.getDefault().unregister(recognitions);
        }
        // the type is a hidden string, which reads ""
        assertEquals(List.of(""), recognitions.types);
    }

    /**
     * A null intent makes this throw on getComponent rather than fail an assertion.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
