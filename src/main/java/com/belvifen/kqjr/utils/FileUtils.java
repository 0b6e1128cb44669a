package com.belvifen.kqjr.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. A missing path does nothing.
     */
    public void deleteFile(String path) {
        delete(new File(path));
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Creates the folder, and any missing parents, and returns it.
     */
    public File createSDDir(String dir) {
        File file = new File(dir);
        file.mkdirs();
        return file;
    }
}
