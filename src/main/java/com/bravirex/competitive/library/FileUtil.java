package com.bravirex.competitive.library;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Copies the stream to path in 1 KB chunks and closes both streams. Returns null for a null
     * stream, and after an I/O error, which also deletes the partial file.
     */
    public static File writeFile(final String path, final InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        final File file = new File(path);
        // Resources close in reverse order, input first, then output.
        try (FileOutputStream outputStream = new FileOutputStream(file); inputStream) {
            int read;
            byte[] buffer = new byte[1024];
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
