/* Stand-in for the Qiyu SDK's customer-service window: a plain screen that shows its title. */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ServiceActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView text = new TextView(this);
        text.setText(title);
        setContentView(text);
    }
}
