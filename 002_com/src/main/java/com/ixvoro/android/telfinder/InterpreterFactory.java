/*
 * Builds a TFLite interpreter from a memory-mapped model asset. The options are created or reused,
 * then given the thread count and the delegates. Any failure is logged and turned into null.
 */
package com.ixvoro.android.telfinder;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.List;

import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.Interpreter;

/**
 * Makes a TFLite interpreter over a model asset, as TelFinderUtils.createTfliteInterpreter does,
 * with the caller's options, thread count and delegates.
 */
public final class InterpreterFactory {

    /** Returns null when the asset cannot be read or the model not loaded. */
    public static Interpreter createInterpreter(Context context, String assetPath, int numThreads,
                                                Interpreter.Options options, List<Delegate> delegates) {
        try {
            if (options == null) {
                options = new Interpreter.Options();
            }
            // The caller's options object is changed in place, and numThreads replaces any thread
            // count it already had.
            options.setNumThreads(numThreads);
            if (delegates != null) {
                for (Delegate delegate : delegates) {
                    // Delegates are added in list order; a null list adds none.
                    options.addDelegate(delegate);
                }
            }
            return new Interpreter(loadModelFile(context.getAssets(), assetPath), options);
        } catch (Exception e) {
            Logger.w(e);
            return null;
        }
    }

    public static MappedByteBuffer loadModelFile(AssetManager manager, String assetPath) throws IOException {
        // Reading goes through TelFinderUtils.loadAssetFile, and an IOException passes to the
        // caller here, unlike in createInterpreter.
        return TelFinderUtils.loadAssetFile(manager, assetPath);
    }
}
