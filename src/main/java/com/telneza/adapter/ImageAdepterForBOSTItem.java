/*
 * Supplies grid cells for a list of ArrayListForCheckBOSTItem entries. getView inflates item_bost
 * for the requested position and loads that entry's getDrawableThumb() image through Picasso,
 * cropped to a circle, but only when the entry's getType() is true. getCount gives the list size,
 * while getItem returns null and getItemId returns 0 for every position.
 */
package com.telneza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneza.backgrounderasor.R;
import com.telneza.utils.ArrayListForCheckBOSTItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ImageAdepterForBOSTItem extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so the grid reads the list as it stands on each getCount and
     * getView call.
     */
    private ArrayList<ArrayListForCheckBOSTItem> checkBOSTItems;

    /**
     * Replaced on every getView call, so it only refers to the holder of the most recently built
     * cell.
     */
    ViewHolderItem viewHolder ;
    public ImageAdepterForBOSTItem(Context context,ArrayList<ArrayListForCheckBOSTItem> checkBOSTItems) {
            this.context = context;
            this.checkBOSTItems = checkBOSTItems;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;
        viewHolder = new ViewHolderItem();

            // A new cell is inflated on every call and convertView is not reused, so scrolling
            // builds new views.
            gridView = inflater.inflate(R.layout.item_bost, null);
            viewHolder.imageView = gridView
                    .findViewById(R.id.img_theme);
            viewHolder.textViewID = gridView
                    .findViewById(R.id.IDText);
        gridView.setTag(viewHolder);

        // When getType() is false, no image is loaded and img_theme keeps whatever the layout
        // gives it.
        if(checkBOSTItems.get(position).getType()){
            Picasso.with(context).load(checkBOSTItems.get(position).getDrawableThumb())
                    .transform(new CropCircleTransformation())
                    .into(viewHolder.imageView);
        }


        return gridView;
    }

    @Override
    public int getCount() {
        return checkBOSTItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolderItem{
        ImageView imageView;
        TextView textViewID;

    }
}
