/*
 * Abstract binding holding final references to a submit button and two edit text fields of one
 * layout; the subclass resolves the views and passes them in through the constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRealNameNextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  protected ActivityRealNameNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etIdCard,
      EditText etName) {
    // The superclass is set up before the three view references are stored, and they are never
    // reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
  }
}
