package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Replacement for the two-way grid library's grid: one horizontal strip of the adapter's item views.
 */
public class TwoWayGridView extends TwoWayAdapterView<ListAdapter> {
    private final LinearLayout strip;

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        strip.removeAllViews();
        // Builds every item once, with no recycling or data-set observer, so adapter changes show
        // only after another setAdapter call.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View item = adapter.getView(i, null, strip);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(item, position, adapter.getItemId(position));
                }
            });
            strip.addView(item);
        }
    }
}
