/*
 * Builds one R class per library package from the app's R.txt, so each library sees the IDs aapt
 * gave the app. The app's R.txt is read first into a map from "type name" to "javaType
 * initializer". Then each subdirectory of AARS_DIR that has both x/R.txt and x/AndroidManifest.xml
 * adds its symbols under the manifest's package attribute, keeping only symbols the app also
 * defines and always taking the app's value. Directories that share a package merge into one
 * class. Last, one R.java per package is written, with types and fields sorted by name.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes an R class for each library package: the symbols of that library's R.txt, with the values
 * that aapt gave them in the app's R.txt (as the Android build does for library modules).
 * Usage: java RGen.java APP_R_TXT AARS_DIR OUT_DIR
 */
public class RGen {
    public static void main(String[] args) throws IOException {
        Map<String, String> app = new TreeMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // The limit of 4 keeps an array initializer with spaces in p[3], so "int[] styleable
            // Foo { 0x1, 0x2 }" maps "styleable Foo" to "int[] { 0x1, 0x2 }"; lines with fewer
            // than four fields are dropped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (Stream<Path> dirs = Files.list(Path.of(args[1]))) {
            // Files.list gives no set order, so the directories are sorted.
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                Path rTxt = dir.resolve("x/R.txt");
                Path manifest = dir.resolve("x/AndroidManifest.xml");
                if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
                Matcher m = pkg.matcher(Files.readString(manifest));
                if (!m.find()) continue;
                // The package entry is made before any symbol matches, so a library that shares no
                // symbols with the app still gets an empty R class.
                Map<String, Map<String, String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ", 4);
                    // Only the type and name are read here; the library's own value is never used.
                    if (p.length < 3) continue;
                    String value = app.get(p[1] + " " + p[2]);
                    if (value != null) types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], value);
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : type.getValue().entrySet()) {
                    String[] v = s.getValue().split(" ", 2);
                    // "int[] { 0x1, 0x2 }" becomes "int[] Foo = new int[] { 0x1, 0x2 }", while
                    // "int 0x7f010000" is used as it stands.
                    String init = v[0].equals("int[]") ? "new int[] " + v[1] : v[1];
                    sb.append("    public static final ").append(v[0]).append(' ').append(s.getKey())
                      .append(" = ").append(init).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Package a.b.c is written to OUT_DIR/a/b/c/R.java.
            Path out = Path.of(args[2], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
    }
}
