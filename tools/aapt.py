#!/usr/bin/env python3
"""Unpacks the AARs and makes the R classes and target/resources.ap_ with Debian's aapt.

Usage: aapt.py <target dir> <extra packages, colon-separated>
Each AAR that Maven copied to <target>/aars is unpacked under <target>/aar, its
classes.jar and libs/*.jar into <target>/classes (Maven puts no AAR on a class path).
Links src/main/res, stubs/res and every AAR's res/; writes R.java for com.ai.tools,
for each AAR's package and for the extra packages into <target>/generated-sources/r.
aapt1 lacks the short form <id name="x"/>, refuses an attribute declared twice and an
id used in a layout before it is made, so each AAR's res/ is linked from a mended copy.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def mend_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # a format on an android: attribute declares it again
    return re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)


def main():
    target, extra = sys.argv[1], sys.argv[2]
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    aars = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    for name in sorted(os.listdir(os.path.join(target, "aars"))):
        folder = os.path.join(aars, name[:-len(".aar")])
        shutil.rmtree(folder, ignore_errors=True)
        zipfile.ZipFile(os.path.join(target, "aars", name)).extractall(folder)
        libs = os.path.join(folder, "libs")
        jars = ["libs/" + j for j in sorted(os.listdir(libs)) if j.endswith(".jar")] if os.path.isdir(libs) else []
        for jar in ["classes.jar"] + jars:
            if os.path.isfile(os.path.join(folder, jar)):
                with zipfile.ZipFile(os.path.join(folder, jar)) as z:
                    z.extractall(classes, [m for m in z.namelist() if not m.startswith("META-INF/")])
    mended = os.path.join(target, "aar-res")
    shutil.rmtree(mended, ignore_errors=True)
    res_dirs = [os.path.join(base, "src/main/res")]
    if os.path.isdir(os.path.join(base, "stubs/res")):
        res_dirs.append(os.path.join(base, "stubs/res"))
    packages = [p for p in extra.split(":") if p]
    for name in sorted(os.listdir(aars)):
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))
        res = os.path.join(aars, name, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        copy = os.path.join(mended, name)
        shutil.copytree(res, copy)
        for folder in os.listdir(copy):
            if folder.startswith(("values", "layout")):
                for f in os.listdir(os.path.join(copy, folder)):
                    path = os.path.join(copy, folder, f)
                    with open(path, encoding="utf-8") as fh:
                        text = fh.read()
                    # aapt1 wants an id made (@+id) before a layout points at it
                    text = mend_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
                    with open(path, "w", encoding="utf-8") as fh:
                        fh.write(text)
        res_dirs.append(copy)
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    packages = sorted(set(packages) - {"com.ai.tools"})
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    sys.exit(subprocess.call(cmd))


if __name__ == "__main__":
    main()
