/*
 * Sets up a face touch-up screen that binds its layout and buttons; only the cancel button acts,
 * closing the screen, while the cases for undo, redo, confirm, healing, pimple, glow and selective
 * are empty.
 */
package com.telneza.backgrounderasor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FaceActivity extends AppCompatActivity {
    @BindView(R.id.btn_undo)
    Button btnUndo;
    @BindView(R.id.btn_redo)
    Button btnRedo;
    @BindView(R.id.btn_wrong)
    Button btnWrong;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.lnr_image)
    LinearLayout lnrImage;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_healing)
    Button btnHealing;
    @BindView(R.id.btn_pimple)
    Button btnPimple;
    @BindView(R.id.btn_glow)
    Button btnGlow;
    @BindView(R.id.btn_selective)
    Button btnSelective;

    /**
     * Binds the views with ButterKnife after setContentView, since the bindings look up ids in the
     * inflated layout; setContents runs last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        ButterKnife.bind(this);
        setContents();
    }

    private void setContents() {

    }


    /**
     * One handler serves all eight bound buttons and picks the action by view id; cancel finishes
     * the activity.
     */
    @OnClick({R.id.btn_undo, R.id.btn_redo, R.id.btn_wrong, R.id.btn_right, R.id.btn_healing, R.id.btn_pimple, R.id.btn_glow, R.id.btn_selective})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_undo:
                break;
            case R.id.btn_redo:
                break;
            case R.id.btn_wrong:
                finish();
                break;
            case R.id.btn_right:
                break;
            case R.id.btn_healing:
                break;
            case R.id.btn_pimple:
                break;
            case R.id.btn_glow:
                break;
            case R.id.btn_selective:
                break;
        }
    }
}
