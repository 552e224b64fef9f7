/*
 * Pages through pickup photos, where each page is the photo's own view and its image is filled in
 * asynchronously. When a page is created for a "photo" or "eagle" source, the adapter asks Glide
 * on an io thread for the original image, from cache only. It shows the result on the main thread,
 * or falls back to a direct image load if that fails. loadedStates records per source whether the
 * full image was shown, and markLoaded and isLoaded write and read it. pageLoads ties each page
 * view to its subscription so destroyItem can drop that load from the shared CompositeDisposable.
 */
package com.ixvoro.android.laiqu.ui.manage;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.util.ImageSource;
import com.ixvoro.android.laiqu.util.PhotoFileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FullWidthPhotoPagerAdapter extends PagerAdapter {

    private AppCompatActivity activity;

    private List<WaybillDetailResModel.PickupPhoto> pickupPhotos;
    /**
     * 记录大图加载状态, key: source, value: isLoaded, true 为已加载, false 为未加载
     */
    private Map<String, Boolean> loadedStates;

    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Keyed by the page view returned from instantiateItem, which is also the object destroyItem
     * receives, so a destroyed page can find its own pending load.
     */
    private Map<Object, io.reactivex.disposables.Disposable> pageLoads = new ArrayMap<>();

    public FullWidthPhotoPagerAdapter(AppCompatActivity activity, List<WaybillDetailResModel.PickupPhoto> pickupPhotos) {
        this.pickupPhotos = pickupPhotos;
        this.activity = activity;
        this.loadedStates = new ArrayMap<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * 标记图片 这个来源已经加载完成，不用再次加载
     */
    public void markLoaded(String source) {
        loadedStates.put(source, true);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final WaybillDetailResModel.PickupPhoto photo = pickupPhotos.get(position);
        // Only these two sources start a load; a photo with any other source still gets its view
        // added, but nothing is loaded into it here.
        if ("photo".equals(photo.source)) {
            loadPhoto(photo, false);
        } else if ("eagle".equals(photo.source)) {
            loadPhoto(photo, true);
        }

        container.addView(photo.photoView);

        // The view itself is the page key, which is why isViewFromObject can compare by identity.
        return photo.photoView;
    }

    /**
     * 获取图片的个数
     */
    @Override
    public int getCount() {
        return pickupPhotos != null ? pickupPhotos.size() : 0;
    }

    /**
     * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 原先的那个
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // CompositeDisposable.remove also disposes the subscription, so a page scrolled away stops
        // its pending load.
        io.reactivex.disposables.Disposable d = pageLoads.remove(object);
        if (d != null) {
            disposables.remove(d);
        }
    }

    private void loadPhoto(final WaybillDetailResModel.PickupPhoto photo, final boolean isPick) {
        io.reactivex.disposables.Disposable d = Observable.fromCallable(() -> downloadPhoto(photo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(file -> showPhotoFile(photo, file),
                        throwable -> onPhotoLoadError(photo, isPick, throwable));
        disposables.add(d);
        pageLoads.put(photo.photoView, d);
    }

    private File downloadPhoto(WaybillDetailResModel.PickupPhoto photo) throws Exception {
        File result = null;
        try {
            // onlyRetrieveFromCache means no network fetch; on a cache miss get() throws, the
            // error reaches onPhotoLoadError, and the direct-load fallback runs instead.
            result = (File) Glide.with(activity)
                    .downloadOnly()
                    .load(new ImageSource(photo.oriPickupPhoto, true))
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .submit()
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showPhotoFile(WaybillDetailResModel.PickupPhoto photo, File file) throws Exception {
        if (file != null) {
            loadedStates.put(photo.source, true);
            PhotoFileUtils.displayFile(activity, file, photo.target);
        }
    }

    private void onPhotoLoadError(WaybillDetailResModel.PickupPhoto photo, boolean isPick, Throwable throwable) throws Exception {
        //加载失败时改为直接加载图片：eagle 来源加载 pickupPhoto 并标记为未加载，其余来源加载 oriPickupPhoto 并标记为已加载
        loadedStates.put(photo.source, !isPick);
        // Example: an "eagle" photo (isPick true) loads pickupPhoto with false and records its
        // source as not loaded, while a "photo" photo loads oriPickupPhoto with true and records
        // loaded.
        PhotoFileUtils.displayImage(activity, new ImageSource(isPick ? photo.pickupPhoto : photo.oriPickupPhoto, !isPick), photo.target);
    }

    public boolean isLoaded(String source) {
        // A source that was never recorded, or was recorded as false, reads as not loaded.
        return loadedStates.containsKey(source) && loadedStates.get(source) != null && loadedStates.get(source);
    }
}
