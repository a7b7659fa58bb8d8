#!/usr/bin/env python3
"""Android build steps that Maven runs (see pom.xml).

  resources     unpack the AARs' classes into target/aar-classes, adapt copies of the AARs'
                resources for Debian's aapt (API 29), package them with src/main/res, write the
                R classes and Robolectric's test_config.properties
  compile       kotlinc (embeddable, Parcelize plugin) then javac into target/classes
  test-compile  the same for src/test into target/test-classes

Source files listed in tools/excluded-sources.txt stay out of the build.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR_CLASSES = os.path.join(TARGET, 'aar-classes')
AAR_RES = os.path.join(TARGET, 'aar-res')
GEN_R = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
MAIN_SOURCES = ['src/main/java', 'stubs']
TEST_SOURCES = ['src/test/kotlin', 'src/test/java']


def classpath(scope):
    with open(os.path.join(TARGET, 'classpath-%s.txt' % scope)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def aar_name(path):
    return os.path.splitext(os.path.basename(path))[0]


def unpack_classes(aars):
    stamp = os.path.join(AAR_CLASSES, '.unpacked')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    shutil.rmtree(AAR_CLASSES, ignore_errors=True)
    os.makedirs(AAR_CLASSES)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            if not entry.endswith('/') and not entry.startswith('META-INF/MANIFEST'):
                                jar.extract(entry, AAR_CLASSES)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def adapt_value_file(text):
    text = MACRO.sub('', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?', r'<attr name="\1"', text)
    text = text.replace('<attr name="android:lStar"', '<attr format="float" name="android_lStar"')
    return text


def expand_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])


def adapt_resources(aars):
    """Copies each AAR's res/ under target/aar-res/<name>, adapted; returns their folders."""
    shutil.rmtree(AAR_RES, ignore_errors=True)
    unpacked = []
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            files = {n: z.read(n) for n in z.namelist() if n.startswith('res/') and not n.endswith('/')}
        for name, data in files.items():
            if '/values' in name:
                for m in MACRO.finditer(data.decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        unpacked.append((aar_name(aar), files))
    dirs = []
    for name, files in unpacked:
        if not files:
            continue
        base = os.path.join(AAR_RES, name)
        for path, data in files.items():
            folder = path.split('/')[1]
            if too_new(folder):
                continue
            if path.endswith('.xml'):
                text = expand_macros(data.decode('utf-8'), macros)
                if folder.startswith('values'):
                    text = adapt_value_file(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            out = os.path.join(base, path)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
        dirs.append(os.path.join(base, 'res'))
    return dirs


def library_r(aars, symbols_file):
    """Writes each library's R class: the names its R.txt lists, with the ids aapt gave them."""
    values = {}
    with open(symbols_file) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
            values[(rtype, name)] = (kind, value)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            if 'R.txt' not in z.namelist():
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            rtxt = z.read('R.txt').decode()
        if package == 'ixrador.store':
            continue
        classes = {}
        for line in rtxt.splitlines():
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                kind, value = values[(parts[1], parts[2])]
                classes.setdefault(parts[1], []).append('        public static %s %s = %s;' % (kind, parts[2], value))
        out = os.path.join(GEN_R, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for rtype, fields in classes.items():
                f.write('    public static final class %s {\n%s\n    }\n' % (rtype, '\n'.join(fields)))
            f.write('}\n')


MAIN_RES = os.path.join(TARGET, 'main-res')


def stage_main_resources():
    """Copies src/main/res to target/main-res for Debian's aapt, which has no `navigation` type:
    the graphs go to xml/ (with @+id/ for their ids) and @navigation/ references become @xml/. Returns the folder and the
    graph names."""
    shutil.rmtree(MAIN_RES, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'res'), MAIN_RES)
    graphs = []
    nav = os.path.join(MAIN_RES, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(MAIN_RES, 'xml'), exist_ok=True)
        for name in sorted(os.listdir(nav)):
            graphs.append(os.path.splitext(name)[0])
            with open(os.path.join(nav, name), encoding='utf-8') as f:
                text = f.read()
            # aapt resolves @id/ in xml/ files only for ids already declared, as in AAR layouts
            with open(os.path.join(MAIN_RES, 'xml', name), 'w', encoding='utf-8') as f:
                f.write(text.replace('"@id/', '"@+id/'))
            os.remove(os.path.join(nav, name))
        os.rmdir(nav)
    for folder, _, names in os.walk(MAIN_RES):
        for name in names:
            if name.endswith('.xml'):
                path = os.path.join(folder, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if '@navigation/' in text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(text.replace('@navigation/', '@xml/'))
    return MAIN_RES, graphs


def add_navigation_class(graphs):
    """Gives the generated R a `navigation` class: each graph's id is that of its xml resource."""
    if not graphs:
        return
    path = os.path.join(GEN_R, 'ixrador', 'store', 'R.java')
    with open(path) as f:
        text = f.read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
    fields = []
    for name in graphs:
        value = re.search(r'public static final int %s=(0x[0-9a-fA-F]+);' % name, xml).group(1)
        fields.append('        public static final int %s=%s;' % (name, value))
    nav_class = '    public static final class navigation {\n%s\n    }\n' % '\n'.join(fields)
    text = text.replace('    public static final class xml {', nav_class + '    public static final class xml {', 1)
    with open(path, 'w') as f:
        f.write(text)


def resources():
    compile_aars = [p for p in classpath('compile') if p.endswith('.aar')]
    test_aars = [p for p in classpath('test') if p.endswith('.aar')]
    unpack_classes(test_aars)
    dirs = adapt_resources(compile_aars)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    apk = os.path.join(TARGET, 'resources.ap_')
    main_res, graphs = stage_main_resources()
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', main_res]
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-m', '-J', GEN_R, '--output-text-symbols', TARGET, '-F', apk]
    subprocess.run(cmd, check=True)
    add_navigation_class(graphs)
    library_r(compile_aars, os.path.join(TARGET, 'R.txt'))
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ixrador.store\n'
                % (MANIFEST, apk))


def excluded():
    out = set()
    with open(os.path.join(ROOT, 'tools', 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                out.add(line)
    return out


def sources(roots, skip=()):
    found = []
    for root in roots:
        for path in sorted(glob.glob(os.path.join(ROOT, root, '**', '*.*'), recursive=True)):
            rel = os.path.relpath(path, ROOT)
            if rel.endswith(('.kt', '.java')) and rel not in skip:
                found.append(path)
    return found


def run_compilers(files, out, cp, friends=()):
    os.makedirs(out, exist_ok=True)
    cp = os.pathsep.join([out, AAR_CLASSES] + cp)
    kotlin = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    if kotlin:
        args = os.path.join(TARGET, os.path.basename(out) + '-kotlinc.args')
        with open(args, 'w') as f:
            f.write('\n'.join(['-d', out, '-classpath', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                               '-nowarn', '-Xskip-metadata-version-check', '-Xplugin=' + glob.glob(os.path.join(TARGET, 'kotlinc', 'kotlin-parcelize-compiler-*.jar'))[0],
                               '-opt-in=org.koin.core.annotation.KoinInternalApi']
                              + ['-Xfriend-paths=' + ','.join(friends)] * bool(friends) + files))
        kotlinc = os.pathsep.join(glob.glob(os.path.join(TARGET, 'kotlinc', '*.jar')))
        subprocess.run(['java', '-Xmx4g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                       check=True)
    if java:
        args = os.path.join(TARGET, os.path.basename(out) + '-javac.args')
        with open(args, 'w') as f:
            f.write('\n'.join(['-d', out, '-cp', cp, '-source', '17', '-target', '17', '-proc:none', '-nowarn',
                               '-encoding', 'UTF-8'] + java))
        subprocess.run(['javac', '@' + args], check=True)


def main(step):
    if step == 'resources':
        resources()
    elif step == 'compile':
        classes = os.path.join(TARGET, 'classes')
        shutil.rmtree(classes, ignore_errors=True)
        run_compilers(sources(MAIN_SOURCES + [os.path.relpath(GEN_R, ROOT)], excluded()),
                      classes, classpath('compile'))
        # data files beside the stand-ins' sources (seed data) go on the classpath
        for path in glob.glob(os.path.join(ROOT, 'stubs', '**', '*.*'), recursive=True):
            if not path.endswith(('.kt', '.java', '.md')):
                out = os.path.join(classes, os.path.relpath(path, os.path.join(ROOT, 'stubs')))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy(path, out)
    elif step == 'test-compile':
        files = sources(TEST_SOURCES)
        if files:
            # tests see the main sources' internal declarations, as Kotlin's build tools allow
            run_compilers(files, os.path.join(TARGET, 'test-classes'),
                          [os.path.join(TARGET, 'classes')] + classpath('test'), [os.path.join(TARGET, 'classes')])
    else:
        sys.exit('usage: android_build.py resources|compile|test-compile')


if __name__ == '__main__':
    try:
        main(sys.argv[1] if len(sys.argv) > 1 else '')
    except subprocess.CalledProcessError as e:
        sys.exit(e.returncode)
