#!/usr/bin/env bash
# Full-tree check: a copy of the repo with every parked source of pending/ merged into src/main/java and nothing
# excluded, compiled once; prints the number of errors and writes the error count per file to $T/per-file.txt.
# Shows how far the first commit's dependency cycle is from compiling as a whole. usage: tools/fulltree-check.sh
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
T=${FULLTREE_DIR:-/tmp/fulltree}; rm -rf "$T"; mkdir -p "$T"
cd "$root" && tar cf - --exclude=./target --exclude=./.git . | (cd "$T" && tar xf -)
M=$T/src/main/java
for area in "$T"/pending/*/; do
  [ "$(basename "$area")" = start-test ] && continue
  src=$area; for s in src/main/java service/src/main/java; do [ -d "$area/$s" ] && src=$area/$s; done
  (cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | grep -vE '(^|/)(test|mirror-shims)/') |
    while read -r f; do [ -e "$M/$f" ] || { mkdir -p "$M/$(dirname "$f")"; cp "$src/$f" "$M/$f"; }; done
done
: > "$T/build-excluded.txt"
(cd "$T" && mvn -B -q compile -Dbuild.dir="$T/target" > "$T/log.txt" 2>&1); echo "mvn exit $?"
grep -E '^\[ERROR\] (file:|/)' "$T/log.txt" | sed -E "s#file://##; s#$T/target/app-src/##; s#$T/##" | sort -u > "$T/errors.txt"
sed -E 's/^\[ERROR\] ([^:]+):.*/\1/' "$T/errors.txt" | sort | uniq -c | sort -rn > "$T/per-file.txt"
echo "$(wc -l < "$T/errors.txt") errors in $(wc -l < "$T/per-file.txt") files (see $T/per-file.txt)"
