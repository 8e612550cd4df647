/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Config mit Pfaden wie "ChatSystem.Prefix.Owner": jeder Punkt trennt eine Sektion.
 */
public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public FileConfiguration(File file) throws IOException {
		Map<String, Object> read = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
		values = read == null ? new LinkedHashMap<>() : read;
	}

	// Wert aus der Datei, sonst der Default; eine Sektion ist kein String
	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null || value instanceof Map ? null : value.toString();
	}

	// ein Pfad unter einem einfachen Wert macht aus diesem Wert eine Sektion
	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		Map<String, Object> section = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public Options options() {
		return options;
	}

	// schreibt die Werte im Block-Stil; mit copyDefaults kommen fehlende Defaults dazu
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			merge(values, defaults);
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumper.setSplitLines(false);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
	}

	private static Object get(Map<?, ?> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> values, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = values.get(entry.getKey());
			if (value == null) {
				value = entry.getValue() instanceof Map ? new LinkedHashMap<String, Object>() : entry.getValue();
				values.put(entry.getKey(), value);
			}
			if (value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}

	public static class Options {

		private boolean copyDefaults;

		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}
}
