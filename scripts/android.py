#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do, run by Maven in generate-sources.

1. Copies src/main/java, less the files that pending.txt lists, to target/src (what javac and kotlinc compile).
2. Unzips each AAR's classes.jar onto the class path (target/classes; Robolectric's test AARs onto target/test-classes).
3. Links src/main/res with the AARs' resources through Debian's aapt against framework-res.apk (API 29):
   writes R.java for the app's package and every package whose R the compiled files read, each library's R
   from its own R.txt, and the resource package that Robolectric loads (com/android/tools/test_config.properties).
4. Writes a view binding class for each layout, as Android's view binding does (see view_bindings()).
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
java = os.path.join(root, "src/main/java")
copy = os.path.join(target, "src")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.evdavio.bettingapp"


def copy_sources():
    pending = set()
    if os.path.exists(os.path.join(root, "pending.txt")):
        pending = {l.strip() for l in open(os.path.join(root, "pending.txt")) if l.strip()}
    shutil.rmtree(copy, ignore_errors=True)
    for d, _, files in os.walk(java):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), java)
            if rel in pending:
                continue
            os.makedirs(os.path.join(copy, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(java, rel), os.path.join(copy, rel))


def unzip_classes(aar_dir, dest):
    if not os.path.isdir(aar_dir):
        return
    os.makedirs(dest, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(aar.read(j))) as cj:
                    for entry in cj.namelist():
                        if not entry.endswith("/") and not entry.endswith((".SF", ".RSA", ".DSA", "MANIFEST.MF")):
                            cj.extract(entry, dest)


def version_of(qualifiers):
    m = re.search(r"-v(\d+)$", qualifiers)
    return int(m.group(1)) if m else 0


def for_aapt1(text, macros):
    """aapt2's forms that aapt 1 lacks, and attributes newer than its API 29 framework, rewritten or dropped."""
    text = re.sub(r'\s*<(attr|item) name="android:lStar"[^>]*?(/>|>[^<]*</\1>)', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)

    def unique_attrs(block):
        seen = set()
        def once(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', once, block.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', unique_attrs, text, flags=re.S)


def library_resources():
    """Unpacks each AAR's res/ (filtered for the API 29 framework); returns [(package, res dir, R.txt)]."""
    out = []
    aar_dir = os.path.join(target, "aar")
    base = os.path.join(target, "aar-res")
    shutil.rmtree(base, ignore_errors=True)
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = os.path.join(base, name[:-4], "res")
            macros = {}
            for entry in aar.namelist():
                if entry.startswith("res/values") and entry.endswith(".xml"):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(entry).decode("utf-8")))
            for entry in aar.namelist():
                if not entry.startswith("res/") or entry.endswith("/"):
                    continue
                folder = entry.split("/")[1]
                if version_of(folder) > 29:
                    continue
                data = aar.read(entry)
                if entry.endswith(".xml"):
                    data = for_aapt1(data.decode("utf-8"), macros).encode("utf-8")
                path = os.path.join(base, name[:-4], entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, "wb").write(data)
            symbols = aar.read("R.txt").decode("utf-8") if "R.txt" in aar.namelist() else ""
            if os.path.isdir(res) or symbols.strip():
                out.append((package, res, symbols))
    return out


def r_packages():
    """The packages whose R the compiled files read: imported R classes, and R used unqualified in a file's own package."""
    found = set()
    for d, _, files in os.walk(copy):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            text = open(os.path.join(d, f), encoding="utf-8").read()
            imports = re.findall(r"^import ([\w.]+)\.R\b", text, re.M)
            found.update(imports)
            pkg = re.search(r"^package ([\w.]+)", text, re.M)
            if not imports and pkg and re.search(r"(?<![\w.])R\.\w+\.\w+", text):
                found.add(pkg.group(1))
    return found


def pending_r(values, kinds, taken, gen):
    """The R of packages that only pending files read, with the app's symbols that those files name, so that
    each file can be tried (tools/fixpoint.py) against its package's R before it comes into the build."""
    pending = set()
    if os.path.exists(os.path.join(root, "pending.txt")):
        pending = {l.strip() for l in open(os.path.join(root, "pending.txt")) if l.strip()}
    uses = {}
    for rel in sorted(pending):
        path = os.path.join(java, rel)
        if not rel.endswith((".kt", ".java")) or not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read()
        used = re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", text)
        packages = {p for p in re.findall(r"^import ([\w.]+)\.R;?$", text, re.M)
                    if os.path.isdir(os.path.join(java, p.replace(".", "/")))}
        pkg = re.search(r"^package ([\w.]+)", text, re.M)
        if not packages and pkg and used and not re.search(r"^import [\w.]+\.R;?$", text, re.M):
            packages = {pkg.group(1)}
        for package in packages - taken:
            uses.setdefault(package, set()).update(used)
    for package, symbols in sorted(uses.items()):
        entries = sorted(k for k in symbols if k in values)
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted({k for k, _ in entries}):
            lines.append("    public static final class %s {" % kind)
            lines += ["        public static final %s %s = %s;" % (kinds[(kind, n)], n, values[(kind, n)])
                      for k, n in entries if k == kind]
            lines.append("    }")
        lines.append("}")
        path = os.path.join(gen, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")


def library_r(package, symbols, values, gen):
    """A library's R, as Gradle makes it: the symbols of its own R.txt with the values the app's link gave them."""
    types = {}
    for line in symbols.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append((parts[0], parts[2], values[(parts[1], parts[2])]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("    public static final class %s {" % kind)
        lines += ["        public static final %s %s = %s;" % e for e in types[kind]]
        lines.append("    }")
    lines.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


L_STAR = 0x01010647  # android.R.attr.lStar (API 31), which the runtime framework has


def restore_lstar(values, symbol_texts):
    """Puts android:lStar, filtered out for aapt's API 29 framework, back into the styleables whose libraries
    read it (e.g. androidx.core's ColorStateListItem), at the place the attribute's id sorts to."""
    wanted = set()
    for text in symbol_texts:
        wanted |= set(re.findall(r"^int styleable (\w+)_android_lStar \d+$", text, re.M))
    for name in wanted:
        if ("styleable", name) not in values or ("styleable", name + "_android_lStar") in values:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", values[("styleable", name)])]
        at = sum(1 for i in ids if i < L_STAR)
        values[("styleable", name)] = "{ %s }" % ", ".join("0x%08x" % i for i in ids[:at] + [L_STAR] + ids[at:])
        for (kind, child), index in list(values.items()):
            if kind == "styleable" and child.startswith(name + "_") and not index.startswith("{") and int(index) >= at:
                values[(kind, child)] = str(int(index) + 1)
        values[("styleable", name + "_android_lStar")] = str(at)


def link_resources():
    libs = library_resources()
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "app.ap_")
    extra = sorted(r_packages() - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(root, "src/main/res")]
    for _, res, _ in libs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "-m", "--output-text-symbols", target]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    values, kinds = {}, {}
    for line in open(os.path.join(target, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        values[(parts[1], parts[2])] = parts[3]
        kinds[(parts[1], parts[2])] = parts[0]
    restore_lstar(values, [symbols for _, _, symbols in libs])
    for package, _, symbols in libs:
        if package not in extra and package != APP_PACKAGE:
            library_r(package, symbols, values, gen)
    pending_r(values, kinds, set(extra) | {APP_PACKAGE} | {p for p, _, _ in libs}, gen)
    props = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))


ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
VIEW_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                 "SurfaceView": "android.view", "TextureView": "android.view", "WebView": "android.webkit"}


def camel(name, upper):
    words = [w for w in re.split(r"[_.]", name) if w]
    text = "".join(w[:1].upper() + w[1:] for w in words)
    return text if upper else text[:1].lower() + text[1:]


def binding_packages(names):
    """Where the code names each binding: the packages that import it, or that use it unimported in their own files."""
    found = {}
    for base in (java, os.path.join(root, "stubs")):
        for d, _, files in os.walk(base):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                text = open(os.path.join(d, f), encoding="utf-8").read()
                imported = set()
                for pkg, name in re.findall(r"^import ([\w.]+)\.(\w+)\b", text, re.M):
                    if not name.endswith("Binding") and name not in names:
                        continue
                    imported.add(name)
                    if name in names:
                        found.setdefault(name, set()).add(pkg)
                pkg = re.search(r"^package ([\w.]+)", text, re.M)
                for name in set(re.findall(r"\b(\w+Binding)\b", text)) & names - imported:
                    if pkg and os.path.relpath(d, base).replace(os.sep, ".") == pkg.group(1):
                        found.setdefault(name, set()).add(pkg.group(1))
    return found


def view_type(tag):
    if "." in tag:
        return tag
    return "%s.%s" % (VIEW_PACKAGES.get(tag, "android.widget"), tag)


def binding_class(package, name, layout, views, gen):
    """One binding: inflate(), bind() and a field per view with an id, as Android's generated ViewBinding."""
    root_tag = views[0][1]
    lines = ["// Generated by scripts/android.py from res/layout/%s.xml." % layout, "package %s;" % package, "",
             "import android.view.LayoutInflater;", "import android.view.View;", "import android.view.ViewGroup;",
             "import %s.R;" % APP_PACKAGE, "", "public final class %s implements binding.ViewBinding {" % name,
             "    public final %s rootView;" % root_tag]
    fields = [(camel(i, False), t, i, inc) for i, t, inc in views[1:]]
    lines += ["    public final %s %s;" % (t, f) for f, t, _, _ in fields]
    lines += ["", "    public %s(%s) {" % (name, ", ".join(["%s rootView" % root_tag] + ["%s %s" % (t, f) for f, t, _, _ in fields])),
              "        this.rootView = rootView;"]
    lines += ["        this.%s = %s;" % (f, f) for f, _, _, _ in fields]
    lines += ["    }", "", "    @Override", "    public %s getRoot() {" % root_tag, "        return rootView;", "    }", "",
              "    public static %s inflate(LayoutInflater inflater) {" % name,
              "        return inflate(inflater, null, false);", "    }", "",
              "    public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {" % name,
              "        View root = inflater.inflate(R.layout.%s, parent, false);" % layout,
              "        if (attachToParent) {", "            parent.addView(root);", "        }",
              "        return bind(root);", "    }", "",
              "    public static %s bind(View rootView) {" % name]
    for f, t, i, inc in fields:
        if views[0][0] == i:
            lines.append("        %s %s = (%s) rootView;" % (t, f, t))
            continue
        lines.append("        View %sView = rootView.findViewById(R.id.%s);" % (f, i))
        lines.append("        if (%sView == null) {" % f)
        lines.append('            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.%s));' % i)
        lines.append("        }")
        lines.append("        %s %s = %s;" % (t, f, ("%s.bind(%sView)" % (t, f)) if inc else "(%s) %sView" % (t, f)))
    lines += ["        return new %s(%s);" % (name, ", ".join(["(%s) rootView" % root_tag] + [f for f, _, _, _ in fields])), "    }", "}"]
    path = os.path.join(gen, package.replace(".", "/"), name + ".java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def view_class_built(name):
    """Whether a layout's view class is in the build: the framework's, an AAR's, or a compiled source's."""
    path = name.replace(".", "/")
    return name.startswith("android.") or os.path.exists(os.path.join(classes, path + ".class")) or any(
        os.path.exists(os.path.join(base, path + ext)) for base in (copy, os.path.join(root, "stubs")) for ext in (".kt", ".java"))


def view_bindings(gen):
    """Android's build makes a binding class from each layout; here, in each package that the code names it from
    (the app's databinding package when none does), unless a source file already holds that class. The class is
    named after the layout, or by the root's tools:bindingClass where the code names it otherwise."""
    layouts = os.path.join(root, "src/main/res/layout")
    files = sorted(f[:-4] for f in os.listdir(layouts) if f.endswith(".xml")) if os.path.isdir(layouts) else []
    names = {}
    for f in files:
        # tools:bindingClass names a binding that the code calls otherwise than the layout
        custom = re.search(r'tools:bindingClass="(\w+)"', open(os.path.join(layouts, f + ".xml"), encoding="utf-8").read())
        names[custom.group(1) if custom else camel(f, True) + "Binding"] = f
    packages = binding_packages(set(names))

    def included_in(name, package):
        """An included layout's binding: the one in this package, else where the code names it."""
        if "." in name:
            return name
        where = packages.get(name, {APP_PACKAGE + ".databinding"})
        return "%s.%s" % (package if package in where else sorted(where)[0], name)
    for name, layout in sorted(names.items()):
        root_el = ET.parse(os.path.join(layouts, layout + ".xml")).getroot()
        views = [(root_el.get(ANDROID_NS + "id", "").split("/")[-1] or None, view_type(root_el.tag), False)]
        for el in root_el.iter():
            ident = el.get(ANDROID_NS + "id", "")
            if not ident or el.tag in ("fragment", "requestFocus", "tag"):
                continue
            if el.tag == "include":
                included = el.get("layout").split("/")[-1]
                views.append((ident.split("/")[-1], camel(included, True) + "Binding", True))
            else:
                views.append((ident.split("/")[-1], view_type(el.tag), False))
        for package in sorted(packages.get(name, {APP_PACKAGE + ".databinding"})):
            resolved = [(i, included_in(t, package) if inc else t, inc) for i, t, inc in views]
            missing = [t for _, t, inc in resolved if not inc and not view_class_built(t)]
            if missing:
                print("android.py: no %s.%s yet, its views' %s not built" % (package, name, ", ".join(missing)))
                continue
            rel = os.path.join(package.replace(".", "/"), name)
            if any(os.path.exists(os.path.join(b, rel + e)) for b in (java, os.path.join(root, "stubs")) for e in (".kt", ".java")):
                continue
            binding_class(package, name, layout, resolved, gen)


copy_sources()
unzip_classes(os.path.join(target, "aar"), classes)
unzip_classes(os.path.join(target, "aar-test"), test_classes)
link_resources()
view_bindings(os.path.join(target, "generated-sources", "r"))
