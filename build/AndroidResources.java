/*
 * A command-line build step whose static opt map, filled once from key=value arguments in main,
 * steers every helper: required keys come through req, while noRes, leftOut, verbose,
 * customPackage and extraPackages are read wherever they matter. main runs the stages in a fixed
 * order because later ones read what earlier ones wrote: source mirrors, AAR unpacking with macro
 * expansion and per-library aapt2 compile, the app link whose R.txt feeds libraryRClasses, and
 * last the Robolectric properties. Change detection rests on stamp strings that are written only
 * after a stage succeeds, so a failed run repeats that stage next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for a plain Maven build (no Gradle, no Android SDK), run by exec-maven-plugin
 * in generate-sources as a single-file program: java build/AndroidResources.java key=value ...
 *
 * 1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath) into target/aar/
 *    and copies its classes.jar and libs/*.jar classes into target/classes (test-only AARs: target/test-classes);
 * 2. expands <macro> resources (newer AARs use them; Debian's aapt2 2.19 does not know them);
 * 3. aapt2 compile + aapt2 link against an android-all jar that aapt2 can read, giving the resource APK,
 *    R.java for the app and for every library package that has resources (library R from the AAR's R.txt);
 * 4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes;
 * 0. before all that, lays out the sources to compile (target/src-included, links to the files of src/main/java and of
 *    each stubs/<library>/ folder; target/test-included, those of src/test/java) leaving out the files named in build/left-out.txt.
 * Each step is skipped when its inputs did not change.
 */
public class AndroidResources {
    /**
     * Options keyed by the text before the first '='; static so every helper reads the same
     * settings without passing them along.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument must contain '=', otherwise indexOf gives -1 and substring throws; the
        // value keeps any later '=' signs, so x=a=b stores a=b under x, and a repeated key keeps
        // its last value.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        Path base = Paths.get(req("basedir")), target = Paths.get(req("target"));
        Path repo = Paths.get(req("repo"));
        Path aarDir = target.resolve("aar"), out = target.resolve("android");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path genDir = Paths.get(req("gen"));
        // Without aapt2= the tool is found by name on the PATH when the process starts.
        String aapt2 = opt.getOrDefault("aapt2", "aapt2");
        Path androidJar = Paths.get(req("androidJar"));
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        Files.createDirectories(aarDir); Files.createDirectories(out);
        // The mirrors are rebuilt on every run, with no stamp, before any AAR work; the test
        // mirror takes only src/test/java.
        if (opt.containsKey("mirror")) sourceSet(base, Paths.get(opt.get("mirror")), false);
        if (opt.containsKey("testMirror")) sourceSet(base, Paths.get(opt.get("testMirror")), true);

        List<Path> mainAars = aars(target.resolve(req("mainList")));
        List<Path> testAars = aars(target.resolve(req("testList")));
        // An AAR on both lists counts as a main library only, so its classes go to target/classes
        // and its resources are linked.
        testAars.removeAll(mainAars);

        // ---- 1. unpack AARs (all again when the set of AARs changed) ----
        String aarStamp = stamp(Stream.concat(mainAars.stream(), testAars.stream()).collect(Collectors.toList()));
        Path aarStampFile = aarDir.resolve(".stamp");
        Path classesMarker = classes.resolve("META-INF/aar-classes.stamp");
        // The stamp is checked against a copy in target/aar and a copy inside target/classes, so
        // the AARs are unpacked again when either folder lost its stamp, e.g. target/classes was
        // emptied while target/aar stayed.
        boolean aarsChanged = !aarStamp.equals(read(aarStampFile)) || !aarStamp.equals(read(classesMarker));
        List<Lib> libs = new ArrayList<>();
        // Folder names come from name(), one groupId_artifactId-version folder per AAR; main
        // libraries come before test-only ones, and this list order later decides which class
        // files overwrite others and the overlay order.
        for (Path p : mainAars) libs.add(new Lib(p, aarDir.resolve(name(repo, p)), false));
        for (Path p : testAars) libs.add(new Lib(p, aarDir.resolve(name(repo, p)), true));
        if (aarsChanged) {
            long t = System.nanoTime();
            // Clearing the whole folder also drops the unpacked files and .flat.zip archives of
            // AARs that are no longer listed.
            deleteTree(aarDir); Files.createDirectories(aarDir);
            for (Lib l : libs) {
                // Only what later stages read is extracted: jars for classes, the manifest and
                // R.txt for library R classes, res and assets for linking.
                unzip(l.aar, l.dir, n -> n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
                        || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/") || n.startsWith("assets/"));
                Path dest = l.testOnly ? testClasses : classes;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
                // Jars under libs/ are taken in directory listing order, not sorted.
                if (Files.isDirectory(l.dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(l.dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
                // Entries are copied with replace, so when two jars hold the same class file the
                // one unpacked last wins; jar manifests and module-info classes are not copied.
                for (Path j : jars)
                    unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
            }
            // Runs before any aapt2 compile, because compile reads the res files that this
            // rewrites in place.
            expandMacros(libs);
            // aapt2 compile of each library's res (only when the AARs changed)
            for (Lib l : libs) {
                // Only main libraries whose res folder exists and whose folder name matches no
                // noRes prefix are compiled; test-only AARs contribute classes alone.
                if (l.testOnly || !Files.isDirectory(l.dir.resolve("res")) || noRes(l)) continue;
                run(aapt2, "compile", "--dir", l.dir.resolve("res").toString(), "-o", l.flat().toString());
            }
            // The marker lives under META-INF of the classes folder, which may not exist yet.
            Files.createDirectories(classesMarker.getParent());
            // Written only after every AAR was handled, so an exception earlier leaves the old
            // stamps and the next run unpacks again.
            write(classesMarker, aarStamp); write(aarStampFile, aarStamp);
            log("unpacked and compiled %d AARs in %d ms", libs.size(), (System.nanoTime() - t) / 1_000_000);
        }
        // aapt2 compile of library res still missing (e.g. a library taken out of noRes)
        for (Lib l : libs) {
            // Compiles archives that are missing while the stamp still matches, e.g. after a
            // prefix was removed from noRes; archives that already exist are not rebuilt.
            if (l.testOnly || !Files.isDirectory(l.dir.resolve("res")) || noRes(l) || Files.exists(l.flat())) continue;
            run(aapt2, "compile", "--dir", l.dir.resolve("res").toString(), "-o", l.flat().toString());
        }

        // ---- 2. compile app resources and link (when app res, manifest or AARs changed) ----
        String appStamp = aarStamp + "|" + treeStamp(appRes) + "|" + treeStamp(appAssets) + "|" + treeStamp(manifest) + "|" + String.join(" ", args);
        Path linkStamp = out.resolve(".stamp");
        Path apk = out.resolve("resources.ap_");
        // Also relinks when the APK or the generated-source folder is gone, so a partial clean is
        // repaired.
        if (!appStamp.equals(read(linkStamp)) || !Files.exists(apk) || !Files.isDirectory(genDir)) {
            long t = System.nanoTime();
            Path appFlat = out.resolve("app-res.flat.zip");
            // Removing the old archive means an app without res links no stale app resources.
            Files.deleteIfExists(appFlat);
            if (Files.isDirectory(appRes)) run(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
            // Emptied so R.java files of packages that are no longer linked disappear; aapt2
            // writes the app R.java here through --java.
            deleteTree(genDir); Files.createDirectories(genDir);
            // -I supplies the platform symbols, --auto-add-overlay lets the -R overlays add new
            // resources rather than only override existing ones, and the text symbols file is the
            // table libraryRClasses reads.
            List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", androidJar.toString(),
                    "--manifest", manifest.toString(), "--auto-add-overlay", "--java", genDir.toString(),
                    "--output-text-symbols", out.resolve("R.txt").toString()));
            if (opt.containsKey("extraPackages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extraPackages")); }
            if (opt.containsKey("customPackage")) { cmd.add("--custom-package"); cmd.add(opt.get("customPackage")); }
            // overlays: the last one wins, so lowest priority first: libraries in reverse Maven order, then the app
            List<Lib> rev = new ArrayList<>(libs); Collections.reverse(rev);
            // Example: libraries A then B in Maven order give -R B.flat.zip -R A.flat.zip -R
            // app-res.flat.zip, so A overrides B and the app overrides both; noRes and test-only
            // libraries are left off.
            for (Lib l : rev) if (!l.testOnly && !noRes(l) && Files.exists(l.flat())) { cmd.add("-R"); cmd.add(l.flat().toString()); }
            if (Files.exists(appFlat)) { cmd.add("-R"); cmd.add(appFlat.toString()); }
            // Asset folders are passed with the app's first, then each main library's in Maven
            // order.
            if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
            for (Lib l : libs) if (!l.testOnly && Files.isDirectory(l.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(l.dir.resolve("assets").toString()); }
            run(cmd.toArray(new String[0]));
            // getOrDefault evaluates manifestPackage even when customPackage is given, so the
            // manifest must hold a package attribute in every case or this throws.
            String appPkg = opt.getOrDefault("customPackage", manifestPackage(manifest));
            // The app package is passed so that no library R class is written over the app's own
            // R.java.
            int n = libraryRClasses(libs, out.resolve("R.txt"), genDir, appPkg);
            write(linkStamp, appStamp);
            log("linked %s, R for %s + %d library packages, in %d ms", apk.getFileName(), appPkg, n, (System.nanoTime() - t) / 1_000_000);
        }

        // ---- 3. Robolectric's build-system API file ----
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        // Both paths are written absolute, so the file does not depend on the working directory of
        // the test run.
        String props = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + opt.getOrDefault("customPackage", manifestPackage(manifest)) + "\n";
        // Written only when the content differs, so an unchanged file keeps its timestamp.
        if (!props.equals(read(cfg))) { Files.createDirectories(cfg.getParent()); write(cfg, props); }
    }

    /**
     * Links every compiled source file into the mirror: src/main/java and stubs/* less the files that build/left-out.txt
     * (or the list given as leftOut=) names.
     */
    static void sourceSet(Path base, Path mirror, boolean tests) throws IOException {
        // Entries of the left-out list, as paths relative to base.
        List<String> out = new ArrayList<>();
        Path leftOut = base.resolve(opt.getOrDefault("leftOut", "build/left-out.txt"));
        if (Files.exists(leftOut)) out.addAll(listed(Files.readAllLines(leftOut)));
        List<Path> roots = new ArrayList<>(List.of(base.resolve(tests ? "src/test/java" : "src/main/java")));
        // Stub folders follow src/main/java in sorted name order; test sources get no stubs.
        if (!tests && Files.isDirectory(base.resolve("stubs")))
            try (Stream<Path> s = Files.list(base.resolve("stubs"))) { s.filter(Files::isDirectory).sorted().forEach(roots::add); }
        // The mirror is recreated each time, so removing a name from the left-out list brings its
        // link back.
        deleteTree(mirror);
        int n = 0, left = 0;
        for (Path root : roots) {
            List<Path> files;
            // Files.walk throws if a root does not exist, e.g. testMirror given without a
            // src/test/java folder.
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
                // An entry ending in / leaves out every file under that path, any other entry must
                // match exactly; example: src/main/java/a/ drops src/main/java/a/B.kt and all its
                // neighbours, while src/main/java/a/B.kt drops only that file.
                if (out.stream().anyMatch(o -> o.endsWith("/") ? rel.startsWith(o) : rel.equals(o))) { left++; continue; }
                // The link keeps the path below its root, so stubs/x/p/Q.kt and
                // src/main/java/p/R.kt both land under the mirror's p folder.
                Path link = mirror.resolve(root.relativize(f));
                Files.createDirectories(link.getParent());
                // Two roots giving the same relative path stop the build instead of one file
                // hiding the other.
                if (Files.exists(link)) throw new IllegalStateException(rel + ": another source root holds the same file");
                // Absolute targets keep the links valid wherever the mirror lies.
                Files.createSymbolicLink(link, f.toAbsolutePath());
                n++;
            }
        }
        log("%d %ssource files to compile, %d left out", n, tests ? "test " : "", left);
    }

    /** The paths of a list file: one a line, after them (or on lines of their own) comments starting with #. */
    static List<String> listed(List<String> lines) {
        List<String> r = new ArrayList<>();
        for (String line : lines) {
            // Example: a line 'src/main/java/A.kt  note # reason' yields src/main/java/A.kt, since
            // only the first word is kept; blank and comment-only lines yield nothing.
            String p = line.replaceAll("#.*", "").trim();
            if (!p.isEmpty()) r.add(p.split("\\s+")[0]);
        }
        return r;
    }

    /** AARs whose resources are left out (noRes=prefix,...): their classes are still used. */
    static boolean noRes(Lib l) {
        // Each prefix is tested against the unpacked folder name, groupId_artifactId-version;
        // empty entries from noRes= or stray commas match nothing. Example: noRes=g.h_lib matches
        // g.h_lib-1.0.
        for (String p : opt.getOrDefault("noRes", "").split(","))
            if (!p.isEmpty() && l.dir.getFileName().toString().startsWith(p)) return true;
        return false;
    }

    static class Lib {
        final Path aar, dir; final boolean testOnly;
        Lib(Path aar, Path dir, boolean testOnly) { this.aar = aar; this.dir = dir; this.testOnly = testOnly; }
        /**
         * The compiled-resource archive sits beside the unpacked folder inside target/aar, e.g.
         * g.h_lib-1.0.flat.zip, so it is deleted along with that folder.
         */
        Path flat() { return dir.resolveSibling(dir.getFileName() + ".flat.zip"); }
    }

    /** R.java for each library package, holding the symbols of the library's own R.txt with the app's final ids. */
    static int libraryRClasses(List<Lib> libs, Path appRTxt, Path genDir, String appPkg) throws IOException {
        // R.txt lines read 'int type name value' or 'int[] styleable name { ... }'; the split
        // limit of 4 keeps a value with spaces whole, and lines with fewer than three fields are
        // ignored.
        Map<String, String> finalIds = new HashMap<>(); // "type name" -> full R.txt line
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length >= 3) finalIds.put(f[1] + " " + f[2], line);
        }
        // Seeded with the app package; a package already handled, by the app or by an earlier AAR
        // in list order, is not written again.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        int count = 0, skipped = 0;
        for (Lib l : libs) {
            Path rtxt = l.dir.resolve("R.txt"), man = l.dir.resolve("AndroidManifest.xml");
            // Skips test-only and noRes libraries and those with no or empty R.txt, or no manifest
            // to name the package.
            if (l.testOnly || noRes(l) || !Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
            String pkg = manifestPackage(man);
            if (!done.add(pkg)) continue;
            // TreeMap orders the nested classes by type name, so the output is the same from run
            // to run.
            TreeMap<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String fin = finalIds.get(f[1] + " " + f[2]);
                if (fin == null) { skipped++; continue; } // not in the final table (R.txt of an older dependency)
                String[] g = fin.split(" ", 4);
                // The library only chooses which symbols appear; the field type, name and value
                // all come from the app's final line, and a styleable value in braces becomes a
                // Java array initializer.
                String value = g[3];
                StringBuilder sb = byType.computeIfAbsent(f[1], k -> new StringBuilder());
                if (g[0].equals("int[]")) sb.append("    public static final int[] ").append(g[2]).append(" = ").append(value).append(";\n");
                else sb.append("    public static final int ").append(g[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* generated by build/AndroidResources.java */\npackage " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet())
                src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            src.append("}\n");
            // The package's dots become folders under genDir, next to the app R.java that aapt2
            // wrote.
            Path file = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            write(file, src.toString());
            count++;
        }
        if (skipped > 0) log("%d library R.txt symbols are not in the linked table and were left out", skipped);
        return count;
    }

    /** aapt2 2.19 (Debian) has no <macro>: replace @macro/x by the macro's value and drop the definitions. */
    static void expandMacros(List<Lib> libs) throws IOException {
        // Leading whitespace is part of the match, so a removed definition leaves no indented
        // blank line; DOTALL lets a value span lines, and the lazy .*? stops at the first
        // </macro>.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        // One map for all libraries: a name defined in several files keeps the value found last.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Lib l : libs) {
            Path res = l.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
        for (Path f : files) {
            String s = Files.readString(f);
            // Files without definitions are not rewritten in this first pass.
            if (!s.contains("<macro")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // The definitions are cut from the file while their values stay in the map.
            write(f, def.matcher(s).replaceAll(""));
        }
        // With no definitions anywhere, references are left as they are.
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String s = Files.readString(f);
            if (!s.contains("@macro/")) continue;
            // Up to five rounds, so a macro whose value names another macro resolves through five
            // levels; unknown names are put back unchanged, and quoteReplacement keeps dollar
            // signs and backslashes in values literal.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = use.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            write(f, s);
        }
        log("expanded %d macros", macros.size());
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." in the raw text wins; no XML parsing is done, and a manifest
        // without one makes this throw.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static List<Path> aars(Path listFile) throws IOException {
        List<Path> r = new ArrayList<>();
        // The file holds the classpath from dependency:build-classpath, split on the platform path
        // separator; only .aar entries are kept, in their order, and a missing or empty file
        // yields an empty list.
        for (String s : read(listFile).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) r.add(Paths.get(s));
        return r;
    }

    /** target/aar/ folder name: groupId_artifactId-version, from the path in the local repository. */
    static String name(Path repo, Path aar) {
        // Example: the repo-relative path g/h/lib/1.0/lib-1.0.aar has 5 names, the first 2 form
        // the group g.h, and the result is g.h_lib-1.0; a path of fewer than four names makes
        // subpath throw.
        Path rel = repo.relativize(aar); // g/r/o/u/p/artifact/version/file.aar
        int n = rel.getNameCount();
        String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
        return group + "_" + aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static String stamp(List<Path> files) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Path, size and modification time of each file in list order, so even reordering the list
        // changes the hash; the file count is appended after it.
        for (Path p : files) sb.append(p).append(':').append(Files.size(p)).append(':').append(Files.getLastModifiedTime(p).toMillis()).append(';');
        return Integer.toHexString(sb.toString().hashCode()) + "-" + files.size();
    }

    static String treeStamp(Path root) throws IOException {
        // A missing tree reads as none, so creating or deleting it changes the stamp.
        if (!Files.exists(root)) return "none";
        StringBuilder sb = new StringBuilder();
        try (Stream<Path> s = Files.walk(root)) {
            // The sorted walk keeps the string independent of listing order; folders add their
            // time with size 0, and a plain file yields only its own entry.
            for (Path p : s.sorted().collect(Collectors.toList()))
                sb.append(p).append(':').append(Files.getLastModifiedTime(p).toMillis()).append(':').append(Files.isRegularFile(p) ? Files.size(p) : 0).append(';');
        }
        return Integer.toHexString(sb.toString().hashCode());
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because parents are created per file, and names
                // containing .. are not extracted.
                if (e.isDirectory() || !keep.test(n) || n.contains("..")) continue;
                Path f = dest.resolve(n);
                Files.createDirectories(f.getParent());
                // An existing file is overwritten, which is how later jars win over earlier ones.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        if (Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println("$ " + String.join(" ", cmd));
        Process p;
        try {
            // Output and errors share one stream that is read to the end before waitFor, so the
            // process cannot block on an unread full pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            // Reached only when the program cannot be started at all, e.g. it is not on the PATH.
            throw new IllegalStateException("cannot run " + cmd[0] + " (Debian: apt-get install aapt)", e);
        }
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt2 prints many harmless warnings (e.g. strings without a default value in library locales); show errors only
        String shown = output.lines().filter(l -> !l.startsWith("warn:") && !l.contains("Unknown chunk type")).collect(Collectors.joining("\n"));
        // The command in the message is cut to its first 300 characters; on failure the filtered
        // output is shown even without verbose.
        if (rc != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + " failed (" + rc + "):\n" + shown);
        // On success the output is printed only in verbose mode.
        if (!shown.isBlank() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(shown);
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            // Reverse order puts children before their parent, so every folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * A missing file reads as empty, and no computed stamp is empty, so a missing stamp file
     * always counts as changed.
     */
    static String read(Path p) throws IOException { return Files.exists(p) ? Files.readString(p) : ""; }
    /**
     * Creates or truncates the file; its parent folder must already exist.
     */
    static void write(Path p, String s) throws IOException { Files.writeString(p, s); }
    /**
     * Fails with the key's name when a required option was not given.
     */
    static String req(String k) { String v = opt.get(k); if (v == null) throw new IllegalArgumentException("missing " + k + "=..."); return v; }
    static void log(String f, Object... a) { System.out.println("[android-resources] " + String.format(f, a)); }
}
