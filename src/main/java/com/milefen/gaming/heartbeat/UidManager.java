/*
 * Supplies a per-install user id and caches it in memory after the first lookup. getUid returns
 * the cached value, or else reads the id file under the app's files directory. If the file is
 * missing or empty, it builds an id from the device id or a random UUID and writes it to that
 * file. getUid is synchronized, so concurrent first calls cannot both generate an id.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;
import android.text.TextUtils;

import com.milefen.gaming.utils.DeviceUtils;
import com.milefen.gaming.utils.FileUtils;
import com.milefen.gaming.utils.Logger;

import java.util.UUID;

public class UidManager {
    private static final UidManager instance = new UidManager();
    private Logger logger = new Logger(UidManager.class.getSimpleName());
    private String uid = "";

    private UidManager() {
    }

    public static UidManager getInstance() {
        return instance;
    }

    private String readUidFile(Context context, String filename) {
        return FileUtils.readFile(context, context.getFilesDir() + "/" + filename);
    }

    private String generateUid(Context context) {
        String uid = DeviceUtils.getDeviceId(context);
        if (TextUtils.isEmpty(uid)) {
            // This fallback is the 32 hex digits of a UUID with the dashes removed plus a trailing
            // "l", so 33 characters in all.
            uid = UUID.randomUUID().toString().replaceAll("-", "") + "l";
        }
        // The folder and file names match the ".yl_tracker/ylduid" path that getUid reads.
        FileUtils.writeFile(context, ".yl_tracker", "ylduid", uid);
        return uid;
    }

    public synchronized String getUid(Context context) {
        if (!uid.isEmpty())
            return uid;

        String uid = readUidFile(context, ".yl_tracker/ylduid");
        // An id file that exists but is empty is treated like a missing one, and a new id is
        // generated.
        if (uid == null || uid.isEmpty()) {
           uid = generateUid(context);
        }
        this.uid = uid;
        return uid;
    }
}
