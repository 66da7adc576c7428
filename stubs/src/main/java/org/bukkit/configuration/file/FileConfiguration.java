// Stand-in: see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** Top-level keys only: all that the plug-in uses. */
public class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> getKeys(boolean deep) { return values.keySet(); }
    public int getInt(String path) { return getInt(path, 0); }
    public int getInt(String path, int def) { return values.get(path) instanceof Number n ? n.intValue() : def; }
    /**
     * A null value is stored as a key here, whereas Bukkit's set removes the path.
     */
    public void set(String path, Object value) { values.put(path, value); }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dumpAsMap(values)); }
}
