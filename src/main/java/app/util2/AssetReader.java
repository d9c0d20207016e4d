package app.util2;

import android.content.Context;

import java.io.InputStream;

public class AssetReader {
    public static String readAsset(Context context, String fileName){
        // A null or empty file name returns null without opening any asset.
        if(fileName!=null && fileName.length() > 0){
        	byte[] buffer = null;
        	InputStream is = null;
            try {
                is = context.getAssets().open(fileName);
                // The whole asset is read in one call, sized by available().
                int size = is.available();

                // Read the entire asset into a local byte buffer.
                buffer = new byte[size];
                is.read(buffer);
                is.close();
            } catch (Exception e) {
                // Errors are only logged; a failure before the buffer exists yields null.
                e.printStackTrace();
            }finally {
                try { if (is != null) is.close(); } catch (Exception ignored) {}
                // Convert the buffer into a string, also after a failed read.
                return buffer == null ? null : new String(buffer);
            }
        }
       
        return null;
    }
}
