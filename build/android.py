#!/usr/bin/env python3
"""The Android steps of the Maven build, run by exec-maven-plugin.

'unpack' (build/aars, initialize): each AAR that the dependency plugin copied to target/aars
(X.aar) is unpacked to target/aars/X: classes.jar, res/ and AndroidManifest.xml.

Without an argument (build/app, generate-sources):
1. Sources: every folder (or file) listed in build/folders.txt is laid out under target/src as
   links to the real files, so that the build compiles the listed parts only. A line starting
   with '!' leaves a folder out (the most specific line wins). Numbered duplicates (X.2.kt) and
   the empty R and BR shells are never compiled: R and BR are written here instead. A test under
   src/test/java is laid out under target/test-src when its folder holds compiled sources.
2. Resources: the app's src/main/res and the res of every unpacked AAR (target/aars) go through
   Debian's aapt into one resources APK (target/resources.ap_). Library res is copied to
   target/res-libs first, with the changes that aapt v1 needs (see BUILD-FACTS); src/main/assets and
   target/assets-libs (PDF.js, unpacked by build/app/pom.xml) go in as its assets. aapt v1 knows
   no navigation type: the app's res is copied to target/res-app with res/navigation as xml,
   and R gets a navigation class that names the same ids.
3. R: aapt writes ae.mitevel.dari.R; every other package whose R the code or a library names gets
   an R whose nested classes extend the app's, so all of them share one set of ids.
4. BR: every package whose BR the code names gets the app's binding ids
   (DataBinderMapperImpl.InnerBrLookup of ae.mitevel.dari).
5. target/test-classes/com/android/tools/test_config.properties points Robolectric at the APK.
"""
import functools
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# DARI_TARGET (-Ddari.target=...) lets several builds of one tree run side by side; the AARs
# stay in the tree's target/aars. DARI_FOLDERS names more folder lists, ':'-separated.
TARGET = os.environ.get('DARI_TARGET') or os.path.join(ROOT, 'target')
SRC = os.path.join(TARGET, 'src')
TEST_SRC = os.path.join(TARGET, 'test-src')
GEN = os.path.join(TARGET, 'generated-sources', 'android')
AARS = os.path.join(ROOT, 'target', 'aars')
LIBRES = os.path.join(TARGET, 'res-libs')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APK = os.path.join(TARGET, 'resources.ap_')
# The app's assets and those the build unpacks from packages (PDF.js, by build/app/pom.xml).
ASSETS = [os.path.join(ROOT, 'src', 'main', 'assets'), os.path.join(TARGET, 'assets-libs')]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ae.mitevel.dari'
SOURCE_ROOTS = ['src/main/java', 'stubs']
NUMBERED = re.compile(r'\.\d+\.(kt|java)$')
SHELLS = {'R.java', 'BR.java'}


def source_root(rel):
    for r in SOURCE_ROOTS:
        if rel == r or rel.startswith(r + '/'):
            return r
    sys.exit(f'build/folders.txt: {rel} is under no source root ({", ".join(SOURCE_ROOTS)})')


def unpack():
    for name in sorted(os.listdir(AARS)):
        if name.endswith('.aar'):
            dest = os.path.join(AARS, name[:-4])
            if os.path.exists(os.path.join(dest, 'classes.jar')):
                continue
            with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
                for entry in aar.namelist():
                    if entry in ('classes.jar', 'AndroidManifest.xml') or entry.startswith('res/'):
                        aar.extract(entry, dest)
            if not os.path.exists(os.path.join(dest, 'classes.jar')):
                # A library with resources only: an empty jar keeps its system-scope path valid.
                zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()


def lay_out_sources():
    included, excluded = [], []
    lists = [os.path.join(ROOT, 'build', 'folders.txt')]
    lists += [f for f in os.environ.get('DARI_FOLDERS', '').split(':') if f]
    for listed in lists:
        with open(listed) as f:
            for line in f:
                line = line.split('#', 1)[0].strip()
                if line:
                    (excluded if line.startswith('!') else included).append(line.lstrip('!').rstrip('/'))
    shutil.rmtree(SRC, ignore_errors=True)
    shutil.rmtree(TEST_SRC, ignore_errors=True)
    count = 0
    for rel in included:
        root = source_root(rel)
        path = os.path.join(ROOT, rel)
        files = [path] if os.path.isfile(path) else [
            os.path.join(d, n) for d, _, names in os.walk(path) for n in names]
        for file in files:
            frel = os.path.relpath(file, ROOT)
            # The most specific line wins: an include as deep as an exclusion brings it back.
            if max((len(e) for e in excluded if frel == e or frel.startswith(e + '/')), default=-1) > len(rel):
                continue
            name = os.path.basename(file)
            if not name.endswith(('.kt', '.java')) or NUMBERED.search(name) or name in SHELLS:
                continue
            dest = os.path.join(SRC, os.path.relpath(file, os.path.join(ROOT, root)))
            if os.path.lexists(dest):
                continue
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(file, dest)
            count += 1
    tests = 0
    test_root = os.path.join(ROOT, 'src', 'test', 'java')
    for d, _, names in os.walk(test_root):
        rel = os.path.relpath(d, test_root)
        if not os.path.isdir(os.path.join(SRC, rel)):
            continue
        for n in names:
            dest = os.path.join(TEST_SRC, rel, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(d, n), dest)
            tests += 1
    print(f'android.py: {count} source and {tests} test files laid out under {TARGET}')


@functools.lru_cache(maxsize=None)
def source_files():
    """(package, file name, text) of every source file, read once for the R and BR scans."""
    found = []
    for root in SOURCE_ROOTS:
        for d, _, names in os.walk(os.path.join(ROOT, root)):
            package = os.path.relpath(d, os.path.join(ROOT, root)).replace(os.sep, '.')
            for n in names:
                if n.endswith(('.kt', '.java')):
                    with open(os.path.join(d, n), encoding='utf-8', errors='replace') as f:
                        found.append((package, n, f.read()))
    return found


def named_packages(kind):
    """Packages whose R (or BR) the code names: the shells in the tree and every import."""
    found = set()
    pattern = re.compile(r'^import\s+([\w.]+)\.' + kind + r'(\.\w+)?\s*;?\s*$', re.M)
    for package, name, text in source_files():
        if name == kind + '.java':
            found.add(package)
        else:
            found.update(m.group(1) for m in pattern.finditer(text))
    return found


# ---- library resources ---------------------------------------------------------------------

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_values(text):
    text = MACRO.sub('', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)

    def styleable(m):
        return re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>',
                      r'<attr name="\2"/>', m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def fix_any(text, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return re.sub(r'\s(android:lStar)="[^"]*"', '', text)


def library_res():
    shutil.rmtree(LIBRES, ignore_errors=True)
    libs = sorted(d for d in os.listdir(AARS) if os.path.isdir(os.path.join(AARS, d, 'res')))
    macros = {}
    for lib in libs:
        for d, _, names in os.walk(os.path.join(AARS, lib, 'res')):
            for n in names:
                if n.endswith('.xml') and os.path.basename(d).startswith('values'):
                    with open(os.path.join(d, n), encoding='utf-8') as f:
                        macros.update((k, v.strip()) for k, v in MACRO.findall(f.read()))
    dirs = []
    for lib in libs:
        src = os.path.join(AARS, lib, 'res')
        dest = os.path.join(LIBRES, lib)
        for d, _, names in os.walk(src):
            folder = os.path.basename(d)
            if re.search(r'-v3[1-9]\b', folder):
                continue
            out = os.path.join(dest, os.path.relpath(d, src))
            os.makedirs(out, exist_ok=True)
            for n in names:
                if not n.endswith('.xml'):
                    shutil.copyfile(os.path.join(d, n), os.path.join(out, n))
                    continue
                with open(os.path.join(d, n), encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    text = fix_values(text)
                if folder.startswith('layout'):
                    text = re.sub(r'"@id/', '"@+id/', text)
                with open(os.path.join(out, n), 'w', encoding='utf-8') as f:
                    f.write(fix_any(text, macros))
        dirs.append(dest)
    return dirs


def library_packages():
    packages = set()
    for lib in os.listdir(AARS):
        manifest = os.path.join(AARS, lib, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m:
                packages.add(m.group(1))
    return packages


def app_res():
    """The app's res, with navigation graphs moved to xml and @navigation/ read as @xml/; an
    @id/ named before its declaration is accepted as @+id/ (aapt v1 refuses it otherwise)."""
    dest = os.path.join(TARGET, 'res-app')
    shutil.rmtree(dest, ignore_errors=True)
    graphs = []
    for d, _, names in os.walk(APP_RES):
        rel = os.path.relpath(d, APP_RES)
        folder = rel.split(os.sep)[0]
        if folder.startswith('navigation'):
            rel = 'xml' + rel[len('navigation'):]
            graphs += [n[:-4] for n in names if n.endswith('.xml')]
        out = os.path.join(dest, rel)
        os.makedirs(out, exist_ok=True)
        for n in names:
            if n.endswith('.xml'):
                with open(os.path.join(d, n), encoding='utf-8') as f:
                    text = f.read().replace('@navigation/', '@xml/').replace('"@id/', '"@+id/')
                with open(os.path.join(out, n), 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(os.path.join(d, n), os.path.join(out, n))
    return dest, graphs


def resources():
    lib_dirs = library_res()
    os.makedirs(GEN, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', GEN, '-F', APK]
    graphs = []
    if os.path.isdir(APP_RES):
        res, graphs = app_res()
        cmd += ['-S', res]
    for d in lib_dirs:
        cmd += ['-S', d]
    for d in ASSETS:
        if os.path.isdir(d):
            cmd += ['-A', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('android.py: aapt failed')
    app_r = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    with open(app_r, encoding='utf-8') as f:
        text = f.read()
    text = text.replace('public static final class', 'public static class')
    if graphs:
        fields = ''.join(f'    public static final int {g} = xml.{g};\n' for g in sorted(set(graphs)))
        text = text.rstrip()[:-1] + f'  public static class navigation {{\n{fields}  }}\n}}\n'
    with open(app_r, 'w', encoding='utf-8') as f:
        f.write(text)
    types = re.findall(r'public static class (\w+)', text)
    packages = (library_packages() | named_packages('R')) - {APP_PACKAGE}
    for package in sorted(packages):
        body = ''.join(f'  public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        write_class(package, 'R', f'public final class R {{\n{body}}}\n')
    print(f'android.py: resources APK written, R for {len(packages) + 1} packages')


def binding_ids():
    with open(os.path.join(ROOT, 'src/main/java/ae/mitevel/dari/DataBinderMapperImpl.java')) as f:
        text = f.read()
    lookup = text[text.index('class InnerBrLookup'):]
    names = [n for _, n in sorted((int(i), n) for i, n in re.findall(r'sKeys\.put\((\d+), "(\w+)"\)', lookup))]
    for package in sorted(named_packages('BR')):
        body = ''.join(f'  public static final int {n} = {i};\n' for i, n in enumerate(names))
        write_class(package, 'BR', f'public class BR {{\n{body}}}\n')


def write_class(package, name, body):
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, name + '.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {package};\n\n{body}')


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    if sys.argv[1:] == ['unpack']:
        unpack()
        sys.exit()
    lay_out_sources()
    shutil.rmtree(GEN, ignore_errors=True)
    resources()
    binding_ids()
    test_config()
