/*
 * Builds one JSON document from the callbacks DbExporter makes while it walks the database, and
 * returns it as text through toText. Each beginObject name maps to an object holding one array per
 * table from beginArray, and each array holds item objects filled by putValue, with every value
 * stored as a string. The calls must come in nesting order (beginObject, beginArray, beginItem,
 * putValue, endItem), because each step writes into the container the previous step created.
 */
package backup;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonDbExporter extends DbExporter {
    private JSONObject item;
    private JSONObject root = new JSONObject();
    private JSONArray items;
    private JSONObject group;

    public JsonDbExporter(SQLiteDatabase database, File file) {
        super(database,file);
    }

    @Override
    protected void finish() throws Exception {
    }

    @Override
    protected void beginObject(String name) throws Exception {
        group = new JSONObject();
        root.put(name,group);
    }

    @Override
    protected void beginItem() throws Exception {
        item = new JSONObject();
    }

    @Override
    protected void beginArray(String tableName) throws Exception {
        items = new JSONArray();
        group.put(tableName, items);
    }

    @Override
    protected void putValue(String key, String value) throws Exception {
        item.put(key,value);
    }



    @Override
    protected void endItem() throws Exception {
        // The item is appended only here, so a row left without endItem never reaches the output.
        items.put(item);
    }

    @Override
    protected String toText() throws Exception {
        // Indents by one space per nesting level; the whole document is held in memory until this
        // call.
        return root.toString(1);
    }
}
