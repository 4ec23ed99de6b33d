/*
 * Shows every brush from Brushes.get by name in a single-choice list, checks the row of the
 * caller's brush, and returns the tapped row as the new choice. Rows are added in array order, so
 * a row's position equals the brush's index, and that index is the id in both directions.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.telneza.drawing.Brush;
import com.telneza.drawing.Brushes;

/**
 * Lists the brushes with the one in "brushId" marked. A tap returns RESULT_OK with the tapped
 * brush's position as "brushId"; back returns nothing.
 */
public class BrushSelectActivity extends AppCompatActivity {
    @BindView(R.id.lv_brush)
    ListView lvBrush;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_select);
        ButterKnife.bind(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
        for (Brush brush : Brushes.get(this)) {
            adapter.add(brush.name);
        }
        lvBrush.setAdapter(adapter);
        // With no "brushId" extra, row 0, the first brush, is checked.
        lvBrush.setItemChecked(getIntent().getIntExtra("brushId", 0), true);
    }

    @OnItemClick(R.id.lv_brush)
    void onBrushClicked(int position) {
        setResult(RESULT_OK, new Intent().putExtra("brushId", position));
        finish();
    }
}
