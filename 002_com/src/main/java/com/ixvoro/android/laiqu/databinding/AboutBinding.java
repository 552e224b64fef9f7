/*
 * Abstract view holder for a layout with version, agreement and privacy texts, a share image area
 * and two buttons; the subclass finds the views and passes them to the constructor, which stores
 * each in a final field.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Button saveImageButton;

  @NonNull
  public final Button shareButton;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View shareContent;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView versionText;

  /**
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText,
      TextView privacyText,
      Button saveImageButton,
      Button shareButton,
      View shareContent,
      ImageView shareImage,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.saveImageButton = saveImageButton;
    this.shareButton = shareButton;
    this.shareContent = shareContent;
    this.shareImage = shareImage;
    this.versionText = versionText;
  }
}
