#!/usr/bin/env python3
"""The Android steps of the Maven build (no Android Gradle Plugin here), run in the initialize phase:
1. unpack each AAR of the class path: its classes.jar and libs/*.jar go into target/classes (test-only AARs into
   target/test-classes), its res/ is cleaned for Debian's aapt (API 29 framework) into target/aar-res/;
2. aapt makes the app's R (package welratec.flion), com.welratec.report.R (the
   report library shares the app's res/), the libraries' R classes (from their R.txt, with the app's values) and
   target/resources.ap_ (the manifest's package is the application id);
3. welratec.flion.BuildConfig."""
import argparse, glob, os, re, shutil, subprocess, sys, zipfile

p = argparse.ArgumentParser()
for a in ("framework", "app-id", "flavor", "version-name", "version-code", "server-url"):
    p.add_argument("--" + a, required=True)
opt = p.parse_args()
T = "target"
GEN = f"{T}/generated-sources/r"


def read_list(name):
    path = f"{T}/{name}"
    return [x for x in open(path).read().strip().split(os.pathsep) if x] if os.path.exists(path) else []


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and n.endswith((".SF", ".RSA", ".DSA", "MANIFEST.MF")):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


# ---- framework: the public resources of API 29 ------------------------------------------------------------------
fw = set()
for line in subprocess.run(["aapt", "dump", "resources", opt.framework], capture_output=True, text=True).stdout.splitlines():
    m = re.match(r"\s*spec resource 0x\w+ android:(\w+)/(\S+): flags=0x(\w+)", line)
    if m and int(m.group(3), 16) & 0x40000000:
        fw.add((m.group(1), m.group(2)))
fw_attrs = {n for t, n in fw if t == "attr"}


def fw_ok(ref):
    """Whether a reference such as @android:style/X or ?android:attr/X exists in the API 29 framework."""
    m = re.match(r"[@?]\*?android:(?:(\w+)/)?([\w.]+)", ref)
    if not m:
        return True
    return (m.group(1) or "attr", m.group(2)) in fw


# ---- 1. AARs ----------------------------------------------------------------------------------------------------
main_aars = read_list("aars-main.txt")
test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
libs = []  # (package, res dir, R.txt)
extra_attrs = set()
os.makedirs(f"{T}/classes", exist_ok=True)
os.makedirs(f"{T}/test-classes", exist_ok=True)
for aar in main_aars + test_aars:
    name = os.path.basename(aar)[:-4]
    d = f"{T}/aar/{name}"
    if not os.path.isdir(d):
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
    dest = f"{T}/classes" if aar in main_aars else f"{T}/test-classes"
    stamp = f"{dest}/META-INF/unpacked/{name}"
    if not os.path.exists(stamp):
        for j in [f"{d}/classes.jar"] + glob.glob(f"{d}/libs/*.jar"):
            if os.path.exists(j):
                unpack_jar(j, dest)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    if aar not in main_aars:
        continue
    pkg = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml").read()).group(1)
    libs.append((pkg, f"{T}/aar-res/{name}" if os.path.isdir(f"{d}/res") else None, f"{d}/R.txt"))


macros = {}
for _, res, _ in libs:
    for f in glob.glob(f"{T}/aar/{os.path.basename(res or '')}/res/values*/*.xml") if res else []:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))


def expand_macros(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    while "@macro/" in text:
        text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)].strip(), text)
    return text


def clean_values(text):

    def styleable(m):
        body = m.group(0)

        def attr(a):
            n = a.group(1)
            if n in fw_attrs:
                return f'<attr name="android:{n}"/>'
            extra_attrs.add(n)
            return f'<attr name="android_{n}"/>'
        return re.sub(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?/>', attr, body)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    # style items and values that name framework attrs or resources API 29 lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in fw_attrs and fw_ok(
                      re.search(r">([^<]*)<", m.group(0)).group(1).strip()) else "", text)
    text = re.sub(r'\s*<(\w+) name="[^"]+"[^>]*>\s*([@?]\*?android:[\w/.]+)\s*</\1>',
                  lambda m: m.group(0) if fw_ok(m.group(2)) else "", text)
    text = re.sub(r'\s*<style name="[^"]+" parent="(@?\*?android:[\w/.]+)"[^>]*>.*?</style>',
                  lambda m: m.group(0) if fw_ok(m.group(1) if "/" in m.group(1) else "@android:style/" + m.group(1).split(":")[1]) else "",
                  text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def clean_xml(text):
    text = re.sub(r'\s+android:(\w+)="([^"]*)"',
                  lambda m: m.group(0) if m.group(1) in fw_attrs and fw_ok(m.group(2)) else "", text)
    return re.sub(r'"@id/', '"@+id/', text)


for pkg, res, _ in libs:
    if not res or os.path.isdir(res):
        continue
    src = f"{T}/aar/{os.path.basename(res)}/res"
    for folder in os.listdir(src):
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(f"{res}/{folder}", exist_ok=True)
        for f in os.listdir(f"{src}/{folder}"):
            data = open(f"{src}/{folder}/{f}", "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                text = expand_macros(text)
                text = clean_values(text) if folder.startswith("values") else clean_xml(text)
                data = text.encode("utf-8")
            open(f"{res}/{folder}/{f}", "wb").write(data)
for f in glob.glob(f"{T}/aar-res/*/values/*.xml"):
    extra_attrs.update(re.findall(r'<attr name="android_(\w+)"/>', open(f).read()))
os.makedirs(f"{T}/aar-res-extra/values", exist_ok=True)
open(f"{T}/aar-res-extra/values/attrs.xml", "w").write(
    "<resources>\n" + "".join(f'  <attr name="android_{n}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
                              for n in sorted(extra_attrs)) + "</resources>\n")

# ---- 2. aapt --------------------------------------------------------------------------------------------------
res_dirs = ["src/main/res"] + sorted(glob.glob("stubs/*/res")) + [r for _, r, _ in libs if r] + [f"{T}/aar-res-extra"]
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
       "-I", opt.framework, "--custom-package", "welratec.flion",
       "-J", GEN, "-F", f"{T}/resources.ap_", "--output-text-symbols", T]
for r in res_dirs:
    cmd += ["-S", r]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stderr)
    sys.exit("aapt failed")

src = open(f"{GEN}/welratec/flion/R.java").read()
os.makedirs(f"{GEN}/com/welratec/report", exist_ok=True)
open(f"{GEN}/com/welratec/report/R.java", "w").write(src.replace("package welratec.flion;", "package com.welratec.report;", 1))

# library R classes: the names of each library's R.txt with the app's values
values = {}
for line in open(f"{T}/R.txt"):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, val)
done = {"welratec.flion", "com.welratec.report"}
for pkg, _, rtxt in libs:
    if pkg in done or not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    done.add(pkg)
    classes = {}
    for line in open(rtxt):
        kind, typ, name, _ = line.rstrip("\n").split(" ", 3)
        if name.startswith("android_") and (typ, name) not in values:
            pass
        k, v = values.get((typ, name), (kind, "0" if kind == "int" else "{}"))
        if kind == "int[]":
            v = "{ " + v.strip("{} ") + " }" if v.strip("{} ") else "{}"
            classes.setdefault(typ, []).append(f"    public static final int[] {name} = {v};")
        else:
            classes.setdefault(typ, []).append(f"    public static final int {name} = {v};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(f) + "\n  }\n" for t, f in classes.items())
    os.makedirs(f"{GEN}/{pkg.replace('.', '/')}", exist_ok=True)
    open(f"{GEN}/{pkg.replace('.', '/')}/R.java", "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")

# ---- 3. BuildConfig -------------------------------------------------------------------------------------------
os.makedirs(f"{GEN}/welratec/flion", exist_ok=True)
open(f"{GEN}/welratec/flion/BuildConfig.java", "w").write(f"""package welratec.flion;

public final class BuildConfig {{
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "{opt.app_id}";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "{opt.flavor}";
  public static final int VERSION_CODE = {opt.version_code};
  public static final String VERSION_NAME = "{opt.version_name}";
  public static final String[] SERVER_URL_ARRAY = {{"{opt.server_url}"}};
}}
""")
