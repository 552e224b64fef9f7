/*
 * Builds the HTTP tasks for a captcha flow: initCaptcha sends the app key and captcha type,
 * fetchImage downloads the challenge for an instance, and verifyFirst submits the answer for that
 * instance. All three tasks share the config and the base URL, which is captured once when the
 * client is created. fetchImage replaces the task's parsing with parseImage, which decodes the
 * body according to the configured type. Depending on the type, the body is one image, a tiled
 * image, or JSON whose image fields are fetched separately.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixvoro.android.kit.tool.http.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

class CaptchaClient {

    /**
     * App key and type are read from the config each time a request is built, so they are not
     * fixed when the client is created.
     */
    final VerifyConfig config;
    final String baseUrl;

    CaptchaClient(VerifyConfig config) {
        this.config = config;
        // Paths below are appended by plain string concatenation, so the server URL must end with
        // '/'. For example, a base ending in "/" plus "api/captcha/init" gives
        // ".../api/captcha/init".
        baseUrl = config.getServerUrl();
    }

    public HttpTask<BaseResponse<InstanceResponse>> initCaptcha() {
        return new HttpTask<BaseResponse<InstanceResponse>>() {
            @Override
            protected Request buildRequest() {
                setUrl(baseUrl + "api/captcha/init");
                // The form carries only the app key and the configured type.
                formBuilder().add("appKey", config.getAppKey())
                        .add("type", config.getType());
                return super.buildRequest();
            }
        };
    }

    public HttpTask<BaseResponse<Object>> fetchImage(final String instanceId) {
        return new HttpTask<BaseResponse<Object>>() {
            @Override
            protected BaseResponse<Object> parse(Response response) throws Exception {
                // The body is decoded by parseImage instead of the task's default parsing, because
                // the payload's shape depends on the captcha type.
                return parseImage(response);
            }

            @Override
            protected Request buildRequest() {
                // App key and instance id are appended as encoded path segments, and t is the
                // current time in milliseconds. For app key "k" and id "7" the URL is
                // ".../api/captcha/image/k/7?t=<millis>", so each call's URL differs.
                String url = Uri.parse(baseUrl + "api/captcha/image/")
                        .buildUpon()
                        .appendPath(config.getAppKey())
                        .appendPath(instanceId)
                        .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                        .build()
                        .toString();
                return requestBuilder().url(url).get().build();
            }

            protected BaseResponse<Object> parseImage(final Response response) throws Exception {

                // This default response is returned as is when the body is null or when the type
                // matches none of the branches below, including a null type.
                BaseResponse<Object> result = new BaseResponse<>();

                if (response.body() == null) {
                    return result;
                }

                // For rotate_pic the whole body is one image. decodeByteArray yields null for
                // undecodable bytes, and success follows from that.
                if ("rotate_pic".equals(config.getType())) {
                    result.data = kit().execute(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws Exception {
                            byte[] bytes = response.body().bytes();
                            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                    });
                    result.success = result.data != null;

                } else if ("slide_pic".equals(config.getType())) {

                    // The TypeToken makes the JSON data field deserialize as SlideData. The parsed
                    // object replaces the default result, so success and data come from the
                    // server.
                    Type type = new TypeToken<BaseResponse<SlideData>>() {
                    }.getType();
                    result = (BaseResponse<Object>) kit().json().fromJson(response.body().string(), type);

                    // The instanceof check skips the image loading when parsing gave null or the
                    // data is not SlideData.
                    if (result != null && result.data instanceof SlideData) {
                        SlideData slideData = (SlideData) result.data;
                        slideData.imageBitmap = loadBitmap(slideData.imageData);
                        slideData.cropImageBitmap = loadBitmap(slideData.cropImageData);
                    }
                } else if ("textSel_pic".equals(config.getType())) {

                    // Same as slide_pic, but with TextData and a single image.
                    Type type = new TypeToken<BaseResponse<TextData>>() {
                    }.getType();
                    result = (BaseResponse<Object>) kit().json().fromJson(response.body().string(), type);

                    if (result != null && result.data instanceof TextData) {
                        TextData textSelData = (TextData) result.data;
                        textSelData.imageBitmap = loadBitmap(textSelData.imageData);
                    }
                } else if ("inference_pic".equals(config.getType())) {
                    // For inference_pic the body is one image that is cut into eight tiles.
                    VerifyImages images = new VerifyImages();
                    images.bitmap = kit().execute(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws Exception {
                            byte[] bytes = response.body().bytes();
                            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                    });

                    if (images.bitmap != null) {
                        // Split the image into a 4 x 2 grid of tiles
                        Bitmap bitmap = images.bitmap;
                        int parentWidth = bitmap.getWidth();
                        int parentHeight = bitmap.getHeight();
                        // Integer division drops any remainder. For a 401 x 101 image, tiles are
                        // 100 x 50 at x = 0, 100, 200, 300, and the last column and row of pixels
                        // are unused.
                        int itemWidth = parentWidth / 4;
                        int itemHeight = parentHeight / 2;
                        Bitmap[] bitmaps = new Bitmap[8];
                        for (int i = 0; i < 4; i++) {
                            int x = i * itemWidth;
                            bitmaps[i] = Bitmap.createBitmap(bitmap, x, 0, itemWidth, itemHeight);
                            // Tiles 0 to 3 are the top row and 4 to 7 the bottom row at y =
                            // itemHeight. parentHeight - itemHeight is never less than itemHeight,
                            // so the height is itemHeight (101 gives min(51, 50) = 50).
                            bitmaps[i + 4] = Bitmap.createBitmap(bitmap, x, itemHeight, itemWidth, Math.min((parentHeight - itemHeight), itemHeight));
                        }
                        images.bitmaps = Arrays.asList(bitmaps);
                    }

                    // Success is set only when the image decoded and the tile list exists. The
                    // bitmap check comes first, so bitmaps is never read while unset.
                    if (images.bitmap != null && !images.bitmaps.isEmpty()) {
                        result.data = images;
                        result.success = true;
                    }

                }
                return result;
            }

            private Bitmap loadBitmap(final String url) {
                // The bytes come from kit().loader() for the given string and are decoded into a
                // Bitmap inside kit().execute.
                return kit().execute(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        byte[] data = kit().loader().load(url);
                        return BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                });
            }
        };
    }

    public HttpTask<BaseResponse<ValidateResponse>> verifyFirst(final String instanceId, final String verifyReq) {
        return new HttpTask<BaseResponse<ValidateResponse>>() {
            @Override
            protected Request buildRequest() {
                setUrl(baseUrl + "api/captcha/verify/first");
                // The form sends the app key, the instance id and the answer string verifyReq.
                formBuilder().add("appKey", config.getAppKey())
                        .add("instanceId", instanceId)
                        .add("verifyReq", verifyReq);
                return super.buildRequest();
            }
        };
    }
}
