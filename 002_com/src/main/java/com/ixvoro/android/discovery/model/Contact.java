/*
 * Describes one contact-list entry: its avatar, name, description, sort key, user type and click
 * action.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;

public interface Contact {

  int getAvatarRes();

  String getAvatarUrl();

  String getName();

  String getDescription();

  String getSortKey();

  FriendProfile.UserType getType();

  void onClick(Context context);
}
