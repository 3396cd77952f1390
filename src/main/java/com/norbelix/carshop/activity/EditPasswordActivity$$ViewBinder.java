/*
 * Assigns the change-password screen's title bar, three password fields and save button from the
 * layout when bound, and nulls them on unbind. Each lookup passes the field name, so Butter Knife
 * can report which required view is absent or of the wrong type. unbind works once; after it the
 * holder has no target, and another call throws IllegalStateException.
 */
package com.norbelix.carshop.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norbelix.carshop.R;
import com.norbelix.carshop.widgets.TitleBarView;

public class EditPasswordActivity$$ViewBinder<T extends com.norbelix.carshop.activity.EditPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norbelix.carshop.activity.EditPasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
      target.et_old_password = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
      target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
      target.et_ensure_password = finder.findRequiredViewAsType(source, R.id.et_ensure_password, "field 'et_ensure_password'", EditText.class);
      target.btn_save = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.et_old_password = null;
      target.et_new_password = null;
      target.et_ensure_password = null;
      target.btn_save = null;

      // Dropping the reference marks the bindings as cleared for the null check above.
      this.target = null;
    }
  }
}
