/*
 * Finds btnStart in ShowThreeFragment's layout and assigns it to the fragment, then sets it back
 * to null in unbind. A second unbind call throws.
 */
package com.garsalor.jingyuan.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class ShowThreeFragment_ViewBinding implements Unbinder {
  private ShowThreeFragment target;

  public ShowThreeFragment_ViewBinding(ShowThreeFragment target, View source) {
    this.target = target;

    // Fails with the field name if btnStart is missing from the layout or is not a TextView.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
  }
}
