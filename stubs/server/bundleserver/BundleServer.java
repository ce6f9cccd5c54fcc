package bundleserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the bundle server of "Nos services" (the host that BundleDownloader.ELSEVIER_URL names), on loopback.
 * GET ODCheckVersionFichier.php answers "ok" when its bundle is newer than the client's lastModif (seconds), else "no";
 * GET coverflow.bundle.android.zip serves the bundle, zipped at each request from a folder of sample entries
 * (servicesElsevier.plist and its images). The bundle's time is the newest file of that folder.
 */
public class BundleServer {
	/** The sample entries, relative to the project folder (where Maven runs the tests and the start). */
	public static final File SERVICES = new File("stubs/server/bundleserver/services");
	public static final String FICHIER = "coverflow.bundle.android.zip";

	private final HttpServer server;
	private final File dossier;

	public BundleServer(File dossier) throws IOException {
		this.dossier = dossier;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::repondre);
		server.start();
	}

	/** Starts a server on the sample entries and points BundleDownloader.ELSEVIER_URL at it. */
	public static BundleServer demarrer() throws IOException {
		BundleServer s = new BundleServer(SERVICES);
		com.valronor.bundledownloader.BundleDownloader.ELSEVIER_URL = s.url();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void repondre(HttpExchange ex) throws IOException {
		String chemin = ex.getRequestURI().getPath();
		byte[] corps;
		int code = 200;
		if (chemin.equals("/ODCheckVersionFichier.php")) {
			Map<String, String> params = new HashMap<>();
			for (String p : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
				String[] kv = p.split("=", 2);
				params.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
			String nom = new String(Base64.getDecoder().decode(params.getOrDefault("cheminExterne", "")), StandardCharsets.UTF_8);
			long lastModif = Long.parseLong(params.getOrDefault("lastModif", "0"));
			corps = (nom.equals(FICHIER) && heure(dossier) / 1000 > lastModif ? "ok" : "no").getBytes(StandardCharsets.UTF_8);
		} else if (chemin.equals("/" + FICHIER)) {
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			try (ZipOutputStream zos = new ZipOutputStream(zip)) {
				zipper(zos, dossier, "");
			}
			corps = zip.toByteArray();
		} else {
			code = 404;
			corps = new byte[0];
		}
		ex.sendResponseHeaders(code, corps.length == 0 ? -1 : corps.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(corps);
		}
	}

	private static long heure(File f) {
		long t = f.lastModified();
		File[] fils = f.listFiles();
		if (fils != null)
			for (File c : fils)
				t = Math.max(t, heure(c));
		return t;
	}

	private static void zipper(ZipOutputStream zos, File dossier, String prefixe) throws IOException {
		File[] fils = dossier.listFiles();
		if (fils == null)
			return;
		for (File f : fils) {
			if (f.isDirectory()) {
				zipper(zos, f, prefixe + f.getName() + "/");
			} else {
				zos.putNextEntry(new ZipEntry(prefixe + f.getName()));
				zos.write(Files.readAllBytes(f.toPath()));
				zos.closeEntry();
			}
		}
	}
}
