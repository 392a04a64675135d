#!/usr/bin/env bash
# Recomputes the pom's list of first-commit files not yet in the build: it compiles everything, leaves out
# each first-commit file that fails, and repeats until the rest compiles. New files are never left out.
# Run after `mvn generate-sources` (it needs target/cp.txt: mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt).
set -uo pipefail
cd "$(dirname "$0")/.."
first=b75061ccf15a6e924843419c01c80c3d5c7b52b5
t=${BUILD_DIR:-target}
out=$(mktemp -d); ex=$(mktemp); : > "$ex"
git ls-tree -r --name-only $first -- src/main/java | sed 's|^src/main/java/||' | sort > "$out/first"
while :; do
  { find src/main/java -name '*.java' | sed 's|^src/main/java/||' | sort | comm -23 - "$ex" | sed 's|^|src/main/java/|'
    find stubs/java "$t/generated-sources" -name '*.java' 2>/dev/null; } > "$out/files"
  rm -rf "$out/c"; mkdir "$out/c"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -sourcepath '' -d "$out/c" -cp "$(cat $t/cp.txt):$t/aar-classes" @"$out/files" > "$out/log" 2>&1
  bad=$(grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/log" | cut -d: -f1 | sort -u)
  [ -z "$bad" ] && break
  newbad=$(echo "$bad" | grep -v '^src/main/java/' ; echo "$bad" | grep '^src/main/java/' | sed 's|^src/main/java/||' | comm -23 - "$out/first")
  if [ -n "$(echo "$newbad" | tr -d '[:space:]')" ]; then echo "new files that fail:"; echo "$newbad"; grep -A3 -F "$(echo "$newbad" | head -1)" "$out/log" | head -20; exit 1; fi
  echo "$bad" | sed 's|^src/main/java/||' | sort -u | sort -m - "$ex" | sort -u > "$ex.n"; mv "$ex.n" "$ex"
  echo "left out: $(wc -l < "$ex")" >&2
done
python3 - "$ex" <<'P'
import re,sys
ex=[l.strip() for l in open(sys.argv[1]) if l.strip()]
pom=open('pom.xml').read()
body=''.join('            <exclude>%s</exclude>\n'%e for e in ex)
pom=re.sub(r'(<!-- First-commit files not in the build yet[^\n]*\n)(.*?)(          </excludes>)',lambda m:m.group(1)+body+m.group(3),pom,flags=re.S)
open('pom.xml','w').write(pom)
print(len(ex),'first-commit files left out')
P
