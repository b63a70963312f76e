// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		if (file.exists()) {
			try {
				Map<String, Object> read = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
				values = read == null ? values : read;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A dotted path stays one flat key here, while Bukkit nests sections at each dot.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	/**
	 * A value that is not a string throws here, while Bukkit returns its text.
	 */
	public String getString(String path) {
		return (String) values.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (Object item : (Collection<?>) values.getOrDefault(path, list)) {
			list.add(String.valueOf(item));
		}
		return list;
	}
}
