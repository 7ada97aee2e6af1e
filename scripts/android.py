#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do, run by Maven in generate-sources.

1. Copies src/main/java, less the files that pending.txt lists, to target/src (what javac and kotlinc compile).
2. Unzips each AAR's classes.jar onto the class path (target/classes; Robolectric's test AARs onto target/test-classes).
3. Links src/main/res with the AARs' resources through Debian's aapt against framework-res.apk (API 29):
   writes R.java for the app's package and every package whose R the compiled files read, each library's R
   from its own R.txt, and the resource package that Robolectric loads (com/android/tools/test_config.properties).
"""
import io, os, re, shutil, subprocess, sys, zipfile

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
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "-m", "--output-text-symbols", target]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    values = {}
    for line in open(os.path.join(target, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        values[(parts[1], parts[2])] = parts[3]
    for package, _, symbols in libs:
        if package not in extra and package != APP_PACKAGE:
            library_r(package, symbols, values, gen)
    props = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))


copy_sources()
unzip_classes(os.path.join(target, "aar"), classes)
unzip_classes(os.path.join(target, "aar-test"), test_classes)
link_resources()
