// Stand-in for the libpag animation library's org.libpag.PAGFile: Load reads the file's bytes (from the assets or a
// path) and answers null when there is none; nothing is decoded or rendered.
package org.libpag;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    public final String path;
    public final byte[] data;

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile(fileName, readAll(in));
        } catch (IOException e) {
            Log.d("PAGFile", "no asset " + fileName);
            return null;
        }
    }

    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new PAGFile(path, readAll(in));
        } catch (IOException e) {
            Log.d("PAGFile", "no file " + path);
            return null;
        }
    }

    /** Loads the file at path and hands it (or null) to the listener. */
    public static void b(String path, LoadListener listener) {
        PAGFile file = Load(path);
        if (listener != null) listener.onLoad(file);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
