#!/usr/bin/env bash
# Developer aid: runs javac over every Java file of src/main/java and stubs/ (excluded or not), to list
# the errors that stand between a part and the build. Needs one `mvn compile` first (AAR classes, R).
#   tools/javac-all.sh OUTDIR [path-prefix ...]   -> OUTDIR/errors.txt
# Kotlin classes are not seen: errors that name them are expected until the Kotlin files compile.
set -euo pipefail
OUT=${1:?outdir}; shift || true
BASE=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$OUT/classes"
[ -s "$BASE/target/cp.txt" ] || (cd "$BASE" && mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null)
if [ $# -gt 0 ]; then
  for p in "$@"; do find "$BASE/stubs" "$BASE/src/main/java" -path "*/$p*" -name '*.java'; done | sort -u > "$OUT/files.txt"
  SP=(-sourcepath "$BASE/stubs:$BASE/src/main/java:$BASE/target/generated-sources/r")
else
  find "$BASE/stubs" "$BASE/src/main/java" "$BASE/target/generated-sources/r" -name '*.java' > "$OUT/files.txt"; SP=()
fi
javac -d "$OUT/classes" -cp "$BASE/target/classes:$(cat "$BASE/target/cp.txt")" "${SP[@]}" -proc:none -nowarn \
  -encoding UTF-8 -Xmaxerrs 500000 -XDshould-stop.ifError=FLOW @"$OUT/files.txt" > "$OUT/errors.txt" 2>&1 || true
echo "$(grep -c ': error:' "$OUT/errors.txt" || true) errors in $(grep ': error:' "$OUT/errors.txt" | cut -d: -f1 | sort -u | wc -l) files -> $OUT/errors.txt"
