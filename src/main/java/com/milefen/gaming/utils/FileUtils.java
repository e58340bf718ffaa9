package com.milefen.gaming.utils;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    private static Logger logger = new Logger(FileUtils.class.getSimpleName());

    /**
     * The whole file as text, or null when it can't be read.
     */
    public static String readFile(Context context, String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes content to the file name in the folder dir under the app's files folder.
     */
    public static void writeFile(Context context, String dir, String name, String content) {
        try {
            File folder = new File(context.getFilesDir(), dir);
            folder.mkdirs();
            Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            logger.printStackTrace(e);
        }
    }
}
