#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Unpacks every AAR that Maven resolved (target/aar-main.txt, target/aar-test.txt) and puts the classes of its
   classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
2. Rewrites what Debian's aapt 1 cannot read in the AARs' res/, then runs aapt over src/main/res and every AAR's
   res: R.java for com.belmebex.android, target/resources.ap_ for Robolectric, and an R class for each AAR package
   (and the card-reader SDK's own R) from its R.txt with the app's values.
3. Lays the sources that the pom's exclude list leaves in into target/sources (links), the source root of kotlinc and javac.
Usage: python3 build/aar.py <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com.belmebex.android'
STAMP = '2'
EXTRA_R = {'com.openedgemobile.telvofen.edgemobilesdk': [
    'string device_virtual', 'string device_walker_bt', 'string ready_to_insert_swipe',
    'string ready_to_insert_swipe_tap', 'string ready_to_swipe']}


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unzip(archive, dest):
    os.makedirs(dest, exist_ok=True)
    subprocess.run(['unzip', '-qo', archive, '-d', dest], check=True)


def unpack(aars, classes):
    dirs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        done = os.path.join(d, '.done')
        if not os.path.exists(done) or open(done).read() != STAMP:
            unzip(aar, d)
            libs = os.path.join(d, 'libs')
            jars = [os.path.join(d, 'classes.jar')] + ([os.path.join(libs, j) for j in os.listdir(libs)
                                                        if j.endswith('.jar')] if os.path.isdir(libs) else [])
            for jar in jars:
                if os.path.exists(jar):
                    # META-INF/*.kotlin_module must come along: kotlinc finds top-level functions through them
                    subprocess.run(['unzip', '-qo', jar, '-x', 'META-INF/MANIFEST.MF', 'META-INF/*.SF', 'META-INF/*.RSA',
                                    'META-INF/*.DSA', '-d', classes], check=True)
            open(done, 'w').write(STAMP)
        dirs.append(d)
    return dirs


def fix_res(src, dst):
    """The three rewrites aapt 1 needs (shared/GUIDE.md), plus androidx.core's android:lStar."""
    if os.path.exists(dst):
        return
    shutil.copytree(src, dst)
    for base, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(base, f)
            s = open(p, encoding='utf-8').read()
            o = s
            folder = os.path.basename(base)
            if folder.startswith('values'):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
                s = s.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            if folder.startswith('layout'):
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def symbols(path):
    out = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_r(package, names, values, gen):
    by_type = {}
    for t, n in names:
        if (t, n) in values:
            by_type.setdefault(t, []).append(n)
    lines = ['package %s;' % package, 'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for n in sorted(set(by_type[t])):
            kind, value = values[(t, n)]
            lines.append('    public static %s %s = %s;' % (kind, n, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def excludes():
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    block = pom.split('<excludes>', 1)[1].split('</excludes>', 1)[0]
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))


def kotlin_sources():
    out = os.path.join(T, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    skip = excludes()
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if rel in skip:
                continue
            d = os.path.join(out, os.path.dirname(rel))
            os.makedirs(d, exist_ok=True)
            os.symlink(os.path.join(base, f), os.path.join(d, f))


def main():
    framework = sys.argv[1]
    main_aars = read_list('aar-main.txt')
    test_aars = [a for a in read_list('aar-test.txt') if a not in main_aars]
    main_dirs = unpack(main_aars, os.path.join(T, 'classes'))
    unpack(test_aars, os.path.join(T, 'test-classes'))

    res_args, assets = [], os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        shutil.copytree(os.path.join(ROOT, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)
    packages = {}
    for d in main_dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            fix_res(os.path.join(d, 'res'), os.path.join(d, 'res-fixed'))
            res_args += ['-S', os.path.join(d, 'res-fixed')]
        if os.path.isdir(os.path.join(d, 'assets')):
            shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
        man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and pkg != APP:
            packages.setdefault(pkg, set()).update(symbols(rtxt).keys())

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, 'r-symbols'), exist_ok=True)
    own_res = os.path.join(ROOT, 'src', 'main', 'res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M',
           os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
           '-S', own_res] + res_args + ['-A', assets, '-J', gen, '--output-text-symbols',
                                        os.path.join(T, 'r-symbols'), '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    values = symbols(os.path.join(T, 'r-symbols', 'R.txt'))
    for pkg, names in packages.items():
        write_r(pkg, names, values, gen)
    for pkg, names in EXTRA_R.items():
        write_r(pkg, [tuple(n.split(' ')) for n in names], values, gen)
    kotlin_sources()
    shutil.copy(os.path.join(ROOT, 'stubs', 'backend', 'hosts'), os.path.join(T, 'hosts'))


if __name__ == '__main__':
    main()
