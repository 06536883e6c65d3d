// Stand-in backend's in-memory store: named tables of JSON rows, loaded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** (Re)loads seed.json; "{base}" in it becomes the backend's own address. */
    public synchronized void load(String base) {
        tables.clear();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            // "{date:N}" is the date N days from today, so lessons stay around the day the app runs
            Matcher m = Pattern.compile("\\{date:(-?\\d+)\\}").matcher(text);
            StringBuffer dated = new StringBuffer();
            while (m.find()) m.appendReplacement(dated, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
            text = m.appendTail(dated).toString();
            JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (the live list: changes to it stay). */
    public synchronized List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Rows whose field equals value (compared as text, so 3 matches "3"). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(table)) if (eq(row.get(field), value)) out.add(row);
        return out;
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : list(table)) if (eq(row.get(field), value)) return row;
        return null;
    }

    /** Appends a row; when idField is given and the row lacks it, the next free number is set. */
    public synchronized JsonObject add(String table, String idField, JsonObject row) {
        if (idField != null && !row.has(idField)) row.addProperty(idField, nextId(table, idField));
        list(table).add(row);
        return row;
    }

    public synchronized int nextId(String table, String idField) {
        int max = 0;
        for (JsonObject row : list(table)) {
            JsonElement id = row.get(idField);
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, (int) Double.parseDouble(id.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int remove(String table, String field, Object value) {
        int before = list(table).size();
        list(table).removeIf(row -> eq(row.get(field), value));
        return before - list(table).size();
    }

    /** A deep copy of rows, to shape into a reply without touching the store. */
    public static JsonArray copy(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row.deepCopy());
        return out;
    }

    static boolean eq(JsonElement e, Object value) {
        if (e == null || e.isJsonNull() || value == null) return e == null || e.isJsonNull() ? value == null : false;
        if (!e.isJsonPrimitive()) return false;
        String a = e.getAsString(), b = String.valueOf(value);
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException x) {
            return false;
        }
    }
}
