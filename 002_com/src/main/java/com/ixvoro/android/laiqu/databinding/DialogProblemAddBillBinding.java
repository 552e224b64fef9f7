/*
 * Abstract binding for the problem add-bill dialog that keeps typed, final references to thirteen
 * views, grouped as bill-code, description, photo and problem-type parts plus a title, an express
 * name and two buttons. A subclass finds these views in the inflated tree and passes them to the
 * constructor, which only stores them.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProblemAddBillBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View billCodeArea;

  @NonNull
  public final EditText billCodeInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View descriptionArea;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView expressName;

  /**
   * A plain View like the other area fields; the image itself is held separately in photoImage.
   */
  @NonNull
  public final View photoArea;

  @NonNull
  public final ImageView photoImage;

  /**
   * Also typed only as View, so any widget-specific behaviour needs a cast.
   */
  @NonNull
  public final View photoRemove;

  @NonNull
  public final TextView problemTypeLabel;

  @NonNull
  public final TextView problemTypeValue;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow the same alphabetical order as the fields, so a subclass must pass its
   * views in exactly this order. Because every field is final, this constructor is the only place
   * they are assigned.
   */
  protected DialogProblemAddBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View billCodeArea,
      EditText billCodeInput,
      Button cancelButton,
      View descriptionArea,
      TextView descriptionText,
      TextView expressName,
      View photoArea,
      ImageView photoImage,
      View photoRemove,
      TextView problemTypeLabel,
      TextView problemTypeValue,
      Button submitButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billCodeArea = billCodeArea;
    this.billCodeInput = billCodeInput;
    this.cancelButton = cancelButton;
    this.descriptionArea = descriptionArea;
    this.descriptionText = descriptionText;
    this.expressName = expressName;
    this.photoArea = photoArea;
    this.photoImage = photoImage;
    this.photoRemove = photoRemove;
    this.problemTypeLabel = problemTypeLabel;
    this.problemTypeValue = problemTypeValue;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }
}
