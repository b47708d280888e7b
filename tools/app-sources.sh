#!/usr/bin/env bash
# Copies the app sources (src/main/java) less the first-commit files still out of the build
# (build-excluded.txt, one path below src/main/java a line) to the folder the compilers read.
# A third argument, comma-separated paths, takes those files in although the list names them.
set -euo pipefail
base=$1 out=$2 include=${3:-}
list="$base/build-excluded.txt"
rm -rf "$out"; mkdir -p "$out"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$out.all"
{ if [ -f "$list" ]; then grep -v '^\s*\(#\|$\)' "$list" || true; fi; } | sort -u > "$out.listed"
printf '%s\n' ${include//,/ } | sed 's#^src/main/java/##' | grep -v '^$' | sort -u > "$out.include" || true
comm -23 "$out.listed" "$out.include" > "$out.excluded"
comm -23 "$out.all" "$out.excluded" > "$out.kept"
(cd "$base/src/main/java" && tar cf - -T "$out.kept") | (cd "$out" && tar xf -)
echo "app-sources: $(wc -l < "$out.kept") of $(wc -l < "$out.all") files of src/main/java in the build ($(wc -l < "$out.excluded") first-commit files left out)"
