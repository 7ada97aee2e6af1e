#!/usr/bin/env python3
"""Which pending files compile now? Usage: scripts/fixpoint.py [ROOT] [--only FILE_WITH_LIST] [--apply] [--errors OUT]
Needs a prior `mvn -o -q generate-sources` in ROOT (the AARs in target/aar, R in target/generated-sources).
Compiles built sources + stubs + candidates with kotlinc then javac, drops candidates with errors, repeats.
--apply removes the survivors from pending.txt. --errors writes the first-round errors of each candidate.
FP_MEM sets the compilers' heap (default 4g)."""
import os, re, subprocess, sys, tempfile, shutil, collections

args = sys.argv[1:]
root = os.path.abspath(args[0]) if args and not args[0].startswith('--') else os.getcwd()
M2 = os.path.expanduser('~/.m2/repository')
KC = ':'.join(os.path.join(M2, p) for p in [
    'org/jetbrains/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUGINS = ['-Xplugin=' + os.path.join(M2, 'org/jetbrains/kotlin/kotlin-compose-compiler-plugin/2.1.20/kotlin-compose-compiler-plugin-2.1.20.jar'),
           '-Xplugin=' + os.path.join(M2, 'org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.20/kotlin-parcelize-compiler-2.1.20.jar')]
cpfile = os.path.join(root, 'target/cp.txt')
if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(os.path.join(root, 'pom.xml')):
    subprocess.run(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], cwd=root, check=True)
classes = os.path.join(root, 'target/classes')
# AAR classes only (not the app's own compiled classes, which may be stale)
libcp = open(cpfile).read().strip()
aarcls = os.path.join(root, 'target/aarclasses')
if not os.path.isdir(aarcls) or os.path.getmtime(aarcls) < os.path.getmtime(os.path.join(root, 'pom.xml')):
    shutil.rmtree(aarcls, ignore_errors=True)
    subprocess.run([sys.executable, '-c', '''
import sys, os
sys.argv=["x", sys.argv[1]]
src=open(os.path.join(sys.argv[1],"scripts/android.py")).read()
src=src.split("copy_sources()\\n")[0]
exec(src)
unzip_classes(os.path.join(target, "aar"), os.path.join(target, "aarclasses"))
''', root], check=True)
cp = aarcls + ':' + libcp

pending = [l.strip() for l in open(os.path.join(root, 'pending.txt')) if l.strip()]
if '--only' in args:
    only = set(l.strip() for l in open(args[args.index('--only') + 1]) if l.strip())
    cands = [p for p in pending if p in only]
else:
    cands = list(pending)
java = os.path.join(root, 'src/main/java')
cands = [c for c in cands if os.path.exists(os.path.join(java, c))]
pset = set(pending)
built = []
for d, _, fs in os.walk(java):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), java)
        if rel not in pset and f.endswith(('.kt', '.java')):
            built.append(os.path.join(java, rel))
for base in ('stubs', 'target/generated-sources/r'):
    for d, _, fs in os.walk(os.path.join(root, base)):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                built.append(os.path.join(d, f))

# the friend paths that pom.xml gives kotlinc (the unzipped AAR classes, and library jars whose internals copies read)
FRIENDS = re.search(r'-Xfriend-paths=([^<]*)', open(os.path.join(root, 'pom.xml')).read()).group(1).replace(
    '${project.build.outputDirectory}', aarcls).replace('${settings.localRepository}', os.path.expanduser('~/.m2/repository'))
errfile = args[args.index('--errors') + 1] if '--errors' in args else None
first_errors = collections.defaultdict(list)
alive = set(cands)
rounds = 0
out = tempfile.mkdtemp(prefix='fp')
errpat = re.compile(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$')
while True:
    rounds += 1
    files = built + [os.path.join(java, c) for c in sorted(alive)]
    argf = os.path.join(out, 'args')
    open(argf, 'w').write('\n'.join(files))
    shutil.rmtree(os.path.join(out, 'k'), ignore_errors=True)
    r = subprocess.run(['java', '-Xmx' + os.environ.get('FP_MEM', '4g'), '-Xss8m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xfriend-paths=' + FRIENDS, '-nowarn',
                        '-Xsuppress-missing-builtins-error', '-cp', cp, '-d', os.path.join(out, 'k')] + PLUGINS + ['@' + argf],
                       capture_output=True, text=True)
    bad = collections.defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$', line)
        if m and 'warning:' not in line[:len(m.group(1)) + 30]:
            bad[os.path.join(root, m.group(1))].append(m.group(2) + ': ' + m.group(4))
    kotlin_ok = r.returncode == 0
    if not kotlin_ok and not bad:
        print((r.stdout + r.stderr)[-3000:]); sys.exit(2)
    stage = 'kotlin'
    if kotlin_ok:
        stage = 'javac'
        jfiles = [f for f in files if f.endswith('.java')]
        open(argf, 'w').write('\n'.join(jfiles))
        shutil.rmtree(os.path.join(out, 'j'), ignore_errors=True)
        r = subprocess.run(['javac', '-J-Xmx' + os.environ.get('FP_MEM', '4g'), '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '-source', '17', '-target', '17',
                            '-cp', os.path.join(out, 'k') + ':' + cp, '-d', os.path.join(out, 'j'), '@' + argf],
                           capture_output=True, text=True)
        if r.returncode == 0:
            break
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(\S+?\.java):(\d+): error: (.*)$', line)
            if m:
                bad[os.path.join(root, m.group(1))].append(m.group(2) + ': ' + m.group(3))
        if not bad:
            print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(2)
    relbad = {os.path.relpath(f, java): e for f, e in bad.items()}
    builtbad = [f for f in relbad if f not in alive]
    if builtbad:
        print('ERRORS IN BUILT FILES (%s):' % stage)
        for f in builtbad:
            print('  ', f, relbad[f][:3])
        sys.exit(3)
    for f, e in relbad.items():
        if f not in first_errors:
            first_errors[f] = e
    print('round %d (%s): %d candidates with errors, %d left' % (rounds, stage, len(relbad), len(alive) - len(relbad)), flush=True)
    alive -= set(relbad)
    if not alive:
        break
print('COMPILE NOW: %d' % len(alive))
for f in sorted(alive):
    print('  ', f)
if errfile:
    with open(errfile, 'w') as fo:
        for f in sorted(first_errors):
            fo.write(f + '\n')
            for e in first_errors[f][:15]:
                fo.write('    ' + e + '\n')
if '--apply' in args and alive:
    keep = [p for p in pending if p not in alive]
    open(os.path.join(root, 'pending.txt'), 'w').write('\n'.join(keep) + '\n')
    print('pending.txt updated')
shutil.rmtree(out, ignore_errors=True)
