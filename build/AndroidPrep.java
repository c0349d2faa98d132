// Android resource/AAR preparation for a plain-Maven Android build, run as a Java single-file program:
//   java build/AndroidPrep.java key=value ...
// Called by exec-maven-plugin in the generate-sources phase (see pom.xml). Steps:
//  1. unzip every AAR in aarDir: res/, assets/, AndroidManifest.xml, R.txt -> work/aars/<name>/,
//     and the classes of classes.jar + libs/*.jar -> classesDir (target/classes), so that javac,
//     kotlinc and surefire see them without any classpath trick; test-only AARs -> testClassesDir.
//  2. make the AARs' res/ digestible by legacy aapt (Debian aapt 10): drop <macro>s and inline their
//     values, <id name=x/> -> <item type="id" name=x/>, strip format= from re-declared android: attrs,
//     extract <aapt:attr> inline resources into files of their own.
//  3. write generated ids (every @+id/@id name), so forward @id/ references link.
//  4. build a "framework supplement" apk (package android, id 0x01) that declares the framework
//     resources of android-all (API 35) that framework-res.apk (API 29) lacks, at their real ids
//     (android:lStar, @android:color/system_*...), passed to aapt as a second -I.
//  5. aapt package -> resources.ap_, R.java of the app package, R.txt of final ids; then an R.java per
//     library package holding the symbols of that AAR's R.txt with the app's ids (libraryR=rtxt, default),
//     or aapt --extra-packages (libraryR=extra-packages: a full R copy per library, ~2.5 MB source each).
//     Skipped when no input changed since the last run.
//  6. write com/android/tools/test_config.properties for Robolectric (binary resources mode).
//  7. link the sources into sourceOut, less those named in the list file `excluded` (sources not yet in the build).
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Every step is a static method called from main in a fixed order; the only shared state is opt,
 * which each step reads through o() when it needs a setting.
 */
public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  /**
   * Filled once by main from the key=value arguments. Insertion order is kept, and inputsSignature
   * folds this map's string form into the up-to-date check, so changing, adding or only reordering
   * arguments forces a full aapt rerun.
   */
  static Map<String, String> opt = new LinkedHashMap<>();

  /**
   * Lookup for a required option: an absent key throws with the key's name so a missing pom
   * setting fails at once, while an argument given as key= yields the empty string, not an error.
   */
  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k);
    return v;
  }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    for (String a : args) {
      // The key is the text before the first '=' and the value everything after it, so values may
      // contain further '=' signs; an argument with no '=' gives -1 here and the substring call
      // throws.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path work = Paths.get(o("work"));
    Files.createDirectories(work);
    Path classes = Paths.get(o("classesDir"));
    Path testClasses = Paths.get(o("testClassesDir"));

    // The source links are built before anything else and only when a sources option is given;
    // that step then also requires excluded, sourceOut and root.
    if (opt.containsKey("sources")) linkSources(Paths.get(o("sources")), Paths.get(o("excluded")), Paths.get(o("sourceOut")));

    // 1. AARs
    List<Path> aars = unpackAll(Paths.get(o("aarDir")), work.resolve("aars"), classes, Set.of());
    // the test copy holds every AAR (compile+runtime+test); keep the test-only ones
    Set<String> mainNames = new HashSet<>();
    // The names are the unpacked directory names, i.e. AAR file names without .aar, the same form
    // unpackAll compares against its skip set.
    for (Path a : aars) mainNames.add(a.getFileName().toString());
    // Passing the main names as skip makes the test pass ignore every AAR already unpacked for
    // main and delete any earlier test copy of it, so a library's classes end up in only one of
    // the two class directories.
    unpackAll(Paths.get(o("testAarDir")), work.resolve("test-aars"), testClasses, mainNames);

    // 2/3. resources
    List<Path> libRes = new ArrayList<>();
    Set<String> libPackages = new TreeSet<>();
    Path mergedAssets = work.resolve("merged-assets");
    // Merged assets are rebuilt from scratch each run. copyTree is called without overwrite, so
    // the first copy of a path wins: app assets, copied first, shadow library assets of the same
    // name, and an AAR earlier in sorted order shadows a later one.
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    Path appAssets = Paths.get(o("assets"));
    if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets, false);
    for (Path a : aars) {
      Path res = a.resolve("res");
      // A res tree holding only empty directories is left out of the -S list.
      if (Files.isDirectory(res) && hasFiles(res)) libRes.add(res);
      Path man = a.resolve("AndroidManifest.xml");
      Path rtxt = a.resolve("R.txt");
      // A library needs an R class when its R.txt lists symbols (its own or its dependencies').
      if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) libPackages.add(manifestPackage(man));
      Path assets = a.resolve("assets");
      if (Files.isDirectory(assets)) copyTree(assets, mergedAssets, false);
    }
    Path manifest = Paths.get(o("manifest"));
    String appPackage = manifestPackage(manifest);
    // The app's package gets its R directly from aapt, so it is dropped here even when an AAR
    // declares the same package.
    libPackages.remove(appPackage);
    Path appRes = Paths.get(o("res"));
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    allRes.addAll(libRes);
    Path genRes = work.resolve("gen-res");
    // Ids are collected from app and library res alike; gen-res is then passed to aapt as its own
    // -S, after the app res and before the libraries.
    writeGeneratedIds(allRes, genRes);

    // 4. framework supplement
    Path supplement = frameworkSupplement(work.resolve("framework-supplement"));

    // 5. aapt: resources.ap_ + R.java of the app package (+ R.txt with every final id)
    Path rJava = Paths.get(o("rJavaDir"));
    Path apk = Paths.get(o("resourceApk"));
    Path symbols = work.resolve("symbols");
    String mode = opt.getOrDefault("libraryR", "rtxt");
    // The signature covers the mode, every option, each file under manifest, res and assets with
    // size and modification time, and each AAR's stamp; a change in any of these reruns aapt.
    String inputsSig = inputsSignature(manifest, appRes, appAssets, aars, mode);
    Path sigFile = work.resolve(".inputs");
    // All of these must hold to skip: a missing resource apk, a missing R.java directory, a
    // missing signature file or a different signature forces the rebuild below.
    boolean upToDate = Files.exists(apk) && Files.isDirectory(rJava) && Files.exists(sigFile)
        && Files.readString(sigFile).equals(inputsSig);
    if (upToDate) {
      System.out.println("[AndroidPrep] resources up to date");
    } else {
      // rJava and symbols are wiped first, so no R.java of a library package dropped since the
      // last run and no old R.txt survive.
      deleteTree(rJava);
      Files.createDirectories(rJava);
      deleteTree(symbols);
      Files.createDirectories(symbols);
      Files.createDirectories(apk.getParent());
      // -m makes aapt create the package directories under -J, and --auto-add-overlay lets the
      // later -S directories add resources instead of only overriding existing ones. aapt gives
      // precedence to the first -S that has a resource, so app res beats gen-res and the
      // libraries.
      List<String> cmd = new ArrayList<>(List.of(o("aapt"), "package", "-f", "--auto-add-overlay", "--no-version-vectors",
          "-m", "-J", rJava.toString(), "--output-text-symbols", symbols.toString(), "-M", manifest.toString()));
      if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
      cmd.add("-S"); cmd.add(genRes.toString());
      for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
      // Two -I inputs, both package android: framework-res.apk and the supplement, so references
      // to framework resources newer than framework-res resolve at the supplement's ids.
      cmd.addAll(List.of("-I", o("frameworkRes"), "-I", supplement.toString(), "-A", mergedAssets.toString(),
          "-F", apk.toString()));
      // libraryR=extra-packages: aapt writes a full copy of the app's R into every library package (~2.5 MB of
      // source each). libraryR=rtxt (default): each library's R holds only the symbols its R.txt lists, as AGP does.
      if (mode.equals("extra-packages") && !libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
      // run throws on a non-zero exit, so the signature below is written only after a successful
      // package step and a failed run is retried on the next build.
      run(cmd, true);
      // In rtxt mode the library R classes come from the R.txt aapt has just written, since only
      // it holds the final ids.
      if (mode.equals("rtxt")) writeLibraryRClasses(aars, appPackage, symbols.resolve("R.txt"), rJava);
      // Written last: an exception anywhere above leaves the old or no signature, so the next run
      // does the work again.
      Files.writeString(sigFile, inputsSig);
    }

    // 6. Robolectric test config
    Path cfgDir = Paths.get(o("testConfigDir")).resolve("com/android/tools");
    Files.createDirectories(cfgDir);
    // Paths are made absolute with forward slashes, so the file does not depend on the test's
    // working directory and a Windows path has no backslashes, which a properties file reads as
    // escapes.
    String cfg = "android_resource_apk=" + abs(apk) + "\n"
        + "android_merged_manifest=" + abs(manifest) + "\n"
        + "android_merged_assets=" + abs(mergedAssets) + "\n"
        + "android_custom_package=" + appPackage + "\n";
    Files.writeString(cfgDir.resolve("test_config.properties"), cfg);
    System.out.println("[AndroidPrep] " + aars.size() + " AARs, " + libPackages.size() + " library R packages, done in "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------- sources: a tree of links to every source file not named in the excluded list ----------
  static void linkSources(Path src, Path excludedList, Path out) throws IOException {
    Set<String> excluded = new HashSet<>();
    // Blank lines and lines starting with '#' are ignored; the other entries are trimmed before
    // use.
    if (Files.exists(excludedList))
      for (String l : Files.readAllLines(excludedList)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    // out is cleared first, so a file newly listed as excluded loses its link and
    // createSymbolicLink never finds an existing link in its way.
    deleteTree(out);
    Path root = Paths.get(o("root"));
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // Entries are matched relative to root, not to src: with src at root/src/main/java, a file
        // is excluded by the line src/main/java/a/B.java. Backslashes become '/' so one list works
        // on every platform.
        if (excluded.contains(root.relativize(f).toString().replace('\\', '/'))) continue;
        // The link keeps the path relative to src, so the package layout under out mirrors src.
        Path t = out.resolve(src.relativize(f));
        Files.createDirectories(t.getParent());
        // The link points at an absolute target, so it stays valid wherever out lies.
        Files.createSymbolicLink(t, f.toAbsolutePath());
        n++;
      }
    }
    System.out.println("[AndroidPrep] " + n + " sources linked, " + excluded.size() + " listed as not yet in the build");
  }

  /**
   * Gives the absolute, normalized form with '/' separators used in the Robolectric config.
   */
  static String abs(Path p) { return p.toAbsolutePath().normalize().toString().replace('\\', '/'); }

  // ---------- AAR unpacking ----------
  static List<Path> unpackAll(Path aarDir, Path outRoot, Path classesDir, Set<String> skip) throws IOException {
    // Returns the unpacked directories of the AARs that are not skipped, in sorted file order. A
    // missing aarDir yields an empty list and also removes every copy unpacked earlier under
    // outRoot.
    List<Path> result = new ArrayList<>();
    List<Path> files = new ArrayList<>();
    if (Files.isDirectory(aarDir)) {
      try (Stream<Path> s = Files.list(aarDir)) {
        files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
    }
    Set<String> current = new HashSet<>();
    for (Path aar : files) current.add(aar.getFileName().toString().replaceAll("\\.aar$", ""));
    // AARs dropped since the last build: remove their unpacked copy and the classes they put in classesDir
    if (Files.isDirectory(outRoot)) {
      try (Stream<Path> s = Files.list(outRoot)) {
        for (Path old : (Iterable<Path>) s::iterator) {
          String n = old.getFileName().toString();
          // A copy whose AAR is gone, or is now in skip, loses both its unpacked tree and the
          // class files its .classes list records in classesDir.
          if (!current.contains(n) || skip.contains(n)) { removeExtracted(old, classesDir); deleteTree(old); }
        }
      }
    }
    Files.createDirectories(classesDir);
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      if (skip.contains(name)) continue;
      Path out = outRoot.resolve(name);
      result.add(out);
      Path stamp = out.resolve(".stamp");
      // The stamp is size and modification time of the AAR, e.g. "40960:" followed by the time in
      // milliseconds.
      String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
      Path filesList = out.resolve(".classes");
      // classes live in target/classes, which `mvn clean` wipes: re-extract when one of them is gone
      if (Files.exists(stamp) && Files.readString(stamp).equals(sig) && Files.exists(filesList) && allPresent(filesList, classesDir)) continue;
      // The classes of the previous extraction are deleted first, so classes dropped from a new
      // version of the AAR do not linger in classesDir.
      if (Files.exists(filesList)) removeExtracted(out, classesDir);
      deleteTree(out);
      Files.createDirectories(out);
      List<String> extracted = new ArrayList<>();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // classes.jar and every jar under libs/ go into the shared classesDir; a class already
          // there with the same path is replaced, so for duplicates the AAR later in sorted order
          // wins.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { extractJar(in, classesDir, extracted); }
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path t = out.resolve(n).normalize();
            // An entry whose normalized path leaves out, such as res/../../x, is skipped.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      // The legacy-aapt rewrites run only on a fresh extraction, so the rewritten res is cached
      // along with the stamp.
      if (Files.isDirectory(out.resolve("res"))) fixLibraryRes(out.resolve("res"));
      Files.write(filesList, extracted);
      // The stamp is written last, so an extraction that fails midway leaves no stamp and is
      // redone on the next run.
      Files.writeString(stamp, sig);
    }
    return result;
  }

  static boolean allPresent(Path filesList, Path classesDir) throws IOException {
    // Empty lines are ignored, and an empty list counts as all present.
    for (String f : Files.readAllLines(filesList)) if (!f.isEmpty() && !Files.exists(classesDir.resolve(f))) return false;
    return true;
  }

  static void removeExtracted(Path unpacked, Path classesDir) throws IOException {
    Path filesList = unpacked.resolve(".classes");
    if (!Files.exists(filesList)) return;
    // Only files are deleted; the package directories they sat in remain, and a file already gone
    // is no error.
    for (String f : Files.readAllLines(filesList)) if (!f.isEmpty()) Files.deleteIfExists(classesDir.resolve(f));
  }

  static void extractJar(InputStream jarStream, Path dest, List<String> extracted) throws IOException {
    // zin is not closed here; closing it would close jarStream, which the caller's try owns.
    ZipInputStream zin = new ZipInputStream(jarStream);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory()) continue;
      String up = n.toUpperCase(Locale.ROOT);
      // The jar manifest and the signature files (.SF, .RSA, .DSA under META-INF) are not copied,
      // so several jars do not overwrite each other's manifest and no signature file lands in the
      // merged tree.
      if (up.equals("META-INF/MANIFEST.MF") || up.startsWith("META-INF/") && (up.endsWith(".SF") || up.endsWith(".RSA") || up.endsWith(".DSA")))
        continue;
      Path t = dest.resolve(n).normalize();
      // An entry whose normalized path leaves dest is skipped, as for AAR resources.
      if (!t.startsWith(dest)) continue;
      Files.createDirectories(t.getParent());
      // Files.copy reads zin only up to the end of the current entry, so the loop goes on with the
      // next one.
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
      // The recorded names are relative to dest, which is the form allPresent and removeExtracted
      // resolve against classesDir.
      extracted.add(n);
    }
  }

  // ---------- resource fixes for legacy aapt ----------
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both <id name="x"/> and <id name="x"></id>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Rewrites, e.g., <dimen name="w">30%p</dimen> into <item name="w" type="dimen"
   * format="fraction">30%p</item>.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * Matches any self-closing attr named android:..., with other attributes before or after the
   * name; the replacement keeps only the name, e.g. <attr name="android:textColor"
   * format="color"/> becomes <attr name="android:textColor"/>.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");

  /**
   * Works in two passes: the first collects every macro from all values directories, a later file
   * overriding an earlier one of the same name in sorted order; the second rewrites each XML file
   * in place.
   */
  static void fixLibraryRes(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) {
      // Macros are read only from files whose parent directory is values or a values-qualifier
      // directory.
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : xmls) {
      String s = Files.readString(p), orig = s;
      boolean values = p.getParent().getFileName().toString().startsWith("values");
      if (values) {
        // Definitions are stripped only when some macro exists; references are then inlined in
        // every XML file, values or not.
        if (!macros.isEmpty()) s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // aapt2 accepts <dimen>30%</dimen>; aapt wants an explicit fraction item
        s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // aapt2 tolerates a format= on an android: attr inside declare-styleable, aapt does not
        s = ANDROID_ATTR_WITH_FORMAT.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(
            "<attr name=\"android:" + mr.group(2) + "\"/>"));
      }
      if (!macros.isEmpty()) s = resolveMacros(s, macros, 0);
      // A file is rewritten only when some rule changed it.
      if (!s.equals(orig)) Files.writeString(p, s);
      // Inline-resource extraction reads the file from disk, so it sees the rewrites above; it
      // runs only outside values directories, and only when the aapt namespace URI appears in the
      // text.
      if (!values && s.contains(AAPT_NS)) extractInlineResources(p);
    }
  }

  static String resolveMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10) throw new IllegalStateException("macro recursion");
    Matcher m = MACRO_REF.matcher(s);
    if (!m.find()) return s;
    return MACRO_REF.matcher(s).replaceAll(mr -> {
      String v = macros.get(mr.group(1));
      if (v == null) throw new IllegalStateException("unknown macro " + mr.group(1));
      // quoteReplacement keeps '$' and '\' in a macro value literal.
      return Matcher.quoteReplacement(resolveMacros(v, macros, depth + 1));
    });
  }

  /** aapt2's <aapt:attr name="android:x"><child/></aapt:attr>: move child to its own file, reference it. */
  static void extractInlineResources(Path file) {
    // Any parse, transform or write failure is rethrown unchecked with the file name, which aborts
    // the run.
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document doc = f.newDocumentBuilder().parse(file.toFile());
      String base = file.getFileName().toString().replaceAll("\\.xml$", "");
      // The type is the directory name up to its first '-', e.g. drawable-v24 gives drawable, so
      // the new file is referenced as @drawable/….
      String type = file.getParent().getFileName().toString().split("-")[0];
      // A one-element array lets every recursive extractInline call share and advance one counter,
      // so each file extracted from this source gets a distinct suffix.
      int[] counter = {0};
      boolean changed = extractInline(doc.getDocumentElement(), file.getParent(), base, type, counter);
      if (changed) writeXml(doc, file);
    } catch (Exception e) {
      throw new RuntimeException("inline-resource extraction failed for " + file, e);
    }
  }

  static boolean extractInline(Element el, Path dir, String base, String type, int[] counter) throws Exception {
    boolean changed = false;
    // Children are collected first because removeChild during the sibling walk would cut the
    // iteration short.
    List<Element> kids = new ArrayList<>();
    for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) kids.add((Element) n);
    for (Element k : kids) {
      if (AAPT_NS.equals(k.getNamespaceURI()) && "attr".equals(k.getLocalName())) {
        String attrName = k.getAttribute("name");
        Element child = null;
        // If the aapt:attr holds several elements the last one is taken; one with no element child
        // is left in place.
        for (Node n = k.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) child = (Element) n;
        if (child == null) continue;
        // nested inline resources inside the extracted one
        String name = "zzaapt_" + base + "__" + (counter[0]++);
        // Nested inline resources are extracted first, so the subtree copied below already refers
        // to their files.
        extractInline(child, dir, base, type, counter);
        Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Node imported = nd.importNode(child, true);
        nd.appendChild(imported);
        // carry namespace declarations used by the subtree
        ((Element) imported).setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
        ((Element) imported).setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
        writeXml(nd, dir.resolve(name + ".xml"));
        el.removeChild(k);
        // "android:x" sets x in the android namespace; any other prefix, or none, sets the last
        // part in the res-auto namespace, e.g. "app:tint" and "tint" both give app:tint.
        String[] parts = attrName.split(":", 2);
        String value = "@" + type + "/" + name;
        if (parts.length == 2 && parts[0].equals("android")) el.setAttributeNS(ANDROID_NS, "android:" + parts[1], value);
        else el.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + parts[parts.length - 1], value);
        changed = true;
      } else {
        changed |= extractInline(k, dir, base, type, counter);
      }
    }
    return changed;
  }

  static void writeXml(Document doc, Path file) throws Exception {
    // An identity transform writes the DOM unchanged, encoded as UTF-8.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(file)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

  /** Declare every id referenced anywhere, so an @id/x used before the file with @+id/x links. */
  static void writeGeneratedIds(List<Path> resDirs, Path genRes) throws IOException {
    Set<String> ids = new TreeSet<>();
    Set<String> declared = new HashSet<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          String txt = Files.readString(p);
          Matcher m = ID_REF.matcher(txt);
          while (m.find()) {
            int st = m.start();
            if (st >= 8 && txt.startsWith("android:", st - 8)) continue; // @android:id/...
            ids.add(m.group(1));
          }
        }
      }
    }
    // gen-res is rebuilt on every run; the TreeSet declares each id once, in sorted order.
    deleteTree(genRes);
    Path values = genRes.resolve("values");
    Files.createDirectories(values);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.writeString(values.resolve("zz_generated_ids.xml"), sb.toString());
  }

  // ---------- framework supplement ----------
  static final List<String> SUPPLEMENT_TYPES = List.of("attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable");
  /**
   * Matches a line of aapt's resource dump, capturing the id in hex, the type, the name and the
   * flags.
   */
  static final Pattern SPEC = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/([^:]+): flags=0x([0-9a-f]+)");

  /**
   * Builds an apk of package android that declares each int constant of android-all's R classes
   * missing from framework-res.apk, pinned by public.xml at the id android-all gives it. The
   * result is reused while the androidAll and frameworkRes option values stay the same; only the
   * paths are compared, not file contents.
   */
  static Path frameworkSupplement(Path dir) throws Exception {
    Path apk = dir.resolve("framework-supplement.apk");
    Path key = dir.resolve(".key");
    String sig = o("androidAll") + "|" + o("frameworkRes");
    if (Files.exists(apk) && Files.exists(key) && Files.readString(key).equals(sig)) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // names already in framework-res.apk (public or not)
    Set<String> have = new HashSet<>();
    Map<String, Integer> typeCode = new HashMap<>(); // type name -> type byte in framework-res.apk
    // The dump's output is not echoed, but a failing dump still throws.
    String dump = run(List.of(o("aapt"), "dump", "resources", o("frameworkRes")), false);
    Matcher m = SPEC.matcher(dump);
    while (m.find()) {
      have.add(m.group(2) + "/" + m.group(3));
      // The type byte is bits 16 to 23 of the id, e.g. 0x01040012 gives 0x04; putIfAbsent keeps
      // the byte of the first id seen for each type.
      typeCode.putIfAbsent(m.group(2), (int) ((Long.parseLong(m.group(1), 16) >> 16) & 0xff));
    }
    int skipped = 0;
    // public API of android-all (android.R$<type> constants)
    StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
    int count = 0;
    // A null parent loader makes android.R load only from the android-all jar, not from this
    // program's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(o("androidAll")).toUri().toURL()}, null)) {
      for (String type : SUPPLEMENT_TYPES) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        for (java.lang.reflect.Field fld : c.getFields()) {
          if (fld.getType() != int.class) continue;
          String resName = fld.getName();
          // Style fields use '_' where resource names use '.', e.g. Theme_Material for
          // Theme.Material; both spellings are checked against framework-res.
          if (type.equals("style")) resName = resName.replace('_', '.');
          if (have.contains(type + "/" + resName) || have.contains(type + "/" + fld.getName())) continue;
          int id = fld.getInt(null);
          // API 34+ "staged" resources sit in extra types (e.g. attrs at 0x01b7....); legacy aapt
          // cannot give one type name two type codes, so those stay unknown to aapt.
          if (typeCode.containsKey(type) && ((id >> 16) & 0xff) != typeCode.get(type)) { skipped++; continue; }
          count++;
          switch (type) {
            case "attr": defs.append("  <attr name=\"").append(resName).append("\"").append(attrFormat(resName)).append("/>\n"); break;
            case "color": defs.append("  <color name=\"").append(resName).append("\">#ff000000</color>\n"); break;
            case "drawable": defs.append("  <drawable name=\"").append(resName).append("\">#00000000</drawable>\n"); break;
            case "dimen": defs.append("  <dimen name=\"").append(resName).append("\">0dp</dimen>\n"); break;
            case "string": defs.append("  <string name=\"").append(resName).append("\">x</string>\n"); break;
            case "style": defs.append("  <style name=\"").append(resName).append("\"/>\n"); break;
            case "id": defs.append("  <item type=\"id\" name=\"").append(resName).append("\"/>\n"); break;
            case "integer": defs.append("  <integer name=\"").append(resName).append("\">0</integer>\n"); break;
            case "bool": defs.append("  <bool name=\"").append(resName).append("\">false</bool>\n"); break;
            default: continue;
          }
          // %08x pads the id to eight hex digits, as public.xml expects.
          pub.append("  <public type=\"").append(type).append("\" name=\"").append(resName)
              .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
        }
      }
    }
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/values.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + defs + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + pub + "</resources>\n");
    // -x makes aapt build the package with the framework package id 0x01 instead of 0x7f, so the
    // public ids above fit.
    run(List.of(o("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
    // The key is written only after aapt succeeded, so a failed build is retried next run.
    Files.writeString(key, sig);
    System.out.println("[AndroidPrep] framework supplement: " + count + " resources newer than framework-res.apk ("
        + skipped + " staged ones in extra types left out)");
    return apk;
  }

  /** Formats of post-API-29 framework attrs that libraries use with literal values; others accept anything. */
  static String attrFormat(String name) {
    switch (name) {
      case "lStar": return " format=\"float\"";
      default: return "";
    }
  }

  // ---------- library R classes from R.txt ----------
  static void writeLibraryRClasses(List<Path> aars, String appPackage, Path appSymbols, Path rJava) throws IOException {
    // app R.txt lines: "int <type> <name> <value>" or "int[] styleable <name> { a, b }"
    Map<String, String> values = new HashMap<>();
    for (String line : Files.readAllLines(appSymbols)) {
      // A limit of 4 keeps an array's braces in one part: "int[] styleable Foo { 0x7f010001,
      // 0x7f010002 }" maps styleable/Foo to "int[] { 0x7f010001, 0x7f010002 }".
      String[] p = line.split(" ", 4);
      if (p.length == 4) values.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
    }
    Map<String, Set<String>> byPackage = new TreeMap<>();
    for (Path a : aars) {
      Path man = a.resolve("AndroidManifest.xml"), rtxt = a.resolve("R.txt");
      if (!Files.exists(man) || !Files.exists(rtxt)) continue;
      String pkg = manifestPackage(man);
      // The app's own package already has its R from aapt.
      if (pkg.equals(appPackage)) continue;
      Set<String> keys = byPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.split(" ", 4);
        if (p.length == 4) keys.add(p[1] + "/" + p[2]);
      }
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
      // A package whose R.txt lists no symbols gets no R.java.
      if (e.getValue().isEmpty()) continue;
      Map<String, StringBuilder> classes = new TreeMap<>();
      for (String key : e.getValue()) {
        String v = values.get(key);
        if (v == null) { missing++; continue; }
        String type = key.substring(0, key.indexOf('/')), name = key.substring(key.indexOf('/') + 1);
        // The Java type is the text before the first space and the value everything after, e.g.
        // "int 0x7f020001" gives int and 0x7f020001.
        String jtype = v.substring(0, v.indexOf(' ')), value = v.substring(v.indexOf(' ') + 1);
        StringBuilder sb = classes.computeIfAbsent(type, k -> new StringBuilder());
        // A styleable's "{ a, b }" text is used verbatim as the array initializer.
        if (jtype.equals("int[]")) sb.append("    public static final int[] ").append(name).append(" = ").append(value).append(";\n");
        else sb.append("    public static final int ").append(name).append(" = ").append(value).append(";\n");
      }
      StringBuilder src = new StringBuilder("/* generated by AndroidPrep from R.txt */\npackage ").append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> c : classes.entrySet())
        src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
      src.append("}\n");
      // The path follows the package, e.g. a.b.c gives rJava/a/b/c/R.java.
      Path f = rJava.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src.toString());
    }
    if (missing > 0) System.out.println("[AndroidPrep] WARNING: " + missing + " library R.txt symbols are not in the app's resources");
  }

  /**
   * The signature is the hex String.hashCode of the whole description plus its length, e.g.
   * "1a2b3c4d:5120", so the stored file stays small however many inputs there are.
   */
  static String inputsSignature(Path manifest, Path appRes, Path appAssets, List<Path> aars, String mode) throws IOException {
    StringBuilder sb = new StringBuilder(mode).append('|').append(opt).append('|');
    for (Path root : List.of(manifest, appRes, appAssets)) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
          sb.append(p).append(':').append(Files.size(p)).append(':').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
      }
    }
    // Reads each AAR's .stamp, so this must run after unpackAll has written them.
    for (Path a : aars) sb.append(a).append(':').append(Files.readString(a.resolve(".stamp"))).append('\n');
    return Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
  }

  // ---------- misc ----------
  static String manifestPackage(Path manifest) throws IOException {
    // Takes the first package="…" found anywhere in the file's text.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static String run(List<String> cmd, boolean echoErrors) throws IOException, InterruptedException {
    // stderr is merged into stdout and read completely before waitFor, so a process that writes a
    // lot cannot stall on a full pipe.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process p = pb.start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // On a non-zero exit the command and its output, less "ResourceType W" lines, go to stderr and
    // the run stops with an exception.
    if (rc != 0) {
      System.err.println(String.join(" ", cmd));
      for (String line : out.split("\n")) if (!line.contains("ResourceType W")) System.err.println(line);
      throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
    }
    if (echoErrors) {
      // aapt prints a lot of harmless libandroidfw warnings for the supplement; show real warnings only
      for (String line : out.split("\n")) if (line.contains("warning:") && !line.contains("Package not found for resource")) System.out.println("[aapt] " + line);
    }
    // Returns the combined output, which frameworkSupplement parses.
    return out;
  }

  static boolean hasFiles(Path dir) throws IOException {
    // True as soon as any regular file is found at any depth.
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order visits children before their parents, so each directory is empty when it is
      // deleted. Files.walk does not follow symbolic links, so the source links made by
      // linkSources are removed, not their targets.
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
