// Generated code from Butter Knife. Do not modify!
package com.telneza.backgrounderasor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.gms.ads.AdView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EffectsActivity_ViewBinding implements Unbinder {
  private EffectsActivity target;

  private View view2131361911;

  private View view2131361912;

  private View view2131361913;

  private View view2131361914;

  @UiThread
  public EffectsActivity_ViewBinding(EffectsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectsActivity_ViewBinding(final EffectsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = Utils.castView(view, R.id.btn_undo, "field 'btnUndo'", Button.class);
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redo, "field 'btnRedo' and method 'onViewClicked'");
    target.btnRedo = Utils.castView(view, R.id.btn_redo, "field 'btnRedo'", Button.class);
    view2131361912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong, "field 'btnWrong' and method 'onViewClicked'");
    target.btnWrong = Utils.castView(view, R.id.btn_wrong, "field 'btnWrong'", Button.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnrImage = Utils.findRequiredViewAsType(source, R.id.lnr_image, "field 'lnrImage'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.lnrEffects = Utils.findRequiredViewAsType(source, R.id.lnr_effects, "field 'lnrEffects'", LinearLayout.class);
    target.picSeekbar = Utils.findRequiredViewAsType(source, R.id.pic_seekbar, "field 'picSeekbar'", SeekBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUndo = null;
    target.btnRedo = null;
    target.btnWrong = null;
    target.btnRight = null;
    target.lnrImage = null;
    target.ivImage = null;
    target.lnrEffects = null;
    target.picSeekbar = null;
    target.adView = null;

    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
