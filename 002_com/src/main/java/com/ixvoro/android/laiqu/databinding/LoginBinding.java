/*
 * Holds typed references to the eighteen views of a login screen: two login buttons, account and
 * password inputs, two loading images, the layoutAccount and layoutWechat containers, and ten text
 * views. Callers reach these views as fields instead of looking them up by id. The constructor
 * takes the views in one fixed order and assigns each to its final field. A subclass must pass
 * them in exactly that order, because swapping two arguments of the same type still compiles but
 * binds the wrong view.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccountLogin;

  @NonNull
  public final Button btnWechatLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccountLoading;

  @NonNull
  public final ImageView ivWechatLoading;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvAccountLoginText;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneRegister;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvSwitchWechat;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechatLoginText;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and LoginBindingImpl
   * passes 0. The view arguments are assigned one-to-one to the same-named fields.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccountLogin,
      Button btnWechatLogin,
      EditText etAccount,
      EditText etPassword,
      ImageView ivAccountLoading,
      ImageView ivWechatLoading,
      LinearLayout layoutAccount,
      LinearLayout layoutWechat,
      TextView tvAccountLoginText,
      TextView tvForgetPassword,
      TextView tvMessage,
      TextView tvPhoneRegister,
      TextView tvPrivacy,
      TextView tvRegister,
      TextView tvSwitchAccount,
      TextView tvSwitchWechat,
      TextView tvVersion,
      TextView tvWechatLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountLogin = btnAccountLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccountLoading = ivAccountLoading;
    this.ivWechatLoading = ivWechatLoading;
    this.layoutAccount = layoutAccount;
    this.layoutWechat = layoutWechat;
    this.tvAccountLoginText = tvAccountLoginText;
    this.tvForgetPassword = tvForgetPassword;
    this.tvMessage = tvMessage;
    this.tvPhoneRegister = tvPhoneRegister;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvSwitchWechat = tvSwitchWechat;
    this.tvVersion = tvVersion;
    this.tvWechatLoginText = tvWechatLoginText;
  }
}
