/*
 * Checks that MessageActivity shows the "t" extra as its title and the "m" extra as its text, and
 * that its close button finishes the screen with RESULT_CANCELED. Robolectric's setup() takes the
 * activity through create, start and resume with the given intent before any check.
 */
package com.weltador.strategy.arcadecementfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static MessageActivity start(Intent intent) {
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleAndMessageAndClosesCancelled() {
        MessageActivity activity = start(new Intent().putExtra("t", "Step 1").putExtra("m", "1: Cement"));
        assertEquals("Step 1", text(activity, R.id.messageTitle));
        assertEquals("1: Cement", text(activity, R.id.messageText));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // The test expects the cancelled code, not RESULT_OK, after close.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsNullWithoutExtras() {
        MessageActivity activity = start(new Intent());
        // Absent extras are expected to appear as the literal text "null", not as empty text.
        assertEquals("null", text(activity, R.id.messageTitle));
        assertEquals("null", text(activity, R.id.messageText));
    }
}
