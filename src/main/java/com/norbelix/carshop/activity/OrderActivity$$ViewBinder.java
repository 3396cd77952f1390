/*
 * Binds and releases OrderActivity's view fields for ButterKnife. bind creates an InnerUnbinder,
 * whose constructor looks up each view by id in the given source and assigns it to the matching
 * field. unbind sets those same fields back to null, so each bind pairs with one unbind.
 */
package com.norbelix.carshop.activity;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norbelix.carshop.R;
import com.norbelix.carshop.widgets.TitleBarView;
import com.norbelix.carshop.widgets.XListView;

public class OrderActivity$$ViewBinder<T extends com.norbelix.carshop.activity.OrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings were already released.
   */
  protected static class InnerUnbinder<T extends com.norbelix.carshop.activity.OrderActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the source layout must contain all ten ids. The quoted field
      // name identifies which field a missing view belongs to.
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
      target.rb_1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
      target.rb_2 = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
      target.rb_3 = finder.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
      target.rb_4 = finder.findRequiredViewAsType(source, R.id.rb_4, "field 'rb_4'", RadioButton.class);
      target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
      target.v2 = finder.findRequiredView(source, R.id.v2, "field 'v2'");
      target.v3 = finder.findRequiredView(source, R.id.v3, "field 'v3'");
      target.v4 = finder.findRequiredView(source, R.id.v4, "field 'v4'");
      target.lv_order_manage = finder.findRequiredViewAsType(source, R.id.lv_order_manage, "field 'lv_order_manage'", XListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.rb_1 = null;
      target.rb_2 = null;
      target.rb_3 = null;
      target.rb_4 = null;
      target.v1 = null;
      target.v2 = null;
      target.v3 = null;
      target.v4 = null;
      target.lv_order_manage = null;

      // Dropping the reference releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
