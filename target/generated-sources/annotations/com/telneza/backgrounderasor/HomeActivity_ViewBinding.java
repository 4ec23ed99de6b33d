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
import com.google.android.gms.ads.AdView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131361939;

  private View view2131361940;

  private View view2131361942;

  private View view2131361944;

  private View view2131361943;

  private View view2131361941;

  private View view2131361911;

  private View view2131361912;

  private View view2131361913;

  private View view2131361914;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_autotone, "field 'btnAutotone' and method 'onViewClicked'");
    target.btnAutotone = Utils.castView(view, R.id.btn_autotone, "field 'btnAutotone'", Button.class);
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_background, "field 'btnBackground' and method 'onViewClicked'");
    target.btnBackground = Utils.castView(view, R.id.btn_background, "field 'btnBackground'", Button.class);
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_effects, "field 'btnEffects' and method 'onViewClicked'");
    target.btnEffects = Utils.castView(view, R.id.btn_effects, "field 'btnEffects'", Button.class);
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tone, "field 'btnTone' and method 'onViewClicked'");
    target.btnTone = Utils.castView(view, R.id.btn_tone, "field 'btnTone'", Button.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customize, "field 'btnCustomize' and method 'onViewClicked'");
    target.btnCustomize = Utils.castView(view, R.id.btn_customize, "field 'btnCustomize'", Button.class);
    view2131361943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transform, "field 'btnTransform' and method 'onViewClicked'");
    target.btnTransform = Utils.castView(view, R.id.btn_transform, "field 'btnTransform'", Button.class);
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAutotone = null;
    target.btnBackground = null;
    target.btnEffects = null;
    target.btnTone = null;
    target.btnCustomize = null;
    target.btnTransform = null;
    target.btnUndo = null;
    target.btnRedo = null;
    target.btnWrong = null;
    target.btnRight = null;
    target.lnrImage = null;
    target.ivImage = null;
    target.adView = null;

    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131361943.setOnClickListener(null);
    view2131361943 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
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
