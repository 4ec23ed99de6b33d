// Generated code from Butter Knife. Do not modify!
package com.telneza.backgrounderasor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  private View view2131361911;

  private View view2131361912;

  private View view2131361913;

  private View view2131361914;

  private View view2131361935;

  private View view2131361936;

  private View view2131361937;

  private View view2131361938;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_healing, "field 'btnHealing' and method 'onViewClicked'");
    target.btnHealing = Utils.castView(view, R.id.btn_healing, "field 'btnHealing'", Button.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pimple, "field 'btnPimple' and method 'onViewClicked'");
    target.btnPimple = Utils.castView(view, R.id.btn_pimple, "field 'btnPimple'", Button.class);
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_glow, "field 'btnGlow' and method 'onViewClicked'");
    target.btnGlow = Utils.castView(view, R.id.btn_glow, "field 'btnGlow'", Button.class);
    view2131361937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selective, "field 'btnSelective' and method 'onViewClicked'");
    target.btnSelective = Utils.castView(view, R.id.btn_selective, "field 'btnSelective'", Button.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUndo = null;
    target.btnRedo = null;
    target.btnWrong = null;
    target.btnRight = null;
    target.lnrImage = null;
    target.ivImage = null;
    target.btnHealing = null;
    target.btnPimple = null;
    target.btnGlow = null;
    target.btnSelective = null;

    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
