package cn.bmob.v3;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Bmob cloud backend SDK (cn.bmob.v3). No cloud here: objects and files are kept
 * in a local folder under the app's files dir.
 */
public class Bmob {

    private static Context context;

    public static void initialize(Context ctx, String applicationId) {
        context = ctx.getApplicationContext();
    }

    /** The local folder standing in for the cloud (not an SDK member). */
    public static File getDir(String name) {
        File dir = new File(new File(context.getFilesDir(), "bmob"), name);
        dir.mkdirs();
        return dir;
    }
}
