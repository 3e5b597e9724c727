#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to target/aar, then runs Debian's aapt once.

Each AAR's classes (and libs/*.jar) go into target/classes; its res/ and manifest package join the aapt run,
which writes R for the app and every library (target/generated-sources/r) and target/resources.ap_.
Last it writes Robolectric's test_config.properties. Argument: the framework-res.apk to compile against.
"""
import glob, os, re, subprocess, sys, zipfile

framework = sys.argv[1]
target = os.path.abspath("target")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    out = aar[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs += ["-S", res]
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    if res_dirs and res_dirs[-1] == res and package not in packages:
        packages.append(package)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
manifest = os.path.abspath("src/main/AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", "src/main/res"] + res_dirs + [
    "-I", framework, "-J", r_dir, "-F", apk]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.mibetra.delivery\n"
            % (apk, manifest))
