/*
 * Extends HorizontalScrollView in this stub, unlike the library, whose adapter view extends
 * ViewGroup as Android's AdapterView does.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * Replacement for the two-way grid library's adapter view: a horizontal scroller that reports taps on its items.
 */
public abstract class TwoWayAdapterView<T extends Adapter> extends HorizontalScrollView {
    private OnItemClickListener mOnItemClickListener;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract void setAdapter(T adapter);

    protected void performItemClick(View view, int position, long id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position, id);
        }
    }
}
