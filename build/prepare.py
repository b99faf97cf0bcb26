#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Unpacks each library AAR that Maven copied to target/aars: its classes go to target/classes,
   its resources are mended for Debian's older aapt.
2. Links the app's resources with the libraries' through aapt: R classes for the app and every
   library package, and target/resources.ap_ for Robolectric.
3. Copies src/main/java to target/src, less the files that the README leaves out of the build
   (the list under "Left out of the build").
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# argv: the build directory (Maven's project.build.directory), then the file that lists what is
# left out (the README; a developer may point a trial build at a copy).
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
LEFT_OUT = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "README.md")
AARS, LIBS = os.path.join(T, "aars"), os.path.join(T, "libs")
CLASSES = os.path.join(T, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.norderel.addmusictovideo"]


def unpack_aars():
    packages = []
    os.makedirs(CLASSES, exist_ok=True)
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        dest = os.path.join(LIBS, aar[:-4])
        if not os.path.exists(os.path.join(dest, ".done")):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # META-INF keeps the *.kotlin_module files kotlinc needs for top-level functions.
                        z.extractall(CLASSES, [n for n in z.namelist() if not re.search(
                            r"^META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", n)])
            mend_library_res(os.path.join(dest, "res"))
            open(os.path.join(dest, ".done"), "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            packages.append((package, res))
    return packages


def mend_library_res(res):
    """Rewrites what Debian's aapt (older than these libraries) can't read."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="dimension" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            if os.path.basename(folder).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def link_resources(packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, res in packages:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = APP_PACKAGES + sorted({p for p, _ in packages})
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra),
            "-F", os.path.join(T, "resources.ap_")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    # aapt drops android:lStar (see mend_library_res); core reads the R field by that name.
    for folder, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read()
            m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) +
                                    f"\n        public static final int ColorStateListItem_android_lStar = {m.group(2)};")
                open(path, "w", encoding="utf-8").write(text)


def left_out():
    """Patterns from the README's "Left out of the build" list: lines "- `path`: reason"."""
    text = open(LEFT_OUT, encoding="utf-8").read()
    section = text.split("## Left out of the build", 1)[1].split("\n## ", 1)[0]
    patterns = []
    for path in re.findall(r"^- `([^`]+)`", section, re.M):
        rx = re.escape(path).replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
        patterns.append(re.compile(rx + "$"))
    return patterns


def copy_sources():
    src, dest = os.path.join(ROOT, "src/main/java"), os.path.join(T, "src")
    patterns = left_out()
    wanted = set()
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), ROOT)
            if not any(p.match(rel) for p in patterns):
                wanted.add(os.path.relpath(os.path.join(folder, f), src))
    for folder, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(folder, f))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def test_config():
    folder = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={T}/resources.ap_\n"
                f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_custom_package=com.supereffect.musictovideo.videoeditor\n")


if __name__ == "__main__":
    link_resources(unpack_aars())
    copy_sources()
    test_config()
