// Generated code from Butter Knife. Do not modify!
package com.telneza.backgrounderasor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.gms.ads.AdView;
import com.jess.ui.TwoWayGridView;
import com.telneza.drawing.PaintView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CustomizeActivity_ViewBinding implements Unbinder {
  private CustomizeActivity target;

  private View view2131361914;

  private View view2131361912;

  private View view2131361911;

  private View view2131361913;

  private View view2131361929;

  private View view2131361930;

  private View view2131361931;

  private View view2131361932;

  @UiThread
  public CustomizeActivity_ViewBinding(CustomizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeActivity_ViewBinding(final CustomizeActivity target, View source) {
    this.target = target;

    View view;
    target.rl_Image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_Image'", RelativeLayout.class);
    target.TextLayout = Utils.findRequiredViewAsType(source, R.id.TextLayout, "field 'TextLayout'", FrameLayout.class);
    target.StickerLayout = Utils.findRequiredViewAsType(source, R.id.StickerLayout, "field 'StickerLayout'", FrameLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.paintview = Utils.findRequiredViewAsType(source, R.id.paint_view, "field 'paintview'", PaintView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131361914 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = Utils.castView(view, R.id.btn_undo, "field 'btnUndo'", Button.class);
    view2131361911 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btn_text, "field 'btnText'", Button.class);
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", Button.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_masking, "field 'btnMasking' and method 'onViewClicked'");
    target.btnMasking = Utils.castView(view, R.id.btn_masking, "field 'btnMasking'", Button.class);
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addimage, "field 'btnAddimage' and method 'onViewClicked'");
    target.btnAddimage = Utils.castView(view, R.id.btn_addimage, "field 'btnAddimage'", Button.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridviewForBOSTCatagory_ = Utils.findRequiredViewAsType(source, R.id.gridview_, "field 'gridviewForBOSTCatagory_'", TwoWayGridView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_Image = null;
    target.TextLayout = null;
    target.StickerLayout = null;
    target.ivImage = null;
    target.paintview = null;
    target.imgBlur = null;
    target.btnRight = null;
    target.btnRedo = null;
    target.btnUndo = null;
    target.btnWrong = null;
    target.btnText = null;
    target.btnDraw = null;
    target.btnMasking = null;
    target.btnAddimage = null;
    target.gridviewForBOSTCatagory_ = null;
    target.adView = null;

    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
  }
}
