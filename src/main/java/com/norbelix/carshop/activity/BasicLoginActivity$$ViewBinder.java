/*
 * Fills the login screen's six view fields from the layout by id when bound, and clears them again
 * on unbind. findRequiredViewAsType receives the field name for its error message, so a missing or
 * wrongly typed view fails at bind time rather than later on use. The unbinder holds its target
 * until unbind, which may run only once; a second call throws.
 */
package com.norbelix.carshop.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norbelix.carshop.R;
import com.norbelix.carshop.widgets.TitleBarView;

public class BasicLoginActivity$$ViewBinder<T extends com.norbelix.carshop.activity.BasicLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norbelix.carshop.activity.BasicLoginActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
      target.et_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
      target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
      target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
      target.tv_forget_password = finder.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
      target.tv_fast_login = finder.findRequiredViewAsType(source, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so any repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.et_username = null;
      target.et_password = null;
      target.btn_login = null;
      target.tv_forget_password = null;
      target.tv_fast_login = null;

      this.target = null;
    }
  }
}
