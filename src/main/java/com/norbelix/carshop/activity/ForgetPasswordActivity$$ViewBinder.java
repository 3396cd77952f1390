/*
 * Binds the password-reset screen's title bar, its phone, SMS code and new password fields, and
 * its send-code and reset buttons by layout id, then clears all six on unbind. A required view
 * that is missing or not of the declared class fails at bind time, with the field name in the
 * message. The unbinder keeps its target only until the first unbind; a second call throws.
 */
package com.norbelix.carshop.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norbelix.carshop.R;
import com.norbelix.carshop.widgets.TitleBarView;

public class ForgetPasswordActivity$$ViewBinder<T extends com.norbelix.carshop.activity.ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run in the InnerUnbinder constructor, so binding the views and creating the
    // unbinder happen in one step.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norbelix.carshop.activity.ForgetPasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
      target.et_phone_num = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
      target.et_msm_code = finder.findRequiredViewAsType(source, R.id.et_msm_code, "field 'et_msm_code'", EditText.class);
      target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
      target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
      target.btn_sendCode = finder.findRequiredViewAsType(source, R.id.btn_sendCode, "field 'btn_sendCode'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.et_phone_num = null;
      target.et_msm_code = null;
      target.et_password = null;
      target.btn_login = null;
      target.btn_sendCode = null;

      // With the target gone, a later unbind hits the IllegalStateException check.
      this.target = null;
    }
  }
}
