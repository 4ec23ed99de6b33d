/*
 * Builds one list row per entry of fontList and sets the row's tv_font text to the typeface read
 * from the app assets at that path. The ArrayAdapter superclass is given no objects, so getCount
 * alone decides how many rows appear. It returns fontList.length.
 */
package com.telneza.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneza.backgrounderasor.R;

public class TextFormatFontListAdapter extends ArrayAdapter<String> {

    private Activity context;
    private Integer[] FontRID;

    private String[] fontList;

    public TextFormatFontListAdapter(Activity context, Integer[] mFontRID, String[] fontList) {
        super(context, R.layout.text_list_item);

        this.context = context;
        this.FontRID = mFontRID;
        this.fontList = fontList;

    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.text_list_item, null, true);

        ImageView itemImage = rowView.findViewById(R.id.text_item);
        TextView tv_font = rowView.findViewById(R.id.tv_font);

        // Each getView call loads the typeface from assets again, so fontList entries are paths
        // relative to the assets folder.
        Typeface type = Typeface.createFromAsset(context.getAssets(), fontList[position]);
        tv_font.setTypeface(type, Typeface.NORMAL);

        return rowView;
    }

    @Override
    public int getCount() {
        return fontList.length;
    }


}
