/*
 * Shows a title and a scrollable message taken from the launching intent's "t" and "m" extras, and
 * ends with a cancelled result when the close view is tapped. onCreate must inflate the layout
 * before looking up the views it fills.
 */
package com.weltador.strategy.arcadecementfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageActivity extends Activity implements View.OnClickListener {

    public Map values;

    public MessageActivity() {

        this.values = new LinkedHashMap();
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_activity);

        final TextView title = findViewById(R.id.messageTitle),
                message = findViewById(R.id.messageText);



        try {
            // String.valueOf turns a missing extra, which comes back as null, into the literal
            // text "null" instead of throwing.
            title.setText(String.valueOf(getIntent().getStringExtra("t")));

            message.setText(String.valueOf(getIntent().getStringExtra("m")));

            // Lets a message longer than the view's height scroll inside the TextView.
            message.setMovementMethod(new ScrollingMovementMethod());

            findViewById(R.id.close).setOnClickListener((v) -> {
                closeWithCancel(this, v);
            });


        } catch (Exception e) {

        }
    }

    /**
     * Ends the activity with RESULT_CANCELED and an empty intent; the clicked view is not used.
     */
    private static final void closeWithCancel(final MessageActivity self, final View v) {
        Intrinsics.checkNotNullParameter(self, "this$0");

        // Set before finish so the caller receives it.
        self.setResult(RESULT_CANCELED, new Intent());

        self.finish();
    }
}
