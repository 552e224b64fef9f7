/*
 * Process-wide cache of profiles for users outside the friend list, filled asynchronously by the
 * friendship manager. The fetch methods pass this object as the callback, so results arrive in
 * onSuccess. There updateProfiles replaces old entries with the same identifier and then notifies
 * Observers. Lookups scan the list linearly and return null on a miss. clear empties the list and
 * drops the singleton, so the next getInstance call builds a new cache.
 */
package com.ixvoro.android.discovery.model;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class StrangerProfileCache extends Observable implements TIMValueCallBack {

  private static volatile StrangerProfileCache instance;

  /**
   * Not synchronized; getProfile reads it and updateProfiles rewrites it.
   */
  private List<TIMUserProfile> profiles = new ArrayList<>();

  // 陌生人资料缓存实例
  public static synchronized StrangerProfileCache getInstance() {
    if (instance == null) {
      instance = new StrangerProfileCache();
    }
    return instance;
  }

  private StrangerProfileCache() {

  }

  public void fetchProfile(String identifier) {
    if (TextUtils.isEmpty(identifier)) {
      return;
    }
    List<String> identifiers = new ArrayList<>();
    identifiers.add(identifier);
    TIMFriendshipManager.getInstance().getUsersProfile(identifiers, this);
  }

  public TIMUserProfile getProfile(String identifier){
    if(TextUtils.isEmpty(identifier))
      return null;

    for(TIMUserProfile profile:profiles){
      if(identifier.equals(profile.getIdentifier()))
        return profile;
    }
    return null;
  }

  /**
   * Edits the caller's list in place. For example, [a, b] with a already cached sends a request
   * for [b] only, and nothing is sent if every id is cached.
   */
  public void fetchProfiles(List<String> identifiers){
    if(identifiers==null||identifiers.isEmpty())
      return;

    for(TIMUserProfile profile:profiles){
      final String indent = profile.getIdentifier();
      if(identifiers.contains(indent)){
        identifiers.remove(indent);
      }
    }

    if(identifiers.isEmpty())
      return;

    TIMFriendshipManager.getInstance().getUsersProfile(identifiers, this);
  }

  @Override
  public void onError(int i, String s) {

    // Failures are only logged; the cache and its observers are left unchanged.
    Log.e("StrangerProfileInfo","getUsersProfile failed: " + i + " desc" + s);
  }

  @Override
  public void onSuccess(Object o) {

    updateProfiles((List<TIMUserProfile>)o);
  }

  public void updateProfiles(List<TIMUserProfile> profs){
    Log.e("StrangerProfileInfo","getUsersProfile succ" );

    if(profs==null||profs.isEmpty())
      return;

    // Removing through the iterator lets stale entries be dropped during the scan before the new
    // batch is appended.
    Iterator<TIMUserProfile> iterOld = profiles.iterator();
    while (iterOld.hasNext()) {
      TIMUserProfile oldProfile = iterOld.next();
      for (TIMUserProfile newFProfile : profs) {
        if (TextUtils.equals(oldProfile.getIdentifier(),newFProfile.getIdentifier())) {
          iterOld.remove();
        }
      }
    }

    profiles.addAll(profs);

    // notifyObservers does nothing unless setChanged has been called first.
    setChanged();
    notifyObservers();
  }

  public void clear(){
    if(instance==null)
      return;

    profiles.clear();

    // The next getInstance call creates a new cache; any reference already held still points to
    // this emptied object.
    instance = null;
  }
}
