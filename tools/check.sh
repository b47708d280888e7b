#!/usr/bin/env bash
# Compiles the build as it stands plus the first-commit files named (paths below src/main/java, or all files
# below a folder given with a trailing /), in a build folder of its own (BUILD_DIR, default target/check),
# and prints the compiler errors, file by file. Exit 0 when it compiles.
# usage: tools/check.sh [path ...]     e.g. tools/check.sh app/ads3/ com/example/screenmirroring/ui/activities/LauncherActivity.kt
set -uo pipefail
cd "$(dirname "$0")/.."
BUILD_DIR=${BUILD_DIR:-$PWD/target/check}
files=()
for p in "$@"; do
  p=${p#src/main/java/}
  if [ -d "src/main/java/$p" ]; then
    while IFS= read -r f; do files+=("${f#src/main/java/}"); done < <(find "src/main/java/$p" -type f \( -name '*.kt' -o -name '*.java' \))
  else files+=("$p"); fi
done
inc=$(IFS=,; echo "${files[*]:-}")
rm -rf "$BUILD_DIR/classes"   # no stale class files from an earlier check
mvn -B -q -o compile -Dbuild.dir="$BUILD_DIR" -Dinclude.files="$inc" > "$BUILD_DIR.log" 2>&1 || \
  mvn -B -q compile -Dbuild.dir="$BUILD_DIR" -Dinclude.files="$inc" > "$BUILD_DIR.log" 2>&1
rc=$?
grep -E '^\[ERROR\] (file:|/)' "$BUILD_DIR.log" | sed -E "s#file://##; s#$BUILD_DIR/app-src/#src/main/java/#; s#$PWD/##" | sort -u
[ $rc -eq 0 ] && echo "check: compiles" || { grep -qE '^\[ERROR\] (file:|/)' "$BUILD_DIR.log" || tail -40 "$BUILD_DIR.log"; echo "check: errors (log $BUILD_DIR.log)"; }
exit $rc
