/*
 * Writes or deletes the JSON file and calls the listener before save or delete returns, on the
 * caller's thread, whereas the Bmob SDK calls back later, once its network request completes.
 */
package cn.bmob.v3;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;

/**
 * Stand-in for Bmob's BmobObject: one row of a cloud table. A row is stored as a JSON file in the
 * local folder of its class (see {@link Bmob}).
 */
public class BmobObject {

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    static File tableDir(Class<?> type) {
        return Bmob.getDir(type.getSimpleName());
    }

    public void save(SaveListener<String> listener) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            createdAt = now;
        }
        updatedAt = now;
        File file = new File(tableDir(getClass()), objectId + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(this).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.done(null, new BmobException(9015, e.getMessage()));
            return;
        }
        listener.done(objectId, null);
    }

    public void delete(UpdateListener listener) {
        File file = new File(tableDir(getClass()), objectId + ".json");
        if (objectId != null && file.delete()) {
            listener.done(null);
        } else {
            listener.done(new BmobException(101, "object not found for " + objectId));
        }
    }
}
