import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the outside JarResources utility, written for this game from its callers: it hands
 * out the bytes of one entry of a jar file. A missing jar or entry gives an empty array, so the
 * game still starts away from its jars (only the pictures are missing).
 */
class JarResources {

	/**
	 * The path of the jar file.
	 */
	private String jarFileName;

	public JarResources(String jarFileName) {
		this.jarFileName = jarFileName;
	}

	/**
	 * Returns the bytes of the named entry, or an empty array if the jar or the entry is missing.
	 */
	public byte[] getResource(String name) {
		try (ZipFile jar = new ZipFile(jarFileName)) {
			ZipEntry entry = jar.getEntry(name);
			if (entry == null)
				return new byte[0];
			return jar.getInputStream(entry).readAllBytes();
		}
		catch (IOException e) {
			return new byte[0];
		}
	}
}
